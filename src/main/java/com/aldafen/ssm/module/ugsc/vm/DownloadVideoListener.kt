/*
 * Turns the download listener's progress, completion and error events into one callback carrying a
 * state code, the file's path and a whole-number percent.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.aldafen.ssm.base.utils.L
import java.io.File

/**
 *  Reports the download state to the callback as (state, file path, percent):
 *  0 completed, 1 error, 2 in progress.
 */
class DownloadVideoListener(val callback: (Int, String, Int) -> Unit, private val file: File): FileDownloadSampleListener() {

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        L.i("progress：$soFarBytes:$totalBytes：$task:" + soFarBytes * 100f / totalBytes)
        // Float math keeps soFarBytes * 100 from overflowing Int; 512 of 2048 bytes gives 25.
        // Skipped when totalBytes is not positive.
        if (totalBytes > 0) callback(2, file.path, (soFarBytes * 100f / totalBytes).toInt())
    }

    override fun completed(task: BaseDownloadTask?) {
        callback(0, file.path, 100)
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        L.e("downloadVideo error :${e?.message}")
        // The partial file is deleted before the error callback, so the reported path may no
        // longer exist.
        file.delete()
        callback(1, file.path, 0)
    }
}
