/*
 * Publishes picture-and-text posts: it loads labels, recommendations and publish setup, holds the
 * post's edit parameters in paramsDetail, uploads local images to OSS, and then creates the feed.
 * publish passes only the non-http images to getOSSVoucher. getOSSVoucher fetches an upload
 * voucher, and ossConfig builds an OSSUtil from it to upload the files. The uploader returns a map
 * keyed by each image's availablePath, which becomes the ImageX list sent with postFeedCreate.
 * getPictureParams must fill paramsDetail before upData or addImages can change it.
 */
package com.aldafen.ssm.module.ugsc.picture.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class PictureTextPublishViewModel @Inject constructor(
    private val mRepository: UgscRepository,
    private val commonRepository: CommonRepository
) : BaseViewModel() {
    /**
     * Filled by getPostDetail; it stays unchanged when that request fails, which only shows a
     * toast.
     */
    val postDetail = MutableLiveData<PostDetailBean>()
    val paramsDetail = MutableLiveData<PictureParamsBean>()
    /**
     * Gets upload failures from ossConfig and failures from postFeedCreate, so the screen can
     * react beyond the toast.
     */
    val pictureError = MutableLiveData<Throwable>()


    /**
     * On failure this only shows a toast and never calls callback, so callers must not wait on it;
     * the same holds for the two loaders below.
     */
    fun matchLabelsV1(name: String, pageNum: Int, pageSize: Int, callback: (ArrayList<MatchLabelInfo>) -> Unit) {
        viewModelScope.launch {
            mRepository.matchLabelsV1(name, pageNum, pageSize)
                .catch {
                    toast(it.message ?: "")
                }
                .collect {
                    callback(it.content)
                }
        }
    }


    fun getPublishRecommendLabels(callback: (List<String>) -> Unit) {
        viewModelScope.launch {
            mRepository.getPublishRecommendLabels()
                .catch {
                    toast(it.message ?: "")
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun getPublishPrepare(callback: (PublishPrepareResBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getPublishPrepare()
                .catch {
                    toast(it.message ?: "")
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun getPostDetail(postId: String, userId: Int) {
        viewModelScope.launch {
            mRepository.getPostDetail(postId, userId)
                .catch {
                    toast(it.message ?: "")
                }
                .collect {
                    postDetail.postValue(it)
                }
        }

    }

    fun getPictureParams(json: String) {
        val fromJson = GsonUtils.get().fromJson(json, PictureParamsBean::class.java)
        paramsDetail.postValue(fromJson)
    }

    /**
     * Copies only the music and image list from the JSON into the current params, and keeps the
     * other fields.
     */
    fun upData(json: String) {
        val bean = GsonUtils.get().fromJson(json, PictureParamsBean::class.java)
        val value = paramsDetail.value
        // An update with a null or empty image list is dropped, so the current images are never
        // cleared this way.
        if (bean.images.isNullOrEmpty()) {
            return
        }
        value?.musicBean = bean.musicBean
        value?.images = bean.images
        // Needs paramsDetail to already hold a value from getPictureParams, since the non-null
        // assertion throws otherwise.
        paramsDetail.postValue(value!!)
    }

    /**
     * Appends to the current list; it does nothing when paramsDetail is unset, and the images stay
     * null if they were null.
     */
    fun addImages(list: List<LocalMedia>) {
        paramsDetail.value?.let {
            it.images = it.images?.plus(list)
            paramsDetail.postValue(it)
        }
    }

    fun publish(
        context: Context,
        postFeed: PostFeed,
        images: List<LocalMedia>,
        callback: (String) -> Unit
    ) {
        // Images whose path starts with "http" are treated as already uploaded and are not sent
        // again.
        getOSSVoucher(context, images.filter {
            !it.path.startsWith("http")
        }) { imagesX, map ->

            if (imagesX.size != images.size) {
                images.forEach {
                    if (!it.path.startsWith("http")) {
                        it.path = map[it.availablePath] ?: ""
                    }
                }
                val imageList = images.map {
                    ImageX(
                        it.height,
                        extractFileName(it.path), it.path,
                        it.width
                    )
                }
                postFeed.images = imageList
            } else {
                postFeed.images = imagesX
            }
            // The callback may arrive on an IO or uploader thread, so the create request is
            // started again in viewModelScope.
            viewModelScope.launch {
                mRepository.postFeedCreate(postFeed)
                    .catch {
                        pictureError.postValue(it)
                        toast(it.message ?: "")
                    }
                    .collect {
                        callback(it)
                    }
            }
        }

    }

    fun getOSSVoucher(
        context: Context,
        images: List<LocalMedia>,
        callback: (List<ImageX>, Map<String, String>) -> Unit
    ) {
        // With no local images, the callback runs at once and without any network call, so publish
        // goes on with an empty list and map.
        if (images.isEmpty()) {
            callback(arrayListOf(), mutableMapOf())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher().catch {
                toast(it.message ?: "")
            }.collect {
                // A null voucher ends the flow quietly, and callback is never called.
                if (null != it) {
                    ossConfig(it, images, context) { map ->
                        val imageX = arrayListOf<ImageX>()
                        for (localMedia in images) {
                            val path = map[localMedia.availablePath]
                            // Images with no uploaded URL are skipped, so imageX can be shorter
                            // than images; publish checks for this.
                            if (!path.isNullOrEmpty()) {
                                imageX.add(
                                    ImageX(
                                        localMedia.height,
                                        extractFileName(path),
                                        path,
                                        localMedia.width
                                    )
                                )
                            }
                        }
                        callback(imageX, map)
                    }
                }
            }
        }
    }

    private fun ossConfig(
        bean: UGSCOSSConfigBean,
        images: List<LocalMedia>,
        context: Context,
        callback: (Map<String, String>) -> Unit
    ) {
        L.e("获取OSS上传地址凭证 ossConfig")
        // Drops the first character of targetDir; for example, "/abc" becomes "abc" and then
        // "abc/". An empty targetDir makes substring throw.
        val targetDir = bean.targetDir.substring(1, bean.targetDir.length)
        val path = targetDir + "/"
        L.e("上传图片地址：" + path)
        val ossUtil = OSSUtil(
            context,
            bean.accessEndpoint + "/",
            path,
            bean.stsSecurityToken,
            bean.stsAccessKeyId,
            bean.stsAccessKeySecret,
            bean.uploadEndpoint,
            bean.bucket
        )
        // Called on the new instance before uploadImages.
        ossUtil.OSSStas()
        ossUtil.uploadImages(images, "post", object : OSSUtil.OSSUploadHelperCallback {
            override fun onSuccessben(allossbean: MutableList<OssAddBean>?) {}
            // Only this map form of success is passed on to the caller; the list forms are ignored
            // or just logged.
            override fun onSuccess(allPathMap: MutableMap<String, String>) {
                callback(allPathMap)
            }

            override fun onSuccess(allPath: MutableList<String>) {
                L.e("上传成功" + allPath)
            }

            override fun onFailure(
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // If both exceptions are null, nothing is reported and the caller's callback never
                // runs.
                val error: Throwable = clientException ?: serviceException ?: return
                pictureError.postValue(error)
                toast(error.message ?: "")
            }

            override fun onProgres(progress: Int) {

            }
        })
    }

    /**
     * Returns the text after the last '/': "a/b/c.jpg" gives "c.jpg", and a path ending in '/'
     * gives "".
     */
    fun extractFileName(filePath: String): String {
        val lastSlashIndex = filePath.lastIndexOf('/')
        if (lastSlashIndex != -1) {
            return filePath.substring(lastSlashIndex + 1)
        } else {
            // 如果没有找到 '/' 字符，可以直接返回原始路径
            return filePath
        }
    }
}
