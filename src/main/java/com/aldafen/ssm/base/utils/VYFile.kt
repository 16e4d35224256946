/*
 * Groups stateless file, image and storage helpers in one singleton object. The directory helpers
 * walk listFiles recursively to total sizes, delete trees or find a named subdirectory, and the
 * bitmap readers load from a directory or from assets. Most save routines follow one path: build
 * an IMG_yyyyMMdd_HHmmss name, write the bytes to that file, insert a MediaStore row whose DATA
 * column holds the file's absolute path, then broadcast a media-scan intent carrying the row Uri.
 * The callback variants use an invoked flag so the callback runs once, with two nulls when
 * something fails before success is reported.
 */
package com.aldafen.ssm.base.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.CookieManager
import com.aldafen.ssm.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object VYFile {

    @Throws(PackageManager.NameNotFoundException::class)
    fun readMetaData(context: Context, name:String):String?{
        val applicationInfo = context.packageManager?.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
        val metaData = applicationInfo?.metaData
        // Comparing with true folds a null bundle into the not-found branch.
        return if(metaData?.containsKey(name) == true){
            val value =metaData.get(name)
            if (value is String){
                value
            }else{
                null
            }
        }else{
            null
        }
    }

    /**
     * Returns null for directories, missing paths and any read or digest error; otherwise returns
     * 32 lowercase hex characters.
     */
    fun getFileMD5(file: File): String? {
        if (!file.isFile) {
            return null
        }
        val buffer = ByteArray(1024)
        var len: Int = 0
        try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { `in` ->
                while (`in`.read(buffer, 0, 1024).also { len = it } != -1) {
                    // Only the len bytes actually read are hashed, because the last chunk is
                    // usually partial: a 2500-byte file is read as 1024, 1024 and 452 bytes.
                    digest.update(buffer, 0, len)
                }
            }
            // The signum of 1 keeps the digest positive, and padding to 32 hex characters keeps
            // leading zeros.
            val bi = BigInteger(1, digest.digest())
            return String.format("%032x", bi)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Sums the sizes of all regular files below dir, recursing into subdirectories; the directory
     * entries' own sizes are not added. A non-directory gives 0.
     */
    fun getDirLength(dir: File): Long {
        if (!dir.isDirectory) {
            return 0L
        }
        var length = 0L
        // listFiles returns null when the directory cannot be listed, and that case is reported as
        // 0 rather than as an error.
        val fileArray = dir.listFiles() ?: return 0L
        for (i in fileArray.indices) {
            val file = fileArray[i]
            length += if (file.isDirectory) {
                this.getDirLength(file)
            } else {
                file.length()
            }
        }
        return length
    }

    /**
     * Keeps the text after the last slash of the MIME type, so "image/png" gives "png". A string
     * with no slash has lastIndexOf -1, and substring(0) keeps it whole.
     */
    fun getImageFormat(path: String): String {
        val type = getImageMimeType(path)
        val index = type.lastIndexOf("/")
        return type.substring(index + 1)
    }

    fun getImageMimeType(path: String): String {
        val options = BitmapFactory.Options()
        // Bounds-only decoding reads the header without allocating pixel memory. outMimeType stays
        // null for unreadable files, which falls back to "image/jpg".
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType ?: "image/jpg"
    }

    /**
     * A missing dir counts as success and a plain file as failure. With a filter, only accepted
     * entries are deleted and accepted subdirectories are recursed with the same filter. Rejected
     * entries stay, so the final dir.delete() fails on the non-empty directory and the result is
     * false. The method stops at the first failed deletion and leaves the rest in place.
     */
    fun deleteDir(dir: File, filter: FileFilter? = null): Boolean {
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        // An unlistable directory returns true without the directory itself being deleted.
        val fileArray = dir.listFiles() ?: return true
        for (i in fileArray.indices) {
            val file = fileArray[i]
            if (filter == null || filter.accept(file)) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!this.deleteDir(file, filter)) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }

    /**
     * Returns only a direct child that is a directory with exactly this name; a regular file of
     * that name is skipped, and any other case gives null.
     */
    fun getChildFile(dir: File, fileName: String): File? {
        if (!dir.exists()) {
            return null
        }
        if (!dir.isDirectory) {
            return null
        }
        val fileArray = dir.listFiles() ?: return null
        for (file in fileArray) {
            if (file.isDirectory && file.name == fileName) {
                return file
            }
        }
        return null
    }

    /**
     * Returns null for a null or empty name, for a missing asset (the IOException is caught) and
     * for data BitmapFactory cannot decode.
     */
    fun getBitmapFromAsset(context: Context, fileName: String?): Bitmap? {
        if (fileName.isNullOrEmpty()) {
            return null
        }
        val assets = context.assets ?: return null
        var bitmap: Bitmap? = null
        var inputStream: InputStream? = null
        try {
            inputStream = assets.open(fileName)
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        } finally {
            // The stream is closed in finally so it is released whether decoding succeeded or
            // threw.
            try {
                inputStream?.close()
            } catch (ioexception: IOException) {
                ioexception.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * Prefers dir/fileName on disk and falls back to an asset with the same name only when that
     * path is missing or is a directory. A file that exists but cannot be decoded gives null
     * without trying assets.
     */
    fun getBitmapFromLocal(context: Context, fileName: String, dir: String): Bitmap? {
        val file = File(dir, fileName)
        if (file.exists() && !file.isDirectory) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return getBitmapFromAsset(context, fileName)
    }

    /**
     * Copies the temp file into a TaZai folder under the external storage root, registers it in
     * MediaStore and returns the inserted row Uri, or null on any Throwable. The source file is
     * deleted in finally in every outcome, so callers must not reuse it.
     */
    fun saveTempFileToLocal(file: File, context: Context, format: String? = null): Uri? {
        var fileInputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, o)
        val imageMimeType: String = "jpg"
        // "jpg" contains no slash, so index is -1 and substring(0) keeps "jpg"; the name always
        // ends in .jpg.
        val index = imageMimeType.lastIndexOf("/")
        var imageFormat = imageMimeType.substring(index + 1)
        // The timestamp has one-second resolution, so two saves within the same second map to the
        // same path.
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date(System.currentTimeMillis())
        val values = ContentValues()
        var dir = Environment.getExternalStorageDirectory().path + "/TaZai/"
        var file_name = "IMG_${formatter.format(date)}.$imageFormat"
        val dirFile = File(dir)
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws and the method returns null.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val new_file_absPath = File(dir, file_name)
        val uri = Uri.fromFile(new_file_absPath)
        return try {
            outputStream = context.contentResolver.openOutputStream(uri)
            fileInputStream = FileInputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, which ends the loop; a zero-length source writes
            // nothing but is still registered.
            while (fileInputStream.read(buf).also { len = it } > 0) {
                outputStream?.write(buf, 0, len)
            }
            outputStream?.flush()
            // The output is flushed and closed here so the bytes are on disk before the MediaStore
            // row points at them.
            outputStream?.close()

            val filePath = new_file_absPath.absolutePath
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // dir already ends with a slash, so concatenating the name gives the full absolute
            // path.
            values.put(MediaStore.Images.Media.DATA, dir + file_name)
            values.put(MediaStore.Images.ImageColumns.ALBUM, "TaZai")
            // insert can return null; the broadcast then carries no data and null is returned
            // without an exception.
            val s = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = s


            context.sendBroadcast(intent)
            s
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } finally {
            //删除本地temp
            try {
                file.delete()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            try {
                fileInputStream?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }


    /**
     * Same copy as the variant above, but the extension and MIME column come from the decoded
     * header: a PNG source gives "image/png" and a .png name, and an undecodable one gives
     * "image/jpg" and .jpg. It runs on the caller's thread and calls back before returning.
     */
    fun saveTempFileToLocal(file: File, context: Context, callback: (Uri?,String?) -> Unit){
        var fileInputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, o)
        val imageMimeType: String = o.outMimeType ?: "image/jpg"
        val index = imageMimeType.lastIndexOf("/")
        var imageFormat = imageMimeType.substring(index + 1)
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date(System.currentTimeMillis())
        val values = ContentValues()
        var dir = Environment.getExternalStorageDirectory().path + "/TaZai/"
        var file_name = "IMG_${formatter.format(date)}.$imageFormat"
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val new_file_absPath = File(dir, file_name)
        val uri = Uri.fromFile(new_file_absPath)
        var invoked = false
        try {
            outputStream = context.contentResolver.openOutputStream(uri)
            fileInputStream = FileInputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (fileInputStream.read(buf).also { len = it } > 0) {
                outputStream?.write(buf, 0, len)
            }
            outputStream?.flush()
            outputStream?.close()

            val filePath = new_file_absPath.absolutePath
            values.put(MediaStore.Images.Media.MIME_TYPE, imageMimeType)
            values.put(MediaStore.Images.Media.DATA, dir + file_name)
            values.put(MediaStore.Images.ImageColumns.ALBUM, "TaZai")
            val s = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = s

            context.sendBroadcast(intent)
            // The flag is set before the callback so that an exception thrown by the callback
            // itself lands in catch without a second call with nulls.
            invoked = true
            callback.invoke(s, new_file_absPath.absolutePath)

        } catch (t: Throwable) {
            t.printStackTrace()
            if (!invoked) {
                callback.invoke(null, null)
            }
        } finally {
            //删除本地temp
            try {
                file.delete()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            try {
                fileInputStream?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Writes bm as JPEG at quality 100 into the public Pictures directory under name; if that
     * directory is absent it only logs. A null name makes the File constructor throw outside the
     * try, so the exception reaches the caller.
     */
    fun saveBitmap(name: String? ,bm: Bitmap) {
        val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        if (!Files.exists(Paths.get(dirPath))) {
            Log.d("保存文件", dirPath + "不存在!")
        } else {
            val file = File(dirPath, name)
            try {
                file.outputStream().use { out ->
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
                Log.d("保存文件", "Bitmap保存至 ${file.absoluteFile.toPath()}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Runs synchronously and always produces a JPEG under the app-specific temp/files folder. The
     * callback gets (row Uri, path) when inserting into the gallery, (null, path) otherwise, and
     * (null, null) on failure. A null context or unavailable external storage throws at the !! and
     * ends in the outer catch.
     */
    fun saveBitmapToLocalSync(context: Context? = BaseApplication.context,
                              bitmap: Bitmap, isInsertToGallery:Boolean = false,
                              callback: (Uri?,String?) -> Unit){
        var invoked = false
        try {
            // The buffer is sized to the full pixel byte count, so a large bitmap can throw
            // OutOfMemoryError, which the outer catch also handles.
            val buf = ByteBuffer.allocate(bitmap.byteCount)
            bitmap.copyPixelsToBuffer(buf)
            val bitmapData = buf.array()

            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bitmapData, 0 , bitmapData.size, o)
            val imageMimeType: String = "image/jpeg"
            var format = Bitmap.CompressFormat.JPEG
            // The MIME type is fixed, so "image/jpeg" matches neither branch and JPEG is used;
            // lastIndexOf gives 5 and substring(6) yields the extension "jpeg".
            if(imageMimeType.contains("png")){
                format = Bitmap.CompressFormat.PNG
            }else if(imageMimeType.contains("webp")){
                format = Bitmap.CompressFormat.WEBP_LOSSLESS
            }
            val index = imageMimeType.lastIndexOf("/")
            var imageFormat = imageMimeType.substring(index + 1)
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            val date = Date(System.currentTimeMillis())
            val values = ContentValues()
            var dir = context!!.getExternalFilesDir("temp")!!.absolutePath + "/files/"
            var file_name = "IMG_${formatter.format(date)}.$imageFormat"
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val new_file_absPath = File(dir, file_name)
            val uri = Uri.fromFile(new_file_absPath)
            try {
                // The compressed image is first held in memory and then written in one call, so
                // both the bitmap and its encoded bytes are resident at once.
                ByteArrayOutputStream().use { byteArrayOutputStream ->
                    bitmap.compress(format, 100, byteArrayOutputStream)
                    L.i("${byteArrayOutputStream.size()}")
                    FileOutputStream(new_file_absPath).use { outputStream ->
                        outputStream.write(byteArrayOutputStream.toByteArray())
                        outputStream.flush()
                    }
                    byteArrayOutputStream.flush()
                }
                val filePath = new_file_absPath.absolutePath
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.DATA, dir + file_name)
                values.put(MediaStore.Images.ImageColumns.ALBUM, "TaZai")

                if (isInsertToGallery){
                    val s = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = s

                    context.sendBroadcast(intent)

                    invoked = true
                    callback.invoke(s, filePath)
                }else{
                    invoked = true
                    callback.invoke(null, filePath)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                if (!invoked) {
                    // Marking invoked here stops the outer catch from calling back a second time.
                    invoked = true
                    callback.invoke(null,null)
                }
            }

        } catch (t: Throwable) {
            t.printStackTrace()
            if (!invoked) {
                callback.invoke(null,null)
            }
        }
    }

    /**
     * 存图到本地用于保存到相册
     * @param bitmap 原图bitmap
     * callback(成功后图片uri,图片绝对路径)
     */
    fun saveBitmapToLocal(context: Context,bitmap: Bitmap, callback: (Uri?,String?) -> Unit) {
        // Work runs in GlobalScope on the IO dispatcher and the method returns at once. The
        // callback is therefore invoked on a background thread, and the job is not cancelled with
        // any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            var invoked = false
            try {
                val buf = ByteBuffer.allocate(bitmap.byteCount)
                bitmap.copyPixelsToBuffer(buf)
                val bitmapData = buf.array()

                val o = BitmapFactory.Options()
                o.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(bitmapData, 0 , bitmapData.size, o)
                val imageMimeType: String = "image/jpeg"
                var format = Bitmap.CompressFormat.JPEG
                if(imageMimeType.contains("png")){
                    format = Bitmap.CompressFormat.PNG
                }else if(imageMimeType.contains("webp")){
                    format = Bitmap.CompressFormat.WEBP_LOSSLESS
                }
                val index = imageMimeType.lastIndexOf("/")
                var imageFormat = imageMimeType.substring(index + 1)
                val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                val date = Date(System.currentTimeMillis())
                val values = ContentValues()
                var dir = context.getExternalFilesDir("temp")!!.absolutePath + "/files/"
                var file_name = "IMG_${formatter.format(date)}.$imageFormat"
                val dirFile = File(dir)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                val new_file_absPath = File(dir, file_name)
                val uri = Uri.fromFile(new_file_absPath)
                try {
                    // Unlike the synchronous variant, the bitmap is compressed straight into the
                    // stream instead of through a memory buffer.
                    val outputStream = context.contentResolver.openOutputStream(uri)
                    outputStream?.run {
                        bitmap.compress(format, 100, this)
                    }
                    outputStream?.flush()
                    outputStream?.close()


                    val filePath = new_file_absPath.absolutePath
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.Media.DATA, dir + file_name)
                    values.put(MediaStore.Images.ImageColumns.ALBUM, "TaZai")
                    val s = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = s


                    context.sendBroadcast(intent)
                    invoked = true
                    callback.invoke(s, filePath)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    if (!invoked) {
                        invoked = true
                        callback.invoke(null,null)
                    }
                }

            } catch (t: Throwable) {
                t.printStackTrace()
                if (!invoked) {
                    callback.invoke(null,null)
                }
            }
        }

    }

    /**
     * 存图到本地用于保存到相册
     * @param bitmap 原图bitmap
     */
    @Deprecated(message = "弃用")
    fun saveToDICM(bitmap: Bitmap, filename: String,  context: Context): Uri? {
        // The MediaStore row is inserted first and the PNG is written through the returned content
        // Uri.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        values.put(MediaStore.Images.Media.DESCRIPTION, filename)

        // From Android Q onward RELATIVE_PATH places the image under DCIM; older versions get a
        // DATA path in the app-specific directory with a .PNG suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
        } else {
            values.put(
                MediaStore.Images.Media.DATA,
                context.getExternalFilesDir("")!!.getAbsolutePath() + "/" + filename + ".PNG")
        }

        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")

        val uri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            // A null row Uri makes !! throw inside the try, so the catch runs, finds nothing to
            // delete and returns null.
            val outputStream = context.contentResolver.openOutputStream(uri!!)
            outputStream?.let {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            outputStream!!.flush()
            outputStream.close()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = uri
            context.sendBroadcast(intent)
            return uri

        } catch (t: Throwable) {
            t.printStackTrace()
            // Removing the row on failure keeps an empty or partial entry from remaining in the
            // gallery.
            uri?.let { context.contentResolver.delete(it, null, null) }
            return null
        }
    }

    /**
     * Both version branches resolve the same app-specific Pictures directory, and !! throws when
     * external storage is unavailable. With isUseExternalFilesDir the file sits directly there;
     * otherwise it goes into folderName, which is created first, and the default empty name
     * resolves to the Pictures directory itself. Only the File object is returned; nothing is
     * written.
     */
    private fun createSaveFile(context: Context,isUseExternalFilesDir: Boolean,fileName: String, folderName:String = ""):File{
        val fileDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath!!
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath!!
        }
        val outputFile:File
        if(isUseExternalFilesDir){
            outputFile = File(fileDir, fileName)
        }else{
            var saveFilesDir = File(fileDir, folderName)
            if (!saveFilesDir.exists()) {
                saveFilesDir.mkdirs()
            }
            outputFile = File(saveFilesDir, fileName)
        }
        return outputFile
    }

    /**
     * Copies source into target in 1 KB chunks, then deletes source in finally even when the copy
     * failed. A null source makes the stream constructor throw, which is caught and logged.
     */
    private fun copy(source: File?, target: File?) {
        var fileInputStream: FileInputStream? = null

        var fileOutputStream: FileOutputStream? = null

        try {
            fileInputStream = FileInputStream(source)

            fileOutputStream = FileOutputStream(target)
            val buf = ByteArray(1024)
            var len: Int
            while (fileInputStream.read(buf).also { len = it } > 0) {
                fileOutputStream.write(buf, 0, len)
            }
            L.d("拷贝完成，目标文件路径:" + target?.absolutePath)
        }catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            try {
                //删除本地temp
                source?.delete()

                fileInputStream?.close()

                fileOutputStream?.close()
            }catch (e:IOException)
            {
                e.printStackTrace()
            }

        }

    }

    /**
     * Removes cookies through CookieManager only; no WebView cache files are touched.
     */
    fun clearWebViewCache(){
        CookieManager.getInstance().removeAllCookie()
        CookieManager.getInstance().removeSessionCookie()
    }

}
