/*
 * Shows the signed-in user's own posts in a two-column grid that loads one page at a time. The
 * "view_type" argument picks videos or picture-text posts, and the other arguments decide between
 * the general list, which a search keyword can filter, and the posts inside one collection.
 * initView reads the arguments and wires the clicks and the refresh and load-more listeners.
 * initRequestData then picks the query, and updateData merges each response, sharing pageIndex,
 * search and isNoMoreData with the detail navigation. RxBus events keep the list in step with
 * deletions and first-image uploads, and like changes are broadcast back out once the server
 * confirms them.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.PictureAddFirstEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyVideoImageFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoImageFragment :
    Hilt_VideoImageFragment<MyVideoImageFragmentBinding, MyViewModel>() {

    override fun createVB(): MyVideoImageFragmentBinding {
        return MyVideoImageFragmentBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes the ViewModel to this fragment instance, so separate tabs built from
     * this class each hold their own.
     */
    override val mViewModel: MyViewModel by viewModels()

    /**
     * 接口请求页码
     */
    var pageIndex = 1

    /**
     * 每页数量
     */
    private var pageSize = 20

    /**
     * 是否已没有更多数据
     */
    private var isNoMoreData = false

    /**
     * 视频图文列表适配器
     */
    private lateinit var listAdapter: MyPersonalVideoImageListAdapter

    /**
     * tab切换显示类型 video:视频 image: 图文
     */
    private var type: String = "video"

    /**
     * 合集列表跳转带过来的 合集数据
     */
    private var collectionBean: MyVideoImageCollectionBean? = null

    /**
     * 是否是合集显示
     */
    private var isCollectionFragment = false

    /**
     * 搜索关键字
     */
    private var search: String? = null

    override fun MyVideoImageFragmentBinding.initView() {
        // Any value other than "video" is treated as picture-text everywhere below, and a missing
        // argument means video.
        type = arguments?.getString("view_type") ?: "video"
        collectionBean =
            arguments?.getParcelable("key_video_image_collection")
        search = arguments?.getString("key_video_image_search")
        // Collection mode needs a collection, no search keyword, and a collection name different
        // from the "all" label, so the "all" entry and any search fall back to the general list.
        isCollectionFragment = collectionBean != null && search.isNullOrEmpty() &&
                context?.getString(R.string.my_txt_video_image_collection_all) != collectionBean?.collectionName

        if (isCollectionFragment) {
            // The button label fills the add template with the collection word for videos or for
            // images.
            mBinding?.tvAddVideoImage?.text = getString(
                R.string.my_txt_add_video_or_image,
                getString(if (type == "video") R.string.my_txt_collection_video else R.string.my_txt_collection_image)
            )
            mBinding?.tvAddVideoImage?.visible()
            mBinding?.tvAddVideoImage?.setOnClickListener {
                showAddVideoImageToCollectionDialog()
            }
        } else {
            mBinding?.tvAddVideoImage?.gone()
        }

        val gridLayoutManager = GridLayoutManager(activity, 2)
        // The adapter takes the collection flag only here, so later changes to
        // isCollectionFragment do not reach it.
        listAdapter = MyPersonalVideoImageListAdapter(isCollectionFragment)
        // With no item animator, the notifyItemChanged after a like redraws the cell without the
        // change animation.
        mBinding?.rv?.itemAnimator = null
        mBinding?.rv?.layoutManager = gridLayoutManager
        mBinding?.rv?.adapter = listAdapter
        // Only views registered here are routed to the child click listener below.
        listAdapter.addChildClickViewIds(R.id.img_like)
        listAdapter.addChildClickViewIds(R.id.tv_like)
        listAdapter.addChildClickViewIds(R.id.tv_delete)
        listAdapter.addChildClickViewIds(R.id.tv_original_history)
        // Both like views go to the same toggle, and delete and history act on the tapped row's
        // post.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_like -> {
                    like(position)
                }

                R.id.tv_like -> {
                    like(position)
                }

                R.id.img_avatar -> {
                }

                R.id.tv_nickname -> {
                }

                R.id.tv_delete -> {
                    deleteCollectionVideoImage(position)
                }

                R.id.tv_original_history -> {
                    jumpVideoImageReeditedActivity(position)
                }
            }
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            toVideoList(position)
        }
        mBinding?.refreshLayout?.setOnRefreshListener {
            // Resetting to page 1 makes updateData replace the list instead of appending to it.
            pageIndex = 1
            initRequestData()
        }
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more reuses pageIndex as it stands, because updateData has already advanced it
            // after each full page.
            initRequestData()
        }
    }

    /**
     * Opens the re-edit screen for the tapped post with CLEAR_TOP and NEW_TASK, and does nothing
     * when the post has no id.
     */
    private fun jumpVideoImageReeditedActivity(position: Int) {
        val item = listAdapter.getItem(position)
        item.postId?.let {
            ARouter.getInstance().build("/module_my/VideoImageReeditedActivity")
                .withString("view_type", type)
                .withInt("JUMP_TO_POST_ID", it)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
    }

    /**
     * 搜索时 联动更新search参数，并刷新数据
     */
    fun updateSearch(search: String?) {
        // A null, empty or unchanged keyword is ignored, so only a new non-empty keyword triggers
        // a reload from page 1.
        if (!search.isNullOrEmpty() && search != this.search) {
            this.search = search
            pageIndex = 1
            initRequestData()
        }
    }

    /**
     * Removes one post from the current collection, and only when this fragment was given a
     * collection.
     */
    private fun deleteCollectionVideoImage(position: Int) {
        val item = listAdapter.getItem(position)
        val postIds = arrayListOf<Int>()
        postIds.add(item.postId ?: 0)
        collectionBean?.let {
            val collectionId = it.id
            val requestBean = RequestAddOrDeleteCollectionVideoImageBean(
                collectionId,
                postIds
            )

            // Once the removal succeeds, the row is dropped locally, and the empty view is added
            // when it was the last one.
            mViewModel.deleteCollectionVideoImage(requestBean) {
                toastBlack("移除成功")
                // Removing the item through the adapter also notifies its row.
                listAdapter.remove(item)

                if (listAdapter.itemCount == 0) {
                    // 展示空布局
                    addEmptyView()
                }
            }
        }
    }

    private fun showAddVideoImageToCollectionDialog() {
        activity?.let {
            // The dialog gets the type, the collection and the ViewModel, and returns the posts
            // the user selected.
            val dialog = AddVideoImageBottomDialog(it, type, collectionBean, mViewModel) { posts ->
                val postIds = arrayListOf<Int>()
                posts.forEach { post ->
                    postIds.add(post.postId ?: 0)
                }

                collectionBean?.let { bean ->
                    val collectionId = bean.id
                    val requestBean = RequestAddOrDeleteCollectionVideoImageBean(
                        collectionId,
                        postIds
                    )

                    // After the add succeeds, the list reloads from page 1 so the new posts show
                    // up in the order the server returns them.
                    mViewModel.addCollectionVideoImage(requestBean) {
                        // 成功之后重新初始化
                        pageIndex = 1
                        initRequestData()
                    }
                }
            }
            dialog.show()
        }
    }

    override fun initObserve() {
        // The event carries the id as a string, so each Int postId is converted before comparing,
        // and only the first match is removed.
        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostDel::class.java).subscribe { postEvent ->
            for (i in 0 until listAdapter.data.size) {
                if (postEvent.postId == listAdapter.data[i].postId?.toString()) {
                    listAdapter.removeAt(i)
                    break
                }
            }

            // 暂无布局处理
            if (listAdapter.data.isEmpty()) {
                // Clearing with setList after the empty view is registered leaves the adapter
                // showing that empty view.
                addEmptyView()
                listAdapter.setList(arrayListOf())
            }
        })

        // 添加首图之后，如果是我的图文列表，则刷新
        compositeDisposable.add(RxBus.toFlowableUI(PictureAddFirstEvent::class.java)
            .subscribe { postEvent ->
                if (!isCollectionFragment && type == "image" && !postEvent.postId.isNullOrEmpty()) {
                    // 刷新
                    pageIndex = 1
                    // Only the general picture-text list reloads, and only when the event carries
                    // a non-empty post id.
                    initRequestData()
                }

            })
    }

    /**
     * Both branches ask for the same sort and type label. Collection mode adds the collection id,
     * using 0 when none is set, and omits the keyword, while the general list passes the current
     * keyword.
     */
    override fun initRequestData() {
        super.initRequestData()
        if (isCollectionFragment) {
            val requestBean = RequestIncludeCollectionVideoImageBean(
                SpManager.userId(),
                "created",
                null,
                0,
                if (type == "video") "视频" else "图",
                pageIndex, pageSize, collectionBean?.id ?: 0L
            )

            mViewModel.queryUserPostFlowInCollection(requestBean) {
                updateData(it)
            }

        } else {
            mViewModel.queryUserPostFlow(
                SpManager.userId(),
                "created",
                search,
                0,
                if (type == "video") "视频" else "图",
                pageIndex,
                pageSize
            ) {
                updateData(it)
            }
        }
    }

    /**
     * For example, with pageSize 20, a first page of 20 items replaces the list and moves
     * pageIndex to 2. A later page of 7 items is appended, marks no more data and leaves pageIndex
     * at 2. An empty first page clears the list and shows the empty view.
     */
    private fun updateData(dataList: List<VideoDetailsBean>?) {
        // The adapter's search flag is refreshed on every response to match the current keyword.
        listAdapter.isSearch = !search.isNullOrEmpty()
        // Both finish calls run on every response, so whichever indicator is spinning stops.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        if (pageIndex == 1) {
            isNoMoreData = false
            if (dataList.isNullOrEmpty()) {
                // 暂无数据
                listAdapter.setList(arrayListOf())
                addEmptyView()
                return
            }
            listAdapter.setList(dataList)
            if (dataList.size < pageSize) {
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
            } else {
                pageIndex++
            }
        } else {
            if (!dataList.isNullOrEmpty()) {
                listAdapter.addData(dataList)
                if (dataList.size < pageSize) {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    isNoMoreData = true
                } else {
                    pageIndex++
                }
            } else {
                // An empty later page ends paging without touching the loaded rows.
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                isNoMoreData = true
            }
        }
    }

    /**
     * 点赞
     */
    private fun like(position: Int) {
        val item = listAdapter.getItem(position)
        // Sends 1 to like when the post is not yet liked, and 0 otherwise. postId and likeIf must
        // both be non-null here.
        mViewModel.getPostLike(item.postId!!.toString(), if (!item.likeIf!!) 1 else 0) {
            // The local state flips only inside the success callback, after the server has
            // accepted the change.
            item.likeIf = !item.likeIf!!
            if (item.likeIf!!) {
                // 加点赞数
                if (!item.counter?.likesShow.isNullOrEmpty()) {
                    item.counter!!.likes += 1
                } else {
                    item.counter?.likes = 1
                }
            } else {
                // 减点赞数
                if (!item.counter?.likesShow.isNullOrEmpty()) {
                    // Unliking never takes the count below zero.
                    if (item.counter!!.likes > 0) {
                        item.counter!!.likes -= 1
                    } else {
                        item.counter!!.likes = 0
                    }
                } else {
                    // When there is no display text, both the text and the count are reset to
                    // zero.
                    item.counter?.likesShow = "0"
                    item.counter?.likes = 0
                }
            }

            // Redraws just this cell so the new like state and count show.
            listAdapter.notifyItemChanged(position)

            // Broadcasts the post id, the new like state and the count, which is 0 when the
            // counter is missing, so other subscribers can sync.
            RxBus.post(
                UpdatePostLike(
                    item.postId!!.toString(),
                    item.likeIf!!,
                    item.counter?.likes ?: 0
                )
            )
        }
    }

    private fun toUserHome(position: Int) {
        val item = listAdapter.getItem(position)
        val creator = item.creator
        // Opens the creator's home page with the creator's user id, which may be null, and the
        // post id.
        aRouterJumpUserHome(creator?.userId, item.postId)
    }

    private fun toVideoList(position: Int) {
        val item = listAdapter.getItem(position)
        item.postId?.let {
            // Picture-text posts open by id alone. Videos open the video-style detail with the
            // whole loaded list, the tapped position, the next page index and the no-more flag.
            if (item.isImageTxtType()) {
                // 跳转到 图文
                RouterHelper.toPostDetail(it)
            } else {
                // 跳转到 视频
                RouterHelper.toVideoStylePostDetailWithBeans(
                    it,
                    SpManager.userId(),
                    VideoFromEnum.VideoSelf.viewType,
                    item.type,
                    position,
                    pageIndex,
                    isNoMoreData,
                    listAdapter.data
                )
            }
        }
    }

    private fun addEmptyView() {
        // The empty view is only attached while the list has no items.
        if (listAdapter.data.size > 0) {
            return
        }
        CommonListEmptyBinding.inflate(layoutInflater).apply {
            tvDataEmpty.singleClickListener {
            }
            // The empty label matches the current type.
            tvDataEmpty.text = if (type == "video") {
                "暂无视频"
            } else {
                "暂无图文"
            }
            listAdapter.setEmptyView(root)
        }
    }

    companion object {
        const val TAG = "VideoImageFragment"
    }
}
