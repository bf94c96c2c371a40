/*
 * Thin wrappers over android.util.Log. printStackTrace writes the throwable's trace to standard
 * error.
 */
package com.ralvaro.limerr.utils

import android.util.Log

object LogHelper {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun printStackTrace(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
