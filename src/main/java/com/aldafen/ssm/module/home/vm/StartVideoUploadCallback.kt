/*
 * Converts a VodUploadResult into a code for the callback: Success gives 0, any Failure instance
 * gives 1, and other results make no call.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.aliyun.VodUploadResult

class StartVideoUploadCallback(private val callback: (Int) -> Unit) :
    (VodUploadResult) -> Unit {
    override fun invoke(vodUploadResult: VodUploadResult) {
        when(vodUploadResult) {
            VodUploadResult.Success -> {
                callback(0)
            }
            is VodUploadResult.Failure -> {
                callback(1)
            }
            else -> {
            }
        }
    }
}
