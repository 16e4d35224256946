/*
 * Fills each row of an online-user list from a LiveUserInfo, showing the one-based position, the
 * avatar loaded with Glide, and the name from UserRemarkManager. An action label is picked by a
 * private type mode. That mode is set only through getInstance, after construction; the plain
 * constructor leaves it at 0, so the action view is gone.
 */
package com.aldafen.ssm.module.live.fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.databinding.FragmentDialogOnlineUserListItemBinding

class OnlineUserItemRecyelerAdapter() :
    BaseQuickAdapter<LiveUserInfo, BaseViewHolder>(R.layout.fragment_dialog_online_user_list_item) {

    @Type
    private var type: Int = 0

    override fun convert(holder: BaseViewHolder, item: LiveUserInfo) {
        val bind = FragmentDialogOnlineUserListItemBinding.bind(holder.itemView)
        // layoutPosition counts from 0, so the first row shows "1", the second "2".
        bind.position.text = holder.layoutPosition.plus(1).toString()
        Glide.with(bind.avatar)
            .load(item.avatar).into(bind.avatar)
        // userId is converted to Long before the lookup, and nickname is passed along with it.
        bind.name.text = UserRemarkManager.getDisplayName(item.userId.toLong(), item.nickname)

        val action = bind.action
        // 1 shows the remove-admin label, 2 the cancel-mute label, and any other value, including
        // the default 0, hides the action. Since type never changes after creation, every row of
        // one adapter takes the same branch.
        when (type) {
            1 -> {
                action.setText(R.string.live_user_admin_remove)
            }

            2 -> {
                action.setText(R.string.live_user_mute_cancel)
            }

            else -> action.gone()
        }

    }

    companion object {
        const val img =
            "https://static.sample.example/assets/202506/android/feedback/CROP_20250624203739300_1750768666525.jpg"

        /**
         * Builds an adapter and sets its mode; a value other than 1 or 2 gives rows with no
         * action.
         */
        fun getInstance(typeValue: Int): OnlineUserItemRecyelerAdapter {
            val adapter = OnlineUserItemRecyelerAdapter()
            adapter.type = typeValue
            return adapter
        }
    }

}
