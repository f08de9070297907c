/*
 * Lists the sub-categories of a dish menu, each row showing its name above a collapsible nested
 * list of that sub-category's dishes. Binding a row builds a fresh DishItemsAdapter for the nested
 * list, handing down the shared DishesAdapterInterface and the veg switch flag, and makes the
 * header toggle the expandable section. onDishQuantityChanged maps a changed dish back to the rows
 * whose item list is that same list object and asks RecyclerView to rebind them, which rebuilds
 * their nested lists.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishItems;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.SubCategoryValue;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.InterFaces.DishesAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;
import com.app.anydeliver.Utilities.UiUtils.ExpandableLayout;

import java.util.List;

public class DishSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = DishSubCategoryAdapter.class.getSimpleName();
    DishesAdapterInterface dishesAdapterInterface;
    List<SubCategoryValue> dishes;
    onClickListener onClickListener;
    /**
     * Holds only the adapter built by the most recent bind; each bind replaces it, so it does not
     * belong to any particular row.
     */
    DishItemsAdapter dishItemsAdapter;
    private Context context;
    /**
     * Fixed at construction and passed unchanged to every nested DishItemsAdapter; no method here
     * changes it afterwards.
     */
    private boolean isVegSwitch;

    public DishSubCategoryAdapter(Context context, List<SubCategoryValue> dishes, DishesAdapterInterface dishesAdapterInterface, boolean isVegSwitch) {
        this.context = context;
        this.dishes = dishes;
        this.isVegSwitch = isVegSwitch;
        this.dishesAdapterInterface = dishesAdapterInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dish_sub_category_item, parent, false);
        return new DishSubCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final DishSubCategoryHolder holder = (DishSubCategoryHolder) viewHolder;
        SubCategoryValue subCategoryValue = dishes.get(position);
        holder.subCategoryName.setText(subCategoryValue.getCategoryName());
        setSubCategoryAdapter(holder, subCategoryValue);
        // A new listener replaces any left on a recycled holder, and it captures the holder rather
        // than the position, so the toggle acts on whatever row the view currently shows.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expandableLayout.toggleExpansion();
            }
        });
    }

    private void setSubCategoryAdapter(DishSubCategoryHolder holder, SubCategoryValue subCategoryValue) {
        // A new layout manager and nested adapter are set on every bind, so a rebind, including
        // one from notifyItemChanged, rebuilds the row's dish list from the current
        // SubCategoryValue.
        holder.subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        dishItemsAdapter = new DishItemsAdapter(context, subCategoryValue.getDishItems(), subCategoryValue.getVegOnlyValues(), false, dishesAdapterInterface, isVegSwitch);
        holder.subCategoryRecyclerView.setAdapter(dishItemsAdapter);

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty adapter instead of throwing.
        return dishes != null ? dishes.size() : 0;
    }

    public void setOnClickListner(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Compares dish ids ignoring case against the given list, and for each match scans all rows
     * for one whose getDishItems() returns that exact list instance (reference equality, not equal
     * contents). For example, if subCategoryList is row 2's own list and contains the dish, row 2
     * is refreshed; a separate copy with the same contents refreshes nothing. If the id appears
     * twice in the list, the row is notified twice.
     */
    public void onDishQuantityChanged(List<DishItems> subCategoryList, DishItems dishItem, String totalQuantity) {
        for (int i = 0; i < subCategoryList.size(); i++) {
            if (subCategoryList.get(i).getDishId().equalsIgnoreCase(dishItem.getDishId())) {
                Utils.log(TAG, "IF SUBcATEGORY Dish Id : " + subCategoryList.get(i).getDishId() + " SelectedCategoryId : " + dishItem.getDishId());
                // the row to refresh is the sub-category holding this item list
                for (int row = 0; row < dishes.size(); row++) {
                    if (dishes.get(row).getDishItems() == subCategoryList) {
                        notifyItemChanged(row);
                    }
                }
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated _ViewBinding class, which
     * assigns them directly, so they must not be private.
     */
    class DishSubCategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subCategoryName)
        TextView subCategoryName;
        @BindView(R.id.subCategroyNameItems)
        TextView subCategroyNameItems;
        @BindView(R.id.topLayout)
        LinearLayout topLayout;
        @BindView(R.id.subCategoryRecyclerView)
        RecyclerView subCategoryRecyclerView;
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;

        DishSubCategoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
