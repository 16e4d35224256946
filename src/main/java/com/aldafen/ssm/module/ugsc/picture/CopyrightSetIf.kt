package com.aldafen.ssm.module.ugsc.picture

internal class CopyrightSetIf(
    private val view: PictureTextPlayerListView
) : () -> Boolean {
    override fun invoke(): Boolean {
        // A missing current video info yields false instead of throwing.
        return view.getCurrentVideoInfo()?.copyrightSetIf ?: false
    }
}
