/*
 * For every FansFollowResponse the flow emits, only its content list of User goes on to the
 * callback, one call each.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.FansFollowResponse
import com.aldafen.ssm.common.bean.User

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class FollowsContentCollectorB(private val callback: (ArrayList<User>) -> Unit) :
    FlowCollector<FansFollowResponse> {
    override suspend fun emit(value: FansFollowResponse) {
        callback(value.content)
    }
}
