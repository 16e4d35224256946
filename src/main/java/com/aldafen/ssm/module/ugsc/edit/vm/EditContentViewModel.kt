/*
 * Turns a music JSON payload into a PictureMusicBean posted on musicLiveData, and downloads a
 * video URL into the app's external Downloads directory. Download status goes to the caller's
 * callback as (code, local path, percent): 2 for progress, 0 on completion with 100, and 1 on
 * error with 0 after the partial file is deleted. The local file name comes from extractFileName.
 */
package com.aldafen.ssm.module.ugsc.edit.vm

import android.os.Environment

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.PictureMusicBean
import com.aldafen.ssm.module.ugsc.edit.repository.EditContentRepository

import java.io.File

import javax.inject.Inject

class EditContentViewModel @Inject constructor(private val mRepository: EditContentRepository) :
	BaseViewModel() {

	val musicLiveData = MutableLiveData<PictureMusicBean>()


	fun getMusicData(data: String) {
		// The payload must be a JSON object with a nested "music" object; name and url may be
		// absent or JSON null, and each trim value falls back to 0 when missing.
		val asJsonObject = Gson().fromJson(data, JsonElement::class.java).asJsonObject
		val name = asJsonObject.get("name")?.takeUnless { it.isJsonNull }?.asString
		val url = asJsonObject.get("url")?.takeUnless { it.isJsonNull }?.asString
		val mTrimStart: Float =
			asJsonObject.getAsJsonObject("music").get("mTrimStart")?.asFloat ?: 0f
		val mTrimEnd: Float = asJsonObject.getAsJsonObject("music").get("mTrimEnd")?.asFloat ?: 0f
		val mIntrinsicDuration: Float =
			asJsonObject.getAsJsonObject("music").get("mIntrinsicDuration")?.asFloat ?: 0f
		// postValue lets this run off the main thread; observers see only the latest posted bean.
		musicLiveData.postValue(
			PictureMusicBean(
				url = url,
				name = name,
				startTime = mTrimStart,
				endTime = mTrimEnd,
				totalTime = mIntrinsicDuration,
			)
		)

	}


	/**
	 * 视频下载
	 * @param videoPath String
	 * @param callback Function3<Int, String, Int, Unit>
	 */
	fun downloadVideo(videoPath: String, callback: (Int, String, Int) -> Unit) {
		val outPath = File(
			BaseApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
			extractFileName(videoPath)
		)
		// Allows one automatic retry and spaces progress callbacks at least 300 ms apart.
		FileDownloader.getImpl().create(videoPath)
			.setAutoRetryTimes(1)
			.setCallbackProgressMinInterval(300)
			.setPath(outPath.absolutePath)
			.setListener(object : FileDownloadSampleListener() {
				override fun warn(task: BaseDownloadTask) {
					super.warn(task)
				}

				override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
					super.paused(task, soFarBytes, totalBytes)
				}

				override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
					super.pending(task, soFarBytes, totalBytes)
				}

				override fun blockComplete(task: BaseDownloadTask) {
					super.blockComplete(task)
				}

				override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
					// Example: 1500 of 6000 bytes gives 25.0, reported as 25; no progress is
					// reported while the total size is unknown (0).
					val percent = soFarBytes * 100f / totalBytes
					L.i("progress：$soFarBytes:$totalBytes：$task:$percent")
					if (totalBytes > 0) callback.invoke(2, outPath.path, percent.toInt())
				}

				override fun completed(task: BaseDownloadTask) {
					callback.invoke(0, outPath.path, 100)
				}

				override fun error(task: BaseDownloadTask, e: Throwable?) {
					L.e("downloadVideo error :" + e?.message)
					// Removes any partially written file before reporting failure.
					outPath.delete()
					callback.invoke(1, outPath.path, 0)
				}

			})
			.start()
	}

	fun extractFileName(filePath: String): String {
		val lastIndex = filePath.lastIndexOf('/')
		return if (lastIndex != -1) {
			filePath.substring(lastIndex + 1)
		} else {
			System.currentTimeMillis().toString()
		}
	}

}
