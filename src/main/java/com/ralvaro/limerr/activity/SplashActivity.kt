/*
 * Splash screen that waits 2000 ms and deletes saved login data unless remember-me was set. It
 * then opens the main screen for a logged-in user, or the login screen otherwise, and finishes
 * itself.
 */
package com.ralvaro.limerr.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ralvaro.limerr.R
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.utils.PreferenceManager

class SplashActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarColor(R.color.colorWhite)
        setContentView(R.layout.activity_splash)
        initUI()
    }

    override fun initUI() {
        Handler(Looper.getMainLooper()).postDelayed({

            if (!preferenceManager.getBoolPreference(PreferenceManager.PREF_EXTRA, PreferenceManager.REMEMBER_ME)) {
                // The data is cleared before the isUserLogin check, so a user who did not pick
                // remember-me ends up on the login screen.
                preferenceManager.clearPreferences(PreferenceManager.PREF_USER_LOGIN_DATA)
            }
            if (preferenceManager.isUserLogin) {
                IntentActivity.startMainActivity(mContext)
            } else {
                IntentActivity.startLoginActivity(mContext)
            }
            finish()

        }, 2000)
    }

    override fun onClick(v: View?) {}
}
