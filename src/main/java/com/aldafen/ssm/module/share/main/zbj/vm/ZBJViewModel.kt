/*
 * Publishes share posts, share works and crowdfunding records, and loads types, work lists, share
 * details, comments and follow data, each by collecting a repository flow in viewModelScope. Posts
 * with media run a fixed chain: an optional video goes to VOD first, using a voucher fetched from
 * CommonRepository, then images go to OSS after a second voucher, and only then is the request
 * sent with the filled-in videoId and images. Failures on the publishing path go to
 * ZBJPublishError. Most other calls drop errors, so their callbacks simply never run. Request
 * objects are filled in place and passed back through the callbacks.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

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
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.share.common.bean.ShareRepostReq
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRecordReq
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJDeleteReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * Three dependencies are internal rather than private, so code in the same module can reach them
 * through this view model instance.
 */
class ZBJViewModel @Inject constructor(
    internal val mRepository: ZBJRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository,
    private val aliyunVodUploader: AliyunVodUploader,
    internal val aliyunOssMediaUploader: AliyunOssMediaUploader,
    internal val videoCoverMediaFactory: VideoCoverMediaFactory
) : BaseViewModel() {
    val typesLiveData = MutableLiveData<List<ShareZBJTypeBean>>()
    val workListLiveData = MutableLiveData<List<ZBJShareInfoWorkBean>>()
    val ZBJFeedLiveData = MutableLiveData<List<MultiItemEntity>>()
    val pageSize = 10
    /**
     * Mutable paging state; queryByCommentId declares its own pageNum parameter, which shadows
     * this property inside that method.
     */
    var pageNum = 1
    /**
     * Receives failures from publishing, voucher, VOD upload, detail and getByType calls. Paths
     * running on the main dispatcher assign value, while those on Dispatchers.IO use postValue.
     */
    val ZBJPublishError = MutableLiveData<Throwable>()
    companion object {
        /** 数据异常 */
        const val MESSAGE_DATA_NULL = "数据为空或异常"
    }

    /**
     * 获取标列表
     */
    fun getTypes() {
        // Errors are swallowed, so on failure GetTypesCollector never receives anything.
        viewModelScope.launch {
            mRepository.getCrowdfundingType()
                .catch {
                }.collect(GetTypesCollector(this@ZBJViewModel))
        }
    }

    /**
     * 新建分享信息
     */
    fun createShareInfo(
        req: ZBJPublishReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: List<LocalMedia>,
        callback: (String?) -> Unit
    ) {
        // With no video and no images there is nothing to upload, so the request is sent as it is.
        if (videoLocalMedia == null && images.size == 0) {
            viewModelScope.launch {
                mRepository.createShareInfo(req).catch {
                    ZBJPublishError.value = it
                }.collect {
                    callback.invoke(null)
                }
            }
        } else {
            // The upload chain calls back from an IO coroutine or the uploader's callback, so a
            // fresh viewModelScope coroutine is started before calling the repository and setting
            // ZBJPublishError.value.
            ossVideoAndImage(context, videoLocalMedia, images, req) {
                viewModelScope.launch {
                    mRepository.createShareInfo(it).catch { throwable ->
                        ZBJPublishError.value = throwable
                    }.collect {
                        callback.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * 编辑分享信息
     */
    fun modifyShareInfo(
        req: ZBJPublishReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        video: Video?,
        images: List<LocalMedia>,
        callback: (ShareFeedBean) -> Unit
    ) {
        // Without a new local video, the existing video's id and cover are copied onto the
        // request, so the edit keeps them. A null video leaves both fields untouched.
        if (videoLocalMedia == null) {
            video?.also { v ->
                req.videoId = v.videoId
                req.videoImage = v.image
            }
            modifyShareInfoTwo(req, context, images, callback)
        } else {
            // The title falls back to the last path segment, for example "/sdcard/DCIM/a.mp4"
            // gives "a.mp4".
            getSdkVoucher(videoLocalMedia.realPath, videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")) {
                startVideoUpload(
                    videoLocalMedia.realPath,
                    videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
                    it.uploadAddress, it.uploadAuth,
                    {
                        req.videoId = it.videoId
                        // Images are handled only after the new video upload succeeds, so a failed
                        // video upload stops the whole edit.
                        modifyShareInfoTwo(req, context, images, callback)
                    }
                )
            }
        }
    }

    // 只上传本地图片，已是网络地址的图片保留原地址
    internal fun modifyShareInfoTwo(
        req: ZBJPublishReq,
        context: Context,
        images: List<LocalMedia>,
        callback: (ShareFeedBean) -> Unit
    ) {
        getOSSVoucher2(context, images.filter {
            !it.path.startsWith("http")
        }) { imageList, pathMap ->
            ModifyShareInfoTwoCallback(images.toMutableList(), req, this, callback)(imageList, pathMap ?: emptyMap())
        }
    }

    /**
     * Fills item in place and hands the same object to callback. The flow is video first, then
     * images, and callback runs only once both steps finish.
     */
    fun ossVideoAndImage(
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: List<LocalMedia>,
        item: ZBJPublishReq,
        callback: (ZBJPublishReq) -> Unit
    ) {
        if (videoLocalMedia != null) {
            getSdkVoucher(videoLocalMedia.realPath, videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")) {
                startVideoUpload(
                    videoLocalMedia.realPath,
                    videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
                    it.uploadAddress, it.uploadAuth,
                    {
                        item.videoId = it.videoId
                        // Image upload starts only after VOD reports success. The voucher failure
                        // posted on the image side is not reported; the image list comes back
                        // empty and publishing goes on.
                        getOSSVoucher(context, images) { imageList, _ ->
                            item.images = imageList
                            callback(item)
                        }
                    }
                )
            }
        } else {
            // Without a video, images go straight to OSS. An empty images list still fetches a
            // voucher, unlike getOSSVoucher2.
            getOSSVoucher(context, images) { imageList, _ ->
                item.images = imageList
                callback(item)
            }
        }
    }

    /**
     * Same chain as the ZBJPublishReq overload, applied to a crowdfunding request.
     */
    fun ossVideoAndImage(context: Context, videoLocalMedia: LocalMedia?, images: List<LocalMedia>, item: CrowdfundingRecordReq, callback: (CrowdfundingRecordReq) -> Unit) {
        if (videoLocalMedia != null) {
            getSdkVoucher(videoLocalMedia.realPath, videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")) {
                startVideoUpload(
                    videoLocalMedia.realPath,
                    videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
                    it.uploadAddress, it.uploadAuth,
                    {
                        item.videoId = it.videoId
                        getOSSVoucher(context, images) { imageList, _ ->
                            item.images = imageList
                            callback(item)
                        }
                    }
                )
            }
        } else {
            getOSSVoucher(context, images) { imageList, _ ->
                item.images = imageList
                callback(item)
            }
        }
    }

    // 获取视频上传凭据
    fun getSdkVoucher(path: String, title: String, callback: (UGSCSdkVoucherBean) -> Unit) {
        // Runs on Dispatchers.IO, so callback runs on a background thread, and the error must be
        // posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getSdkVoucher(path, title).catch {
                ZBJPublishError.postValue(it)
            }.collect {
                callback(it)
            }
        }
    }

    // 获取OSS凭据
    fun getOSSVoucher(context: Context, images: List<LocalMedia>, callback: (List<ImageX>?, ImageX?) -> Unit) {
        // On voucher failure the callback gets an empty list and a null second argument, so
        // callers publish without images instead of stopping. Successful emissions go to
        // OssVoucherCollector with the images to upload.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher().catch {
                callback(arrayListOf(), null)
            }.collect(OssVoucherCollector(callback, this@ZBJViewModel, images))
        }
    }

    // 获取OSS凭据
    fun getOSSVoucher2(context: Context, images: List<LocalMedia>, callback: (List<ImageX>, Map<String, String>?) -> Unit) {
        // An empty list skips the network entirely and calls back at once, on the caller's thread,
        // with an empty list and an empty map.
        if (images.isEmpty()) {
            callback(arrayListOf(), mutableMapOf())
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Failure behaves like an empty upload, so the edit still goes ahead with no new
                // images.
                commonRepository.getOSSVoucher().catch {
                    callback(arrayListOf(), mutableMapOf())
                }.collect(OssVoucherMapCollector(callback, this@ZBJViewModel, images))
            }
        }
    }

    // 视频上传
    private fun startVideoUpload(mOutputPath: String, title: String, uploadAddress: String, uploadAuth: String, callback: () -> Unit) {
        // The completion callback carries no upload result. Callers take the video id from the
        // voucher. Only a finished upload goes on; a failure is reported like a failed voucher.
        aliyunVodUploader.upload(mOutputPath, title, uploadAddress, uploadAuth) {
            // Progress events are ignored, and only Success continues the chain.
            when (it) {
                VodUploadResult.Success -> callback()
                is VodUploadResult.Failure -> ZBJPublishError.postValue(Throwable(it.message))
                is VodUploadResult.Progress -> Unit
            }
        }
    }

    /**
     * 查询分享信息详情
     */
    fun getShareInfoDetail(shareInfoId: String) {
        viewModelScope.launch {
            // Results are handed to ShareInfoDetailCollector, and errors go to ZBJPublishError.
            mRepository.getShareInfoDetail(shareInfoId).catch {
                ZBJPublishError.value = it
            }.collect(ShareInfoDetailCollector(this@ZBJViewModel))
        }
    }

    /**
     * 查询分享信息详情
     */
    fun getShareInfoDetail(shareInfoId: String, callback: (ShareFeedBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getShareInfoDetail(shareInfoId).catch {
                ZBJPublishError.value = it
            }.collect {
                callback(it)
            }
        }
    }

    /**
     * 删除分享信息
     */
    fun deleteShareInfo(shareId: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            // The callback always receives an empty string, whatever the repository emits. On
            // error it is not called.
            mRepository.deleteShareInfo(ZBJDeleteReq(shareId)).catch {
            }.collect {
                callback("")
            }
        }
    }

    /**
     * 新建分享工作信息
     */
    fun createShareInfoWork(
        req: ZBJPublishReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: List<LocalMedia>,
        callback: (String?, ZBJPublishReq) -> Unit
    ) {
        if (videoLocalMedia == null && images.size == 0) {
            viewModelScope.launch {
                mRepository.createShareInfoWork(req).catch {
                    ZBJPublishError.value = it
                }.collect {
                    callback.invoke(null, req)
                }
            }
        } else {
            // The callback receives the original req. With media this is the same object that
            // ossVideoAndImage filled with videoId and images.
            ossVideoAndImage(context, videoLocalMedia, images, req) {
                viewModelScope.launch {
                    mRepository.createShareInfoWork(it).catch { throwable ->
                        ZBJPublishError.value = throwable
                    }.collect {
                        callback.invoke(null, req)
                    }
                }
            }
        }
    }

    // 发布选项 众筹
    fun createCrowdfundingRecord(req: CrowdfundingRecordReq, context: Context, videoLocalMedia: LocalMedia?, images: List<LocalMedia>, callback: (String?) -> Unit) {
        // Mirrors createShareInfo for crowdfunding records: publish directly without media,
        // otherwise upload first.
        if (videoLocalMedia == null && images.size == 0) {
            viewModelScope.launch {
                mRepository.createCrowdfundingRecord(req).catch {
                    ZBJPublishError.value = it
                }.collect {
                    callback.invoke(null)
                }
            }
        } else {
            ossVideoAndImage(context, videoLocalMedia, images, req) {
                viewModelScope.launch {
                    mRepository.createCrowdfundingRecord(it).catch { throwable ->
                        ZBJPublishError.value = throwable
                    }.collect {
                        callback.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * 上报用户行为
     */
    fun todo(req: ShareTodoReq, callback: (String?) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.behaviorTodo(req).catch {
            }.collect {
                // Passes through the string emitted by the behaviour repository, and does nothing
                // on error.
                callback(it)
            }
        }
    }

    // 获取二级评论
    fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        commentType: String,
        pageNum: Int = 1,
        pageSize: Int = 5,
        callback: (CommentListBean) -> Unit) {
        // The page defaults (page 1, five per page) apply only here; the class-level pageNum and
        // pageSize are not used.
        viewModelScope.launch {
            behaviorRepository.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize)
                .catch {
                }.collect{
                    callback(it)
                }
        }
    }

    // 获取分享信息评论列表
    fun getQueryByPostId(postId: String, pageNum: String,
                         pageSize: String = "15",
                         commentType: String,businessType:Int,
                         callback: (List<FirstContent>) -> Unit) {
        // pageNum and pageSize are strings here, with a default of "15". Errors leave the callback
        // uncalled.
        viewModelScope.launch {
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType,businessType)
                .catch {
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    // 发表评论
    fun postUserComment(postId: PostUserComment, callback: (FirstContent) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.postUserComment(postId)
                .catch {
                }.collect {
                    // The callback receives the created comment as emitted by the repository.
                    callback(it)
                }
        }
    }

    // 删除评论
    fun delComment(commentId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            behaviorRepository.delComment(commentId)
                .catch {
                }.collect {
                    callback()
                }
        }
    }

    // 点赞或取消点赞
    fun likeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
        // The callback echoes the requested likeIf, not a value from the server, and runs for each
        // emission.
        viewModelScope.launch {
            behaviorRepository.likeComment(commentId, likeIf)
                .catch {
                }.collect {
                    callback(likeIf)
                }
        }
    }

    // 获取OSS凭据
    fun getOSSVoucher(bean: PostFeed, callback: (UGSCOSSConfigBean) -> Unit) {
        // Errors are ignored. Each voucher is given to OssVoucherFeedCollector together with the
        // feed bean and callback.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher().catch {
            }.collect(OssVoucherFeedCollector(bean, callback))
        }
    }

    // 关注
    fun getFollowUsers(id: Int, cancel: Boolean, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.getFollowUsers(id, cancel)
                .catch {
                }.collect {
                    // The callback always gets null, so it signals only that the request emitted.
                    callback(null)
                }
        }
    }

    // 按类型获取作品列表
    fun getByType(rankType: Int, beBenefit: Int) {
        viewModelScope.launch {
            // Passes a fixed 100 as the second argument. Results go to GetByTypeCollector, and
            // errors go to ZBJPublishError.
            mRepository.getByType(rankType, 100, beBenefit).catch {
                ZBJPublishError.value = it
            }.collect(GetByTypeCollector(this@ZBJViewModel))
        }
    }
    // 转发分享
    fun repostShare(req: ShareRepostReq, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.repostShare(req).catch {
            }.collect {
                // Called once per emission; on error it is never called.
                callback()
            }
        }
    }

    // 选择作品
    fun selectWork(req: ZBJSelectWorkReq, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.selectWork(req).catch {
            }.collect {
                // The emitted value is discarded and null is passed on.
                callback(null)
            }
        }
    }
    // 视频和图片
    internal fun videoAndImages(item: ZBJShareInfoWorkBean): MutableList<ImageX> {
        // A copy of the image list is returned, but the video's cover ImageX is changed in place,
        // so the bean's own object carries type 1 and the video fields afterwards.
        val c = item.images?.toMutableList() ?: mutableListOf()
        if (item.videoInfo?.image != null) {
            item.videoInfo.image?.type = 1
            item.videoInfo.image?.videoId = item.videoInfo.videoId
            item.videoInfo.image?.videoUrl = item.videoInfo.videoUrl
            // A null videoTime becomes 0. Otherwise the value is multiplied by 1000, for example
            // 12 becomes 12000.
            item.videoInfo.image?.videoTime = (item.videoInfo.videoTime ?: 0) * 1000
            // For works, the video entry is placed first.
            c.add(0, item.videoInfo.image!!)
        }
        return c
    }

    // 视频和图片
    internal fun videoAndImages(item: ShareFeedBean): MutableList<ImageX> {
        val c = item.images?.toMutableList() ?: mutableListOf()
        if (item.videoInfo?.image != null) {
            item.videoInfo.image?.type = 1
            item.videoInfo.image?.videoId = item.videoInfo.videoId
            item.videoInfo.image?.videoUrl = item.videoInfo.videoUrl
            item.videoInfo.image?.videoTime = (item.videoInfo.videoTime ?: 0) * 1000
            c.add(item.videoInfo.image!!)
        }
        return c
    }

    // 获取粉丝列表
    fun friends(pageNum: Int, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            mRepository.friends(pageNum).catch {
            }.collect {
                // The fan list page is passed through, and errors leave the callback uncalled.
                callback(it)
            }
        }
    }

    // 关注之间的人是否是好友
    fun followStatus(followerUserId: Int, followedUserId: Int, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.followStatus(followerUserId, followedUserId).catch {
            }.collect {
                // The follow status result is discarded; the callback gets null only to signal
                // that the request emitted.
                callback(null)
            }
        }
    }
}
