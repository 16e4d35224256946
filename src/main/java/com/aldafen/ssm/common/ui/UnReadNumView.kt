/*
 * Shows the count capped at "99+" and shows the view only for positive counts: 5 shows "5", 150
 * shows "99+", and 0 or less hides it.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** An unread badge: hidden at zero, "99+" above 99. */
class UnReadNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setUnReadNum(num: Int) {
        text = if (num > 99) "99+" else num.toString()
        visibility = if (num > 0) VISIBLE else GONE
    }
}
