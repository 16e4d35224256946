/*
 * Shows one tab of criticism entries in a paged list with pull-to-refresh, and lets the user open,
 * reply to, like and delete their replies inline. Each reload sets the view model's page back to 1
 * and requests by tab type, evaluate, order and start id. The observer replaces the list for page
 * 1 and appends for later pages. Adapter callbacks check login (and phone binding for reply and
 * like), call the view model, and in its callbacks edit the adapter's data list and notify the
 * affected rows. Replies sit right after their parent row and point back to it through
 * rootCommentId, which expand, collapse and delete all use to find them.
 */
package com.aldafen.ssm.module.criticize.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.common.ui.dialog.CommendInputDialogV2
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.databinding.CriticizeSubFragmentBinding
import com.aldafen.ssm.module.criticize.main.adapter.CriticizeSubAdapter
import com.aldafen.ssm.module.criticize.main.bean.CreateCriticizeEvent
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.bean.CriticizeTabType
import com.aldafen.ssm.module.criticize.main.bean.PostCriticizeComment
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class CriticizeSubFragment :
    Hilt_CriticizeSubFragment<CriticizeSubFragmentBinding, CriticizeViewModel>() {

    override val mViewModel: CriticizeViewModel by viewModels()
    /**
     * Serves only the reply dialog: it loads the followed-users list for @-mentions and uploads a
     * picked image.
     */
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Tab type from the arguments, or -1 without arguments. It is sent with every list request and
     * compared with CreateCriticizeEvent.type.
     */
    private var type = -1

    override fun createVB() = CriticizeSubFragmentBinding.inflate(layoutInflater)

    private lateinit var commentListAdapter: CriticizeSubAdapter

    private lateinit var emptyLayout: View


    /**
     * Never changed in this class, so every list request sends -1.
     */
    private var evaluate: Int = -1
    /**
     * Also decides which of tvNew and tvPopular is shown selected; only newOrPopular writes it.
     */
    private var orderType: Int = 0 // 0 new; 1 popular
    /**
     * Bundle.getLong returns 0 for a missing key, so this is 0 when newInstance got null, and null
     * only when there are no arguments at all.
     */
    private var startCriticismId: Long? = 0L
    private var lastRootCommentId: Int = 0
    /**
     * Taken from evaluateCounter on each first page. Deleting a top-level entry lowers one of the
     * two counts.
     */
    private var positive: Int = 0
    private var negative: Int = 0

    override fun CriticizeSubFragmentBinding.initView() {
        type = arguments?.getInt("type") ?: -1
        startCriticismId = arguments?.getLong("startCriticismId")
        listView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL // 垂直列表
        }
        // With no item animator, the inserts, removals and single-row changes made by like,
        // expand, collapse and delete show at once, without animation.
        listView.itemAnimator = null
        commentListAdapter = CriticizeSubAdapter(activity as AppCompatActivity)
        listView.adapter = commentListAdapter
        // Inflated once without attaching, then set again as the adapter's empty view each time
        // the list becomes empty.
        emptyLayout = layoutInflater.inflate(R.layout.criticize_comment_empty, listView, false)
        // Posting a new entry needs login first, then a bound phone; otherwise the user is sent to
        // phone binding.
        emptyLayout.findViewById<View>(R.id.tvPostComment).singleClickListener {
            if (isToLogin()) { return@singleClickListener }
            if (SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_criticize/CreateCriticizeActivity")
            } else {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        tvNew.singleClickListener {
            newOrPopular(type = 0)
        }
        tvPopular.singleClickListener {
            newOrPopular(type = 1)
        }
        // All five actions stop early when isToLogin() is true. Only reply and like also require a
        // bound phone.
        commentListAdapter.commentAdapterListener =
            object : CriticizeSubAdapter.CommentAdapterListener {
                override fun onReply(item: CriticizeBean, position: Int) {
                    if (isToLogin()) { return }
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                        return
                    }
                    // Anonymous entries get a fixed label instead of the remark or nickname from
                    // UserRemarkManager.
                    val nickname = if (item.anonymityIf == true) { "匿名用户" } else {
                        UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
                    }
                    showSoft(
                        nickname,
                        position,
                        item
                    )
                }

                override fun onLike(item: CriticizeBean, position: Int) {
                    if (isToLogin()) { return }
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                        return
                    }
                    like(item, position)
                }

                override fun onDel(item: CriticizeBean, position: Int) {
                    if (isToLogin()) { return }
                    del(item, position)
                }

                override fun onExpand(item: CriticizeBean, position: Int) {
                    if (isToLogin()) { return }
                    expand(item, position)
                }

                override fun onCollapse(item: CriticizeBean, position: Int) {
                    if (isToLogin()) { return }
                    // The qualified call targets the fragment's private collapse, not a member of
                    // the listener object.
                    this@CriticizeSubFragment.collapse(item, position)
                }
            }
        initRefresh()
    }

    override fun initRequestData() {
        // Starts in "new" order. Because the login-change subscription calls this too, a login
        // change also switches the tab back to "new".
        newOrPopular(type = 0)
    }

    override fun initObserve() {
        mBinding?.let { mBinding ->
            mViewModel.criticizeListData.observe(viewLifecycleOwner) {
                mBinding.myWorkRefreshLayout.finishRefresh()
                mBinding.myWorkRefreshLayout.finishLoadMore()
                // Page 1 means a refresh: scroll to the top, store the counters and replace the
                // rows. An empty first page turns load-more off and shows the empty view.
                if (mViewModel.pageNum == 1) {
                    mBinding.listView.smoothScrollToPosition(0)
                    positive = it?.evaluateCounter?.positive ?: 0
                    negative = it?.evaluateCounter?.negative ?: 0
                    if (!it?.criticismFeeds.isNullOrEmpty()) {
                        mBinding.myWorkRefreshLayout.setEnableLoadMore(true)
                        commentListAdapter.setList(it?.criticismFeeds)
                    } else {
                        commentListAdapter.setList(ArrayList())
                        mBinding.myWorkRefreshLayout.setEnableLoadMore(false)
                        commentListAdapter.setEmptyView(emptyLayout)
                    }
                } else {
                    // Later pages only append, and an empty later page changes nothing.
                    if (!it?.criticismFeeds.isNullOrEmpty()) {
                        commentListAdapter.addData(it?.criticismFeeds ?: arrayListOf())
                    }
                }
                // A page shorter than pageSize marks the end, but only when the list has rows. For
                // example, with pageSize 20 and 7 rows returned, the no-more-data footer is shown.
                if ((it?.criticismFeeds?.size ?: 0) < mViewModel.pageSize) {
                    if (commentListAdapter.data.size > 0) {
                        mBinding.myWorkRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            // A failed request only stops the refresh and load-more spinners.
            mViewModel.criticizeError.observe(viewLifecycleOwner) {
                mBinding.myWorkRefreshLayout.finishRefresh()
                mBinding.myWorkRefreshLayout.finishLoadMore()
            }
        }
        // A login status change reloads from page 1. The disposable goes into compositeDisposable
        // together with the others.
        RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            initRequestData()
        }.let(compositeDisposable::add)
    }

    /**
     * Shared by pull-to-refresh, the order tabs and the create event. It clears the no-more-data
     * state and resets pageNum, so the observer takes its replace-list branch.
     */
    private fun initData() {
        mBinding?.let { mBinding ->
            mBinding.myWorkRefreshLayout?.resetNoMoreData()
        }
        mViewModel.pageNum = 1
        mViewModel.getCriticizeList(
            type,
            evaluate,
            orderType,
            startCriticismId = startCriticismId
        )
    }

    private fun initRefresh() {
        mBinding?.let { mBinding ->
            mBinding.myWorkRefreshLayout.setOnRefreshListener {
                initData()
            }
            mBinding.myWorkRefreshLayout.setEnableLoadMore(true)
            mBinding.myWorkRefreshLayout.setOnLoadMoreListener {
                // pageNum is raised before the request, so the observer sees a page above 1 and
                // appends.
                mViewModel.pageNum++
                mViewModel.getCriticizeList(
                    type,
                    evaluate,
                    orderType,
                    startCriticismId = startCriticismId
                )
            }
        }
    }

    private fun like(item: CriticizeBean, position: Int) {
        // Top-level rows are liked by criticismId and replies by id, with 0 when the id is
        // missing. The second argument is 1 to like and 0 to unlike.
        mViewModel.likeComment(
            (if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
                item.criticismId
            } else {
                item.id
            }) ?: 0,
            if (!item.likeIf) 1 else 0,
            item.viewType
        ) {
            // Top-level counts live in counter.likes and reply counts in likes. The count changes
            // before the flag flips: likeIf false and 3 likes become 4 likes and likeIf true.
            if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
                if (item.likeIf) {
                    item.counter!!.likes--
                } else {
                    item.counter!!.likes++
                }
                item.likeIf = !item.likeIf
            } else {
                if (item.likeIf) {
                    item.likes--
                } else {
                    item.likes++
                }
                item.likeIf = !item.likeIf
            }
            val authorId = item.creator?.userId
            val currentUserId = SpManager.userId()
            // When the current user wrote the item, authorLikeIf follows likeIf.
            if (authorId != null && authorId == currentUserId) {
                item.authorLikeIf = item.likeIf
            }
            commentListAdapter.notifyItemChanged(position)
        }
    }

    private fun del(item: CriticizeBean, position: Int) {
        // Deleting a top-level entry also removes every loaded row whose rootCommentId equals its
        // criticismId, which are its replies. The whole list is then redrawn.
        if (item.viewType == CommentListAdapter.ItemType.CommentOneLevel.viewType) {
            mViewModel.criticismDelete(item.criticismId ?: 0) {
                toastBlack("删除成功")
                val list = ArrayList<CriticizeBean>()
                list.add(item)
                for (it in commentListAdapter.data) {
                    val rootCommentId: Int = it.rootCommentId
                    if (item.criticismId != null && rootCommentId == item.criticismId) {
                        list.add(it)
                    }
                }
                commentListAdapter.data.removeAll(list)
                commentListAdapter.notifyDataSetChanged()
                // An evaluate that is null or anything other than GOOD counts as negative.
                if (item.evaluate == null || item.evaluate != CriticizeTabType.GOOD.code) {
                    negative--
                } else {
                    positive--
                }
                // Once the last row is gone, the list shows the same empty state as an empty first
                // page.
                if (commentListAdapter.data.size == 0) {
                    commentListAdapter.setList(ArrayList())
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    commentListAdapter.setEmptyView(emptyLayout)
                }
            }
        } else {
            // A deleted reply that still has replies stays as an expand-only row, so the hidden
            // replies can still be fetched. Otherwise the row is removed.
            mViewModel.delComment(item.id) {
                toastBlack("删除成功")
                val list = ArrayList<CriticizeBean>()
                list.add(item)
                if (item.replies > 0) {
                    item.showExpandOnly = true
                    commentListAdapter.notifyItemChanged(position)
                } else {
                    commentListAdapter.removeAt(position)
                }
                // list holds only the deleted item, so the count drops by one and is held at zero:
                // 0 becomes -1, then 0.
                item.counter?.comments = ((item.counter?.comments
                    ?: 0) - list.size).let {
                    if (it < 0) { 0 } else { it }
                }
            }
        }
    }

    private fun expand(item: CriticizeBean, position: Int) {
        if (item.showExpandOnly) {
            // Removing this expand-only row shifts the rows after it up by one, which is why index
            // below uses position - 1.
            commentListAdapter.removeAt(position)
        }
        // Fetches one page of replies under rootCommentId, skipping the ids listed in
        // excludeCommentIdStr.
        mViewModel.queryByCommentId(
            item.rootCommentId,
            item.excludeCommentIdStr,
            item.expandPageIndex,
            item.expandPageSize
        ) {
            // An empty result sets replies to -1, the same value a short page's last row gets, and
            // redraws the row.
            if (it.isEmpty()) {
                toastBlack("没有评论了")
                item.replies = -1
                commentListAdapter.notifyItemChanged(position)
                return@queryByCommentId
            }
            var excludeCommentIdStr = ""
            val list = ArrayList<CriticizeBean>()
            // Each reply becomes a second-level row. It takes the tapped item's creator and
            // rootCommentId, which collapse and delete later match on.
            it.forEachIndexed { i, data ->
                data.viewType = CommentListAdapter.ItemType.CommentTwoLevel.viewType
                data.timeStr = mViewModel.convertTime(data.createTime ?: 0)
                data.creator = item.creator
                data.rootCommentId = item.rootCommentId
                list.add(data)
                // Ids are collected only on a 5-row fetch, each one put in front. Ids 7 then 8
                // give "8,7,".
                if (item.expandPageSize == 5) {
                    excludeCommentIdStr = "${data.id},$excludeCommentIdStr"
                }
                // On a full page, the last row becomes the show-more row and carries the remaining
                // count. For example, 12 replies with size 5 leave 7; 5 replies leave 0, which
                // becomes -1. The page index stays the same after a 5-row page and goes up by 1
                // after a 10-row page; later fetches use 10 rows.
                if (i == item.expandPageSize - 1 && it.size == item.expandPageSize) {
                    data.replies = (item.replies - item.expandPageSize).let {
                        if (it <= 0) { -1 } else { it }
                    }
                    data.excludeCommentIdStr = item.excludeCommentIdStr + excludeCommentIdStr
                    data.showExpandMoreOnly = true
                    data.expandPageIndex = item.expandPageIndex + if (item.expandPageSize == 5) {
                        0
                    } else {
                        1
                    }
                    data.expandPageSize = 10
                } else if (i == it.size - 1) {
                    data.replies = -1
                }
            }
            val index = if (item.showExpandOnly) {
                position - 1
            } else {
                position
            }
            // New rows go directly after the tapped row, or after the row that came before it when
            // the expand-only row was removed.
            commentListAdapter.data.addAll(index + 1, list)
            commentListAdapter.notifyItemRangeInserted(index + 1, list.size)
            lastRootCommentId = item.rootCommentId
            // The tapped row's replies are set to 0, and then the row at position is redrawn.
            item.replies = 0
            commentListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Opens the input dialog with a reply hint and a 200-character limit. Only send, @-mention and
     * picture pick do anything here.
     */
    private fun showSoft(beReplyNickName: String, position: Int, item: CriticizeBean) {
        activity?.let {
            val v = CommendInputDialogV2(
                it,
                R.style.common_dialog_center
            )
            v.setHint("回复 @$beReplyNickName")
            v.setMaxNumber(200)
            v.show()
            v.setmOnTextSendListener(object : CommendInputDialogV2.OnTextSendListener {
                override fun onPreviewImg() {
                }

                override fun onDismiss(local: LocalMedia?, content: String) {
                }

                override fun onClickSend(
                    message: String,
                    image: ImageX?,
                    friendMap: LinkedHashMap<String, Friend>
                ) {
                    // Sends when there is text or an image; with neither, it shows a toast.
                    if (TextUtils.isEmpty(message) && image == null) {
                        toast("请输入内容")
                    } else {
                        sendComment(message ?: "", position, image, friendMap, item)
                    }

                }

                override fun onInputTextString(msg: String) {
                }

                override fun onAtFriend() {
                    // Loads the first 20 followed users into the dialog's friend picker.
                    commonViewModel.follows(1, 20, true, null) {
                        v.setFriend(it.content)
                    }
                }

                override fun onSendPic() {
                    KeyBoardUtils.hideKeybord(it, v.binding.etComment)
                    // The picked image is uploaded through getOSSVoucher, then the local media and
                    // the returned url are set on the dialog through a post to its send button.
                    // The keyboard reopens 200 ms after picking, whether or not the upload has
                    // finished.
                    VYMedia.pickSingleImage(it) { localMedias ->
                        localMedias.firstOrNull()?.let { temp ->
                            commonViewModel.getOSSVoucher(arrayListOf(temp)) { list, _ ->
                                list.firstOrNull()?.let { imageX ->
                                    v.binding.tvSend.post {
                                        v.setPic(temp)
                                        v.setImage(imageX.url)
                                    }
                                }
                            }
                        }
                        v.binding.etComment.postDelayed({
                            v.showKeyboard()
                        }, 200L)
                    }
                }

            })
        }
    }

    /**
     * Builds the request from the text, the mentioned friends in insertion order, the image, the
     * stored address, city and coordinates, and the target criticismId.
     */
    fun sendComment(
        comment: String,
        position: Int,
        imageX: ImageX?,
        friendMap: LinkedHashMap<String, Friend>?,
        item: CriticizeBean
    ) {
        val data = PostCriticizeComment(
            comment,
            friendMap?.values?.toList(),
            imageX,
            Location(
                "",
                SpUtils.getString("ADDRESS", "") ?: "",
                SpUtils.getString("CITYNAME", "") ?: "",
                SpManager.longitude(),
                SpManager.latitude(),
                null
            ),
            item.criticismId ?: 0
        )
        // The returned reply is inserted right below the replied row as a second-level row, and
        // the row's comment count goes up by one.
        mViewModel.postUserComment(data) {
            val newComment = it
            newComment.creator = item.creator
            newComment.timeStr = mViewModel.convertTime(newComment.createTime ?: 0)
            newComment.viewType = CommentListAdapter.ItemType.CommentTwoLevel.viewType
            newComment.rootCommentId = item.criticismId ?: 0
            commentListAdapter.data.add(position + 1, newComment)
            commentListAdapter.notifyItemInserted(position + 1)
            item.counter?.comments = ((item.counter?.comments ?: 0) + 1)
        }
    }

    /**
     * Scans rows 0 to position. It collects the second-level rows that share the tapped row's
     * rootCommentId and records the index of the top-level row whose criticismId matches; the last
     * match wins.
     */
    private fun collapse(item: CriticizeBean, position: Int) {
        var list = ArrayList<CriticizeBean>()
        var index = 0
        if (position >= 0) {
            for (i in 0..position) {
                val it = commentListAdapter.data[i]
                if (it.viewType == CommentListAdapter.ItemType.CommentTwoLevel.viewType) {
                    if (it.rootCommentId == item.rootCommentId) {
                        list.add(it)
                    }
                } else {
                    val rootCommentId = item.rootCommentId
                    val criticismId = it.criticismId
                    if (criticismId != null) {
                        if (rootCommentId == criticismId) {
                            index = i
                        }
                    }
                }
            }
        }
        // The first collected reply stays as the expand row. Its reply count is reset from the
        // parent's comment total and its page size goes back to 5; the other collected rows are
        // removed.
        val expand = list.removeAt(0)
        expand.replies = commentListAdapter.data.get(index).counter?.comments ?: 0
        expand.expandPageSize = 5
        commentListAdapter.data.removeAll(list)
        commentListAdapter.notifyItemRangeRemoved(index + 1, list.size)
        commentListAdapter.notifyItemChanged(index + 1)
    }

    /**
     * Stores the order, selects the matching tab label and reloads from page 1.
     */
    private fun newOrPopular(type: Int) {
        orderType = type
        mBinding?.let {
            it.tvNew.isSelected = type == 0
            it.tvPopular.isSelected = type == 1
        }
        initData()
    }


    /**
     * Only an event whose type matches this tab's type reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CreateCriticizeEvent) {
        if (event.type == this.type) {
            initData()
        }
    }

    companion object {

        /**
         * startCriticismId is stored only when it is not null, so initView then reads 0.
         */
        fun newInstance(type: Int, startCriticismId: Long?): CriticizeSubFragment = CriticizeSubFragment().let { fragment ->
            val bundle = Bundle()
            bundle.putInt("type", type)
            startCriticismId?.let {
                bundle.putLong("startCriticismId", it)
            }
            fragment.arguments = bundle
            fragment
        }
    }
}
