/*
 * Shows one row per dish customization group, each with the group's name and a nested vertical
 * list of its items. The nested adapter is chosen from the group's type: "single" gets
 * CustomizableDishItemSingleAdapter and "multiple" gets CustomizableDishItemMultipleAdapter, with
 * case ignored. The listener from setOnClickListener is handed to each nested adapter only when a
 * row binds, so it must be set before binding for rows to receive it.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishCustomization;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.CustomizationAdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class CustomizableElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<DishCustomization> dishCustomizations=new ArrayList<>();
    Context context;
    CustomizationAdapterInterface customizationAdapterInterface;
    double dishPrice;


    public CustomizableElementAdapter(Context context, List<DishCustomization> dishValues, double dishPrice) {
        this.context=context;
        // The caller's list is kept by reference and replaces the empty initial list; a null list
        // shows zero rows.
        this.dishCustomizations = dishValues;
        this.dishPrice = dishPrice;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.customizable_dish_element, parent, false);
        return new CustomizableElementHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CustomizableElementHolder.
        setViewsAndAdapter((CustomizableElementHolder) holder,dishCustomizations.get(position),position);
    }

    private void setViewsAndAdapter(CustomizableElementHolder elementHolder,final DishCustomization dishCustomization, final int position) {
       elementHolder.dishName.setText(dishCustomization.getCustomizableName());

       // A null type throws NullPointerException here. A type other than the two matched values
       // sets nothing on the nested list.
       if (dishCustomization.getCustomizableType().equalsIgnoreCase("single")){


           // Each bind builds a new layout manager and a new nested adapter over this group's
           // items, so item lists are never shared between groups.
           elementHolder.customizableDishItemsRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));

           CustomizableDishItemSingleAdapter dishItemSingleAdapter=new CustomizableDishItemSingleAdapter(context,dishCustomization.getCustomizableDishItems(),customizationAdapterInterface);
           elementHolder.customizableDishItemsRecycler.setAdapter(dishItemSingleAdapter);

       }else if (dishCustomization.getCustomizableType().equalsIgnoreCase("multiple")){

           elementHolder.customizableDishItemsRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));

           CustomizableDishItemMultipleAdapter dishItemMultipleAdapter=new CustomizableDishItemMultipleAdapter(context,dishCustomization.getCustomizableDishItems(),customizationAdapterInterface);
           elementHolder.customizableDishItemsRecycler.setAdapter(dishItemMultipleAdapter);

       }

    }

    @Override
    public int getItemCount() {
        // A null list yields a count of 0 rather than a NullPointerException.
        return dishCustomizations != null? dishCustomizations.size() : 0;
    }

    /**
     * Rows that are already bound keep the listener they were given until they bind again.
     */
    public void setOnClickListener(CustomizationAdapterInterface customizationAdapterInterface){
        this.customizationAdapterInterface=customizationAdapterInterface;
    }

    class CustomizableElementHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.dishName)
        TextView dishName;
        @BindView(R.id.customizableDishItemsRecycler)
        RecyclerView customizableDishItemsRecycler;

        public CustomizableElementHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
