/*
 * Exposes the list view's addSources as a function that takes a list of VideoDetailsBean and
 * passes it straight through.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.common.bean.VideoDetailsBean

/** 函数引用：转发 MixedListView.addSources */
internal class SourcesAdder(
    private val view: MixedListView,
) : (List<VideoDetailsBean>) -> Unit {
    override fun invoke(p1: List<VideoDetailsBean>) = view.addSources(p1)
}
