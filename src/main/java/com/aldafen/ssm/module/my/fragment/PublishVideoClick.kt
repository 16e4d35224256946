/*
 * Click handler that ignores the clicked view and asks RouterHelper to open publishing with type
 * "video".
 */
package com.aldafen.ssm.module.my.fragment

import android.view.View
import com.aldafen.ssm.common.helper.RouterHelper

internal object PublishVideoClick : (View) -> Unit {
    override fun invoke(v: View) {
        RouterHelper.toPublish("video")
    }
}
