package app.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A list row of a result, with a primary tap on the row and a secondary one on its button.
 */
public class ListItemHolder extends RecyclerView.ViewHolder {

    /** Hears the taps on a row. */
    public interface Listener {
        void onPrimaryClick(ApiResult item);

        void onSecondaryClick(ApiResult item);
    }

    final Listener listener;

    public ListItemHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bind(ApiResult item) {
        ((TextView) itemView.findViewById(R.id.list_item_text)).setText(item.Message);
        itemView.setOnClickListener(new ItemPrimaryClickListener(this, item));
        itemView.findViewById(R.id.list_item_button).setOnClickListener(new ItemSecondaryClickListener(this, item));
    }
}
