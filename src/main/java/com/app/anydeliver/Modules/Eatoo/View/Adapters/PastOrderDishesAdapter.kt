/*
 * A read-only list of a past order's dishes. Each row shows the dish's display name and display
 * price, and rows have no click handling.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.Dish
import com.app.anydeliver.R

class PastOrderDishesAdapter(val context: Context, val dishes: List<Dish>) :
    RecyclerView.Adapter<PastOrderDishesAdapter.DishesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishesViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.past_order_dish_item, parent, false)
        return DishesViewHolder(view)
    }

    override fun onBindViewHolder(holder: DishesViewHolder, position: Int) {
        holder.dishName.text = dishes[position].displayDish
        // displayPrice may be null. The safe call then passes null to the TextView, which shows
        // empty text.
        holder.dishPrice.text = dishes[position].displayPrice?.toString()
    }

    /**
     * The list is non-null, so its size is used directly.
     */
    override fun getItemCount(): Int = dishes.size

    /**
     * Being an inner class, each holder keeps a reference to the adapter. Its two views are looked
     * up once at creation.
     */
    inner class DishesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dishName: TextView = itemView.findViewById(R.id.dishName)
        val dishPrice: TextView = itemView.findViewById(R.id.dishPrice)
    }
}
