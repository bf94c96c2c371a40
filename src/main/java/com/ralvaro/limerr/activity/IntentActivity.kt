/*
 * Static helpers that open the login or main screen from any Context; a null context fails at the
 * !! check before the Intent is built.
 */
package com.ralvaro.limerr.activity

import android.content.Context
import android.content.Intent

class IntentActivity {

    companion object{

        fun startLoginActivity(context: Context?) {
            val i = Intent(context!!, LoginActivity::class.java)
            context.startActivity(i)
        }

        fun startMainActivity(context: Context?) {
            val i = Intent(context!!, MainActivity::class.java)
            context.startActivity(i)
        }
    }
}
