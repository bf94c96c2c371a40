/*
 * Holds the app-wide request codes, keys and display settings in one object. Members declared
 * const val are inlined at compile time. Members declared var are mutable global state, and every
 * reader shares them.
 */
package com.ralvaro.limerr.utils

import com.ralvaro.limerr.model.CancelOrderReason

import java.text.DecimalFormat

object Constant {

    const val PERMISSION_REQUEST_LOCATION: Int = 567
    const val RC_WRITE_STORAGE_CAMERA: Int = 456
    const val RC_CAMERA: Int = 5

    val SUCCESS_RESPONSE_ZERO: Int = 0
    val SUCCESS_RESPONSE_ONE: Int = 1

    val REQUEST_CODE_CAMERA: Int = 123
    val REQUEST_CODE_FILE: Int = 234
    val REQUEST_CODE_GALLERY: Int = 345
    val REQUEST_CHECK_SETTINGS: Int = 678
    val TEMP_FILE_NAME: String = "Temp.jpg"
    val REQUEST_PERMISSIONS_CODE: Int = 789
    val CHANNEL_ID: String = "com.ralvaro.limerrinsight"
    val REQ_CODE_ACTIVITY: Int = 786

    /**
     * Starts empty and can be reassigned at runtime.
     */
    var IMAGES_BASE_URL: String = ""

    var USERDATA: String = "UserData"

    var CURRENCY_SYMBOL: String = "₹"

    var CURRENCY: String = "INR"

    /**
     * Always formats two decimals, so 3.5 becomes "3.50".
     */
    var DECIMALFORMAT: DecimalFormat = DecimalFormat("0.00")

    /**
     * The reference is fixed, but the list stays mutable and is shared by every caller.
     */
    val cancelOrderReasonArrayList: ArrayList<CancelOrderReason> = ArrayList()
    /**
     * Starts false, and nothing in this object changes it.
     */
    var ISAPPINFOREGROUND: Boolean = false

    val PREF_LOCALE: String = "PrefLocale"
    val LANGUAGE_CODE: String = "language_code"
}
