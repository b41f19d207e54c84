/*
 * Registers the Application object as a static singleton at startup, then sets the app language
 * through Lingver, starts Firebase and tags Crashlytics reports with the saved customer id (0 when
 * none is stored) and an is_production flag of "false". The lazy prefs store reads instance, so it
 * works only after onCreate has run.
 */
package com.jaltato.customer.utils

import android.app.Activity
import android.app.Application
import com.fenlato.ksprefs.KsPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yariksoffice.lingver.Lingver
import java.lang.ref.WeakReference

class JaltaToApp : Application() {

    var currentActivity: WeakReference<Activity?>? = null

    override fun onCreate() {
        super.onCreate()
        // Must come first, because Lingver.init and prefs both read instance.
        instance = this

        // set default language to arabic.
        Lingver.init(instance, AppLanguages.ARABIC.value)
        // init firebase
        FirebaseApp.initializeApp(this)
        // enable crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // add customer id
        FirebaseCrashlytics.getInstance()
            .setCustomKey("customer_id", SharedPreferenceWrapper.getLoginResponse().customer?.id ?: 0L)
        // add build type
        FirebaseCrashlytics.getInstance()
            .setCustomKey("is_production", "false")
    }

    companion object {
        lateinit var instance: JaltaToApp

        // App-wide preferences store, created on first use
        val prefs: KsPrefs by lazy { KsPrefs(instance.applicationContext) }
    }
    
}
