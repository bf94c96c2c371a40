/*
 * Shows simple AlertDialogs with an OK button or a custom pair of buttons. The overloads without a
 * callback only dismiss on OK. The others call AlertMessageCallback.onPositiveButtonClick when the
 * positive button is pressed.
 */
package com.ralvaro.limerr.utils

import android.app.AlertDialog
import android.content.Context
import com.ralvaro.limerr.R

object AlertMessage {

    fun showMessage(mContext: Context, message: Int) {
        // Resolves the string resource, then shows it like the plain text version.
        showMessage(mContext, mContext.getString(message))
    }

    fun showMessage(mContext: Context, message: String) {
        AlertDialog.Builder(mContext)
            .setMessage(message)
            .setPositiveButton(mContext.getString(R.string.ok), null)
            .show()
    }

    /**
     * When isCancelable is false, back and outside taps do not close the dialog, so OK is the only
     * way out.
     */
    fun showMessage(mContext: Context, message: String, callback: AlertMessageCallback, isCancelable: Boolean) {
        AlertDialog.Builder(mContext)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(mContext.getString(R.string.ok)) { _, _ -> callback.onPositiveButtonClick() }
            .show()
    }

    fun showMessage(
        mContext: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        callback: AlertMessageCallback,
        isCancelable: Boolean
    ) {
        // The negative button has no listener, so it just dismisses the dialog and the callback is
        // never called.
        AlertDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(positiveText) { _, _ -> callback.onPositiveButtonClick() }
            .setNegativeButton(negativeText, null)
            .show()
    }
}
