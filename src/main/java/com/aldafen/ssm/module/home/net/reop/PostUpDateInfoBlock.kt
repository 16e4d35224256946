package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body, so a call returns immediately with no effect.
 */
suspend fun postUpDateInfoBlock(){
    // Intentionally empty.
}
