/*
 * Posts each non-null user detail to the view model's userDetail; a null emission is dropped, and
 * the previous value stays in place.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import kotlinx.coroutines.flow.FlowCollector

internal class PostMyPersonalDetailCollector(
    private val viewModel: MyViewModel
) : FlowCollector<UserDetailBean?> {
    override suspend fun emit(value: UserDetailBean?) {
        if (value != null) viewModel.userDetail.postValue(value)
    }
}
