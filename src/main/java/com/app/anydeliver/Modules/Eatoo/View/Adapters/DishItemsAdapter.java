/*
 * Shows dishes as rows with a name, a price, and either an add button or a quantity stepper. Every
 * tap is handed to DishesAdapterInterface together with an onDatabaseAdded callback built for that
 * row. When the callback fires with a Bundle holding QUANTITY, it writes that quantity into the
 * dish and redraws the row. Customizable dishes (getIsCustomizable() == 1) go to onCustomization
 * instead of onIncreased.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishItems;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.DishesAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.onDatabaseAdded;

import java.util.List;

public class DishItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<DishItems> dishItems;
    DishesAdapterInterface dishesAdapterInterface;

    public DishItemsAdapter(Context context, List<DishItems> dishItems, List<DishItems> vegOnlyValues, boolean isGrid, DishesAdapterInterface dishesAdapterInterface, boolean isVegSwitch) {
        this.context = context;
        // Only one of the two lists is kept. With isVegSwitch true, the rows come from
        // vegOnlyValues and dishItems is not stored at all.
        this.dishItems = isVegSwitch ? vegOnlyValues : dishItems;
        this.dishesAdapterInterface = dishesAdapterInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.dish_item, parent, false);
        return new DishItemsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DishItemsHolder itemsHolder = (DishItemsHolder) holder;
        final DishItems dishItem = dishItems.get(position);
        itemsHolder.dishName.setText(dishItem.getDishName());
        itemsHolder.dishPrice.setText(dishItem.getDisplayPrice());
        // A quantity above 0 shows the stepper with the count, and 0 or less shows the add button.
        // Both branches set both views because holders are recycled, so a reused row must hide
        // whatever its last dish showed.
        if (dishItem.getQuantity() > 0) {
            itemsHolder.addButton.setVisibility(View.GONE);
            itemsHolder.quantityLayout.setVisibility(View.VISIBLE);
            itemsHolder.quantity.setText(String.valueOf(dishItem.getQuantity()));
        } else {
            itemsHolder.addButton.setVisibility(View.VISIBLE);
            itemsHolder.quantityLayout.setVisibility(View.GONE);
        }

        // Built on each bind. It captures this row's dish and position, so the callback updates
        // the object already in the list rather than a copy.
        final onDatabaseAdded onDatabaseAdded = new onDatabaseAdded() {
            @Override
            public void onAdded(Bundle bundle) {
                // The Bundle must carry QUANTITY as a decimal integer string. For example, "3"
                // sets the quantity to 3 and the rebind shows the stepper with 3, while "0" brings
                // back the add button.
                dishItem.setQuantity(Integer.parseInt(bundle.getString(ConstantKeys.QUANTITY)));
                notifyItemChanged(position);
            }
        };

        // The add button and the plus button share this listener, so both take the same
        // customization check.
        View.OnClickListener increase = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dishItem.getIsCustomizable() == 1) {
                    dishesAdapterInterface.onCustomization(dishItem, onDatabaseAdded);
                } else {
                    dishesAdapterInterface.onIncreased(dishItem, onDatabaseAdded);
                }
            }
        };
        itemsHolder.addButton.setOnClickListener(increase);
        itemsHolder.plusButton.setOnClickListener(increase);
        itemsHolder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does not branch. It passes the customizable flag through and leaves the
                // choice to the interface.
                dishesAdapterInterface.onDecreased(dishItem, dishItem.getIsCustomizable() == 1, onDatabaseAdded);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dishItems != null ? dishItems.size() : 0;
    }

    /**
     * Redraws the row at position from its DishItems entry as that entry currently stands.
     */
    public void onItemChanged(int position, int quantity) {
        notifyItemChanged(position);
    }

    /**
     * Looks each view up once when the holder is created, so binds only set text, visibility and
     * listeners.
     */
    class DishItemsHolder extends RecyclerView.ViewHolder {
        TextView dishName;
        TextView dishPrice;
        TextView addButton;
        LinearLayout quantityLayout;
        TextView minusButton;
        TextView quantity;
        TextView plusButton;

        DishItemsHolder(@NonNull View itemView) {
            super(itemView);
            dishName = itemView.findViewById(R.id.dishName);
            dishPrice = itemView.findViewById(R.id.dishPrice);
            addButton = itemView.findViewById(R.id.addButton);
            quantityLayout = itemView.findViewById(R.id.quantityLayout);
            minusButton = itemView.findViewById(R.id.minusButton);
            quantity = itemView.findViewById(R.id.quantity);
            plusButton = itemView.findViewById(R.id.plusButton);
        }
    }
}
