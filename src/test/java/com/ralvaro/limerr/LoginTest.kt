/*
 * Robolectric tests of LoginActivity against TestBackend. They cover field validation, the
 * server's refusal, the offline alert, the password eye and remember-me toggles, and a successful
 * login. submit() fills both fields and taps the button. Server replies can arrive after the click
 * returns, so the tests poll with TestBackend.waitUntil before reading alerts, started activities
 * or saved preferences. A successful login is judged by what it leaves in PreferenceManager: user
 * data, token, login flag and the remember-me flag.
 */
package com.ralvaro.limerr

import android.content.Context
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.ralvaro.limerr.activity.LoginActivity
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        TestBackend.reset()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun submit(username: String, password: String) {
        login.findViewById<EditText>(R.id.etLoginUsername).setText(username)
        login.findViewById<EditText>(R.id.etLoginPassword).setText(password)
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
    }

    /**
     * Returns the resource id the view's image was created from, or its background's when
     * background is true.
     */
    private fun drawableOf(view: ImageView, background: Boolean = false) =
        shadowOf(if (background) view.background else view.drawable).createdFromResId

    @Test
    fun refusesEmptyFieldsWrongPasswordAndNoNetwork() {
        // An empty username is flagged on its own field.
        submit("", "secret123")
        assertEquals(login.getString(R.string.err_enter_username), login.findViewById<EditText>(R.id.etLoginUsername).error)
        // A password of a single space counts as missing; neither case reaches the server, so no
        // alert exists yet.
        submit("manager", " ")
        assertEquals(login.getString(R.string.err_enter_the_password), login.findViewById<EditText>(R.id.etLoginPassword).error)
        assertNull(TestBackend.latestAlert())

        // A wrong password shows the server's message in an alert and starts no activity.
        submit("manager", "wrong")
        TestBackend.waitUntil { TestBackend.latestAlert() != null }
        assertEquals("Invalid username or password", TestBackend.latestAlertMessage())
        assertNull(shadowOf(login).nextStartedActivity)

        val connectivity = login.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the no-connection alert is expected at once, without waiting on
        // the backend.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        submit("manager", "secret123")
        assertEquals(login.getString(R.string.no_internet_connection), TestBackend.latestAlertMessage())
    }

    @Test
    fun eyeIconAndRememberMeToggle() {
        val password = login.findViewById<EditText>(R.id.etLoginPassword)
        val eye = login.findViewById<ImageView>(R.id.ivLoginPassword)
        // The eye switches between the shared password transformation and plain text, swapping its
        // icon each time.
        assertEquals(PasswordTransformationMethod.getInstance(), password.transformationMethod)
        eye.performClick()
        assertNotEquals(PasswordTransformationMethod.getInstance(), password.transformationMethod)
        assertEquals(R.drawable.ic_visibility_on, drawableOf(eye))
        eye.performClick()
        assertEquals(PasswordTransformationMethod.getInstance(), password.transformationMethod)
        assertEquals(R.drawable.ic_visibility_off, drawableOf(eye))

        val remember = login.findViewById<ImageView>(R.id.ivLoginRememberPassowrd)
        // Remember-me starts on; tapping its row switches the background to the false image and
        // clears isRemember.
        assertEquals(R.drawable.img_remember_password_true, drawableOf(remember, background = true))
        login.findViewById<android.view.View>(R.id.llLoginRememberPassowrd).performClick()
        assertEquals(R.drawable.img_remember_password_false, drawableOf(remember, background = true))
        assertTrue(!login.isRemember)
    }

    @Test
    fun loginStoresUserAndTokenAndOpensMain() {
        // Two seconds of main-looper time, then polling, let the push token arrive before it is
        // compared with the value saved under FCM_TOKEN.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.waitUntil { login.push_token.isNotEmpty() }
        val preferences = PreferenceManager(login)
        assertEquals(preferences.getStringPreference(PreferenceManager.PREF_USER_LOGIN_DATA, PreferenceManager.FCM_TOKEN), login.push_token)

        submit("manager", "secret123")
        // Login starts MainActivity, finishes itself, toasts success and saves the user, its
        // token, the login flag and REMEMBER_ME.
        TestBackend.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
        assertEquals("Logged in successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("Sam Carter", preferences.userLoginData!!.name)
        assertTrue(preferences.isUserLogin)
        assertEquals(preferences.userLoginData!!.user_token, preferences.getUserToken())
        assertTrue(preferences.getBoolPreference(PreferenceManager.PREF_EXTRA, PreferenceManager.REMEMBER_ME))
    }
}
