/*
 * Shows one row per delivery day, each holding a nested list of that day's time slots. For each
 * day row, onBindViewHolder builds a fresh TimeSlotsAdapter and hands it the slot list, the day's
 * date and the row position. It also passes on the TimeSlotInterface set through onClick. For the
 * "Today" row, each slot is first copied with isElapsed set from a comparison of its start time
 * against the current clock time, so the child list can disable past slots. changeData swaps the
 * whole day list and redraws every row.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.Slot
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.TimeSlot
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.InterFaces.TimeSlotInterface
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Each TimeSlot element supplies the day label, the date string and the slots list used during
 * binding.
 */
class SlotsAdapter(val context: Context, timeSlots: MutableList<TimeSlot>) :
    RecyclerView.Adapter<SlotsAdapter.SlotsViewHolder>() {

    /**
     * Replaced wholesale by changeData; the list passed to the constructor is used as is, not
     * copied.
     */
    private var data: MutableList<TimeSlot> = timeSlots

    /**
     * This is lateinit and is read on every bind, so onClick must be called before the first row
     * binds or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var timeSlotInterface: TimeSlotInterface
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotsViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.slots_item, parent, false)
        return SlotsViewHolder(view)


    }


    /**
     * Stores the listener that every nested TimeSlotsAdapter created afterwards reports slot taps
     * to.
     */
    fun onClick(timeSlotInterface: TimeSlotInterface) {
        this.timeSlotInterface = timeSlotInterface
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SlotsViewHolder, position: Int) {
        val data = data[position]

        holder.slot_day.text = data.day
        // Only the day labelled exactly "Today" gets elapsed checks; every other day passes its
        // slots through untouched, keeping their existing isElapsed values.
        if (data.day == "Today") {
            var timeSlots = mutableListOf<Slot>()


            data.slots.forEach {
                // Converts the server's 24-hour "HH:mm:ss" into a 12-hour English string, e.g.
                // "14:30:00" becomes "02:30 PM".
                var start = LocalTime.parse(
                    it.startTime,
                    DateTimeFormatter.ofPattern("HH:mm:ss")
                )
                    .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
                var end = LocalTime.parse(
                    it.endTime,
                    DateTimeFormatter.ofPattern("HH:mm:ss")
                )
                    .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))

                val formatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a")
                val current = LocalDateTime.now().format(formatter).toString()

                val format_start = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                // Parsing only a time gives a Date on the epoch day, so this holds the slot's time
                // of day.
                val service_start = format_start.parse(start)

                //get system hour //
                val mydate = Calendar.getInstance().time
                val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                val systemdate = sdf.format(mydate)


                // system time //
                val sdf_calender_start = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                // Formatting the current time and parsing it back also places it on the epoch day,
                // so the comparison below looks only at time of day. For example, slot start 09:30
                // AM against clock 14:15:20 counts as elapsed.
                val calender_start = sdf_calender_start.parse(systemdate)

                var selected = false
                if (start.substring(0, 2)
                        .toInt() > end.substring(0, 2)
                        .toInt()
                ) {

                    var currentDate = Calendar.getInstance().time

                    currentDate.time = currentDate.time + 24 * 60 * 60 * 1000

                }

                if (service_start.time < calender_start.time) {  // slot starts before the current time of day //
                    selected = true
                }


                var startTimeFormatted =
                    LocalTime.parse(
                        current,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a")
                    )


                // copy keeps every other field of the slot and only replaces isElapsed with the
                // computed flag.
                timeSlots.add(
                    it.copy(
                        id = it.id,
                        endTime = it.endTime,
                        startTime = it.startTime,
                        isElapsed = selected
                    )
                )


            }


            // A new child adapter is built on each bind; the row position goes along so the
            // listener can tell which day a tapped slot belongs to.
            var adapter =
                TimeSlotsAdapter(context, timeSlots, timeSlotInterface, data.date, position)
            holder.time_slots_recycler.adapter = adapter

            Log.e(
                "list", LocalDateTime.now().format(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a")
                )
            )
        } else {
            var adapter =
                TimeSlotsAdapter(context, data.slots, timeSlotInterface, data.date, position)
            holder.time_slots_recycler.adapter = adapter

        }


    }


    /**
     * Replaces the list reference and redraws all rows, which also rebuilds every nested slot
     * adapter.
     */
    fun changeData(data: MutableList<TimeSlot>) {
        this.data = data
        notifyDataSetChanged()
    }

    class SlotsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val slot_day: TextView = itemView.findViewById(R.id.slot_day)
        val time_slots_recycler: RecyclerView =
            itemView.findViewById(R.id.time_slots_recycler)

    }
}
