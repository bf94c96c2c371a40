/*
 * Stateless Android helpers used across screens, grouped in one singleton object. The EditText
 * validators mark the field with an error, move focus to it and return true when it fails. The
 * Glide loaders differ only in their placeholder and cache options. The file helpers build
 * app-storage paths from timestamps and feed the multipart builders for upload. The FCM helper
 * reads the token cached by PreferenceManager, fetches and stores one when missing, and answers
 * through FirebaseTokenCallback. The rest covers animations, locale, date parsing and formatting,
 * dialogs, keyboard, notifications, HTML and distance; none of them keeps state between calls.
 */
package com.ralvaro.limerr.utils

import android.app.Activity
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.FirebaseTokenCallback
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The object has no fields, and every helper builds its own Calendar, SimpleDateFormat,
 * RequestOptions or Animation on each call, so nothing carries over from one call to the next.
 */
object Utils {
    
    /*To show toast messages*/
    fun showToast(mContext: Context, message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }
    
    /*To check for internet connection*/
    fun isConnectedToInternet(mContext: Context): Boolean {
        // activeNetworkInfo is null when there is no default network, which gives false; a network
        // still in its handshake counts as connected here.
        val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }
    
    /*To get error message from a throwable*/
    fun getErrorMessage(mContext: Context, throwable: Throwable): String {
        // A throwable without a message yields an empty string, so callers may receive "" to
        // display.
        return throwable.message ?: ""
    }
    
    
    /*To check if edittext is empty or not*/
    fun isEditTextEmpty(editText: EditText, errorMessage: String): Boolean {
        // isBlank treats text made only of spaces as empty. A true result means invalid, so
        // callers can stop at the first field that returns true, and that field keeps the focus
        // and shows the error.
        return if (editText.text.toString().isBlank()) {
            editText.error = errorMessage
            editText.requestFocus()
            true
        } else {
            false
        }
    }
    
    /**
     * Unlike the validators, this always marks the field, for checks decided elsewhere, such as
     * two password fields that differ.
     */
    fun setEditTextError(editText: EditText, errorMessage: String) {
        editText.error = errorMessage
        editText.requestFocus()
    }
    
    /*To check if phone is invalid*/
    fun isPhoneInvalid(editText: EditText, errorMessage: String): Boolean {
        // The text is trimmed before matching, so stray spaces at either end don't fail it, and
        // matches() requires the whole string to fit the pattern rather than just a part of it.
        return if (!Patterns.PHONE.matcher(editText.text.toString().trim()).matches()) {
            editText.error = errorMessage
            editText.requestFocus()
            true
        } else {
            false
        }
    }
    
    /*To check if email is invalid*/
    fun isEmailInvalid(editText: EditText, errorMessage: String): Boolean {
        // This uses the same trim, full-match and error-and-focus flow as the phone check, with
        // the platform email pattern.
        return if (!Patterns.EMAIL_ADDRESS.matcher(editText.text.toString().trim()).matches()) {
            editText.error = errorMessage
            editText.requestFocus()
            true
        } else {
            false
        }
    }
    
    /*To load image from a url*/
    fun loadPicture(mContext: Context, url: String?, placeHolder: Int, imageView: ImageView) {
        // The same drawable shows while loading and again if the load fails. DiskCacheStrategy.ALL
        // keeps both the fetched data and the resized result on disk, so a repeat url loads
        // without the network.
        val requestOptions = RequestOptions.placeholderOf(placeHolder).error(placeHolder)
        Glide.with(mContext).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions)
            .into(imageView)
    }
    
    fun loadFile(mContext: Context, file: File, imageView: ImageView) {
        // Both caches are skipped so that a file rewritten at the same path, such as the fixed
        // temp file below, is read again from disk instead of showing a stale copy. dontAnimate
        // removes the fade between old and new images.
        val requestOptions = RequestOptions.skipMemoryCacheOf(true)
            .signature { file.lastModified() }
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        
        Glide.with(mContext).load(file)
            .apply(requestOptions)
            .into(imageView)
    }
    
    /*To load files*/
    fun loadFileUri(mContext: Context, uri: Uri, imageView: ImageView) {
        // Default Glide options apply here: there is no placeholder and caching is normal.
        Glide.with(mContext).load(uri)
            .into(imageView)
    }
    
    /*TO LOAD IMAGE FROM DRAWABLE*/
    fun loadPictureFromDrawable(
        activity: Activity,
        imageName: String,
        setImage: ImageView
    ) {
        // The drawable is found by name at runtime through getImage; the launcher icon shows while
        // loading.
        Glide.with(activity)
            .load(getImage(activity, imageName)).placeholder(R.mipmap.ic_launcher).into(setImage)
    }
    
    /*To load image from a url*/
    fun loadImageFromUrl(
        activity: Context,
        imageUrl: String?,
        setImage: ImageView
    ) {
        Glide.with(activity)
            .load(imageUrl).placeholder(R.mipmap.ic_launcher).into(setImage)
    }
    
    /*To load user image from a url*/
    fun loadUserImageFromUrl(
        activity: Activity,
        imageUrl: String,
        setImage: ImageView
    ) {
        Glide.with(activity)
            .load(imageUrl).placeholder(R.mipmap.ic_launcher).into(setImage)
    }
    
    fun getImage(activity: Activity, imageName: String): Int {
        // getIdentifier searches the app's drawable resources by name and returns 0 when no
        // drawable has that name.
        return activity.resources.getIdentifier(imageName, "drawable", activity.packageName)
    }
    
    @Throws(IOException::class)
    fun getVideoDuration(context: Context, selectedVideoFile : File) : Long{
        // Long.MAX_VALUE is the result when the data source or the metadata read throws one of the
        // caught exceptions. A caller comparing the value against a length limit therefore treats
        // an unreadable file as too long. On success, the value is the duration string parsed as
        // milliseconds.
        var videoDuration : Long = Long.MAX_VALUE
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, selectedVideoFile.toUri())
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            videoDuration = time.toLong()
            
        }  catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }catch (e: SecurityException) {
            e.printStackTrace()
        } finally {
            // release runs in finally, so the native retriever is freed on both the success path
            // and the failure path.
            retriever.release()
        }
        return videoDuration
    }
    
    /*To get a unique file*/
    fun getUniqueVideoFile(mContext: Context): File {
        // The name is the current epoch milliseconds, so two calls within the same millisecond
        // return the same path. getExternalFilesDir is app-specific storage; if it returns null,
        // File treats the name as a relative path.
        return File(mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM), "${System.currentTimeMillis()}" + ".mp4")
    }
    
    fun getVideoOutputFile(mContext: Context): File {
        // The name has second precision, so two recordings started within one second share a path
        // and the later one overwrites the first.
        val fileName =  SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(
            Calendar.getInstance().timeInMillis
        )
        Log.e(mContext.javaClass.simpleName, "fileName==" + fileName)
        val videosFolder = File(
            Environment.getExternalStoragePublicDirectory(
                mContext.getString(R.string.app_name)
            ).toString() + "/Videos"
        )
        
        // mkdirs creates the app-named folder and its Videos child in one step, and does nothing
        // when they already exist.
        videosFolder.mkdirs()
        val filePath = videosFolder.absolutePath + "/" + fileName + ".mp4"
        Log.e(mContext.javaClass.simpleName, "fileName==" + filePath)
        
        return File(filePath)
    }
    
    /*To get a temp file*/
    fun getTempFile(mContext: Context): File {
        // The name is fixed, so every call returns the same path and each new capture replaces the
        // previous one.
        return File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Constant.TEMP_FILE_NAME)
    }
    
    /*To get a unique file*/
    fun getUniqueFile(mContext: Context): File {
        // The name is the epoch milliseconds with a .jpg ending, so uniqueness holds only across
        // different milliseconds.
        return File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg")
    }
    
    /*To get a unique file name with the extension of a uri's mime type*/
    fun getUniqueFileNameWithMimeType(mContext: Context, uri: Uri): File {
        val contentResolver = mContext.contentResolver
        // The file extension of the uri's type, e.g. "image/jpeg" maps to "jpg"; it is null when
        // the resolver reports no type or the type is unknown.
        val extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        
        if (extension == null) {
            // Without a known type the extension comes from the uri path's last segment after its
            // last dot, e.g. "/x/clip.mov" gives "mov"; a name with no dot gives none.
            return File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.${File(uri.path!!).extension}")
        }
        
        return File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.$extension")
    }
    
    /*To create a multipart file*/
    fun createMultiPartFile(mContext: Context, key: String, file: File?): MultipartBody.Part {
        // A null file still sends the field, with an empty filename and an empty text/plain body,
        // so the form keeps the same keys.
        return if (file == null) {
            val filePart: RequestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
            MultipartBody.Part.createFormData(key, "", filePart)
        } else {
            // The FileProvider authority is the package name, so the manifest must declare a
            // provider with that authority whose paths cover the file's folder; otherwise
            // getUriForFile throws IllegalArgumentException. The mime type then comes from that
            // provider.
            val uri = FileProvider.getUriForFile(mContext, mContext.packageName, file)
            val mimeType = mContext.contentResolver.getType(uri)!!
            val filePart: RequestBody = RequestBody.create(mimeType.toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData(key, file.name, filePart)
        }
    }
    
    /*To create a requestBody from string or int*/
    fun createRequestBody(value: Any): RequestBody {
        // Strings pass through unchanged, and other values use toString: 42 becomes "42" and true
        // becomes "true".
        val stringValue: String = if (value is String) {
            value
        } else {
            value.toString()
        }
        return RequestBody.create(MultipartBody.FORM, stringValue)
    }

    /**
     * A cached non-blank token answers at once on the calling thread. Otherwise the token is
     * fetched asynchronously, stored under FCM_TOKEN, and then reported. Each path calls the
     * callback once.
     */
    fun checkForFirebaseToken(mContext: Context, callback: FirebaseTokenCallback) {
        val preferenceManager = PreferenceManager(mContext)
        val token = preferenceManager.getStringPreference(
            PreferenceManager.PREF_USER_LOGIN_DATA,
            PreferenceManager.FCM_TOKEN
        )
        if (token.isNullOrBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val fcmToken = task.result
                    // A successful task that returns a blank token counts as a failure. Its
                    // exception is usually null, so the string resource is sent instead.
                    if (!fcmToken.isNullOrBlank()) {
                        preferenceManager.setStringPreference(
                            PreferenceManager.PREF_USER_LOGIN_DATA,
                            PreferenceManager.FCM_TOKEN,
                            fcmToken
                        )
                        
                        callback.onFCMTokenFound(fcmToken)
                        
                    } else {
                        val message = task.exception?.message
                        callback.onFCMTokenFail(
                            if (message.isNullOrBlank()) {
                                mContext.getString(R.string.fetching_fcm_token_fail)
                            } else {
                                message
                            }
                        )
                    }
                } else {
                    val message = task.exception?.message
                    callback.onFCMTokenFail(
                        if (message.isNullOrBlank()) {
                            mContext.getString(R.string.fetching_fcm_token_fail)
                        } else {
                            message
                        }
                    )
                }
            }
        } else {
            callback.onFCMTokenFound(token)
        }
    }
    
    fun collapseWithDuration(v: View, duration: Int) {
        // The starting height comes from the last measure pass; a view that has not been laid out
        // measures 0, so nothing visibly shrinks.
        val initialHeight = v.measuredHeight
        
        // Shrinks the view's height to zero, then hides it
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame hides the view instead of setting height 0, so the height keeps
                // the last value between frames. With 200 px at 0.25, the height is 200 - 50 =
                // 150.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }
            
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = duration.toLong()
        v.startAnimation(a)
    }
    
    fun expandWithDuration(v: View, duration: Int) {
        // The measured height becomes the target. Setting the height to 1 before showing the view
        // makes it start almost closed instead of flashing at full size.
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val targetHeight: Int = v.measuredHeight
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        
        // Grows the view's height up to its measured height
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame switches to WRAP_CONTENT so later changes to the content can
                // resize the view. With a 300 px target at 0.5, the height is 150.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    LinearLayout.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }
            
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = duration.toLong()
        v.startAnimation(a)
    }
    
    /**
     * lang is a language code such as "es". Only the given Resources and the views inflated from
     * it later see the change; text already shown stays as it is until it is loaded again.
     */
    fun setLocale(lang: String, resources: Resources) {
        val myLocale = Locale(lang)
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.setLocale(myLocale)
        resources.updateConfiguration(conf, dm)
        conf.locale = Locale(lang)
        resources.updateConfiguration(conf, dm)
    }
    
    /*To calculate current date and in yyyy-mm-dd format*/
    fun getCurrentDate(): String {
        val c = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return df.format(c.time)
    }

    /*To calculate current time and in HH:mm:ss format*/
    fun getCurrentTime(): String {
        // The result is the local time of day on a 24-hour clock.
        val c = Calendar.getInstance()
        val df = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return df.format(c.time)
    }

    /*To get date from a timestamp*/
    fun getDate(timestamp: Long, dateFormat: String): String {
        // timestamp is in seconds and is scaled to milliseconds: 1 becomes 1000 ms. The pattern is
        // an android.text.format.DateFormat pattern such as "dd/MM/yyyy".
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis =
            timestamp * 1000L
        return DateFormat.format(dateFormat, calendar).toString()
    }

    /*To get time from a timestamp*/
    fun getTime(timestamp: Long, dateFormat: String): String {
        // This is the same conversion as getDate; only the pattern decides whether a date or a
        // time is shown.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis =
            timestamp * 1000L
        return DateFormat.format(dateFormat, calendar).toString()
    }
    
    fun changeDateFormat(
        string: String?,
        inputPattern: String?,
        outputPattern: String?
    ): String {
        // The string is parsed with inputPattern and rewritten with outputPattern, e.g.
        // "yyyy-MM-dd" to "dd MMM". A null argument, a bad pattern or unparseable text all give
        // "".
        return try {
            val sdf = SimpleDateFormat(
                inputPattern,
                Locale.getDefault()
            )
            val newSdf = SimpleDateFormat(
                outputPattern,
                Locale.getDefault()
            )
            newSdf.format(sdf.parse(string!!)!!)
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
            ""
        }
    }
    
    fun calculateDays(string: String?, inputPattern: String?): String? {
        // Any failure gives "0", so a failed parse cannot be told apart from a date on the current
        // day, and the result is never null despite its type.
        return try {
            val sdf = SimpleDateFormat(
                inputPattern,
                Locale.getDefault()
            )
            val date = sdf.parse(string!!)
            val today = sdf.parse(sdf.format(Date()))
            
            // today is formatted and reparsed with the same pattern, so fields the pattern lacks
            // (such as time of day) are dropped from both sides. Both are measured in local time,
            // so a daylight-saving change between them costs no day. abs makes past and future
            // dates count alike, and the division truncates: 3.5 days apart, 302400000 ms /
            // 86400000, gives "3".
            val difference = Math.abs(date!!.time + sdf.timeZone.getOffset(date.time) - today!!.time - sdf.timeZone.getOffset(today.time))
            (difference / (24 * 60 * 60 * 1000)).toString()
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
            "0"
        }
    }
    
    /*To initialize and return progress dialog*/
    fun getProgressDialog(mContext: Context, message: String): ProgressDialog {
        // The dialog cannot be dismissed by Back or by touching outside it, so it stays until
        // hideDialog runs.
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        return progressDialog
    }

    /*To show progress dialog*/
    fun showDialog(progressDialog: ProgressDialog) {
        // The isShowing check prevents a second show. Exceptions are swallowed, such as the window
        // error thrown when showing on a finished activity.
        try {
            if (!progressDialog.isShowing)
                progressDialog.show()
        } catch (ignored: Exception) {
        }
    }
    
    /*To hide progress dialog*/
    fun hideDialog(progressDialog: ProgressDialog) {
        try {
            // hide leaves the dialog object intact, so showDialog can show the same instance
            // again.
            progressDialog.hide()
        } catch (ignored: Exception) {
        }
    }
    
    /*To hide keyboard*/
    fun hideKeyboard(mView: View?) {
        // A null view makes every safe call short-circuit, so the call does nothing; flag 0 sets
        // no hiding conditions.
        val inputMethodManager: InputMethodManager? =
            mView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(mView?.windowToken, 0)
    }
    
    /*To hide keyboard from activity*/
    fun hideKeyboard(activity: Activity?) {
        // With a null activity, the manager is null and its call's arguments are never evaluated,
        // so nothing happens. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED
        // open.
        try {
            val inputMethodManager: InputMethodManager? =
                activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            
            inputMethodManager?.hideSoftInputFromWindow(
                activity?.window?.decorView!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }
    
    fun clearAllNotifications(mContext: Context) {
        // cancelAll removes every notification this app has posted, whichever screen posted it.
        try {
            val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
            
        }
    }
    
    fun openBrowserFromUrl(mContext: Context, url: String?) {
        // No chooser is forced, and ActivityNotFoundException from a uri that no app handles
        // reaches the caller.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        mContext.startActivity(intent)
    }

    fun htmlToString(htmlString: String?): String {
        // Tags are stripped and entities decoded; compact mode separates block elements with
        // single line breaks. A null string throws.
        return HtmlCompat.fromHtml(
            htmlString!!,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        ).toString()
    }
    
    /*To check whether location is enabled or not*/
    fun isLocationEnabled(mContext: Context): Boolean {
        // A missing setting falls back to 0, which equals LOCATION_MODE_OFF, so it is reported as
        // disabled.
        val locationMode: Int = try {
            Settings.Secure.getInt(
                mContext.contentResolver, Settings.Secure.LOCATION_MODE
            )
            
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
        
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
    
    fun calculateDistance(
        sourceLatitude: String?,
        sourceLongitude: String?,
        destinationLatitude: String?,
        destinationLongitude: String?,
        inKilometers: Boolean?
    ): Double {
        // The provider name is unused in the calculation. Coordinates are parsed from strings, so
        // a null or non-numeric value throws before any distance is computed.
        val startPointLocation = Location("")
        startPointLocation.latitude = sourceLatitude!!.toDouble()
        startPointLocation.longitude = sourceLongitude!!.toDouble()
        
        val endPointLocation = Location("")
        endPointLocation.latitude = destinationLatitude!!.toDouble()
        endPointLocation.longitude = destinationLongitude!!.toDouble()
        
        // distanceTo returns metres as a Float. The kilometre option divides by 1000, so 1500 m
        // gives 1.5. Converting to Double keeps the Float rounding.
        return (if (inKilometers!!) startPointLocation.distanceTo(endPointLocation) / 1000 else startPointLocation.distanceTo(endPointLocation)).toDouble()
        
    }
    
}
