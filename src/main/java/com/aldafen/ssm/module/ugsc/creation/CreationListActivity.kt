/*
 * Shows a two-column grid of posts that re-edit or re-create one source post, with a header
 * holding the source post's cover, author, text and re-edit count. The source post arrives as JSON
 * in the intent extra "video_detail_bean". initView parses it, wires the title bar and the create
 * button, then calls initRv, which builds the adapter, the header and the refresh callbacks.
 * initRequestData pages through UGSCViewModel.getCreationList and keeps pageIndex and
 * isNoMoreData, which toVideoList passes to the detail screen along with the loaded list. The
 * create button opens photo editing with the source images, or downloads the source video before
 * opening the video editor.
 */
package com.aldafen.ssm.module.ugsc.creation

import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.CreationListActivityBinding
import com.aldafen.ssm.module.ugsc.databinding.CreationListHeaderBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreationListActivity : Hilt_CreationListActivity<CreationListActivityBinding, UGSCViewModel>() {

    /**
     * The view model is scoped to this activity and runs the list, like, re-edit and download
     * requests used below.
     */
    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB(): CreationListActivityBinding {
        return CreationListActivityBinding.inflate(layoutInflater)
    }

    lateinit var creationListAdapter: CreationListAdapter

    /**
     * Holds the parsed source post; initView finishes the activity when it is null, so later
     * methods dereference it with !!.
     */
    var videoDetailBean: VideoDetailsBean? = null
    private var videoDetailBeanStr: String? = null

    /**
     * Blocks a second download while one is running; only the success and failure callbacks in
     * download reset it.
     */
    var isDownloadVideo: Boolean = false

    /**
     * Passed to the detail screen in toVideoList so that screen knows whether paging has already
     * ended.
     */
    private var isNoMoreData = false; //标记是否已经加载完了所有数据

    override fun CreationListActivityBinding.initView() {

        videoDetailBeanStr = intent.getStringExtra("video_detail_bean")
        // If the extra is missing or cannot be parsed, the bean stays null and the check below
        // closes the screen before any view is wired.
        videoDetailBean = GsonUtils.get().fromJson(videoDetailBeanStr, VideoDetailsBean::class.java)

        if (videoDetailBean == null) {
            finish()
            return
        }

        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }

        mBinding.titleBar.rightView.singleClickListener {
            share()
        }

        mBinding.tvToCreation.singleClickListener {
            toCreation()
        }

        // Posts whose type is "图" are picture posts; this type also selects the header texts, the
        // cover source and which editor toCreation opens.
        if (videoDetailBean?.type == "图") {
            mBinding.tvToCreation.text = "我也要再编辑"
        }

        initRv()

    }

    private fun initRv() {

        // Listener positions index the adapter's data, while RecyclerView positions include the
        // header at 0; like() therefore refreshes position + 1.
        val manager = GridLayoutManager(this, 2)

        creationListAdapter = CreationListAdapter()
        // With the item animator removed, notifyItemChanged after a like redraws the cell without
        // the change animation.
        mBinding.rvCreation.itemAnimator = null
        mBinding.rvCreation.layoutManager = manager
        mBinding.rvCreation.adapter = creationListAdapter
        initCommentHeader()

        // These child ids must be registered, or the child click listener below is not called for
        // them.
        creationListAdapter.addChildClickViewIds(R.id.img_like)
        creationListAdapter.addChildClickViewIds(R.id.tv_like)
        creationListAdapter.addChildClickViewIds(R.id.img_avatar)
        creationListAdapter.addChildClickViewIds(R.id.tv_nickname)

        creationListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_like,R.id.tv_like -> {
                    // Liking goes ahead only when isToLogin() returns false and a phone number is
                    // bound; without a bound number the bind-phone screen opens instead.
                    if (!isToLogin()) {
                        if (!SpManager.isBoundPhoneNumber()) {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                            return@setOnItemChildClickListener
                        }
                        like(position)
                    }
                }

                R.id.img_avatar,R.id.tv_nickname -> {
                    toUserHome(position)
                }
            }
        }

        creationListAdapter.setOnItemClickListener { adapter, view, position ->
            toVideoList(position)
        }

        // Pull-to-refresh goes back to page 1 and clears the end flag before reloading; load-more
        // only requests the current pageIndex.
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            isNoMoreData = false
            initRequestData()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            initRequestData()
        }



    }

    private fun initCommentHeader() {

        val header = CreationListHeaderBinding.inflate(layoutInflater)

        creationListAdapter.addHeaderView(header.root)

        // Picture posts use the first image's URL as the cover and other posts use the video's
        // cover image; when neither exists, coverUrl stays null and Glide receives null.
        var coverUrl: String? = null
        if(videoDetailBean?.type == "图"){
            videoDetailBean?.images?.let {
                if (it.firstOrNull() != null) {
                    coverUrl = it.firstOrNull()?.url
                }
            }
        } else {
            coverUrl = videoDetailBean?.video?.image?.url
        }

        Glide.with(this)
            .load(coverUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(getDp(8))))
            .into(header.imgCover)

        // The !! is safe to reach here only because initRv runs after the null check in initView.
        header.tvNickname.text = "@" + videoDetailBean!!.authorName
        header.tvContent.text = if (videoDetailBean!!.content.isNullOrEmpty()) "" else videoDetailBean!!.content

        header.tvNum.text = if(videoDetailBean?.type == "图"){
            "${videoDetailBean!!.reeditInfoDto?.reeditNum}人再编辑"
        } else {
            "${videoDetailBean!!.reeditInfoDto?.reeditNum}人再创意"
        }


        // Passing -1 makes toVideoList open the source post instead of a list item.
        header.imgCover.singleClickListener {
            toVideoList(-1)
        }

        if(videoDetailBean?.type == "图"){
            header.tvOther.text = "其他再编辑者"
        }

    }

    private var pageIndex = 1
    private var pageSIze = 20
    override fun initRequestData() {

        // Page 1 replaces the list and later pages append to it; pageIndex advances only after a
        // full page. With pageSIze 20, a first page of 20 items moves pageIndex to 2; a second
        // page of 7 items is appended and ends load-more, and pageIndex stays 2.
        mViewModel.getCreationList(
            videoDetailBean!!.postId!!,
            pageIndex,
            pageSIze
        ){data->
            if (pageIndex == 1) {
                mBinding.refreshLayout.finishRefresh()
                creationListAdapter.setList(data)
                if (data.isNullOrEmpty() || data.size < pageSIze) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isNoMoreData = true
                } else {
                    pageIndex++
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                // An empty later page ends load-more without touching the list.
                if (data.isNullOrEmpty()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isNoMoreData = true
                } else {
                    creationListAdapter.addData(data)
                    if (data.size < pageSIze) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        isNoMoreData = true
                    } else {
                        pageIndex++
                    }
                }
            }
        }

    }

    private fun like(position: Int) {

        val bean = creationListAdapter.getItem(position)
        // cancel is sent as the negation of the current likeIf; the local flag and counter change
        // only in the success callback.
        mViewModel.postOperateLike(
            id = bean.postId!!,
            cancel = !bean.likeIf!!,
        ) {
            bean.likeIf = !bean.likeIf!!

            if (bean.likeIf!!) {
                // When `likesShow` is empty, liking sets the count to 1 and unliking sets
                // `likesShow` to "0" and the count to 0. Otherwise `likes` moves by one and never drops below 0.
                if (bean.counter?.likesShow.isNullOrEmpty()) {
                    bean.counter?.likes = 1
                } else {
                    bean.counter!!.likes += 1
                }
            } else {
                if (bean.counter?.likesShow.isNullOrEmpty()) {
                    bean.counter?.likesShow = "0"
                    bean.counter?.likes = 0
                } else {
                    if (bean.counter!!.likes > 0) {
                        bean.counter!!.likes -= 1
                    } else {
                        bean.counter!!.likes = 0
                    }
                }
            }
            // The +1 skips the header row at adapter position 0.
            creationListAdapter.notifyItemChanged(position + 1)
        }

    }

    private fun toUserHome(position: Int) {
        //个人主页
        val bean = creationListAdapter.getItem(position)
        aRouterJumpUserHome(
            userId = bean.creator?.userId,
            postId = bean.postId
        )
    }

    private fun toVideoList(position: Int) {
        // A negative position stands for the header cover and selects the source post itself.
        val bean: VideoDetailsBean = if(position < 0){
            videoDetailBean!!
        } else {
            creationListAdapter.getItem(position)
        }

        Log.e("tag", bean.postId?.toString() + "==")

        bean.postId?.let {
            // Picture posts open the plain post detail; other posts open the video-style detail
            // with the whole list.
            if(bean.type == "图"){//跳转帖子详情
                RouterHelper.toPostDetail(it)
            } else {
                //构建视频再创意详情
                val data = ArrayList(creationListAdapter.data)
                data.add(0, videoDetailBean!!)

                RouterHelper.toVideoStylePostDetailWithBeans(
                    postId = it,
                    userId = SpManager.userId(),
                    viewType = VideoFromEnum.VideoCreationList.viewType,
                    listPosition = position + 1,
                    pageIndex = pageIndex,
                    isNoMoreData = isNoMoreData,
                    videoList = data
                )
            }
        }

    }

    private fun share() {
        // Shares the source post rather than a list item; the image URL falls back to an empty
        // string when the post has no video cover.
        ShareDialog(
            context = this,
            shareType = "video",
            postId = videoDetailBean!!.postId?.toString(),
            userId = videoDetailBean!!.creator?.userId,
            sharImageUrl = videoDetailBean!!.video?.image?.url.orEmpty(),
            title = videoDetailBean!!.title,
            text = videoDetailBean!!.content,
            platformType = 4,
            false
        ){}.show()
    }

    /**
     * Uses the same login and phone-binding gate as liking, then records the re-edit through
     * addPostAgainEdit before any editor opens.
     */
    private fun toCreation() {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }

        mViewModel.addPostAgainEdit(videoDetailBean!!.postId!!)

        if (videoDetailBean?.type == "图") {//图片
            // Each remote image becomes a LocalMedia whose path is the image URL. They are
            // serialized into PictureParamsBean JSON under "data", together with the music, the
            // source post and from = "newEdit".
            ARouter.getInstance().build("/module_ugsc/EditPhotoActivity")
                .withString("data", GsonUtils.get().toJson(
                    PictureParamsBean(
                        musicBean = videoDetailBean?.musicDto,
                        isEdit = false,
                        images = videoDetailBean?.images?.map {
                            val bean = LocalMedia()
                            bean.path = it.url
                            bean.fileName = it.name
                            bean.width = it.width
                            bean.height = it.height
                            bean
                        }?.toMutableList(),
                        keySource = null,
                        videoDetailsBean = videoDetailBean,
                        from = "newEdit"
                    )
                ))
                .navigation()
        } else {//视频
            download(videoDetailBean!!)
        }


    }

    private fun download(bean: VideoDetailsBean) {
        // A missing video URL shows a toast and returns before the busy flag is set, so a later
        // tap can try again.
        if (bean.video!!.videoUrl.isNullOrEmpty()) {
            toast("视频资源不存在，下载失败")
            return
        }
        if (isDownloadVideo) return
        isDownloadVideo = true

        val dialog = LoadingDialog(this)
        dialog.show()

        // Callback type 0 means the download finished and path points to the file for the video
        // editor, 1 means it failed, and 2 carries a progress update. Only 0 and 1 close the
        // dialog and clear the busy flag.
        mViewModel.downloadVideo(bean.postId!!, bean.video!!.videoUrl!!){type, path, progress ->
            when(type){
                0 -> {
                    dialog.dismiss()
                    RouterHelper.toEditVideo(this, path, GsonUtils.get().toJson(videoDetailBean))
                    isDownloadVideo = false
                }
                1 -> {
                    dialog.dismiss()
                    toast("视频资源下载失败")
                    isDownloadVideo = false
                }
                2 -> {
                    dialog.setProgress(progress)
                }
            }
        }
    }

}
