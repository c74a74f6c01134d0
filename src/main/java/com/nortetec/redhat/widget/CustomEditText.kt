/*
 * An EditText that stops its ancestors from intercepting its touch events, so a scrolling parent
 * does not take over drags that start inside it.
 */
package com.nortetec.redhat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

@SuppressLint("AppCompatCustomView")
class CustomEditText : EditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The request is repeated on every event because ViewGroup clears it when a new gesture
        // starts.
        parent.requestDisallowInterceptTouchEvent(true)// 阻止父布局拦截触摸事件
        return super.dispatchTouchEvent(event)
    }

}
