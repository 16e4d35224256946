/*
 * Shows a bottom dialog that loads one user's live-room profile and presents it either as the
 * host's card or as an ordinary viewer's card, with actions for copying the id, following, setting
 * a room manager, muting, reporting and opening the profile page. initView starts initData, which
 * asks LiveViewModel for the profile and the follow state; the profile reply is moved to the UI
 * thread, where setData fills the views and initClick binds every listener to that same bean.
 * Follow state lives in mFollowStatus, which each follow tap reads and then replaces. Mute and
 * manager taps flip flags on the shared bean once the view model answers, so the next confirm
 * prompt uses the opposite wording. The opening screen hears of follow changes and of leaving for
 * a profile page only through callback, keyed by the EVENT_ constants.
 */
package com.aldafen.ssm.module.live.dialog

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.R as CommonR
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.req.LiveManagerOptReq
import com.aldafen.ssm.module.live.bean.req.LivingFollowStatisticsReq
import com.aldafen.ssm.module.live.databinding.DialogLiveInfoCardBinding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 直播用户、主播信息卡片弹窗
 */
@SensorsDataFragmentTitle(title = "直播用户、主播信息卡片弹窗")
@AndroidEntryPoint
class BottomDialogLiveInfoCard(
    private var queryUserId: Int = 0, // 查询的用户ID
    var hostUserId: Int = 0,  //主播ID
    var roomNum: Int = 0,
    private var liveRecordDetailId: Int = 0,
    val callback: (type: Int, infoBean: MyPersonalCenterBean, followStatus: String) -> Unit = { _, _, _ -> }
) : Hilt_BottomDialogLiveInfoCard<DialogLiveInfoCardBinding>() {

    // Event codes passed as the first argument of callback: EVENT_FOLLOW_USER comes with the new
    // follow status, and EVENT_LEAVE_ROOM comes with an empty status just before the profile page
    // opens.
    companion object {
        // 关注、取关
        const val EVENT_FOLLOW_USER = 0

        // 跳转个人信息界面
        const val EVENT_LEAVE_ROOM = 1

        /**
         * Bundle key for the saved id array, whose slot order (queryUserId, hostUserId, roomNum,
         * liveRecordDetailId) must match in onSaveInstanceState and onCreate.
         */
        private const val KEY_IDS = "live_info_card_ids"
    }

    /**
     * The user, host, room and live ids are kept in the saved state, so a card the system
     * re-creates (rotation, process restore) shows the same user; the callback can't be kept, so
     * the re-created card tells its screen nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads slots 0 to 3 by position; with no saved array, the constructor values stay as they
        // are.
        savedInstanceState?.getIntArray(KEY_IDS)?.let {
            queryUserId = it[0]
            hostUserId = it[1]
            roomNum = it[2]
            liveRecordDetailId = it[3]
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Slot order here is the order onCreate reads back, so adding an id means changing both
        // places together.
        outState.putIntArray(KEY_IDS, intArrayOf(queryUserId, hostUserId, roomNum, liveRecordDetailId))
    }

    // Starts empty and is overwritten by updateFollowStatus; changeFollowStatus reads it at tap
    // time to decide which request to send and what the next status is.
    var mFollowStatus: String = ""

    // Scoped to this dialog fragment, so the view model lives only as long as the card.
    private val mViewModel: LiveViewModel by viewModels()

    // Inflates with the fragment's own layoutInflater and ignores container, so the root is not
    // attached to any parent here.
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLiveInfoCardBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        initData()
    }

    /**
     * 关闭弹窗
     */
    fun closeDialog(view: View) {
        // dismiss is posted on the view's queue 50 ms later, so whatever the click handler does
        // after closeDialog (posting an event, firing callback, navigating) still runs while the
        // dialog is open.
        view.postDelayed({
            dismiss()
        }, 50)
    }

    private fun initData() {
        // Listeners are attached only inside this reply, so buttons do nothing until the profile
        // arrives; the callback may come off the main thread, hence the switch before any view is
        // touched.
        mViewModel.queryUserInfo(queryUserId, roomNum) {
            ThreadUtils.runOnUiThread {
                setData(it)
                initClick(it)
            }
        }
        // Runs alongside the profile request with no ordering between them; the follow button can
        // show a status before the rest of the card is filled.
        getUserFollowStatus()
    }

    private fun initClick(infoBean: MyPersonalCenterBean) {

        // Every button below has its own flag and timestamp: a tap counts if it is the first or
        // comes at least 800 ms after the last accepted one, and only an accepted tap moves the
        // timestamp. Taps at 1000, 1500 and 1900 ms: 1000 is accepted, 1500 is dropped (500 ms),
        // and 1900 is accepted (900 ms after 1000).
        var hasClickCopy = false
        var lastClickCopy = 0L
        mViewBinding.btnIdCopy.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickCopy || currentTime - lastClickCopy >= 800) {
                hasClickCopy = true
                lastClickCopy = currentTime
                // Copies the ssmId shown on the card, not the numeric userId.
                ClipboardUtils.copyText(infoBean.baseInfo.ssmId)
                toastBlack(getString(CommonR.string.toast_copy_success))
            }
        }

        var hasClickCulture = false
        var lastClickCulture = 0L
        mViewBinding.btnAnchorGoToCulture.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickCulture || currentTime - lastClickCulture >= 800) {
                hasClickCulture = true
                lastClickCulture = currentTime
                closeDialog(it)
                // Posts the tab name on the "goto_home_tab" channel right after scheduling the
                // dismiss, so the event goes out while the card is still open.
                LiveEventBus.get<Any>("goto_home_tab").post("cultural_bazaar")
            }
        }

        var hasClickFollow = false
        var lastClickFollow = 0L
        mViewBinding.btnFollow.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickFollow || currentTime - lastClickFollow >= 800) {
                hasClickFollow = true
                lastClickFollow = currentTime
                // Hands over the bean; the follow direction itself comes from mFollowStatus at
                // this moment, not from the bean.
                changeFollowStatus(infoBean)
            }
        }

        var hasClickManager = false
        var lastClickManager = 0L
        mViewBinding.btnSetManager.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickManager || currentTime - lastClickManager >= 800) {
                hasClickManager = true
                lastClickManager = currentTime
                changeManagerStatus(infoBean)
            }
        }

        var hasClickSilence = false
        var lastClickSilence = 0L
        mViewBinding.btnSilence.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickSilence || currentTime - lastClickSilence >= 800) {
                hasClickSilence = true
                lastClickSilence = currentTime
                changeSilenceStatus(infoBean)
            }
        }

        var hasClickComplaints = false
        var lastClickComplaints = 0L
        mViewBinding.btnComplaints.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickComplaints || currentTime - lastClickComplaints >= 800) {
                hasClickComplaints = true
                lastClickComplaints = currentTime
                closeDialog(it)
                // The report target is the room number as a string, tagged with the Live report
                // type, not the user shown on the card.
                aRouterJump(
                    "/module_home/ReportActivity",
                    "JUMP_TO_POST_ID",
                    roomNum.toString(),
                    "report_type",
                    ReportTypeEnum.Live.type
                )
            }
        }

        var hasClickAvatar = false
        var lastClickAvatar = 0L
        mViewBinding.ivAvatar.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (!hasClickAvatar || currentTime - lastClickAvatar >= 800) {
                hasClickAvatar = true
                lastClickAvatar = currentTime
                // 当前用户不是主播且用户ID有效时才跳转
                if (!SpManager.isUserSelf(hostUserId) && infoBean.baseInfo.userId != 0) {
                    // Both the callback and the navigation below run before the delayed dismiss,
                    // so the caller gets EVENT_LEAVE_ROOM while the card is still showing.
                    closeDialog(it)
                    callback(EVENT_LEAVE_ROOM, infoBean, "")
                    //跳转详情界面
                    ARouter.getInstance().build("/module_my/MyOtherUserDetailsActivity")
                        .withTransition(0, 0)
                        .withString("JUMP_TO_OTHERUSER", infoBean.baseInfo.userId.toString())
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
            }
        }
    }


    /**
     * 改变禁言状态
     */
    fun changeSilenceStatus(infoBean: MyPersonalCenterBean) {
        // The prompt is chosen from the current mute flag, with the remark-aware display name
        // filled into it; on confirm, the request sends the opposite of that flag.
        val content = CommonConfirmDialog(
            String.format(
                if (infoBean.baseInfo.roomProhibitionIf) {
                    getString(R.string.live_txt_silent_manage_cancel)
                } else {
                    getString(R.string.live_txt_silent_manage)
                },
                UserRemarkManager.getDisplayName(
                    infoBean.baseInfo.userId.toLong(),
                    infoBean.baseInfo.nickname
                )
            ),
            confirmCallback = {
                mViewModel.roomBanned(
                    !infoBean.baseInfo.roomProhibitionIf,
                    infoBean.baseInfo.userId,
                    roomNum
                ) {
                    // Flips the flag on the bean the listeners hold each time this reply runs, so
                    // the next tap on the card shows the opposite prompt and sends the opposite
                    // value.
                    infoBean.baseInfo.roomProhibitionIf = !infoBean.baseInfo.roomProhibitionIf
                    updateSilenceStatus(infoBean.baseInfo.roomProhibitionIf)
                }
            }
        )
        // Shown through childFragmentManager, so the confirm dialog belongs to this card rather
        // than to the activity.
        content.show(childFragmentManager)
    }

    /**
     * 改变管理状态
     */
    fun changeManagerStatus(infoBean: MyPersonalCenterBean) {
        val content = CommonConfirmDialog(
            String.format(
                if (infoBean.baseInfo.roomManagerIf) {
                    getString(R.string.live_txt_setting_manage_cancel)
                } else {
                    getString(R.string.live_txt_setting_manage)
                },
                UserRemarkManager.getDisplayName(
                    infoBean.baseInfo.userId.toLong(),
                    infoBean.baseInfo.nickname
                )
            ),
            confirmCallback = {
                mViewModel.setRoomManagerOrCancel(
                    LiveManagerOptReq(
                        roomNum, infoBean.baseInfo.userId, !infoBean.baseInfo.roomManagerIf
                    )
                ) { isSuccess ->
                    if (isSuccess) {
                        // Applied only when isSuccess is true; on failure the bean and the button
                        // label keep their old state.
                        infoBean.baseInfo.roomManagerIf = !infoBean.baseInfo.roomManagerIf
                        updateManagerStatus(infoBean.baseInfo.roomManagerIf)
                    }
                }
            }
        )
        content.show(childFragmentManager)
    }

    /**
     * 获取关注状态
     */
    private fun getUserFollowStatus() {
        // Queries the follow state between the viewed user and the logged-in user taken from
        // SpManager; the reply goes through updateFollowStatus like a tap result.
        mViewModel.followedUserId(queryUserId, SpManager.userId()) {
            updateFollowStatus(it)
        }
    }

    /**
     * 关注接口
     */
    fun changeFollowStatus(infoBean: MyPersonalCenterBean) {
        // Computed once before the request. It is sent as the follow argument and, after the
        // reply, decides whether the statistics call is made.
        val isFollowing = AttentionStatusUtil.followParameter(mFollowStatus)
        mViewModel.getFollowUsers(infoBean.baseInfo.userId, isFollowing) {
            // The new status is worked out locally from the old one through followChanged and is
            // not read from the reply, so mFollowStatus and the button switch only once the
            // request callback runs.
            updateFollowStatus(AttentionStatusUtil.followChanged(mFollowStatus).status)
            // Receives the status already replaced by the line above.
            callback(EVENT_FOLLOW_USER, infoBean, mFollowStatus)
            // The statistics request goes out only when the value sent was false, carrying the
            // room number, the live record id and a fixed 1; its reply is ignored.
            if (!isFollowing) {
                mViewModel.livingFollowStatistics(
                    req = LivingFollowStatisticsReq(
                        roomNum, liveRecordDetailId, 1
                    )
                ) {

                }
            }
        }
    }

    // Posted to the UI thread because it is called both from setData and from view-model replies.
    fun updateSilenceStatus(roomProhibitionIf: Boolean) {
        ThreadUtils.runOnUiThread {
            mViewBinding.btnSilence.text = if (roomProhibitionIf) {
                getString(R.string.live_dialog_info_card_btn_silence_un)
            } else {
                getString(R.string.live_dialog_info_card_btn_silence)
            }
        }
    }

    // Same threading reason as updateSilenceStatus, and called from the same two kinds of places.
    fun updateManagerStatus(roomManagerIf: Boolean) {
        ThreadUtils.runOnUiThread {
            mViewBinding.btnSetManager.text = if (roomManagerIf) {
                getString(R.string.live_dialog_info_card_btn_set_manager_un)
            } else {
                getString(R.string.live_dialog_info_card_btn_set_manager)
            }
        }
    }

    private fun updateFollowStatus(status: String) {
        // The field is set on the calling thread right away, before the label update is posted, so
        // a tap in between already sees the new status.
        mFollowStatus = status
        LogUtils.d("updateFollowStatus："+status)
        ThreadUtils.runOnUiThread {
            mViewBinding.btnFollow.setFollowStatus(status)
        }
    }

    private fun setData(bean: MyPersonalCenterBean) {
        // Runs on the UI thread from the profile reply and fills whichever layout, host or user,
        // the condition below picks.
        mViewBinding.ivAvatar.loadAvatar(bean.baseInfo.avatar)
        mViewBinding.tvNickname.text = UserRemarkManager.getDisplayName(
            bean.baseInfo.userId.toLong(),
            bean.baseInfo.nickname
        )
        mViewBinding.tvId.text =
            String.format(getString(R.string.live_dialog_info_card_id), bean.baseInfo.ssmId)
        updateSilenceStatus(bean.baseInfo.roomProhibitionIf)
        updateManagerStatus(bean.baseInfo.roomManagerIf)

        // 初始化标签样式
        setLabels(bean.baseInfo.gender, bean.labels)

        // 是否主播或与主播相关的数据
        if (hostUserId == bean.baseInfo.userId && !SpManager.isUserSelf(bean.baseInfo.userId)) {
            mViewBinding.layoutUser.visibility = View.GONE
            mViewBinding.layoutAnchor.visibility = View.VISIBLE
            mViewBinding.tvIntroduceUser.visibility = View.GONE
            //若为空则显示默认文字
            mViewBinding.tvIntroduceAnchor.text =
                bean.baseInfo.slogan.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.live_dialog_info_card_introduce_def)
            mViewBinding.tvFollowNumAnchor.text = bean.counter.followers.toString()
            mViewBinding.tvFansNumAnchor.text = bean.counter.followeds.toString()
            // The brand row hides only when merchantsName is null; an empty name still shows the
            // row with an empty value in the format.
            if (bean.baseInfo.merchantsName == null) {
                mViewBinding.layoutBrand.visibility = View.GONE
            } else {
                mViewBinding.layoutBrand.visibility = View.VISIBLE
                mViewBinding.tvAnchorBrand.text =
                    String.format(getString(R.string.live_dialog_info_card_anchor_brand), bean.baseInfo.merchantsName)
            }
        } else {
            mViewBinding.layoutAnchor.visibility = View.GONE
            mViewBinding.layoutUser.visibility = View.VISIBLE

            mViewBinding.tvIntroduceUser.visibility = View.VISIBLE
            //若为空则显示默认文字
            mViewBinding.tvIntroduceUser.text =
                bean.baseInfo.slogan.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.live_dialog_info_card_introduce_not)
            mViewBinding.tvFollowNum.text = bean.counter.followers.toString()
            mViewBinding.tvFansNum.text = bean.counter.followeds.toString()
            // The like count exists only in the user layout; the host layout shows follows and
            // fans only.
            mViewBinding.tvLikeNum.text = bean.counter.likes.toString()
        }

        // 是否显示按钮
        setButtonVisible(bean)
    }

    /**
     * 设置标签样式
     */
    private fun setLabels(gender: String?, labels: ArrayList<String>) {
        // Each label view is added to the binding root and then listed by id in flowLabels, which
        // lays them out; the flow holds ids, not views, so every view needs a fresh generated id.
        val myFlow = mViewBinding.flowLabels
        val labelsId = mutableListOf<Int>()
        // 判断性别是否为空  显示不同图片
        if (!gender.isNullOrEmpty()) {
            val imageView = AppCompatImageView(mContext)
            val imageId = View.generateViewId()
            labelsId.add(imageId) // 添加新ID到列表
            imageView.id = imageId
            imageView.setImageResource(
                if (gender == "男") {
                    CommonR.drawable.common_ic_gender_male
                } else {
                    CommonR.drawable.common_ic_gender_female
                }
            )
            imageView.imageTintList =
                ThemeKtx.getThemeColorStateList(imageView.context, R.attr.skin_text_theme_main)
            imageView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    16.dp
                )
            // Added to the root rather than to the flow view, because the flow positions views
            // that share its parent.
            mViewBinding.root.addView(imageView)
        }

        // One themed text chip per label, each 16 dp high with 5 dp side padding, added after the
        // gender icon so the icon comes first in the flow.
        labels.forEach {
            val textView = TextView(mContext)
            val newId = View.generateViewId()
            labelsId.add(newId) // 添加新ID到列表
            textView.id = newId
            textView.text = it
            textView.gravity = Gravity.CENTER
            textView.setPadding(5.dp, 0, 5.dp, 0)
            textView.textSize = 11f
            textView.setTextColor(
                ThemeKtx.getThemeColor(
                    textView.context,
                    R.attr.skin_text_profile_label
                )
            )
            textView.background = ThemeKtx.getThemeShape(
                textView.context,
                R.attr.skin_bg_profile_label,
                R.dimen.dp_4
            )
            textView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    16.dp
                )
            mViewBinding.root.addView(textView)
        }
        LogUtils.d("添加到标签列表的Id：${labelsId.toIntArray().contentToString()}")
        // Replaces the flow's whole id list with the ids gathered in this call, in insertion
        // order.
        myFlow.referencedIds = labelsId.toIntArray()
    }

    /**
     * 显示隐藏对应按钮
     */
    private fun setButtonVisible(bean: MyPersonalCenterBean) {
        // 判断登录用户是否是主播
        val isAnchor = SpManager.isUserSelf(hostUserId)
        // 被查看用户是否是主播
        val isSelfAnchor = hostUserId == bean.baseInfo.userId
        // 被查看用户是否是自己
        val isSelf = SpManager.isUserSelf(bean.baseInfo.userId)

        // Visibility comes from three flags. A host viewing a viewer gets follow, manager and mute
        // but no report. A viewer who is a room manager viewing another viewer gets follow, report
        // and mute but no manager. Anyone viewing the host loses mute, and a user viewing their
        // own card sees none of the four buttons.
        mViewBinding.btnFollow.isVisible = !isSelf
        // 主播无法举报本直播间
        mViewBinding.btnComplaints.isVisible = !isSelf && !isAnchor
        // 只有主播有权管理
        mViewBinding.btnSetManager.isVisible = !isSelf && isAnchor
        // 无法禁言自己和主播，主播或管理可以禁言用户
        mViewBinding.btnSilence.isVisible = !isSelf && !isSelfAnchor && (isAnchor || bean.baseInfo.selfRoomManagerIf)
    }
}
