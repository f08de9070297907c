/*
 * Callback that reports a selected category name and its position.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface OnMenuItemSelected {
    void onItemSelected(String category, int position);
}
