/*
 * Gives fragments a shared base. onAttach builds the preference manager and API parameters from
 * the host context, and onDestroy disposes up to three Rx subscriptions held in the disposable
 * fields. The progress-bar helpers toggle a flProgressBar FrameLayout in the fragment's view or in
 * a given dialog, and do nothing when it is missing.
 */
package com.ralvaro.limerr.common

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ralvaro.limerr.R
import com.ralvaro.limerr.api.ApiParameters
import com.ralvaro.limerr.utils.PreferenceManager

import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment() {
    var disposable: Disposable? = null
    var disposableTwo: Disposable? = null
    var disposableThree: Disposable? = null
    var preferenceManager: PreferenceManager? = null
    var apiParameters: ApiParameters? = null
    var mLastClickTime: Long = 0
    lateinit var mContext: Context
    val TAG = this.javaClass.simpleName

    protected abstract fun initUI()
    /**
     * mContext, preferenceManager and apiParameters are only set here, so they can be used only
     * after attach. Before then, preferenceManager and apiParameters are null and reading mContext
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        preferenceManager = PreferenceManager(mContext)
        apiParameters = ApiParameters(mContext)
    }

    open fun checkValidation(): Boolean {
        return true
    }

    override fun onDestroy() {
        if (disposable != null)
            disposable!!.dispose()
        if (disposableTwo != null)
            disposableTwo!!.dispose()
        if (disposableThree != null)
            disposableThree!!.dispose()
        super.onDestroy()
    }

    fun showProgressBar() {
        // view!! needs the fragment's view to exist, so call this only between onCreateView and
        // onDestroyView, or it throws.
        val fl_progressbar = view!!.findViewById<FrameLayout>(R.id.flProgressBar)
        if (fl_progressbar != null)
            fl_progressbar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        val fl_progressbar = view!!.findViewById<FrameLayout>(R.id.flProgressBar)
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
        // Same lookup as showProgressBarDialog, so a dialog layout without that id is left
        // unchanged.
        val fl_progressbar = dialog.findViewById<FrameLayout>(com.ralvaro.limerrinsight.R.id.flProgressBar)
        if (fl_progressbar != null)
            fl_progressbar.visibility = View.GONE
    }

    fun toast(string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }
}
