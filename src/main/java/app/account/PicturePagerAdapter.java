/*
 * Builds one ImageView page per URL, so the page count is the list's size. instantiateItem makes
 * the page, fits its picture inside it, sets the shared tap listener, starts ImageLoader on the
 * URL at that position and adds the page to the container. destroyItem removes it again, and
 * because the page view itself is returned as the key, isViewFromObject is a plain identity check.
 */
package app.account;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page a picture, each loading its picture from its URL; a tap on a page goes to the listener.
 */
public final class PicturePagerAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * The list is stored as given, not copied, so later changes to it reach getCount.
     */
    private final ArrayList<String> imageUrls;
    private final View.OnClickListener listener;

    public PicturePagerAdapter(Activity activity, ArrayList<String> imageUrls, View.OnClickListener listener) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setOnClickListener(listener);
        ImageLoader.load(page, imageUrls.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
