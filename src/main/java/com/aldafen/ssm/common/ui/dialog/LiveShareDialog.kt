/*
 * Shows a bottom-sheet dialog for sharing a live room, then hands the room's details to
 * MobShareUtils for the chosen channel once storage or media permission is granted. show() builds
 * a new BottomDialog on each call; its onBind assigns binding and then calls initView, which wires
 * the channel buttons. A channel tap checks for the client app where needed, then share runs
 * checkPermission, and either dismisses the dialog and shares or shows a hint toast.
 */
package com.aldafen.ssm.common.ui.dialog

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lxj.xpopup.util.XPermission
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.DialogShareBinding
import com.aldafen.ssm.common.mob.MobShareUtils
import com.aldafen.ssm.common.ui.toast.toastLight
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class LiveShareDialog(
    private val context: Context,
    private val shareType: String,
    private val liveUserId: Int?,
    private val liveUserName: String = "",
    private val imgUrl: String = "",
    private val roomNum: Int = 0,
    val callback: (Int) -> Unit
) {

    /**
     * Storage permissions requested below API 33 (TIRAMISU).
     */
    private val permissionsLow = arrayOf(//android 13以下
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Per-media-type read permissions requested from API 33 upward.
     */
    private val permissions33 = arrayOf(//android 13及以上
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )

    /**
     * Assigned only inside onBind, so initView and share's callers must run after the dialog has
     * bound its view.
     */
    private lateinit var binding: DialogShareBinding

    private var dialog: BottomDialog? = null

    fun show() {
        // Closes the dialog from an earlier show() so repeated calls leave a single sheet on
        // screen.
        dialog?.dismiss()

        dialog = BottomDialog(object : OnBindView<BottomDialog>(R.layout.dialog_share) {
            override fun onBind(dialog: BottomDialog, v: View) {
                binding = DialogShareBinding.bind(v)
                // Drop the default drag handle and the title container padding
                if (dialog.dialogImpl.imgTab != null && dialog.dialogImpl.imgTab.parent != null) {
                    (dialog.dialogImpl.imgTab.parent as ViewGroup).removeView(dialog.dialogImpl.imgTab)
                }
                if (dialog.dialogImpl.txtDialogTitle != null && dialog.dialogImpl.txtDialogTitle.parent != null) {
                    (dialog.dialogImpl.txtDialogTitle.parent as ViewGroup).setPadding(0, 0, 0, 0)
                }
                // Lets back presses and outside taps close the sheet.
                dialog.isCancelable = true
                // Must follow the binding assignment above, since initView reads binding.
                initView()
            }
        })
        // Corner radius of 20dp, converted to pixels for the current screen density.
        dialog?.setRadius(dp2px(context, 20f).toFloat())
        dialog?.backgroundColor = ThemeKtx.getThemeColor(context, R.attr.skin_bg_dialog)
        dialog?.show()

    }

    private fun initView() {
        // Both media sections are hidden, leaving only the channel row and close controls.
        binding.videoLayout.gone()
        binding.imageLayout.gone()

        binding.rlRoot.singleClickListener {
            dialog?.dismiss()
        }
        binding.imgClose.singleClickListener {
            dialog?.dismiss()
        }

        // These empty listeners still make the views clickable, so a tap on them is consumed here
        // and goes no further up the view hierarchy.
        binding.tvBgBottom.singleClickListener {

        }
        binding.rlShare.singleClickListener {

        }
        binding.llOther.singleClickListener {

        }

        binding.llWechat.setOnSingleClickListener {
            // isClientValid reports through its callback whether the client is installed; share
            // only runs when it is true, otherwise a toast asks for another channel.
            MobShareUtils.isClientValid(Wechat.NAME) { isInstall ->
                if (isInstall) {
                    share(ShareDialog.ShareChannelEnum.ShareWechat.channel)
                } else {
                    toast("未检测到微信，请选择其他转发方式")
                }
            }
        }
        binding.llCircle.setOnSingleClickListener {
            MobShareUtils.isClientValid(Wechat.NAME) { isInstall ->
                if (isInstall) {
                    share(ShareDialog.ShareChannelEnum.ShareCircle.channel)
                } else {
                    toast("未检测到微信，请选择其他转发方式")
                }
            }
        }
        binding.llQq.setOnSingleClickListener {
            MobShareUtils.isClientValid(Wechat.NAME) { isInstall ->
                if (isInstall) {
                    share(ShareDialog.ShareChannelEnum.ShareQQ.channel)
                } else {
                    toast("未检测到QQ，请选择其他转发方式")
                }
            }
        }
        // Weibo goes straight to share without an installed-client check.
        binding.llWeibo.setOnSingleClickListener {
            share(ShareDialog.ShareChannelEnum.ShareWeiBo.channel)
        }

    }

    /**
     * Chooses the permission set by SDK level and reports true only from onGranted and false from
     * onDenied.
     */
    private fun checkPermission(callback: (Boolean) -> Unit) {
        val permissionList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions33 else permissionsLow
        XPermission.create(context, *permissionList)
            .callback(object : XPermission.SimpleCallback {
                override fun onGranted() {
                    LogUtils.d("checkPermission: XPermissions onGranted, list=${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions33 else permissionsLow.joinToString()}")
                    callback(true)
                }

                override fun onDenied() {
                    callback(false)
                }
            })
            .request()
    }


    /**
     * type is a channel string such as ShareDialog.ShareChannelEnum.ShareWechat.channel;
     * permission is requested before anything is shared.
     */
    fun share(type: String) {
        checkPermission { success ->
            if (success) {

                // The sheet closes before the share call starts.
                dialog?.dismiss()

                // With liveUserName "Ann" and roomNum 12, the share gets title "Ann", text
                // "Ann，快来观看吧" and "12"; a null liveUserId becomes an empty string.
                MobShareUtils.shareWeixin(
                    liveUserName,
                    "$liveUserName，快来观看吧",
                    roomNum.toString(),
                    imgUrl,
                    type,
                    shareType,
                    4,
                    liveUserId?.toString() ?: "",
                    null
                )

            } else {
                // On denial the dialog stays open and a hint about granting permission manually is
                // shown.
                toastLight(StringUtils.getString(R.string.common_permission_manual_fail_hint))
            }
        }


    }

}
