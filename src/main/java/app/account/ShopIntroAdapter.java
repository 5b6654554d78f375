/*
 * Shows the shop introduction as one row per IntroItem, and each item's kind is its view type.
 * Picture rows are ImageViews 320 pixels high, cropped to fill, whose picture ImageLoader fetches
 * from the item's value. Every other kind is a padded TextView in a fixed colour with the value as
 * its text, 22 sp for a title and 15 sp otherwise. Rows are built in code, so the holder is a bare
 * ViewHolder around the view.
 */
package app.account;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the shop introduction: the name, the text, and the pictures.
 */
public final class ShopIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView recyclerView;
    public Activity activity;
    public ViewPager viewPager;
    public ArrayList<IntroItem> introItems;

    public ShopIntroAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Drops the rows. */
    public void release() {
        // With the list null, getItemCount reports 0, and notifyDataSetChanged makes the list
        // redraw empty.
        introItems = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return introItems == null ? 0 : introItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so introItems is not null here.
        return introItems.get(position).kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == IntroItem.IMAGE) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = image;
        } else {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 16, 24, 16);
            text.setTextSize(viewType == IntroItem.TITLE ? 22 : 15);
            text.setTextColor(0xFF212121);
            view = text;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntroItem item = introItems.get(position);
        if (item.kind == IntroItem.IMAGE) {
            ImageLoader.load((ImageView) holder.itemView, item.value);
        } else {
            ((TextView) holder.itemView).setText(item.value);
        }
    }
}
