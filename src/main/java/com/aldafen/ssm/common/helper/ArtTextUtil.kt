/*
 * Builds a SpannableString where each character of the first occurrence of targetStr is drawn as a
 * themed image. Character j uses resIds[j]. Characters past the end of the list, or whose drawable
 * cannot be loaded, stay as text.
 */
package com.aldafen.ssm.common.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.aldafen.ssm.common.ui.CenterCustomImageSpan
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 艺术字处理工具
 */
object ArtTextUtil {

    /**
     * 将全文中首次出现的目标文字逐字替换为艺术字图片
     * @param fullText 文字全文
     * @param targetStr 需要使用资源图替代的
     * @param resIds 需要使用资源图替代的的艺术字图片
     * @param widthPx 需要使用资源图替代的的艺术字图片宽，单位：像素
     * @param heightPx 需要使用资源图替代的的艺术字图片高，单位：像素
     * @param marginPx 需要使用资源图替代的的艺术字图之间的间距，单位：像素
     */
    fun buildArtText(
        context: Context,
        fullText: String,
        targetStr: String,
        resIds: List<Int>,
        widthPx: Int,
        heightPx: Int,
        marginPx: Int = 0
    ): SpannableString {
        val spanString = SpannableString(fullText)
        if (TextUtils.isEmpty(fullText) || TextUtils.isEmpty(targetStr) || resIds.isEmpty()) return spanString

        // Only the first occurrence is replaced. When targetStr is absent, the plain text is
        // returned.
        val indexOf = fullText.indexOf(targetStr)
        if (indexOf == -1) return spanString

        // For example, fullText "ab123", targetStr "123" and two resIds put spans at indices 2 and
        // 3, and '3' stays text.
        for (j in targetStr.indices) {
            if (j >= resIds.size) break
            val index = indexOf + j
            val drawable = ThemeKtx.getThemeDrawable(context, resIds[j]) ?: continue

            // The last character of the target gets no trailing margin.
            val span = CenterCustomImageSpan(drawable, widthPx, heightPx,
                if (j == targetStr.length - 1) 0 else marginPx
            )


            spanString.setSpan(
                span,
                index, index + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }
}
