/*
 * Gson-mapped wallet reply bundling a Balance, an error flag and a list of TrasactionResponse
 * entries; balance and transaction stay null when absent.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletResponse(
	@SerializedName("balance") val mBalance: Balance? = null,
	@SerializedName("error") var error: Boolean = false,
	@SerializedName("transaction") val transaction: ArrayList<TrasactionResponse>? = null
)
