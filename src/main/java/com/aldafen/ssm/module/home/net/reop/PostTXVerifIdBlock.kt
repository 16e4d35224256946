package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body, so awaiting it returns at once and does nothing.
 */
suspend fun postTXVerifIdBlock(){
    // Intentionally empty.
}
