/*
 * Shows saved delivery addresses as rows, each with a type label, the location text and an icon
 * chosen by the type. The edit and delete controls on each row pass that row's Address to a
 * ManageAdapterInterface. That interface is set through setOnClickListner and is read only when a
 * tap happens, so it must be set before the user touches a row. The Addresses holder gets its
 * views through ButterKnife, which fills the fields listed in its annotations.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.Address;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.ManageAdapterInterface;

import java.util.List;

public class ManageAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Backing rows, read by index on every bind and on every click. A null list is shown as empty.
     */
    List<Address> list;
     /**
      * Receives edit and remove requests. It stays null until setOnClickListner is called.
      */
     ManageAdapterInterface manageAdapterInterface;

    public ManageAddressAdapter(Context context, List<Address> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row with the parent given but not attached (false), so RecyclerView can add
        // the view itself while the layout params still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.manage_address_item, parent, false);

        return new Addresses(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast is always valid because onCreateViewHolder only ever returns an Addresses.
        Addresses addresses=(Addresses)holder;

        addresses.typeText.setText(list.get(position).getType());
        addresses.addressText.setText(list.get(position).getLocation());
        // The type is matched ignoring case, first against HOME and then WORK. Any other value,
        // such as a custom label, gets the generic location icon. getType() must not be null here.
        if(list.get(position).getType().equalsIgnoreCase(ConstantKeys.HOME)){
            addresses.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon));
        }
        else if(list.get(position).getType().equalsIgnoreCase(ConstantKeys.WORK)){
            addresses.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.work_icon));
        }
        else {
            addresses.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.location_icon));

        }
        // The listener captures position and calls list.get(position) at click time, so it sends
        // whatever Address is at that index when the tap happens.
        addresses.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageAdapterInterface.editAddress(list.get(position));

            }
        });
        addresses.deleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageAdapterInterface.removeAddress(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, and a list of three addresses gives 3.
        return list!=null?list.size():0;
    }

    public void setOnClickListner(ManageAdapterInterface manageAdapterInterface){
        this.manageAdapterInterface=manageAdapterInterface;
    }
    class Addresses extends RecyclerView.ViewHolder {
        @BindView(R.id.typeImage)
        ImageView typeImage;
        @BindView(R.id.typeText)
        TextView typeText;
        @BindView(R.id.addressText)
        TextView addressText;
        @BindView(R.id.deleteAddress)
        ImageView deleteAddress;
        @BindView(R.id.editButton)
        TextView editButton;

        public Addresses(View view) {
            super(view);
            // Looks up the matching ViewBinding class for this holder and fills the five annotated
            // fields from view.
            ButterKnife.bind(this, view);
        }
    }
}
