/*
 * Binds SettingItem rows to a RecyclerView and chooses the layout by view type: 0 inflates the
 * header layout, 4 the divider layout, and every other type the common setting layout. Binding
 * sets the title wherever the layout has one. Binding stops for layouts without an icon; otherwise
 * it fills the icon and subtitle, hides the subtitle for type 3 and shows the switch only for type
 * 1. A tap on a type 1 row flips the item and its switch, then puts the new state in the shared
 * PreferenceHelper's switchState before the row's action runs, so the action can store it through
 * ensurePreference.
 */
package app.account;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each {@link SettingItem} by its view type: header 0, switch 1, action 2, simple 3,
 * divider 4. A tap on a row runs its action; on a switch row it first flips the switch and
 * stores the new state for the action to read.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    /**
     * Changed from outside; after a change the caller must call a notify method before the list
     * redraws.
     */
    List<SettingItem> items = new ArrayList<>();

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subtitle;
        final SwitchCompat switchView;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.setting_icon);
            title = view.findViewById(R.id.setting_title);
            subtitle = view.findViewById(R.id.setting_subtitle);
            switchView = view.findViewById(R.id.setting_switch);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_setting_header
                : viewType == 4 ? R.layout.item_setting_divider : R.layout.item_setting;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final SettingItem item = items.get(position);
        int type = item.getViewType();
        // A layout without a title or icon view leaves that holder field null. These checks skip
        // such fields, so only rows with an icon get the subtitle, switch and click handling.
        if (holder.title != null) {
            holder.title.setText(item.getTitle());
        }
        if (holder.icon == null) {
            return;
        }
        holder.icon.setImageResource(item.getIcon());
        holder.subtitle.setText(item.getSubtitle());
        holder.subtitle.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        holder.switchView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.switchView.setChecked(item.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getViewType() == 1) {
                    item.setChecked(!item.isChecked());
                    holder.switchView.setChecked(item.isChecked());
                    PreferenceUtil.getPreferenceHelper(view.getContext()).switchState = item.isChecked();
                }
                if (item.getAction() != null) {
                    item.getAction().run();
                }
            }
        });
    }
}
