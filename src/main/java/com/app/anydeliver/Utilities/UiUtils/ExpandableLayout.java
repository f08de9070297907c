package com.app.anydeliver.Utilities.UiUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that shows (expanded) or hides (collapsed) its content; set android:visibility="gone" to start collapsed
 */
public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void toggleExpansion() {
        setVisibility(isExpanded() ? GONE : VISIBLE);
    }
}
