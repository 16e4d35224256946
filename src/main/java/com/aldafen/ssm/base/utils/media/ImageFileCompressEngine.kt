/*
 * Compresses the picture selector's chosen images with Luban and reports each result back through
 * the selector's key-value callback. Each source maps to a compressed file path on success or to
 * null on error. Compressed files are named with a CMP_ prefix and keep their source's extension.
 */
package com.aldafen.ssm.base.utils.media

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener
    ) {
        // Files under 100 KB are not compressed. The filter passes an image path that is not http,
        // and passes any non-GIF path.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf: Int = filePath.lastIndexOf(".")
                // The extension comes from the last dot in the path, so "/x/photo.png" gives
                // ".png". A path with no dot gets ".jpg".
                val postfix: String = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                ((PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                        || !PictureMimeType.isUrlHasGif(path))
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A failed source is reported with a null path instead of throwing.
                    call?.onCallback(source, null)
                }
            })
            .launch()
    }
}
