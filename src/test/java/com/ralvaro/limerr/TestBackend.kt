package com.ralvaro.limerr

import android.app.AlertDialog
import android.os.Looper
import com.ralvaro.limerr.backend.BackendServer
import com.ralvaro.limerr.backend.StoreState
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The backend stand-in for the tests and the start: one server per class loader, pointed to by
 * limerr.api before ApiClient is first used; reset() brings back the seeded data.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("limerr.api", it.baseUrl) }
    }

    fun reset(): BackendServer {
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

    fun latestAlert(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    fun latestAlertMessage(): String? = latestAlert()?.let { shadowOf(it).message?.toString() }
}
