/*
 * Click handler for the agreement text; invoking it does nothing.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.view.View

/**
 * 协议文本点击，暂无操作
 */
internal object AgreementClickListener : (View) -> Unit {
    override fun invoke(v: View) {
    }

}
