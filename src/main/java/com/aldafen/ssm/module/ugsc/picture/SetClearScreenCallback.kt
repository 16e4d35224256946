/*
 * Each call stores the given flag in the view's isClearScreen property, overwriting its previous
 * value.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class SetClearScreenCallback(
    private val view: PictureTextPlayerListView
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        view.isClearScreen = show
    }
}
