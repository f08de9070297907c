/*
 * Gson-mapped reply to a card request: the card list comes under the key serviceDetails, alongside
 * an error flag, a message and a status code.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.Cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class AddNewCardList {
	/**
	 * This reads serviceDetails, not cardList as GetMyCardsList does, so neither wrapper fills its
	 * list from the other's payload.
	 */
	@SerializedName("serviceDetails")
	@Expose
	var myCardsDetailList: ArrayList<GetMyCardsDetailsList>? = null

	@SerializedName("error")
	@Expose
	var error: Boolean? = false

	@SerializedName("errorMessage")
	@Expose
	var errorMessage: String? = ""

	@SerializedName("statusCode")
	@Expose
	var statusCode: Int? = -1
}
