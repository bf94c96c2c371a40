package com.ralvaro.limerr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvaro.limerr.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start under Robolectric, against the backend stand-in: launches the launcher activity
 * of the manifest, lets the splash pass, logs in as the seeded manager and opens every screen of
 * the drawer, saving a PNG of each screen it reaches under target/screens/.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val backend = TestBackend.reset()
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        save(splash, "1-splash")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val login = launch(shadowOf(splash).nextStartedActivity)
        save(login, "2-login")

        login.findViewById<EditText>(R.id.etLoginUsername).setText(backend.store.manager.username)
        login.findViewById<EditText>(R.id.etLoginPassword).setText(backend.store.manager.password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        TestBackend.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = launch(shadowOf(login).nextStartedActivity) as MainActivity
        settle(main)
        save(main, "3-home")
        main.onHomeButtonClick()
        save(main, "4-drawer")

        val drawer = main.findViewById<RecyclerView>(R.id.rvNavigationDrawer)
        for (position in 1 until drawer.adapter!!.itemCount - 1) {
            drawer.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            settle(main)
            save(main, "${position + 4}-" + main.supportFragmentManager.fragments.last().javaClass.simpleName)
        }
    }

    private fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits until the screen's request has been answered. */
    private fun settle(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        TestBackend.waitUntil {
            val root = activity.window.decorView
            root.findViewsWithProgress().none { it.visibility == View.VISIBLE }
        }
    }

    private fun View.findViewsWithProgress(): List<View> {
        val found = ArrayList<View>()
        fun walk(view: View) {
            if (view.id == R.id.flProgressBar && view is FrameLayout) found.add(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(this)
        return found
    }

    private fun save(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("basedir", "."), "target/screens").apply { mkdirs() }
        val out = File(dir, "$name.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $out")
    }
}
