/*
 * Robolectric tests of ImagePicker's path from a chooser or camera request, through the optional
 * cropper, to the File handed to ImagePickerCallback. The tests play the host activity's part:
 * they read each started intent off the shadow and feed the result back through
 * picker.onActivityResult in the order the picker asks. The flow runs chooser, then cropper, then
 * callback. The second test checks that a delivered file survives later picks and a cancelled
 * crop. It also checks that a freshly made picker, with no camera state, reports the camera result
 * as a failure.
 */
package com.ralvaro.limerr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralvaro.limerr.interfaces.ImagePickerCallback
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.ImagePicker
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    @Test
    fun aPickedImageGoesThroughTheCropperAndComesBackAsAFile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: File? = null
        val picker = ImagePicker(activity).isGalleryImage(true).setResultCallback(object : ImagePickerCallback {
            override fun onImagePickSuccess(file: File) {
                picked = file
            }

            override fun onImagePickFail(errorMsg: String?) {
                throw AssertionError(errorMsg)
            }
        }).start()
        // In gallery mode start() launches a chooser intent for a result, not a gallery app
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivityForResult.intent.action)

        val image = File(activity.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The gallery result carries a file URI; with cropping left on, the picker answers by
        // starting CropImageActivity instead of calling back.
        picker.onActivityResult(Constant.REQUEST_CODE_GALLERY, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropRequest.intent.component?.className)

        // The cropper is built from the crop request and run untouched; its result code and intent
        // go back to the picker, and the delivered file must hold the source's bytes.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get()
        picker.onActivityResult(cropRequest.requestCode, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertArrayEquals(image.readBytes(), picked!!.readBytes())
    }

    /**
     * Records every callback instead of throwing, so a test can count failures as well as
     * successes.
     */
    private class Results : ImagePickerCallback {
        val picked = ArrayList<File>()
        val failures = ArrayList<String?>()
        override fun onImagePickSuccess(file: File) { picked.add(file) }
        override fun onImagePickFail(errorMsg: String?) { failures.add(errorMsg) }
    }

    @Test
    fun aCameraPictureAlreadyHandedOnOutlivesLaterPicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = Results()
        // forceUniqueName gives each pick its own file name, and with cropping off each result
        // goes straight to the callback.
        val picker = ImagePicker(activity).forceUniqueName(true).allowCropping(false).setResultCallback(results)
        picker.isCameraImage(true).start()
        // The camera result intent is null, so the picker must read the picture from cameraFile,
        // which is written here before the result arrives.
        picker.cameraFile!!.writeBytes(byteArrayOf(9, 9))
        picker.onActivityResult(Constant.REQUEST_CODE_CAMERA, Activity.RESULT_OK, null)
        val photo = results.picked.single()

        // Two milliseconds pass before the next pick, so the gallery file is made at a later time
        // than the camera one.
        Thread.sleep(2)
        val image = File(activity.cacheDir, "gallery.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        picker.isCameraImage(false).isGalleryImage(true).start()
        picker.onActivityResult(Constant.REQUEST_CODE_GALLERY, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertNotEquals(photo, results.picked.last())
        picker.allowCropping(true).start()
        // A cancelled result for request code 203 must not touch the earlier photo, whose bytes
        // stay 9, 9.
        picker.onActivityResult(203, Activity.RESULT_CANCELED, null)
        assertArrayEquals(byteArrayOf(9, 9), photo.readBytes())

        // A picker made anew, as after the host was recreated, reports the camera's answer as failed.
        val fresh = ImagePicker(activity).setResultCallback(results)
        fresh.onActivityResult(Constant.REQUEST_CODE_CAMERA, Activity.RESULT_OK, null)
        assertEquals(1, results.failures.size)
    }
}
