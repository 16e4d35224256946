/*
 * Passes a new current position straight to the list view's setter.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewSetCurrentPosition constructor(
    private val view: AUIVideoListView
) : (Int) -> Unit {

    override fun invoke(p1: Int) = view.setCurrentPosition(p1)
}
