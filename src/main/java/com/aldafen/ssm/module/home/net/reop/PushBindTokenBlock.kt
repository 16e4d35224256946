package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body; a call suspends nowhere and has no effect.
 */
suspend fun pushBindTokenBlock(){
    // Intentionally empty.
}
