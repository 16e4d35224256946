package com.aldafen.ssm.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeDealUtils {
    private const val SIZE_DP = 200

    /**
     * A black-on-white QR code of content, 200dp square, with logo (if any) drawn in the middle
     * at a fifth of the width; high error correction keeps it readable under the logo.
     */
    fun createQRImage(context: Context, content: String, logo: Bitmap?): Bitmap {
        val size = (SIZE_DP * context.resources.displayMetrics.density).toInt()
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) for (x in 0 until size) {
            pixels[y * size + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        if (logo == null) return bitmap
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val half = size / 10
        val c = size / 2
        Canvas(result).drawBitmap(logo, null, Rect(c - half, c - half, c + half, c + half), null)
        return result
    }
}
