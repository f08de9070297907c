/*
 * An edit text that hands its whole current text to an optional OnOtpCompletionListener after
 * every change, whether or not the code is complete. Both shorter constructors chain to the
 * three-argument one, so the text watcher is installed however the view is created, and the
 * listener can be set or replaced at any time afterwards.
 */
package com.app.anydeliver.Utilities.OTPListener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field the OTP is typed in: tells its OnOtpCompletionListener the code as it is entered
 */
public class OtpView extends AppCompatEditText {
    /**
     * Null until setOtpCompletionListener is called; edits made before then are not reported.
     */
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        // Falls back to the platform edit-text style so the view looks like a normal EditText when
        // no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 1, 2, 3 reports "1", "12", then "123"; deleting a digit reports
                // the shorter text too.
                if (onOtpCompletionListener != null) {
                    onOtpCompletionListener.onOtpCompleted(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener onOtpCompletionListener) {
        this.onOtpCompletionListener = onOtpCompletionListener;
    }
}
