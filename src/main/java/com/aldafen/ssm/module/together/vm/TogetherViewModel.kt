/*
 * Serves the invitation and circle screens: a paginated post list, publishing with media upload,
 * optimistic edits to loaded posts, and post detail and comment requests. The list fetcher reads
 * pageType, searchWord, menuType and queryUserId each time it runs, so set them before the list
 * loads or refreshes. Publishing chains asynchronous steps: fetch a VOD voucher, build a video
 * cover, upload the cover and images to OSS, then upload the video. Each step starts the next from
 * its callback. Most other methods launch a repository Flow in viewModelScope, show errors as
 * toasts and pass results to a callback; fetchPostDetail and removePost report through postDetail
 * and viewEvent instead.
 */
package com.aldafen.ssm.module.together.vm

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.mvvm.m.PaginationController
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.helper.ResponseException
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.InviteInfo
import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherBannerItemResBean
import com.aldafen.ssm.module.together.TogetherPostReqBean
import com.aldafen.ssm.module.together.bean.RequestQslsUpdateBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import org.greenrobot.eventbus.EventBus

/**
 * Hilt injects the repositories and uploaders; list state lives in listController and detail state
 * in _postDetail.
 */
@HiltViewModel
class TogetherViewModel @Inject constructor(
    internal val mRepository: TogetherRepository,
    val commonBehaviorRepository: CommonBehaviorRepository,
    val aliyunVodUploader: AliyunVodUploader,
    internal val aliyunOssMediaUploader: AliyunOssMediaUploader,
    private val videoCoverMediaFactory: VideoCoverMediaFactory,
) : BaseViewModel() {
    /**
     * User id for the CIRCLE_USER and TOGETHER_USER list requests; the fetcher reads it on every
     * page request.
     */
    var queryUserId :Int = 0
    /** ViewModel 对外发出的单次事件流 */
    internal val _viewEvent = Channel<ViewEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each buffered event to one collector only, so a toast sent before the
     * screen collects still arrives once it does.
     */
    val viewEvent: Flow<ViewEvent> = _viewEvent.receiveAsFlow()

    /** 内部持有的详情状态 */
    internal val _postDetail = MutableStateFlow<VideoDetailsBean?>(null)
    /**
     * fetchPostDetail fills this; the session overload of updateLikeStatus reads it as the base
     * for its new like counts.
     */
    val postDetail: StateFlow<VideoDetailsBean?> = _postDetail.asStateFlow()

    // 页面类型：用于确定当前加载哪个页面的数据
    var pageType: String = PAGE_TYPE_CIRCLE_FEEDS

    // 搜索关键词
    var searchWord: String = ""
        set(value) {
            // The fetcher reads this keyword for the user and history lists; a new value takes
            // effect on the next page request.
            field = value
        }
    //菜单key，TOGETHER_USER 列表请求时使用
    var menuType : String = ""
        set(value) {
            // Used as the menu type only for PAGE_TYPE_TOGETHER_USER; PAGE_TYPE_CIRCLE_USER always
            // sends "created".
            field = value
        }

    /**
     * Pages of 10 items; each page request runs the fetcher below with the controller's page
     * number and size.
     */
    val listController = PaginationController<VideoDetailsBean>(
        scope = viewModelScope,
        pageSize = 10,
        fetcher = { pageNum, pageSize ->
            val result = when (pageType) {
                PAGE_TYPE_CIRCLE_FEEDS, PAGE_TYPE_TOGETHER_FEEDS ->{
                    // Both feed types use the same recommend request and differ only in menu key;
                    // excludePostIds is always empty here.
                    val reCommandKey =
                        if (pageType == PAGE_TYPE_CIRCLE_FEEDS)
                            ReCommandRequest.EnumMenuKey.DynamicInvite.key
                        else
                            ReCommandRequest.EnumMenuKey.NewInvite.key
                    // 构建请求参数
                    val recommendParams = ReCommandRequest(
                        currUserId = SpManager.userId(),
                        menuKey = reCommandKey,
                        excludePostIds = ArrayList(),
                        pageNum = pageNum,
                        pageSize = pageSize
                    )
                    // Every branch must produce an ApiResult so the when below can unwrap it into
                    // the page data.
                    mRepository.fetchRecommendFeeds(recommendParams)
                }

                // Circle user posts: fixed menu "created", business type 3, null browse type, plus
                // queryUserId and searchWord.
                PAGE_TYPE_CIRCLE_USER -> mRepository.fetchUserPostFlow(
                    TogetherPostReqBean(queryUserId, "created", searchWord, 3, null, pageNum, pageSize)
                )

                // Invitation user posts: same request shape as above but with menuType and
                // business type 4.
                PAGE_TYPE_TOGETHER_USER ->
                    mRepository.fetchUserPostFlow(
                    TogetherPostReqBean(queryUserId, menuType, searchWord, 4, null, pageNum, pageSize))

                // The joined and history branches ignore queryUserId; history also passes
                // searchWord and the fixed type 2.
                PAGE_TYPE_TOGETHER_JOINED ->mRepository.joinedTogether(pageNum,pageSize)

                PAGE_TYPE_TOGETHER_HISTORY ->mRepository.queryHistoryPost(pageNum,pageSize,searchWord,2)

                else -> {
                    // A pageType outside the companion constants fails the page request rather
                    // than loading an empty page.
                    throw IllegalArgumentException("未知的列表类型: $pageType")
                }
            }
            // 转换结果
            when (result) {
                is ApiResult.Success -> {
                    // The data of a success becomes the page content handed back to the
                    // controller.
                    result.data
                }

                is ApiResult.Error -> {
                    // An API error is rethrown with the server message, so the controller's
                    // failure handling gets the text.
                    throw RuntimeException(result.msg)
                }
            }
        }
    )


    /**
     * 发布邀约
     */
    fun publishTogether(
        postFeed: PostFeed,
        callback: (Int, String) -> Unit
    ) {
        // The callback gets a status code and a message: 0 on success, the ResponseException code
        // on server errors, 1 otherwise.
        viewModelScope.launch {
            // catch handles upstream failures only; an exception thrown inside collect is not
            // routed to the callback.
            mRepository.publishTogether(postFeed).catch {
                when (it) {
                    is ResponseException -> {
                        callback(it.type.code, it.msg)
                    }

                    else -> {
                        // Non-server failures report 1, the same value as CODE_ERROR.
                        callback(1, "发布失败，请稍后重试")
                    }
                }
            }.collect {
                // Runs once per emitted value; each one also gets broadcast below.
                callback(0, "发布成功")
                // The published result goes out on the event bus so other post lists can refresh
                // or insert it.
                EventBus.getDefault().post(
                    EventMessage(
                        EventBusConstant.REFRESH_SPECIFIC_POST_LIST,
                        it
                    )
                )

            }
        }
    }

    /**
     * 内容修改
     */
    fun postFeedUpdate(
        body: RequestQslsUpdateBean,
        callback: (String) -> Unit
    ) {
        // On success the callback receives an empty string; on failure only a toast is shown and
        // the callback is not called.
        viewModelScope.launch {
            mRepository.postFeedUpdate(body).catch {
                val message = when (it) {
                    is ResponseException -> it.message
                    else -> "修改失败，请稍后重试"
                }
                // Server errors show their own message; any other error shows a fixed retry text.
                EToastUtils.error(message)
            }.collect {
                // The empty string only signals completion; callers should not read it as a
                // message.
                callback("")
            }
        }
    }

    /**
     * Both branches end by calling callback with CODE_SUCCESS or CODE_ERROR once the upload chain
     * finishes. item gets its OSS image fields written along the way.
     */
    fun ossVideoAndImage(
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: List<LocalMedia>,
        item: PostFeed,
        needColor: Boolean,
        callback: (Int) -> Unit
    ) {
        // 获取视频地址
        videoLocalMedia?.let {
            // The title falls back to the last path segment; for "/a/b/clip.mp4" it is "clip.mp4",
            // and it is used both for the voucher and the VOD upload.
            val title = videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")
            // 获取VOD上传地址
            getSdkVoucher(
                videoLocalMedia.realPath,
                title = title
            ) { sdkVoucher ->
                // 生成封面并获取OSS上传地址
                saveVideoCover(videoLocalMedia, images.toMutableList(), item) { code ->
                    if (code == CODE_SUCCESS) {
                        // The local path is stored so convertPublishTogetherListData can build a
                        // playable list item before the server has the video.
                        item.videoLocalPath = videoLocalMedia.realPath
                        // The video upload starts only after the cover and images are on OSS, so
                        // item already holds their URLs.
                        startVideoUpload(
                            videoLocalMedia.realPath,
                            title,
                            sdkVoucher.uploadAddress,
                            sdkVoucher.uploadAuth,
                            callback
                        )
                    } else {
                        // A failed cover or image upload stops the chain before any video upload.
                        EToastUtils.error("获取OSS上传地址失败")
                        callback(CODE_ERROR)
                    }
                }
            }
        } ?: run {//否则上传图片
            // With needColor false, or when the first image cannot be decoded, the images go
            // straight to OSS with bgColor left as it was.
            if (!needColor) {
                getOSSVoucherForImage(images, item, callback)
            } else {
                // Reads images[0], so images must be non-empty whenever needColor is true and
                // there is no video.
                BitmapFactory.decodeFile(images[0].realPath).let { bitmap ->
                    if (bitmap == null) {
                        getOSSVoucherForImage(images, item, callback)
                    } else {
                        // Palette generates asynchronously; the upload starts from its listener,
                        // so the colour is set before OSS is called.
                        Palette.from(bitmap).generate { palette ->
                            val newColor = String.format(
                                "#%06X",
                                (palette?.getDominantColor(color(R.color.color_37261B))
                                    ?: color(R.color.color_37261B)) and 0xFFFFFF
                            )
                            // Alpha is masked off before formatting, so a dominant colour of
                            // 0xFF1A2B3C becomes "#1A2B3C". A null palette uses the fallback
                            // colour resource.
                            item.bgColor = newColor
                            // Recycled only inside the listener, after Palette has finished
                            // reading the bitmap.
                            bitmap.recycle()
                            getOSSVoucherForImage(images, item, callback)
                        }
                    }
                }


            }
        }
    }

    /** 生成视频封面，并与图片一起上传到 OSS */
    internal fun saveVideoCover(
        videoLocalMedia: LocalMedia,
        images: MutableList<LocalMedia>,
        item: PostFeed,
        callback: (Int) -> Unit
    ) {
        // When the cover cannot be made, coverMedia is null and only the given images go to OSS.
        videoCoverMediaFactory.create(videoLocalMedia) { coverMedia ->
            coverMedia?.let(images::add)
            // item is written only on CODE_SUCCESS. On failure it keeps its previous images.
            getOSSVoucher(images) { code, ossImages, videoImage ->
                if (code == CODE_SUCCESS) {
                    // ossImages and videoImage come from the OSS upload collector; videoImage is
                    // the cover's uploaded entry.
                    item.images = ossImages
                    item.videoImage = videoImage
                }
                // Called on failure too, so ossVideoAndImage can report CODE_ERROR.
                callback(code)
            }
        }
    }

    /**
     * Image-only variant of saveVideoCover: the cover result is ignored and only item.images is
     * written, and only on success.
     */
    private fun getOSSVoucherForImage(
        images: List<LocalMedia>,
        item: PostFeed,
        callback: (Int) -> Unit
    ) {
        // The third argument is unused here because there is no video cover.
        getOSSVoucher(images) { code, ossImages, _ ->
            if (code == CODE_SUCCESS) {
                item.images = ossImages
            }
            callback(code)
        }
    }

/**
 * 获取上传视频配置信息
 */
fun getSdkVoucher(path: String, title: String, callback: (UGSCSdkVoucherBean) -> Unit) {
    // Runs on Dispatchers.IO, so the callback and the steps it starts in ossVideoAndImage run on
    // that dispatcher too.
    viewModelScope.launch(Dispatchers.IO) {
        // On failure only a toast is shown; the callback never runs, so the caller's chain does
        // not continue.
        mRepository.getSdkVoucher(path, title).catch {
            EToastUtils.error("获取资质失败，请稍后重试")
        }.collect {
            // Called for each emitted voucher; its uploadAddress and uploadAuth feed
            // startVideoUpload.
            callback(it)
        }
    }
}

/**
 * 获取OSS上传配置信息
 */
fun getOSSVoucher(bean: PostFeed, callback: (UGSCOSSConfigBean) -> Unit) {
    // The PostFeed variant hands the config to OssVoucherBeanCollector; a failure only shows a
    // toast.
    viewModelScope.launch(Dispatchers.IO) {
        mRepository.getOSSVoucher().catch {
            EToastUtils.error("获取资质失败，请稍后重试")
        }.collect(OssVoucherBeanCollector(bean, callback))
    }
}

    /**
     * 上传图片到 OSS
     */
    fun getOSSVoucher(images: List<LocalMedia>, callback: (Int, List<ImageX>?, ImageX?) -> Unit) {
        // The images variant gives the config, the images and this ViewModel to
        // OssVoucherUploadCollector, which reports through the three-argument callback.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getOSSVoucher().catch {
                // Failures report CODE_ERROR with null lists, so callers always hear back when the
                // config request fails.
                callback(CODE_ERROR, null, null)
            }.collect(OssVoucherUploadCollector(callback, this@TogetherViewModel, images))
        }
    }

    /**
     * Raw uploader states are mapped through UploaderState.of before being handled.
     */
    internal fun startVideoUpload(mOutputPath: String, title: String, uploadAddress: String, uploadAuth: String, callback: (Int) -> Unit) {
        // UPDATING is ignored, so callback fires once: CODE_SUCCESS on SUCCESS or CODE_ERROR on
        // FAILURE.
        aliyunVodUploader.upload(mOutputPath, title, uploadAddress, uploadAuth) { state ->
            when (UploaderState.of(state)) {
                UploaderState.SUCCESS -> {
                    callback(CODE_SUCCESS)
                }

                UploaderState.FAILURE -> {
                    callback(CODE_ERROR)
                }

                UploaderState.UPDATING -> {
                }
            }
        }
    }

    /**
     * The banner list is passed on as is; an error shows its message and skips the callback.
     */
    fun getTogetherBanner(callback: (ArrayList<TogetherBannerItemResBean>) -> Unit) {
        viewModelScope.launch {
            mRepository.getTogetherBanner().catch {
                EToastUtils.error(it.message)
            }.collect {
                callback(it)
            }
        }
    }
    
    /**
     * 获取发现推荐列表
     */
    fun newRecommendFeeds(
        key: String,
        excludePostIds: List<Int>,
        pageIndex: Int,
        pageSize: Int,
        callback: (ArrayList<VideoDetailsBean>) -> Unit
    ) {
        // Unlike the listController feeds, the caller chooses the menu key and the excluded post
        // ids here.
        val params = ReCommandRequest(
            currUserId = SpManager.userId(), // userId
            menuKey = key,
            excludePostIds = excludePostIds,// excludePostIds ids
            pageNum = pageIndex,
            pageSize = pageSize,
        )
        // The result goes only to the callback and does not touch listController.
        viewModelScope.launch {
            mRepository.newRecommendFeeds(params).catch {
               it.message
            }.collect {
                callback(it)
            }
        }
    }

    //添加内容流
    fun addPostToList(postId: String) {
        // The current user's id is used for the detail request; a failed fetch yields null and
        // nothing is added.
        getPostDetail(SpManager.userId().toString(), postId) { bean ->
            bean?.let {
                // 添加到列表
                listController.updateData {list -> listOf(it) + list }
                //添加到相同列表
                viewModelScope.launch {
                    EventBus.getDefault().post(
                        EventMessage(
                            EventBusConstant.REFRESH_COMMON_CONTENT_LIST,
                            it
                        ))
                }
            }
        }
    }
    //添加转发内容流
    fun addSharePostToList(postId: String) {
        // Same as addPostToList, but the post is inserted and broadcast only when its businessType
        // is 4.
        getPostDetail(SpManager.userId().toString(), postId) { bean ->
            bean?.let {
                // Any other business type is silently dropped.
                if (it.businessType == 4) {
                    // 添加到列表
                    listController.updateData {list->
                        listOf(it) + list }
                    //添加到相同列表
                    viewModelScope.launch {
                        EventBus.getDefault().post(
                            EventMessage(
                                EventBusConstant.REFRESH_SHARE_COMMON_CONTENT_LIST,
                                it
                            ))
                    }
                }
            }
        }
    }

    /**
     * 从列表中删除指定 postId 的帖子
     */
    fun removePost(postId: Int) {
        // 从列表中删除
        listController.updateData { list -> list.filterNot { it.postId == postId } }
        // The toast event is sent whether or not a post with that id was in the list.
        viewModelScope.launch {
            // send suspends only if the buffer is full, so it runs in a coroutine.
            _viewEvent.send(ViewEvent.ShowToast("删除成功"))
        }
    }

    // ================= 列表状态更新（点赞、收藏） =================
    /**
     * 更新当前列表中指定 postId 的点赞状态
     */
    fun updateLikeStatus(postId: Int, isLiked: Boolean) {
        // Optimistic change to the loaded list: likes goes up or down by one with no floor, and
        // likesShow becomes "1" or "0". For example, 4 likes and isLiked false gives 3 and "0".
        listController.updateData {list->
            list.mapIf({it.postId == postId}){
                // A null counter stays null; only likeIf changes then.
                it.copy(
                    likeIf = isLiked,
                    counter = it.counter?.let { counter ->
                        counter.copy(
                            likes = if (isLiked) counter.likes + 1 else counter.likes - 1,
                            likesShow = if (isLiked)"1" else "0"
                        )
                    }
                )
            }
        }
    }
    /**
     * 更新详情的点赞状态并通过会话桥同步
     */
    fun updateLikeStatus(postId: Int, isLiked: Boolean,sessionId: String) {
        // Returns early until fetchPostDetail has stored a detail. postId is not used; the change
        // applies to whatever detail is held.
        val detail = _postDetail.value ?: return

        //获取桥接器，如果会话存在
        val bridge = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.bridge
        // Both likes and likesShow are derived from the held detail's counter.
        val currentCounter = detail.counter

        // --- 点赞逻辑 ---
        // 判断当前的 likesShow 是否为空，以及点赞数是多少
        val currentLikesShow = currentCounter?.likesShow
        // An empty or null likesShow is treated as zero likes whatever likes holds.
        val isShowListEmpty = currentLikesShow.isNullOrEmpty()
        // For example, likesShow null and likes 7 gives 0, so liking yields 1 and unliking yields
        // 0 after the coerceAtLeast floor.
        val currentLikes = if (!isShowListEmpty) currentCounter?.likes ?: 0 else 0

        // 算出新的点赞数 (+1 或 -1，最小为 0)
        val newLikes = if (isLiked) currentLikes + 1 else (currentLikes - 1).coerceAtLeast(0)

        // 算出新的 likesShow：取消点赞且原本为空时为 "0"，否则沿用现有值（为空时取 "0"）
        val finalLikesShow = if (isShowListEmpty && !isLiked){
            "0"
        } else{
            // Otherwise likesShow keeps its old text; for example, likesShow "12" with likes 12
            // and unliking gives likes 11 but likesShow "12".
            detail.counter?.likesShow ?: "0"
        }

        // A null counter stays null, so only likeIf changes in that case.
        val newDetail = detail.copy(
            counter = currentCounter?.copy(
                likes = newLikes,
                likesShow = finalLikesShow
            ),
            likeIf = isLiked
        )

        // The new detail goes to the shared session so other holders of the session see it.
        bridge?.updateItem(newDetail)
    }

    /**
     * 更新当前列表中指定 postId 的收藏状态
     */
    fun updateCollectStatus(postId: Int, isFavorite: Boolean) {
        // favorites goes up or down by one with no floor; a null counter is left null.
        listController.updateData { list ->
            list.mapIf({ it.postId == postId }) {
                it.copy(
                    favoriteIf = isFavorite,
                    counter = it.counter?.let { counter ->
                        counter.copy(
                            favorites = if (isFavorite) counter.favorites + 1 else counter.favorites - 1
                        )
                    }
                )
            }
        }
    }

    /**
     * The transform object does the list edit; this method only forwards postId, commentId and
     * isLiked.
     */
    fun updateCommentLikeStatus(postId: Int, commentId: Int, isLiked: Boolean) {
        listController.updateData(UpdateCommentLikeStatusTransform(postId, commentId, isLiked))
    }

    /**
     * 更新当前列表中指定用户的关注状态
     */
    fun updatePostFollowState(userId: Int, followStatus:String="") {
        // An empty followStatus is passed through as is to the transform.
        listController.updateData(UpdatePostFollowStateTransform(userId, followStatus))
    }
    /**
     * 更新当前列表中指定 postId 的转发数
     */
    fun updatePostForwardState(postId: String, forwardsShow: Long = 0) {
        // Matches on the string form of postId, so "42" matches postId 42. forwardsShow replaces
        // the old value rather than adding to it.
        listController.updateData { list ->
            list.mapIf({ it.postId.toString() == postId }) {
                it.copy(
                    counter = it.counter?.copy(
                        forwardsShow = forwardsShow
                    )
                )
            }
        }
    }

    /**
     * 删除当前列表中指定 postId 的评论
     */
    fun deleteCircleComment(postId: Int, commentId: String) {
        // Decrements the matching post's comment count by one; commentId is not used for this
        // edit.
        listController.updateData { list ->
            list.mapIf({ it.postId == postId }) {
                it.copy(
                    counter = it.counter?.let { counter ->
                        counter.copy(comments = counter.comments - 1)
                    }
                )
            }
        }
    }

    /**
     * 更新
     */
    fun updateTogetherContent(postId: Int, title:String, content: String) {
        // Only title and content are replaced; other fields of the matching post stay as they
        // were.
        listController.updateData { list ->
            list.mapIf({it.postId == postId}){
                it.copy(
                    title = title,
                    content = content
                )
            }
        }
    }

    /**
     * 更新
     */
    fun updateTogetherJoinNumber(postId: Int) {
        // The join-count change is delegated to the UpdateTogetherJoinNumber transform.
        listController.updateData(UpdateTogetherJoinNumber(postId))
    }
    ///////////内容详情相关///////////
    /**
     * 获取评论列表
     */
    fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        callback: (List<FirstContent>) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        // The page number and size are strings here, with "15" as the default size.
        viewModelScope.launch {
            mRepository.getQueryByPostId(postId, pageNum, pageSize,commentType)
                .catch {
                    EToastUtils.error(it.message)
                }
                .onCompletion {
                    // onCompletion sits after catch, so it runs after success, after a handled
                    // error and on cancellation. It suits hiding loading indicators.
                    onComplete()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 获取评论列表
     */
    fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        commentType: String,
        pageNum: Int = 1,
        pageSize: Int = 5,
        callback: (CommentListBean) -> Unit,
    ) {
        // Errors are swallowed without a toast; the callback runs only on success.
        viewModelScope.launch {
            mRepository.queryByCommentId(
                commentId,
                excludeCommentIds,
                commentType,
                pageNum,
                pageSize
            )
                .catch {
                   it.message
                }
                .collect {
                    callback(it)
                }
        }
    }


    /**
     * 点赞评论
     */
    fun likeComment(
        commentId: Int,
        likeIf: Int,
        callback: (Int) -> Unit
    ) {
        // likeIf is the current state as 0 or 1; on success the callback gets the flipped value.
        viewModelScope.launch {
            mRepository.likeComment(commentId, likeIf)
                .catch {
                    Log.i("TogetherViewModel", "on_postLike =ErrorData=$it")
                }
                .collect {
                    // 1 - likeIf turns 1 into 0 and 0 into 1; other inputs give values outside
                    // that pair.
                    callback(1 - likeIf)
                }
        }
    }

    /**
     * 保存评论
     */
    fun postUserComment(postId: PostUserComment, callback: (FirstContent) -> Unit) {
        // The callback receives the saved comment as a FirstContent for inserting into the thread.
        viewModelScope.launch {
            mRepository.postUserComment(postId)
                .catch {
                    Log.i("TogetherViewModel", "on_postLike =ErrorData=$it")
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 删除评论
     */
    fun delComment(commentId: Int, callback: () -> Unit) {
        // The callback runs before the success toast; neither runs on failure.
        viewModelScope.launch {
            mRepository.delComment(commentId)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                  callback()
                    EToastUtils.info("删除成功")
                }
        }
    }

    /**
     * 关注或取消关注
     */
    fun getFollowUsers(id: Int, cancel: Boolean, callback: () -> Unit) {
        // cancel selects unfollow versus follow; the callback only signals success and carries no
        // state.
        viewModelScope.launch {
            mRepository.getFollowUsers(id, cancel)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    callback()
                }
        }
    }

    /**
     * 点赞或取消点赞
     */
    fun postOperateLike(id: Int, cancel: Boolean, callback: () -> Unit) {
        // Failures are only logged; the callback then never runs.
        viewModelScope.launch {
            mRepository.postOperateLike(id, cancel)
                .catch {
                    Log.i("TogetherViewModel", "on_postLike =ErrorData=$it")
                }
                .collect {
                    callback()
                }
        }
    }

    /**
     * 收藏
     */
    fun postFavorite(postId: Int, favoriteIf: Int, callback: () -> Unit) {
        // The success toast shows the server's returned text.
        viewModelScope.launch {
            mRepository.postFavorite(postId.toString(), favoriteIf)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                   callback()
                    // Shown after the callback, so a callback that leaves the screen does not
                    // suppress it.
                    EToastUtils.info(it)
                }
        }
    }
    /**
     * 转发
     */
    fun postForward(postId: Int, userIds: List<Int>?, repostPlatform :String? = null, callback: () -> Unit) {
        // Goes through the shared behaviour repository rather than this module's repository;
        // userIds and repostPlatform may be null.
        viewModelScope.launch {
            commonBehaviorRepository.postForward(postId.toString(), userIds,repostPlatform)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    callback()
                }
        }
    }

    /**
     * 获取邀约详情
     */
    fun getPostDetail(userId: String, postId: String, callback: (VideoDetailsBean?) -> Unit) {
        // Callers always get exactly one callback: the detail, or null after the error toast.
        viewModelScope.launch {
            mRepository.getPostDetail(userId, postId,null)
                .catch {
                    EToastUtils.error(it.message)
                    // Null after a failure lets addPostToList and addSharePostToList skip the list
                    // edit.
                    callback(null)
                }
                .collect {
                    callback(it)
                }
        }
    }
    

    // 获取帖子详情并更新 postDetail
    fun fetchPostDetail(userId: String, postId: String) {
        // Writes to postDetail instead of a callback; failures arrive as a ShowToast view event.
        viewModelScope.launch {
            mRepository.getPostDetail(userId, postId,null)
                .catch {
                    _viewEvent.send(ViewEvent.ShowToast("获取邀约详情失败:${it.message}"))
                }
                .collect {
                    // Each emission replaces the held detail.
                    _postDetail.value = it
                }
        }
    }

    /**
     * 报名
     */
    fun getJoinInvitation(postId: String, callback: () -> Unit) {
        // The callback runs before the success toast; failure shows the error and skips it.
        viewModelScope.launch {
            mRepository.getJoinInvitation(postId)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    callback()
                    EToastUtils.info("报名成功")
                }
        }
    }
    /**
     * 删除邀约
     */
    fun postDelete(postId: String, callback: () -> Unit) {
        // Only the server delete happens here; removing the post from the list is up to the
        // caller, for example with removePost.
        viewModelScope.launch {
            mRepository.postDelete(postId)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    callback()
                    EToastUtils.info("删除成功")
                }
        }
    }
    
    // ================= 标签匹配 =================
    /**
     * 获取匹配的标签列表
     *
     * @param name 匹配的标签名称
     * @param pageNum 页码
     * @param pageSize 每页大小
     * @param callback 结果回调
     */
    fun matchLabelsV1(
        name: String,
        pageNum: Int,
        pageSize: Int,
        callback: (ArrayList<MatchLabelInfo>) -> Unit
    ) {
        // Only the content list of the paged result reaches the callback.
        viewModelScope.launch {
            mRepository.matchLabelsV1(name, pageNum, pageSize)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    // it.content is passed as is; paging fields of the result are dropped.
                    callback(it.content)
                }
        }
    }

    /**
     * 删除历史记录
     */
    fun deleteHistoryPost(historyCategory: Int) {
        // Calls the repository as a suspend function returning ApiResult, not a Flow, so errors
        // come back as values.
        viewModelScope.launch {
            // historyCategory is passed through unchanged.
            val result = mRepository.deleteHistoryPost(historyCategory)
            // On success the list reloads from its first page so deleted entries disappear.
            if(result is ApiResult.Success){
                // 删除成功后刷新列表
                listController.refresh()
            } else if (result is ApiResult.Error) {
                // Server errors surface as a ShowToast view event with the server message.
                _viewEvent.send(ViewEvent.ShowToast(result.msg))
            }
        }
    }

    /**
     * 查询用户的帖子列表
     * @param userId 用户ID
     * @param menuType 菜单类型
     * @param searchWord 搜索关键词
     * @param businessType 业务类型
     * @param type 浏览类型
     * @param pageNum 当前页码
     * @param pageSize 每页大小
     */
    fun queryUserPostFlow(
        userId: Int,
        menuType: String,
        searchWord: String?,
        businessType: Int,
        type: Int?,
        pageNum: Int,
        pageSize: Int,
        callback: (ArrayList<VideoDetailsBean>) -> Unit
    ) {
        // Independent of listController: pages are requested and returned to the callback
        // directly.
        viewModelScope.launch {
            mRepository.queryUserPostFlow(TogetherPostReqBean(userId, menuType, searchWord, businessType, type, pageNum, pageSize)
            ).catch {
                EToastUtils.error(it.message)
            }.collect {
                callback(it)
            }
        }
    }

    /**
     * 转换数据为内容列表所需数据
     */
    fun convertPublishTogetherListData(data: List<PostFeed>): ArrayList<VideoDetailsBean> {
        // Builds placeholder list items for just-published posts so the feed can show them before
        // the server list is reloaded.
        val list = arrayListOf<VideoDetailsBean>()
        // Output order follows input order, minus skipped items.
        data.forEach { feedItem ->
            // 只转换已有 postId 且带本地视频路径的数据
            if (feedItem.postId == null || feedItem.videoLocalPath.isNullOrEmpty()) {
                // Items without a postId or a local video path are skipped, so image-only posts
                // never appear in the result.
                return@forEach
            }
            // Each item starts from a default VideoDetailsBean and gets only the fields set below.
            val videoBean = VideoDetailsBean()
            videoBean.apply {
                content = feedItem.content
                // Counters start at zero and empty strings, as a new post has no interactions.
                counter = Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0L, 0, 0L)
                creator = Creator(SpManager.avatar(),SpManager.username(),SpManager.userId())
                // postId must hold digits only, since it is converted with toInt.
                postId=feedItem.postId!!.toInt()
                type = feedItem.type
                title = feedItem.title
                publishTime = "刚刚"
                // videoUrl points at the local file, so playback uses the device copy.
                video = Video(
                    image = feedItem.videoImage,
                    videoId = feedItem.videoId,
                    videoUrl = feedItem.videoLocalPath,
                )
               // Holds the OSS image list that saveVideoCover wrote, which may include the cover.
               images = feedItem.images
                authorName = feedItem.authorName?:""
                inviteInfo = InviteInfo(
                    beginDate = feedItem.invite?.beginDate?:"",
                    endDate = feedItem.invite?.endDate?:"", toProvince = feedItem.invite?.toProvince?:"",
                    toCity = feedItem.invite?.toCity?:"",
                    toLocation = feedItem.invite?.toLocation,
                    members = feedItem.invite?.members?:0,
                    payMode = feedItem.invite?.payMode?:""
                )
                bgColor = feedItem.bgColor
                // The cover is the first uploaded image, falling back to the video cover image.
                coverImage = feedItem.images?.firstOrNull()?:feedItem.videoImage
            }
            // Only items that passed the check above are added.
            list.add(videoBean)
        }
        return list
    }

    /**
     * 添加浏览历史
     */
    fun addHistoryRecord(postId: String?) {
        // Null or empty ids are ignored without a request.
        if (postId.isNullOrEmpty()) return
        viewModelScope.launch {
            // postId must hold digits only, since toLong is called on it.
            val hrReq = HistoryRecordReq(0, postId.toLong())
            mRepository.addHistoryRecord(hrReq)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    EToastUtils.info("添加浏览历史成功")
                }
        }
    }

    /**
     * 获取用户粉丝列表
     */
    fun friends(
        pageNum: Int,
        callback: (FanListBean) -> Unit
    ) {
        // Errors fall back to "未知错误" when the exception has no localized message.
        viewModelScope.launch {
            mRepository.friends(pageNum)
                .catch {
                    // localizedMessage may be null, hence the fallback text.
                    EToastUtils.error(it.localizedMessage ?: "未知错误")
                }
                .collect {
                    callback(it)
                }
        }
    }
    /**
     * 获取关注状态
     */
    fun followStatus(
        followedUserId: Int,
        followerUserId: Int,
        callback: (String) -> Unit
    ) {
        // The callback receives the status string from the shared behaviour repository.
        viewModelScope.launch {
            commonBehaviorRepository.followStatus(followedUserId, followerUserId)
                .catch {
                    EToastUtils.error(it.message)
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * The page type strings select the fetcher branch; the codes are what the upload callbacks
     * report.
     */
    companion object {
        // 列表页面类型
        const val PAGE_TYPE_CIRCLE_FEEDS = "CIRCLE_FEEDS"
        /**
         * TOGETHER_FEEDS and CIRCLE_FEEDS share one fetch branch and differ only in menu key.
         */
        const val PAGE_TYPE_TOGETHER_FEEDS = "TOGETHER_FEEDS"
        const val PAGE_TYPE_CIRCLE_USER = "CIRCLE_USER"
        const val PAGE_TYPE_TOGETHER_USER = "TOGETHER_USER"
        const val PAGE_TYPE_TOGETHER_JOINED = "TOGETHER_JOINED"
        const val PAGE_TYPE_TOGETHER_HISTORY = "TOGETHER_HISTORY"
        // 成功和失败状态码
        const val CODE_SUCCESS = 0
        /**
         * Also equal to the fallback code publishTogether reports for non-server errors.
         */
        const val CODE_ERROR = 1
    }

}
