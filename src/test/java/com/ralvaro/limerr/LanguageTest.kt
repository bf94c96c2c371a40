/*
 * Robolectric tests of the language screen at drawer position 9. They choose a row, submit, and
 * check that MainActivity finishes and restarts in the chosen language. choose() builds the
 * restarted activity from the intent the old one started, so every later assertion looks at the
 * new instance. The second test also builds a SplashActivity to show that the choice is still
 * applied at the next launch.
 */
package com.ralvaro.limerr

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.activity.SplashActivity
import com.ralvaro.limerr.slidingrootnav.SlideGravity
import com.ralvaro.limerr.slidingrootnav.SlidingRootNavLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestBackend.reset()
        main = TestBackend.loggedInMain()
        TestBackend.openScreen(main, 9)
    }

    private fun languageRow(position: Int) =
        main.findViewById<RecyclerView>(R.id.rvFragLanguage).findViewHolderForAdapterPosition(position)!!.itemView as RadioButton

    /** Picks the language at that position, submits and opens the Main it restarts. */
    private fun choose(position: Int): MainActivity {
        languageRow(position).performClick()
        main.findViewById<View>(R.id.btnFragLanguageSubmit).performClick()
        assertTrue(main.isFinishing)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestBackend.settle(restarted)
        return restarted
    }

    @Test
    fun choosingArabicRestartsMainInArabicWithTheDrawerOnTheRight() {
        // Position 0 starts checked, and checking row 1 must uncheck it, so the rows act as one
        // group.
        assertTrue(languageRow(0).isChecked)
        languageRow(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(languageRow(1).isChecked)
        assertTrue(!languageRow(0).isChecked)

        val arabic = choose(1)
        assertEquals("الرئيسية", arabic.findViewById<TextView>(R.id.tvLayoutToolbar).text.toString())
        // Arabic also puts the drawer on the right and makes the window right-to-left, besides
        // translating the toolbar title.
        assertEquals(SlideGravity.RIGHT, (arabic.slidingRootNav as SlidingRootNavLayout).gravity)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
    }

    @Test
    fun theChosenLanguageIsAppliedAtTheNextStart() {
        choose(2)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The new splash must resolve R.string.home in the language at position 2, whose home text
        // is Accueil.
        assertEquals("Accueil", splash.getString(R.string.home))
    }
}
