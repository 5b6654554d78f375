/*
 * Stacks a title, a horizontal progress bar and an amounts line vertically; setCondition fills the
 * bar and the text from a current and a target value.
 */
package app.account;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One upgrade condition: its title, and the progress towards its target.
 */
public final class ConditionView extends LinearLayout {
    final TextView title;
    final ProgressBar progress;
    final TextView amounts;

    public ConditionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(0, 8, 0, 8);
        title = new TextView(context);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        amounts = new TextView(context);
        addView(title);
        addView(progress);
        addView(amounts);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCondition(double current, double target) {
        // The bar takes whole numbers, so both values are rounded, and capping current at target
        // shows an overshoot as a full bar: current 1500.4 with target 1000 gives 1000 of 1000,
        // while the text still shows both real amounts.
        progress.setMax((int) Math.round(target));
        progress.setProgress((int) Math.round(Math.min(current, target)));
        amounts.setText(Formats.formatAmount(current) + " / " + Formats.formatAmount(target));
    }
}
