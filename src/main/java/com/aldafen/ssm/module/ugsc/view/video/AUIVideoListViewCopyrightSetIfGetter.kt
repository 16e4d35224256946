package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewCopyrightSetIfGetter(private val view: AUIVideoListView) : () -> Boolean {
    override fun invoke(): Boolean {
        // A null current video info yields false rather than an exception.
        return view.getCurrentVideoInfo()?.copyrightSetIf ?: false
    }
}
