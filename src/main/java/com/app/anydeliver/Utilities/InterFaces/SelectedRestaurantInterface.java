/*
 * Callback that passes the selected restaurant's text to its implementer.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface SelectedRestaurantInterface {
    void selectedRestaurant(String text);
}
