/*
 * Shows a pager of image URLs passed as an intent extra, with a "current/total" page indicator. An
 * optional PictureDescription extra fills a top bar with title, subtitle, struck-through original
 * price and current price. The selected page index is saved across recreation. It is also returned
 * as the activity result when the user presses back or taps a picture. The activity acts as the
 * adapter's click listener.
 */
package com.torlanix.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.account.DialogHelper;
import app.account.PageIndicatorUpdater;
import app.account.PictureDescriptionCreator;
import app.account.PicturePagerAdapter;
import app.account.PictureViewPager;
import app.account.PriceFormatter;
import app.account.R;

public class LargePicturePagerActivity extends Activity implements View.OnClickListener {

    private PictureViewPager pager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_large_picture_pager);
        pager = (PictureViewPager)findViewById(R.id.picture_pager);
        TextView pageIndicator = (TextView)findViewById(R.id.picture_indicator);
        // With no URL list the pager gets no adapter and no page listener, and the indicator keeps
        // its layout text.
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("com.torlanix.product.extra.imageUrls");

        if (imageUrls != null) {
            int imageUrlsSize;
            // An empty list still gets an adapter and a listener with a count of 0, but the
            // indicator text is left unset. Five URLs give "1/5".
            if ((imageUrlsSize = imageUrls.size()) > 0) {
                pageIndicator.setText((new StringBuilder()).append("1").append("/").append(imageUrlsSize).toString());
            }

            pager.setAdapter(new PicturePagerAdapter(this, imageUrls, this));
            pager.setOnPageChangeListener(new PageIndicatorUpdater(this, pageIndicator, imageUrlsSize));
            // A restored state takes priority over the index in the intent, so rotation keeps the
            // page the user was on.
            if (bundle != null) {
                pager.setCurrentItem(bundle.getInt("savedStateSelectedPageIndex"));
            } else {
                int imageIndex;
                // Only indexes above 0 are applied; a missing extra (-1) or 0 leaves the pager on
                // its first page.
                if ((imageIndex = getIntent().getIntExtra("com.torlanix.product.extra.imageIndex", -1)) > 0) {
                    pager.setCurrentItem(imageIndex);
                }
            }
        }

        PictureDescription pictureDescription = (PictureDescription) getIntent().getParcelableExtra("com.torlanix.product.extra.pictureDescription");
        if (pictureDescription != null) {
            View topBarView = findViewById(R.id.picture_top_bar);
            // The top bar is shown only when a description was passed.
            topBarView.setVisibility(View.VISIBLE);
            ((TextView) topBarView.findViewById(R.id.picture_title)).setText(pictureDescription.title);
            ((TextView) topBarView.findViewById(R.id.picture_subtitle)).setText(pictureDescription.subtitle);
            TextView tvOriginalPrice = (TextView) topBarView.findViewById(R.id.picture_original_price);
            // The original price is shown struck through.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The currency string comes first, then the formatted number; the current price below
            // follows the same pattern.
            tvOriginalPrice.setText(getString(R.string.currency) + PriceFormatter.format(pictureDescription.originalPrice));
            ((TextView) topBarView.findViewById(R.id.picture_price))
                    .setText(getString(R.string.currency) + PriceFormatter.format(pictureDescription.price));
        }


    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // The caller gets back the page shown last so it can sync its own position.
        resultIntent.putExtra("resultExtraPageIndex", pager.getCurrentItem());
        setResult(RESULT_OK, resultIntent);
        // Once the activity is already finishing, the default back handling is not run a second
        // time.
        if (!isFinishing()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // The key must match the one read back in onCreate, or the restored page is lost.
        bundle.putInt("savedStateSelectedPageIndex", pager.getCurrentItem());
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DialogHelper.setCurrentDialog(null);
    }

    @Override
    public void onClick(View view) {
        // Mirrors onBackPressed, but it calls the superclass method directly, so the result is set
        // only once per tap.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("resultExtraPageIndex", pager.getCurrentItem());
        setResult(RESULT_OK, resultIntent);
        if (!isFinishing()) {
            super.onBackPressed();
        }

    }

    /**
     * The fields go into the parcel in the order subtitle, title, originalPrice, price; the
     * reading constructor must use the same order or the values get swapped.
     */
    public static final class PictureDescription implements Parcelable {

        public String subtitle;
        public String title;
        public double originalPrice;
        public double price;
        public static final Parcelable.Creator<PictureDescription> CREATOR = new PictureDescriptionCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * Leaves both strings null and both prices 0.0 until the caller fills them.
         */
        public PictureDescription() {
        }

        private PictureDescription(Parcel parcel) {
            subtitle = parcel.readString();
            title = parcel.readString();
            originalPrice = parcel.readDouble();
            price = parcel.readDouble();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(subtitle);
            parcel.writeString(title);
            parcel.writeDouble(originalPrice);
            parcel.writeDouble(price);
        }

        /**
         * The byte argument is ignored; this public constructor gives outside code, such as the
         * creator, access to the private parcel constructor.
         */
        public PictureDescription(Parcel parcel, byte marker) {
            this(parcel);
        }
    }

}
