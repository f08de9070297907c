/*
 * Lists place predictions, one row per item showing its description. It reports the position of a
 * tapped row to the listener from setOnClickListner, and the caller uses that position to find the
 * prediction in its own list.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse.Prediction;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;

import java.util.List;

public class AutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Prediction> predictions;
    /**
     * Null until setOnClickListner runs; a tap before that fails, because onClick calls it without
     * a check.
     */
    private onClickListener onClickListener;

    public AutoCompleteAdapter(Context context, List<Prediction> predictions) {
        this.context = context;
        this.predictions = predictions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.auto_complete_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.placeText.setText(predictions.get(position).getDescription());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, which matches predictions only
                // while the list is unchanged since then.
                onClickListener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return predictions != null ? predictions.size() : 0;
    }

    public void setOnClickListner(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView placeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // placeText is found once per holder and reused on every bind.
            placeText = itemView.findViewById(R.id.placeText);
        }
    }
}
