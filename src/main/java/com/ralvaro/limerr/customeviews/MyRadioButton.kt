/*
 * The @JvmOverloads constructor lets XML inflation and code create this radio button the same way.
 */
package com.ralvaro.limerr.customeviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class MyRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs)
