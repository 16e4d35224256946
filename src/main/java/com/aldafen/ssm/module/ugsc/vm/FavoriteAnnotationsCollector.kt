package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Passes the toggled favorite state to the callback.
 */
internal class FavoriteAnnotationsCollector(val callback: (Int) -> Unit, val favoriteIf: Int) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A favoriteIf of 1 yields 0, and any other value, including 0, yields 1.
        callback(if (favoriteIf==1){0}else{1})
    }

}
