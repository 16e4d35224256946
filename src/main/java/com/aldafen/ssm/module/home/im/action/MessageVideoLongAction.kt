/*
 * Adds a long-press action to group short-video messages that opens a picker listing this
 * conversation's video messages and passes the chosen video to the publish-video screen. The click
 * listener resets the shared paging state and hands the picker messagePictureProvider, which pages
 * backwards through the chat history and converts each page of messages into LocalMedia entries.
 * The chosen entry's path is used directly if local; if it is an http URL, downloadVideo saves it
 * to a file first. oldestMessageId, messageImageList and customFolder are shared between the click
 * handler and both loader callbacks.
 */
package com.aldafen.ssm.module.home.im.action

import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import cn.hutool.core.date.DateTime
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.luck.picture.lib.engine.ExtendLoaderEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryAlbumListener
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.home.R
import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.model.UiMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.SightMessage
import java.io.File

class MessageVideoLongAction constructor(
        var activity: AppCompatActivity,
        groupType: Conversation.ConversationType,
        groupId: String
) {
    /**
     * Anchor for the next history query; -1 is the value each new picker session starts from, and
     * after every non-empty page it moves to that page's last message.
     */
    private var oldestMessageId = -1
    private val customFolder = LocalMediaFolder()
    private val messageImageList = mutableListOf<Message>()

    /**
     * This initializer runs before messagePictureProvider is set, but the listener reads that
     * property only when a click happens, after construction has finished.
     */
    val videoLongClickAction = MessageItemLongClickAction.Builder()
            .titleResId(R.string.rc_dialog_item_share_on_site_video)
            .actionListener(object : MessageItemLongClickAction.MessageItemLongClickListener {
                override fun onMessageItemLongClick(context: Context, uiMessage: UiMessage): Boolean {
                    uiMessage.message ?: return false
                    // Reset on every long-press so a reopened picker starts from the newest
                    // messages with an empty running total.
                    oldestMessageId = -1
                    messageImageList.clear()
                    VYMedia.selectMessageVideo(activity, 1, messagePictureProvider) { result ->
                        // Compares each sender with the current user; the outcome is not used
                        for (i in 0 until (result?.size ?: 0)) {
                            SpManager.userId().toString() == result?.get(i)?.customData
                        }
                        if (result != null && result.isNotEmpty()) {
                            val path = result[0].path!!.replace("file://", "")
                            // An http path comes from messageMapToMedia falling back to the
                            // message's mediaUrl when there is no local copy, so the file is
                            // downloaded before publishing.
                            if (path.startsWith("http")) {
                                downloadVideo(path) { _, result, _ ->
                                    RouterHelper.toPublishVideo(if (result.startsWith("file://")) result.replace("file://", "") else result)
                                }
                            } else {
                                RouterHelper.toPublishVideo(path)
                            }
                        }
                    }


                    return true
                }
            })
            .showFilter { uiMessage ->
                val msg = uiMessage.message
                // The action is offered only for sight messages in group conversations.
                msg.content is SightMessage && msg.conversationType == Conversation.ConversationType.GROUP
            }
            .build()
    private val messagePictureProvider = object : ExtendLoaderEngine {
        override fun loadAllAlbumData(context: Context?, query: OnQueryAllAlbumListener<LocalMediaFolder>?) {
            customFolder.setFolderName("请选视频")
            // The picker is given one album: the custom folder whose count the loaders keep
            // updated.
            val folder = arrayListOf<LocalMediaFolder>(customFolder)
            query?.onComplete(folder)
        }

        override fun loadFirstPageMediaData(context: Context?, bucketId: Long, page: Int, pageSize: Int, query: OnQueryDataResultListener<LocalMedia>?) {
            RongIMClient.getInstance().getHistoryMessages(
                    groupType,
                    groupId,
                    "RC:SightMsg",
                    oldestMessageId,
                    pageSize,
                    object : RongIMClient.ResultCallback<List<Message>?>() {
                        override fun onSuccess(data: List<Message>?) {
                            data?.let { result ->
                                query?.onComplete(messageMapToMedia(result), pageSize <= result.size)
                                // The list holds a running total over every page loaded since the
                                // picker was opened, and the folder count mirrors it.
                                messageImageList.addAll(result)
                                customFolder.folderTotalNum = messageImageList.size
                            }
                            if (!data.isNullOrEmpty()) {
                                // The last message of this page becomes the anchor, so the next
                                // query continues from there instead of repeating the page.
                                oldestMessageId = data.last().messageId
                            }
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            // On failure the picker gets an empty page and is told there is
                            // nothing more to load.
                            query?.onComplete(arrayListOf<LocalMedia>(), false)
                        }
                    })
        }

        // Same query as the first page; it continues from whatever anchor the previous page left
        // in oldestMessageId.
        override fun loadMoreMediaData(context: Context?, bucketId: Long, page: Int, limit: Int, pageSize: Int, query: OnQueryDataResultListener<LocalMedia>?) {
            RongIMClient.getInstance().getHistoryMessages(
                    groupType,
                    groupId,
                    "RC:SightMsg",
                    oldestMessageId,
                    pageSize,
                    object : RongIMClient.ResultCallback<List<Message>?>() {
                        override fun onSuccess(data: List<Message>?) {
                            data?.let { result ->
                                query?.onComplete(messageMapToMedia(result), pageSize <= result.size)
                                messageImageList.addAll(result)
                                customFolder.folderTotalNum = messageImageList.size
                            }
                            if (!data.isNullOrEmpty()) {
                                oldestMessageId = data.last().messageId
                            }
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            query?.onComplete(arrayListOf<LocalMedia>(), false)
                        }
                    })
        }

        override fun loadOnlyInAppDirAllMediaData(context: Context?, query: OnQueryAlbumListener<LocalMediaFolder>?) {

        }
    }


    fun downloadVideo(videoPath: String, callback: (it: Int, result: String, path: Int) -> Unit) {
        // Each download gets a new file in the app's external Downloads folder, named from the
        // current time in milliseconds, so downloads do not overwrite each other.
        val desDir = File(BaseApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${DateTime.now().time}.mp4")
        FileDownloader.getImpl().create(videoPath)
                .setAutoRetryTimes(1)
                .setCallbackProgressMinInterval(300)
                .setPath(desDir.absolutePath)
                .setListener(object : FileDownloadSampleListener() {
                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {}
                    override fun completed(task: BaseDownloadTask) {
                        // The callback fires only from completed, with the saved file path as its
                        // second argument and 0 for the other two; a failed download never calls
                        // it.
                        callback(0, desDir.path, 0)
                    }
                }).start()
    }

    /**
     * Builds one LocalMedia per message, in the same order as the page.
     */
    private fun messageMapToMedia(source: List<Message>): ArrayList<LocalMedia> {
        val result = arrayListOf<LocalMedia>()
        if (source.isNotEmpty()) {
            source.indices.forEach { index ->
                val message = source[index]
                val content = message.content as? SightMessage
                val path = if (content?.thumbUri != null) {
                    content.thumbUri.path
                } else {
                    null
                }

                // toString on a null localPath gives the text "null", which is why the next check
                // tests for that string as well as for empty.
                var originUrl = content?.localPath.toString()
                val medallionUrl = content?.mediaUrl.toString()
                if (originUrl.isEmpty() || originUrl == "null") {
                    originUrl = medallionUrl
                }
                val localMedia = LocalMedia.generateLocalMedia(activity, originUrl)

                // Message duration is in seconds and the picker expects milliseconds, e.g. 15
                // becomes 15000; it is 0 when the content has no duration.
                localMedia.duration = (content?.duration?.toLong() ?: 0L) * 1000
                localMedia.videoThumbnailPath = path
                // The sender's user id is stored here and is what the selection callback compares
                // against the current user.
                localMedia.customData = message.senderUserId
                result.add(localMedia)
            }
        }
        return result
    }
}
