package com.aldafen.ssm.module.ugsc.bestfriend

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateSwitchDanmu
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.dialog.DialogBottomSheetContentShare
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.ShareUtil
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.dialog.DanmuSettingDialog
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BestFriendListFragment :
    BaseBindingFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(), OnSelectedListener,
    ScreenAutoTracker {

    companion object

    private var currentVideoInfo: VideoDetailsBean? = null
    private var mBottomSheetContentShareDialog: DialogBottomSheetContentShare? = null


    private var postId: String? = null

    private var videoListView: MixedListView? = null

    private var currentPos: Int = 0

    private fun showVideoFunction(videoInfo: VideoDetailsBean) {
        val videoType = videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code
        val isMyVideo =
            ShareUtil.getCreator(videoInfo)?.userId == SpManager.userId()
        // Requires a creator on the post; a missing creator throws here before any dialog is
        // shown.
        val creatorUserId: Int =
            ShareUtil.getCreator(videoInfo)?.userId!!

        // Set before any dialog opens, so the share dialog's dismiss callback forwards this post
        // and not one shown earlier.
        currentShareVideo = videoInfo

        // Prepare callbacks
        val shareCallback: (Int, Float, Int?) -> Unit = { type, rate, position ->
            when (type) {
                17 -> videoListView?.clearScreen(currentPos)
                16 -> {
                    "已切换至${rate}倍速".toast()
                    videoListView!!.setSpeed(rate)
                    // Stored globally so the next dialog opens with the chosen speed.
                    VideoPlayerManager.speed = rate
                }

                18 -> showDnamuSettingDialog()

                15 -> {
                    showDeleteDialog()
                }

                14 -> {
                    editPost()
                }

                13 -> {
                    // Without a position there is nothing to dislike, so the action is dropped.
                    if (position != null) {
                        disLikeAuthor(position)
                    }

                }

                12 -> {
                    // Reads currentVideoInfo, not the post passed in. A type code that fromCode
                    // does not map sends nothing.
                    currentVideoInfo?.feedFlowType?.let {
                        VideoDetailsBean.FeedFlowType.fromCode(it)?.let { flowType ->
                            disLikePost(flowType, position?.toString())
                        }
                    }


                }

                19 -> {
                    reportPost()
                }

                else -> {

                    // Any channel code not listed is logged under the WeChat description.
                    val desc = when (type) {
                        ShareDialog.ShareChannelEnum.ShareWechat.code -> {
                            ShareDialog.ShareChannelEnum.ShareWechat.desc
                        }

                        ShareDialog.ShareChannelEnum.ShareCircle.code -> {
                            ShareDialog.ShareChannelEnum.ShareCircle.desc
                        }

                        ShareDialog.ShareChannelEnum.ShareQQ.code -> {
                            ShareDialog.ShareChannelEnum.ShareQQ.desc
                        }

                        ShareDialog.ShareChannelEnum.ShareWeiBo.code -> {
                            ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                        }

                        else -> {
                            ShareDialog.ShareChannelEnum.ShareWechat.desc
                        }
                    }

                    // A null postId is logged as an empty string.
                    SensorsAnalyticsAPI.instance.shareClick(desc, getSensorTitle(), postId ?: "")
                }
            }

        }

        // Show the dialog
        if (videoType || videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code) {
            // Built once and reused. Its callback reads fields such as currentPos and
            // currentVideoInfo rather than this call's arguments, so a reused instance still acts
            // on the current item.
            if (mBottomSheetContentShareDialog == null) {
                mBottomSheetContentShareDialog =
                    DialogBottomSheetContentShare(requireContext(), shareCallback)
            }
            // A missing postId is sent as "0". The group flag is true only for VIDEO posts, and
            // speed is read from the global setting that code 16 updates.
            mBottomSheetContentShareDialog?.show((videoInfo.postId ?: 0).toString(), creatorUserId, isMyVideo,speed = VideoPlayerManager.speed, isGroupBestFriendPost = videoType, auditStatus = videoInfo.auditStatus)
        } else {
            // Only types other than VIDEO and IMAGE reach the full share dialog.
            showVideoShare(videoInfo)
        }

    }

    var currentShareVideo: VideoDetailsBean? = null

    private fun showVideoShare(videoInfo: VideoDetailsBean) {
        currentShareVideo = videoInfo

        val shareImageUrl = ShareUtil.getImageUrl(videoInfo)
        val shareTitle = ShareUtil.getTitle(videoInfo)
        val shareContent = ShareUtil.getContent(videoInfo)
        val isMine = ShareUtil.getCreator(videoInfo)?.userId == SpManager.userId()
        val creatorUserId = ShareUtil.getCreator(videoInfo)?.userId!!
        val shareType = ShareUtil.getShareType(videoInfo)
        val shareUrl = ShareUtil.getShareUrl(videoInfo)

        // Decided by currentVideoInfo's type. A null or unlisted type shows no dialog.
        when (currentVideoInfo?.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code, VideoDetailsBean.FeedFlowType.SHAREA.code, VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                ShareDialog(
                    requireActivity(),
                    shareType,
                    (currentVideoInfo?.postId ?: 0).toString(),
                    creatorUserId,
                    shareImageUrl,
                    shareTitle,
                    shareContent,
                    4,
                    isMine,
                    shareUrlTemp = shareUrl,
                    lifecycleOwner = viewLifecycleOwner,
                    commonViewModel = commonViewModel,
                    shareCallback = { _, _ -> forwardUpdate(videoInfo) },
                    dismiss = { platform ->
                        val list =
                            listOf(
                                VideoDetailsBean.FeedFlowType.INVITE.code,
                                VideoDetailsBean.FeedFlowType.VIDEO.code,
                                VideoDetailsBean.FeedFlowType.IMAGE.code
                            )
                        if (list.contains(currentVideoInfo?.feedFlowType)) {
                            currentShareVideo?.let { forwardUpdate(it, repostPlatform = platform) }
                        }
                    },
                    shareSensorsLogCallback = {
                        val desc = when (it) {
                            ShareDialog.ShareChannelEnum.ShareWechat.code -> {
                                ShareDialog.ShareChannelEnum.ShareWechat.desc
                            }

                            ShareDialog.ShareChannelEnum.ShareCircle.code -> {
                                ShareDialog.ShareChannelEnum.ShareCircle.desc
                            }

                            ShareDialog.ShareChannelEnum.ShareQQ.code -> {
                                ShareDialog.ShareChannelEnum.ShareQQ.desc
                            }

                            ShareDialog.ShareChannelEnum.ShareWeiBo.code -> {
                                ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                            }

                            else -> {
                                ShareDialog.ShareChannelEnum.ShareWechat.desc
                            }
                        }
                        when (currentVideoInfo?.feedFlowType) {
                            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                                SensorsAnalyticsAPI.instance
                                    .shareClick(desc, "聚一聚-曲水流觞", currentVideoInfo?.postId?.toString() ?: "")
                            }

                            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                                SensorsAnalyticsAPI.instance
                                    .shareClick(
                                        desc,
                                        "共享A诉求",
                                        currentVideoInfo?.shareA?.id?.toString() ?: ""
                                    )
                            }

                            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                                SensorsAnalyticsAPI.instance
                                    .shareClick(
                                        desc,
                                        "共享B项目",
                                        currentVideoInfo?.shareB?.id?.toString() ?: ""
                                    )
                            }
                        }

                    }
                ).show()
            }
        }
    }


    /** 转发接口*/
    fun forwardUpdate(
        videoInfo: VideoDetailsBean,
        shareWhiteList: MutableList<Int>? = null,
        repostPlatform: String? = null
    ) {
        // Requires a non-null postId. The result is ignored.
        mViewModel.postForward(videoInfo.postId!!, shareWhiteList, repostPlatform) {}

    }


    /** 设置弹幕*/
    private fun showDnamuSettingDialog() = DanmuSettingDialog(requireActivity()) { type, i ->
        when (type) {
            0 -> {
                // The setting arrives as a percentage and is applied and saved as a fraction; 60
                // becomes 0.6.
                videoListView!!.updateDanmuAlpha(i.toFloat() / 100)
                SpUtils.putFloat("key_video_danmu_alpha", i.toFloat() / 100)
            }

            1 -> {
                // The line count applies only to the item at currentPos. The saved value is kept
                // for later use.
                videoListView!!.updateDanmuLineNum(currentPos, i)
                SpUtils.putInt("key_video_danmu_line_num", i)
            }

            2 -> {
                // 1 means on and any other value means off. The bus event lets other danmu views
                // follow the switch.
                RxBus.post(UpdateSwitchDanmu(i == 1))
                val listView = videoListView!!
                when (i == 1) {
                    true -> "弹幕已开启".toastBlack()
                    else -> "弹幕已关闭".toastBlack()
                }
                listView.showDanmu(currentPos, i == 1)
            }
        }
    }.show()


    /** 删除对话框*/
    private fun showDeleteDialog() {
        // Filled in by onBind, so the buttons can close the dialog that holds them.
        var commonDialog: CustomDialog? = null
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                commonDialog = dialog
                v?.run {
                    findViewById<TextView>(R.id.tv_title)?.text = "是否删除"
                    findViewById<TextView>(R.id.tv_ensureAction)?.run {
                        setText(R.string.text_delete)
                        setOnClickListener {

                            // The dialog closes before the request, so it is gone whether or not
                            // the delete succeeds.
                            commonDialog?.dismiss()
                            // Requires postId to be set; it throws otherwise.
                            mViewModel.deletePost(postId!!) {
                                activity?.toast("视频删除成功!")
                                // The list is refreshed only when a page is currently snapped.
                                videoListView?.pagerSnapHelper?.findSnapView(videoListView?.mPageLayoutManager)
                                    ?.let {
                                        videoListView?.swipeRefresh()
                                    }

                            }
                        }
                    }
                    findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { commonDialog?.dismiss() }
                }
            }
        })
    }

    /** 帖子编辑*/
    private fun editPost() {
        // Playback stops before the editor opens so it does not keep playing behind it.
        videoListView?.stopPlay()
        // edit_type true opens the publisher in edit mode. The same postId is passed under both
        // INVITE_ID and postId.
        ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
            .withString("path_type", "视频")
            .withBoolean("edit_type", true)
            .withString("INVITE_ID", postId).withString("postId", postId).navigation()


    }

    /** 设置弹幕数据源*/
    private fun setupDanmuData(danmuItemList: MutableList<DanmakuData>) {
        // Requires videoListView to be set; it throws otherwise.
        videoListView!!.setDamuData(danmuItemList)
    }

    /** 发送弹幕*/
    private fun sendDanmu(danmuItemData: DanmakuData) {
        videoListView!!.sendDanmu(danmuItemData)
    }


}
