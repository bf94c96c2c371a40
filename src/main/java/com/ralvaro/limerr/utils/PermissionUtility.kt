/*
 * Checks and requests fine and coarse location together. The request goes out from an activity or
 * a fragment, so the result arrives in that caller's onRequestPermissionsResult with
 * Constant.PERMISSION_REQUEST_LOCATION.
 */
package com.ralvaro.limerr.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtility {

    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun isLocationPermissionGranted(mContext: Context): Boolean {
        // True only when both fine and coarse location are granted. Granting just one still reads
        // as not granted.
        return LOCATION_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(mContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, Constant.PERMISSION_REQUEST_LOCATION)
    }

    fun requestLocationPermission(fragment: Fragment) {
        fragment.requestPermissions(LOCATION_PERMISSIONS, Constant.PERMISSION_REQUEST_LOCATION)
    }
}
