package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body; awaiting it returns at once without any side effect.
 */
suspend fun postVerifIdBlock(){
    // Intentionally empty.
}
