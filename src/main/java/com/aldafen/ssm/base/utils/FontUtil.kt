package com.aldafen.ssm.base.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import java.io.File

object FontUtil {
    /**
     * Sets the font file fontName from the app's fonts folder on the view. No font source is
     * known to download from, so a missing file leaves the view unchanged.
     */
    fun setFontFromLocalPath(
        context: Context,
        view: TextView,
        fontName: String,
        tryDownload: Boolean,
        tryRefreshView: Boolean
    ) {
        val file = File(File(context.filesDir, "fonts"), fontName)
        if (!file.isFile) {
            L.i("font $fontName not found, download=$tryDownload")
            return
        }
        view.typeface = Typeface.createFromFile(file)
        if (tryRefreshView) view.requestLayout()
    }
}
