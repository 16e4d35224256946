/*
 * Works through a list of source paths or Uris one at a time. Each source is decoded into a
 * downsampled, EXIF-rotated bitmap and shown in the crop view. The confirm button writes the
 * cropped region as a JPEG and records its size and offset before moving on. A source that fails
 * to decode gets an entry with an empty path, so results holds one entry per source in order. Once
 * the list is done, the activity returns either the single entry as extras or the whole array as a
 * string; back cancels.
 */
package com.aldafen.ssm.base.utils.media.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.aldafen.ssm.base.databinding.UcropActivityPhotoboxBinding
import com.luck.picture.lib.config.Crop
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Crops each source in turn under the frame of UCropView and answers PictureSelector the way it reads
 * crop results: one image as a Uri under "output", several as a JSON array.
 */
class UCropActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SOURCES = "ucrop_sources"
        private const val EXTRA_DEST = "ucrop_dest"
        private const val EXTRA_TYPE = "ucrop_custom_type"
        private const val EXTRA_RATIO_X = "ucrop_ratio_x"
        private const val EXTRA_RATIO_Y = "ucrop_ratio_y"
        /**
         * Longest side a decoded bitmap may keep; larger sources are downsampled by powers of two
         * until they fit.
         */
        private const val MAX_SIZE = 2048

        /**
         * dest receives the first crop, and later crops are written into dest's parent directory.
         */
        fun newIntent(
            context: Context, sources: ArrayList<String>, dest: Uri, customCropType: Int, ratioX: Float, ratioY: Float
        ): Intent = Intent(context, UCropActivity::class.java)
            .putStringArrayListExtra(EXTRA_SOURCES, sources)
            .putExtra(EXTRA_DEST, dest)
            .putExtra(EXTRA_TYPE, customCropType)
            .putExtra(EXTRA_RATIO_X, ratioX)
            .putExtra(EXTRA_RATIO_Y, ratioY)
    }

    private lateinit var binding: UcropActivityPhotoboxBinding
    private lateinit var sources: ArrayList<String>
    private lateinit var dest: Uri
    private val results = JSONArray()
    /**
     * Position in sources of the image being shown, which also equals the number of entries
     * already in results.
     */
    private var index = 0
    private var current: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UcropActivityPhotoboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sources = intent.getStringArrayListExtra(EXTRA_SOURCES) ?: arrayListOf()
        dest = intent.getParcelableExtra(EXTRA_DEST)!!
        binding.toolbar.visibility = View.GONE
        binding.ucrop.setCropConfig(
            intent.getIntExtra(EXTRA_TYPE, -1), intent.getFloatExtra(EXTRA_RATIO_X, 0f), intent.getFloatExtra(EXTRA_RATIO_Y, 0f)
        )
        binding.customToolbarBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.customToolbarSure.setOnClickListener { cropCurrent() }
        showNext()
    }

    /**
     * Strings that already carry a content or file scheme are parsed as Uris; anything else is
     * treated as a filesystem path.
     */
    private fun toUri(source: String): Uri =
        if (source.startsWith("content://") || source.startsWith("file://")) Uri.parse(source) else Uri.fromFile(File(source))

    /** Skips sources that are no image (a video in a mixed pick) with an empty entry, then shows the next one. */
    private fun showNext() {
        while (index < sources.size) {
            // Any exception while opening or decoding counts the same as a non-image, and the
            // source is skipped.
            val bitmap = runCatching { decode(toUri(sources[index])) }.getOrNull()
            if (bitmap != null) {
                current = bitmap
                binding.ucrop.setImageAspect(bitmap.width.toFloat(), bitmap.height.toFloat())
                binding.ucrop.cropImageView.setImageBitmap(bitmap)
                return
            }
            results.put(JSONObject().put("outPutPath", ""))
            index++
        }
        // Reached once every remaining source is handled, including when the list is empty.
        finishWithResult()
    }

    private fun decode(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // The first pass reads only the header, and the width stays non-positive when the stream
        // is not a decodable image.
        if (bounds.outWidth <= 0) return null
        var sample = 1
        // Doubles the sample until the longest side fits. A 5000 px side gives 5000 / 2 = 2500,
        // which is over 2048, then 5000 / 4 = 1250, so the sample is 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIZE) sample *= 2
        val bitmap = contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        // Each pass reopens the Uri because a consumed stream cannot be rewound. The orientation
        // is null when no stream opens.
        val orientation = contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }
        // Only plain rotations are applied. Every other orientation value, including the mirrored
        // ones and null, returns the bitmap unrotated.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        // The filtered rotation yields a new bitmap whose width and height swap for 90 and 270
        // degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    }

    private fun cropCurrent() {
        // Confirm does nothing until a bitmap is shown.
        if (current == null) return
        // Bounds are in pixels of the decoded bitmap, after downsampling and rotation, not of the
        // source file.
        val bounds = binding.ucrop.cropImageView.cropBounds
        val cropped = binding.ucrop.cropImageView.croppedBitmap
        // The first crop writes dest itself. Later crops get a time-stamped name beside it, for
        // example CROP_<millis>_2.jpg for the third source.
        val out = if (index == 0) dest else Uri.fromFile(
            File(File(dest.path!!).parentFile, "CROP_${System.currentTimeMillis()}_$index.jpg")
        )
        // Any exception while opening or compressing returns the error to the caller and ends the
        // activity before results changes.
        runCatching {
            contentResolver.openOutputStream(out)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.onFailure {
            setResult(Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, it))
            finish()
            return
        }
        // aspectRatio is the crop's width over its height; for example, 600x300 gives 2.0.
        results.put(
            JSONObject().put("outPutPath", out.path).put("imageWidth", cropped.width).put("imageHeight", cropped.height)
                .put("offsetX", bounds.left).put("offsetY", bounds.top)
                .put("aspectRatio", cropped.width.toDouble() / cropped.height)
        )
        // Advancing before showNext moves on to the next source, or finishes the activity when
        // this was the last one.
        index++
        showNext()
    }

    private fun finishWithResult() {
        val data = Intent()
        // A single source is answered with extras, and its skipped case (an empty path) is
        // reported as a cancel.
        if (sources.size == 1) {
            val r = results.optJSONObject(0)
            if (r == null || r.optString("outPutPath").isEmpty()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return
            }
            // The Uri passed back is dest, because index 0 was written there.
            data.putExtra(MediaStore.EXTRA_OUTPUT, dest)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, r.optInt("imageWidth"))
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, r.optInt("imageHeight"))
                .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, r.optInt("offsetX"))
                .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, r.optInt("offsetY"))
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, r.optDouble("aspectRatio").toFloat())
        } else {
            // Several sources, or none, go back as the JSON array string under the same key; an
            // empty list yields "[]".
            data.putExtra(MediaStore.EXTRA_OUTPUT, results.toString())
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
