/*
 * Gson-mapped record whose balance, updateAt and userType fields are all nullable strings, left
 * null when a key is absent.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response

import com.google.gson.annotations.SerializedName

data class Balance(
	@SerializedName("balance")	var balance: String? = null,
	@SerializedName("updateAt")	var updateAt: String? = null,
	@SerializedName("userType")	var userType: String? = null
)
