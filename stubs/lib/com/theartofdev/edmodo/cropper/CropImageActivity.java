/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry here
 * serves: only the members the app calls. It hands the picked image back uncropped.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.os.Bundle;

/** Returns the image it was given as the cropped one. */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
