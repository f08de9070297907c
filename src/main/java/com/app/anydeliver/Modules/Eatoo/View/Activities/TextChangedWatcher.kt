/*
 * Adapts TextWatcher to a single callback, passing the full current text on every change; the
 * before and after callbacks do nothing.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher internal constructor(private val textChanged: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence gives the string "null" here, because Kotlin's toString on a null
        // receiver returns that text.
        textChanged(s.toString())
    }
}
