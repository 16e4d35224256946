/*
 * Shows one page of a live room's user list: online users, room managers or muted users, chosen by
 * the type given to newInstance. Each page loads its rows through LiveViewModel and appends them
 * to an adapter picked for that type. Tapping an avatar opens an info card, and tapping the action
 * button removes a manager or lifts a mute on the matching pages. Every change posts
 * KEY_EVENT_UPDATE on LiveEventBus, and each page observing it empties its adapter and loads
 * again, so sibling pages stay in step.
 */
package com.aldafen.ssm.module.live.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.bean.req.LiveManagerOptReq
import com.aldafen.ssm.module.live.databinding.FragmentDialogOnlineUserItemBinding
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveInfoCard
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle keys for the four values that newInstance stores and the lazy properties read back.
 */
private const val ARG_PARAM_TYPE = "arg_param_type"

private const val ARG_PARAM_ROOM_NUM = "arg_param_room_num"

private const val ARG_PARAM_HOST_USER_ID = "arg_param_host_user_id"

private const val ARG_PARAM_LIVE_RECORD_DETAIL_ID = "arg_param_live_record_detail_id"

/**
 * Page types that callers pass to newInstance.
 */
const val TYPE_USER_ONLINE = 0

const val TYPE_USER_ADMIN = 1
const val TYPE_USER_MUTE = 2

@AndroidEntryPoint
class DialogOnlineUserItemFragment :
    Hilt_DialogOnlineUserItemFragment<FragmentDialogOnlineUserItemBinding, LiveViewModel>() {
    companion object {
        /**
         * Posting true on this key makes every observing instance of this fragment reload,
         * whatever its type.
         */
        const val KEY_EVENT_UPDATE = "key_event_update"

        @JvmStatic
        fun newInstance(
            typeValue: Int,
            roomNum: Int,
            hostUserID: Int,
            liveRecordDetailId: Int
        ): DialogOnlineUserItemFragment {
            val fragment = DialogOnlineUserItemFragment()
            // In the arguments, so a page the system re-creates keeps its type and room.
            fragment.arguments = bundleOf(
                ARG_PARAM_TYPE to typeValue,
                ARG_PARAM_ROOM_NUM to roomNum,
                ARG_PARAM_HOST_USER_ID to hostUserID,
                ARG_PARAM_LIVE_RECORD_DETAIL_ID to liveRecordDetailId
            )
            return fragment
        }
    }

    override fun createVB(): FragmentDialogOnlineUserItemBinding {
        return FragmentDialogOnlineUserItemBinding.inflate(layoutInflater)
    }

    override val mViewModel by viewModels<LiveViewModel>()
    // The adapter is picked by page type on first use.
    private val adapter: OnlineUserItemRecyelerAdapter by lazy { OnlineUserItemRecyelerAdapter.getInstance(type) }

    /**
     * getInt yields 0 for a missing key, so a page without a type argument shows online users, and
     * the ids and room number also fall back to 0.
     */
    private val type by lazy { arguments?.getInt(ARG_PARAM_TYPE) ?: TYPE_USER_ONLINE }
    private val hostUserId: Int by lazy { arguments?.getInt(ARG_PARAM_HOST_USER_ID) ?: 0 }
    private val roomNum: Int by lazy { arguments?.getInt(ARG_PARAM_ROOM_NUM) ?: 0 }
    private val liveRecordDetailId: Int by lazy { arguments?.getInt(ARG_PARAM_LIVE_RECORD_DETAIL_ID) ?: 0 }

    init {
        // Any list change clears the current items and reloads them
        LiveEventBus.get(KEY_EVENT_UPDATE, Boolean::class.java).observe(this) {
            // The list is cleared first because initRequestData only appends with addData, so
            // skipping this would duplicate rows on each reload.
            adapter.setList(arrayListOf());
            this.initRequestData()
        }
    }

    override fun FragmentDialogOnlineUserItemBinding.initView() {
        rv.layoutManager = LinearLayoutManager(requireContext())
        adapter.addChildClickViewIds(R.id.avatar, R.id.action)
        adapter.setOnItemChildClickListener { _, view, position ->

            if (view.id == R.id.avatar) {
                val bottomDialogLiveInfoCard = BottomDialogLiveInfoCard(
                    adapter.getItem(position).userId,
                    hostUserId, roomNum, liveRecordDetailId
                ) { relation, userInfoResp, isFollow -> }
                // Every page reloads whenever the card closes, whether or not anything changed in
                // it.
                bottomDialogLiveInfoCard.setOnDismissListener {
                    notifyUpdate()
                }
                bottomDialogLiveInfoCard.show(childFragmentManager)
            } else if (view.id == R.id.action) {
                val info = adapter.getItem(position)
                // The online page has no branch here, so its action button does nothing.
                when (type) {
                    TYPE_USER_ADMIN -> {
                        adminRemove(info)
                    }

                    TYPE_USER_MUTE -> {
                        muteCancel(info)
                    }
                }
            }
        }
        rv.adapter = adapter
    }


    private fun notifyUpdate() {
        LiveEventBus.get(KEY_EVENT_UPDATE, Boolean::class.java)
            .post(true)
    }

    // 解除管理员
    private fun adminRemove(userInfo: LiveUserInfo) {
        mViewModel.setRoomManagerOrCancel(
            LiveManagerOptReq(roomNum, userInfo.userId, false)
        ) {
            // The list reloads only when the callback reports success, so a false result leaves it
            // unchanged.
            if (it) {
                notifyUpdate()
            }
        }
    }

    // 取消禁言
    private fun muteCancel(info: LiveUserInfo) {
        // Unlike adminRemove, this callback carries no flag, so every reply triggers a reload.
        mViewModel.roomBannedCancel(info.userId, roomNum) {
            notifyUpdate()
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        when (type) {
            TYPE_USER_ONLINE -> {
                mViewModel.onLineUser(roomNum) {
                    // The current user's row is shown only when the response carries
                    // currUserDetail.
                    it.currUserDetail?.let { curr ->
                        mBinding?.includeCurrentUser?.let { binding ->
                            binding.root?.visible()
                            Glide.with(this).load(curr.avatar).into(binding.avatar)
                            // The shown name comes from UserRemarkManager, given the user id and
                            // nickname, rather than from the nickname alone.
                            binding.name.text = UserRemarkManager.getDisplayName(curr.userId.toLong(), curr.nickname)
                        }
                    }
                    adapter.addData(it.getUserList())
                }
            }

            TYPE_USER_ADMIN -> {
                mViewModel.roomManagerList {
                    // A null list is skipped and leaves the adapter as it was.
                    it?.let {
                        adapter.addData(it)
                    }
                }
            }

            TYPE_USER_MUTE -> {
                mViewModel.roomBannedList(roomNum) {
                    it?.let {
                        adapter.addData(it)
                    }
                }
            }
        }
    }
}
