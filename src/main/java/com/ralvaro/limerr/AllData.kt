/*
 * Holds shared helpers: making a folder named after the app on external storage, adding the
 * currency symbol to a formatted amount, measuring the distance between coordinates given as
 * strings, and building the sales filter labels.
 */
package com.ralvaro.limerr

import android.content.Context
import android.location.Location
import android.os.Environment
import com.ralvaro.limerr.utils.Constant
import java.io.File

object AllData {

    fun makeAppFolder(mContext: Context) {
        val folder = File(Environment.getExternalStorageDirectory(), mContext.getString(R.string.app_name))
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    fun convertToDecimal(d: Double?): String {
        return Constant.CURRENCY_SYMBOL + Constant.DECIMALFORMAT.format(d)
    }

    // Distance between the two points in kilometres
    fun calculateDistance(sourceLatitude: String?, sourceLongitude: String?, destinationLatitude: String?, destinationLongitude: String?): Double {
        val l1 = Location("")
        l1.latitude = sourceLatitude!!.toDouble()
        l1.longitude= sourceLongitude!!.toDouble()
        val l2 = Location("")
        l2.latitude = destinationLatitude!!.toDouble()
        l2.longitude= destinationLongitude!!.toDouble()
        // Location.distanceTo returns metres as a Float, so dividing by 1000 gives kilometres;
        // 2500 m becomes 2.5.
        return (l1.distanceTo(l2) / 1000).toDouble()
    }

    fun filterList(mContext: Context): ArrayList<String> {
        val list=ArrayList<String>()
        // The labels come back in the order they are added here.
        list.add(mContext.getString(R.string.todays_sales))
        list.add(mContext.getString(R.string.yesterdays_sales))
        list.add(mContext.getString(R.string.last_7_days))
        return list
    }
}
