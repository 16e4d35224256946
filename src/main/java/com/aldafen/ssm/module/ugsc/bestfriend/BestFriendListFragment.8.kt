package com.aldafen.ssm.module.ugsc.bestfriend

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.common.ui.comment.dialog.DislikeSuccessDialog
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class BestFriendListFragment : BaseFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {
    private var fromType = 0
    internal var currentVideoInfo: VideoDetailsBean? = null
    private var mFriendRecommendFragment: FriendRecommendFragment? = null
    private var isibleToUser = false

    //是否暂停
    private var isVideoPause: Boolean = false
    private var isHidden: Boolean = false
    internal var videoListView: MixedListView? = null

    private var videoNum: Int = 1
    internal var postId: String? = null
    private var firstLoad = false
    private var showCommentJob: Job? = null
    private var key: String = ""

    // 是否正在下载视频
    internal var isDownloadVideo = false

    // 视频页面显示标记
    private var isVideoPageShowing = false

    /**
     * 选中的视频
     */
    override fun onSelectPos(video: VideoDetailsBean) {
        // A null postId becomes the string "null" here, which passes the empty check later on.
        this.postId = video.postId.toString()
    }

    /**
     * 不喜欢
     *
     * @param userId 用户id
     */
    private fun disLikePost(videoFlowType: VideoDetailsBean.FeedFlowType, userId: String) {
        // The post id is copied now, so the callback reports the post that was current when the
        // dislike started, even if the selection changes meanwhile.
        val postId: String = this.postId ?: return

        mViewModel.dislikePost(videoFlowType, postId) {
            //显示不喜欢成功
            showDislikeSuccessDialog(videoFlowType, postId, userId)

            videoListView?.nextVideo()
        }
    }

    /**
     * 不喜他
     */
    private fun disLikeAuthor(userId: Int) {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val tvDialogTitle = v?.findViewById<TextView>(com.aldafen.ssm.base.R.id.dialog_confirm_title)
                val tvContent = v?.findViewById<TextView>(com.aldafen.ssm.base.R.id.dialog_confirm_message)
                val btnOk = v?.findViewById<TextView>(com.aldafen.ssm.base.R.id.dialog_confirm_ok)
                val btnCancel = v?.findViewById<TextView>(com.aldafen.ssm.base.R.id.dialog_confirm_cancel)

                tvDialogTitle?.text = getString(R.string.ugsc_dislike_hint)
                tvContent?.text = getString(R.string.ugsc_dislike_community_hint)

                btnOk?.text = getString(R.string.ugsc_dialog_button_ok)
                btnOk?.run {
                    setOnClickListener {
                        mViewModel.dislikeUser(userId) {
                            //显示不喜欢成功
                            getActivity()?.let {
                                DislikeSuccessDialog(it, false) {
                                }.show()
                            }

                            videoListView?.nextVideo()
                        }
                        // The dialog closes right away; moving to the next video happens only when
                        // the request succeeds.
                        dialog?.doDismiss()
                    }
                }

                btnCancel?.run {
                    setOnClickListener {
                        dialog?.doDismiss()
                    }
                }
            }
        })
    }

    /**
     * 投诉
     */
    private fun reportPost() {
        ReportDialog(
            requireActivity(),
            postId.toString(),
            ReportTypeEnum.Blog.type,
            commonViewModel,
            { _, _ -> },
        ).show()
    }

    private fun showDislikeSuccessDialog(
        videoFlowType: VideoDetailsBean.FeedFlowType,
        postId: String,
        userId: String
    ) {
        //显示不喜欢成功
        val activity = getActivity() ?: return

        if (!activity.isFinishing && !activity.isDestroyed) {
            val dialog = DislikeSuccessDialog(activity, true) {
                //展开不喜欢原因
                showDislikeReason(videoFlowType, postId, userId)
            }

            dialog.show()
            // The job runs in the view's lifecycle scope, so it is cancelled with the view; the
            // activity is checked again before dismissing the dialog.
            viewLifecycleOwner.lifecycleScope.launch {
                // 页面仍在时关闭提示框
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showDislikeReason(
        videoFlowType: VideoDetailsBean.FeedFlowType,
        postId: String,
        userId: String
    ) {
        //展开不喜欢原因
        val activity = getActivity() ?: return
        DislikeReasonDialog(activity) { reasonType, reason ->
            // 提交不喜欢原因
            mViewModel.dislikePost(videoFlowType, postId, reasonType, reason) {
                videoListView?.nextVideo()
            }
        }.show()
    }

    override fun onDestroy() {
        videoListView?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        videoListView?.removeCallbacks(null)
        super.onDestroyView()
        // Danmu resources are released after the base view teardown; the list itself is destroyed
        // in onDestroy.
        videoListView?.danmuRelease()

        // Reset so the next view does not treat the old state as loaded.
        firstLoad = false
    }

    override fun onPause() {
        L.e("onPause:get:$isibleToUser:$isHidden:$isVideoPause:$key")

        // isVideoPause makes repeated onPause calls stop playback only once until onResume clears
        // it.
        if (!isVideoPause) {
            setVisibleState(false)
        }

        isVideoPause = true

        if (isibleToUser && !isHidden) {
            videoListView?.trackPlayTime()
            L.e("onPause:trackPlayTime:$isibleToUser:$isHidden:$isVideoPause:$key")
        }

        // A pending comment job is cancelled so it cannot fire while paused.
        if (showCommentJob?.isActive == true) showCommentJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isVideoPause = false
        L.e("onResume:get:$isibleToUser:$isHidden:false:$key")

        // Playback resumes only when the page is user-visible, not hidden, and no recommend
        // fragment is showing over it.
        if (getUserVisibleHint() && !isHidden && if (mFriendRecommendFragment != null) !mFriendRecommendFragment!!.isVisible else true) {
            this.isibleToUser = true
            L.e("onResume 1")
            // In the "new_friend" flow, a current item without a video payload keeps playback off;
            // with no current item at all, playback starts.
            if (key == "new_friend") {
                currentVideoInfo?.let {
                    if (it.video != null) setVisibleState(true)
                } ?: let {
                    setVisibleState(true)
                }
            } else {
                setVisibleState(true)
            }
        }

        // With fromType 2 the page counts as visible even if the checks above failed.
        if (fromType == 2) {
            this.isibleToUser = true
        }
    }

    private fun setVisibleState(isVisible: Boolean) {
        // Live items skip exposure-time reset and play-time tracking.
        val isLiveVideo = currentVideoInfo?.type == "直播"

        val listView = this.videoListView
        if (listView == null) return

        L.e("setVisibleState：isVisible=$isVisible")
        if (isVisible) {
            listView.setVisible(true)

            // The list is marked visible at once, but playback starts only while the video page is
            // showing.
            if (isVideoPageShowing) {
                listView.startPlay()
                if (!isLiveVideo) listView.resetExposeTime()
            }
        } else {
            listView.setVisible(false)
            listView.stopPlay()
            if (!isLiveVideo) listView.trackPlayTime()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.isHidden = hidden
        L.e("onHiddenChanged:get:$isibleToUser:$hidden:$isVideoPause:$key")

        // Being hidden, or having no current video, takes the stop branch and records play time.
        if (!hidden && currentVideoInfo?.video != null) {
            if (userVisibleHint) {
                L.e("onHiddenChanged 1")
                videoListView?.setVisible(true)
                if (isVideoPageShowing) {
                    videoListView?.startPlay()
                    videoListView?.resetExposeTime()
                }
            }
        } else {
            videoListView?.setVisible(false)
            videoListView?.stopPlay()
            videoListView?.trackPlayTime()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        this.isibleToUser = isVisibleToUser
        L.e("setUserVisibleHint:get:$isVisibleToUser:$isHidden:$isVideoPause:$key")

        // 初始数据
        if (firstLoad && isVisibleToUser) {
            firstLoad = false

            activity?.let {
                videoNum = 1

                recommendFeeds()

                var postId = this.postId
                // A post id of "0" counts as no post.
                if (!postId.isNullOrEmpty() && this.postId != "0") {
                    //帖子不存在时跳转错误页
                    mViewModel.getPostDetail(SpUtils.getInt("USERID", 0).toString(), this.postId!!, "") {
                        if (it == null) {
                            aRouterJump("/module_my/ErrorPostActivity")
                            if (isVideoPageShowing) videoListView!!.playOrStop()
                        }
                    }
                }
            }
        }

        // This runs on every hint change, including right after the first load above.
        if (isVisibleToUser) {
            firstLoad = false
            videoListView?.setVisible(true)

            if (isVideoPageShowing) {
                videoListView?.startPlay()
                videoListView?.resetExposeTime()
            }
        } else {
            videoListView?.setVisible(false)
            videoListView?.stopPlay()
            videoListView?.trackPlayTime()
        }
    }

    /**
     * Delivered on the main thread, since it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)//在ui线程执行
    fun onMessageEvent(event: EventMessageBean) {
        when (event.message) {
            "GET_TOGRTHER_LEAVE" -> {
                videoListView!!.setVisible(false)
                videoListView!!.stopPlay()
            }
        }
    }

    /**
     * 下载视频
     * @param bean 视频详情
     */
    private fun download(bean: VideoDetailsBean) {
        // The URL is checked before the busy flag is set, so a missing URL never leaves the flag
        // stuck.
        if (bean.video!!.videoUrl.isNullOrEmpty()) {
            toast("视频资源不存在，下载失败")
            return
        }
        // Only one download runs at a time; the flag is cleared in the callback whatever its
        // result.
        if (isDownloadVideo) return
        isDownloadVideo = true

        val loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.show()

        mViewModel.downloadVideo(
            postId = bean.postId!!,
            videoUrl = bean.video!!.videoUrl!!,
        ) { _, _, _ ->
            loadingDialog.dismiss()
            isDownloadVideo = false
        }
    }

    /**
     * 神策页面地址
     */
    override fun getScreenUrl(): String {
        // The "key" argument selects the tracked screen; any other value, or none, maps to
        // "videoFlow".
        when (arguments?.getString("key")) {
            "new_friend" -> return "friendVideoFlow"
            "live" -> return "liveFlow"
        }
        return "videoFlow"
    }

    /**
     * 神策页面属性
     */
    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val p = JSONObject()
        // The dollar sign is escaped so the key is the literal "$title", not a template.
        p.put("\$title", getSensorTitle())
        return p
    }

    /**
     * 获取神策页面标题
     */
    private fun getSensorTitle(): String {
        when (arguments?.getString("key")) {
            "new_friend" -> return "挚友视频流"
            "live" -> return "直播流"
        }
        return "视频流"
    }

    companion object
}
