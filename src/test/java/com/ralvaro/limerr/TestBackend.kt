package com.ralvaro.limerr

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.ralvaro.limerr.activity.LoginActivity
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.backend.BackendServer
import com.ralvaro.limerr.backend.StoreState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The backend stand-in for the tests and the start: one server per class loader, pointed to by
 * limerr.api before ApiClient is first used; reset() brings back the seeded data. Also the helpers
 * that drive the app's screens as a user would.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("limerr.api", it.baseUrl) }
    }

    fun reset(): BackendServer {
        // Robolectric's media player plays any source it is told the length of (the ringtone).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        server.store = StoreState.seeded()
        return server
    }

    /** Runs the main looper until the condition holds (answers come from the io thread). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in 10 s")
    }

    /** Logs in as the seeded manager through the login screen and opens Main with Home loaded. */
    fun loggedInMain(): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etLoginUsername).setText(server.store.manager.username)
        login.findViewById<EditText>(R.id.etLoginPassword).setText(server.store.manager.password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        settle(main)
        return main
    }

    /** Taps the drawer item at that position and waits for the screen's first answer. */
    fun openScreen(main: MainActivity, position: Int) {
        val drawer = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNavigationDrawer)
        drawer.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        drawer.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(main)
    }

    /** Waits until the request the screen made has been answered (its progress overlay is gone). */
    fun settle(activity: android.app.Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { activity.findViewById<View>(R.id.flProgressBar)?.visibility != View.VISIBLE }
    }

    /** The root views of every window shown, popups included. */
    fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        return (views as List<*>).filterIsInstance<View>()
    }

    /** The list of the popup shown last (a ListPopupWindow's rows). */
    fun popupList(): android.widget.ListView = windowViews().mapNotNull { findList(it) }.last()

    private fun findList(view: View): android.widget.ListView? {
        if (view is android.widget.ListView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    fun latestAlert(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    fun latestAlertMessage(): String? = latestAlert()?.let { shadowOf(it).message?.toString() }
}
