/*
 * Plays gift animation videos one at a time on one shared AliPlayer that draws into a weakly held
 * TextureView, and caches the video files in a folder under the external cache directory. play()
 * passes the url to playPerform. If the player is idle, stopped, completed or failed, playPerform
 * prepares the url at once; otherwise it adds the url to a queue. The state listener records each
 * state change and runs the start callbacks. On completion or error it also hides the view, fires
 * that url's completion listener and schedules the next queued url 2 seconds later. download()
 * fetches the file on an IO coroutine and writes it under a ".tmp" name that is renamed when done,
 * so a later play of the same url reads the local copy.
 */
package com.aldafen.ssm.module.live.utils

import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.di.DINetworkModule
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

object GiftAnimationVideoPlayHelper {

    //初始化; 准备
    const val PLAY_STATE_IDLE = 0
    /**
     * These values are compared directly with the state integer passed to onStateChangedListener,
     * so each must equal the player's own code for that state.
     */
    const val PLAY_STATE_INITALIZED = 1
    const val PLAY_STATE_PREPARED = 2
    //开始
    const val PLAY_STATE_STARTED = 3
    //暂停; 停止
    const val PLAY_STATE_PAUSED = 4
    const val PLAY_STATE_STOPPED = 5
    //播放结束
    const val PLAY_STATE_COMPLETION = 6
    const val PLAY_STATE_ERROR = 7

    /**
     * Written only by onStateChangedListener; it starts at IDLE so the first play is accepted at
     * once.
     */
    private var currentState = PLAY_STATE_IDLE
    /**
     * The view is held weakly so this singleton does not keep it alive; every use goes through
     * get() and does nothing once it returns null.
     */
    private var playView = WeakReference<TextureView>(null)
    /**
     * One listener per url; while a listener for a url is pending, a second one for the same url
     * is ignored.
     */
    private val playStateListeners = HashMap<String, IPlayer.OnCompletionListener>()
    /**
     * A linked set keeps registration order and holds a given Runnable once; entries leave when
     * their lifecycle reaches ON_DESTROY.
     */
    private val playStartCallbacks = linkedSetOf<Runnable>()


    fun interface GiftAnimationPlayViewProvider {
        fun getPlayView(): TextureView?
    }

    //动画播放器
    @JvmStatic
    fun setPlayView(view: TextureView?) {
        // Passing null clears the view, after which play(url, listener) only downloads.
        this.playView = WeakReference(view)
    }

    private var currentUrl = ""
    /**
     * FIFO queue of urls that arrived while another video was busy; playNext takes from its head.
     */
    private val playUrls = LinkedList<String>()
    /**
     * Needs a live view both to post and to play: with no view at post time nothing is scheduled
     * and the queue stays; with no view when the delay ends, the polled url is not played.
     */
    private fun playNext() {
        L.e("AnimationVideoPlayHelper---playNext---size=${playUrls.size}")
        //连续播放判断
        if (playUrls.size > 0) {
            //如果存在连续播放延时下一个
            playView.get()?.postDelayed({
                //取出元素 pop
                val url = playUrls.poll()
                playView.get()?.let {
                    L.e("AnimationVideoPlayHelper---playNext---exe---")
                    playPerform(it, url!!, null)
                }
            },2000)
        }
    }

    /**
     * Created once on first use with the application context and reused for every animation, so
     * the listeners set in playPerform replace any earlier ones.
     */
    val mAliPlayer: AliPlayer by lazy {
        AliPlayerFactory.createAliPlayer(BaseApplication.context)
    }
    val pathToVideo = "https://test-video.example/40c9b4981aab71f0bf9b34b6fdcb0102/80037f68362744b4ba829ad7ecc751fe-6dc9a50dcada59c7f9e6669b03aa3f60-sd-nbv1.mp4"

    private fun playPerform(playView: TextureView, url: String, completionListener: IPlayer.OnCompletionListener?) {
        // The listener is stored before the state check, so a url that gets queued already has its
        // listener waiting when playNext later plays it with a null listener.
        if (completionListener != null) {
            if (!playStateListeners.containsKey(url)) {
                playStateListeners[url] = completionListener
                L.e("AnimationVideoPlayHelper---play---add(completionListener)---")
            }
        }
        L.e("AnimationVideoPlayHelper---play---state=${currentState}")
        // Only idle, completed, failed or stopped states may take a new source; any other state
        // queues the url instead, so at most one animation plays at a time.
        if (currentState == PLAY_STATE_IDLE || currentState == PLAY_STATE_COMPLETION || currentState == PLAY_STATE_ERROR || currentState == PLAY_STATE_STOPPED) {
            //播放器可以被用来播放了
        } else {
            // Blank or whitespace-only urls are not queued.
            if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())){
                playUrls.add(url)
            }
            L.e("AnimationVideoPlayHelper---play---正在播放加入后续队列---")
            return
        }
        TextureView@ playView.visible()

        // Each call installs a new listener on the view. The player only receives a Surface once
        // the texture is available, and it is cleared on destroy; returning true lets the
        // TextureView release the SurfaceTexture itself.
        playView.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // 创建Surface并设置到播放器中
                val surfaceObj = Surface(surface)
                mAliPlayer.setSurface(surfaceObj)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // 如果大小发生变化，通知播放器更新Surface
                mAliPlayer.surfaceChanged()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // 清理资源
                mAliPlayer.setSurface(null)
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // 当SurfaceTexture更新时的回调
            }
        })
        // Non-opaque, so the transparent parts of the alpha video show what lies beneath the view.
        playView.isOpaque = false
        // 设置透明度模式
        mAliPlayer.alphaRenderMode = IPlayer.AlphaRenderMode.RENDER_MODE_ALPHA_AT_RIGHT

        // The same listener instances are passed on every call, so setting them again only rebinds
        // them.
        mAliPlayer.setOnPreparedListener(onPreparedListener)
        mAliPlayer.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
        mAliPlayer.setOnStateChangedListener(onStateChangedListener)
        mAliPlayer.setOnErrorListener(onErrorListener)

        val savaName = url.substring(url.lastIndexOf("/") + 1)
        //构建内部播放源
        val vidSts = UrlSource()
        //有缓存时播放本地文件，否则播放网络地址
        if (isExistsCache(savaName)) {
            // A finished cache file exists only under its final name, after the rename in
            // writeCache, so a partial ".tmp" file is never played.
            vidSts.uri = getDownloadFilePath(savaName)
            L.e("AnimationVideoPlayHelper---play---文件已存在---")
        }else{
            vidSts.uri = url
        }
        //当前正在播放的url更新
        currentUrl = url
        // currentUrl is set before preparing, so invokeCompletionListener later finds the listener
        // stored under this url.
        mAliPlayer.setDataSource(vidSts)
        // Preparation completes in onPreparedListener, which starts playback, so every prepared
        // source plays without another call.
        mAliPlayer.prepare()
        L.e("AnimationVideoPlayHelper---play---prepare---")
    }

    private val onPreparedListener = IPlayer.OnPreparedListener {
        mAliPlayer.start()
    }
    /**
     * Drives the queue: currentState decides whether playPerform plays or queues, and only the two
     * end states below move the queue on.
     */
    private val onStateChangedListener = IPlayer.OnStateChangedListener { playState ->
        currentState = playState
        L.e("AnimationVideoPlayHelper---play---onStateChanged---$playState")
        // Runs every registered start callback, in registration order, each time any animation
        // starts.
        if (playState == PLAY_STATE_STARTED) {
            //开始播放的时候回调一下
            for (runnable in playStartCallbacks) {
                runnable.run()
            }
        }
        // The view is hidden before the listener runs, so the caller sees the animation already
        // gone.
        if (playState == PLAY_STATE_COMPLETION) {
            playView.get()?.gone()
            //完成以后
            invokeCompletionListener()
            L.e("AnimationVideoPlayHelper---play---completed")
        }
        // Failure is handled like completion, and the player is stopped as well, so the caller's
        // listener still fires.
        if (playState == PLAY_STATE_ERROR) {
            playView.get()?.gone()
            mAliPlayer.stop()
            invokeCompletionListener()
        }
        // Both end states advance the queue, so a failing url does not hold up the ones behind it.
        if (playState == PLAY_STATE_COMPLETION || playState == PLAY_STATE_ERROR) {
            //处理连续播放
            playNext()
        }

    }
    /**
     * Only reads the error fields for L.e; hiding the view, stopping and advancing happen in
     * onStateChangedListener's ERROR branch.
     */
    private val onErrorListener = IPlayer.OnErrorListener { errorInfo ->
        val errorCode = errorInfo.code
        val errorMsg = errorInfo.msg
        val errorExtra = errorInfo.extra
        L.e("AnimationVideoPlayHelper---play---onError---errorCode=${errorCode}---errorMsg=$errorMsg---$errorExtra")
    }

    /**
     * Removing before calling makes each listener fire at most once, and frees the url so a later
     * play can register a new listener.
     */
    private fun invokeCompletionListener() {
        val completionListener = playStateListeners.remove(currentUrl)
        if (completionListener != null) {
            completionListener.onCompletion()
        }
    }

    @JvmStatic
    fun registerPlayStartCallback(lifecycle: Lifecycle, runnable: Runnable) {
        playStartCallbacks.add(runnable)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    playStartCallbacks.remove(runnable)
                }
            }
        })
    }

    @JvmStatic
    fun play(url: String, completionChangedListener: IPlayer.OnCompletionListener) {
        // With no view set, nothing is played and the listener is never stored or called, but the
        // download still runs.
        playView.get()?.let {
            this.play(it, url, completionChangedListener)
        }
        //下载视频
        download(url)
    }

    @JvmStatic
    fun play(playView: TextureView, url: String, completionListener: IPlayer.OnCompletionListener) {
        playPerform(playView, url, completionListener)
    }

    /**
     * Every read builds a new network module, OkHttp client and Retrofit service; mApi reads it
     * once, so only one is built.
     */
    private val api: DownloadService
        get() {
        val module = DINetworkModule()
        val retrofit = module.provideMainRetrofit(module.provideOkHttpClient())
        return retrofit.create(DownloadService::class.java)
    }
    private val mApi: DownloadService by lazy { api }

    @JvmStatic
    fun download(fileUrl:String) {
        val filesDir = BaseApplication.context.externalCacheDir
        L.e("AnimationVideoPlayHelper---download---")
        val fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)

        if(isExistsCache(fileName)){
            L.e("AnimationVideoPlayHelper---download---cache---目标已存在无需下载")
            return
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            try {
            val mapi = mApi
            // Retrofit gives a null body for unsuccessful responses, and nothing is written then.
            val body = mapi.download(fileUrl).execute().body()
            if (body != null) {
                val name = Thread.currentThread().name
                L.e("AnimationVideoPlayHelper---download---onResponse---Successful---body=$body---$name---$fileName")
                val parentPath: String = downloadFilePathParent
                val file = File(parentPath)
                //检测缓存
                val isContain = isExistsCache(fileName)
                L.e("AnimationVideoPlayHelper---download---onResponse---cache---isContain=$isContain")
                if (isContain) {
                    L.e("AnimationVideoPlayHelper---download---onResponse---cache---目标已存在无需下载")
                    body.close()
                } else {
                    // use closes the body after writeCache returns or throws.
                    body.use { writeCache(it, fileName) }
                }
                val strings = file.list()
                strings?.forEach {
                    L.e("AnimationVideoPlayHelper---download---onResponse---cache---item=$it")
                }
            }
            } catch (e: IOException) {
                L.e("AnimationVideoPlayHelper---download---IOException=${e.message}")
            }
        }
    }

    /**
     * Matches exact names in the folder; a missing folder makes list() return null and the result
     * false. Only the name is checked, which is why writers use a ".tmp" name until the copy is
     * complete.
     */
    private fun isExistsCache(savaName: String):Boolean {
        val parentPath: String = downloadFilePathParent
        val strings = File(parentPath).list()
        return strings?.contains(savaName)?:false
    }

    private fun getDownloadFilePath(savaName: String): String {
        val file = File(downloadFilePathParent, savaName)
        return file.absolutePath
    }

    /**
     * Recomputed on each read; when externalCacheDir is null the concatenation yields the relative
     * path "null/giftAnimation".
     */
    private val downloadFilePathParent: String
        get() {
            val filesDir = BaseApplication.context.externalCacheDir
            val parentPath: String = filesDir?.absolutePath + File.separator + "giftAnimation"
            return parentPath
        }

    /**
     * Bodies of known length are written into a memory-mapped ".tmp" file and then renamed;
     * unknown length goes to writeResponseBodyToDisk. A ".tmp" younger than five minutes is taken
     * as a download still in progress and left alone; an older one is deleted and rewritten.
     */
    private fun writeCache(
        responseBody: ResponseBody,
        name: String
    ) {
        val startTime = System.currentTimeMillis()
        val tmpName = name + ".tmp"
        //比较久的文件会被删除
        val outputFile = File(getDownloadFilePath(name))
        val tmpFile = File(getDownloadFilePath(tmpName))
        val parentFile = outputFile.parentFile
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        //检查是否存在，数据类型存在文件不存在，防空处理判断
        if (isExistsCache(name)) {
            L.e("AnimationVideoPlayHelper---download---writeCache---目标文件已存在不再重新写入")
            return
        }
        //检查临时文件是否写完
        if (isExistsCache(tmpName)) {
            // For example, a ".tmp" created 3 minutes ago gives 180000 ms, below 300000, so this
            // call returns. A failed attribute read returns 0, making duration the current epoch
            // time, far above the limit, so that file is deleted.
            val duration = System.currentTimeMillis() - getFileCreationTime(tmpFile.absolutePath)
            L.e("AnimationVideoPlayHelper---download---writeCache---tmp---duration=$duration")
            if (duration < 5 * 60 * 1000) {
                //临时文件存在的时间不足5分钟，不执行二次写入
                L.e("AnimationVideoPlayHelper---download---writeCache---tmp---临时文件已存在不重复写入")
                return
            } else {
                tmpFile.delete()
                L.e("AnimationVideoPlayHelper---download---writeCache---tmp---旧的临时文件已删除")
            }
        }
        val fileSize = responseBody.contentLength()
        // OkHttp reports -1 when the length is unknown, and a region of unknown size cannot be
        // mapped.
        if (fileSize < 0) {
            writeResponseBodyToDisk(responseBody, name)
            return
        }
        //使用RandomAccessFile进行写入
        val outputStream = RandomAccessFile(tmpFile, "rwd")
        val channel: FileChannel = outputStream.channel
        try {
        // Mapping 0..fileSize in READ_WRITE mode grows the file to exactly fileSize bytes; "rwd"
        // mode writes content changes synchronously to storage. A body longer than fileSize makes
        // put throw BufferOverflowException.
        val mapBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize)

        // Each read returns up to 10240 bytes; e.g. a 25000-byte body arrives as 10240, 10240 and
        // 4520, then -1 ends the loop.
        val buffSize = 10 * 1024
        val bytes = ByteArray(buffSize)
        var readLength = 0
        while (true) {
            readLength = responseBody.byteStream().read(bytes)
            if (readLength == -1) {
                break
            }
            mapBuffer.put(bytes, 0, readLength)
        }
        } finally {
            // Closing in finally releases the stream, channel and file even when mapping or
            // copying throws; the rename below is then skipped, leaving a ".tmp" that a later call
            // deletes after five minutes.
            responseBody.byteStream().close()
            channel.close()
            outputStream.close()
        }
        if (parentFile != null) {
            parentFile.list()?.forEach {
                L.e("AnimationVideoPlayHelper---writeCache---onResponse---cache1---item=$it")
            }
        }

        val end1 = System.currentTimeMillis() - startTime

        // Renamed only after the full copy, so the final name appears only for finished files.
        tmpFile.renameTo(outputFile)

        if (parentFile != null) {
            parentFile.list()?.forEach {
                L.e("AnimationVideoPlayHelper---writeCache---onResponse---cache2---item=$it")
            }
        }
        val end2 = System.currentTimeMillis() - startTime
        L.e("AnimationVideoPlayHelper---download---writeCache---coast1=$end1---coast2=$end2")
    }

    /**
     * Streaming fallback with the same ".tmp" and five-minute rules as writeCache. Returns true
     * after the copy and rename; returns false when the target exists, when a recent ".tmp"
     * exists, or on IOException.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, savaName: String): Boolean {

        L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk")
        val startTime = System.currentTimeMillis()
        try {
            val folderParent = File(downloadFilePathParent)
            if (!folderParent.exists()) {
                folderParent.mkdirs()
            }
            //临时文件名
            val tmpName = savaName + ".tmp"
            val tmpFile = File(folderParent, tmpName)
            val outputFile = File(folderParent, savaName)
            //文件名称重复
            if(isExistsCache(savaName)){
                L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk---目标文件已存在不再重新写入")
                return false
            }
            //临时文件名称缓存,并且可能存在同名的临时文件，注意验证时间
            if(isExistsCache(tmpName)){
                val duration = System.currentTimeMillis() - getFileCreationTime(tmpFile.absolutePath)
                L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk---tmp---duration=$duration")
                if (duration < 5 * 60 * 1000) {
                    //临时文件存在的时间不足5分钟，不执行二次写入
                    return false
                }else{
                    tmpFile.delete()
                }
            }
            // Nullable so the finally block closes only what was actually opened.
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                // In the writeCache path this is -1, so the progress text shows -1 as the total.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(tmpFile)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    L.e("file download: $fileSizeDownloaded of $fileSize")
                }
                // Flushed before the rename so the final file holds every byte read.
                outputStream.flush()
                val end1 = System.currentTimeMillis() - startTime
                tmpFile.renameTo(outputFile)
                val end2 = System.currentTimeMillis() - startTime

                folderParent.list()?.forEach {
                    L.e("AnimationVideoPlayHelper---writeResponseBodyToDisk---onResponse---cache2---item=$it")
                }
                L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk---coast1=$end1---coast2=$end2")
                return true
            } catch (e: IOException) {
                L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk---IOException1=${e.message}")
                return false
            } finally {
                L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk---finally")
                if (inputStream != null) {
                    inputStream.close()
                }
                if (outputStream != null) {
                    outputStream.close()
                }
            }
        } catch (e2: IOException) {
            // Catches IOExceptions from outside the inner try, including those thrown by the close
            // calls in its finally block.
            L.e("AnimationVideoPlayHelper---download---writeResponseBodyToDisk---IOException2=${e2.message}")
            return false
        }
    }


    /**
     * 读取文件的创建时间
     * @param filePath 文件路径
     * @return 返回文件创建时间的时间戳（毫秒）
     */
    fun getFileCreationTime(filePath: String): Long {
        // Callers use this to judge the age of a ".tmp" file. Where the file system has no
        // creation time, Java may give the last-modified time or the epoch instead. Any exception
        // returns 0L, which makes callers treat the file as stale. The formatted string is only
        // passed to L.e; the raw epoch milliseconds are returned.
        return try {
            val path: Path = Paths.get(filePath)
            val attributes: BasicFileAttributes = Files.readAttributes(path, BasicFileAttributes::class.java)

            val creationTime: Instant = attributes.creationTime().toInstant()

            // 使用 DateTimeFormatter 格式化创建时间
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
                .withZone(ZoneId.systemDefault()) // 设置时区

            // 将 Instant 转换为格式化字符串
            val formattedTime = formatter.format(creationTime)

            // 打印格式化后的创建时间
            L.e("AnimationVideoPlayHelper---download---writeCache---createTime=$formattedTime")

            // 获取文件创建时间的毫秒时间戳
            creationTime.toEpochMilli()
        } catch (e: Exception) {
            e.printStackTrace()
            0L // 如果出现异常，返回0
        }
    }

}
