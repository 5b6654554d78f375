/*
 * Backs a RecyclerView list of e-coupons. The constructor keeps the list it is given, or an empty
 * one in place of null, and getItemCount sizes the list from it. onCreateViewHolder inflates the
 * platform two-line row, and onBindViewHolder puts each coupon's Title in the first text view and
 * its Description in the second.
 */
package app.account;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of e-coupons: title and description.
 */
public final class ECouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<ECoupon> coupons;

    public ECouponAdapter(List<ECoupon> coupons) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never touch null; a
        // non-null list is stored as passed.
        this.coupons = coupons == null ? new ArrayList<ECoupon>() : coupons;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // The holder is an anonymous subclass with no fields, since binding looks its two text
        // views up each time.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ECoupon coupon = coupons.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(coupon.Title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(coupon.Description);
    }
}
