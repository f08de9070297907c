/*
 * Shows dish categories as rows, each holding a name and a nested list whose form depends on the
 * category. Recommended categories get a two-column grid, categories without sub-categories get a
 * vertical list (both DishItemsAdapter), and the rest get a DishSubCategoryAdapter. The click
 * listener and veg flag are passed to the nested adapters only at bind time. onItemChanged carries
 * a quantity change from one category into every other category showing the same dish. It updates
 * the model and then refreshes the matching nested adapter.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.Dish;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishItems;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.SubCategoryValue;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.InterFaces.DishItemChanged;
import com.app.anydeliver.Utilities.InterFaces.DishesAdapterInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DishCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = DishCategoryAdapter.class.getSimpleName();
    /**
     * The empty list is replaced by the constructor argument; the caller's list is kept by
     * reference and mutated by onItemChanged.
     */
    List<Dish> dishes = new ArrayList<>();
    private Context context;
    DishesAdapterInterface dishesAdapterInterface;
    DishItemChanged dishItemChanged;
    private boolean isVegSwitch;
    /**
     * Each field holds only the most recently created adapter of its kind, since every bind of
     * that kind overwrites it.
     */
    DishItemsAdapter dishItemGridAdapter, dishItemNormalAdapter;
    DishSubCategoryAdapter dishSubCategoryAdapter;
    // the sub-category adapter of each category, by category id
    Map<String, DishSubCategoryAdapter> dishSubCategoryAdapters = new HashMap<>();

    public DishCategoryAdapter(Context context, List<Dish> dishes, boolean isVegSwitch) {
        this.context = context;
        this.dishes = dishes;
        // setIsVeg changes this flag only for rows bound afterwards; rows already bound keep the
        // value they got.
        this.isVegSwitch = isVegSwitch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.dish_category_item, parent, false);
        return new DishCategoryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DishCategoryHolder categoryHolder = (DishCategoryHolder) holder;

        Dish dishCategories = dishes.get(position);
        categoryHolder.categoryName.setText(dishCategories.getCategoryName());
        Utils.log(TAG, "Items changed " + position);
        // isRecommended is checked first, so a recommended category that also has sub-categories
        // still gets the grid; for example isRecommended 1 with isHavingSubCategory 1 goes to
        // setGridAdapter.
        if (dishCategories.getIsRecommended() == 1) {
            setGridAdapter(categoryHolder, dishCategories);
        } else if (dishCategories.getIsHavingSubCategory() == 0) {
            Utils.log(TAG, "Adapter position " + position);
            setDishesItemAdapter(categoryHolder, dishCategories);

        } else {
            setSubCategoryAdapter(categoryHolder, dishCategories);
        }
    }

    private void setSubCategoryAdapter(DishCategoryHolder categoryHolder, Dish dishCategories) {
        categoryHolder.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        dishSubCategoryAdapter = new DishSubCategoryAdapter(context, dishCategories.getSubCategoryValues(), dishesAdapterInterface, isVegSwitch);
        // Keyed by category id, so rebinding the same category replaces its entry and
        // onItemChanged reaches the adapter now on screen. Only categories bound at least once
        // have an entry.
        dishSubCategoryAdapters.put(dishCategories.getCategoryId(), dishSubCategoryAdapter);
        categoryHolder.categoryRecyclerView.setAdapter(dishSubCategoryAdapter);
        // The bottom view is hidden only on this path; the other two paths leave its visibility
        // unchanged.
        categoryHolder.bottomView.setVisibility(View.INVISIBLE);
    }

    private void setDishesItemAdapter(DishCategoryHolder categoryHolder, Dish dishCategories) {

        categoryHolder.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The fourth argument false selects the list form; setGridAdapter passes true for the grid
        // form.
        dishItemNormalAdapter = new DishItemsAdapter(context, dishCategories.getCategoryValues(),dishCategories.getVegOnlyValues(), false, dishesAdapterInterface,isVegSwitch);
        categoryHolder.categoryRecyclerView.setAdapter(dishItemNormalAdapter);


    }

    private void setGridAdapter(DishCategoryHolder categoryHolder, final Dish dishCategories) {
        // A span count of 2 lays the recommended dishes out two per row.
        categoryHolder.categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        dishItemGridAdapter = new DishItemsAdapter(context, dishCategories.getCategoryValues(), dishCategories.getVegOnlyValues(),true, dishesAdapterInterface,isVegSwitch);
        categoryHolder.categoryRecyclerView.setAdapter(dishItemGridAdapter);


    }

    @Override
    public int getItemCount() {
        return dishes != null ? dishes.size() : 0;
    }

    /**
     * Must be called before rows bind, because each nested adapter receives the listener only when
     * it is created in onBindViewHolder.
     */
    public void setOnClickListner(DishesAdapterInterface dishesAdapterInterface) {
        this.dishesAdapterInterface = dishesAdapterInterface;
    }

    public void setIsVeg(boolean isveg) {
        this.isVegSwitch = isveg;
    }

    /**
     * totalQuantity goes through Integer.valueOf, so a non-numeric string throws
     * NumberFormatException. Example: dish D1 is changed to "3" inside category C1. Every category
     * other than C1 that lists D1 sets its copy to 3, and the nested list showing it is refreshed.
     */
    public void onItemChanged(DishItems dishItem, String totalQuantity) {
        Utils.log(TAG,"CategoryId= "+dishItem.getCategoryId());
        for (int i = 0; i < dishes.size(); i++) {

            // The source category is skipped, with ids compared ignoring case, so only the other
            // categories holding the same dish are updated.
            if (!dishes.get(i).getCategoryId().equalsIgnoreCase(dishItem.getCategoryId())) {

                if (dishes.get(i).getIsRecommended() == 1) {
                    for (int j = 0; j < dishes.get(i).getCategoryValues().size(); j++) {
                        if (dishes.get(i).getCategoryValues().get(j).getDishId().equalsIgnoreCase(dishItem.getDishId())) {
                            dishes.get(i).getCategoryValues().get(j).setQuantity(Integer.valueOf(totalQuantity));
                            // Notifies the grid adapter kept from the last grid bind at position
                            // j, instead of rebinding the whole category row.
                            dishItemGridAdapter.onItemChanged(j, Integer.valueOf(totalQuantity));
                            Utils.log(TAG,"TYPE - RECOMENDED");
                        }
                    }
                } else if (dishes.get(i).getIsHavingSubCategory() == 0) {
                    for (int k = 0; k < dishes.get(i).getCategoryValues().size(); k++) {
                        if (dishes.get(i).getCategoryValues().get(k).getDishId().equalsIgnoreCase(dishItem.getDishId())) {
                            dishes.get(i).getCategoryValues().get(k).setQuantity(Integer.valueOf(totalQuantity));
                            Utils.log(TAG,"TYPE - NOSUBCATEGORY");
                            // Rebinds the whole category row, which builds a new DishItemsAdapter
                            // from the model just updated.
                            notifyItemChanged(i);
                        }
                    }
                } else {
                    for (int l = 0; l < dishes.get(i).getSubCategoryValues().size(); l++) {
                        for (int m = 0; m < dishes.get(i).getSubCategoryValues().get(l).getDishItems().size(); m++) {
                            if (dishes.get(i).getSubCategoryValues().get(l).getDishItems().get(m).getDishId().equalsIgnoreCase(dishItem.getDishId())) {
                                dishes.get(i).getSubCategoryValues().get(l).getDishItems().get(m).setQuantity(Integer.valueOf(totalQuantity));
                                Utils.log(TAG,"TYPE - HAVINGSUBCATEGORY");
                                // Looks up this category's sub-category adapter by id and passes
                                // it the sub-category's full item list together with the changed
                                // dish and quantity.
                                dishSubCategoryAdapters.get(dishes.get(i).getCategoryId()).onDishQuantityChanged(dishes.get(i).getSubCategoryValues().get(l).getDishItems(), dishItem, totalQuantity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder for one category row; ButterKnife.bind fills its three views from the row, and
     * onBindViewHolder reads them.
     */
    class DishCategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(com.pyraworkz.foodappuser.R.id.categoryRecyclerView)
        RecyclerView categoryRecyclerView;
        @BindView(R.id.bottomView)
        View bottomView;


        DishCategoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
