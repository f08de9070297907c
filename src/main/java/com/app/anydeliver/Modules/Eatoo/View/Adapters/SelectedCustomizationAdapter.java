/*
 * Lists the names of the customizations chosen for a dish, one text row per
 * SelectedCustomizationsModel. Each row inflates selected_customization_dish_item and shows the
 * model's customizable name. The list is kept as the caller passed it, and a null list gives no
 * rows.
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

import com.app.anydeliver.Modules.Eatoo.Model.Custom.SelectedCustomizationsModel;
import com.app.anydeliver.R;

import java.util.ArrayList;

public class SelectedCustomizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list as it is, so changes the caller makes show only after the adapter is
     * notified.
     */
    ArrayList<SelectedCustomizationsModel> list;

    public SelectedCustomizationAdapter(Context context, ArrayList<SelectedCustomizationsModel> list) {
        this.context=context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_customization_dish_item, parent, false);
        return new SelectedCustomizationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedCustomizationHolder dishesHolder = (SelectedCustomizationHolder) holder;
        // A row shows only the customization name; no other field of the model is displayed.
        dishesHolder.dishName.setText(list.get(position).getCustomizableName());
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    class SelectedCustomizationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dishName)
        TextView dishName;

        public SelectedCustomizationHolder(View itemView) {
            super(itemView);
            // Fills dishName from the row view, so onBindViewHolder can set its text right away.
            ButterKnife.bind(this, itemView);
        }
    }
}
