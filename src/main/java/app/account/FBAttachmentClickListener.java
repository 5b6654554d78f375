/*
 * Click listener for one attachment row: when clicked it looks up the attachment at its stored
 * position and posts an FBChildUrlEvent with that attachment's link.
 */
package app.account;

import android.view.View;

import com.torlanix.data.model.fanpage.FBChildAttachment;

final class FBAttachmentClickListener implements android.view.View.OnClickListener {

    private FBAttachmentAdapter adapter;
    private int position;

    FBAttachmentClickListener(FBAttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The item is read from the adapter at click time, so position must still be within
        // adapter.items.
        FBChildAttachment attachment = (FBChildAttachment) adapter.items.get(position);
        EventBusHelper.getInstance().post(new FBChildUrlEvent(attachment.link));
    }
}
