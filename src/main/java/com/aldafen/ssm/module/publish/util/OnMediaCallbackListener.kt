/*
 * Callback interface that receives the list of media a picker returned.
 */
package com.aldafen.ssm.module.publish.util

interface OnMediaCallbackListener<T> {

    fun onResult(result: List<T>?)
}
