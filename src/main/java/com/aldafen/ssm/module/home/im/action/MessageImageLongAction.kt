/*
 * Adds a long-press menu entry to image messages in group conversations that opens a picker over
 * the group's image-message history and then passes the picked images to a publishing screen
 * opened by route. The picker gets its data from messagePictureProvider, which pages image
 * messages out of RongIMClient history using oldestMessageId as a cursor, records fetched messages
 * in messageImageList and keeps the count in customFolder. Each picked item carries the message's
 * media URL as original path and the sender id as custom data. After picking, items whose path
 * starts with http are downloaded first, and navigation happens once no http path is left. The
 * cursor and list are reset at every long press, so each picker session pages from the start.
 */
package com.aldafen.ssm.module.home.im.action

import android.content.Context
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity

import cn.hutool.core.date.DateTime

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.engine.ExtendLoaderEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryAlbumListener
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.home.R

import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.model.UiMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

import java.io.File

import kotlin.random.Random

/**
 * groupType and groupId are captured by the loader engine below and fix which conversation's
 * history is paged.
 */
class MessageImageLongAction(
    var activity: AppCompatActivity, groupType: Conversation.ConversationType, groupId: String
) {
    /**
     * Paging cursor: each successful non-empty page moves it to the messageId of that page's last
     * message, so the next request continues from there; -1 is the value restored at each long
     * press.
     */
    var oldestMessageId = -1

    /**
     * The single album the picker shows; its folderTotalNum tracks how many messages have been
     * fetched so far in this session.
     */
    private val customFolder = LocalMediaFolder()
    /**
     * Every message fetched in the current picker session, in fetch order; cleared at each long
     * press.
     */
    private val messageImageList = ArrayList<Message>()

    val imageLongClickAction: MessageItemLongClickAction =
        MessageItemLongClickAction.Builder()
            .titleResId(R.string.rc_dialog_item_share_on_site_image)
            .actionListener(object : MessageItemLongClickAction.MessageItemLongClickListener {
                override fun onMessageItemLongClick(
                    context: Context,
                    uiMessage: UiMessage
                ): Boolean {

                    // With no underlying message the click is not handled and no picker opens.
                    if (uiMessage.message == null) {
                        return false
                    }

                    // Reset the paging state before opening the picker so a new session starts
                    // from the first page rather than where the previous one stopped.
                    oldestMessageId = -1
                    messageImageList.clear()

                    VYMedia.selectMessageImage(
                        activity,
                        5,
                        messagePictureProvider,
                        { result: ArrayList<LocalMedia>? ->

                            var isEdit = true
                            // isEdit stays true only when every picked item's customData, the
                            // sender id set in messageMapToMedia, equals the current user's id;
                            // e.g. picks from users 7, 7 and 9 with current user 7 give false. A
                            // null or empty result leaves it true.
                            for (c in 0 until (result?.size ?: 0)) {
                                if ("${SpManager.userId()}" != result?.get(c)?.customData) {
                                    isEdit = false
                                }
                            }
                            // When any pick still points at a remote URL, each item goes through
                            // downloadImage and the publish screen opens from a callback reporting
                            // that no http path remains; otherwise the screen opens at once.
                            if (hasHttpsImage(result)) {
                                for (mediaIndex in 0 until (result?.size ?: 0)) {
                                    val media = result?.get(mediaIndex)
                                    if (media != null) {
                                        downloadImage(
                                            result, media,
                                        ) {
                                            // it is true while some item still has an http path,
                                            // so only the callback that follows the last finished
                                            // download navigates; earlier callbacks do nothing.
                                            if (!it) {
                                                ARouter.getInstance()
                                                    .build("/module_ugsc/PictureTextPublishActivity")
                                                    .withString(
                                                        "key_publish_image_data",
                                                        GsonUtils.get().toJson(
                                                            PictureParamsBean(
                                                                null,
                                                                null,
                                                                result,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                isEdit
                                                            )
                                                        )
                                                    ).navigation()
                                            }


                                        }
                                    }
                                }
                            } else {
                                ARouter.getInstance()
                                    .build("/module_ugsc/PictureTextPublishActivity")
                                    .withString(
                                        "key_publish_image_data",
                                        GsonUtils.get().toJson(
                                            PictureParamsBean(
                                                null,
                                                null,
                                                result,
                                                null,
                                                null,
                                                null,
                                                null,
                                                isEdit
                                            )
                                        )
                                    ).navigation()
                            }
                        }
                    )

                    return true
                }
            })
            .showFilter(object : MessageItemLongClickAction.Filter {
                // Shows the menu entry only for image messages in group conversations.
                override fun filter(message: UiMessage): Boolean {
                    val imageMessage = message.message
                    return imageMessage.content is ImageMessage && imageMessage.conversationType == Conversation.ConversationType.GROUP
                }
            })
            .build()

    /**
     * Reports whether any item's originalPath starts with http, which matches both http and https
     * URLs; a null or empty list and null paths count as no. E.g. a local file path plus one path
     * beginning "https:" gives true.
     */
    internal fun hasHttpsImage(list: ArrayList<LocalMedia>?): Boolean {
        if (!list.isNullOrEmpty()) {
            var hasHttps = false
            for (c in 0 until list.size) {
                val localMedia = list[c]
                if (localMedia.originalPath != null) {
                    if (localMedia.originalPath.startsWith("http")) {
                        hasHttps = true
                    }
                }
            }
            return hasHttps
        }
        return false
    }

    fun downloadImage(
        list: ArrayList<LocalMedia>?,
        localMedia: LocalMedia, callback: (Boolean) -> Unit
    ) {
        // A local path needs no download, so the callback reports the list's current state
        // straight away.
        val originalPath = localMedia.originalPath
        if (originalPath != null && !originalPath.startsWith("http")) {
            callback(hasHttpsImage(list))
        } else {
            // The file name joins the current time in milliseconds with a random number below
            // 1000, e.g. time 1234 and random 56 give 123456.jpg, keeping apart names of downloads
            // started in the same millisecond.
            val file = File(
                BaseApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "${DateTime.now().time}${Random.nextInt(1000)}.jpg"
            )
            // The download is retried once automatically and its progress callbacks are spaced at
            // least 300 ms apart.
            FileDownloader.getImpl().create(originalPath)
                .setAutoRetryTimes(1)
                .setCallbackProgressMinInterval(300)
                .setPath(file.absolutePath)
                .setListener(object : FileDownloadSampleListener() {
                    override fun completed(task: BaseDownloadTask?) {
                        // Pointing the item at the downloaded file is what makes hasHttpsImage
                        // stop counting it, so the last completed download yields false and
                        // triggers navigation.
                        localMedia.originalPath = file.path
                        callback(hasHttpsImage(list))

                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    }

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }
                }).start()
        }
    }

    private val messagePictureProvider = object : ExtendLoaderEngine {
        override fun loadAllAlbumData(
            context: Context?,
            query: OnQueryAllAlbumListener<LocalMediaFolder>?
        ) {
            // The picker sees exactly one folder, the shared customFolder, whose count is filled
            // in as pages arrive.
            customFolder.setFolderName("请选择图片")
            val folders = ArrayList<LocalMediaFolder>()
            folders.add(customFolder)
            query?.onComplete(folders)
        }

        override fun loadOnlyInAppDirAllMediaData(
            context: Context?,
            query: OnQueryAlbumListener<LocalMediaFolder>?
        ) {
        }

        override fun loadFirstPageMediaData(
            context: Context?,
            bucketId: Long, page: Int,
            pageSize: Int,
            query: OnQueryDataResultListener<LocalMedia>?
        ) {
            // Requests up to pageSize image messages of type RC:ImgMsg from this conversation,
            // starting at the cursor, which is -1 right after a long press.
            RongIMClient.getInstance().getHistoryMessages(
                groupType,
                groupId,
                "RC:ImgMsg",
                oldestMessageId,
                pageSize,
                object : RongIMClient.ResultCallback<MutableList<Message>?>() {
                    override fun onSuccess(messages: MutableList<Message>?) {
                        messages?.let {
                            // hasMore is true when a full page came back: with pageSize 60, 60
                            // messages give true and 42 give false. The picker receives the mapped
                            // items before the list and folder count are updated.
                            query?.onComplete(
                                messageMapToMedia(it), pageSize <= it.size
                            )
                            messageImageList.addAll(it)
                            customFolder.folderTotalNum = messageImageList.size
                        }
                        messages?.let {
                            if (it.isNotEmpty()) {
                                // The cursor advances only on a non-empty page, so an empty result
                                // leaves it in place.
                                oldestMessageId = it.last().messageId
                            }
                        }
                    }

                    // On error the query listener is completed with an empty page.
                    override fun onError(e: RongIMClient.ErrorCode?) {
                        query?.onComplete(ArrayList(), false)
                    }
                })
        }

        override fun loadMoreMediaData(
            context: Context?,
            bucketId: Long,
            page: Int,
            limit: Int,
            pageSize: Int,
            query: OnQueryDataResultListener<LocalMedia>?
        ) {

            // Same request as the first page; because earlier pages moved oldestMessageId, this
            // continues after the last message already shown, and the page and limit arguments are
            // not used.
            RongIMClient.getInstance().getHistoryMessages(
                groupType,
                groupId,
                "RC:ImgMsg",
                oldestMessageId,
                pageSize,
                object : RongIMClient.ResultCallback<MutableList<Message>?>() {
                    override fun onSuccess(messages: MutableList<Message>?) {
                        messages?.let {
                            query?.onComplete(
                                messageMapToMedia(it), pageSize <= it.size
                            )
                            messageImageList.addAll(it)
                            customFolder.folderTotalNum = messageImageList.size
                        }
                        messages?.let {
                            if (it.isNotEmpty()) {
                                oldestMessageId = it.last().messageId
                            }
                        }
                    }

                    override fun onError(e: RongIMClient.ErrorCode?) {
                        query?.onComplete(ArrayList(), false)
                    }
                }
            )
        }
    }


    /**
     * 消息集合转媒体集合
     */
    private fun messageMapToMedia(messages: List<Message>): ArrayList<LocalMedia> {
        // Each message becomes a LocalMedia built from its thumbnail URI for display, with the
        // full media URL as original path and the sender id as customData, which the selection
        // callback compares to the current user.
        val images = ArrayList<LocalMedia>()

        if (messages.isNotEmpty()) {
            for (c in 0 until messages.size) {
                val imageMessage = messages[c]
                val img = messages[c].content as? ImageMessage
                // For content that is not an ImageMessage, toString on the null value gives the
                // text "null" for both thumbnail and media URL.
                val thumbUri = img?.thumUri.toString()
                val imageUrl = img?.mediaUrl.toString()
                val tag: LocalMedia = LocalMedia.generateLocalMedia(activity, thumbUri)
                tag.setOriginal(true)
                tag.setCut(false)
                tag.setCompressed(false)
                tag.setOriginalPath(imageUrl)
                tag.customData = imageMessage.senderUserId
                images.add(tag)
            }
        }
        return images
    }
}
