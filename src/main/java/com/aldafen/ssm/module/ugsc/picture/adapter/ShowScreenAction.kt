/*
 * A no-argument callback that forwards each call to its holder's showScreen.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

class ShowScreenAction (
    private val holder: PictureTextPlayerListViewHolder,
) : () -> Unit {

    /** 调用ViewHolder的showScreen() */
    override fun invoke() {
        holder.showScreen()
    }
}
