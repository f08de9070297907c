/*
 * Gson-mapped reply listing saved cards under cardList, with the same error, errorMessage and
 * statusCode fields as AddNewCardList.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.Cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetMyCardsList{
	@SerializedName("cardList")
	@Expose
	var myCardsDetailList: ArrayList<GetMyCardsDetailsList>? = null

	/**
	 * Unlike in AddNewCardList, error here is a non-null Boolean defaulting to false.
	 */
	@SerializedName("error")
	@Expose
	var error: Boolean = false

	@SerializedName("errorMessage")
	@Expose
	var errorMessage: String? = ""

	@SerializedName("statusCode")
	@Expose
	var statusCode: Int? = -1
}
