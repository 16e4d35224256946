/*
 * Passes each joined-invites response from a flow, including null, to the callback unchanged.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse

import kotlinx.coroutines.flow.FlowCollector

class MyJoinedInvitesCollector(private val callback: (MyJoinBeanResponse?) -> Unit) :
    FlowCollector<MyJoinBeanResponse?> {
    override suspend fun emit(value: MyJoinBeanResponse?) {
        callback(value)
    }
}
