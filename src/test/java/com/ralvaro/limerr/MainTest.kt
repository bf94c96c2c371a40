/*
 * Robolectric tests of MainActivity's drawer and exit paths, starting from TestBackend's logged-in
 * Main. They cover the header texts, the privacy link, the fragment behind each drawer position,
 * the edge drag that opens the sliding root, the double back press to exit, and logout. Menu
 * animations run on the main looper, so each step idles it for a second before checking state. The
 * logout test ends by calling the API directly with the old token to show the server no longer
 * accepts it.
 */
package com.ralvaro.limerr

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ralvaro.limerr.activity.LoginActivity
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.fragment.CategoriesFragment
import com.ralvaro.limerr.fragment.CustomersFragment
import com.ralvaro.limerr.fragment.HomeFragment
import com.ralvaro.limerr.fragment.LanguageFragment
import com.ralvaro.limerr.fragment.OrdersFragment
import com.ralvaro.limerr.fragment.PrintFragment
import com.ralvaro.limerr.fragment.ProductsControlFragment
import com.ralvaro.limerr.fragment.ProductsFragment
import com.ralvaro.limerr.fragment.SalesFragment
import com.ralvaro.limerr.slidingrootnav.SlidingRootNavLayout
import com.ralvaro.limerr.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestBackend.reset()
        main = TestBackend.loggedInMain()
    }

    /**
     * The frame id is taken from com.ralvaro.limerrinsight.R, a different R class from the one the
     * other views use.
     */
    private fun shownFragment() = main.supportFragmentManager.findFragmentById(com.ralvaro.limerrinsight.R.id.frameLayout)

    @Test
    fun drawerShowsUserOpensClosesAndSwapsEveryScreen() {
        assertEquals("Sam Carter", main.findViewById<TextView>(R.id.tvNavDrawerUsername).text.toString())
        assertEquals("Version 1.0.5", main.findViewById<TextView>(R.id.tvNavDrawerAppVersion).text.toString())

        main.findViewById<View>(R.id.ivLayoutToolbarStart).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.slidingRootNav!!.isMenuOpened)
        main.findViewById<View>(R.id.tvNavDrawerPP).performClick()
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The privacy item opens a VIEW intent whose data is the privacy_policy_url string.
        assertEquals(main.getString(R.string.privacy_policy_url), browser.dataString)

        // Drawer positions 0 to 9 in order; positions 5 and 6 both show PrintFragment.
        val screens = listOf(
            HomeFragment::class, SalesFragment::class, CustomersFragment::class, OrdersFragment::class, ProductsFragment::class,
            PrintFragment::class, PrintFragment::class, ProductsControlFragment::class, CategoriesFragment::class, LanguageFragment::class,
        )
        // Each pass opens the menu from the home button, picks the position, and checks that the
        // fragment was swapped in and the menu closed again.
        screens.forEachIndexed { position, screen ->
            main.onHomeButtonClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            TestBackend.openScreen(main, position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(screen.java, shownFragment()!!.javaClass)
            assertFalse(main.slidingRootNav!!.isMenuOpened)
        }
    }

    @Test
    fun draggingFromTheEdgeOpensTheMenuWithTheRootMovedDownAndRaised() {
        val layout = main.slidingRootNav as SlidingRootNavLayout
        // Child 1 is the root view that slides; its translation and elevation show how far the
        // menu opened.
        val root = layout.getChildAt(1)
        var time = SystemClock.uptimeMillis()
        // Every event gets an event time one millisecond later than the last, starting at the
        // current uptime, all at y 400.
        fun touch(action: Int, x: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(time, time++, action, x, 400f, 0))
        // The drag starts 2 px from the left edge and moves in 20 px steps out to 600 px before
        // lifting.
        touch(MotionEvent.ACTION_DOWN, 2f)
        for (x in 20..600 step 20) touch(MotionEvent.ACTION_MOVE, x.toFloat())
        touch(MotionEvent.ACTION_UP, 600f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val density = main.resources.displayMetrics.density
        assertTrue(layout.isMenuOpened)
        // When open the root sits 50 dp lower and 8 dp higher in elevation; at density 2 that is
        // 100 px and 16 px.
        assertEquals(50 * density, root.translationY, 0.01f)
        assertEquals(8 * density, root.elevation, 0.01f)
        main.onHomeButtonClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, root.translationY, 0.01f)
        // Closing through the home button returns the root to no vertical offset and a left edge
        // of 0.
        assertEquals(0, root.left)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        // The first press only warns with a toast and keeps the activity open.
        main.onBackPressed()
        assertEquals(main.getString(R.string.click_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // After three seconds the first press no longer counts, so the next press only warns
        // again; the press after it, within two seconds, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun logoutAsksClearsTheLoginAndEndsTheToken() {
        val preferences = PreferenceManager(main)
        val token = preferences.getUserToken()!!
        // Position 10 asks to log out in an alert; confirming it clears the saved login and opens
        // LoginActivity.
        TestBackend.openScreen(main, 10)
        TestBackend.latestAlert()!!.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        TestBackend.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(preferences.userLoginData)
        assertFalse(preferences.isUserLogin)

        // The dashboard answering status 0 to the saved token shows the server ended that token at
        // logout.
        val refused = ApiClient.getClient().dashboard(hashMapOf("Authorization" to "Bearer $token"), hashMapOf("filter_date" to "0")).blockingFirst()
        assertEquals(0, refused.body()!!.status)
    }
}
