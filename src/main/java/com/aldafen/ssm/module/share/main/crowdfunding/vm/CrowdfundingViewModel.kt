/*
 * Backs the crowdfunding screens: it publishes, edits and files withdrawal applications with an
 * optional video and images, and loads lists, details, wallet, ranks, comments and fans through
 * the injected repositories. Each publish-style call runs a chain of callbacks: for a video,
 * getSdkVoucher gets upload credentials, startVideoUpload sends the file, the cover is made and
 * added to the images, then getOSSVoucher or getOSSVoucher2 uploads the images before
 * createShareInfo2, modify2 or apply2 sends the request. The caller's request objects and
 * LocalMedia items are changed in place along the way. Failures in the final repository calls go
 * to the inherited resultBean or ZBJPublishError, or are only printed, and the caller's callback
 * is then not called.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.aliyun.VodUploadResult
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPayCoinReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRanks
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingSearchReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishResp
import com.aldafen.ssm.module.share.main.crowdfunding.repository.CrowdfundingRepository
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedReq
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * mRepository, aliyunOssMediaUploader and videoCoverMediaFactory are internal, so code in the same
 * module, such as the collector classes that are handed this view model, can reach them.
 */
class CrowdfundingViewModel @Inject constructor(
    internal val mRepository: CrowdfundingRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository,
    private val aliyunVodUploader: AliyunVodUploader,
    internal val aliyunOssMediaUploader: AliyunOssMediaUploader,
    internal val videoCoverMediaFactory: VideoCoverMediaFactory,
) : BaseViewModel() {

    /**
     * Receives errors from publishing, the video voucher, the video upload and the home list; it
     * is set with value from main-thread coroutines and with postValue from code that may run on
     * other threads.
     */
    val ZBJPublishError = MutableLiveData<Throwable>()

    val typesLiveData = MutableLiveData<List<ShareZBJTypeBean>>()
    val crowdfundingBeanRespLiveData = MutableLiveData<List<CrowdfundingFeedBean>>()
    val crowdfundingDetailsLiveData = MutableLiveData<List<MultiItemEntity>>()
    /**
     * Filled only by the one-argument getCrowdfundingDetails; the callback overload leaves it
     * alone.
     */
    val crowdfundingDetailsLiveDataV2 = MutableLiveData<CrowdfundingFeedBean>() // 内容详情
    val pricerLiveData = MutableLiveData<String>()
    val walletAmountLiveData = MutableLiveData<Long>()
    val crowdfundingFeedLiveData = MutableLiveData<List<CrowdfundingFeedBean>>()

    /**
     * Paging for getListByCondition and getHomeDataCrowdfunding, read each time a request is
     * built; nothing in this class advances pageNum, so callers move it before asking for the next
     * page.
     */
    val pageSize = 10
    var pageNum: Int = 1

    fun createShareInfo(
        req: CrowdfundingPublishReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: List<LocalMedia>,
        imagesPatent: List<LocalMedia>,
        callback: (String) -> Unit
    ) {
        //给 专利证书列表 添加 mimeType
        imagesPatent.forEach { it.mimeType = "patent" }
        // The line above changes the caller's certificate items in place; the merged list is the
        // only input to the image upload, and that mimeType is the only mark this code puts on
        // certificates.
        val combinedList = ArrayList<LocalMedia>()
        combinedList.addAll(images)
        combinedList.addAll(imagesPatent)

        // Without a video: no media at all means a direct publish; otherwise the upload results
        // replace req.images, req.videoImage and req.certs before publishing.
        if (videoLocalMedia == null) {
            if (combinedList.size == 0) {
                createShareInfo2(req, callback)
            } else {
                // If the OSS voucher request fails, the callback gets empty lists and the item is
                // still published, with no images or certificates; the callback may run on the IO
                // dispatcher, which is why createShareInfo2 launches its own coroutine.
                getOSSVoucher(
                    context,
                    combinedList,
                    object : Function3<List<ImageX>, ImageX?, List<ImageX>, Unit> {
                        override fun invoke(
                            imagesX: List<ImageX>,
                            x: ImageX?,
                            imagesPatentX: List<ImageX>
                        ) {
                            req.images = imagesX
                            // Keeps any cover already on req when the upload returned none.
                            if (x != null) {
                                req.videoImage = x
                            }
                            req.certs = imagesPatentX
                            createShareInfo2(req, callback)
                        }
                    })
            }
        } else {

            // The file name falls back to the last segment of realPath, e.g. "/a/b/clip.mp4" gives
            // "clip.mp4"; the same value is the title for both the voucher and the upload.
            getSdkVoucher(
                videoLocalMedia.realPath,
                videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
            ) { sdkVoucher ->
                startVideoUpload(
                    videoLocalMedia.realPath,
                    videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
                    sdkVoucher.uploadAddress,
                    sdkVoucher.uploadAuth,
                ) {
                    // Set before the images go up, so the publish carries the video id whatever
                    // the image upload returns.
                    req.videoId = sdkVoucher.videoId
                    // create calls back before it returns, so the cover goes up with the images.
                    videoCoverMediaFactory.create(videoLocalMedia) { cover -> cover?.let { combinedList.add(it) } }
                    // Empty only when there were no images, no certificates and the factory gave
                    // no cover.
                    if (combinedList.isEmpty()) {
                        createShareInfo2(req, callback)
                    } else {
                        getOSSVoucher(
                            context,
                            combinedList,
                            object : Function3<List<ImageX>, ImageX?, List<ImageX>, Unit> {
                                override fun invoke(
                                    imagesX: List<ImageX>,
                                    x: ImageX?,
                                    imagesPatentX: List<ImageX>
                                ) {
                                    req.images = imagesX
                                    // Unlike the branch without video, the cover result replaces
                                    // req.videoImage even when it is null.
                                    req.videoImage = x
                                    req.certs = imagesPatentX
                                    createShareInfo2(req, callback)
                                }
                            })
                    }
                }
            }
        }

    }

    /**
     * Sends the publish in viewModelScope; the callback receives each emitted string, and a
     * failure goes to ZBJPublishError rather than resultBean, so publish errors are observed
     * there.
     */
    internal fun createShareInfo2(
        req: CrowdfundingPublishReq,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.publish(req)
                .catch {
                    ZBJPublishError.value = it
                }.collect {
                    callback(it)
                }
        }
    }

    /***修改中筹,会有上传*/
    fun modify(
        req: CrowdfundingPublishReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        video: Video?,
        images: List<LocalMedia>,
        imagesPatent: List<LocalMedia>,
        callback: (String) -> Unit, // 完成回调
    ) {
        //给 专利证书列表 添加 mimeType
        imagesPatent.forEach { it.mimeType = "patent" }
        // Edits an existing item. Entries whose path already starts with http are stored already
        // and are filtered out before each upload, while the full images and imagesPatent lists go
        // on to imageUrlToHttp to rebuild the final order.
        val combinedList = ArrayList<LocalMedia>()
        combinedList.addAll(images)
        combinedList.addAll(imagesPatent)

        if (videoLocalMedia == null) {
            // Without a new video the existing video's id and cover are copied onto req; when
            // video is null they stay as the caller set them.
            video?.let {
                req.videoId = it.videoId
                req.videoImage = it.image
            }
            if (combinedList.size == 0) {
                modify2(req, callback)
            } else {
                // The callback receives maps keyed by availablePath, which imageUrlToHttp uses to
                // swap local paths for uploaded URLs.
                getOSSVoucher2(
                    context,
                    // 过滤掉已经是 http 连接
                    combinedList.filterTo(ArrayList()) { !it.path.startsWith("http") },
                    object : Function3<Map<String, ImageX>, ImageX?, Map<String, ImageX>, Unit> {
                        override fun invoke(
                            imagesX: Map<String, ImageX>,
                            x: ImageX?,
                            imagesPatentX: Map<String, ImageX>
                        ) {
                            modify2(
                                imageUrlToHttp(
                                    images,
                                    imagesPatent,
                                    imagesX,
                                    x,
                                    imagesPatentX,
                                    req
                                ),
                                callback
                            )

                        }
                    }
                )
            }
        } else {
            // A new video replaces the old one: its new videoId is set and its cover is uploaded
            // with the new local images; getOSSVoucher2 is called even if the filtered list is
            // empty, and then answers at once with empty maps.
            getSdkVoucher(
                videoLocalMedia.realPath,
                videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")
            ) { sdkVoucher ->
                startVideoUpload(
                    videoLocalMedia.realPath,
                    videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
                    sdkVoucher.uploadAddress,
                    sdkVoucher.uploadAuth,
                ) {
                    req.videoId = sdkVoucher.videoId
                    videoCoverMediaFactory.create(videoLocalMedia) { cover -> cover?.let { combinedList.add(it) } }
                    getOSSVoucher2(
                        context,
                        // 过滤掉已经是 http 连接
                        combinedList.filterTo(ArrayList()) { !it.path.startsWith("http") },
                        object : Function3<Map<String, ImageX>, ImageX?, Map<String, ImageX>, Unit> {
                            override fun invoke(
                                imageX: Map<String, ImageX>,
                                videoImage: ImageX?,
                                imagePatent: Map<String, ImageX>
                            ) {
                                modify2(
                                    imageUrlToHttp(
                                        images,
                                        imagesPatent,
                                        imageX,
                                        videoImage,
                                        imagePatent,
                                        req
                                    ), callback
                                )
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * Failures put only the message into resultBean, and a null message becomes the text "null"
     * through toString; the callback then never runs.
     */
    internal fun modify2(
        req: CrowdfundingPublishReq,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.modify(req)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * PostFeed overload: the bean and callback go to OssVoucherPostFeedCollector, and a failure is
     * only printed, so the callback is not called.
     */
    fun getOSSVoucher(bean: PostFeed, callback: (ossConfig: UGSCOSSConfigBean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher().catch {
                it.printStackTrace()
            }.collect(OssVoucherPostFeedCollector(bean, callback))
        }
    }

    /**
     * 获取 OSS 凭证并上传图片, 专利证书单独返回
     */
    fun getOSSVoucher(
        context: Context,
        images: List<LocalMedia>,
        callback: (
            adapterImage: List<ImageX>,
            videoInfoImages: ImageX?,
            adapterPatent: List<ImageX>,
        ) -> Unit,
    ) {
        // The collector gets the callback, this view model and the items; the three callback
        // arguments are plain images, a possible cover and certificates. The failure path calls
        // back on the IO dispatcher with empty lists and no cover.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher().catch {
                callback(emptyList(), null, emptyList())
            }.collect(OssVoucherImagesCollector(callback, this@CrowdfundingViewModel, images))
        }
    }

    /**
     * 图片还原,兼容http
     * 按 availablePath 返回上传结果
     */
    fun getOSSVoucher2(
        context: Context,
        images: List<LocalMedia>,
        callback: (
            adapterImage: Map<String, ImageX>,
            videoImage: ImageX?,
            imagePatent: Map<String, ImageX>
        ) -> Unit,
    ) {

        // Answers synchronously on the caller's thread when nothing is left to upload, e.g. when
        // every image already has an http path, so no voucher is requested.
        if (images.isEmpty()) {
            callback(mutableMapOf(), null, mutableMapOf())
            return
        }

        viewModelScope.launch(Dispatchers.IO) {

            // On failure both maps are empty; imageUrlToHttp then sees a size mismatch whenever
            // local images existed and sets their paths to "".
            commonRepository.getOSSVoucher().catch {
                callback(mutableMapOf(), null, mutableMapOf())
            }.collect(OssVoucherCollector(callback, this@CrowdfundingViewModel, images))

        }

    }

    /**
     * 获取视频上传sdk凭证
     */
    fun getSdkVoucher(
        path: String,
        title: String,
        callback: (
            voucher: UGSCSdkVoucherBean,
        ) -> Unit,
    ) {
        // Failures are posted to ZBJPublishError. The callback is never called, so a video
        // publish, edit or apply that waits on this call stops here.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getSdkVoucher(path, title)
                .catch {
                    it.printStackTrace()
                    ZBJPublishError.postValue(it)
                }
                .collect {
                    // Runs on the IO dispatcher, so startVideoUpload and the steps after it begin
                    // off the main thread.
                    callback(it)
                }
        }
    }

    private fun startVideoUpload(
        mOutputPath: String,
        title: String,
        uploadAddress: String,
        uploadAuth: String,
        callback: () -> Unit,
    ) {

        // Progress reports are dropped, so no upload percentage reaches the screen from here.
        aliyunVodUploader.upload(
            mOutputPath,
            title,
            uploadAddress,
            uploadAuth,
        ) {
            // Only a finished upload goes on; a failure is reported like a failed voucher.
            when (it) {
                VodUploadResult.Success -> callback()
                is VodUploadResult.Failure -> ZBJPublishError.postValue(Throwable(it.message))
                is VodUploadResult.Progress -> Unit
            }
        }

    }

    /**
     * Results go to TypesCollector together with this view model; failures are only printed.
     */
    fun getTypes() {
        viewModelScope.launch {
            mRepository.getCrowdfundingType()
                .catch {
                    it.printStackTrace()
                }
                .collect(TypesCollector(this@CrowdfundingViewModel))
        }
    }

    /**
     * 众筹筛选
     */
    fun getListByCondition(type: Int?, newOrHot: Int?, searchKeyword: String?) {
        viewModelScope.launch {
            // The request takes the current pageNum and pageSize; a null type, newOrHot or keyword
            // is passed through as is.
            CrowdfundingSearchReq(
                pageNum,
                pageSize,
                type,
                newOrHot,
                searchKeyword,
            ).let { req ->
                mRepository.getListByCondition(req)
                    .catch {
                        resultBean.value = it.message.toString()
                    }
                    .collect(ListByConditionCollector(this@CrowdfundingViewModel))
            }
        }
    }

    /**
     * 中筹详情
     */
    fun getCrowdfundingDetails(shareId: String) {
        viewModelScope.launch {
            mRepository.getCrowdfundingDetails(shareId)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect {
                    crowdfundingDetailsLiveDataV2.value = it
                }
        }
    }

    /**
     * 众筹/中筹/帮卖 详情
     */
    fun getCrowdfundingDetails(
        shareId: String,
        callback: (bean: CrowdfundingFeedBean) -> Unit
    ) {
        // Same request as the overload above, but the bean goes to the callback and
        // crowdfundingDetailsLiveDataV2 is not touched.
        viewModelScope.launch {
            mRepository.getCrowdfundingDetails(shareId)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 查看钱包
     */
    fun getUserWallet(callback: (bean: WalletBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.getUserWallet()
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect {
                    callback(it)
                }
        }

    }

    /**
     * Sends a payment for shareId from the stored user to payeeUserId; price goes out as a decimal
     * string, e.g. 50 becomes "50".
     */
    fun payCoin(
        shareId: String?,
        price: Int,
        payeeUserId: Int?,
        callback: (success: String) -> Unit
    ) {
        viewModelScope.launch {
            // Waits 80 ms before the request is built, so SpManager.userId() is read after the
            // pause.
            delay(80)
            CrowdfundingPayCoinReq(
                shareId,
                price.toString(),
                SpManager.userId(),
                payeeUserId,
            ).let { req ->
                mRepository.payCoin(req)
                    .catch {
                        resultBean.value = it.message.toString()
                    }
                    .collect {
                        callback(it)
                    }
            }
        }
    }

    /**
     * 获取当前申请金额
     */
    fun getApplyCurrentAmount(shareId: String, callback: (amount: String) -> Unit) {
        viewModelScope.launch {
            // The response goes through ApplyCurrentAmountCollector, which also receives the
            // callback.
            mRepository.getApplyCurrentAmount(shareId)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect(ApplyCurrentAmountCollector(this@CrowdfundingViewModel, callback))
        }
    }

    /**
     * 提现申请
     */
    fun apply(
        req: WithdrawalPublishReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: List<LocalMedia>,
        callback: (shareId: String) -> Unit,
    ) {
        // Files a withdrawal application. Without a video, images whose availablePath starts with
        // http are kept as ImageX and only local ones are uploaded; the uploaded ones are appended
        // after them, so all remote images come first, e.g. [local, http] becomes [http,
        // uploaded].
        if (videoLocalMedia == null) {
            if (images.size == 0) {
                apply2(req, callback)
            } else {

                // 转成 ImageX 模型
                val httpImages: MutableList<ImageX> = mutableListOf()
                // 要上传的 LocalMedia
                val localMedias: MutableList<LocalMedia> = mutableListOf()
                images.forEach {
                    // The test uses availablePath, while the kept ImageX is built from path and
                    // compressPath.
                    if (it.availablePath.startsWith("http")) {
                        httpImages.add(
                            ImageX(
                                it.height,
                                it.fileName,
                                it.path,
                                it.width,
                                it.compressPath,
                            )
                        )
                    } else {
                        localMedias.add(it)
                    }
                }

                // Every image is remote already, so no voucher is requested at all.
                if (localMedias.isEmpty()) {
                    req.images = httpImages
                    apply2(req, callback)
                } else {

                    getOSSVoucher(
                        context,
                        localMedias,
                        object : Function3<List<ImageX>, ImageX?, List<ImageX>, Unit> {
                            override fun invoke(
                                imagesX: List<ImageX>,
                                x: ImageX?,
                                imagesPatentX: List<ImageX>
                            ) {
                                // If the voucher fails, imagesX is empty and only the remote
                                // images are sent; the cover and certificate results are not used
                                // in this branch.
                                httpImages.addAll(imagesX)
                                req.images = httpImages
                                apply2(req, callback)
                            }
                        }
                    )

                }

            }
        } else {

            // With a video, images is copied so the cover can be appended without changing the
            // caller's list; every image, remote or local, goes to getOSSVoucher, and req.images
            // becomes exactly the list it returns.
            getSdkVoucher(
                videoLocalMedia.realPath,
                videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
            ) { sdkVoucher ->
                startVideoUpload(
                    videoLocalMedia.realPath,
                    videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
                    sdkVoucher.uploadAddress,
                    sdkVoucher.uploadAuth,
                ) {
                    req.videoId = sdkVoucher.videoId
                    val imagesAndCover = images.toMutableList()
                    videoCoverMediaFactory.create(videoLocalMedia) { cover -> cover?.let { imagesAndCover.add(it) } }
                    getOSSVoucher(
                        context,
                        imagesAndCover,
                        object : Function3<List<ImageX>, ImageX?, List<ImageX>, Unit> {
                            override fun invoke(
                                imagesX: List<ImageX>,
                                x: ImageX?,
                                imagesPatentX: List<ImageX>
                            ) {
                                req.images = imagesX.toMutableList()
                                req.videoImage = x
                                apply2(req, callback)
                            }
                        }
                    )
                }
            }

        }
    }

    /**
     * The callback gets each emitted string, which callers treat as the shareId.
     */
    internal fun apply2(req: WithdrawalPublishReq, callback: (shareId: String) -> Unit) {
        viewModelScope.launch {
            mRepository.apply(req)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /***
     * 获取首页众筹列表
     */
    fun getHomeDataCrowdfunding() {
        // The numbers 0 and 1 are passed unchanged into ZBJFeedReq with the stored user id;
        // results go to HomeDataCollector.
        viewModelScope.launch {
            ZBJFeedReq(
                pageNum,
                pageSize,
                0,
                SpManager.userId(),
                1,
            ).let { req ->
                mRepository.getHomeDataCrowdfunding(req)
                    .catch {
                        // A failure is reported twice, as a message in resultBean and as the
                        // throwable in ZBJPublishError.
                        resultBean.value = it.message.toString()
                        ZBJPublishError.value = it
                    }
                    .collect(HomeDataCollector(this@CrowdfundingViewModel))
            }
        }
    }

    /**
     * 获取申请项目排行榜列表
     */
    fun getRankList(shareId: String, callback: (List<CrowdfundingRanks>) -> Unit) {
        viewModelScope.launch {
            mRepository.getRankList(shareId)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 众筹，中筹，帮卖B todo
     */
    fun todo(
        req: ShareTodoReq,
        callback: (msg: String) -> Unit
    ) {

        // Failures are only printed; the callback gets each emitted message.
        viewModelScope.launch {
            behaviorRepository.behaviorTodo(req)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }

    }

    /**
     * 查看评论的评论
     */
    fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        commentType: String,
        pageNum: Int = 1,
        pageSize: Int = 5,
        callback: (CommentListBean) -> Unit,
    ) {
        // pageNum and pageSize default to 1 and 5 here and shadow the view model's paging fields.
        viewModelScope.launch {
            behaviorRepository.queryByCommentId(
                commentId,
                excludeCommentIds,
                commentType,
                pageNum,
                pageSize
            )
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }

    }

    /**
     * 顶级评论
     */
    fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        businessType: Int,
        callback: (List<FirstContent>) -> Unit,
    ) {

        // Paging goes out as strings, and pageNum here is the parameter, not the field.
        viewModelScope.launch {
            behaviorRepository.getQueryByPostId(
                postId,
                pageNum,
                pageSize,
                commentType,
                businessType,
            )
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }

        }

    }

    /**
     * 评论提交
     */
    fun postUserComment(
        postId: PostUserComment,
        callback: (data: FirstContent) -> Unit,
    ) {

        viewModelScope.launch {
            behaviorRepository.postUserComment(postId)
                .catch {
                    it.printStackTrace()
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

        viewModelScope.launch {
            behaviorRepository.delComment(commentId)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // The emitted value is ignored; the callback only signals that the delete
                    // returned.
                    callback()
                }
        }

    }

    /**
     * 点赞评论
     */
    fun likeComment(commentId: Int, likeIf: Int, callback: (position: Int) -> Unit) {

        viewModelScope.launch {
            behaviorRepository.likeComment(commentId, likeIf)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // The callback gets back the likeIf value that was sent, not the response,
                    // once per emission.
                    callback(likeIf)
                }
        }

    }


    /**
     * Builds the final image and certificate lists for an edit from the full on-screen lists and
     * the upload maps keyed by availablePath. When a list and its map differ in size, some entries
     * were remote already: local entries get the uploaded URL as path, or "" when the map has
     * none, and every entry, in screen order, becomes an ImageX named after its last path segment.
     * When sizes match, the map's values are used directly. The caller's LocalMedia paths are
     * changed in place.
     */
    internal fun imageUrlToHttp(
        adapterImage: List<LocalMedia>,
        adapterPatent: List<LocalMedia>,
        imageX: Map<String, ImageX>,
        videoImage: ImageX?,
        imagePatent: Map<String, ImageX>,
        req: CrowdfundingPublishReq,
    ): CrowdfundingPublishReq {

        // getOSSVoucher2 passes a cover only for a newly uploaded video; otherwise the cover set
        // from the existing video in modify is kept.
        if (videoImage != null) {
            // getOSSVoucher2 passes a cover only for a newly uploaded video; otherwise the cover
            // set in modify is kept.
            req.videoImage = videoImage
        }


        // Example: three images, one already at http and two uploaded, give 3 against 2, so this
        // branch keeps screen order and mixes both kinds.
        if (adapterImage.size != imageX.size) {
            // 本地图片路径替换为上传后的地址
            adapterImage.filter {
                !it.path.startsWith("http")
            }.forEach {
                imageX[it.availablePath]?.url.also { url ->
                    it.path = url ?: ""
                }
            }

            req.images = adapterImage.map {
                ImageX(
                    it.height,
                    it.path.substringAfterLast("/"),
                    it.path,
                    it.width
                )
            }
        } else {
            // Reached with equal sizes, e.g. two local images and two uploaded entries, or both
            // empty, which gives an empty list.
            req.images = imageX.entries.map {
                it.value
            }
        }

        // Certificates follow the same rule against their own map.
        if (adapterPatent.size != imagePatent.size) {
            adapterPatent.filter {
                !it.path.startsWith("http")
            }.forEach {
                imagePatent[it.availablePath]?.url.also { url ->
                    it.path = url ?: ""
                }
            }

            req.certs = adapterPatent.map {
                ImageX(
                    it.height,
                    it.path.substringAfterLast("/"),
                    it.path,
                    it.width
                )
            }
        } else {
            req.certs = imagePatent.entries.map {
                it.value
            }
        }
        return req
    }

    /***
     * 众筹申请详情(帮卖[列表])
     */
    fun getApplyDetaiById(
        targetId: String,
        needImage: Boolean = true,
        callback: (List<WithdrawalPublishResp>) -> Unit,
    ) {

        // With needImage false only entries whose images are null or empty are passed on; true
        // passes the list unchanged.
        viewModelScope.launch {
            mRepository.getApplyDetaiById(targetId)
                .catch {
                    resultBean.value = it.message.toString()
                }
                .collect { list ->
                    callback(if (needImage) list else list.filter { it.images.isNullOrEmpty() })
                }
        }

    }

    fun del(shareId: String, callback: (String) -> Unit) {

        viewModelScope.launch {
            // Failures are only printed, so the callback is not called.
            mRepository.del(shareId)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }

    }

    /**
     * 把视频封面加入图片列表
     */
    internal fun videoAndImages(
        imageList: List<ImageX>?,
        videoInfo: Video?,
    ): List<ImageX> {

        // Copies imageList, or starts empty when it is null, and appends the video cover last
        // after tagging it with type 1, the video's id and URL, and videoTime times 1000, e.g. 15
        // becomes 15000 and null becomes 0. The cover object itself is changed, so the Video keeps
        // these values.
        val currentImageList: MutableList<ImageX> = (imageList?.toMutableList() ?: mutableListOf())
            .apply {
                if (videoInfo?.image != null) {
                    videoInfo.image?.type = 1
                    videoInfo.image?.videoId = videoInfo.videoId
                    videoInfo.image?.videoUrl = videoInfo.videoUrl
                    videoInfo.image?.videoTime = (videoInfo.videoTime ?: 0) * 1000
                    add(videoInfo.image!!)
                }
            }
        return currentImageList

    }

    /**
     * 粉丝列表
     */
    fun friends(pageNum: Int, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            // Failures are only printed; the callback gets each page of fans as emitted.
            mRepository.friends(pageNum)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

}
