/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.app.anydeliver.Modules.Eatoo.Model.CartCounts;

public class CartItemCounts {
}
