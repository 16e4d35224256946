/*
 * Functional callback that receives a list of results of type T.
 */
package com.aldafen.ssm.base.utils.media

fun interface OnMediaCallbackListener<T> {
    fun onResult(result: List<T>)
}
