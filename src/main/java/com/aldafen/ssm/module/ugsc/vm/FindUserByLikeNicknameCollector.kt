/*
 * Hands each emitted ArrayList of User to the constructor's callback as the same list object,
 * unfiltered.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.User

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class FindUserByLikeNicknameCollector(private val callback: (ArrayList<User>) -> Unit) :
    FlowCollector<ArrayList<User>> {
    override suspend fun emit(value: ArrayList<User>) {
        callback(value)
    }
}
