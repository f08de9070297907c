/*
 * Callback that passes an address id, as a string, to its implementer.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface DeliverAddressAdapterInterface {
    void setAddressId(String addressId);
}
