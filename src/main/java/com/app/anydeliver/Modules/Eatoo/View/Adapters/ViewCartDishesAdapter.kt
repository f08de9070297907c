/*
 * Fills RecyclerView rows for cart dishes, showing each dish's veg icon, name and customization
 * summary. An available dish also shows its price, quantity and quantity controls, while an
 * unavailable one shows its unavailable text and a delete control instead. Every click goes out
 * through the listener given to setOnClickListener, which must be set before any row is clicked,
 * since each handler dereferences it with !!. A result sent back to an increase click updates the
 * row's quantity ticker only when its STATUS flag is true; decrease and delete clicks only pass
 * the cart id, a target quantity and uuId.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.CustomizableDishItem
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Dish
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.InterFaces.ViewCartDishesAdapterInterface
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.app.anydeliver.Utilities.Ticker.TickerView

/**
 * The list may be null; getItemCount then reports zero rows, so the list!! in onBindViewHolder is
 * not reached.
 */
class ViewCartDishesAdapter(private val context: Context, private val list: List<Dish>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewCartDishesAdapterInterface: ViewCartDishesAdapterInterface? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.view_cart_dishes_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val dish = list!![position]
        // Both a null isVeg and any value other than 1 show the non-veg icon.
        if (dish.isVeg != null && dish.isVeg == 1) {
            holder.isVegView.setImageDrawable(context.resources.getDrawable(R.drawable.veg_icon))
        } else {
            holder.isVegView.setImageDrawable(context.resources.getDrawable(R.drawable.non_veg_icon))
        }
        holder.dishName.text = dish.dishName.trim { it <= ' ' }
        // Each branch sets the visibility of the same views, so a recycled row never keeps the
        // layout of the dish it showed before.
        if (dish.isAvailable) {
            // Only the exact text "0" hides the old price; for example "120" is shown struck
            // through as the currency, a space, then "120".
            if (dish.slashedPrice.equals("0", ignoreCase = true)) {
                holder.slashedPrice.visibility = View.GONE
            } else {
                holder.slashedPrice.visibility = View.VISIBLE
            }
            holder.actionLayout.visibility = View.VISIBLE
            holder.displayPrice.visibility = View.VISIBLE
            holder.unAvailableText!!.visibility = View.GONE
            holder.deleteItem.visibility = View.GONE
            holder.quantity.text = dish.dishQuantity.toString()
            holder.displayPrice.text = dish.displayDishTotal.trim { it <= ' ' }
            // Adding the strike-through flag with or leaves the flag set and changes nothing else
            // when a recycled view already has it.
            holder.slashedPrice.paintFlags = holder.slashedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.slashedPrice.text = AppSettings(context).currency + " " + dish.slashedPrice
        } else {
            holder.actionLayout.visibility = View.GONE
            holder.displayPrice.visibility = View.GONE
            holder.slashedPrice.visibility = View.GONE
            holder.deleteItem.visibility = View.VISIBLE
            holder.unAvailableText!!.visibility = View.VISIBLE
        }

        // The summary is shown only when the flag is exactly 1 and the customisation groups are
        // non-null.
        if (dish.isCustomizable != null && dish.isCustomizable == 1 && dish.dishCustomisation != null) {
            holder.customizableLayout.visibility = View.VISIBLE

            val list = dish.dishCustomisation
            // Puts the items of all customisation groups into one list, so that selected items can
            // be picked from every group at once.
            val response = ArrayList<CustomizableDishItem>().also { destination ->
                for (element in list) {
                    destination.addAll(element.customizableDishItems)
                }
            }
            // Keeps the items whose isSelected is 1 and joins their names with the default ", "
            // separator; groups [Cheese selected, Olive] and [Large selected] give "Cheese,
            // Large".
            val customizationText = response.filter {
                it.isSelected == 1
            }.joinToString(transform = {
                it.elementName
            })
            holder.customizationText.text = customizationText

        } else {
            holder.customizableLayout.visibility = View.GONE
        }
        holder.increaseCart.setOnClickListener {
            // Anything not explicitly marked non-customizable goes through the customization flow
            if (dish.isCustomizable == null || dish.isCustomizable != 0) {
                viewCartDishesAdapterInterface!!.onCustomization(dish) {
                    // When STATUS is false the ticker keeps its current text.
                    if (it.getBoolean(ConstantKeys.STATUS)) {
                        holder.quantity.text = it.getString(ConstantKeys.QUANTITY)
                    }
                }
            } else {
                viewCartDishesAdapterInterface!!.onIncreased(dish) {
                    if (it != null && it.getBoolean(ConstantKeys.STATUS)) {
                        holder.quantity.text = it.getString(ConstantKeys.QUANTITY)
                    }
                }
            }
        }
        // The target quantity comes from the dish captured at bind time; for a bound dishQuantity
        // of 3, the value sent is 2.
        holder.decreaseCart.setOnClickListener { viewCartDishesAdapterInterface!!.onDecreased(dish.cartId, dish.dishQuantity - 1, dish.uuId) }
        // A delete sends a target quantity of 0 for the cart entry.
        holder.deleteItem.setOnClickListener { viewCartDishesAdapterInterface!!.onDeleted(dish.cartId, 0, dish.uuId) }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }


    fun setOnClickListener(viewCartDishesAdapterInterface: ViewCartDishesAdapterInterface?) {
        this.viewCartDishesAdapterInterface = viewCartDishesAdapterInterface
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var isVegView: ImageView = itemView.findViewById<ImageView>(R.id.isVegView)

        var dishName: TextView = itemView.findViewById<TextView>(R.id.dishName)

        /**
         * This view is nullable, but onBindViewHolder dereferences it with !!, so the item layout
         * must contain it.
         */
        var unAvailableText: TextView? = itemView.findViewById(R.id.unAvailableText)

        var decreaseCart: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.decreaseCart)

        var quantity: TickerView = itemView.findViewById(R.id.quantity)

        var increaseCart: RelativeLayout = itemView.findViewById(R.id.increaseCart)

        var actionLayout: LinearLayout = itemView.findViewById(R.id.actionLayout)

        var deleteItem: ImageView = itemView.findViewById(R.id.deleteItem)

        var displayPrice: TextView = itemView.findViewById(R.id.displayPrice)

        var customizableLayout: LinearLayout = itemView.findViewById(R.id.customizableLayout)

        var slashedPrice: TextView = itemView.findViewById(R.id.slashedPrice)

        var customizationText: TextView = itemView.findViewById(R.id.customizationText)

        /**
         * Runs after all the findViewById property initializers above, because a Kotlin class runs
         * its initializers and init blocks in the order they are declared.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
