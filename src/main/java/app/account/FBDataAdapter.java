package app.account;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

/**
 * Rows of fan-page posts; a tap on a row posts the post.
 */
public final class FBDataAdapter extends TextRowAdapter<FBData> {

    @Override
    protected CharSequence textOf(FBData item) {
        return item.getLink();
    }

    @Override
    protected View.OnClickListener listenerFor(FBData item, int position) {
        return new FBDataClickListener(this, item);
    }
}
