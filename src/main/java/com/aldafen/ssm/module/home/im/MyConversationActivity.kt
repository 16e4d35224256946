/*
 * Hosts one private or group chat by wrapping the IM kit's ConversationFragment and wiring its
 * input panel, toolbar and message actions to ChatViewModel and HomeViewModel. The conversation
 * identifier is read from the launch intent and validated before the fragment is attached. On the
 * first resume, the panel's action strings are mapped to camera, album, location, short-video,
 * share and check-in flows. Voice input runs through a lazily built VoiceRecordDialog driven by
 * the shared AudioRecordManager listener, whose recordings are sent as audio, sent for
 * transcription or discarded. Global IM hooks set up here, such as the user observer, the record
 * listener and the long-click actions, are removed again in onDestroy.
 */
package com.aldafen.ssm.module.home.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ExitGroupBeanEvent
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.ShareBeanEvent
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.VoiceRecordDialog
import com.aldafen.ssm.common.ui.widget.VoiceRecordView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeConversationActivityBinding
import com.aldafen.ssm.module.home.dialog.DialogInviteCheck
import com.aldafen.ssm.module.home.dialog.DialogScore
import com.aldafen.ssm.module.home.im.action.MessageImageLongAction
import com.aldafen.ssm.module.home.im.action.MessageVideoLongAction
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import com.aldafen.ssm.module.home.vm.ChatViewModel
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.common.FileUtils
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageItemLongClickActionManager
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.messgelist.viewmodel.SendMsgViewModel
import io.rong.imkit.feature.destruct.DestructManager
import io.rong.imkit.manager.AudioRecordManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imkit.vm.IMConversationViewModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Locale

@RegisterEventBus
@AndroidEntryPoint
class MyConversationActivity :
    Hilt_MyConversationActivity<HomeConversationActivityBinding, HomeViewModel>() {

    /**
     * Activity-scoped view model used for user details, follow state and the title click.
     */
    override val mViewModel: HomeViewModel by viewModels()
    val chatViewModel: ChatViewModel by viewModels()
    val conversationViewModel: IMConversationViewModel by viewModels()
    /**
     * Created with the activity and reused for its lifetime, so resume-time code can read its
     * targetId, targetType and rongExtension.
     */
    internal val conversationFragment: ConversationFragment = ConversationFragment()
    /**
     * Guards the one-time setup in onResume so observers and long-click actions are registered
     * only once per activity.
     */
    private var isInit = false
    /**
     * Raw follow status string from the server, compared against ExtraInfo.FollowStatusEnum status
     * values; null until the first checkFollowStatus reply.
     */
    internal var followStatus: String? = null
    internal var scoreDialog: DialogScore? = null
    /**
     * Created on the first check-in action and reused afterwards.
     */
    private var checkDialog: DialogInviteCheck? = null
    /**
     * Only set for group chats; in private chats both actions stay null and onDestroy passes null
     * to the manager.
     */
    private var pictureAction: MessageImageLongAction? = null
    private var videoAction: MessageVideoLongAction? = null
    /**
     * Assigned in initView; any use before initView runs would throw because it is lateinit.
     */
    private lateinit var viewModel: SendMsgViewModel
    /**
     * Null whenever no recording UI is showing; dismissVoiceRecordDialog resets it so the next
     * recording builds a fresh dialog.
     */
    internal var voiceRecordDialog: VoiceRecordDialog? = null
    /**
     * Set again on each recording start, since a chat screen closed above this one clears the
     * manager's listener when it is destroyed.
     */
    private var recordStateListener: AudioRecordManager.RecordStateListener? = null
    override fun createVB(): HomeConversationActivityBinding {
        return HomeConversationActivityBinding.inflate(layoutInflater)
    }

    /**
     * Status bar font darkness follows the current theme.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(ThemeManager.isStatusDarkFont())
            .init()
    }

    /**
     * 初始化会话列表页面
     */
    private fun initConversationListFragment() {
        // An explicit ConversationIdentifier extra takes priority over the separate type and
        // targetId extras.
        var conversationIdentifier = if (intent.hasExtra("ConversationIdentifier")) {
            intent.getParcelableExtra<ConversationIdentifier>("ConversationIdentifier")
        } else {
            null
        }
        if (conversationIdentifier == null) {
            // Fallback identifier: a type extra such as "private" is uppercased to PRIVATE, and an
            // empty type becomes NONE, which the check below rejects.
            conversationIdentifier = ConversationIdentifier.obtain(
                if (!TextUtils.isEmpty(intent.getStringExtra("ConversationType"))) {
                    Conversation.ConversationType.valueOf(
                        intent.getStringExtra("ConversationType")!!.uppercase(Locale.ROOT)
                    )
                } else {
                    Conversation.ConversationType.NONE
                },
                intent.getStringExtra("targetId"),
                ""
            )
        }

        val conversationType =
            conversationIdentifier?.type ?: Conversation.ConversationType.NONE
        // A missing target id is turned into "0" so that the single validity check below covers
        // it.
        val targetId = conversationIdentifier?.targetId ?: "0"
        // 会话id错误，关闭页面
        if (targetId == "0" || targetId.isEmpty() || (conversationType != Conversation.ConversationType.GROUP && conversationType != Conversation.ConversationType.PRIVATE)) {
            toastBlack("会话信息异常")
            finish()
            return
        }

        // The view model gets the chat before the fragment is attached, so later handlers can read
        // targetId and the identifier from it.
        chatViewModel.setConversationIdentifier(conversationIdentifier)
        chatViewModel.setCurrentChat(targetId, conversationType)

        val disableSystemEmoji = intent.getBooleanExtra("disableSystemEmoji", false)
        val bundle = intent.extras
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val conversationListFragmentAtt = Bundle().apply {
            putString("targetId", conversationIdentifier?.targetId)
            // The fragment receives the type name in lowercase, mirroring the form this screen
            // accepts as its own extra.
            putString("ConversationType", conversationIdentifier?.type?.getName()?.lowercase(Locale.getDefault()))
            putParcelable(
                "ConversationIdentifier",
                conversationIdentifier
            )
            putBoolean("disableSystemEmoji", disableSystemEmoji)
            // The whole launch bundle is passed on under "bundle" so the fragment can read any
            // other extras.
            putBundle("bundle", bundle)
        }
        conversationFragment.arguments = conversationListFragmentAtt
        fragmentTransaction.replace(R.id.container, conversationFragment)
        // Allows the commit even after the activity state is saved, at the cost of the transaction
        // possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
        // The current user's id is handed to the fragment as the owner of this conversation.
        conversationFragment.setOwnerId(SpManager.userId().toString())
    }

    override fun HomeConversationActivityBinding.initView() {
        initConversationListFragment()
        // Send results from the kit's SendMsgViewModel are forwarded to ChatViewModel.
        viewModel = ViewModelProvider(this@MyConversationActivity)[SendMsgViewModel::class.java]
        viewModel.sendMsg.observe(this@MyConversationActivity) { result ->
            chatViewModel.sendMsgResult(result)
        }
        chatViewModel.block()
        chatViewModel.blockMsgWithDelay()

        mBinding.titlebar.leftView.setOnClickListener {
            finish()
        }
        // Header tap opens a profile only in private chats and never for the customer-service id;
        // your own id opens your home page and any other id opens that user's detail page.
        mBinding.userClick.setOnSingleClickListener {
            val targetId = chatViewModel.targetId
            val targetType = chatViewModel.targetType
            if (targetId.isEmpty() ||
                targetType != Conversation.ConversationType.PRIVATE
            ) return@setOnSingleClickListener

            if (targetId == IMCenter.CUSTOMER_ID) {
                return@setOnSingleClickListener
            }

            if (targetId == SpManager.userId().toString()) {
                ARouter.getInstance().build("/module_my/MineHomeActivity").navigation()
            } else {
                ARouter.getInstance().build("/module_my/MyOtherUserDetailsActivity")
                    .withString("JUMP_TO_OTHERUSER", targetId)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
            }
        }
        mBinding.titlebar.rightView.setOnClickListener {
            // When the right title text equals that literal, the button opens a group report; any
            // other text opens group settings for this chat.
            if (mBinding.titlebar.rightView.text == "举报") {
                aRouterJump(
                    "/module_home/ReportActivity",
                    "JUMP_TO_POST_ID",
                    "",
                    "report_type",
                    ReportTypeEnum.GroupIm.type
                )
            } else {
                aRouterJump(
                    "/module_home/GroupSettingActivity",
                    "JUMP_TO_GROUP_ID",
                    chatViewModel.targetId.toString()
                )
            }
        }
        mBinding.tvReport.setOnClickListener {
            aRouterJump(
                "/module_home/ReportActivity",
                "JUMP_TO_POST_ID",
                "",
                "report_type",
                ReportTypeEnum.GroupIm.type
            )
        }
        mBinding.llTitle.setOnSingleClickListener {
            // The callback is empty, so only the request itself has an effect.
            mViewModel.postType(chatViewModel.targetId) { }

        }
    }

    /**
     * Returns the cached dialog or builds one, attaching the record listener once at creation.
     */
    internal fun ensureVoiceRecordDialog(): VoiceRecordDialog {
        return voiceRecordDialog ?: VoiceRecordDialog(this).also {
            it.onRecordListener = createVoiceRecordListener()
            voiceRecordDialog = it
        }
    }

    /**
     * Clearing the field also stops the record listener callbacks from reaching a dismissed
     * dialog.
     */
    private fun dismissVoiceRecordDialog() {
        voiceRecordDialog?.dismissRecordView()
        voiceRecordDialog = null
    }

    /**
     * Maps the dialog's gestures onto AudioRecordManager and ChatViewModel; each terminal gesture
     * closes the dialog.
     */
    private fun createVoiceRecordListener(): VoiceRecordView.OnRecordListener {
        return object : VoiceRecordView.OnRecordListener {
            override fun onStart() {
                val identifier = chatViewModel.getConversationIdentifier()
                if (identifier != null) {
                    // Re-registers this screen's listener before each start; the field comment
                    // explains why.
                    AudioRecordManager.getInstance().setRecordStateListener(recordStateListener)
                    val started = AudioRecordManager.getInstance()
                        .tryStartRecord(mBinding.root, identifier)
                    // A failed start or a missing identifier closes the dialog at once, so no
                    // empty recording UI remains.
                    if (!started) dismissVoiceRecordDialog()
                } else {
                    dismissVoiceRecordDialog()
                }
            }

            override fun onCancel() {
                AudioRecordManager.getInstance().cancelRecord()
                dismissVoiceRecordDialog()
            }

            /**
             * The dialog is gone once onRecordSuccess runs, so both of its state checks fail and
             * the recording falls through to the plain audio send.
             */
            override fun onSendVoice() {
                AudioRecordManager.getInstance().stopRecord()
                dismissVoiceRecordDialog()
            }

            override fun onSendOriginVoice() {
                chatViewModel.sendOriginalAudio()
                dismissVoiceRecordDialog()
            }

            /**
             * Stops recording but keeps the dialog open; onRecordSuccess reads its transcribe
             * state to route the audio to transcription.
             */
            override fun onRequestTranscribe() {
                AudioRecordManager.getInstance().stopRecord()
            }

            override fun onRetryTranscribe() {
                chatViewModel.retryTranscribe()
                // Puts the dialog back into its transcribing state while the view model retries.
                voiceRecordDialog?.setTranscribing()
            }

            override fun onSendTranscribedText(text: String) {
                // When burn-after-reading is active, the kit's burn summary string is passed along
                // with the message; otherwise null.
                val burnName: String? = if (DestructManager.isActive()) {
                    resources.getString(io.rong.imkit.R.string.rc_conversation_summary_content_burn)
                } else {
                    null
                }
                chatViewModel.sendTextMessage(text, burnName)
                dismissVoiceRecordDialog()
            }
        }
    }

    /**
     * Flow collection runs only while the activity is at least STARTED; repeatOnLifecycle cancels
     * it on stop and relaunches it on the next start.
     */
    override fun initObserve() {
        super.initObserve()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFlows(this@MyConversationActivity)
            }
        }

        // Registered on the process-wide AudioRecordManager and also kept in recordStateListener,
        // so a later recording start can put it back.
        AudioRecordManager.getInstance()
            .setRecordStateListener(object : AudioRecordManager.RecordStateListener {
                override fun onVolumeChanged(db: Int) {
                    voiceRecordDialog?.updateWaveform(db)
                }

                override fun onTimerTick(secondsLeft: Int) {
                    voiceRecordDialog?.updateCountdown("${secondsLeft}秒后将停止录音")
                }

                override fun onRecordingTick(duration: Int) {
                    voiceRecordDialog?.updateTimer("${duration}\"")
                }

                // Three outcomes: transcribe when the dialog is in transcribe mode or the clip hit
                // the maximum duration while hovering over transcribe; discard when it hit the
                // maximum while hovering over cancel; otherwise send it as audio. For example, a
                // clip that reaches the maximum in CANCEL_HOVER is dropped without sending.
                override fun onRecordSuccess(audioPath: Uri, duration: Int) {
                    val dialogState = voiceRecordDialog?.getRecordState()
                    if (voiceRecordDialog?.isTranscribe() == true ||
                        (duration == AudioRecordManager.getInstance().getMaxVoiceDuration() &&
                                dialogState == VoiceRecordView.RecordState.TRANSCRIBE_HOVER)
                    ) {
                        // The input panel is reset only when recording ended here rather than
                        // through a dialog gesture.
                        conversationFragment.rongExtension?.inputPanel?.resetEvent()
                        chatViewModel.startTranscribe(audioPath, duration)
                    } else if (duration == AudioRecordManager.getInstance()
                            .getMaxVoiceDuration() &&
                        dialogState == VoiceRecordView.RecordState.CANCEL_HOVER
                    ) {
                        conversationFragment.rongExtension?.inputPanel?.resetEvent()
                        dismissVoiceRecordDialog()
                    } else {
                        var burnName: String? = null
                        if (DestructManager.isActive()) {
                            burnName = resources.getString(io.rong.imkit.R.string.rc_conversation_summary_content_burn)
                        }
                        chatViewModel.sendAudioMsg(audioPath, duration, burnName)
                        // A normal-state clip that reached the maximum length also resets the
                        // input panel after sending; shorter clips leave it alone.
                        if (duration == AudioRecordManager.getInstance()
                                .getMaxVoiceDuration() &&
                            dialogState == VoiceRecordView.RecordState.NORMAL
                        ) {
                            conversationFragment.rongExtension?.inputPanel?.resetEvent()
                        }
                        dismissVoiceRecordDialog()
                    }
                }

                // Both a recording error and a too-short clip end with the same toast and a closed
                // dialog.
                override fun onRecordErrorOrShort() {
                    toast("说话时间太短")
                    dismissVoiceRecordDialog()
                }
            }.also { recordStateListener = it })
    }

    override fun onResume() {
        super.onResume()
        // Skips all work when the activity is already closing, for example after the identifier
        // check in initView.
        if (isFinishing) return
        // 设置当前上下文聊天
        val targetId = conversationFragment.targetId
        val targetType = conversationFragment.targetType
        // Rebound on every resume, since another chat screen may have changed the current chat in
        // the meantime.
        chatViewModel.setCurrentChat(
            targetId,
            targetType
        )

        if (targetType == Conversation.ConversationType.PRIVATE &&
            targetId != IMCenter.CUSTOMER_ID
        ) {
            // Follow state is refreshed on each resume so changes made on other screens show up
            // here.
            checkFollowStatus(targetId)
        }

        if (isInit) return
        isInit = true
        conversationFragment.rongExtension?.visible()
        // Each string emitted by the extension's send view model names one input-panel action;
        // unknown values are ignored.
        conversationFragment.rongExtension?.sendMsgViewModel?.sendMsg?.observe(
            this
        ) {
            L.e("rongExtension->>$it")
            when (it) {
                "camera" -> {
                    VYMedia.openCamera(
                        this,
                        mode = 1
                    ) { MediaPickedHandler(this)(ArrayList(it)) }
                }

                "album" -> {
                    // Album picking allows up to five images or videos, with the results delivered
                    // to MediaListSender.
                    VYMedia.selectImageOrVideo(
                        this,
                        chooseMode = 0,
                        maxSelectNum = 5,
                        selectMaxDuration = 120,
                        callback = MediaListSender(this)
                    )
                }

                "location" -> {
                    // Both coarse and fine location are requested together;
                    // LocationPermissionCallback decides what happens next.
                    XXPermissions.with(this)
                        .permission(PermissionLists.getAccessCoarseLocationPermission())
                        .permission(PermissionLists.getAccessFineLocationPermission())
                        .interceptor(PermissionInterceptor())
                        .request(LocationPermissionCallback())
                }

                "startSightRecord" -> {
                    val permissions = arrayOf(
                        PermissionLists.getCameraPermission(),
                        PermissionLists.getRecordAudioPermission()
                    )
                    XXPermissions.with(this)
                        .permissions(permissions)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onResult(
                                grantedList: List<IPermission>,
                                deniedList: List<IPermission>
                            ) {
                                // Recording starts only when no requested permission was denied.
                                if (deniedList.isEmpty()) startSightRecord()
                            }
                        })
                }
                "sharepost" -> {
                    // The share screen gets the stored USERID, or "0" if none is stored.
                    aRouterJump(
                        "/module_home/ShareFeedActivity",
                        "JUMP_TO_OTHERUSER",
                        SpUtils.getString("USERID", "0").toString()
                    )
                }
                "sign" -> {
                    // The dialog is created once and reused; its title is the loaded group name,
                    // or empty before group info arrives.
                    if (checkDialog == null) {
                        checkDialog = DialogInviteCheck(
                            this, InviteResultHandler(this)
                        )
                    }
                    checkDialog?.show()
                    checkDialog?.setTitle(chatViewModel.groupInfo.value?.name ?: "")
                    checkInPage()
                }
            }
        }
        // Added once because of the isInit guard and removed in onDestroy.
        RongUserInfoManager.getInstance().addUserDataObserver(userInfoObserver)
        if (targetType == Conversation.ConversationType.PRIVATE) {
            mBinding.titlebar.visibility = View.GONE
            mBinding.csToolBar.visibility = View.VISIBLE
            mBinding.ivBack.setOnClickListener {
                finish()
            }
            // The avatar falls back to a fixed default image when the server returns an empty
            // avatar, and the name uses any remark the user has set.
            mViewModel.getUserDetail(targetId) {
                it ?: return@getUserDetail
                loadUserInfo(
                    UserInfo(
                        it.userId.toString(),
                        UserRemarkManager.getDisplayName(
                            it.userId.toLong(),
                            it.nickname
                        ),
                        it.avatar.ifEmpty {
                            "https://cdn.example/default-avatar.png"
                        }.toUri()
                    )
                )
            }
            if (targetId != IMCenter.CUSTOMER_ID) {
                mBinding.tvAttention.setOnClickListener {
                    // Already following, one-way or mutual, shows a DialogFollow confirmation;
                    // otherwise the follow request is sent. Both paths refresh the status
                    // afterwards.
                    if (ExtraInfo.FollowStatusEnum.I_FOLLOWED.status == followStatus
                        || ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status == followStatus
                    ) {
                        DialogFollow(this) { checkFollowStatus(targetId) }
                            .show()
                    } else {
                        mViewModel.followedUserId(targetId, "false") { checkFollowStatus(targetId) }
                    }
                }
            } else {
                // The customer-service chat offers neither follow nor report.
                mBinding.tvAttention.invisible()
                mBinding.tvReport.invisible()
            }
        } else {
            mBinding.titlebar.visibility = View.VISIBLE
            mBinding.csToolBar.visibility = View.GONE
            mBinding.titlebar.rightView.visible()
            chatViewModel.getGroupDetail()
            pictureAction = MessageImageLongAction(this, targetType, targetId)
            // Long-click actions are registered on a global manager that outlives this screen,
            // which is why onDestroy removes them.
            MessageItemLongClickActionManager.getInstance()
                .addMessageItemLongClickAction(pictureAction?.imageLongClickAction, 0)
            videoAction = MessageVideoLongAction(this, targetType, targetId)
            MessageItemLongClickActionManager.getInstance()
                .addMessageItemLongClickAction(videoAction?.videoLongClickAction, 0)
            mBinding.rootView.setOnSingleClickListener {
                // Tapping the group root opens the owner's home page only after group info has
                // loaded with an owner id.
                chatViewModel.groupInfo.value?.ownerUserId?.run {
                    aRouterJumpUserHome(this)
                }
            }
        }
    }

    /**
     * Results are applied only while the check-in dialog is still showing; a dismissed dialog
     * ignores late replies.
     */
    internal fun checkInPage() {
        chatViewModel.checkInPageQuery(1, true) { result ->
            checkDialog?.let {
                if (it.isShowing == true) {
                    it.setData(result)
                }
            }
        }
    }

    /**
     * Updates the follow button, broadcasts the new status and reconfigures the message
     * interceptor from the result.
     */
    internal fun checkFollowStatus(followUserId: String) {
        mViewModel.followStatus(
            followUserId,
            SpManager.userId().toString()
        ) { status ->
            followStatus = status
            mBinding.tvAttention.setFollowStatus(followStatus)
            try {
                // targetId.toInt() throws for ids that are not numeric or too large; the catch
                // keeps the interceptor update below running.
                RxBus.post(AttentBeanEvent(chatViewModel.targetId.toInt(), followStatus ?: ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The interceptor is switched on unless the two users follow each other mutually.
            chatViewModel.initInterceptor(followStatus != ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status)
        }
    }

    internal fun startSightRecord() {
        if (isDestroyed || isFinishing) return
        val context: Context = this
        // The video directory is created on demand so the recorder has a place to write its
        // output.
        val cacheDir: File = File(FileUtils.getMediaDownloadDir(context, "video"))
        if (!cacheDir.exists()) cacheDir.mkdirs()
        val intent = Intent()
        // 调用 IMKit-Sight 模块中 Activity 的代码，如
        intent.setClassName(
            context,
            "io.rong.sight.record.SightRecordActivity"
        )

        intent.putExtra("recordSightDir", cacheDir.absolutePath)

        var maxRecordDuration = 10 // 作为默认值，理论上不会用到。实际取值为在资源文件中配置
        try {
            maxRecordDuration =
                resources.getInteger(R.integer.rc_sight_max_record_duration)
        } catch (e: Exception) {
        }
        // A positive server limit caps the resource value: resource 10 and server 8 give 8, while
        // a server value of 0 leaves the resource value unchanged.
        val serverLimitTime = RongIMClient.getInstance().videoLimitTime
        if ((serverLimitTime > 0) && (maxRecordDuration > serverLimitTime)) {
            maxRecordDuration = serverLimitTime
        }
        intent.putExtra("maxRecordDuration", maxRecordDuration)

        startActivityForResult(
            intent,
            REQUEST_START_RSIGHT_RECORD
        ) // 在 onActivityResult 中处理视频
    }

    /**
     * Only a successful short-video result carrying an existing file is sent; a missing duration
     * extra is sent as 0.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == Activity.RESULT_OK) &&
            (requestCode == REQUEST_START_RSIGHT_RECORD) && (data != null)
        ) {
            val path = data.getStringExtra("recordSightUrl")
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    val duration = data.getIntExtra("recordSightTime", 0)
                    var burnName: String? = null
                    if (DestructManager.isActive()) {
                        burnName = resources.getString(io.rong.imkit.R.string.rc_conversation_summary_content_burn)
                    }
                    chatViewModel.sendShortVideoMsg(file, duration, burnName)
                }
            }
        }
    }

    /**
     * Empty portrait and name values leave the header unchanged rather than blanking it.
     */
    private fun loadUserInfo(userInf: UserInfo?) {
        userInf ?: return
        if (userInf.portraitUri.toString().isNotEmpty()) {
            Glide.with(this)
                .load(userInf.portraitUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(mBinding.ivAvatar)
        }

        if (userInf.name.isNullOrEmpty().not()) mBinding.tvName.text =
            userInf.name
    }

    private val userInfoObserver: RongUserInfoManager.UserDataObserver = object :
        RongUserInfoManager.UserDataObserver {
        // Only updates for the current chat target are applied to the header.
        override fun onUserUpdate(list: List<UserInfo>?) {
            if (list != null) {
                for (item in list) {
                    if (item.userId == chatViewModel.targetId) loadUserInfo(item)
                }
            }
        }

        // Group updates are ignored; the group title comes from ChatViewModel and GroupInfoRequest
        // events.
        override fun onGroupUpdate(group: Group?) {}
        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo?) {}
    }
    /**
     * Shared between startSightRecord and onActivityResult to match the returned recording.
     */
    private val REQUEST_START_RSIGHT_RECORD = 104

    override fun onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive its window.
        dismissVoiceRecordDialog()
        super.onDestroy()
        // Clears the process-wide message interceptor, the user observer and the record listener,
        // since all three point back at this activity.
        IMCenter.getInstance().setMessageInterceptor(null)
        RongUserInfoManager.getInstance().removeUserDataObserver(userInfoObserver)
        AudioRecordManager.getInstance().setRecordStateListener(null)
        MessageItemLongClickActionManager.getInstance()
            .removeMessageItemLongClickAction(pictureAction?.imageLongClickAction)

        MessageItemLongClickActionManager.getInstance()
            .removeMessageItemLongClickAction(videoAction?.videoLongClickAction)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GroupInfoRequest) {
        val baseResponse: GroupInfoRequest = event
        val name = baseResponse.name
        // Renames apply only to this chat's group and only when a non-empty name is given.
        if (baseResponse.groupId == chatViewModel.targetId) {
            if (!name.isNullOrEmpty()) {
                chatViewModel.updateGroupName(name)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectAddressEvent) {
        // Only events with the location-select key are handled; others are ignored.
        if (event.key == "LOACTIONSELECT") {
            L.e("指定接收到的 SMS :${event.message}")
            // Expected format is "address/latitude/longitude/name". For example, "Main
            // St/31.2/121.4/Cafe" is sent as "Cafe,Main St" at 31.2, 121.4. The last three fields
            // are latitude, longitude and name, so an address holding '/' stays whole. A message
            // with fewer fields or coordinates that are not numbers sends nothing.
            val list: List<String> = event.message.split("/")
            if (list.size < 4) return
            val address: String = list.dropLast(3).joinToString("/")
            val name: String = list[list.size - 1]
            val latitude: Double = list[list.size - 3].toDoubleOrNull() ?: return
            val longitude: Double = list[list.size - 2].toDoubleOrNull() ?: return
            L.e("接收到的参数：${list}")
            val locationName = "$name,$address"
            chatViewModel.sendLocation(latitude, longitude, locationName)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExitGroupBeanEvent) {
        // The event's contents are not read; receiving it removes this conversation and closes the
        // screen.
        chatViewModel.removeConversation()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareBeanEvent) {
        // Keys are ignored; each shared item is sent in its own coroutine, so one slow send does
        // not hold back the next.
        event.hs.forEach { _, content ->
            lifecycleScope.launch {
                sendShareMsg(this@MyConversationActivity, content)
            }
        }
    }

    internal fun showScoreDialog() {
        // A new dialog replaces any earlier reference; after a score is submitted, it closes
        // itself after DISMISS_SCORE_DIALOG_DELAYED milliseconds if it is still showing.
        scoreDialog = DialogScore(this) {
            chatViewModel.interactScore(it)
            lifecycleScope.launch {
                delay(DISMISS_SCORE_DIALOG_DELAYED)
                if (scoreDialog?.isShowing == true) scoreDialog?.dismiss()
            }
        }
        if (scoreDialog?.isShowing == false) scoreDialog?.show()
    }

    companion object {
        /**
         * Four seconds between submitting a score and automatically closing the dialog.
         */
        const val DISMISS_SCORE_DIALOG_DELAYED = 4000L
    }
}
