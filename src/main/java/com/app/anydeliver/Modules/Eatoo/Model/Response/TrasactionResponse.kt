/*
 * Transaction entry whose six string fields are mapped by their property names.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response

data class TrasactionResponse(
	val amount: String,
	val createdAt: String,
	val date: String,
	val description: String,
	val status: String,
	val type: String
)
