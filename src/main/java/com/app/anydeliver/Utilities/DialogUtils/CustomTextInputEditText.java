/*
 * Subclasses the Material TextInputEditText without adding behaviour; each constructor passes its
 * arguments straight to the matching superclass constructor, so the view can be built in code or
 * inflated from XML.
 */
package com.app.anydeliver.Utilities.DialogUtils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CustomTextInputEditText extends TextInputEditText {

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
