package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.pay.CreateOrderRes
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * @className HomeViewModel
 * @description Home ViewModel
 */
class HomeViewModel : BaseViewModel() {

    /**
     * All four must be assigned before any method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mRepository: HomeRepository
    private lateinit var commonRepository: CommonRepository
    private lateinit var aliyunVodUploader: AliyunVodUploader
    private lateinit var videoCoverMediaFactory: VideoCoverMediaFactory


    /**
     * Upload image
     */
    fun uploadVideoCover(images: List<LocalMedia>, callback: ((ImageX, Map<String, String>) -> Unit)?) {
        // Runs on the IO dispatcher, so the callback is invoked off the main thread. Only the
        // first uploaded image reaches the callback, and an empty result never invokes it.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch { it.printStackTrace() }
                .collect {
                    getOSSVoucher(images) { imageList, headers ->
                        imageList.firstOrNull()?.let { image -> callback?.invoke(image, headers) }
                    }
                }
        }
    }

    /**
     * Create order
     */
    fun createOrder(params: CreateOrderRequest, payType: Int, callback: (CreateOrderRes) -> Unit) {
        // viewModelScope uses the main dispatcher, so the callback runs on the main thread. On any
        // error the stack trace is printed and the callback is never called. Work stops once the
        // ViewModel is cleared.
        viewModelScope.launch {
            mRepository.createOrder(params, payType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }


    /**
     * Get SDK upload token
     */
    fun getSdkVoucher(path: String, title: String, callback: (UGSCSdkVoucherBean) -> Unit) {
        // The callback runs on the IO thread, so uploadVideo starts its upload from there.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getSdkVoucher(path, title)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }


    /**
     * Upload video
     */
    fun uploadVideo(videoLocalMedia: LocalMedia, callback: (Int, String, String, String) -> Unit) {
        // The callback fires once per progress value from the uploader, each time with the same
        // voucher's videoId, address and auth.
        getSdkVoucher(videoLocalMedia.realPath, videoLocalMedia.fileName) { voucher ->
            startVideoUpload(
                videoLocalMedia.realPath,
                videoLocalMedia.fileName,
                voucher.uploadAddress,
                voucher.uploadAuth
            ) { status ->
                callback(status, voucher.videoId, voucher.uploadAddress, voucher.uploadAuth)
            }
        }
    }


    /**
     * Save video cover
     */
    internal fun saveVideoCover(videoLocalMedia: LocalMedia, callback: (Int, String) -> Unit) {
        // The status passed to the callback is always 0. It is reported only after the cover
        // upload returns an image.
        videoCoverMediaFactory.create(videoLocalMedia) { cover ->
            uploadVideoCover(listOf(cover)) { image, _ -> callback(0, image.toString()) }
        }
    }


    /**
     * Start video upload
     */
    internal fun startVideoUpload(mOutputPath: String, title: String, uploadAddress: String, uploadAuth: String, callback: (Int) -> Unit) {
        aliyunVodUploader.upload(mOutputPath, title, uploadAddress, uploadAuth) { progress -> callback(progress) }
    }

    /**
     * Get privacy info
     */
    fun getPrivacy(callback: (PrivacyBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.getPrivacy()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /**
     * Get address list
     */
    fun userAddressList(callback: (ArrayList<AddressRequest>) -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressList()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /**
     * add address
     */
    fun userAddress(params: AddressRequest, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddress(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    /**
     * default address
     */
    fun userAddressDefault(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressDefault(id)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }
}
