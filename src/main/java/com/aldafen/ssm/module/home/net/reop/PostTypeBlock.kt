package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body; calling it suspends nowhere and changes no state.
 */
suspend fun postTypeBlock(){
    // Intentionally empty.
}
