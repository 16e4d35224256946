/*
 * Stores each user detail in the view model's userDetail, then passes the same value to the
 * callback when one was given.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.UserDetailBean

import kotlinx.coroutines.flow.FlowCollector

class UserDetailCollector(
    private val viewModel: HomeViewModel,
    private val callback: ((UserDetailBean) -> Unit)?,
) : FlowCollector<UserDetailBean> {
    override suspend fun emit(value: UserDetailBean) {
        viewModel.userDetail.postValue(value)
        // Can run before observers see the posted value, since postValue delivers it later on the
        // main thread.
        callback?.invoke(value)
    }
}
