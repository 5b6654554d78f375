/*
 * Turns a CountdownData into a display unit and shows it as up to three groups, each of a tens
 * digit, a ones digit and a label. classify picks the unit from years, days, hours and minutes.
 * bind maps that unit through CountdownUnitTable.unitIndex to one of four layouts, after first
 * making all nine views visible and resetting the row height, so a recycled row never keeps the
 * hiding from its last bind. setDigits fills the tens place of each group.
 */
package app.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holds references to the 9 TextViews of a countdown row.
 */
public final class CountdownViewHolder {

    /**
     * Plain int constants 1 to 6 rather than an enum; values() hands out a copy so callers cannot
     * alter the shared array.
     */
    public static final class TimeUnit {

        public static final int YEARS = 1;
        public static final int DAYS = 2;
        public static final int HOURS = 3;
        public static final int MINUTES = 4;
        public static final int SECONDS = 5;
        public static final int EXPIRED = 6;

        private static final int[] valuesArray = {
                YEARS,
                DAYS,
                HOURS,
                MINUTES,
                SECONDS,
                EXPIRED
        };

        public static int[] values() {
            return valuesArray.clone();
        }

        protected TimeUnit() {
        }
    }

    private final View itemView;
    private final TextView firstTens;
    private final TextView firstOnes;
    private final TextView firstLabel;
    private final TextView secondTens;
    private final TextView secondOnes;
    private final TextView secondLabel;
    private final TextView thirdTens;
    private final TextView thirdOnes;
    private final TextView thirdLabel;

    public CountdownViewHolder(View itemView) {
        this.itemView = itemView;
        this.firstTens   = (TextView) itemView.findViewById(R.id.countdown_first_digit_ten);
        this.firstOnes   = (TextView) itemView.findViewById(R.id.countdown_first_digit_one);
        this.firstLabel  = (TextView) itemView.findViewById(R.id.countdown_first_text);
        this.secondTens  = (TextView) itemView.findViewById(R.id.countdown_second_digit_ten);
        this.secondOnes  = (TextView) itemView.findViewById(R.id.countdown_second_digit_one);
        this.secondLabel = (TextView) itemView.findViewById(R.id.countdown_second_text);
        this.thirdTens   = (TextView) itemView.findViewById(R.id.countdown_third_digit_ten);
        this.thirdOnes   = (TextView) itemView.findViewById(R.id.countdown_third_digit_one);
        this.thirdLabel  = (TextView) itemView.findViewById(R.id.countdown_third_text);
    }

    /**
     * Picks the display unit for the remaining time of the given data.
     */
    public static int classify(CountdownModel.CountdownData data) {
        // Checks run top to bottom and the first match wins. For example, days 5 gives DAYS, days
        // 2 gives HOURS, days 0 with hours 4 gives MINUTES, days 0 hours 0 minutes 12 gives
        // SECONDS, and all zero gives EXPIRED. Years of 1 or more win over every other field.
        long years   = data.years;
        long days    = data.days;
        long hours   = data.hours;
        long minutes = data.minutes;

        if (years >= 1) {
            return TimeUnit.YEARS;
        } else if (days >= 3) {
            return TimeUnit.DAYS;
        } else if (days < 3 && days >= 1) {
            return TimeUnit.HOURS;
        } else if (days < 1 && hours >= 1) {
            return TimeUnit.MINUTES;
        } else if (days == 0 && hours == 0 && minutes > 0) {
            return TimeUnit.SECONDS;
        }
        return TimeUnit.EXPIRED;
    }

    public void bind(CountdownModel.CountdownData data) {
        int timeUnit = classify(data);

        // Show every view first; the unit below hides the ones it does not use
        firstTens.setVisibility(View.VISIBLE);
        firstOnes.setVisibility(View.VISIBLE);
        firstLabel.setVisibility(View.VISIBLE);
        secondTens.setVisibility(View.VISIBLE);
        secondOnes.setVisibility(View.VISIBLE);
        secondLabel.setVisibility(View.VISIBLE);
        thirdTens.setVisibility(View.VISIBLE);
        thirdOnes.setVisibility(View.VISIBLE);
        thirdLabel.setVisibility(View.VISIBLE);
        // The cast requires the row to carry RecyclerView.LayoutParams; any other kind throws
        // ClassCastException. Height goes back to wrap content on every bind.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(lp);

        long days    = data.days;
        long hours   = data.hours;
        long minutes = data.minutes;

        // TimeUnit values start at 1, hence the minus 1 when indexing the table. Table value 1
        // shows only days, 2 shows days, hours and minutes, 3 shows hours and minutes, and 4 shows
        // only minutes. Any other value leaves all views visible with their previous text.
        switch (CountdownUnitTable.unitIndex[timeUnit - 1]) {
            case 1:
                setDigits(firstTens, days);
                // The ones digit is value mod 10 and setDigits writes value / 10 to the tens view:
                // 27 days show 2 and 7, 5 days hide the tens view and show 5, and 123 days show 12
                // and 3.
                firstOnes.setText("" + (days % 10));
                secondTens.setVisibility(View.GONE);
                secondOnes.setVisibility(View.GONE);
                secondLabel.setVisibility(View.GONE);
                thirdTens.setVisibility(View.GONE);
                thirdOnes.setVisibility(View.GONE);
                thirdLabel.setVisibility(View.GONE);
                break;

            case 2:
                setDigits(firstTens, days);
                firstOnes.setText("" + (days % 10));
                setDigits(secondTens, hours);
                secondOnes.setText("" + (hours % 10));
                setDigits(thirdTens, minutes);
                thirdOnes.setText("" + (minutes % 10));
                break;

            case 3:
                firstTens.setVisibility(View.GONE);
                firstOnes.setVisibility(View.GONE);
                firstLabel.setVisibility(View.GONE);
                setDigits(secondTens, hours);
                secondOnes.setText("" + (hours % 10));
                setDigits(thirdTens, minutes);
                thirdOnes.setText("" + (minutes % 10));
                break;

            case 4:
                firstTens.setVisibility(View.GONE);
                firstOnes.setVisibility(View.GONE);
                firstLabel.setVisibility(View.GONE);
                secondTens.setVisibility(View.GONE);
                secondOnes.setVisibility(View.GONE);
                secondLabel.setVisibility(View.GONE);
                setDigits(thirdTens, minutes);
                thirdOnes.setText("" + (minutes % 10));
                break;

            default:
                break;
        }
    }

    /**
     * Hides the tens view when value / 10 is 0, as for values 0 to 9. It still writes the text, so
     * the text is current if the view is shown again.
     */
    private static void setDigits(TextView textView, long value) {
        long tens = value / 10;
        if (tens == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText("" + tens);
    }
}
