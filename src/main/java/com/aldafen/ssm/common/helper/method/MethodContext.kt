/*
 * Forwards init and newSpannable to one swappable Method, Weibo until setMethod runs; setMethod
 * should precede init, since init installs the current method's behaviour on the EditText.
 */
package com.aldafen.ssm.common.helper.method

import android.text.Spannable
import android.widget.EditText

/**
 * Holds the mention method an input uses.
 */
class MethodContext {
    private var method: Method = Weibo

    fun setMethod(method: Method) {
        this.method = method
    }

    fun init(editText: EditText) = method.init(editText)

    fun newSpannable(user: AtUser, aitTextColor: Int): Spannable = method.newSpannable(user, aitTextColor)
}
