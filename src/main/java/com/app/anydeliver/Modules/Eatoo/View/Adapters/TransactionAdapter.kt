/*
 * Lists wallet transactions, starting from an empty list until submitList supplies one. Each row
 * shows a description, an amount signed and coloured by whether the type is "credit", a converted
 * creation time, and a failed marker. A date chip acts as a group header: it shows only on the
 * first row and wherever a row's date differs from the row above. This works only when the list
 * arrives sorted by date. The currency text comes from AppSettings, created once from the context
 * passed in.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.TrasactionResponse
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.google.android.material.chip.Chip
import java.text.ParseException
import java.text.SimpleDateFormat

class TransactionAdapter(var context: Context) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {
    /**
     * Held by reference; submitList swaps in the caller's list without copying it.
     */
    private var arrayList: List<TrasactionResponse> = ArrayList()
    /**
     * Created once in init from the constructor context and read on each bind for the currency
     * label.
     */
    private var appSettings: AppSettings

    init {
        appSettings = AppSettings(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_list, parent, false)
        return TransactionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Views are looked up with findViewById on every bind, because the holder caches no views.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.transactionName).text = arrayList[position].description
        // Only the exact string "credit" counts as incoming; any other type, including null, is
        // shown as a debit with a minus sign.
        if (arrayList[position].type == "credit") {
            // The getColor overload that takes a Theme exists only from API 23, so older devices
            // use the deprecated one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.itemView.findViewById<TextView>(R.id.transactionAmount).setTextColor(
                        context.resources.getColor(R.color.positive_button_bg_color, null)
                )
            } else {
                holder.itemView.findViewById<TextView>(R.id.transactionAmount).setTextColor(
                        context.resources.getColor(R.color.positive_button_bg_color)
                )
            }
            // For amount 25, the label reads "+ ", then the currency setting, then " 25".
            holder.itemView.findViewById<TextView>(R.id.transactionAmount).text = "+ " + appSettings.currency + " " + arrayList[position].amount
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.itemView.findViewById<TextView>(R.id.transactionAmount).setTextColor(
                        context.resources.getColor(R.color.negative_button_bg_color, null)
                )
            } else {
                holder.itemView.findViewById<TextView>(R.id.transactionAmount).setTextColor(
                        context.resources.getColor(R.color.negative_button_bg_color)
                )
            }
            holder.itemView.findViewById<TextView>(R.id.transactionAmount).text = "- " + appSettings.currency + " " + arrayList[position].amount
        }
        holder.itemView.findViewById<TextView>(R.id.serviceDate).text = Utils.getConvertedTime(arrayList[position].createdAt)
        holder.itemView.findViewById<Chip>(R.id.dateTextView).text = arrayList[position].date
        // Every bind sets the marker one way or the other, so a recycled row never keeps the
        // marker from another transaction.
        if (arrayList[position].status == "failed") {
            holder.itemView.findViewById<TextView>(R.id.failedStatus).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.failedStatus).visibility = View.GONE
        }
        // Hides the chip when this row falls on the same day as the row above. For example, dates
        // 05-03-2024, 05-03-2024 and 06-03-2024 show chips on rows 0 and 2 only.
        if (position > 0) {
            if (sameDate(arrayList[position].date, arrayList[position - 1].date)) {
                holder.itemView.findViewById<Chip>(R.id.dateTextView).visibility = View.GONE
            } else {
                holder.itemView.findViewById<Chip>(R.id.dateTextView).visibility = View.VISIBLE
            }
        } else {
            holder.itemView.findViewById<Chip>(R.id.dateTextView).visibility = View.VISIBLE
        }
    }

    /**
     * Compares two "dd-MM-yyyy" strings as parsed dates; if either fails to parse, it returns
     * false, so the chip stays visible.
     */
    private fun sameDate(start: String, end: String): Boolean {
        val format = SimpleDateFormat("dd-MM-yyyy")
        return try {
            val startDate = format.parse(start)
            val endDate = format.parse(end)
            startDate == endDate
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Replaces the list and redraws every row, which also recalculates each date chip against its
     * new neighbour.
     */
    fun submitList(submitList: List<TrasactionResponse>) {
        arrayList = submitList
        notifyDataSetChanged()
    }

    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
