/*
 * Checks through ActivityManager whether any running process listing this app's package has
 * foreground importance.
 */
package com.app.chat.service

import android.app.ActivityManager
import android.content.Context

object ServicesUtils {

    /**
     * true when none of the app's processes is in the foreground
     */
    fun isAppIsInBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as background.
        val processes = activityManager.runningAppProcesses ?: return true
        for (process in processes) {
            // pkgList is searched because one process can list several packages.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                process.pkgList.contains(context.packageName)) {
                return false
            }
        }
        return true
    }
}
