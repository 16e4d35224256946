/*
 * Copies the fetched user's avatar onto the notice, or sets it to null when no user came back. It
 * then shows the notification through RongLoginNotifier.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.common.manage.MessageNotice
import com.aldafen.ssm.module.home.net.bean.UserDetailBean

private class RongLoginNoticeCallback(
    val notice: MessageNotice,
    val activity: HomeActivity
) :
    (UserDetailBean?) -> Unit {
    override fun invoke(it: UserDetailBean?) {
        notice.avatar = it?.avatar
        RongLoginNotifier.showNotify(activity, notice)
    }

}
