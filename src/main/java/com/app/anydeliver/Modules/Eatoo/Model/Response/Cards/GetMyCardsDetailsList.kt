/*
 * Gson-mapped description of one saved card, used as the element type of both card list wrappers.
 * It pairs read-only fields filled from the server with one mutable flag for local selection.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.Cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMyCardsDetailsList {

	/**
	 * The address fields are typed Any?, so any JSON value parses without error; Gson turns
	 * non-string values into maps, lists, doubles or booleans.
	 */
	@SerializedName("address_city")
	@Expose
	val addressCity: Any? = null

	@SerializedName("address_country")
	@Expose
	val addressCountry: Any? = null

	@SerializedName("address_line1")
	@Expose
	val addressLine1: Any? = null

	@SerializedName("address_line1_check")
	@Expose
	val addressLine1Check: Any? = null

	@SerializedName("address_line2")
	@Expose
	val addressLine2: Any? = null

	@SerializedName("address_state")
	@Expose
	val addressState: Any? = null

	@SerializedName("address_zip")
	@Expose
	val addressZip: Any? = null

	@SerializedName("address_zip_check")
	@Expose
	val addressZipCheck: Any? = null

	@SerializedName("brand")
	@Expose
	val brand: String? = null

	@SerializedName("country")
	@Expose
	val country: String? = null

	@SerializedName("customer")
	@Expose
	val customer: String? = null

	@SerializedName("cvc_check")
	@Expose
	val cvcCheck: String? = null

	@SerializedName("dynamic_last4")
	@Expose
	val dynamicLast4: Any? = null

	/**
	 * The expiry parts are nullable Ints, so they are null when the key is absent.
	 */
	@SerializedName("exp_month")
	@Expose
	val expMonth: Int? = null

	@SerializedName("exp_year")
	@Expose
	val expYear: Int? = null

	@SerializedName("fingerprint")
	@Expose
	val fingerprint: String? = null

	@SerializedName("funding")
	@Expose
	val funding: String? = null

	@SerializedName("id")
	@Expose
	val id: String? = null

	@SerializedName("last4")
	@Expose
	val last4: String? = null

	/**
	 * Backticks let the Kotlin keyword object serve as the property name.
	 */
	@SerializedName("object")
	@Expose
	val `object`: String? = null

	var isCardSelected = false

}
