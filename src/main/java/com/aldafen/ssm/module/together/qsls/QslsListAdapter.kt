/*
 * Shows invite posts as a diffed list with load-more support, where each row is bound from one
 * VideoDetailsBean. bindData fills the cover, the avatar, the live badge, the texts and the
 * capacity state. A tap on the avatar or the nickname goes through one throttled handler. That
 * handler sends logged-out users to login, opens the live room when the creator is streaming, and
 * otherwise opens the creator's home page. DiffCallback matches rows by postId and compares their
 * contents with equals.
 */
package com.aldafen.ssm.module.together.qsls

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.rv.BaseClickableListAdapter
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.together.R

class QslsListAdapter(private val actionListener: ((Int, Int) -> Unit)? = null) :
    BaseClickableListAdapter<VideoDetailsBean, BaseViewHolder>(DiffCallback),
    LoadMoreModule {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.together_qsls_item, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * The position is ignored, so a row's content depends only on the item.
     */
    override fun bindData(holder: BaseViewHolder, item: VideoDetailsBean, position: Int) {
        bindData(holder, item)
    }

    fun bindData(holder: BaseViewHolder, item: VideoDetailsBean) {
        val ivVideo: ImageView = holder.getView(R.id.iv_video)
        val imgCover: ImageView = holder.getView(R.id.img_cover)
        val imgAvatar: ImageView = holder.getView(R.id.img_avatar)
        val tvNickName = holder.getView<TextView>(R.id.tv_nickname)
        val tvFull: TextView = holder.getView(R.id.tv_full)
        val tvPersonJoin: TextView = holder.getView(R.id.tv_person_join)
        val tvAudit: TextView = holder.getView(R.id.tv_audit)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvLocation: TextView = holder.getView(R.id.tv_location)
        val tvCost: TextView = holder.getView(R.id.tv_cost)
        val layoutLiveLottie: View = holder.getView(R.id.layoutLiveLottie)
        val tvDate: TextView = holder.getView(R.id.tv_date)
        Glide.with(imgCover.context).asBitmap().load(item.inviteCoverUrl()).into(imgCover)
        Glide.with(imgCover.context).load(item.creator?.avatar).circleCrop().into(imgAvatar)
        // The badge shows only when isLiving is exactly true, so a missing creator hides it.
        layoutLiveLottie.isVisible = item.creator?.isLiving == true
        // Ignore repeated taps within one second; logged-out users are sent to login
        var hasClick = false
        // These locals are created on each bind, so every bind installs a fresh throttle. Taps at
        // 5000 ms and 5600 ms are 600 ms apart, so the second is ignored, while a tap at 6000 ms
        // passes.
        var lastClickTime = 0L
        imgAvatar.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= 1000L) {
                hasClick = true
                lastClickTime = now
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else {
                    // A non-null livingDto means the creator is streaming: the live activity is
                    // finished first and the room is opened by roomNum. Otherwise the user home
                    // opens with this postId.
                    val liveInfo = item.creator?.livingDto
                    if (liveInfo == null) {
                        aRouterJumpUserHome(item.creator?.userId, postId = item.postId)
                    } else {
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", liveInfo.roomNum)
                            .navigation()
                    }
                }
            }
        }
        tvNickName.text =
            UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
        // The nickname reuses the avatar handler through callOnClick, so it shares the same
        // throttle and login check.
        tvNickName.singleClickListener {
            imgAvatar.callOnClick()
        }
        // The video icon shows only when videoUrl is neither null nor empty.
        ivVideo.isVisible = item.video?.videoUrl.isNullOrEmpty().not()
        // A failed audit shows the audit label and skips the capacity views. Otherwise a full
        // invite shows the full label, and an open one shows joined over total, for example 3/8.
        if (item.isAuditFail()) {
            tvAudit.visible()
        } else {
            tvAudit.gone()
            if (item.inviteIsFull()) {
                tvFull.visible()
                tvPersonJoin.gone()
            } else {
                tvFull.gone()
                tvPersonJoin.visible()
                tvPersonJoin.text = "${item.inviteInfo?.joinedMembers}/${item.inviteInfo?.members}"
            }
        }
        // A null or empty title becomes an empty string.
        tvTitle.text = if (item.title.isNullOrEmpty()) "" else item.title
        tvLocation.text = item.inviteLocation()
        // The dates are joined with a hyphen, for example 06.01-06.03.
        tvDate.text = "${item.inviteInfo?.beginDate}-${item.inviteInfo?.endDate}"
        tvCost.text = item.inviteInfo?.payMode

    }

    /**
     * Ids follow the position, not postId, so a moved item gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Rows are the same item when postId matches. Their contents count as unchanged when
     * VideoDetailsBean.equals returns true, so change detection depends on that class's equality.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<VideoDetailsBean>() {
        override fun areItemsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean {
            return oldItem.postId == newItem.postId
        }

        override fun areContentsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean {
            return oldItem == newItem
        }
    }
}
