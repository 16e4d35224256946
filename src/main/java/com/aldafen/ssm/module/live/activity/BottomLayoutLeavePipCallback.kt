package com.aldafen.ssm.module.live.activity

/**
 * Called once the room is left from the bottom bar, before picture-in-picture starts; nothing else is done.
 */
internal object BottomLayoutLeavePipCallback : () -> Unit {
    override fun invoke() = Unit
}
