/*
 * Lists menu categories by name and reports which one the user taps. Each row's click passes the
 * category ID and the row index to an OnMenuItemSelected. That callback is set with
 * setOnClickListener and is read at click time, so it must be set before rows are tapped.
 * MenuViewHolder's text view is bound through ButterKnife.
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

import com.app.anydeliver.Modules.Eatoo.Model.MenuItems.MenuItemsModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.OnMenuItemSelected;

import java.util.ArrayList;

public class MenuListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final Context context;
    ArrayList<MenuItemsModel> menuItems;
     /**
      * Callback for row taps. It stays null until setOnClickListener is called.
      */
     OnMenuItemSelected onMenuItemSelected;

    public MenuListAdapter(Context context, ArrayList<MenuItemsModel> menuItems) {
        this.context=context;
        this.menuItems=menuItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_adapter_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       MenuViewHolder menuViewHolder= (MenuViewHolder) holder;
       // The category name is the only text shown. The ID is used only when the row is clicked.
       menuViewHolder.menuItem.setText(menuItems.get(position).getCategoryName());
       // The listener goes on the whole row view, not on the text, so a tap anywhere in the row
       // counts.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Sends both the category ID and the index. For example, tapping the third row
               // sends that item's ID together with position 2.
               onMenuItemSelected.onItemSelected(menuItems.get(position).getCategoryId(),position);
           }
       });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when menuItems is null, so the list renders empty.
        return menuItems!=null?menuItems.size():0;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.menuItem)
        TextView menuItem;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // Fills menuItem through the matching ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnClickListener(OnMenuItemSelected onMenuItemSelected){
        this.onMenuItemSelected=onMenuItemSelected;
    }
}
