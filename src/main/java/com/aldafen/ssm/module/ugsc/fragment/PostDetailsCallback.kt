/*
 * Wraps a post callback in a named class and forwards each post to it unchanged.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class PostDetailsCallback(
    private val callback: (VideoDetailsBean) -> Unit,
) : (VideoDetailsBean) -> Unit {
    override fun invoke(bean: VideoDetailsBean) = callback(bean)
}
