/*
 * Passes each emitted string to joinInvitation with ",-1" appended, so "abc" is posted as
 * "abc,-1".
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class JoinInvitationCollector(private val viewModel: HomeViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.joinInvitation.postValue(value + "," + -1)
    }
}
