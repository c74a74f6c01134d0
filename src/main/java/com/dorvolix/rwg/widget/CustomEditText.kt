/*
 * An EditText that, before handling each touch event, asks its parent not to intercept touches, so
 * an enclosing scrolling view leaves the gesture to the field; the three constructors just forward
 * to EditText's.
 */
package com.dorvolix.rwg.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

@SuppressLint("AppCompatCustomView")
class CustomEditText :EditText{
    constructor(context: Context):super(context)
    constructor(context: Context,attrs:AttributeSet):super(context,attrs)
    constructor(context: Context,attrs: AttributeSet,defStyleAttr:Int):super(context,attrs,defStyleAttr)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

}
