package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.VideoDialogUIHelper
import com.aldafen.ssm.common.utils.VisibilityTracker
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.element.CommentElement
import com.aldafen.ssm.module.ugsc.feed.element.DanmakuElement
import com.aldafen.ssm.module.ugsc.feed.element.FeedElementContext
import com.aldafen.ssm.module.ugsc.feed.element.FunctionMenuElement
import com.aldafen.ssm.module.ugsc.feed.element.InteractElement
import com.aldafen.ssm.module.ugsc.feed.element.PlaybackElement
import com.aldafen.ssm.module.ugsc.feed.element.PurchaseElement
import com.aldafen.ssm.module.ugsc.feed.element.QuestionElement
import com.aldafen.ssm.module.ugsc.feed.element.ReeditElement
import com.aldafen.ssm.module.ugsc.feed.element.ScreenLayoutElement
import com.aldafen.ssm.module.ugsc.feed.element.ShareElement
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class AUIVideoListPlayerFragment : BaseVideoPlayerFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    var videoListView : AUIVideoListView? = null

    private var dialogUIHelper: VideoDialogUIHelper? = null
    private var showCommentJob: Job? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UgscVideoPlayerActivityBinding

    private var collectionIsLoadingMore = false
    private var collectionIsLoadingPrevious = false
    private var collectionPrePageNum = 0
    private var collectionNextPageNum = 0
    private var collectionItemCount = 0
    private var collectionId = 0L

    private var postIsNoMoreData = false
    private var lastPostId = ""
    private val excludePostIds by lazy { mutableSetOf<String>() }
    private val mExcludeRoomNumList by lazy { mutableSetOf<String>() }
    private var mSelectPath: LocalMedia? = null
    private var isHidden = false
    private var isVisibleToUser: Boolean = false
    private var menuKey = ""
    private var tabName = "上海"
    private var otherUserId = 0
    private var keyTopicLabel : String? = null
    private var keyTopicType : Int? = null
    private var fromType = 1
    private var postPosition = -1
    private var postPageIndex = 1
    private var collectionName = ""
    private var actionType : String? = null
    private var initialPostId = 0
    private var viewType = 0
    private var commentId = -1
    private var posterUserId: String? = null
    private var orderedPostIds = ""
    private var inviteIf = false

    private val videoCollectionCache = mutableMapOf<Int, VideoCollectionResp>()
    private var directVideoList: List<VideoDetailsBean>? = null
    private var firstLoad = true
    private var visibilityTracker: VisibilityTracker? = null
    /**
     * These three share this fragment as owner and the same class under the default key, so they
     * resolve to one UGSCViewModel instance.
     */
    private val mViewModel by viewModels<UGSCViewModel>()
    private val commonViewModel by viewModels<UGSCViewModel>()
    private val themePromptViewModel by viewModels<UGSCViewModel>()
    /**
     * Looked up lazily on first access; requireParentFragment() throws if this fragment is not
     * nested in another fragment. All three use the same owner and class, so they are one instance
     * shared with the parent.
     */
    private val feedVm by viewModels<UGSCViewModel>({ requireParentFragment() })
    private val interactStore by viewModels<UGSCViewModel>(ownerProducer = { requireParentFragment() })
    private val router by viewModels<UGSCViewModel>(ownerProducer = { requireParentFragment() })
    private val danmakuElement = DanmakuElement()
    private val themePromptElement by lazy { DanmakuElement() }
    private val commentElement = CommentElement()
    private val questionElement = QuestionElement()
    private val interactElement = InteractElement()
    private val shareElement = ShareElement()
    private val reeditElement = ReeditElement()
    private val screenLayoutElement = ScreenLayoutElement()
    private val playbackElement = PlaybackElement()
    private val purchaseElement = PurchaseElement()
    private val functionMenuElement = FunctionMenuElement()
    /**
     * Runs on the fragment's own lifecycleScope, so its coroutines survive onDestroyView and are
     * cancelled only when the fragment itself is destroyed.
     */
    private val elementCenter by lazy {
        FeedElementContext(
            lifecycle = { viewLifecycleOwner.lifecycle },
            applicationScope = { lifecycleScope },
        )
    }
    /**
     * Built when the fragment is constructed, but the lambdas defer viewLifecycleOwner. Invoking
     * them before onCreateView or after onDestroyView throws, and the scope is cancelled with the
     * view.
     */
    private val elementContext = FeedElementContext(
        lifecycle = { viewLifecycleOwner.lifecycle },
        applicationScope = { viewLifecycleOwner.lifecycleScope },
    )
    companion object {
        const val DIALOG_COMMENT = "comment"
        const val POSTID = "postId"
        const val PATH_TYPE = "path_type"
        const val ISDELAFTEREDIT = "isDelAfterEdit"
        const val EDIT_TYPE = "edit_type"
        const val DIALOG_VIDEO_COLLECTION = "comment"
        const val WANT_GIFT_TYPE = "want_gift_type"
        const val INVITE_ID = "INVITE_ID"

    }
}
