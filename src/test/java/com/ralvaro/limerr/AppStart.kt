/*
 * Drives the app end to end in one Robolectric test. launch builds activities from the intents
 * they start and runs them through setup. TestBackend's helpers wait for work and open screens.
 * save idles the main looper, lays the view tree out at 720 by 1280 px, and writes numbered PNGs.
 * Each step relies on the previous screen's state: the login opens the MainActivity that the
 * drawer loop and the language loop then reuse or replace.
 */
package com.ralvaro.limerr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.activity.OrderDetailActivity
import com.ralvaro.limerr.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale

/**
 * The app's start under Robolectric, against the backend stand-in: launches the launcher activity
 * of the manifest, lets the splash pass, logs in as the seeded manager, opens every screen of the
 * drawer, an order's detail and a cash-in receipt, then switches to Arabic and French, saving a
 * PNG of each screen it reaches (and the receipt page as HTML, which Robolectric's WebView does not
 * draw) under target/screens/.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * Resolved against the basedir system property when it is set, otherwise the working
     * directory. The folder is created before the first save.
     */
    private val dir = File(System.getProperty("basedir", "."), "target/screens").apply { mkdirs() }
    /**
     * Numbers the files so they sort in capture order: the seventh save is written as 07-name.png.
     */
    private var shot = 0

    @Test
    fun start() {
        // Resets the backend before launching, so the login below uses its fresh store's manager
        // account.
        val backend = TestBackend.reset()
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        save(splash, "splash")
        // Runs the main looper tasks due in the next two seconds, so the splash gets to start its
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Robolectric only records started intents, so each next screen is built by launch.
        val login = launch(shadowOf(splash).nextStartedActivity)
        save(login, "login")

        login.findViewById<EditText>(R.id.etLoginUsername).setText(backend.store.manager.username)
        login.findViewById<EditText>(R.id.etLoginPassword).setText(backend.store.manager.password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The login answer comes back asynchronously, so the test waits until an activity start
        // has been recorded.
        TestBackend.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        var main = launch(shadowOf(login).nextStartedActivity) as MainActivity
        TestBackend.settle(main)
        save(main, "home")
        main.onHomeButtonClick()
        save(main, "drawer")

        // Drawer positions 1 to 9. Each screen is saved under the simple class name of its newest
        // fragment, and positions 3 and 5 get extra steps.
        for (position in 1..9) {
            TestBackend.openScreen(main, position)
            save(main, main.supportFragmentManager.fragments.last().javaClass.simpleName)
            when (position) {
                3 -> orderDetail(main)
                5 -> receipt(main)
            }
        }

        for (language in listOf(1, 2)) {
            TestBackend.openScreen(main, 9)
            // The row must be laid out for findViewHolderForAdapterPosition to return it, hence
            // the not-null assertion.
            main.findViewById<RecyclerView>(R.id.rvFragLanguage).findViewHolderForAdapterPosition(language)!!.itemView.performClick()
            main.findViewById<View>(R.id.btnFragLanguageSubmit).performClick()
            // Submitting the language starts a new MainActivity, which the rest of the loop uses
            // in place of the old one.
            main = launch(shadowOf(main).nextStartedActivity) as MainActivity
            TestBackend.settle(main)
            // The file names carry the language code that was just stored, read back from
            // preferences.
            val code = PreferenceManager(main).languageCode
            save(main, "home-$code")
            main.onHomeButtonClick()
            save(main, "drawer-$code")
        }
    }

    /** Opens the newest pending order from the Orders screen. */
    private fun orderDetail(main: MainActivity) {
        // The Orders fragment tagged f0 holds the list. The test waits below until its adapter has
        // rows.
        val list = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll)
        TestBackend.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llItemFragOrdersAll).performClick()
        // Keeps the controller so the detail activity can be taken down at the end.
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val detail = controller.get()
        TestBackend.settle(detail)
        save(detail, "order-detail")
        detail.findViewById<View>(R.id.btnOrderDetailCancel).performClick()
        // The cancel button opens a dialog whose reason list loads later, so the test waits for
        // rows before saving.
        val reasons = ShadowDialog.getLatestDialog()
        TestBackend.waitUntil { (reasons.findViewById<RecyclerView>(R.id.rvDialogOrderDetailCancelOrderReason).adapter?.itemCount ?: 0) > 0 }
        // The dialog is a separate window, so its own decor view is drawn instead of the
        // activity's.
        save(reasons.window!!.decorView, "cancel-reasons")
        reasons.dismiss()
        // Back leaves the detail, which stops its ringing.
        detail.onBackPressed()
        // Brings the detail activity down through pause, stop and destroy, so it does not run on
        // into the later screens.
        controller.pause().stop().destroy()
    }

    /** Picks the first terminal on the cash-in screen and asks for its receipt. */
    private fun receipt(main: MainActivity) {
        main.findViewById<View>(R.id.tvFragSelectTerminal).performClick()
        // Idles the looper so the terminal popup is actually shown before its list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val terminals = TestBackend.popupList()
        // Clicks the first row of the popup list, which selects the first terminal.
        terminals.performItemClick(terminals.getChildAt(0), 0, 0)
        main.findViewById<View>(R.id.btnFragSubmit).performClick()
        TestBackend.settle(main)
        save(main, "receipt")
        // Saves the last HTML given to loadDataWithBaseURL, since the PNG shows no page content.
        File(dir, "receipt.html").writeText(shadowOf(main.findViewById<WebView>(R.id.wvFragPrint)).lastLoadDataWithBaseURL.data)
    }

    private fun launch(intent: Intent): Activity {
        // Resolves the activity class named by the intent's component. An intent without a
        // component fails here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 720 by 1280 px equals 360 by 640 dp at xhdpi density 2, matching the @Config qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Locale.ROOT keeps the digits ASCII, so shot 3 named login becomes 03-login.png.
        val out = File(dir, String.format(Locale.ROOT, "%02d-%s.png", ++shot, name))
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $out")
    }
}
