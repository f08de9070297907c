/*
 * Shows one restaurant's matching dishes as rows of name, currency-prefixed price and image, and
 * reports a tapped row's position to the onClickListener given at construction; the caller maps
 * that position back to its own list.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.DishesList;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import java.util.List;

public class DishesDetailExploreAdapter extends RecyclerView.Adapter<DishesDetailExploreAdapter.DishesViewHolder> {
    Context context;
    List<DishesList> listDishes;
    onClickListener onClickListener;

    public DishesDetailExploreAdapter(Context context, List<DishesList> listDishes, onClickListener onClickListener) {
        this.context = context;
        this.listDishes = listDishes;
        this.onClickListener = onClickListener;
    }

    @Override
    public DishesDetailExploreAdapter.DishesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dishes_detail_explore_item, parent, false);
        return new DishesDetailExploreAdapter.DishesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DishesDetailExploreAdapter.DishesViewHolder holder, final int position) {
        holder.dish_name.setText(listDishes.get(position).getName());
        // A new AppSettings is created on every bind just to read the currency; the price text is
        // the currency, a space, then the price, so a currency of "$" and a price of 120 shows "$
        // 120".
        AppSettings appSettings = new AppSettings(context);
        holder.dish_price.setText(appSettings.getCurrency()+" "+listDishes.get(position).getPrice());
        new ImageLoader(context).loadWithPlaceHolder(listDishes.get(position).getImage(), holder.restaurant_image, ContextCompat.getDrawable(context, R.drawable.dishes_search_place_holder));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the index captured when this row was bound, not the holder's current
                // adapter position.
                onClickListener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return listDishes != null ? listDishes.size() : 0;
    }

    /**
     * Looks up its three views once when the row is inflated, so each bind only sets their
     * content.
     */
    class DishesViewHolder extends RecyclerView.ViewHolder {
        ImageView restaurant_image;
        TextView dish_name, dish_price;

        public DishesViewHolder(View itemView) {
            super(itemView);
            restaurant_image = itemView.findViewById(R.id.restaurant_image);
            dish_name = itemView.findViewById(R.id.dish_name);
            dish_price = itemView.findViewById(R.id.dish_price);
        }
    }
}
