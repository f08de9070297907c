/*
 * Top of the time-slot reply. It pairs an error flag and errorMessage with the timeSlots list,
 * which is null when the JSON holds null.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse

import com.google.gson.annotations.SerializedName

data class TimeSlotResponseModel(
    @SerializedName("error")
    var error:Boolean? =false,
    @SerializedName("errorMessage")
    var errorMessage: String? = "",
    @SerializedName("timeSlots")
    var timeSlots: List<TimeSlot>? = ArrayList()
)
