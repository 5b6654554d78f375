/*
 * Shows a member card: a MemberCardView is the whole content, filled from the CrmMemberTier and
 * CrmShopMemberCardData parcelables of the launching intent.
 */
package app.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;

/**
 * Shows the member card of the tier and card data it is opened with.
 */
public class MemberCardActivity extends AppCompatActivity {
    MemberCardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardView = new MemberCardView(this);
        setContentView(cardView);
        CrmMemberTier tier = getIntent().getParcelableExtra("CrmMemberTier");
        CrmShopMemberCardData card = getIntent().getParcelableExtra("CrmShopMemberCardData");
        // If either extra is missing, the card view stays unfilled.
        if (tier != null && card != null) {
            cardView.setup(new MemberCardItems.CardData(card.Info, card.IsUpgradeEnabled), tier);
        }
    }
}
