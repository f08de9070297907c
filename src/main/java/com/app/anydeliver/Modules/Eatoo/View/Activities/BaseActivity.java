/*
 * Sets up the shared window and theme for the activities built on it, and binds their annotated
 * views. On create it sets a light status bar, turns night mode off and locks portrait
 * orientation. It also wraps the base context with one of two inflation wrappers, chosen by
 * platform level.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    protected void getDmeo(){
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar icons on a light status bar
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // setDefaultNightMode is process-wide, so every activity of the app stays in day mode, not
        // only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The chosen wrapper intercepts inflation of every view this activity creates; the split
        // is at API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.attachBaseContext(
                    ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(
                    CalligraphyContextWrapper.wrap(newBase));
        }    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding happens in onStart, not onCreate, so BindView fields of a subclass are still
        // null during its onCreate and become usable only after super.onStart().
        ButterKnife.bind(this);
    }

}
