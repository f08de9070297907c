/*
 * Position-based click callback; LanguageChangeUtils sets one on its language list.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface onClickListener {
    void onClicked(int pos);
}
