/*
 * Forwards the content of a received fan list to the fragment's comment dialog as its friend data.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.FanListBean

internal class OnFansCallback(
        private val fragment: PictureTextListFragment,
) : Function1<FanListBean, Unit> {
    override fun invoke(bean: FanListBean) {
        fragment.mCommentDialog.setFriend(bean.content)
    }
}
