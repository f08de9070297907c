/*
 * Holds one customization group of a dish as Gson reads it from the dish-list reply, with its
 * selectable entries nested in customizableDishItems; absent keys keep the empty defaults.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DishCustomization {

    @SerializedName("customizableId")
    @Expose
    var customizableId: String? = ""

    @SerializedName("customizableName")
    @Expose
    var customizableName: String? = ""


    /**
     * Read as text, so callers must parse it before any arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    var quantity: String? = ""

    @SerializedName("customizableType")
    @Expose
    var customizableType: String? = ""

    @SerializedName("customizableDishItems")
    @Expose
    var customizableDishItems: List<CustomizableDishItem> = ArrayList()

}
