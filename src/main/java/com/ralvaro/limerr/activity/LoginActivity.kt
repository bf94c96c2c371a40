/*
 * Login screen where the user enters a username and password, can show or hide the password, and
 * sets a remember-me flag. onClick sends the login button through checkValidation and then
 * callApiManagerLogin, which posts the credentials and push_token to ownerlogin on an IO thread
 * and returns the result on the main thread. handleResponseManagerLogin saves the user data, token
 * and remember-me choice in preferences, then opens the main screen and clears the activity stack.
 */
package com.ralvaro.limerr.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvaro.limerr.R
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.interfaces.FirebaseTokenCallback
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.userdata.UserData
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.PreferenceManager
import com.ralvaro.limerr.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_login.*
import retrofit2.Response

class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Starts true to match the checked drawable that initUI sets. It is saved as REMEMBER_ME only
     * after a successful login, and SplashActivity reads it to decide whether stored login data is
     * kept.
     */
    var isRemember = true
    var push_token: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarColor(R.color.colorWhite)
        setContentView(R.layout.activity_login)
        initUI()
        // The token lookup starts 2000 ms after creation and its callback only overwrites
        // push_token, so a login sent before the token arrives carries the empty default.
        Handler(Looper.getMainLooper()).postDelayed({
            Utils.checkForFirebaseToken(mContext,object : FirebaseTokenCallback{
                override fun onFCMTokenFound(token: String) {
                    push_token = token
                }
            })
        }, 2000)
    }

    override fun onClick(v: View?) {
        when {
            // Each tap flips the flag and swaps the drawable to match, which keeps the icon in
            // step with isRemember.
            v == llLoginRememberPassowrd -> if (isRemember) {
                isRemember = false
                ivLoginRememberPassowrd.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_remember_password_false))
            } else {
                isRemember = true
                ivLoginRememberPassowrd.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_remember_password_true))
            }
            v == btnLogin -> if (checkValidation()) {
                Utils.hideKeyboard(this)
                callApiManagerLogin()
            }
            v == ivLoginPassword -> {

                // A match with the shared PasswordTransformationMethod instance means the text is
                // masked; HideReturnsTransformationMethod shows it as plain text.
                if (etLoginPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    ivLoginPassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_visibility_on))
                    etLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    ivLoginPassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_visibility_off))
                    etLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor back to the end of the text after the transformation changes.
                etLoginPassword.setSelection(etLoginPassword.text.toString().length)
            }
        }
    }

    /**
     * The username is checked first, and the password check and its message run only if the
     * username passes; the method returns true only when both fields pass.
     */
    override fun checkValidation(): Boolean {
        var  result=false
        if(!Utils.isEditTextEmpty(etLoginUsername,getString(R.string.err_enter_username))){
            if(!Utils.isEditTextEmpty(etLoginPassword,getString(R.string.err_enter_the_password))){
                result=true
            }
        }
        return result
    }

    override fun initUI() {

        ivLoginPassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_visibility_off))
        ivLoginRememberPassowrd.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_remember_password_true))

        etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Moves the cursor to the end after every edit.
                etLoginPassword.setSelection(etLoginPassword.text!!.length)
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        llLoginRememberPassowrd.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        ivLoginPassword.setOnClickListener(this)
    }

    private fun callApiManagerLogin() {
        // Returns before the progress bar is shown when offline, so no request is sent.
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }
        showProgressBar()
        disposable = ApiClient.client.ownerlogin(apiParameters.ownerlogin(
            etLoginUsername.text.toString(),
            etLoginPassword.text.toString(),push_token
        )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The success path and the error path both dispose the subscription and hide the
            // progress bar before handling the outcome.
            disposable?.dispose()
            hideProgressBar()
            handleResponseManagerLogin(it)
        }, {
            disposable?.dispose()
            hideProgressBar()
            AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
        })
    }

    private fun handleResponseManagerLogin(response: Response<CommonResponse<UserData>>) {
        try {
            if (response.isSuccessful) {
                val result = response.body()
                val userData: UserData?
                if (result == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                // The status field in the response body decides success; any other value shows the
                // server's message.
                if(result.status== Constant.SUCCESS_RESPONSE_ONE){
                    toast(result.message)

                    userData = result.data

                    if (userData != null) {
                        preferenceManager.setUserLoginData(userData)
                        // A null user_token makes !! throw, and the catch below only logs it, so
                        // the rest of the login steps are skipped.
                        preferenceManager.setUserToken(userData.user_token!!)
                    }
                    // The remember-me flag is stored even when userData is null; finishAffinity
                    // then removes this activity and the ones below it, so Back does not return to
                    // login.
                    preferenceManager.setBoolPreference(PreferenceManager.PREF_EXTRA, PreferenceManager.REMEMBER_ME, isRemember)
                    IntentActivity.startMainActivity(mContext)
                    finishAffinity()
                }else AlertMessage.showMessage(mContext, result.message)

            } else {
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            // Any exception raised while handling the response is only logged, and the user sees
            // no message.
            LogHelper.printStackTrace(e)
        }

    }


}
