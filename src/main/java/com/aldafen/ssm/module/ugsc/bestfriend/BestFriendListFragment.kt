package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.common.ui.comment.dialog.VideoDialogUIHelper
import com.aldafen.ssm.common.ui.dialog.DialogBottomSheetContentShare
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.dialog.DialogBuyVideo
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class BestFriendListFragment : Hilt_BestFriendListFragment<UgscFragmentBestFriendsListBinding, UGSCViewModel>(), OnSelectedListener, ScreenAutoTracker {

    companion object {
        const val DIALOG_COMMENT = "comment"
        const val DIALOG_QUESTION = "question"
        const val EDIT_TYPE = "edit_type"
        const val INVITE_ID = "INVITE_ID"
        const val PATH_TYPE = "path_type"
        const val POSTID = "postId"
        const val WANT_GIFT_TYPE = "want_gift_type"
    }

    private lateinit var binding: UgscFragmentBestFriendsListBinding
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Overrides the base class's view model with one scoped to this fragment, as commonViewModel
     * is.
     */
    override val mViewModel by viewModels<UGSCViewModel>()

    private var postId: String? = null

    private var isibleToUser = false

    private var currentVideoInfo: VideoDetailsBean? = null

    private var currentShareVideo: VideoDetailsBean? = null

    private var actionType: String? = null

    private var buyDialog: DialogBuyVideo? = null

    private var dialogUIHelper: VideoDialogUIHelper? = null

    private var mBottomSheetCommentDialog: DialogBottomSheetComment? = null
    private var mBottomSheetContentShareDialog: DialogBottomSheetContentShare? = null

    private var mBottomSheetQuestionDialog: DialogBottomSheetQuestion? = null

    private var mFriendRecommendFragment: FriendRecommendFragment? = null

    private var showCommentJob: Job? = null

    private val fromType = 1

    private val key = "new_friend"

    private var videoListView: MixedListView? = null

    private var showFollowRecommendFriend = false

    private var excludePostIds: ArrayList<Int> = arrayListOf()

    private var excludeTargetIdAndTypeStrs: ArrayList<String> = arrayListOf()

    private var lastPostId = ""

    /** 视频数量 */
    private var videoNum = 1

    private var currentPos = -1

    private var firstLoad = true

    /** 是否暂停 */
    private var isVideoPause = false

    /** 是否隐藏 */
    private var isHidden = false

    private var inviteIf = false

    private var isDanmuLoading = false

    private var isDownloadVideo = false

    private var isNotMoreData = false

    private var videoCurrentPosition: Long = 0L

    private var viewType = 0

    private var commentId = -1

    private var orderedPostIds = ""

    private var isVideoPageShowing = true

    // Back press first restores a cleared video screen; otherwise it hands the event on to the activity.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A null list view counts as not cleared, so the press falls through to the activity.
            if (videoListView?.isClearScreen() == true) {
                videoListView?.showScreen(0)
                return
            }
            // Disable this callback before forwarding, otherwise the dispatcher would hand the
            // event straight back here and never reach the activity. It stays disabled afterwards,
            // so later back presses skip the clear-screen check.
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun createVB(): UgscFragmentBestFriendsListBinding {
        // Arguments may be absent; actionType then stays null.
        actionType = arguments?.getString("action_type")
        binding = UgscFragmentBestFriendsListBinding.inflate(layoutInflater)
        // The list view is built in code rather than in the layout, and it gets this fragment's
        // fixed fromType of 1.
        videoListView = MixedListView(requireActivity(), fromType = fromType)
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT,
            )
        // Fill the whole of frRoot in both directions.
        videoListView!!.layoutParams = layoutParams
        // Index 0 puts the list view beneath the children already inside frRoot, so the layout's
        // own views draw on top of it.
        binding.frRoot.addView(videoListView, 0)
        return binding
    }
}
