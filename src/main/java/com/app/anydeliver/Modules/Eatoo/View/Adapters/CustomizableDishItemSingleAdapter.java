/*
 * Shows customizable dish items as radio buttons, with at most one checked, and reports each pick
 * through CustomizationAdapterInterface. The checked state is kept in selectedPosition rather than
 * in the buttons, and every tap rebinds all rows from it.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.CustomizableDishItem;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.CustomizationAdapterInterface;

import java.util.List;

public class CustomizableDishItemSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<CustomizableDishItem> dishItems;
    CustomizationAdapterInterface customizationAdapterInterface;
    /**
     * -1 means nothing is checked, so no row starts selected.
     */
    int selectedPosition = -1;

    public CustomizableDishItemSingleAdapter(Context context, List<CustomizableDishItem> dishItems, CustomizationAdapterInterface customizationAdapterInterface) {
        this.context = context;
        this.dishItems = dishItems;
        this.customizationAdapterInterface = customizationAdapterInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.customizable_single_item, parent, false);
        return new SingleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SingleHolder singleHolder = (SingleHolder) holder;
        final CustomizableDishItem dishItem = dishItems.get(position);
        // The label is the element name, two spaces, then the price; for example, Cheese and 20
        // give Cheese  20.
        singleHolder.singleItem.setText(dishItem.getElementName() + "  " + dishItem.getPrice());
        // Set on every bind from selectedPosition, because a recycled row would otherwise keep the
        // check of the item it showed before.
        singleHolder.singleItem.setChecked(position == selectedPosition);
        singleHolder.singleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping row 2 after row 0 sets selectedPosition to 2 and rebinds, which unchecks
                // row 0. Tapping the same row again repeats the callback.
                selectedPosition = position;
                notifyDataSetChanged();
                // Passes the name, customizable id, element id and price; the last argument is
                // always true from this adapter.
                customizationAdapterInterface.addCustomizationDishName(dishItem.getElementName(), dishItem.getCustomizableId(), dishItem.getElementId(), dishItem.getPrice(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dishItems != null ? dishItems.size() : 0;
    }

    class SingleHolder extends RecyclerView.ViewHolder {
        RadioButton singleItem;

        SingleHolder(@NonNull View itemView) {
            super(itemView);
            singleItem = itemView.findViewById(R.id.singleItem);
        }
    }
}
