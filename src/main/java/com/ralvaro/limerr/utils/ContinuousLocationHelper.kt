/*
 * Gets the device location from the fused location provider and reports it to a
 * LocationHelperCallback, either once or as a stream of updates. Creating the object starts the
 * work at once. With permission granted, it either reads the last known location or checks the
 * location settings and then subscribes to updates. Without permission, it asks the activity or
 * fragment for it. The host must forward onRequestPermissionsResult, onActivityResult, onPause and
 * onResume, so that the flow can go on after the permission prompt or the settings dialog.
 */
package com.ralvaro.limerr.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Looper

import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.LocationHelperCallback

import pub.devrel.easypermissions.AfterPermissionGranted

/**
 * Creates Location Helper instance
 *
 * @param mContext context to fetch location
 * @param callback callback for location helper
 *
 * */
class ContinuousLocationHelper(
    val mContext: Context, val activity: Activity,
    val fragment: Fragment? = null, val isContinuousLocation: Boolean = false,
    val callback: LocationHelperCallback
) {

    val TAG: String = "ContinuousLocationHelper"

    var progressDialog: ProgressDialog
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Set only once the settings check has passed or the user has accepted the settings dialog;
     * onResume uses it to decide whether to resubscribe.
     */
    var canStartLocationUpdate = false
    var fusedLocationClient: FusedLocationProviderClient

    /**
     * Holds the most recent fix; it is kept even when a later batch of results holds no usable
     * location.
     */
    var mLastLocation: Location? = null

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        progressDialog = Utils.getProgressDialog(mContext, mContext.getString(R.string.fetching_location))
        // Runs during construction, so the callback can fire before the caller has finished
        // setting up.
        getCurrentLocation()
    }

    /**
     * Variant without a fragment, so a missing permission is always requested through the
     * activity.
     */
    constructor(mContext: Context, activity: Activity,isContinuousLocation:Boolean = false,callback: LocationHelperCallback) : this(
        mContext,
        activity,
        null,
        isContinuousLocation,
        callback
    ) {
    }

    /**
     * Fetches the device location and reports it through [callback].
     * Requests the location permission first if it has not been granted.
     */
    private fun getCurrentLocation() {
        if (PermissionUtility.isLocationPermissionGranted(mContext)) {
            if(isContinuousLocation){
                createLocationRequest(false)
            }else {
                // One-shot mode: the cached fix is used when present. A null result falls back to
                // a settings check with a fresh request that shows the progress dialog.
                fusedLocationClient.lastLocation.addOnCompleteListener {
                    if (it.isSuccessful) {
                        if (it.result != null) {
                            mLastLocation = it.result
                            callback.onHelperLocationFound(mLastLocation!!)

                        } else {
                            createLocationRequest(true)
                        }
                    } else {
                        callback.onHelperLocationFail()
                    }
                }
            }

            // Assigned after the request has been started. The settings task's listener runs
            // later, and startLocationUpdates dereferences this with !!, so it must be set by
            // then.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Keeps the first non-null location in the batch. If there is none,
                    // mLastLocation keeps its earlier value, and failure is reported only when no
                    // fix was ever obtained.
                    for (location in locationResult.locations) {
                        if (location != null) {
                            mLastLocation = location
                            break
                        }
                    }
                    Utils.hideDialog(progressDialog)
                    if (mLastLocation != null) {
                        // In one-shot mode, the subscription is dropped after the first fix, and
                        // canStartLocationUpdate is cleared so that onResume does not restart it.
                        if(!isContinuousLocation) {
                            canStartLocationUpdate = false
                            stopLocationUpdates()
                        }
                        callback.onHelperLocationFound(mLastLocation!!)
                    } else {
                        callback.onHelperLocationFail()
                    }
                }
            }
        } else {
            if (fragment == null)
                PermissionUtility.requestLocationPermission(activity)
            else
                PermissionUtility.requestLocationPermission(fragment)
        }
    }

    @AfterPermissionGranted(Constant.PERMISSION_REQUEST_LOCATION)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == Constant.PERMISSION_REQUEST_LOCATION) {
            if (PermissionUtility.isLocationPermissionGranted(mContext)) {
                getCurrentLocation()
            } else {
                // On denial, the user sees a message, and the failure is reported only after they
                // tap the positive button.
                AlertMessage.showMessage(
                        mContext,
                        mContext.getString(R.string.location_permission_required), object :
                        AlertMessageCallback() {
                    override fun onPositiveButtonClick() {
                        super.onPositiveButtonClick()
                        callback.onHelperLocationFail()
                    }
                }, false)
            }
        }
    }

    /**
     * Create [LocationRequest] to check if location is enabled on device or not
     */
    fun createLocationRequest(isRequestForRetry: Boolean) {

        // Asks for high-accuracy fixes about every 10 seconds, but accepts them as often as every
        // 5 seconds.
        locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }


        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client: SettingsClient = LocationServices.getSettingsClient(mContext)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            LogHelper.e(TAG, "here you can request for location..")

            // Only the retry path from a missing last location shows the dialog here; continuous
            // mode subscribes without it.
            if (isRequestForRetry) {
                Utils.showDialog(progressDialog)
            }

            canStartLocationUpdate = true
            startLocationUpdates()
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(activity, Constant.REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    callback.onHelperLocationFail()
                }
            } else {
                callback.onHelperLocationFail()
            }
        }
    }

    private fun startLocationUpdates() {

        // The permission is rechecked because onResume can call this after the user has revoked
        // it.
        if (PermissionUtility.isLocationPermissionGranted(mContext)) {

            fusedLocationClient.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!, Looper.getMainLooper()
            )
        }
    }

    fun onPause() {
        stopLocationUpdates()
    }

    fun onResume() {
        // Resubscribes after onPause only when a settings check or dialog has allowed updates.
        if (canStartLocationUpdate)
            startLocationUpdates()
    }

    private fun stopLocationUpdates() {
        // Guarded because onPause can run before the permission was granted and the callback was
        // created.
        if(locationCallback != null){
            fusedLocationClient.removeLocationUpdates(
                locationCallback!!
            )
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            Constant.REQUEST_CHECK_SETTINGS -> {
                // Accepting the settings dialog only sets the flag and shows the dialog. Updates
                // begin when the host next calls onResume.
                if (resultCode == Activity.RESULT_OK) {
                    canStartLocationUpdate = true
                    Utils.showDialog(progressDialog)
                } else
                    callback.onHelperLocationFail()
            }
        }
    }
}
