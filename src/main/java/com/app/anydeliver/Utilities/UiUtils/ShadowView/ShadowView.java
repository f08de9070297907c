/*
 * A FrameLayout subclass that adds nothing; its two constructors pass straight through, so it can
 * be created in code or inflated from XML.
 */
package com.app.anydeliver.Utilities.UiUtils.ShadowView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {
    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
