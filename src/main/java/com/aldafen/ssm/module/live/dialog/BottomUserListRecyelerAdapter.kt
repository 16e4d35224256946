/*
 * Binds each LiveUserInfo into a row through view binding: the row's position becomes the shown
 * rank, and avatar taps go to a callback that the owner registers. The charm column is shown or
 * hidden per row, depending on the type passed to the constructor.
 */
package com.aldafen.ssm.module.live.dialog

import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.databinding.FragmentDialogOnlineUserListItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of BottomDialogUserSingleList: rank, avatar and name; the charm list (type 1) also shows
 * each user's charm value. A tap on the avatar reports the user id.
 */
class BottomUserListRecyelerAdapter(private val type: Int) :
    BaseQuickAdapter<LiveUserInfo, BaseViewHolder>(R.layout.fragment_dialog_online_user_list_item) {

    /**
     * Stays null until setOnAvatarClickCallback runs, so avatar taps before then do nothing.
     */
    private var onAvatarClick: ((Int) -> Unit)? = null

    fun setOnAvatarClickCallback(callback: (Int) -> Unit) {
        onAvatarClick = callback
    }

    override fun convert(holder: BaseViewHolder, item: LiveUserInfo) {
        val bind = FragmentDialogOnlineUserListItemBinding.bind(holder.itemView)
        // layoutPosition starts at zero, so the first row reads 1 and the fifth reads 5.
        bind.position.text = holder.layoutPosition.plus(1).toString()
        Glide.with(bind.avatar).load(item.avatar).into(bind.avatar)
        // The Int id is widened to Long for UserRemarkManager, which also receives the nickname.
        bind.name.text = UserRemarkManager.getDisplayName(item.userId.toLong(), item.nickname)
        if (type == BottomDialogUserSingleList.BOTTOM_USER_SINGLE_LIST_TYPE_CHARM_VALUE) {
            bind.action.visible()
            bind.action.text = item.charmValue.toString()
        } else {
            bind.action.gone()
        }
        // Set again on every bind, so a recycled row reports the id of the item it now shows.
        bind.avatar.setOnClickListener { onAvatarClick?.invoke(item.userId) }
    }
}
