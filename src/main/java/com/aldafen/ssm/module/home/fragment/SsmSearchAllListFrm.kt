/*
 * Shows global search results for one tab as two lists, matching users on top and a mixed list of
 * posts, share A and share B items and merchant goods cards below, both filled from one paged
 * request. initView builds the request body from the fragment argument and wires all click
 * handling, and initObserve turns each response into adapter updates. initObserve also subscribes
 * to RxBus events that patch like, collect, comment, follow, delete and join state in rows already
 * shown. requestBody is the shared state: refresh, load-more, login change and the keyword event
 * set its pageNum, and the observer reads pageNum to decide whether a response replaces the lists
 * or is appended. Most action handlers check login, and often phone binding, before calling a view
 * model, then flip a local flag and rebind only the affected row on success.
 */
package com.aldafen.ssm.module.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.SearchResultKeyWordsEvent
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import android.text.SpannableString
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.adapter.ItemAction
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.home.adapter.SearchAllMultiAdapter
import com.aldafen.ssm.module.home.adapter.SearchAllUserListAdapter
import com.aldafen.ssm.module.home.databinding.FragmentSearchAllFragmentBinding
import com.aldafen.ssm.module.home.net.bean.DetailItem
import com.aldafen.ssm.module.home.net.bean.PostGlobalFeedRequestBody
import com.aldafen.ssm.module.home.net.enums.SearchTabTypeEnum
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.module.home.vm.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.aldafen.ssm.common.utils.ShareUtil

@RegisterEventBus
@AndroidEntryPoint
class SsmSearchAllListFrm : Hilt_SsmSearchAllListFrm<FragmentSearchAllFragmentBinding,SearchViewModel>() {

    /**
     * Copied from mBinding at the start of initView, and every listener, observer and event
     * handler below reads it, so none of them may run before initView; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: FragmentSearchAllFragmentBinding
    /**
     * Built once in initView. pageNum is mutated by refresh, load-more, login change and keyword
     * events, and the searchGlobalFeedList observer reads it to choose between replacing and
     * appending, so it must be set before each request that it describes.
     */
    private lateinit var requestBody: PostGlobalFeedRequestBody
    /**
     * Created in initView; event handlers and action methods reach it with safe calls, except a
     * few places that use !! and therefore need initView to have run.
     */
    internal var searchAllMultiAdapter: SearchAllMultiAdapter? = null
    private var userAdapter: SearchAllUserListAdapter? = null
    /**
     * Receives every list, comment, like and share call, while homeViewModel handles follow,
     * friends and upload voucher calls.
     */
    override val mViewModel: SearchViewModel by viewModels()
     val commonViewModel: CommonViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * Used three ways: as the page size sent with the request, as the threshold below which a page
     * is treated as the last one, and as the divisor that turns the loaded row count into a page
     * index for the video detail screen.
     */
    private var pageSize = 10
    /**
     * Only seeds the request body; requestList overwrites the keyword with SearchActivity.keywords
     * before every request.
     */
    private var searchWord = ""

    override fun createVB(): FragmentSearchAllFragmentBinding {
        return FragmentSearchAllFragmentBinding.inflate(layoutInflater)
    }

    override fun FragmentSearchAllFragmentBinding.initView() {
        // Cached so lambdas that outlive this extension receiver can reach the binding through the
        // fragment field.
        this@SsmSearchAllListFrm.binding = mBinding!!
        // Arguments in order are the tab type read from GLOBAL_TYPE, the keyword, page 1, the page
        // size and the six content types the search may return; later code changes only pageNum
        // and searchWord.
        requestBody = PostGlobalFeedRequestBody(requireArguments().getInt(GLOBAL_TYPE), searchWord, 1, pageSize, listOf(
            SearchTabTypeEnum.USER.globalType,
            SearchTabTypeEnum.VIDEO.globalType,
            SearchTabTypeEnum.TEXT_IMAGE.globalType,
            SearchTabTypeEnum.TOGETHER.globalType,
            SearchTabTypeEnum.SHARE.globalType,
            SearchTabTypeEnum.GOODS.globalType
        ))
        userAdapter = SearchAllUserListAdapter(arrayListOf())
        // The trailing lambda receives ItemAction values from goods cards; every action that is
        // not a Goods action is ignored.
        searchAllMultiAdapter = SearchAllMultiAdapter(arrayListOf()){
            when (it) {
                is ItemAction.Goods -> {
                    when (it) {
                        is ItemAction.Goods.onGoodsClick -> {
                            // Rebuilds the whole goods list of the tapped merchant card as goodsId
                            // and activityId pairs, so the details screen can page through the
                            // card's goods; a missing row or goods list yields an empty list.
                            val list = searchAllMultiAdapter?.data?.getOrNull(it.position)?.merchantRecommendResponse?.goodsList?.map { it1 ->
                                GoodsAuctionDataReq(
                                    it1.goodsId, it1.activityDto?.activityId
                                )
                            } ?: emptyList<GoodsAuctionDataReq>()
                            // Locates the tapped goods by both goodsId and activityId.
                            // indexOfFirst gives -1 when there is no match, which coerceAtLeast
                            // turns into 0; tapping the third goods of a card gives index 2.
                            val index = list.indexOfFirst { itBoolean -> it.goodsBean.goodsId == itBoolean.goodsId && it.goodsBean.activityDto?.activityId == itBoolean.activityId }
                            // Passes the start index, the list serialized to JSON by GsonUtils,
                            // and mViewModel.toString() as the third argument.
                            RouterHelper.toGoodsDetails(
                                (index).coerceAtLeast(0),
                                GsonUtils.get().toJson(list),
                                mViewModel.toString()
                            )
                        }
                        is ItemAction.Goods.onFollow -> {
                            // Follows or unfollows the merchant of this card; see
                            // goodsFollowMerchants.
                            goodsFollowMerchants(it.position)
                        }
                        is ItemAction.Goods.onStory -> {
                            // Opens the brand story only when the row still exists and carries a
                            // merchantsId.
                            val merchantsId = searchAllMultiAdapter?.data?.getOrNull(it.position)?.merchantRecommendResponse?.merchantsId
                            if (merchantsId != null) {
                                RouterHelper.toBrandStory(merchantsId)
                            }
                        }
                        else -> {}
                    }
                }
                else ->{

                }
            }
        }

        // Only the ALL tab attaches both adapters to their RecyclerViews and loads at once; for
        // any other tab the adapters and listeners are still built here but are not attached by
        // this method.
        val allType = isAllType()
        if (allType) {
            binding.rvSearchUser.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvSearchUser.adapter = userAdapter
            // Removing the item animators makes the frequent notifyItemChanged calls below rebind
            // rows without change animations.
            binding.rvSearchUser.itemAnimator = null
            binding.rvSearchCommon.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvSearchCommon.adapter = searchAllMultiAdapter
            binding.rvSearchCommon.itemAnimator = null
            requestList()
        }

        searchAllMultiAdapter?.apply {
            // Only views whose ids are listed here trigger the child click listener below; a view
            // id handled in the when block but missing here would never fire.
            addChildClickViewIds(
                R.id.ll_like_search_multi_all,
                R.id.tv_attention_search_share,
                R.id.ll_like_search_result_share,
                R.id.ll_comment_search_result_share,
                R.id.ll_collection_search_result_share,
                R.id.ll_share_search_result_share,
                R.id.ll_comment_multi_all,
                R.id.ll_collect_result_share,
                R.id.ll_share_multi_all,
                R.id.tv_attention_search_multi_all,
                R.id.iv_child_comment_multi_all,
                R.id.tv_comment_number_like_multi_all,
                R.id.videoOrImageLayout)
            setOnItemChildClickListener { adapter, view, position ->
                val itemAll = searchAllMultiAdapter?.data?.getOrNull(position)
                val videoDetailsBean = itemAll?.postDetailResponse
                when (view.id) {
                    R.id.ll_like_search_multi_all -> {
                        searchAllMultiAdapter?.data?.getOrNull(position)?.let { likePost(it, position) }
                    }
                    R.id.tv_attention_search_share -> {
                        //分享推荐关注
                        attentionShareAB(position)
                    }
                    R.id.ll_like_search_result_share -> {
                        //点赞分享a+b类型
                        likeShareAB(position)
                    }
                    R.id.ll_collection_search_result_share -> {
                        //收藏分享a+b类型
                        collectShareAB(position)
                    }
                    R.id.ll_share_search_result_share -> {
                        //分享分享a+b类型
                        shareShareAB(position)
                    }
                    R.id.ll_comment_search_result_share -> {
                        //评论分享b类型
                        showShareBComment(position)
                    }
                    // Image and text posts open the post detail page with true as the second
                    // argument, and every other post opens the comment dialog in place.
                    R.id.ll_comment_multi_all -> {
                        if (videoDetailsBean == null) return@setOnItemChildClickListener
                        if (videoDetailsBean.isImageTxtType()) {
                            videoDetailsBean.postId?.let { RouterHelper.toPostDetail(it, true) }
                        } else {
                            showTextImageVideoComment(position, videoDetailsBean)
                        }
                    }
                    R.id.ll_collect_result_share -> {
                        if (videoDetailsBean == null) return@setOnItemChildClickListener
                        invokeTextImageVideoCollect(position, videoDetailsBean)
                    }
                    R.id.ll_share_multi_all -> {
                        searchAllMultiAdapter?.let {
                            if (videoDetailsBean == null) return@setOnItemChildClickListener
                            // The row's itemType equal to 1 is passed as the isVideo flag, which
                            // selects the video cover and the video share message in
                            // showVideoShare.
                            invokeTextImageVideoShare(position, it.data[position].itemType == 1, videoDetailsBean)
                        }
                    }
                    R.id.tv_attention_search_multi_all -> {
                        if (videoDetailsBean == null) return@setOnItemChildClickListener
                        // A missing follow status falls back to an empty string and a missing
                        // creator id to 0 before the follow request is made.
                        attention(videoDetailsBean.extraInfo?.followStatus ?: "", videoDetailsBean.creator?.userId ?: 0, position, videoDetailsBean)
                    }

                    // Both the sub-comment like icon and its count like the first sub-comment
                    // only, and do nothing when the post has none.
                    R.id.iv_child_comment_multi_all -> {
                        if (videoDetailsBean == null) return@setOnItemChildClickListener
                        if ((videoDetailsBean.subComments?.size ?: 0) > 0) {
                            val commentBean = videoDetailsBean.subComments?.firstOrNull() ?: return@setOnItemChildClickListener
                            likePostComment(commentBean, position)
                        }
                    }
                    R.id.tv_comment_number_like_multi_all -> {
                        if (videoDetailsBean == null) return@setOnItemChildClickListener
                        if ((videoDetailsBean.subComments?.size ?: 0) > 0) {
                            val commentBean = videoDetailsBean.subComments?.firstOrNull() ?: return@setOnItemChildClickListener
                            likePostComment(commentBean, position)
                        }
                    }
                    // Tapping the media area opens the same detail screen as tapping the row.
                    R.id.videoOrImageLayout -> {
                        if (videoDetailsBean == null) return@setOnItemChildClickListener
                        getVideoTextImageDetail(position, videoDetailsBean)
                    }
                }

            }

            // Banner taps resolve the row by position and open its post detail, ignoring rows
            // without a post.
            bannerClick = { position ->
                val videoDetailsBean = searchAllMultiAdapter?.data?.getOrNull(position)?.postDetailResponse
                videoDetailsBean?.let { getVideoTextImageDetail(position, it) }
            }
        }

        searchAllMultiAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The `?: return` exits the whole callback, so a stale position or a row without
                // the needed payload does nothing.
                val detailBean = searchAllMultiAdapter?.data?.getOrNull(position) ?: return
                // Video and image rows open the post detail, together rows open the together
                // detail, share A rows open only with a non-empty shareInfoId, and share B rows
                // open by shareId.
                if (detailBean.itemType == DetailItem.SearchType.VIDEO.type
                    || detailBean.itemType == DetailItem.SearchType.IMAGE.type
                ) {
                    val videoDetailsBean = detailBean.postDetailResponse ?: return
                    getVideoTextImageDetail(position, videoDetailsBean)
                }
                if (detailBean.itemType == DetailItem.SearchType.TOGETHER.type) {
                    val videoDetailsBean = detailBean.postDetailResponse ?: return
                    showDetail(videoDetailsBean, position)
                }
                if (detailBean.itemType == DetailItem.SearchType.SHARE_A.type) {
                    // The elvis binds tighter than the comparison, so this reads as (length ?: 0)
                    // > 0; a null id counts as length 0 and is skipped.
                    if (detailBean.shareADetailDTO?.shareInfoId?.length ?: 0 > 0) {
                        RouterHelper.toShareA(detailBean.shareADetailDTO?.shareInfoId)
                    }
                }
                if (detailBean.itemType == DetailItem.SearchType.SHARE_B.type) {
                    detailBean.shareBDetailDTO?.let { RouterHelper.toShareB(it.shareId) }
                }
            }

        })

        //关注，头像，昵称，ssmid
        userAdapter?.apply {
            // Follow on the button; avatar, nickname and the id text all open the user's home
            // page.
            addChildClickViewIds(R.id.tv_attention_search_user, R.id.iv_avatar_search_user, R.id.tv_username_search_user, R.id.tv_ssmid_search_user)
            setOnItemChildClickListener { adapter, view, position ->
                val userFollowBean = userAdapter!!.data[position]
                when (view.id) {
                    R.id.tv_attention_search_user -> {
                        // The follow result is written back through updateAttentionStatus, which
                        // finds the row by user id rather than by this position.
                        attention(userFollowBean.followStatus, userFollowBean.userDto.userId, position + 1, userFollowBean)
                    }
                    R.id.iv_avatar_search_user, R.id.tv_username_search_user, R.id.tv_ssmid_search_user -> {
                        aRouterJumpUserHome(userFollowBean.userDto.userId)
                    }
                }
            }
        }

        // Load-more stays off until the first page-1 response, which enables it.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace both lists instead of appending.
            requestBody.pageNum = 1
            requestList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advancing pageNum here makes the observer append the next response.
            requestBody.pageNum += 1
            requestList()
        }

        // While the soft keyboard is open, a scroll step larger than 50 pixels between two
        // callbacks hides it. The host must be SearchActivity, because the cast fails otherwise.
        binding.nslSearchAll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (KeyBoardUtils.isSoftKeyboardVisible(binding.root)) {
                if (abs(scrollY - oldScrollY) > 50) {
                    KeyBoardUtils.hideKeybord(
                        requireContext(),
                        (requireActivity() as SearchActivity).providerSearchEt()
                    )
                }
            }

        })

    }

    /**
     * 关注商家
     */
    fun goodsFollowMerchants(position: Int) {
        // Stops if isToLogin() is true. Otherwise it sends the merchant id with the current
        // hasCare value, and on success flips hasCare on every row with the same merchantsId,
        // because one merchant can appear in several rows.
        if (isToLogin()) return
        searchAllMultiAdapter?.data?.getOrNull(position)?.merchantRecommendResponse?.apply {
            val isCollect = this.hasCare
            // isCollect is captured before the request, so the callback writes its negation rather
            // than toggling again, even if the row changed meanwhile.
            homeViewModel.followMerchants(merchantsId, isCollect) {
                val adapter = searchAllMultiAdapter
                adapter?.data?.forEachIndexed { index, detailItem ->
                    if (this.merchantsId == detailItem.merchantRecommendResponse?.merchantsId) {
                        L.i("shareb index:$index")
                        // The !! holds because the merchantsId comparison just matched a non-null
                        // merchantRecommendResponse.
                        detailItem.merchantRecommendResponse!!.hasCare =!isCollect
                        adapter.notifyItemChanged(index,detailItem)
                    }
                }
            }
        }

    }

    /**
     * Sends nothing when the host is not a SearchActivity.
     */
    private fun requestList() {
        val searchActivity = activity as? SearchActivity
        searchActivity ?: return
        mViewModel.apply {
            // Copies the activity's current keyword into the body, so the request always uses the
            // text in the search box at the moment of the call.
            requestBody.searchWord = searchActivity.keywords
            this.getGlobalSearchFeeds(requestBody)
        }
    }

    override fun initObserve() {
        // Each emission is one response for the page named by requestBody.pageNum at the time the
        // emission arrives.
        mViewModel.searchGlobalFeedList.observe(viewLifecycleOwner) {
            // Page 1 replaces both lists, re-enables load-more and can install the empty view;
            // later pages only append.
            if (requestBody.pageNum == 1) {
                val userList = it?.userFollowList ?: arrayListOf()
                userAdapter?.setList(userList)
                // The multi adapter also receives the user list for its own use.
                searchAllMultiAdapter?.setUserListData(userList)
                // Drops null rows and rows that carry none of the four payloads (post, share A,
                // share B, merchant), since such rows have nothing to bind.
                val detailList = it?.detailList?.filterNotNull()?.filter { !(it.postDetailResponse == null && it.shareADetailDTO == null && it.shareBDetailDTO == null&& it.merchantRecommendResponse == null) } ?: arrayListOf()
                searchAllMultiAdapter?.setList(detailList)
                binding.refreshLayout.setEnableLoadMore(true)
                // No users means no header on the user list.
                if (it?.userFollowList.isNullOrEmpty()) {
                    userAdapter?.removeAllHeaderView()
                }
                // The end-of-data test uses the raw detailList size, before filtering. With 10
                // rows returned and 2 of them empty, 8 are shown and load-more stays enabled; with
                // 7 returned, the refresh finishes with no more data.
                if ((it?.detailList?.size ?: 0) < pageSize) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishRefresh()
                }
                // Only when both lists are empty is a full-height empty view installed, sized to
                // the refresh layout's current measured height.
                if (userAdapter?.data?.size == 0 && searchAllMultiAdapter?.data?.size == 0) {
                    if (userAdapter?.hasHeaderLayout() == true) {
                        userAdapter?.removeAllHeaderView()
                    }
                    val height = binding.refreshLayout.measuredHeight
                    // Inflating against a throwaway FrameLayout without attaching gives the view
                    // its layout params; they are then replaced with MATCH_PARENT width and the
                    // measured height.
                    val noTypeAllEmptyView = LayoutInflater.from(context).inflate(com.aldafen.ssm.module.home.R.layout.empty_layout_home_search_reuslt_layout, FrameLayout(requireContext()), false)
                    noTypeAllEmptyView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
                    searchAllMultiAdapter?.setEmptyView(noTypeAllEmptyView)
                }
            } else {
                val detailList = it?.detailList ?: arrayListOf()
                // A page shorter than pageSize ends paging; a full page leaves load-more
                // available.
                if (detailList.size < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Users from later pages are appended with nulls removed.
                it?.userFollowList?.apply {
                    if (this.isNotEmpty()) {
                        userAdapter?.addData(this.filterNotNull())
                    }
                }
                if (detailList.isNotEmpty()) {
                    // Same four-payload filter as page 1, so appended pages drop the same kind of
                    // empty rows.
                    val detailData = detailList.filter { !(it.postDetailResponse == null && it.shareADetailDTO == null && it.shareBDetailDTO == null&& it.merchantRecommendResponse == null) }
                    searchAllMultiAdapter?.addData(detailData)
                }
            }

            // The header is added at most once, after any page that leaves users in the list, and
            // it is removed again on a page-1 response without users or on a new keyword.
            if (!userAdapter!!.hasHeaderLayout()) {
                if ((userAdapter?.data?.size ?: 0) > 0) {
                    // The header's feedback icon opens a CustomDialog with the search feedback
                    // layout over a mask in the black30 color.
                    val rvHead = LayoutInflater.from(context).inflate(com.aldafen.ssm.module.home.R.layout.search_feedback_rv_head_layout, null, false)
                    userAdapter?.apply {
                        addHeaderView(rvHead)
                    }
                    rvHead.findViewById<ImageView>(com.aldafen.ssm.module.home.R.id.iv_search_feedback)
                        .setOnClickListener {
                            CustomDialog.build().apply {
                                setMaskColor(color(com.aldafen.ssm.module.home.R.color.black30))
                                this.setCustomView(object : OnBindView<CustomDialog>(com.aldafen.ssm.module.home.R.layout.search_feedback_dialog_layout) {
                                    override fun onBind(dialog: CustomDialog, v: View) {
                                    }
                                })
                            }.show()
                        }
                }
            }
        }

        // Follow changes made on other screens are applied to every matching row here.
        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java).subscribe {
            updateAttentionStatus(it.followStatus, it.userId)
        })

        // Post, share A and share B ids are compared as strings to the event's postId. Only the
        // first matching row is updated, because return@subscribe ends the handling of this event.
        compositeDisposable.add(RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe { event ->
            searchAllMultiAdapter?.data?.forEachIndexed { index, detailItem ->
                if (detailItem.postDetailResponse != null && detailItem.postDetailResponse.postId.toString() == event.postId) {
                    detailItem.postDetailResponse.counter?.comments = event.commentNum
                    searchAllMultiAdapter?.notifyItemChanged(index)
                    return@subscribe
                }
                if (detailItem.shareADetailDTO != null && detailItem.shareADetailDTO.shareInfoId.toString() == event.postId) {
                    detailItem.shareADetailDTO.counter?.comments = event.commentNum
                    searchAllMultiAdapter?.notifyItemChanged(index)
                    return@subscribe
                }
                if (detailItem.shareBDetailDTO != null && detailItem.shareBDetailDTO.shareId.toString() == event.postId) {
                    detailItem.shareBDetailDTO.counter?.comments = event.commentNum
                    searchAllMultiAdapter?.notifyItemChanged(index)
                    return@subscribe
                }
            }
        })

        // Unlike the comment count handler, this one updates every matching row. Events without a
        // postId are ignored.
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe { event ->
            if (event.postId.isNullOrEmpty()) return@subscribe
            // The post id is compared after toString, and the share ids are compared directly to
            // the event's postId.
            searchAllMultiAdapter?.data?.forEachIndexed { index, detailItem ->
                if (detailItem.postDetailResponse?.postId?.toString() == event.postId) {
                    detailItem.postDetailResponse.counter?.likes = event.likeNum
                    detailItem.postDetailResponse.likeIf = event.likeIf
                    searchAllMultiAdapter?.notifyItemChanged(index)
                }else if (detailItem.shareADetailDTO?.shareInfoId == event.postId) {
                    detailItem.shareADetailDTO.counter?.likes = event.likeNum
                    detailItem.shareADetailDTO.haveShareLiked = event.likeIf
                    searchAllMultiAdapter?.notifyItemChanged(index)
                }else if (detailItem.shareBDetailDTO?.shareId == event.postId) {
                    detailItem.shareBDetailDTO.counter?.likes = event.likeNum
                    detailItem.shareBDetailDTO.actionInfo?.liked = event.likeIf
                    searchAllMultiAdapter?.notifyItemChanged(index)
                }
            }
        })

        // Post rows store the count in favorites and flag in favoriteIf; share rows use collects
        // plus their own collected flags.
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostCollect::class.java).subscribe { event ->
            if (event.postId.isNullOrEmpty()) return@subscribe
            searchAllMultiAdapter?.data?.forEachIndexed { index, detailItem ->
                if (detailItem.postDetailResponse?.postId?.toString() == event.postId) {
                    detailItem.postDetailResponse.counter?.favorites = event.collectNum
                    detailItem.postDetailResponse.favoriteIf = event.collectIf
                    searchAllMultiAdapter?.notifyItemChanged(index)
                }else if (detailItem.shareADetailDTO?.shareInfoId == event.postId) {
                    detailItem.shareADetailDTO.counter?.collects = event.collectNum
                    detailItem.shareADetailDTO.haveShareCollected = event.collectIf
                    searchAllMultiAdapter?.notifyItemChanged(index)
                }else if (detailItem.shareBDetailDTO?.shareId == event.postId) {
                    detailItem.shareBDetailDTO.counter?.collects = event.collectNum
                    detailItem.shareBDetailDTO.actionInfo?.collected = event.collectIf
                    searchAllMultiAdapter?.notifyItemChanged(index)
                }
            }
        })
        // Removes the first post row whose id matches the deleted post.
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostDel::class.java).subscribe { event ->
            if (event.postId.isNullOrEmpty()) return@subscribe
            searchAllMultiAdapter?.let {
                for (i in 0 until it.data.size) {
                    if (event.postId == it.data[i].postDetailResponse?.postId?.toString()) {
                        // Returning right after removeAt keeps the loop from indexing past the
                        // list that just got shorter.
                        it.removeAt(i)
                        return@subscribe
                    }
                }
            }
        })

        compositeDisposable.add(RxBus.toFlowableUI(TogetherActionEvent::class.java).subscribe {
            // Only ACTION_QSLS_ADD_PERSON is handled. It adds one to joinedMembers on the first
            // post whose id matches actionNum, then stops.
            if (it.action == TogetherActionEvent.ACTION_QSLS_ADD_PERSON) {
                // Uses !! on the adapter, so this event must not arrive before initView has
                // created it.
                for (i in 0 until searchAllMultiAdapter!!.data.size) {
                    val detailBean = searchAllMultiAdapter!!.data[i]
                    if (detailBean.postDetailResponse != null && it.actionNum == detailBean.postDetailResponse.postId?.toInt()) {
                        val joinedMembers = detailBean.postDetailResponse.inviteInfo?.joinedMembers ?: 0
                        detailBean.postDetailResponse.inviteInfo?.joinedMembers = joinedMembers  + 1
                        searchAllMultiAdapter?.notifyItemChanged(i)
                        break
                    }
                }
            }
        })

        // A login change reloads from page 1 so the per-user like, collect and follow flags come
        // back fresh.
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            requestBody.pageNum = 1
            requestList()
        })

    }

    /**
     * Runs only for itemType 5. It builds a VideoDetailsBean from the share B fields with
     * businessType 2, so the shared comment dialog can be used; the Counter carries only the
     * comment count and zeroes or blanks everywhere else.
     */
    private fun showShareBComment(position: Int) {
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 5) {
            val shareBDetailDTO = searchAllMultiAdapter?.data?.getOrNull(position)?.shareBDetailDTO ?: return
            var postDetailDto = VideoDetailsBean()
            // The share's id field, not shareId, becomes the postId the dialog loads and posts
            // comments against.
            postDetailDto.postId = shareBDetailDTO.id
            postDetailDto.creator = shareBDetailDTO.userInfo
            postDetailDto.publishTime = shareBDetailDTO.createTime
            postDetailDto.businessType = 2
            postDetailDto.location = shareBDetailDTO.location
            postDetailDto.counter = Counter(0, 0, shareBDetailDTO.counter?.comments
                    ?: 0, 0, "", "", "", 0, 0, 0, 0, 0, 0)
            val dialogVideoFullContent = DialogComment(requireActivity(), postDetailDto, false)
            dialogVideoFullContent.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onDismiss(type: Int) {

                }

                // Loads the first page of friends into the dialog.
                override fun onFans() {
                    homeViewModel.friends(1) { t: FanListBean ->
                        dialogVideoFullContent.setFriend(t.content)
                    }
                }

                override fun onScroll(start: Float, current: Float, max: Float) {

                }

                override fun onScrollCancel() {

                }

                // Gets an OSS upload voucher for the post and hands it to the dialog, which
                // uploads the picked media.
                override fun onUploadImage(postFeed: PostFeed, uploadType: String, localMedia: LocalMedia) {
                    homeViewModel.getOSSVoucher(postFeed) {
                        dialogVideoFullContent.upload(it, uploadType, localMedia)
                    }
                }

                override fun onQueryByCommentId(commentId: Int, excludeCommentIds: String, commentType: String, pageNum: Int, pageSize: Int, callback1: (CommentListBean) -> Unit) {
                    mViewModel.queryByCommentId(
                        commentId, excludeCommentIds, commentType, pageNum, pageSize, callback1
                    )
                }

                // businessType 2 is passed so comments are fetched for the share rather than for a
                // regular post.
                override fun onGetQueryByPostId(postId: String, pageNum: String, pageSize: String, commentType: String, callback: (List<FirstContent>) -> Unit) {
                    mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, 2, callback)
                }

                override fun onPostUserComment(postFeed: PostUserComment, callback: (FirstContent) -> Int) {
                    // Every comment posted from this dialog is tagged as businessType 2 with the
                    // share's author as the poster.
                    postFeed.businessType = 2
                    postFeed.posterUserId = shareBDetailDTO.userId
                    mViewModel.postUserComment(postFeed) {
                        callback(it)
                    }
                }

                override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                    mViewModel.likeComment(commentId, likeIf, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    mViewModel.delComment(commentId, callback)
                }
            }
            // Nothing in this listener updates the row when the dialog closes; comment counts come
            // back through UpdateCommentCount events.
            dialogVideoFullContent.show()
        }
    }

    /**
     * Share A rows (itemType 4) and share B rows (itemType 5) each open a ShareDialog with the
     * first image as thumbnail.
     */
    private fun shareShareAB(position: Int) {
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 4) {
            val itemAll = searchAllMultiAdapter?.data?.getOrNull(position) ?: return
            val shareADetailDTO = itemAll.shareADetailDTO ?: return
            ShareDialog(
                requireActivity(),
                "SHARE_TYPE_SHARE",
                "0",
                shareADetailDTO.userInfo?.userId,
                shareADetailDTO.images?.firstOrNull()?.url ?: "",
                shareADetailDTO.shareInfoTitle,
                shareADetailDTO.shareInfoContent,
                4,
                false,
                shareCallback = { _, _ -> },
                shareUrl = "?type=togetherShare&shareInfoId=${shareADetailDTO.shareInfoId}&share_avatar=${ShareUtil.encodeQueryValue(shareADetailDTO.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(shareADetailDTO.userInfo?.nickname)}",
                lifecycleOwner = viewLifecycleOwner,
                commonViewModel = commonViewModel,
                callback = { }
            ).show()
        }

        // Share B links carry type=merchantCommonwork with the shareId; apart from that the
        // arguments match the share A dialog.
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 5) {
            val shareBDetailDTO = searchAllMultiAdapter?.data?.getOrNull(position)?.shareBDetailDTO ?: return
            ShareDialog(
                requireActivity(),
                "SHARE_TYPE_SHARE",
                "0",
                shareBDetailDTO.userInfo?.userId,
                shareBDetailDTO.images?.firstOrNull()?.url ?: "",
                shareBDetailDTO.title,
                shareBDetailDTO.content,
                4,
                false,
                shareCallback = { _, _ -> },
                shareUrl = "?type=merchantCommonwork&shareId=${shareBDetailDTO.shareId}&share_avatar=${ShareUtil.encodeQueryValue(shareBDetailDTO.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(shareBDetailDTO.userInfo?.nickname)}",
                lifecycleOwner = viewLifecycleOwner,
                commonViewModel = commonViewModel,
                callback = { }
            ).show()
        }
    }

    private fun collectShareAB(position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 4) {
            val itemAll = searchAllMultiAdapter?.data?.getOrNull(position) ?: return
            val shareADetailDTO = itemAll.shareADetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    shareADetailDTO.userInfo?.userId,
                    shareADetailDTO.shareInfoId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_A_APPEAL.code,
                    ShareTodoType.COLLECT.code
                )
            ) {
                // A null flag counts as not collected, so null becomes true.
                shareADetailDTO.haveShareCollected = shareADetailDTO.haveShareCollected != true
                searchAllMultiAdapter?.notifyItemChanged(position)
            }
        }
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 5) {
            val shareBDetailDTO = searchAllMultiAdapter?.data?.getOrNull(position)?.shareBDetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    shareBDetailDTO.userId,
                    shareBDetailDTO.shareId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_APPEAL.code,
                    ShareTodoType.COLLECT.code
                )
            ) {
                // Flips collected only when actionInfo exists; the row is still rebound either
                // way.
                shareBDetailDTO.actionInfo?.let { info -> info.collected = info.collected != true }
                searchAllMultiAdapter?.notifyItemChanged(position)
            }
        }
    }

    private fun likeShareAB(position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 4) {
            val itemAll = searchAllMultiAdapter?.data?.getOrNull(position) ?: return
            val shareADetailDTO = itemAll.shareADetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    shareADetailDTO.userInfo?.userId,
                    shareADetailDTO.shareInfoId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_A_APPEAL.code,
                    ShareTodoType.LIKE.code
                )
            ) {
                // A null flag counts as not liked, so null becomes true.
                shareADetailDTO.haveShareLiked = shareADetailDTO.haveShareLiked != true
                searchAllMultiAdapter?.notifyItemChanged(position)
            }
        }
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == 5) {
            val shareBDetailDTO = searchAllMultiAdapter?.data?.getOrNull(position)?.shareBDetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    shareBDetailDTO.userId,
                    shareBDetailDTO.shareId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_APPEAL.code,
                    ShareTodoType.LIKE.code
                )
            ) {
                // Flips liked only when actionInfo exists; the row is still rebound either way.
                shareBDetailDTO.actionInfo?.let { info -> info.liked = info.liked != true }
                searchAllMultiAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Checks login but not phone binding, then follows the author of a share A or share B row.
     */
    private fun attentionShareAB(position: Int) {
        if (isToLogin()) return
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == DetailItem.SearchType.SHARE_A.type) {
            val itemAll = searchAllMultiAdapter?.data?.getOrNull(position) ?: return
            val shareADetailDTO = itemAll.shareADetailDTO ?: return
            attention(shareADetailDTO.followStatus ?: "", shareADetailDTO.userInfo?.userId ?: 0, position,shareADetailDTO)
        }
        if (searchAllMultiAdapter?.data?.getOrNull(position)?.itemType == DetailItem.SearchType.SHARE_B.type) {
            val shareBDetailDTO = searchAllMultiAdapter?.data?.getOrNull(position)?.shareBDetailDTO ?: return
            // Share B's userId is converted with toInt, and a missing id falls back to 0.
            attention(shareBDetailDTO.actionInfo?.followStatus ?: "", shareBDetailDTO.userId?.toInt() ?: 0, position,shareBDetailDTO)
        }
    }

    /**
     * Sends the opposite of the current like state, with null treated as not liked, and on success
     * flips likeIf and rebinds the row. The like count is not changed here.
     */
    private fun likePost(itemBean: DetailItem, position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        itemBean.postDetailResponse ?: return
        val likeIf = itemBean.postDetailResponse.likeIf ?: false
        mViewModel.getPostLike(itemBean.postDetailResponse.postId.toString(), !likeIf) {
            itemBean.postDetailResponse.likeIf = !likeIf
            searchAllMultiAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Likes or unlikes one comment, using the same login and phone-binding checks as likePost.
     */
    private fun likePostComment(itemBean: FirstContent, position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        // xor 1 inverts the state: a liked comment (1) sends 0 to unlike, an unliked one (0) sends
        // 1.
        val likeIfCommentInt = if (itemBean.likeIf) 1 else 0
        mViewModel.likeComment(itemBean.commentId, likeIfCommentInt xor 1) {
            itemBean.likeIf = !itemBean.likeIf
            searchAllMultiAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * A new keyword scrolls both views to the top, clears both lists and their header, sets page 1
     * and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchResultKeyWordsEvent) {
        //滑动到最上面
        binding.rvSearchUser.layoutManager?.scrollToPosition(0)
        // Posted so that fullScroll runs after the views have processed the pending changes
        // instead of during this call.
        binding.nslSearchAll.post {
            binding.nslSearchAll.fullScroll(View.FOCUS_UP)
        }
        if (event.keyWords == requestBody.searchWord) {
        }
        // The lists are cleared by hand before the request, so old results do not stay on screen
        // while the new page loads.
        userAdapter?.removeAllHeaderView()
        userAdapter?.data?.clear()
        userAdapter?.notifyDataSetChanged()
        searchAllMultiAdapter?.data?.clear()
        searchAllMultiAdapter?.notifyDataSetChanged()
        // requestList then overwrites searchWord with SearchActivity.keywords, so the activity's
        // value is what is actually sent.
        requestBody.searchWord = event.keyWords
        requestBody.pageNum = 1
        requestList()
    }

    companion object {
        private const val GLOBAL_TYPE = "global_type"
        /**
         * Stores the tab type in the arguments, which initView reads with requireArguments, so the
         * fragment must be created here or be given the same argument.
         */
        fun newInstance(globalType: Int): SsmSearchAllListFrm {
            val ssmSearchAllListFrm = SsmSearchAllListFrm()
            val bundle = Bundle()
            bundle.putInt(GLOBAL_TYPE, globalType)
            ssmSearchAllListFrm.arguments = bundle
            return ssmSearchAllListFrm
        }
    }

    /**
     * True only for the ALL tab, the only tab that attaches the lists and loads from initView.
     */
    private fun isAllType(): Boolean {
        return requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.ALL.globalType
    }

    /**
     * 视频或图文详情
     */
    private fun getVideoTextImageDetail(position: Int, videoDetailsBean: VideoDetailsBean) {
        // Image and text posts open the plain post detail. Other posts open the video-style detail
        // with this post as the only bean.
        if (videoDetailsBean.isImageTxtType()) {
            videoDetailsBean.postId?.let { RouterHelper.toPostDetail(it.toInt()) }
        } else {
            // The page index handed over is the loaded row count divided by pageSize, so 25 loaded
            // rows give 2; postId is converted with toInt.
            videoDetailsBean.postId?.let {
                RouterHelper.toVideoStylePostDetailWithBeans(
                    it.toInt(),
                    SpManager.userId(),
                    VideoFromEnum.VideoCreationList.viewType,
                    videoDetailsBean.type,
                    0,
                    searchAllMultiAdapter!!.data.size / pageSize,
                    true,
                    listOf(videoDetailsBean),
                )
            }
        }
    }

    /**
     * When the stored LOGIN_STATUS flag (default true) is set, it restarts the one-tap number
     * login if OPERATOR_INITIALIZATION (default true) is set, or else opens LoginActivity, and
     * returns false. When the flag is false it returns true.
     */
    fun legitimateClick() = if (SpUtils.getBoolean("LOGIN_STATUS", true)) {
        if (SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)) {
            AliNumberAuthHelper.quitLoginPage()
            AliNumberAuthHelper.getLoginToken()
        } else {
            aRouterJump("/module_login/LoginActivity")
        }
        false
    } else true
    private fun showDetail(item: VideoDetailsBean, pos: Int) {
        // Opens the together detail only for a non-null, non-zero postId.
        item.postId?.takeIf { it != 0 }?.let { RouterHelper.toTogetherDetail(it) }
    }

    /**
     * 关注
     */
    private fun attention(followStatus: String, followerUserId: Int, position: Int, bean: Any) {
        // If followParameter(followStatus) is true, a DialogFollow confirmation runs first;
        // otherwise the request is sent at once. That same boolean, as a string, is the value sent
        // to concernUser, and the returned status is pushed to every matching row.
        if (isToLogin()) return
        if (AttentionStatusUtil.followParameter(followStatus)) {
            DialogFollow(requireActivity()) {
                homeViewModel.concernUser(followerUserId,AttentionStatusUtil.followParameter(followStatus).toString()) { status ->
                    updateAttentionStatus(status.toString(), followerUserId)
                }
            }.show()
        } else {
            homeViewModel.concernUser(followerUserId,AttentionStatusUtil.followParameter(followStatus).toString()) { status ->
                updateAttentionStatus(status.toString(), followerUserId)
            }
        }
    }

    /**
     * Writes one follow status to every row of both lists that belongs to followerUserId.
     */
    internal fun updateAttentionStatus(followStatus: String, followerUserId: Int) {
        userAdapter?.apply {
            data?.forEachIndexed { index, detailItem ->
                L.i("user index:$index")
                if (followerUserId == detailItem.userDto.userId) {
                    detailItem.followStatus = followStatus
                    // Offset by one because the user list's header view occupies adapter position
                    // 0 in BaseQuickAdapter.
                    userAdapter?.notifyItemChanged(index + 1)
                }
            }
        }
        // A single row can match up to three payloads; each matching payload is updated and the
        // row is notified once per match.
        searchAllMultiAdapter?.apply {
            val adapter = searchAllMultiAdapter
            adapter?.data?.forEachIndexed { index, detailItem ->
                if (followerUserId == detailItem.shareADetailDTO?.userInfo?.userId) {
                    L.i("sharea index:$index")
                    detailItem.shareADetailDTO?.followStatus = followStatus
                    adapter.notifyItemChanged(index)
                }
                if (followerUserId == detailItem.shareBDetailDTO?.userInfo?.userId) {
                    L.i("shareb index:$index")
                    detailItem.shareBDetailDTO?.actionInfo?.followStatus = followStatus
                    adapter.notifyItemChanged(index)
                }
                if (followerUserId == detailItem.postDetailResponse?.creator?.userId) {
                    L.i("video&image index:$index")
                    detailItem.postDetailResponse?.extraInfo?.followStatus = followStatus
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }


    /**
     * 视频评论
     */
    private fun showTextImageVideoComment(position: Int, currentVideoInfo: VideoDetailsBean, isHotComment: Boolean = false) {
        // Opens the comment dialog for a regular post and rebinds the row on dismiss, so counts
        // changed inside the dialog show up in the list.
        var dialogVideoFullContent = DialogComment(requireActivity(), currentVideoInfo, isHotComment)
        dialogVideoFullContent.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onScroll(start: Float, current: Float, max: Float) {
            }

            override fun onScrollCancel() {
            }

            override fun onDismiss(type: Int) {
                searchAllMultiAdapter?.notifyItemChanged(position)
            }

            override fun onFans() {
                homeViewModel.friends(1) { t ->
                    dialogVideoFullContent.setFriend(t.content)
                }
            }

            override fun onUploadImage(postFeed: PostFeed, uploadType: String, localMedia: LocalMedia) {
                homeViewModel.getOSSVoucher(postFeed) {
                    dialogVideoFullContent.upload(it, uploadType, localMedia)
                }
            }

            override fun onQueryByCommentId(commentId: Int, excludeCommentIds: String, commentType: String, pageNum: Int, pageSize: Int, callback1: (CommentListBean) -> Unit) {
                mViewModel.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize, callback1)
            }

            override fun onGetQueryByPostId(postId: String, pageNum: String, pageSize: String, commentType: String, callback: (List<FirstContent>) -> Unit) {
                // Passes null as the business type where the share B dialog passes 2.
                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, null, callback)

            }

            override fun onPostUserComment(postFeed: PostUserComment, callback: (FirstContent) -> Int) {
                mViewModel.postUserComment(postFeed) {
                    callback(it)
                }
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                mViewModel.delComment(commentId, callback)
            }
        }
        dialogVideoFullContent.show()
    }

    /**
     * 视频,图文收藏
     */
    private fun invokeTextImageVideoCollect(position: Int, videoInfo: VideoDetailsBean) {
        // Same login and phone-binding checks as the other actions, then toggles favorite on the
        // post.
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()){
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
       // postId must be non-null here or this throws. 1 is sent to favorite when
       // not yet favorited, 0 to unfavorite.
       mViewModel.postFavorite(videoInfo.postId!!,if (videoInfo.favoriteIf != true) 1 else 0) {
           // A null flag becomes true, matching the 1 sent in the request; the favorite count is
           // not changed here.
           videoInfo.favoriteIf = videoInfo.favoriteIf != true
           searchAllMultiAdapter?.notifyItemChanged(position)
       }
    }

    /**
     * 视频分享
     */
    fun invokeTextImageVideoShare(position: Int, isVideo: Boolean = false, videoBean: VideoDetailsBean) {
        // Passes the isVideo flag through unchanged to showVideoShare.
        showVideoShare(position, videoBean, isVideo)
    }

    /**
     * type is video or image, and the thumbnail is the video cover or the first image, with an
     * empty string when missing; that same thumbnail url is also passed as shareUrl. creator!!
     * requires the post to have a creator.
     */
    private fun showVideoShare(position: Int, videoBean: VideoDetailsBean, isVideo: Boolean) {
        val type = if (isVideo) "video" else "image"
        val url = if (isVideo) videoBean.video?.image?.url ?: "" else videoBean.images?.firstOrNull()?.url ?: ""
        ShareDialog(
            requireActivity(),
            type,
            videoBean.postId.toString(),
            videoBean.creator!!.userId,
            url,
            videoBean.title,
            videoBean.content,
            platformType = 4,
            isOwn = videoBean.creator?.userId == SpManager.userId(),
            shareCallback = { ids, content ->
                ids.forEach {
                    // For each chosen recipient, queues a video or image-text card message through
                    // IMHelper, and a plain text message when the user typed a note.
                    IMHelper.enqueueMessage(
                        if (isVideo) ShareMessageHelper.getVideoShareMsg(it.toString(), videoBean)
                        else ShareMessageHelper.getImageTextShareMsg(it.toString(), videoBean)
                    )
                    // An empty note sends only the card.
                    if (content.isNotEmpty()) {
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(it.toString(), content))
                    }
                }
                forwardUpdate(position, videoBean, ids)
            },
            shareUrl = url,
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            forwardComplete = { platform ->
                if (!isToLogin()) {
                    // External platform shares are recorded only when logged in; in-app sends are
                    // recorded through shareCallback.
                    forwardUpdate(position, videoBean, repostPlatform = platform)
                }
            },
            callback = { }
        ).show()
    }

    /**
     * Records the share on the server with either the in-app recipient ids or the external
     * platform name, then rebinds the row. postId!! requires a non-null postId.
     */
    fun forwardUpdate(position: Int, item: VideoDetailsBean, ids: List<Int>? = null, repostPlatform: String? = null) {
        mViewModel.postForward(item.postId!!,ids, repostPlatform) {
            searchAllMultiAdapter?.notifyItemChanged(position)
        }

    }

    /**
     * Writes "value/total" into the TextView. At the limit the whole text is red; at zero both
     * halves use the same color; otherwise the part up to and including "/" gets a different color
     * from the total. For value 35 the span boundary is at index 3, so "35/" and "200" are colored
     * separately.
     */
    fun formatTextView(textView: TextView, value: Int, total: Int = 200) {
        val numString = "$value/$total"
        val sb = SpannableString(numString)
        if (value == total)
            sb.setSpan(ForegroundColorSpan(Color.RED), 0, numString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else if (value == 0) {
            // indexOf("/") + 1 puts the slash in the first span and starts the second span right
            // after it.
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#4C37261B")), 0, numString.indexOf("/") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#4C37261B")), numString.indexOf("/") + 1, numString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#AB37261B")), 0, numString.indexOf("/") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#4C37261B")), numString.indexOf("/") + 1, numString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.text = sb
    }

}
