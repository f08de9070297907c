/*
 * One date with its day label and the mutable list of Slot windows offered on it.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse

import com.google.gson.annotations.SerializedName

data class TimeSlot(
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("day")
    var day: String? = "",
    @SerializedName("slots")
    var slots: MutableList<Slot> = ArrayList()
)
