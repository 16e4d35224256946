/*
 * Builds and shows a bottom sheet for sharing a post, image or link to external apps, to in-app
 * users or as an in-app repost. show() creates the sheet; its bind step runs initView() to set
 * visibility and click handlers for shareType, then registers one observer on the view model's
 * follow list. Taps on a platform go through share(), which hands the content to MobShareUtils and
 * closes the sheet. In-app selections build up in selectedUserList and go out through
 * shareCallback. Every platform or repost tap also reports its ShareChannelEnum code through
 * callback.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ImageUtil
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.QRCodeDealUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.ThreadUtils
import com.aldafen.ssm.base.utils.VYFile
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.InteractFollow
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.databinding.DialogShareBinding
import com.aldafen.ssm.common.dialog.ShareUserListDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.mob.MobShareUtils
import com.aldafen.ssm.common.ui.adapter.ShareToUserAdapter
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 分享选择的弹窗
 */
class ShareDialog(
    val context: Context,
    val shareType: String,
    val postId: String?,
    val userId: Int?,
    val sharImageUrl: String,
    val title: String?,
    val text: String?,
    val platformType: Int,
    val isOwn: Boolean,
    val isRepostVideo: Boolean = false,
    val isRepostImage: Boolean = false,
    val hasImage: Boolean = false,
    val hasVideo: Boolean = false,
    val shareUrl: String? = null,
    val auditStatus: String? = "",
    private val lifecycleOwner: LifecycleOwner? = null,
    private val commonViewModel: CommonViewModel? = null,
    private val shareCallback: (userIds: List<Int>, message: String) -> Unit = { userIds, message ->
    },
    private val forwardComplete: (type: String) -> Unit = {
    },
    val callback: (type: Int) -> Unit,
) {
    // Assigned only in onBind; initView(), share() and the onDismiss callback read it, so they
    // rely on the sheet's view having been bound first.
    private lateinit var binding: DialogShareBinding
    // The sheet now on screen; onDismiss compares it by identity to decide whether to notify
    // dialogInvisibleListener.
    private var dialog: BottomDialog? = null
    // Created once in initView() and kept, so a second show() on the same instance reuses the
    // adapter and its click handler.
    private var userAdapter: BaseQuickAdapter<InteractFollow, BaseViewHolder>? =
        null
    var dialogInvisibleListener: DialogInvisibleListener? = null
    // Users ticked in the list, at most five; their userId values are sent through shareCallback
    // when tvSend is tapped.
    private var selectedUserList = arrayListOf<InteractFollow>()
    // Set once an observer is registered, so repeated show() calls do not stack LiveData observers
    // on interactFollowsListState.
    private var observersBound = false

    // For example, shareType "picture" or "link" returns false, and initView() then hides the user
    // row, the message box and the divider.
    private fun isEnableShareToUser(): Boolean {
        val list = listOf(
            "SHARE_TYPE_SHARE", "image", "together", "togetherCircle", "video"
        )
        return list.contains(shareType)
    }

    fun show() {
        // Closes any earlier sheet and, because notify is false, drops the reference, so that
        // sheet no longer matches this.dialog in onDismiss.
        dismissDialog(false)
        val bindView: OnBindView<BottomDialog> =
            object : OnBindView<BottomDialog>(R.layout.dialog_share) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    // onBind runs each time the sheet's view is built, so initView() and the
                    // observer check follow immediately after binding.
                    binding = DialogShareBinding.bind(v)
                    // 移除顶部拖拽条，并去掉标题栏父布局的内边距
                    if (dialog.dialogImpl.imgTab != null) {
                        val parent = dialog.dialogImpl.imgTab.parent
                        if (parent != null) {
                            (parent as ViewGroup).removeView(dialog.dialogImpl.imgTab)
                        }
                    }
                    if (dialog.dialogImpl.txtDialogTitle != null) {
                        val parent = dialog.dialogImpl.txtDialogTitle.parent
                        if (parent != null) {
                            (parent as ViewGroup).setPadding(0, 0, 0, 0)
                        }
                    }
                    dialog.setCancelable(true)
                    initView()
                    bindViewModelObservers()
                }
            }
        val bottomDialog =
            BottomDialog(
                bindView
            )
        bottomDialog.setDialogLifecycleCallback(object :
            BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
            override fun onDismiss(dialog: BottomDialog) {
                super.onDismiss(dialog)
                // Only the sheet still held in dialog reports invisibility; a sheet replaced by a
                // later show() stays silent.
                if (this@ShareDialog.dialog === dialog) {
                    dialogInvisibleListener?.invisible()
                }
                KeyBoardUtils.closeKeybord(context, binding.edtContent)
            }
        })
        bottomDialog.setAllowInterceptTouch(false)
        // Corner radius of 20dp converted to pixels.
        bottomDialog.setRadius(context.dp2px(20f).toFloat())
        bottomDialog.setBackgroundColor(
            ThemeKtx.getThemeColor(context, R.attr.skin_bg_dialog)
        )
        bottomDialog.show()
        // The follow list is requested only for logged-in users and share types that show the user
        // row; otherwise the view model is told to clear it.
        if (!SpManager.isNotLogin() && isEnableShareToUser()) {
            commonViewModel?.getInteractFollows()
        } else {
            commonViewModel?.clearInteractFollows()
        }
        // Stored after show(), and compared in onDismiss against the sheet that fires it.
        dialog = bottomDialog
    }

    private fun initView() {
        if (!isEnableShareToUser()) {
            binding.groupContent.gone()
            binding.rvUser.gone()
            binding.contentLine.gone()
        } else {
            if (sharImageUrl.isEmpty()) {
                binding.ivImage.gone()
            } else {
                binding.ivImage.visible()
                binding.ivImage.loadImgByCenterCrop(sharImageUrl)
            }
        }
        // Tapping the root backdrop closes the sheet; the empty listeners below consume taps on
        // the content so they do not reach the root.
        binding.rlRoot.singleClickListener {
            dismissDialog()
        }

        binding.imgClose.singleClickListener {
            dismissDialog()
        }
        // 拦截点击，避免触发根布局的关闭
        binding.tvBgBottom.singleClickListener { }
        binding.rlShare.singleClickListener { }
        binding.llOther.singleClickListener { }
        // "picture" hides the platform row llOther and shows rlShare with a QR code; share() later
        // captures rlShare as the image to send.
        if (shareType == "picture") {
            binding.llOther.gone()
            binding.rlShare.visible()
            // The QR target joins the web share host, the stored invite code, postId and the
            // current theme's web value.
            val codeUrl =
                RouteUrl.WEBVIEW.shareUrlHost +
                    "/#/inviteCluster?postId=${SpUtils.getString("INVITECODE", "")}&type=inviteCluster&invitePostId=$postId&theme=${ThemeManager.themeState.value.webValue}"
            val logBitmap =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launch_round)
            val bitmap = QRCodeDealUtils.createQRImage(context, codeUrl, logBitmap)
            binding.ivQrCode.setImageBitmap(bitmap)
        }
        if (shareType == "annotation") {
            binding.llOther.gone()
        }

        binding.llWechat.setOnSingleClickListener {
            // share() runs only in the success callback of the client check, but callback below
            // fires on every tap either way.
            MobShareUtils.isClientValid(
                Wechat.NAME
            ) {
                share(ShareChannelEnum.ShareWechat)
            }
            callback(ShareChannelEnum.ShareWechat.code)
        }

        binding.llCircle.setOnSingleClickListener {
            MobShareUtils.isClientValid(
                Wechat.NAME
            ) {
                share(ShareChannelEnum.ShareCircle)
            }
            callback(ShareChannelEnum.ShareCircle.code)
        }

        binding.llQq.setOnSingleClickListener {
            MobShareUtils.isClientValid(QQ.NAME) {
                share(ShareChannelEnum.ShareQQ)
            }
            callback(ShareChannelEnum.ShareQQ.code)
        }

        // Weibo skips the client check and shares straight away.
        binding.llWeibo.setOnSingleClickListener {
            share(ShareChannelEnum.ShareWeiBo)
            callback(ShareChannelEnum.ShareWeiBo.code)
        }

        // 是否可再次转发
        if (isRepostImage || isRepostVideo) {
            // Each repost entry shows only when both its repost flag and matching media flag are
            // true; e.g. isRepostVideo with hasVideo false hides the video entry.
            binding.videoLayout.visibility =
                (if (isRepostVideo && hasVideo) android.view.View.VISIBLE else android.view.View.GONE)
            binding.imageLayout.visibility =
                if (isRepostImage && hasImage) android.view.View.VISIBLE else android.view.View.GONE
        } else {
            binding.videoLayout.gone()
            binding.imageLayout.gone()
        }

        binding.videoLayout.singleClickListener {
            callback(ShareChannelEnum.ShareAppVideo.code)
            dismissDialog()
        }

        binding.imageLayout.singleClickListener {
            callback(ShareChannelEnum.ShareAppImage.code)
            dismissDialog()
        }

        // 分享给私信
        binding.tvSend.setOnSingleClickListener {
            // Sends the ids with the typed message, then closes the keyboard, shows a success
            // toast and closes the sheet. An empty selection is still passed on.
            val userIds = selectedUserList.map {
                it.userId
            }
            shareCallback.invoke(userIds, binding.edtContent.text.toString())
            KeyBoardUtils.closeKeybord(context, binding.edtContent)
            toastBlack("转发成功")
            dismissDialog()
        }

        // The adapter is built once; with sharing to users disabled, the RecyclerView gets a null
        // adapter below.
        if (isEnableShareToUser() && userAdapter == null) {
            userAdapter = ShareToUserAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val data = getItemOrNull(position)
                    if (data is InteractFollow) {
                        // -222 为“更多”入口
                        if (data.userId == -222) {
                            dismissDialog()
                            // Opens a separate user list that reuses the same view model and
                            // lifecycle owner; each pick there invokes shareCallback with a single
                            // id.
                            ShareUserListDialog(
                                context, lifecycleOwner, commonViewModel
                            ) { id ->
                                // The more-users list sends to one user per tap.
                                shareCallback.invoke(listOf(id), binding.edtContent.text.toString())
                            }.showDialog()
                            return@setOnItemClickListener
                        }
                        // Tapping toggles selection; a sixth pick is refused with a toast and
                        // isSelect left unchanged.
                        if (data.isSelect == true) {
                            data.isSelect = false
                            selectedUserList.remove(data)
                        } else {
                            if (selectedUserList.size < 5) {
                                data.isSelect = true
                                selectedUserList.add(data)
                            } else {
                                toast("最多选择5个")
                            }
                        }
                        // The message box shows while any item in the adapter is selected and
                        // hides, closing the keyboard, once none is.
                        if (this.data.find {
                                it.isSelect == true
                            } != null) {
                            binding.groupContent.visible()
                        } else {
                            binding.groupContent.gone()
                            KeyBoardUtils.closeKeybord(context, binding.edtContent)
                        }
                        // Passing data as the payload lets the adapter redraw just this row.
                        notifyItemChanged(position, data)
                    }
                }
            }
        }
        binding.rvUser.adapter = if (isEnableShareToUser()) userAdapter else null
    }

    fun bindViewModelObservers() {
        // Registers only when a lifecycleOwner is supplied; without one, observersBound stays
        // false and a later call tries again.
        if (observersBound) return
        lifecycleOwner?.run {
            observersBound = true
            commonViewModel?.interactFollowsListState?.observe(this) {

                // An empty user list leaves the adapter's previous items as they were.
                if (it.userList.isNotEmpty()) {
                    userAdapter?.recyclerViewOrNull?.visible()
                    val list = arrayListOf<InteractFollow>()
                    list.addAll(it.userList)
                    // When the server has more users, a trailing "更多" item with userId -222 is
                    // added; the item click handler opens the full list for it.
                    if (it.hasMore) {
                        list.add(
                            InteractFollow(
                                -222,
                                "更多",
                                "",
                                false
                            )
                        )
                    }
                    userAdapter?.setList(list)
                    // Rebuilds the selection from the new items' isSelect flags, so the selection
                    // matches what the list now shows.
                    selectedUserList.clear()
                    selectedUserList.addAll(list.filter { f -> f.isSelect == true })
                    userAdapter?.recyclerViewOrNull?.scrollToPosition(0)
                }
            }
        }
    }

    private fun share(type: ShareChannelEnum) {
        // For "picture" the rendered rlShare view is saved to a file first, and the share call
        // runs on the UI thread only if a path comes back.
        if (shareType == "picture") {
            val bitmap = ImageUtil.convertViewToBitmap(binding.rlShare)
            VYFile.saveBitmapToLocal(context, bitmap) { _, path ->
                ThreadUtils.runOnUiThread {
                    path?.let {
                        com.aldafen.ssm.common.mob.MobShareUtils.shareWeixin(
                            title ?: "",
                            text ?: "",
                            SpUtils.getString("INVITECODE", "") ?: "",
                            sharImageUrl,
                            type.channel,
                            shareType,
                            platformType,
                            userId.toString(),
                            it
                        ) {
                            // forwardComplete receives the channel's apiType, e.g. "moments" for
                            // ShareCircle.
                            forwardComplete(type.apiType)
                        }
                    }
                }
            }
        } else {
            com.aldafen.ssm.common.mob.MobShareUtils.shareWeixin(
                if (title.isNullOrEmpty()) "华夏之美，尽在柴门小童" else title,
                text,
                if (shareType == "link") (SpUtils.getString("INVITECODE", "")
                    ?: "") else postId!!,
                if (sharImageUrl.isEmpty()) "https://cdn.example/miniprogram/logo.png" else sharImageUrl,
                type.channel,
                shareType,
                platformType,
                userId.toString(),
                null,
                shareUrl
            ) {
                forwardComplete(type.apiType)
            }
        }
        // Runs right after the share call is handed off, not after forwardComplete, and also when
        // the picture's file save is still pending.
        dismissDialog()
    }

    // With notify true the reference is kept, so onDismiss matches it and dialogInvisibleListener
    // is called; false clears the reference instead.
    private fun dismissDialog(notify: Boolean = true) {
        dialog?.dismiss()
        if (!notify) {
            dialog = null
        }
    }

    interface DialogInvisibleListener {
        fun invisible()
    }

    // code goes to callback, channel and apiType to the share call and forwardComplete, and desc
    // is a display label. The in-app entries use codes 23 and 22.
    enum class ShareChannelEnum(val code: Int, val channel: String, val desc: String, val apiType: String) {
        ShareWechat(0, "wx_friend", "微信", "wechat"),
        ShareCircle(1, "wx_circle", "微信朋友圈", "moments"),
        ShareQQ(2, "qq", "QQ", "qq"),
        ShareWeiBo(3, "weibo_circle", "微博", "weibo"),
        ShareAppVideo(23, "video", "站内视频", "video"),
        ShareAppImage(22, "image", "站内图文", "image"),
    }
}
