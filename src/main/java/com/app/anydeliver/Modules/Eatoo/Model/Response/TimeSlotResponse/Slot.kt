/*
 * One time window from the time-slot reply. The selected and isElapsed fields lack
 * @SerializedName, so Gson matches them by their own names.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse

import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("endTime")
    var endTime: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("startTime")
    var startTime: String? = "",
    var selected:Boolean? = false,
    var isElapsed:Boolean =false
)
