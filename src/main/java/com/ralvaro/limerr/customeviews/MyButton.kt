/*
 * The @JvmOverloads constructor lets layouts and code create this MaterialButton with or without
 * attributes.
 */
package com.ralvaro.limerr.customeviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class MyButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs)
