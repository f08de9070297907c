/*
 * Lists restaurants found by a dish search, each row showing name, rating, time and cuisines above
 * a nested DishesDetailExploreAdapter of its matching dishes. Tapping a nested dish or the row
 * itself opens RestaurantDetailsActivity for that restaurant: a dish tap uses the tapped dish's
 * outlet id, a row tap uses the first dish's. Before starting the activity the details are passed
 * to the RestaurantAdapterInterface, which must be set through setOnClickListner before any tap.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ListDish;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.RestaurantAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;

import java.util.List;

public class DishesExploreAdapter extends RecyclerView.Adapter<DishesExploreAdapter.DishesViewHolder> {
    Context context;
    List<ListDish> listDishes;
    /**
     * Only set through setOnClickListner; moveRestaurantDetailsPage calls it without a null check,
     * so it has to be set before the first tap.
     */
    private RestaurantAdapterInterface restaurantAdapterInterface;

    public DishesExploreAdapter(Context context, List<ListDish> listDishes) {
        this.context = context;
        this.listDishes = listDishes;
    }

    @Override
    public DishesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dishes_explore_item, parent, false);
        return new DishesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DishesViewHolder holder, final int position) {
        holder.restaurantName.setText(listDishes.get(position).getRestaurantName());
        holder.restaurantRating.setText(listDishes.get(position).getAverageReview());
        holder.clock.setText(listDishes.get(position).getDisplayTime());
        holder.cusine_text.setText(listDishes.get(position).getCuisines());
        // A new nested adapter is built on every bind. Its callback gives the dish index within
        // this restaurant's dish list, which is combined with the captured row position to pick
        // that dish's outlet id; every other detail comes from the restaurant entry.
        holder.dishes_explore_recycler.setAdapter(new DishesDetailExploreAdapter(context, listDishes.get(position).getDishesList(), new onClickListener() {
            @Override
            public void onClicked(int pos) {
                // String.valueOf turns the outlet id into text whatever its type, so an id of 42
                // is passed on as "42".
                moveRestaurantDetailsPage(String.valueOf(listDishes.get(position).getDishesList().get(pos).getOutletId()), listDishes.get(position).getOutletName(), listDishes.get(position).getCuisines(),
                        listDishes.get(position).getDisplayTime(), listDishes.get(position).getAverageReview(), listDishes.get(position).getDisplayCostForTwo(), listDishes.get(position).getCouponEnabledForRestaurant(), listDishes.get(position).getLongDescription());
            }
        }));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row tap takes the outlet id from the first dish, so it assumes every
                // restaurant entry has at least one dish; an empty list throws
                // IndexOutOfBoundsException here.
                moveRestaurantDetailsPage(String.valueOf(listDishes.get(position).getDishesList().get(0).getOutletId()), listDishes.get(position).getOutletName(), listDishes.get(position).getCuisines(),
                        listDishes.get(position).getDisplayTime(), listDishes.get(position).getAverageReview(), listDishes.get(position).getDisplayCostForTwo(), listDishes.get(position).getCouponEnabledForRestaurant(), listDishes.get(position).getLongDescription());
            }
        });
    }

    /**
     * Parameters run id, name, cuisines, time, review, cost, coupon flag, description;
     * ExploreOutLetsAdapter's method of the same name takes them in another order, so check the
     * order when copying calls between the two.
     */
    private void moveRestaurantDetailsPage(String outletId, String outletName, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String restaurantAndCouponVisible, String longDescription) {
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID, outletId);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME, outletName);
        intent.putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME, cuisines);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN, displayTime);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW, averageReview);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO, displayCostForTwo);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED, restaurantAndCouponVisible);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION, longDescription);

        // Recorded before the activity starts; note that setRecentSearches takes the name before
        // the id, the reverse of this method's own parameters.
        restaurantAdapterInterface.setRecentSearches(outletName, outletId, cuisines, displayTime, averageReview, displayCostForTwo, restaurantAndCouponVisible, longDescription);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return listDishes != null ? listDishes.size() : 0;
    }

    public void setOnClickListner(RestaurantAdapterInterface restaurantAdapterInterface) {
        this.restaurantAdapterInterface = restaurantAdapterInterface;
    }

    class DishesViewHolder extends RecyclerView.ViewHolder {
        RecyclerView dishes_explore_recycler;
        TextView restaurantName, restaurantRating, cusine_text, clock;

        public DishesViewHolder(View itemView) {
            super(itemView);
            dishes_explore_recycler = itemView.findViewById(R.id.dishes_explore_recycler);
            restaurantName = itemView.findViewById(R.id.restaurantName);
            restaurantRating = itemView.findViewById(R.id.restaurantRating);
            cusine_text = itemView.findViewById(R.id.cusine_text);
            clock = itemView.findViewById(R.id.clock);
        }
    }
}
