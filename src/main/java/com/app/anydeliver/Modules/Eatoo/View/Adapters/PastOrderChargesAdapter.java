/*
 * Shows the charges of a past order, one row per charge, as a label and an amount. It displays the
 * values as they arrive and does no click handling or math. ChargesViewHolder gets its two text
 * views through ButterKnife.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.Charge;
import com.app.anydeliver.R;

import java.util.List;

public class PastOrderChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    List<Charge> charges;

    public PastOrderChargesAdapter(Context context, List<Charge> charges) {
        this.context=context;
        this.charges=charges;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.past_order_charges_item, parent, false);

        return new ChargesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargesViewHolder chargesViewHolder=(ChargesViewHolder)holder;
        // Reads the charge once and fills both views from it.
        Charge charge=charges.get(position);
        chargesViewHolder.chargesText.setText(charge.getDisplayKey());
        // The amount is set as the ready-made display string, so any formatting such as currency
        // comes from the data.
        chargesViewHolder.chargesCost.setText(charge.getDisplayValue());

    }

    @Override
    public int getItemCount() {
        // A null charges list is treated as empty. For example, an order with two charges shows
        // two rows.
        return this.charges!=null?this.charges.size():0;
    }


    class ChargesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chargesText)
        TextView chargesText;
        @BindView(R.id.chargesCost)
        TextView chargesCost;

        public ChargesViewHolder(View view) {
            super(view);
            // Fills chargesText and chargesCost through the matching ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
