/*
 * Singleton no-argument callback that asks RouterHelper to open publishing with type "video".
 */
package com.aldafen.ssm.module.my.fragment

import com.aldafen.ssm.common.helper.RouterHelper

internal object PublishVideoAction : Function0<Unit> {
    override fun invoke() {
        RouterHelper.toPublish("video")
    }
}
