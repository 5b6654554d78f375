package app.account;

import android.view.View;

import com.torlanix.data.model.fanpage.FBChildAttachment;

/**
 * Rows of a post's attachments; a tap on a row posts the attachment's link.
 */
public final class FBAttachmentAdapter extends TextRowAdapter<FBChildAttachment> {

    @Override
    protected CharSequence textOf(FBChildAttachment item) {
        return item.link;
    }

    @Override
    protected View.OnClickListener listenerFor(FBChildAttachment item, int position) {
        return new FBAttachmentClickListener(this, position);
    }
}
