package com.jaltato.customer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.stubserver.ApiStubServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as its host does: the stand-in API server on a free loopback port, the app's server
 * setting pointed at it, activities started from the manifest and the main looper run while the
 * app's background calls reach the server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer.start(0)
        SharedPreferenceWrapper.clearData()
        SharedPreferenceWrapper.saveSelectedServerIp(server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the launcher activity of the manifest, as a tap on the app's icon does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Runs the looper until [done] holds (the app's calls to the server run on other threads). */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Waits for [from] to start another activity, and starts it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return start(intent!!)
    }

    fun view(activity: Activity, id: String): View =
        activity.window.decorView.findViewById(activity.resources.getIdentifier(id, "id", activity.packageName))

    fun text(activity: Activity, id: String): String = (view(activity, id) as TextView).text.toString()

    /** The text of the app's latest message (its toasts carry their own view with a `text` field). */
    fun latestToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        val view = toast.view ?: return ShadowToast.getTextOfLatestToast()?.toString()
        val id = view.resources.getIdentifier("text", "id", view.context.packageName)
        return (view.findViewById<View>(id) as? TextView)?.text?.toString()
    }
}
