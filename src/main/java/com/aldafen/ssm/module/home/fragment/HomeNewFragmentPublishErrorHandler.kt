/*
 * Ignores the view it receives and overwrites the stored publish_video_error_status entry through
 * SpUtils.
 */
package com.aldafen.ssm.module.home.fragment

import android.view.View
import com.aldafen.ssm.base.utils.SpUtils

internal object HomeNewFragmentPublishErrorHandler : (View) -> Unit {
    override fun invoke(it: View) {
        SpUtils.put("publish_video_error_status", "")
    }
}
