/*
 * Shows the time slots of a single day as cards, one row per slot. Each row is styled in two
 * steps: first by its selected flag, then, overriding that, by its isElapsed flag, so an elapsed
 * slot always appears faded and disabled. Taps on slots that are not elapsed are passed to the
 * TimeSlotInterface together with the day's date, the parent day position and the slot position.
 * The adapter does not change the selection itself; new state reaches it only through swapData or
 * a new adapter.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.Slot
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.InterFaces.TimeSlotInterface
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class TimeSlotsAdapter(
    val context: Context,
    val slots: MutableList<Slot>,
    val timeSlotInterface: TimeSlotInterface,
    val date: String?,
    val datePosition: Int
) : RecyclerView.Adapter<TimeSlotsAdapter.TimeSlotsViewHolder>() {

    /**
     * Starts as the constructor's slot list; swapData replaces it, and a null list shows zero
     * rows.
     */
    var data: MutableList<Slot>? = slots
    /**
     * Set to the position of the latest selected row that was bound.
     */
    private var previousSelected = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.time_slots_item, parent, false)
        return TimeSlotsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (data != null) data?.size!! else 0
    }

    /**
     * Every branch sets both the visible and the enabled state, because recycled holders keep
     * whatever the previous slot left on them.
     */
    override fun onBindViewHolder(holder: TimeSlotsViewHolder, position: Int) {
        val data: Slot? = this.data?.get(position)

        // The non-null assertion throws if the slot or its selected flag is null.
        if (data?.selected!!) {
            previousSelected = position
            holder.tick_icon.visibility = View.VISIBLE
            holder.time_text.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.time_slot_card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        } else {
            holder.tick_icon.visibility = View.GONE
            holder.time_text.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_color_dark_blue
                )
            )
            holder.time_slot_card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )

        }

        // elapsed slots are shown faded and cannot be picked
        if (data.isElapsed) {
            // Applied after the selection styling, so an elapsed slot's primary colour and white
            // text replace whatever the selected branch set.
            holder.time_text.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.time_slot_card.isEnabled = false
            // A click listener is attached further down, and attaching one makes the view
            // clickable again, so the isElapsed check inside the listener is what actually blocks
            // taps.
            holder.itemView.isClickable = false
            holder.itemView.alpha = 0.4f
            holder.time_slot_card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        } else {
            // Restores the full alpha and the enabled state a recycled holder may still carry from
            // an elapsed slot.
            holder.time_slot_card.isEnabled = true
            holder.itemView.alpha = 1f
        }

        holder.itemView.setOnClickListener {
            if (!data.isElapsed) {
                // Reports the tap, and the caller decides how the selection changes; the position
                // is this slot's index within its day.
                timeSlotInterface.selectedSlot(data, date, datePosition, position)

            }
        }

        // Builds a range label; for example, "13:00:00" and "14:00:00" become "01:00 PM - 02:00
        // PM". The am/pm marker follows the device's default locale.
        holder.time_text.text = "${
            LocalTime.parse(
                data.startTime,
                DateTimeFormatter.ofPattern("HH:mm:ss")
            ).format(DateTimeFormatter.ofPattern("hh:mm a"))
        } - ${
            LocalTime.parse(
                data.endTime,
                DateTimeFormatter.ofPattern("HH:mm:ss")
            ).format(DateTimeFormatter.ofPattern("hh:mm a"))
        }"
    }

    /**
     * Replaces the list and redraws every row.
     */
    fun swapData(data: MutableList<Slot>) {
        this.data = data
        notifyDataSetChanged()
    }

    class TimeSlotsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tick_icon = itemView.findViewById<ImageView>(R.id.tick_icon)
        val time_text = itemView.findViewById<TextView>(R.id.time_text)
        val time_slot_card = itemView.findViewById<CardView>(R.id.time_slot_card)

    }

}
