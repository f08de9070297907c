/*
 * Shows a list of past food orders in a RecyclerView, one past_order_item row per order. The
 * constructor copies the caller's list into its own ArrayList, handData appends more orders to
 * that copy, and onBindViewHolder fills each row from its PastOrder. Tapping a row opens
 * OrderDetailActivity with the order's details. Tapping the row button opens LiveTrackingActivity
 * with the order id.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.PastOrder;
import com.app.anydeliver.Modules.Eatoo.View.Activities.LiveTrackingActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.OrderDetailActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PastOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    List<PastOrder> pastOrders;

    public PastOrdersAdapter(Context context, List<PastOrder> pastOrderList) {
        this.context = context;
        // Because the list is copied, later changes to the caller's list do not reach the adapter.
        // A null list becomes an empty one, so handData can add to it directly.
        pastOrders = pastOrderList != null ? new ArrayList<>(pastOrderList) : new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.past_order_item, parent,
                false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderItem viewHolder = (ViewHolderItem) holder;
        PastOrder pastOrder = pastOrders.get(position);

        // Display time comes as "date,time"
        List<String> datetime =
                Arrays.asList(pastOrder.getDisplayTime().split(","));
        // Index 0 is the text before the first comma. Index 1, trimmed of any leading space, goes
        // through Utils.convertTimeWithoutSeconds, and the row shows the date, a comma and a
        // space, then the converted time. The display time must contain a comma, or get(1) throws.
        String deliveryDate = datetime.get(0).toString();
        String deliveryTime = Utils.convertTimeWithoutSeconds(datetime.get(1).trim());

        viewHolder.dateAndTime.setText(deliveryDate+", "+deliveryTime);

        viewHolder.outletName.setText(pastOrder.getOutletName());
        viewHolder.outletLocation.setText(pastOrder.getOutletLocation());
        viewHolder.totalPrice.setText(pastOrder.getDisplayPrice());
        viewHolder.dishItemsOrdered.setText(pastOrder.getDisplayDishes());
        viewHolder.reOrderTrackButton.setText(pastOrder.getButtonName());
        // Delivered orders hide the button. Otherwise it is shown, and it is enabled unless its
        // label equals the cancelled string, ignoring case.
        if (pastOrder.getIsOrderDeliveried()) {
            viewHolder.reOrderTrackButton.setVisibility(View.GONE);
        } else {
            viewHolder.reOrderTrackButton.setVisibility(View.VISIBLE);

            // The enabled state is set in both branches because a recycled holder may still carry
            // the state of the order it showed before.
            if (pastOrder.getButtonName().equalsIgnoreCase(context.getResources().getString(R.string.cancelled))) {
                viewHolder.reOrderTrackButton.setEnabled(false);
            } else {
                viewHolder.reOrderTrackButton.setEnabled(true);
            }
        }

        // Listeners are set again on every bind, so a recycled row acts on the pastOrder it
        // currently shows rather than an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent orderDetailIntent = new Intent(context, OrderDetailActivity.class);
                orderDetailIntent.putExtra(ConstantKeys.INTENTKEYS.DETAILS, pastOrder.getOrderDetails());
                context.startActivity(orderDetailIntent);
            }
        });

        viewHolder.reOrderTrackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent liveTracking = new Intent(context, LiveTrackingActivity.class);
                // The tracking screen gets a true IS_PASTORDER flag and only the order id, while
                // the row tap above sends the whole details object.
                liveTracking.putExtra(ConstantKeys.INTENTKEYS.IS_PASTORDER, true);
                liveTracking.putExtra(ConstantKeys.INTENTKEYS.ORDER_ID, pastOrder.getOrderId());
                context.startActivity(liveTracking);
            }
        });

        viewHolder.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return pastOrders != null ? pastOrders.size() : 0;
    }

    /**
     * Appends rather than replaces, so each call adds rows after the existing ones.
     * notifyDataSetChanged then redraws every row, not just the inserted range.
     */
    public void handData(final List<PastOrder> dataObject) {

        pastOrders.addAll(dataObject);
        notifyDataSetChanged();
    }

    class ViewHolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.outletName)
        TextView outletName;
        @BindView(R.id.outletLocation)
        TextView outletLocation;
        @BindView(R.id.totalPrice)
        TextView totalPrice;
        @BindView(R.id.dishItemsOrdered)
        TextView dishItemsOrdered;
        @BindView(R.id.dateAndTime)
        TextView dateAndTime;
        @BindView(R.id.reOrderTrackButton)
        TextView reOrderTrackButton;
        @BindView(R.id.showMore)
        TextView showMore;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
