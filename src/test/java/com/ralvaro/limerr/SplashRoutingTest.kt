/*
 * Checks where SplashActivity sends the user after its delay, depending on the saved login and the
 * remember-me flag. Each test writes the preferences first, then starts the splash, and reads the
 * activity it started after two seconds of main-looper time.
 */
package com.ralvaro.limerr

import android.os.Looper
import com.ralvaro.limerr.activity.LoginActivity
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.activity.SplashActivity
import com.ralvaro.limerr.model.userdata.UserData
import com.ralvaro.limerr.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())

    /**
     * Nothing may start during setup. Advancing the looper by 2 s must be enough for the splash
     * delay. nextStartedActivity is null, and so throws here, if nothing started by then.
     */
    private fun nextAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    /**
     * The login is saved as data, token and REMEMBER_ME flag, so the splash sees a stored session
     * in every test that calls this.
     */
    private fun storeLogin(rememberMe: Boolean) {
        preferences.setUserLoginData(UserData("token", "1", "Sam", "$", ""))
        preferences.setUserToken("token")
        preferences.setBoolPreference(PreferenceManager.PREF_EXTRA, PreferenceManager.REMEMBER_ME, rememberMe)
    }

    @Test
    fun freshInstallOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextAfterSplash())
    }

    @Test
    fun rememberedLoginOpensMain() {
        storeLogin(rememberMe = true)
        assertEquals(MainActivity::class.java.name, nextAfterSplash())
    }

    @Test
    fun loginWithoutRememberMeIsClearedAndOpensLogin() {
        // Without remember-me, the saved login must be wiped as well as routed to Login.
        storeLogin(rememberMe = false)
        assertEquals(LoginActivity::class.java.name, nextAfterSplash())
        assertNull(preferences.userLoginData)
    }
}
