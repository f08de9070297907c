/*
 * Lists delivery addresses, one row each, showing the address, its display time and its name.
 * Tapping a row passes that address's id, in string form, to
 * DeliverAddressAdapterInterface.setAddressId. The listener field is read at tap time, not at bind
 * time, so setOnClickListener may be called after rows are shown, but it has to be set before the
 * first tap or that tap throws NullPointerException.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDeliveryResponse.ListDeliveryAddress;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.DeliverAddressAdapterInterface;

import java.util.List;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<ListDeliveryAddress> listDeliveryAddresses;
    DeliverAddressAdapterInterface deliverAddressAdapterInterface;

    public DeliveryAddressAdapter(Context context ,List<ListDeliveryAddress> listDeliveryAddresses) {
        this.context=context;
        this.listDeliveryAddresses=listDeliveryAddresses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.delivery_address_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the click listener below captures this row's address rather than the
        // position.
        final ListDeliveryAddress listDeliveryAddress = listDeliveryAddresses.get(position);

        viewHolder.deliverAddressText.setText(listDeliveryAddress.getAddress());
        viewHolder.deliverMinsText.setText(listDeliveryAddress.getDisplayTime());
        viewHolder.typeText.setText(listDeliveryAddress.getName());

        // Each bind installs a new listener, replacing the one left from the holder's earlier
        // position, so a recycled row reports the address it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns whatever getAddressId returns into text, so the receiver
                // always gets a String.
                deliverAddressAdapterInterface.setAddressId(String.valueOf(listDeliveryAddress.getAddressId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows.
        return listDeliveryAddresses != null? listDeliveryAddresses.size() : 0;
    }
    public void setOnClickListener(DeliverAddressAdapterInterface deliverAddressAdapterInterface) {
        this.deliverAddressAdapterInterface = deliverAddressAdapterInterface;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deliverTypeImage)
        ImageView deliverTypeImage;
        @BindView(R.id.typeText)
        TextView typeText;
        @BindView(R.id.deliverAddressText)
        TextView deliverAddressText;
        @BindView(R.id.deliverMinsText)
        TextView deliverMinsText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
