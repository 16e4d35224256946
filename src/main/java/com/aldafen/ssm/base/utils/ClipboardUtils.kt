/*
 * Writes and reads plain text on the system clipboard. copyToClipboard uses the application
 * context, and reading looks only at the first clip item.
 */
package com.aldafen.ssm.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.aldafen.ssm.base.BaseApplication

object ClipboardUtils {
    private fun manager(context: Context) =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyText(context: Context, text: CharSequence?) {
        // Null text is stored as an empty string, so a copy always replaces the current clip.
        manager(context).setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    fun copyToClipboard(text: CharSequence?) = copyText(BaseApplication.context, text)

    fun getText(context: Context): String? {
        val clip = manager(context).primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // coerceToText also turns URI and intent items into text.
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
