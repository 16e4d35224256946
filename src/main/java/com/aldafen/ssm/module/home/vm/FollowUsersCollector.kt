/*
 * Posts each emitted string to followUsers with "-1" appended, so "42" becomes "42-1", then calls
 * the callback with the constructor id.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

internal class FollowUsersCollector(
    private val viewModel: HomeViewModel,private val callback: (Int) -> Unit,
    private val id:Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.followUsers.postValue("$value-1")
        callback(id)
    }
}
