/*
 * Submits a new criticism, first uploading any attached video and images and then sending the
 * request through the repository. createCriticize picks the path: with media it runs
 * ossVideoAndImage, which chains a video voucher fetch, the video upload, cover creation and the
 * image upload through nested callbacks. Each step fills fields of the same request object before
 * the next one starts. Voucher and video errors are posted to criticizeError and end the chain, so
 * the final callback runs only after a successful send. The problem-case list is loaded separately
 * into criticizeProblemCases.
 */
package com.aldafen.ssm.module.criticize.create.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.aliyun.VodUploadResult
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.criticize.create.bean.CreateCriticizeReq
import com.aldafen.ssm.module.criticize.main.bean.CriticizeProblemCasesResp
import com.aldafen.ssm.module.criticize.main.repository.CreateCriticizeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class CreateCriticizeViewModel @Inject constructor(
    private val mRepository: CreateCriticizeRepository,
    private val aliyunVodUploader: AliyunVodUploader,
    private val aliyunOssMediaUploader: AliyunOssMediaUploader,
    private val videoCoverMediaFactory: VideoCoverMediaFactory
) : BaseViewModel() {

    /**
     * Holds the latest problem-case list; it stays unset if loading fails, since getProblemCases
     * drops errors.
     */
    val criticizeProblemCases = MutableLiveData<List<CriticizeProblemCasesResp>>()
    /**
     * Receives failures from the create chain: voucher errors, an empty video voucher, a failed
     * video upload or a failed send, but not image-upload failures, which fall back to no images.
     */
    val criticizeError = MutableLiveData<Throwable>()


    fun getProblemCases() {
        viewModelScope.launch {
            mRepository.problemCases()
                .catch {
                    // failures are ignored
                }.collect {
                    criticizeProblemCases.value = it
                }
        }
    }

    fun createCriticize(
        req: CreateCriticizeReq,
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: MutableList<LocalMedia>,
        callback: () -> Unit
    ) {
        // Media is uploaded first when there is a video or at least one image; e.g. no video and
        // two images goes through getOSSVoucher only, while no video and no images sends req at
        // once.
        if (videoLocalMedia != null || images.size != 0) {
            ossVideoAndImage(context, videoLocalMedia, images, req) {
                // viewModelScope launches on the main dispatcher, so the send starts there
                // whatever thread the upload callback ran on.
                viewModelScope.launch {
                    mRepository.createCriticize(it)
                        .catch {
                            criticizeError.postValue(it)
                            toast(it.message.orEmpty())
                        }
                        .collect {
                            // Runs once per value the send emits, so only after the request
                            // succeeded.
                            callback.invoke()
                        }
                }
            }
        } else {
            viewModelScope.launch {
                mRepository.createCriticize(req)
                    .catch {
                        criticizeError.postValue(it)
                        toast(it.message.orEmpty())
                    }
                    .collect {
                        callback.invoke()
                    }
            }
        }
    }


    fun ossVideoAndImage(
        context: Context,
        videoLocalMedia: LocalMedia?,
        images: MutableList<LocalMedia>,
        item: CreateCriticizeReq,
        callback: (CreateCriticizeReq) -> Unit
    ) {
        if (videoLocalMedia != null) {
            val mOutputPath: String = videoLocalMedia.realPath
            // Falls back to the last path segment when the media has no file name, e.g. a realPath
            // of /sdcard/DCIM/a.mp4 gives the title a.mp4.
            val title: String = videoLocalMedia.fileName ?: mOutputPath.substringAfterLast("/")
            getSdkVoucher(mOutputPath, title) {
                // The it read in the next line is the voucher from getSdkVoucher, because this
                // upload callback takes no parameter, so videoId comes from the voucher.
                startVideoUpload(mOutputPath, title, it.uploadAddress, it.uploadAuth) {
                    item.videoId = it.videoId
                    videoCoverMediaFactory.create(videoLocalMedia) { videoCoverMedia ->
                        videoCoverMedia?.let { images.add(it) }
                        // Cover and plain images are uploaded together; the result hands them back
                        // split, filling videoImage and images.
                        getOSSVoucher(context, images) { imageList, videoCover ->
                            item.videoImage = videoCover
                            item.images = imageList
                            callback.invoke(item)
                        }
                    }
                }
            }
        } else {
            // Without a video any cover slot in the result is ignored.
            getOSSVoucher(context, images) { imageList, _ ->
                item.images = imageList
                callback.invoke(item)
            }
        }
    }

    fun getSdkVoucher(path: String, title: String, callback: (UGSCSdkVoucherBean) -> Unit) {
        // Runs on the IO dispatcher, which is why results are posted rather than set; the callback
        // also runs on that thread.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getSdkVoucher(path, title)
                .catch {
                    criticizeError.postValue(it)
                    toast(it.message.orEmpty())
                }
                .collect {
                    // A null voucher or an error is reported through criticizeError and stops the
                    // chain, so createCriticize's callback never fires.
                    if (it == null) {
                        criticizeError.postValue(IllegalStateException("Video upload voucher is empty"))
                    }
                    it?.let { it1 ->
                        callback.invoke(
                            it1
                        )
                    }
                }
        }
    }

    fun getOSSVoucher(context: Context, images: List<LocalMedia>, callback: (List<ImageX>, ImageX?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getOSSVoucher()
                .catch {
                    toast(it.message.orEmpty())
                    // A failed or empty image voucher, or a failed upload, still calls back with
                    // no images and no cover, so the request is sent without them rather than
                    // stopped.
                    callback.invoke(ArrayList(), null)
                }
                .collect {
                    if (it == null) {
                        callback.invoke(ArrayList(), null)
                        return@collect
                    }
                    aliyunOssMediaUploader.uploadImages(it, images) { result ->
                        when (result) {
                            is OssUploadResult.Success -> {
                                callback.invoke(result.normalImages, result.videoCoverImage)
                            }
                            is OssUploadResult.Failure -> {
                                callback.invoke(ArrayList(), null)
                            }
                            is OssUploadResult.Progress -> Unit
                        }
                    }
                }
        }
    }

    /**
     * Wraps the video uploader so callers only hear of success; progress events are dropped.
     */
    private fun startVideoUpload(mOutputPath: String, title: String, uploadAddress: String, uploadAuth: String, callback: () -> Unit) {
        aliyunVodUploader.upload(mOutputPath, title, uploadAddress, uploadAuth) {
            // Only a finished upload goes on; a failure is reported through criticizeError, as a
            // missing voucher is, and the request is not sent.
            when (it) {
                VodUploadResult.Success -> callback()
                is VodUploadResult.Failure -> criticizeError.postValue(Throwable(it.message))
                is VodUploadResult.Progress -> Unit
            }
        }
    }
}
