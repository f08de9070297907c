/*
 * Holds one customization group of a past order as Gson reads it. Fields default to null. Being
 * Serializable, it passes through Java serialization only if every nested
 * CustomizableDishItemPastOrder is serializable too.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DishCustomization : Serializable {

    @SerializedName("customizableId")
    @Expose
    var customizableId: String? = null

    @SerializedName("customizableName")
    @Expose
    var customizableName: String? = null

    @SerializedName("customizableType")
    @Expose
    var customizableType: String? = null

    @SerializedName("customizableDishItems")
    @Expose
    var customizableDishItems: List<CustomizableDishItemPastOrder> = ArrayList()

}
