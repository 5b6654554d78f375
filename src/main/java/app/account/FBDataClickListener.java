/*
 * Click listener that posts an FBDetailEvent with the FBData it was given and the default type;
 * the stored adapter is not read.
 */
package app.account;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FBDataClickListener implements android.view.View.OnClickListener {

    private FBDataAdapter adapter;
    private FBData data;

    FBDataClickListener(FBDataAdapter adapter, FBData data) {
        this.adapter = adapter;
        this.data = data;
    }

    public final void onClick(View view) {
        EventBusHelper.getInstance().post(new FBDetailEvent(data, FBDetailEvent.TYPE_DEFAULT));
    }
}
