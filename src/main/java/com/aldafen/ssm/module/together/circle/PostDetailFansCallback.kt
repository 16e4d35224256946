/*
 * Passes the chosen fan's content to the fragment's input dialog as a friend; if no dialog exists,
 * nothing happens.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.FanListBean

internal class PostDetailFansCallback(
    private val fragment: PostDetailFragment
) : (FanListBean) -> Unit {

    override fun invoke(bean: FanListBean) {
        fragment.inputDialog?.setFriend(bean.content)
    }

}
