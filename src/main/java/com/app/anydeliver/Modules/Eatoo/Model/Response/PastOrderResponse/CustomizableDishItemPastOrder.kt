/*
 * Empty Kotlin class whose only trait is implementing Serializable.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse

import java.io.Serializable

class CustomizableDishItemPastOrder : Serializable
