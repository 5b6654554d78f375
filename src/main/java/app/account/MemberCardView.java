/*
 * Compound view that shows one member card tier: its name in a title and subtitle, its
 * description, its renewal conditions as one line of text, and one ConditionView for each upgrade
 * condition that applies. setup fills all these from a MemberCardItems.CardData and the member's
 * CrmMemberTier; the views come from the view_member_card layout inflated in every constructor.
 */
package app.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.MemberCardInfo;
import com.torlanix.data.model.memberzone.MemberRenewCondition;
import com.torlanix.data.model.memberzone.MemberUpgradeCondition;

public final class MemberCardView extends LinearLayout {

    private LinearLayout upgradeContainer;
    private TextView titleText;
    private TextView subtitleText;
    private TextView renewText;
    private TextView descriptionText;

    public MemberCardView(Context context) {
        super(context);
        initViews();
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates into this view itself, so the child views are found under it.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_member_card, this, true);
        upgradeContainer = (LinearLayout) view.findViewById(R.id.container);
        titleText = (TextView) view.findViewById(R.id.title_text);
        subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
        renewText = (TextView) view.findViewById(R.id.condition_text);
        descriptionText = (TextView) view.findViewById(R.id.description_text);
    }

    /**
     * Each call adds condition views to upgradeContainer and never removes earlier ones.
     * UpgradeConditionList must not be null, because the loop walks it with no check.
     */
    public final void setup(MemberCardItems.CardData cardData, CrmMemberTier tier) {
        MemberCardInfo cardInfo = cardData.info;
        titleText.setText(getContext().getString(R.string.member_card_title, new Object[]{
            cardInfo.Name
        }));
        subtitleText.setText(getContext().getString(R.string.member_card_subtitle, new Object[]{
            cardInfo.Name
        }));
        descriptionText.setText(cardInfo.Description);
        // Conditions are joined with the separator. Unknown types add nothing, and because the
        // separator is only added before a known type when text exists, they leave no stray
        // separator.
        if (cardInfo.RenewConditionList != null && !cardInfo.RenewConditionList.isEmpty()) {
            StringBuilder conditions = new StringBuilder();
            // Example: TradesSum, then an unknown type, then OneDayTradesSum gives the year text,
            // nothing, then the separator and the day text.
            for (MemberRenewCondition condition : cardInfo.RenewConditionList) {
                if (conditions.length() > 0 && (ConditionType.TradesSum.toString().equals(condition.Type)
                        || ConditionType.OneDayTradesSum.toString().equals(condition.Type)))
                    conditions.append(getContext().getString(R.string.member_card_condition_separator));
                if (ConditionType.TradesSum.toString().equals(condition.Type)) {
                    conditions.append(getContext().getString(R.string.member_card_condition_year, new Object[]{
                        Formats.formatAmount(condition.Value)
                    }));
                    continue;
                }
                if (ConditionType.OneDayTradesSum.toString().equals(condition.Type))
                    conditions.append(getContext().getString(R.string.member_card_condition_day, new Object[] {
                            Formats.formatAmount(condition.Value)
                    }));
            }
            renewText.setText(conditions.toString());
        } else {
            // With no renewal conditions, a fixed text is shown instead of an empty line.
            renewText.setText("\u6c38\u4e45");
        }
        for (MemberUpgradeCondition condition : cardInfo.UpgradeConditionList) {
            boolean showTierByTier;
            // TierByTier conditions count only when the card data allows upgrades; DirectUpgrade
            // always counts, and any other type is skipped.
            if(UpgradeType.TierByTier.toString().equals(condition.UpgradeType) && cardData.upgradeEnabled) {
                showTierByTier = true;
            } else {
                showTierByTier = false;
            }
            if(!showTierByTier && !UpgradeType.DirectUpgrade.toString().equals(condition.UpgradeType)) {
                continue;
            }
            ConditionView conditionView = new ConditionView(getContext());
            if (ConditionType.TradesSum.toString().equals(condition.Type)) {
                conditionView.setTitle("\u7d2f\u7a4d\u6d88\u8cbb");
                // Progress for a total-spend condition is the tier's daily summary trades sum
                // against the target value.
                conditionView.setCondition(tier.DailySummary.TradesSum, condition.Value);
                upgradeContainer.addView(conditionView);
                continue;
            }
            if (ConditionType.OneDayTradesSum.toString().equals(condition.Type)) {
                conditionView.setTitle("\u7576\u65e5\u6d88\u8cbb");
                // Progress for a one-day condition is always shown as 0 against the target.
                conditionView.setCondition(0.0D, condition.Value);
                upgradeContainer.addView(conditionView);
            }
        }

    }
}
