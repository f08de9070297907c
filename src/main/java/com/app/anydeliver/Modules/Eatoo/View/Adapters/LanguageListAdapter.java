/*
 * Shows the available languages in a RecyclerView and lets the user pick one. Each row shows a
 * display name and one of two marks, chosen by comparing the row's short code with the language
 * stored in AppSettings. A tap stores the new short code, tells the listener the tapped position
 * and redraws every row so that the marks move to the new choice. The listener must be set through
 * setOnClickListner before any row is tapped.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.LanguageModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.databinding.ItemLanguageListBinding;

import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LanguageModel.LanguageLists> languageLists;

    private LayoutInflater layoutInflater;
    private onClickListener onClickListener;

    Context context;
    private AppSettings appSettings;

    public LanguageListAdapter(Context  activity, List<LanguageModel.LanguageLists> languageLists) {

        this.languageLists = languageLists;
        appSettings = new AppSettings(activity);
        context = activity;
    }

    public void setOnClickListner(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflater is created once from the parent's context and reused for all later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ItemLanguageListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_language_list, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;

        languageViewHolder.binding.languageName.setText(languageLists.get(i).getDisplayName());

        // Compared ignoring case, so a stored code of "EN" matches a row code of "en". INVISIBLE
        // rather than GONE keeps both marks' space, so the row layout does not shift as the
        // selection changes.
        if (languageLists.get(i).getShortCode().equalsIgnoreCase(appSettings.getSelectedLanguage(context))) {
            languageViewHolder.binding.isSelected.setVisibility(View.VISIBLE);
            languageViewHolder.binding.isNotSelected.setVisibility(View.INVISIBLE);
        } else {
            languageViewHolder.binding.isSelected.setVisibility(View.INVISIBLE);
            languageViewHolder.binding.isNotSelected.setVisibility(View.VISIBLE);
        }

        languageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new code is saved before the listener and the full refresh run, so the
                // rebind that follows already sees the new selection and marks only the tapped
                // row.
                appSettings.setSelectedLanguage(context, languageLists.get(i).getShortCode());
                onClickListener.onClicked(i);
                notifyDataSetChanged();
            }
        });

        // Only the last row hides its divider: with 4 languages, position 3 gets INVISIBLE and
        // positions 0 to 2 get VISIBLE; the else branch restores it on rows that are reused.
        if (i == getItemCount() - 1) {
            languageViewHolder.binding.divider.setVisibility(View.INVISIBLE);
        } else {
            languageViewHolder.binding.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters there is no null check here, so the list passed to the
        // constructor must not be null.
        return languageLists.size();
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        ItemLanguageListBinding binding;

        LanguageViewHolder(ItemLanguageListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
