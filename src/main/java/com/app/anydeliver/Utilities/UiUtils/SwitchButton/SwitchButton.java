/*
 * A SwitchCompat whose listener setter takes a nested listener type, whose callback gets the
 * SwitchButton itself rather than a plain CompoundButton.
 */
package com.app.anydeliver.Utilities.UiUtils.SwitchButton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * SwitchButton
 * <p>An on/off switch that tells its listener when it is turned</p>
 */
public class SwitchButton extends SwitchCompat {

    /**
     * Only the two-argument constructor exists, so the switch can be inflated from XML but not
     * built with just a Context.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call wraps the given listener in a new platform listener, replacing any set before,
     * since SwitchCompat keeps only one.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener onCheckedChangeListener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs whenever the checked state changes, whether from a user tap or a setChecked
                // call.
                onCheckedChangeListener.onCheckedChanged(SwitchButton.this, isChecked);
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
