/*
 * Lists saved addresses, one row per item showing its type and location, and reports the position
 * of a tapped row to the listener set through setOnClickListner. A null list shows as empty.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.Address;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Address> list;
    /**
     * Null until setOnClickListner is called. It must be set before any row is tapped, because
     * onClick calls it without a check.
     */
    private onClickListener onClickListener;

    public AddressListAdapter(Context context, List<Address> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.typeText.setText(list.get(position).getType());
        viewHolder.addressText.setText(list.get(position).getLocation());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which names the right item only
                // while the list is unchanged since that bind.
                onClickListener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of failing.
        return list != null ? list.size() : 0;
    }

    public void setOnClickListner(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView addressText;

        /**
         * Both text views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.typeText);
            addressText = itemView.findViewById(R.id.addressText);
        }
    }
}
