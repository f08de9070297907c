package com.app.foodapp.mvvm.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonPaymentModel {

    @SerializedName("error")
    @Expose
    var error: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = null

}
