/*
 * Exposes recharge goods, order creation, wallet, follow lists, report types and media uploads to
 * the UI, and runs each repository flow in viewModelScope. Each result goes to a callback or to
 * LiveData, and each flow error is shown as a toast. Video upload is a chain of steps. It fetches
 * an SDK voucher, uploads the file through the VOD uploader, builds and uploads a cover image
 * through the OSS voucher path, then reads the stored file name out of the voucher's upload
 * address. Each step starts only from the previous step's callback.
 */
package com.aldafen.ssm.common.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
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
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.InteractFollowsList
import com.aldafen.ssm.common.bean.LiveRechargeResponseData
import com.aldafen.ssm.common.bean.RechargeResponse
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.ui.toast.toastBlack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommonViewModel @Inject constructor(
    private val mRepository: CommonRepository,
    private val aliyunVodUploader: AliyunVodUploader,
    private val aliyunOssMediaUploader: AliyunOssMediaUploader,
    private val videoCoverMediaFactory: VideoCoverMediaFactory,
) : BaseViewModel() {
    companion object {
        /**
         * State codes passed to the upload callbacks; uploadVideo tests the raw value 1 against
         * the result of startVideoUpload, which matches CODE_ERROR.
         */
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = 1
    }

    fun getGoodsOfficial(callback: ((data: LiveRechargeResponseData) -> Unit)) {
        viewModelScope.launch {
            // If the flow fails, only a toast is shown and the callback is never invoked, so the
            // caller gets no reply on failure; the same holds for createOrder, userWallet,
            // getReportType and reportTypes.
            mRepository.getGoodsOfficial().catch {
                toastBlack(it.message ?: "")
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun createOrder(
        params: CreateOrderRequest,
        payType: Int,
        callback: ((data: RechargeResponse) -> Unit)
    ) {
        viewModelScope.launch {
            mRepository.createOrder(params, payType).catch {
                toastBlack(it.message ?: "")
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun userWallet(callback: ((data: WalletBeanResponse) -> Unit)) {
        viewModelScope.launch {
            mRepository.userWallet().catch {
                toastBlack(it.message ?: "")
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun getInteractFollows() {
        viewModelScope.launch {
            mRepository.queryInteractFollows().catch {
                toastBlack(it.message ?: "")
            }.collect {
                // postValue lets observers receive the list on the main thread; a failed query
                // leaves the previous value in place.
                _interactFollowsListState.postValue(it)
            }
        }
    }

    fun clearInteractFollows() {
        // Replaces the current value with an empty list and a false flag rather than clearing the
        // LiveData, so observers are notified.
        _interactFollowsListState.postValue(InteractFollowsList(false, arrayListOf()))
    }

    private val _interactFollowsListState = MutableLiveData<InteractFollowsList>()
    val interactFollowsListState: LiveData<InteractFollowsList> = _interactFollowsListState

    fun follows(
        pageNum: Int, pageSize: Int, mutuallyFirstIf: Boolean,
        search: String?, callback: ((data: FanListBean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            mRepository.follows(pageNum, pageSize, mutuallyFirstIf, search).catch {
                toastBlack(it.message ?: "")
            }.collect {
                // Each emission updates the LiveData first and then the optional callback, so both
                // observers and the caller see the same page.
                _followsList.postValue(it)
                callback?.invoke(it)
            }
        }
    }

    private val _followsList = MutableLiveData<FanListBean>()
    val followsList: LiveData<FanListBean> = _followsList

    fun getSdkVoucher(path: String, title: String, callback: ((data: UGSCSdkVoucherBean?) -> Unit)) {
        // Runs on the IO dispatcher, so the callback fires on a background thread. Unlike the
        // methods above, the callback is also invoked with null on failure, so callers always get
        // a reply.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getSdkVoucher(path, title).catch {
                toastBlack(it.message ?: "")
                callback.invoke(null)
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun getOSSVoucher(
        images: List<LocalMedia>,
        uploadType: String = "post",
        callback: ((data: List<ImageX>, pathMap: Map<String, String>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Also runs on IO. An error, a null voucher and an upload Failure all produce an empty
            // image list and an empty path map; other OssUploadResult kinds produce no callback at
            // all.
            mRepository.getOSSVoucher().catch {
                toast(it.message ?: "")
                callback?.invoke(arrayListOf(), linkedMapOf())
            }.collect {
                if (it == null) {
                    callback?.invoke(arrayListOf(), linkedMapOf())
                } else {
                    aliyunOssMediaUploader.uploadImages(it,images,uploadType) { result ->
                        when (result) {
                            is OssUploadResult.Success -> callback?.invoke(
                                result.normalImages,
                                result.pathMap,
                            )

                            is OssUploadResult.Failure -> callback?.invoke(arrayListOf(), linkedMapOf())
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    val picturePublishProcess = MutableLiveData<Int>()

    // video upload
    fun uploadVideo(
        videoLocalMedia: LocalMedia,
        callback: ((state: Int, videoId: String?, videoCoverUrl: String?, videoUrl: String?) -> Unit)
    ) {
        val realPath = videoLocalMedia.realPath
        // Falls back to the last path segment when the media has no file name, for example
        // "/sdcard/DCIM/a.mp4" gives "a.mp4". The same value is recomputed as the upload title
        // below.
        val fileName = videoLocalMedia.fileName ?: realPath.substringAfterLast("/")
        getSdkVoucher(realPath, fileName, callback = {
            if (it == null) {
                callback.invoke(CODE_ERROR, null, null, null)
            } else {
                val title = videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")
                startVideoUpload(
                    mOutputPath = videoLocalMedia.realPath,
                    title = title,
                    uploadAddress = it.uploadAddress,
                    uploadAuth = it.uploadAuth,
                    callback = { code ->
                        if (code == 1) {
                            callback.invoke(CODE_ERROR, null, null, null)
                        } else {
                            val videoId = it.videoId
                            // The cover's state is ignored. If the cover fails, url is null and
                            // the overall result is still CODE_SUCCESS with a null cover URL.
                            saveVideoCover(videoLocalMedia) { _, url ->
                                // uploadAddress is Base64-encoded JSON holding the uploaded FileName
                                val decoded = Base64.decode(it.uploadAddress, Base64.DEFAULT)
                                val bodyStr = String(decoded, Charsets.UTF_8)
                                val json = JSONObject(bodyStr)
                                val videoUrl = json.optString("FileName")
                                callback.invoke(CODE_SUCCESS, videoId, url, videoUrl)
                            }
                        }
                    })
            }
        })
    }

    private fun saveVideoCover(
        videoLocalMedia: LocalMedia,
        callback: ((state: Int, videoCoverUrl: String?) -> Unit)
    ) {
        // The factory hands back a LocalMedia preview for the video, or null when none could be
        // made.
        videoCoverMediaFactory.create(videoLocalMedia) {
            val previewLocalMedia = it
            if (previewLocalMedia == null) {
                callback.invoke(CODE_ERROR, null)
            } else {
                // The cover goes through the same voucher and upload path as post images, with the
                // default "post" upload type; only the first uploaded image's url is used.
                getOSSVoucher(arrayListOf(previewLocalMedia)) { imgList, _ ->
                    if (imgList.isNotEmpty()) {
                        callback.invoke(CODE_SUCCESS, imgList[0].url)
                    } else {
                        callback.invoke(CODE_ERROR, null)
                    }
                }
            }
        }
    }

    private fun startVideoUpload(
        mOutputPath: String,
        title: String,
        uploadAddress: String,
        uploadAuth: String,
        callback: ((state: Int) -> Unit)
    ) {
        // Only Success and Failure are mapped to state codes; any other VodUploadResult value
        // produces no callback, so the chain waits for a final result.
        aliyunVodUploader.upload(
            filePath = mOutputPath,
            title = title,
            uploadAddress = uploadAddress,
            uploadAuth = uploadAuth,
            callback = { result ->
                if (result == VodUploadResult.Success) {
                    callback.invoke(CODE_SUCCESS)
                } else if (result is VodUploadResult.Failure){
                    callback.invoke(CODE_ERROR)
                }
            })
    }

    fun getReportType(callback: (ArrayList<String>) -> Unit) {
        viewModelScope.launch {
            mRepository.getReportType().catch {
                toastBlack(it.message ?: "")
            }.collect {
                // A null list from the repository is dropped silently, and the callback is not
                // invoked.
                if (it != null) {
                    callback.invoke(it)
                }
            }
        }
    }

    fun reportTypes(types: String, postId: String, reportType: Int, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.reportTypes(types, postId, reportType).catch {
                toastBlack(it.message ?: "")
            }.collect {
                // The callback takes no arguments and fires once per emission of the report flow.
                callback.invoke()
            }
        }
    }
}
