/*
 * A LinearSnapHelper subclass that adds no behavior of its own.
 */
package com.ralvaro.limerr.utils

import androidx.recyclerview.widget.LinearSnapHelper

class MySnapHelper : LinearSnapHelper()
