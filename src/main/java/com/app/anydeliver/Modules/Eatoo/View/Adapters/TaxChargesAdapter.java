/*
 * Feeds a RecyclerView one row per tax entry, showing the tax name and its display amount.
 * onCreateViewHolder inflates a charges row, the holder binds its two text views through
 * ButterKnife, and onBindViewHolder fills them from the list entry at the bound position. The
 * constructor stores the caller's list reference, so later edits to that list reach the screen
 * only once the adapter is notified.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Tax;
import com.app.anydeliver.R;

import java.util.List;

public class TaxChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    List<Tax> list;
    private final Context context;

    public TaxChargesAdapter(Context context, List<Tax> taxes) {
        this.context = context;
        list = taxes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.extra_charges_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        Tax tax = list.get(i);
        holder.chargesCost.setText(tax.getDishplayTax());
        holder.chargesText.setText(tax.getTaxName());
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called, so list.get cannot
        // hit a null list.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chargesText)
        TextView chargesText;
        @BindView(R.id.chargesCost)
        TextView chargesCost;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills chargesText and chargesCost from itemView; onBindViewHolder depends on this
            // having run in the constructor.
            ButterKnife.bind(this, itemView);
        }


    }
}
