/*
 * Shows a dish's customizable elements as checkboxes that can be ticked independently, and
 * remembers each row's state by position so recycled rows redraw correctly. Every tick or untick
 * is reported to CustomizationAdapterInterface as an add or a remove. Each call carries the
 * element's name, customizable id, element id and price, with false as the last argument.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.CustomizableDishItem;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.CustomizationAdapterInterface;

import java.util.List;

public class CustomizableDishItemMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<CustomizableDishItem> dishItems;
    CustomizationAdapterInterface customizationAdapterInterface;
    // checked state of each element, by position
    SparseBooleanArray checkedItems = new SparseBooleanArray();

    public CustomizableDishItemMultipleAdapter(Context context, List<CustomizableDishItem> dishItems, CustomizationAdapterInterface customizationAdapterInterface) {
        this.context = context;
        this.dishItems = dishItems;
        this.customizationAdapterInterface = customizationAdapterInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.customizable_multiple_item, parent, false);
        return new MultipleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MultipleHolder multipleHolder = (MultipleHolder) holder;
        final CustomizableDishItem dishItem = dishItems.get(position);
        // The label is the element name, two spaces, then the price as its getter returns it.
        multipleHolder.multipleItem.setText(dishItem.getElementName() + "  " + dishItem.getPrice());
        // Positions never clicked read false from the array, so their rows start unchecked.
        multipleHolder.multipleItem.setChecked(checkedItems.get(position));
        // The listener is replaced on each bind, so a recycled checkbox reports only for its
        // current position and item.
        multipleHolder.multipleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click listener runs, the CheckBox has already toggled itself, so
                // isChecked gives the new state, which is stored before the interface is notified.
                checkedItems.put(position, multipleHolder.multipleItem.isChecked());
                if (multipleHolder.multipleItem.isChecked()) {
                    customizationAdapterInterface.addCustomizationDishName(dishItem.getElementName(), dishItem.getCustomizableId(), dishItem.getElementId(), dishItem.getPrice(), false);
                } else {
                    customizationAdapterInterface.removeCustomizationDishName(dishItem.getElementName(), dishItem.getCustomizableId(), dishItem.getElementId(), dishItem.getPrice(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return dishItems != null ? dishItems.size() : 0;
    }

    class MultipleHolder extends RecyclerView.ViewHolder {
        CheckBox multipleItem;

        MultipleHolder(@NonNull View itemView) {
            super(itemView);
            multipleItem = itemView.findViewById(R.id.multipleItem);
        }
    }
}
