package com.jaltato.customer.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

object AppSharedMethods {

    /**
     * Shows the activity full screen, without the status bar.
     */
    @Suppress("DEPRECATION")
    fun hideStatusBar(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
