/*
 * Shows each element of the public items list as a one-line text row, and subclasses supply each
 * item's text and tap listener. The adapter reads the list on every count and bind, so callers
 * that change it must notify the adapter themselves.
 */
package app.account;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one line of text each, with a listener for a tap on each row.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items = new ArrayList<>();

    protected abstract CharSequence textOf(T item);

    protected abstract View.OnClickListener listenerFor(T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(textOf(item));
        // The listener is set on every bind because a recycled row would otherwise keep the
        // listener of the item it showed before.
        holder.itemView.setOnClickListener(listenerFor(item, position));
    }
}
