/*
 * Gives activities that extend it a shared base, with the language, lifecycle and permission
 * handling in one place. attachBaseContext applies the saved language before the activity is
 * built, and onCreate then sets baseActivity and apiParameters. onDestroy disposes up to two Rx
 * subscriptions that subclasses store in the disposable fields. The progress-bar helpers look up a
 * FrameLayout with id flProgressBar in the activity or in a given dialog, and do nothing when it
 * is absent. Storage permissions are checked and requested here, and the result callback can show
 * a dialog that asks for both again.
 */
package com.ralvaro.limerr.common

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ralvaro.limerr.R
import com.ralvaro.limerr.api.ApiParameters
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LocaleHelper
import com.ralvaro.limerr.utils.PreferenceManager
import com.ralvaro.limerr.utils.Utils

import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

abstract class BaseActivity : AppCompatActivity() {
    lateinit var baseActivity: BaseActivity
    lateinit var preferenceManager: PreferenceManager
    lateinit var apiParameters: ApiParameters
    var disposable: Disposable? = null
    var disposableTwo: Disposable? = null
    var mLastClickTime = 0L
    protected var TAG = javaClass.simpleName
    val decimalFormat: DecimalFormat = Constant.DECIMALFORMAT
    val mContext: Context
        get() = this

    /**
     * Runs before onCreate, so preferenceManager is created here from the incoming context when it
     * is not yet set, and onCreate relies on it existing. The language falls back to the
     * R.string.en resource unless the locale preference holds a language code. The context is then
     * wrapped through LocaleHelper so its resources load in that language.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (!this::preferenceManager.isInitialized) {
            preferenceManager = PreferenceManager(newBase!!)
        }
        var language = newBase!!.getString(R.string.en)
        if (preferenceManager.prefContains(
                Constant.PREF_LOCALE,
                Constant.LANGUAGE_CODE
            )
        ) {
            language = preferenceManager.languageCode!!
        }
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }

    protected abstract fun initUI()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Also applies the saved language to this activity's resources, through the manager made
        // in attachBaseContext. It runs before super.onCreate.
        Utils.setLocale(preferenceManager.languageCode!!, resources)
        super.onCreate(savedInstanceState)
        baseActivity = this
        apiParameters = ApiParameters(mContext)
    }

    override fun onResume() {
        super.onResume()
        // Shared global flag that is true while an activity derived from this class is resumed.
        // onPause clears it. Moving between two such activities still ends with it true, because
        // the next activity's onResume runs after the previous onPause.
        Constant.ISAPPINFOREGROUND = true
    }

    override fun onPause() {
        super.onPause()
        Constant.ISAPPINFOREGROUND = false
    }

    override fun onDestroy() {
        // Disposes whatever subscriptions subclasses stored, so their callbacks do not keep
        // running for a destroyed activity.
        if (disposable != null) {
            disposable!!.dispose()
        }
        if (disposableTwo != null) {
            disposableTwo!!.dispose()
        }
        super.onDestroy()
    }

    /**
     * Open, so subclasses can replace this default, which always passes.
     */
    open fun checkValidation(): Boolean {
        return true
    }

    fun showProgressBar() {
        // Looks up the overlay in the current content view on each call, so a layout without
        // flProgressBar makes this a no-op.
        val fl_progressbar = findViewById<FrameLayout>(R.id.flProgressBar)
        if (fl_progressbar != null)
            fl_progressbar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        val fl_progressbar = findViewById<FrameLayout>(R.id.flProgressBar)
        if (fl_progressbar != null)
            fl_progressbar.visibility = View.GONE
    }

    fun showProgressBarDialog(dialog: Dialog) {
        // The id comes from the com.ralvaro.limerrinsight R class, not this module's R.
        val fl_progressbar = dialog.findViewById<FrameLayout>(com.ralvaro.limerrinsight.R.id.flProgressBar)
        if (fl_progressbar != null)
            fl_progressbar.visibility = View.VISIBLE
    }

    fun hideProgressBarDialog(dialog: Dialog) {
        val fl_progressbar = dialog.findViewById<FrameLayout>(com.ralvaro.limerrinsight.R.id.flProgressBar)
        if (fl_progressbar != null)
            fl_progressbar.visibility = View.GONE
    }

    fun toast(string: String) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Expects a color resource id, not a color value, and it must not be null. Below Lollipop the
     * status bar is left unchanged.
     */
    fun updateStatusBarColor(color: Int?) { // Color resource id
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(mContext, color!!)
        }
    }

    /**
     * Returns true only when both read and write external storage are granted, so one grant alone
     * gives false.
     */
    fun checkPermission(): Boolean {
        val firstPermissionResult =
            ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE)
        val secondPermissionResult =
            ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
        return firstPermissionResult == PackageManager.PERMISSION_GRANTED && secondPermissionResult == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission() {
        // The results arrive in onRequestPermissionsResult under
        // Constant.REQUEST_PERMISSIONS_CODE.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
            Constant.REQUEST_PERMISSIONS_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code used by requestPermission is handled, and other codes are ignored.
        when (requestCode) {
            Constant.REQUEST_PERMISSIONS_CODE -> {
                if (grantResults.size > 0) {
                    // Results follow the order of the requested array, so index 0 is read storage
                    // and index 1 is write storage.
                    val firstPermissionResult = grantResults[0]
                    val secondPermissionResult = grantResults[1]
                    // Ask again only when at least one permission was denied
                    if (!(firstPermissionResult == PackageManager.PERMISSION_GRANTED && secondPermissionResult == PackageManager.PERMISSION_GRANTED)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ) {
                        // This is false when the user has chosen not to be asked again, and then
                        // nothing more happens. When it is true, the dialog explains that both
                        // permissions are needed, and OK requests them again.
                        if (shouldShowRequestPermissionRationale(
                                READ_EXTERNAL_STORAGE
                            )
                        ) {
                            showMessageOKCancel(
                                getString(R.string.you_need_to_allow_access_to_both_the_permissions),
                                DialogInterface.OnClickListener { _, _ ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(
                                            arrayOf(
                                                READ_EXTERNAL_STORAGE,
                                                WRITE_EXTERNAL_STORAGE
                                            ), Constant.REQUEST_PERMISSIONS_CODE
                                        )
                                    }
                                })
                            return
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The negative button has no listener, so Cancel only dismisses the dialog and leaves the
     * permissions denied.
     */
    private fun showMessageOKCancel(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), okListener)
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
            .show()
    }
}
