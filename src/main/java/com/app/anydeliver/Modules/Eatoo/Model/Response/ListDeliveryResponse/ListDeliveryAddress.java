package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDeliveryResponse;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Address;

/**
 * An address the outlet delivers to (listDeliveryAddress): the same fields as the cart's address
 */
public class ListDeliveryAddress extends Address {
}
