/*
 * Posts each group detail, null included, to the view model's groupDetail, then hands the same
 * value to the callback, without filtering nulls the way the friends collector does.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal class GroupDetailCollector(private val viewModel: HomeViewModel,private val callback: (GroupDetailBean?) -> Unit) : FlowCollector<GroupDetailBean?> {
    override suspend fun emit(value: GroupDetailBean?) {
        viewModel.groupDetail.postValue(value)
        callback(value)
    }
}
