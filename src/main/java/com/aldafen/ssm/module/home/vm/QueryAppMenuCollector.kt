/*
 * Hands each emitted ArrayList of QueryAppMenuResponse to the callback unchanged; an empty list is
 * forwarded too, since no check is made.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.QueryAppMenuResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class QueryAppMenuCollector<T>(private val callback: (ArrayList<QueryAppMenuResponse>) -> Unit) :
    FlowCollector<ArrayList<QueryAppMenuResponse>> {
    override suspend fun emit(value: ArrayList<QueryAppMenuResponse>) {
        callback(value)
    }
}
