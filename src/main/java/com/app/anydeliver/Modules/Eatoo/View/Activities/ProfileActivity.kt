/*
 * Shows the profile screen with a white status bar. On API 23 and above it also sets the system
 * bar theme. It can open the dashboard on top of itself.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.app.anydeliver.R
import com.app.anydeliver.Utilities.BaseUtils.Utils

class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        Utils.setStatusBarColorWhite(this)
        // setSystemBarTheme is called only on Marshmallow and above; older devices keep just the
        // white status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utils.setSystemBarTheme(this, false)
        }

    }

    /**
     * Starts the dashboard without finishing this activity, so Back returns to the profile.
     */
    fun moveToDashBoardActivity() {
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
    }
}
