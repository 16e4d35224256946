/*
 * Turns scrolling on in the held view each time it is invoked.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class EnableScroll(
    private val view: PictureTextPlayerListView
) : () -> Unit {
    override fun invoke() {
        view.enableScroll(true)
    }
}
