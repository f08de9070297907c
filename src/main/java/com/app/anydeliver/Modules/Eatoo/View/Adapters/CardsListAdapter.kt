/*
 * Lists saved cards as brand plus last four digits and marks the selected one. A tap rewrites
 * every card's flag, so after a tap exactly one card is selected. Selection and deletion are
 * reported by position to an optional CardInterface.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.GetMyCardsDetailsList
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.InterFaces.CardInterface
import com.app.anydeliver.Utilities.PrefHandler.AppSettings

class CardsListAdapter(val context: Context, val cards: ArrayList<GetMyCardsDetailsList>, val appSettings: AppSettings) :
    RecyclerView.Adapter<CardsListAdapter.CardViewHolder>() {

    private var onClickListener: CardInterface? = null

    fun setOnClickListener(cardInterface: CardInterface) {
        onClickListener = cardInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        // For example, brand B with last4 1234 reads B, then the ending_in_card text, then 1234,
        // joined by single spaces.
        holder.cardName.text = card.brand + " " + context.getString(R.string.ending_in_card) + " " + card.last4
        holder.selectedIcon.visibility = if (card.isCardSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // With three cards and a tap on index 1, the flags become false, true, false, and the
            // list is redrawn before the listener is told.
            cards.forEachIndexed { index, item -> item.isCardSelected = index == position }
            notifyDataSetChanged()
            onClickListener?.selectCard(position)
        }
        // Delete only reports the position; this adapter removes nothing from cards itself.
        holder.deleteIcon.setOnClickListener { onClickListener?.deleteCard(position) }
    }

    override fun getItemCount(): Int = cards.size

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardName: TextView = itemView.findViewById(R.id.cardName)
        val selectedIcon: ImageView = itemView.findViewById(R.id.selectedIcon)
        val deleteIcon: ImageView = itemView.findViewById(R.id.deleteIcon)
    }
}
