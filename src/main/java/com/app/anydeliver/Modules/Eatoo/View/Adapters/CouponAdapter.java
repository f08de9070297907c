/*
 * Shows a read-only list of coupons, each row with the coupon's title and description. Rows take
 * no taps, and a null list shows as empty.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.Coupon;
import com.app.anydeliver.R;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as the list the caller passed in, not a copy, so the caller's later changes show up
     * once the adapter is notified.
     */
    List<Coupon> coupons;

    public CouponAdapter(Context context, List<Coupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.coupon_item, parent, false);
        return new CouponHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponHolder couponHolder = (CouponHolder) holder;
        // This list shows the title, while ApplyCouponActivity's own list shows the coupon code.
        couponHolder.couponTitle.setText(coupons.get(position).getTitle());
        couponHolder.couponDescription.setText(coupons.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return coupons != null ? coupons.size() : 0;
    }

    class CouponHolder extends RecyclerView.ViewHolder {
        TextView couponTitle;
        TextView couponDescription;

        CouponHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder and reused across binds.
            couponTitle = itemView.findViewById(R.id.couponTitle);
            couponDescription = itemView.findViewById(R.id.couponDescription);
        }
    }
}
