/*
 * Singleton flow collector that receives nullable label lists and takes no action on them.
 */
package com.aldafen.ssm.module.my.vm

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

object LabelsCollector : FlowCollector<ArrayList<String>?> {
    override suspend fun emit(value: ArrayList<String>?) {
    }
}
