/*
 * Sealed set of one-off camera commands: start or stop recording, and toggle the lens or flash.
 */
package com.aldafen.ssm.module.publish.bean

sealed class CameraAction {
    /**
     * 开始录制
     */
    object StartRecord : CameraAction()

    /**
     * 停止录制
     */
    object StopRecord : CameraAction()

    /**
     * 切换前后置
     */
    object ToggleCamera : CameraAction()

    /**
     * 切换闪光灯
     */
    object ToggleFlash : CameraAction()

}
