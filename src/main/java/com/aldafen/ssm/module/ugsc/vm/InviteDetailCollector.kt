/*
 * Forwards each emitted ArrayList of InviteMemberInfo to a callback unchanged; the callback gets
 * the same list instance, whether empty or not.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.InviteMemberInfo
import kotlinx.coroutines.flow.FlowCollector

class InviteDetailCollector(private val callback : (ArrayList<InviteMemberInfo>)->Unit) : FlowCollector<ArrayList<InviteMemberInfo>>{
    override suspend fun emit(value: ArrayList<InviteMemberInfo>) {
        callback.invoke(value)
    }
}
