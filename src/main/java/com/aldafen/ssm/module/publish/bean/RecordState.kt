/*
 * Recording lifecycle states; only Recording, Finished and Error carry data, and the rest are
 * singletons.
 */
package com.aldafen.ssm.module.publish.bean

import java.io.File

sealed class RecordState {
    object Idle : RecordState()         //未录制
    object Preparing : RecordState()    //启动相机中
    /**
     * Elapsed time in milliseconds, so 1.5 seconds is 1500.
     */
    data class Recording(val durationMs: Long) : RecordState() //正在录制
    data class Finished(val file: File, val durationMs: Long) : RecordState() //录制完成
    object Confirm : RecordState()      //确认
    object Saving : RecordState()       //保存中
    object Deleting : RecordState()     //删除视频中
    data class Error(val message: String) : RecordState()
}
