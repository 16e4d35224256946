package com.aldafen.ssm.common.helper.method

import android.text.Spannable
import android.widget.EditText

/**
 * How mentions are written into and removed from an input.
 */
interface Method {
    fun init(editText: EditText)

    fun newSpannable(user: AtUser, aitTextColor: Int): Spannable
}
