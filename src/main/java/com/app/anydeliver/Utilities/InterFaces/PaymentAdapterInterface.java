/*
 * Callbacks for selecting a wallet by key and position, and for cardList.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface PaymentAdapterInterface {
    void walletSelection(int key, int position);

    void cardList();
}
