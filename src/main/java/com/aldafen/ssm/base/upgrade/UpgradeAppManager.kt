/*
 * Runs an in-app upgrade flow. A caller passes in an AppUpgradeInfo, and the class shows a dialog
 * on the most recently resumed activity. On accept, it opens the app store detail page or, failing
 * that, downloads the APK with DownloadManager into public Downloads and hands it to the system
 * installer. The single shared instance holds the current activity, the info, the download id and
 * the manager. So registerActivityLifecycleCallbacks, or the activity overload of showUpgrade,
 * must run first, or nothing is shown. A content observer feeds progress through getBytesAndStatus
 * to the dialog, a completion broadcast leads to install, and clear() releases the listeners.
 */
package com.aldafen.ssm.base.upgrade

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo
import java.io.File
import java.lang.ref.WeakReference

/**
 * All upgrade state lives on the one instance from getInstance, so every caller sees the same
 * download id, dialog and flags.
 */
class UpgradeAppManager {
    companion object {
        /**
         * ManagerHolder is a Kotlin object, initialised on first access, so the instance is
         * created on the first call here.
         */
        @JvmStatic
        fun getInstance(): UpgradeAppManager = ManagerHolder.manager
        /**
         * Codes passed to the result callback: 0 when the dialog is dismissed, 1 for an accepted
         * forced update, 2 for an accepted normal one.
         */
        const val UPDATE_SKIP = 0
        const val UPDATE_FORCE = 1
        const val UPDATE_NORMAL = 2
    }

    private object ManagerHolder {
        val manager = UpgradeAppManager()
    }

    /**
     * Held weakly so this long-lived singleton does not keep a finished activity alive; it is
     * overwritten on every resume.
     */
    var activityWR: WeakReference<Activity>? = null
    var upgradeInfo: AppUpgradeInfo? = null
    /**
     * Id returned by enqueue; the progress and completion queries filter by it and fall back to
     * -1L while it is null.
     */
    var downloadId: Long? = null
    var downloadManager: DownloadManager? = null
    private var downloadReceiver: BroadcastReceiver? = null
    private var contentObserver: ContentObserver? = null
    private var connectivityManager: ConnectivityManager? = null
    var backHandler: Handler? = null
    /**
     * SharedPreferences key under which downloadFileName reads the stored APK file name.
     */
    val DOWNLOAD_APK_NAME = "DOWNLOAD_APK_NAME"
    var fileName: String? = null
    var appUpgradeInfo: AppUpgradeInfo? = null
    /**
     * handleUpgradeInfo sets this to false just before showing a dialog, so from then on
     * notAllowOpenUpgradeDialog returns true.
     */
    var allowShowUpdateDialog = true //控制当前页面是否允许显示升级弹框，默认允许
    var upgradeDialog: UpgradeDialog? = null
    /**
     * Posts dialog updates back to the main looper from whatever thread the content observer runs
     * on.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Once set, the 100% persistence step in getBytesAndStatus does not run again for this
     * instance.
     */
    var isCompleted = false

    /**
     * Asks for a network with internet capability over Wi-Fi or cellular, and reports to
     * networkCallback; the manager is looked up lazily once.
     */
    fun registerNetworkListener(context: Context) {
        if (connectivityManager == null) {
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager?.requestNetwork(networkRequest, networkCallback)
    }

    /**
     * Unregisters the same callback object that was passed to requestNetwork.
     */
    fun unRegisterNetworkListener(context: Context) {
        if (connectivityManager == null) {
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * True after onLost and false again on the next onAvailable.
     */
    var netIsLost = false

    var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (netIsLost) {
                netIsLost = false
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            netIsLost = true
        }
    }

    /**
     *注册当前app所有界面
     * context  Application
     */
    fun registerActivityLifecycleCallbacks(context: Application) {
        // Only onActivityResumed does work, so the foreground activity becomes the target for any
        // later dialog.
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                activityWR = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * 跳过登录页和闪屏页，即黑名单中界面不允许显示升级弹框
     */
    fun notAllowOpenUpgradeDialog(activity: Activity): Boolean {
        // True for any of the three listed activities, matched by canonical class name, or
        // whenever allowShowUpdateDialog is false.
        if (activity.javaClass.canonicalName == "com.mobile.auth.gatewayauth.LoginAuthActivity"
            || activity.javaClass.canonicalName == "com.aldafen.ssm.module.login.activity.LoginActivity"
            || activity.javaClass.canonicalName == "com.aldafen.ssm.module.home.activity.SplashActivity"
            || !allowShowUpdateDialog
        ) {
            return true
        }
        return false
    }

    @Deprecated("版本接口请求由业务模块负责，请先获取升级信息后调用 showUpgrade(info, result)")
    fun checkUpgrade(showLoading: Boolean = false, result: ((Int) -> Unit)? = null) {
        // Only logs; the result callback is never invoked.
        L.e("UpgradeAppManager.checkUpgrade 已废弃，请通过业务 Repository 获取版本信息后调用 showUpgrade")
    }

    //业务模块主动传入升级信息
    fun showUpgrade(info: AppUpgradeInfo, result: ((Int) -> Unit)? = null) {
        // If no live activity is held, handleUpgradeInfo returns and result gets no code.
        appUpgradeInfo = info
        handleUpgradeInfo(info, result)
    }

    fun showUpgrade(activity: Activity, info: AppUpgradeInfo, result: ((Int) -> Unit)? = null) {
        // Pins the given activity as the dialog host instead of relying on the last resumed one.
        activityWR = WeakReference(activity)
        appUpgradeInfo = info
        handleUpgradeInfo(info, result)
    }

    private fun handleUpgradeInfo(info: AppUpgradeInfo, result: ((Int) -> Unit)? = null) {
        // Returns silently when the weak reference is empty or cleared; result is not invoked.
        val activity = activityWR?.get() ?: return
        upgradeInfo = info
        // Both confirm branches start the same download and differ only in the reported code:
        // forceUpdate true gives 1, false or null gives 2.
        upgradeDialog = UpgradeDialog(activity, 0.0f, {
            if(it.forceUpdate == true){
                reqDownloadUpgrade(it, activity)
                result?.invoke(UPDATE_FORCE)
            }else{
                reqDownloadUpgrade(it, activity)
                result?.invoke(UPDATE_NORMAL)
            }
        }) {
            result?.invoke(UPDATE_SKIP)
        }
        allowShowUpdateDialog = false
        upgradeDialog?.show(info)
    }

    /**
     * 通过SharedPreferences记录已下载的包ID，
     * 通过系统下载管理器查询是否已下载该包，查询到已下载则表示不需要下载
     * Note:
     * android 10 (Q) 以下版本能读取到文件，安装即可
     * android 10 (Q) 开始，不能直接使用File路径读写文件，需要通过ContentProvider，但是系统下载的到公用下载目录默认不外显，无法读取，所以取ID再取Uri获取文件
     * 防止用户删除下载的文件，读取ID产生Throwable
     */
    @SuppressLint("Range")
    private fun queryDownloadReq(): Boolean {
        // True means no new download is needed: on Q and above a MediaStore row with the expected
        // name and APK type exists; below Q a non-empty file with an .apk type exists.
        var isDone = false //是否已下载，无需重新下载
        var downloadUri: Uri? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Both the display name and the APK MIME type are passed as selection arguments,
                // so only exact matches come back.
                val cursor = BaseApplication.application.contentResolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Downloads.DISPLAY_NAME + "=? and " + MediaStore.Downloads.MIME_TYPE + "=?",
                    arrayOf(downloadFileName(), "application/vnd.android.package-archive"),
                    null
                )
                L.e("downloadFileName():${downloadFileName()}")
                cursor?.let {
                    while (cursor.moveToNext()) {
                        val displayName: String = cursor.getString(cursor.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME))
                        //获取下载文件的id
                        val downId: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Downloads._ID))
                        L.e("displayName:$displayName,id:$downId")
                        // Each returned row overwrites downloadUri, so the last row wins; id 42
                        // gives the Downloads content URI followed by /42.
                        downloadUri = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/" + downId)

                        //获取文件名,用于对比查询到文件和新包更新版本名字是否一样
                        val queryFile = displayName
                        //查询到的文件名与更新包名一致，无需下载
                        if (queryFile == downloadFileName()) {
                            isDone = true
                        }
                    }
                    cursor.close()
                }
            } else {
                // Builds the same public Downloads folder that setDestinationInExternalPublicDir
                // writes to.
                val downloadPath = Environment.getExternalStorageDirectory()
                    .toString() + "/" + Environment.DIRECTORY_DOWNLOADS
                val apkFile = File(downloadPath, downloadFileName())
                if (apkFile.exists() && apkFile.length() > 0 && "application/vnd.android.package-archive" == MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(apkFile.absolutePath)
                    )
                ) {
                    isDone = true
                    // Installs through FileProvider; downloadUri stays null on this path, so the
                    // log line below runs.
                    installApkFile(apkFile)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            L.e("Throwable-->${e.message}")
        }

        //文件存在，直接提示安装
        if (downloadUri != null) {
            // Launches the installer for a found row before returning true, which makes
            // reqDownloadByUrl skip the enqueue.
            installAPKUri(downloadUri!!)
        } else {
            L.e("Throwable-->downloadUri")
        }

        return isDone
    }

    /**
     * With a non-empty download URL, reads the name stored under DOWNLOAD_APK_NAME, defaulting to
     * "unknown"; otherwise returns "unknown". The name never comes from the URL itself.
     */
    private fun downloadFileName()= upgradeInfo?.androidDownUrl?.takeIf { it.isNotEmpty() }?.let {
        SpUtils.getString(DOWNLOAD_APK_NAME, "unknown")
    }?:"unknown"

    /**
     * 下载新包
     */
    private fun reqDownloadByUrl(url: String?, isForce: Boolean?, fileName: String) {
        // A null or empty URL does nothing, and an already present package short-circuits before
        // any request is built.
        if (url.isNullOrEmpty()) return
        if (queryDownloadReq()) return
        if (downloadManager == null) {
            downloadManager = BaseApplication.application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        val request = DownloadManager.Request(Uri.parse(url))
        // The type comes from the URL extension; for example, a URL ending in .apk yields the APK
        // package-archive type.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setAllowedOverRoaming(true)
        request.setVisibleInDownloadsUi(true)
        // Saves under the same name queryDownloadReq later looks up, in the public Downloads
        // folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // Falls back to 0L if the manager is still null.
        downloadId = downloadManager?.enqueue(request) ?: 0L

        if (contentObserver == null) {
            // Created once and reused; with backHandler null, onChange runs on the delivering
            // thread, and UI work is posted to mainHandler either way.
            contentObserver = object : ContentObserver(backHandler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    // Only downloads-provider URIs trigger a progress read, and it uses the
                    // current downloadId field.
                    if (uri != null && uri.toString().startsWith("content://downloads/all_downloads")) {
                        getBytesAndStatus(downloadId ?: -1L)
                    }
                }
            }
        }
        // notifyForDescendants is true, so changes on per-download child URIs also fire.
        BaseApplication.application.contentResolver.registerContentObserver(Uri.parse("content://downloads/all_downloads"), true, contentObserver!!)

        if (downloadReceiver == null) {
            downloadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The broadcast fires for any finished download; checkDownloadFileAndState
                    // filters by downloadId.
                    checkDownloadFileAndState()
                }
            }
        }
        BaseApplication.application.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun reqDownloadUpgrade(it: AppUpgradeInfo, activity: Activity) {
        //调用应用商店更新
        val channel: String = AppUtils.readMetaData(activity, "UMENG_CHANNEL") ?: "gf"
        val launched = AppUtils.launchAppDetail(activity, channel)
        // The direct download is only a fallback for when the store detail page could not be
        // launched.
        if (!launched) {
            reqDownloadByUrl(it.androidDownUrl, it.forceUpdate,downloadFileName())
        }

    }

    /**
     * 下载新包后检测下载状态，
     * 如果下载成功则保存升级信息并触发安装
     */
    private fun checkDownloadFileAndState() {
        // Only a row with STATUS_SUCCESSFUL acts; any other status, or no row, ends quietly.
        val cursor = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId?:-1L))
        try {
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    // Records the id in the info, saves it as JSON under SP_SYS_UPGRADE, then
                    // installs from the DownloadManager URI.
                    upgradeInfo?.downloadId = downloadId
                    SpUtils.put("SP_SYS_UPGRADE", Gson().toJson(upgradeInfo))
                    installAPK(downloadId ?: 0L, BaseApplication.application)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    /**
     * 安装本地APK
     */
    private fun installApkFile(file: File) {
        // A missing file returns early, and any failure resolving the FileProvider URI or starting
        // the installer is swallowed. The authority packageName + ".provider" must match the
        // manifest provider.
        if (!file.exists()) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val authority: String = BaseApplication.application.packageName + ".provider"
            intent.setDataAndType(FileProvider.getUriForFile(BaseApplication.application, authority, file), "application/vnd.android.package-archive")
            BaseApplication.application.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 安装APK
     */
    private fun installAPK(appID: Long, context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The URI comes from DownloadManager for this id; when it is null, nothing is launched.
        val uri: Uri? = downloadManager?.getUriForDownloadedFile(appID)
        if (uri != null) {
            installAPKUri(uri)
        }
    }

    private fun installAPKUri(downloadUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(downloadUri, "application/vnd.android.package-archive")
        // NEW_TASK is required because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.application.startActivity(intent)
    }


    private fun getBytesAndStatus(downloadId: Long): IntArray {
        // Layout is [bytes so far, total bytes, status]; the defaults -1, -1, 0 are returned when
        // no row matches.
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        var c: Cursor? = null
        try {
            c = downloadManager?.query(query)
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Percent from the byte ratio, with 0 when the total is 0; 5,242,880 of 10,485,760
                // gives 50.0, then 50.
                val progress = if (bytesAndStatus[1] == 0) 0 else
                    (bytesAndStatus[0]
                            .toFloat() / bytesAndStatus[1]
                            .toFloat() * 100).toInt()
                // Runs on the main looper because the dialog is UI.
                mainHandler.post {
                    upgradeDialog?.updateDownloadingProgress(downloadId, progress)
                    // At 100% the info is saved once, the same way as on completion, guarded by
                    // isCompleted.
                    if (progress == 100 && !isCompleted) {
                        isCompleted = true
                        upgradeInfo?.downloadId = downloadId
                        SpUtils.put("SP_SYS_UPGRADE", Gson().toJson(upgradeInfo))
                    }
                }
            }
        } finally {
            c?.close()
        }
        return bytesAndStatus
    }


    /**
     * 全局注销处理
     */
    fun clear() {
        // Nulls the receiver and observer fields after unregistering, so the next download creates
        // and registers fresh ones.
        activityWR?.clear()
        if (downloadReceiver != null) {
            BaseApplication.application.unregisterReceiver(downloadReceiver)
            downloadReceiver = null
        }
        if (contentObserver != null) {
            BaseApplication.application.contentResolver.unregisterContentObserver(contentObserver!!)
            contentObserver = null
        }
        // Releases the network callback registered by registerNetworkListener.
        unRegisterNetworkListener(BaseApplication.application as Context)
    }
}
