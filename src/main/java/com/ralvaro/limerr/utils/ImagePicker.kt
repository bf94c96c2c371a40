/*
 * Lets an activity or fragment get an image or file from the gallery, the camera or a document
 * chooser, optionally crop it, and copy it into a local File handed to an ImagePickerCallback.
 * Callers set options through the chained setters, set the callback, then call start(), which
 * launches an intent directly or through a choice dialog. The host must forward its
 * onActivityResult here, and this method sends picked images to the cropping activity or to
 * saveFile. Crop results come back through handleCropResult. cameraFile and fileURI carry the
 * camera target from launch to result, so the same instance must receive the result.
 */
package com.ralvaro.limerr.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ImagePickerCallback
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import pub.devrel.easypermissions.EasyPermissions

class  ImagePicker {

    /**
     * Content URI of cameraFile, given to the camera as its output target; only cameraIntent
     * assigns it, so reading it before a camera pick throws for an uninitialized lateinit.
     */
    lateinit var fileURI: Uri
    /**
     * Gallery and file picks clear it, so saveFile and the cancel cleanup only touch it after a
     * camera pick.
     */
    var cameraFile: File? = null
    private var isCameraImage = false
    private var isGalleryImage = false
    private var isFile = false
    private var forceUniqueNames = false
    private var allowCropping = true
    var reqWidth = 300
    var reqHeight = 300
    var file: File? = null
    private var isFileOption = false
    /**
     * Holds the request code of the option last chosen in the start() dialog; the direct launch
     * paths leave it unchanged.
     */
    var fileExtension: Int = 0
    private var mContext: Context
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    /**
     * Must be set through setResultCallback before any result arrives, since every success and
     * failure path calls it.
     */
    private lateinit var callback: ImagePickerCallback
    private var isFixAspectRatio = true

    constructor(activity: Activity) {
        this.mContext = activity
        this.activity = activity
    }

    /**
     * Context is read at construction, so the fragment must already be attached or requireContext
     * throws.
     */
    constructor(fragment: Fragment) {
        this.mContext = fragment.requireContext()
        this.fragment = fragment
    }


    // If true, picked images are passed through the cropping screen before being saved. [Default: True]
    fun allowCropping(allowCropping: Boolean): ImagePicker {
        this.allowCropping = allowCropping
        return this
    }

    fun forceUniqueName(forceUniqueNames: Boolean): ImagePicker {
        this.forceUniqueNames = forceUniqueNames
        return this
    }

    fun isGalleryImage(isGalleryImage: Boolean): ImagePicker {
        this.isGalleryImage = isGalleryImage
        return this
    }

    fun isCameraImage(isCameraImage: Boolean): ImagePicker {
        this.isCameraImage = isCameraImage
        return this
    }

    fun isFile(isFile: Boolean): ImagePicker {
        this.isFile = isFile
        return this
    }

    fun isFileOption(isFileOption: Boolean): ImagePicker {
        this.isFileOption = isFileOption
        return this
    }

    fun isFixedAspectRatio(isFixAspectRatio: Boolean): ImagePicker {
        this.isFixAspectRatio = isFixAspectRatio
        return this
    }

    fun setRequestedSize(reqWidth: Int, reqHeight: Int): ImagePicker {
        this.reqWidth = reqWidth
        this.reqHeight = reqHeight
        return this
    }

    fun setResultCallback(callback: ImagePickerCallback): ImagePicker {
        this.callback = callback
        return this
    }

    /**
     * The first true flag wins, in the order gallery, camera, file; with none set, the dialog maps
     * list positions 0, 1 and 2 to gallery, camera and file.
     */
    fun start(): ImagePicker {
        when {
            isGalleryImage -> {
                galleryIntent()
            }
            isCameraImage -> {
                cameraIntent()
            }
            isFile -> {
                fileIntent()
            }
            else -> {
                MyAlertDialog(mContext)
                    .setTitle(R.string.choose_action)
                    .setItems(if (isFileOption) R.array.picker_with_file else R.array.picker_without_file) { _, which ->
                        when (which) {
                            0 -> {
                                fileExtension = Constant.REQUEST_CODE_GALLERY
                                galleryIntent()
                            }
                            1 -> {
                                fileExtension = Constant.REQUEST_CODE_CAMERA
                                cameraIntent()
                            }
                            2 -> {
                                fileExtension = Constant.REQUEST_CODE_FILE
                                fileIntent()
                            }
                        }
                    }
                    .setPositiveButton(R.string.ok){ _, _ -> }
                    .setNegativeButton(R.string.cancel){ _, _ -> }
                    .show()
            }
        }

        return this
    }

    @Throws(IOException::class)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Other result codes are ignored, and a canceled gallery, camera or file pick reports
        // nothing to the callback.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constant.REQUEST_CODE_GALLERY -> {
                    if (allowCropping) {
                        // Expects the picked content URI in data; the !! operators throw if it is
                        // missing.
                        startCroppingActivity(data!!.data!!)
                    } else {
                        saveFile(data!!.data!!)
                    }
                }

                Constant.REQUEST_CODE_CAMERA -> {
                    // A picker made after the host was recreated did not start the camera and
                    // cannot know its file, so the pick fails.
                    if (cameraFile == null) {
                        setFailureResult(null)
                    } else if (allowCropping) {
                        // The camera wrote its picture to fileURI through EXTRA_OUTPUT, so data is
                        // not read here.
                        startCroppingActivity(fileURI)
                    } else {
                        setSuccessResult(cameraFile!!)
                    }
                }
                Constant.REQUEST_CODE_FILE -> {
                    saveFile(data!!.data!!)
                }

                // Result of the cropping activity
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    if (data != null) {
                        val result = CropImage.getActivityResult(data)
                        handleCropResult(result)
                    } else {
                        setFailureResult(null)
                    }
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Canceling the crop deletes a uniquely named camera picture and makes no callback;
            // with shared temp names the file is kept for reuse.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (forceUniqueNames) {
                    cameraFile?.delete()
                }
            }
        }
    }

    private fun galleryIntent() {
        // A camera file already handed to the caller is not reused or deleted by a later pick.
        cameraFile = null
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // Launching from the fragment sends the result to the fragment's onActivityResult instead
        // of the activity's.
        if (fragment == null) {
            activity?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    mContext.getString(R.string.select_Image)
                ), Constant.REQUEST_CODE_GALLERY
            )
        } else {
            fragment?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    mContext.getString(R.string.select_Image)
                ), Constant.REQUEST_CODE_GALLERY
            )
        }
    }

    private fun cameraIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Example: with forceUniqueNames false this unique file is dropped and cameraFile becomes
        // the shared temp file, so each camera pick overwrites the previous picture.
        val uniqueFile = Utils.getUniqueFile(mContext)
        cameraFile =
            if (forceUniqueNames) uniqueFile else null
        if (cameraFile == null) {
            cameraFile = Utils.getTempFile(mContext)
        }

        // The authority is the package name, so a FileProvider with exactly that authority must be
        // declared or getUriForFile throws.
        fileURI = FileProvider.getUriForFile(mContext, mContext.packageName, cameraFile!!)
        cameraIntent.apply {
            putExtra(MediaStore.EXTRA_OUTPUT, fileURI)
        }

        if (fragment == null) {
            activity?.startActivityForResult(cameraIntent, Constant.REQUEST_CODE_CAMERA)
        } else {
            fragment?.startActivityForResult(cameraIntent, Constant.REQUEST_CODE_CAMERA)
        }

    }

    private fun fileIntent() {
        cameraFile = null
        val intent = Intent()
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT
        if (fragment == null) {
            activity?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    mContext.getString(R.string.select_file)
                ), Constant.REQUEST_CODE_FILE
            )
        } else {
            fragment?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    mContext.getString(R.string.select_file)
                ), Constant.REQUEST_CODE_FILE
            )
        }
    }

    /**
     * The crop result returns to the host with CROP_IMAGE_ACTIVITY_REQUEST_CODE, and the host must
     * pass it to onActivityResult for handleCropResult to run.
     */
    fun startCroppingActivity(imageUri: Uri) {
        var cropImage = CropImage.activity(imageUri)
        if (isFixAspectRatio) {
            // With 1:1 the crop is always square; without it the user can pick any shape.
            cropImage.setAspectRatio(1, 1)
        }
        if (fragment == null) {
            cropImage.start(activity!!)
        } else {
            cropImage.start(mContext, fragment!!)
        }
    }

    /**
     * No error and a null URI fails without a message; an error is logged, and its message is
     * added to the localized prefix.
     */
    private fun handleCropResult(result: CropImageView.CropResult) {
        if (result.error == null) {
            if (result.uri != null) {
                saveFile(result.uri)
            } else {
                setFailureResult(null)
            }
        } else {
            Log.e("AIC", "Failed to crop image", result.error)
            setFailureResult(mContext.getString(R.string.image_crop_failed) + result.error.message)
        }
    }


    /**
     * With forceUniqueNames, the crop of a camera picture overwrites that camera file, and a gallery
     * or file pick gets a new unique file. Without unique names, every pick reuses the same temp file.
     */
    private fun saveFile(imageUri: Uri) {
        val inputStream = mContext.contentResolver.openInputStream(imageUri)

        // If we already have a uniquely named temp file, use that one.
        file = if (forceUniqueNames) cameraFile else null
        // If not, create a unique file or default file if that fails
        if (file == null) {
            // This is computed even without unique names, but the next line then drops it so the
            // shared temp file is used.
            file = Utils.getUniqueFileNameWithMimeType(mContext, imageUri)
            file = if (forceUniqueNames) file else null
            if (file == null) {
                file = Utils.getTempFile(mContext)
            }
        }
        val outputStream = FileOutputStream(file)
        // use closes both streams after the copy, even when the copy throws.
        inputStream!!.use { input -> outputStream.use { input.copyTo(it) } }
        setSuccessResult(file!!)
    }

    private fun setSuccessResult(imagePath: File) {
        callback.onImagePickSuccess(imagePath)
    }

    private fun setFailureResult(errorMsg: String?) {
        callback.onImagePickFail(errorMsg)
    }

    /**
     * Passes permission results on to EasyPermissions with this picker as the receiver.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
}
