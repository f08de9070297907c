/*
 * Shows recent restaurant searches as a list of names, one recent_search_item row per
 * RestaurantName. Tapping a row passes that name to the SelectedRestaurantInterface given to the
 * constructor. The list is kept by reference, not copied, so the caller's later changes appear
 * only after the adapter is notified.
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

import com.app.anydeliver.Modules.Eatoo.Model.RecentSearches.RestaurantName;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.SelectedRestaurantInterface;

import java.util.List;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RestaurantName> recentList;
    private Context context;
    private SelectedRestaurantInterface onSelect;

    public RecentSearchesAdapter(Context context, List<RestaurantName> recentList, SelectedRestaurantInterface selectedRestaurantInterface) {
        this.context = context;
        this.recentList = recentList;
        this.onSelect = selectedRestaurantInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recent_search_item, parent, false);
        return new Recent(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Recent recent = (Recent) holder;
        recent.restaurantName.setText(recentList.get(position).getRestaurantName());

        recent.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read from recentList when the row is tapped, using the position
                // captured at bind time, so the list must still hold that index then.
                onSelect.selectedRestaurant(recentList.get(position).getRestaurantName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never reads
        // from it.
        return recentList != null ? recentList.size() : 0;
    }

    class Recent extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurantName)
        TextView restaurantName;

        public Recent(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
