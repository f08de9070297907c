/*
 * Callbacks for removing or editing a saved Address, given the Address itself.
 */
package com.app.anydeliver.Utilities.InterFaces;

import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.Address;

public interface ManageAdapterInterface {
    void removeAddress(Address address);

    void editAddress(Address address);
}
