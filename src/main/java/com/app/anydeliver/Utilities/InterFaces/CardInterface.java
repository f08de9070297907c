/*
 * Callbacks for selecting or deleting a card, each identified by list position.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface CardInterface {
    void selectCard(int position);

    void deleteCard(int position);
}
