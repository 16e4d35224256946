/*
 * Callback that receives the finished text of an input.
 */
package com.aldafen.ssm.common.ui.widget

interface OnCompleteInputListener {
    fun onComplete(text: String)
}
