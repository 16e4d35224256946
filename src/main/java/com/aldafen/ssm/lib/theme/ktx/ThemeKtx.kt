/*
 * Resolves attributes of the context's current theme into drawables, colors, color lists,
 * dimensions, bitmaps and highlighted text, so views follow the active theme. Each lookup builds a
 * fresh TypedValue and calls resolveAttribute with reference resolution on, so chains of attribute
 * and resource references end at the final value. When the theme does not define the attribute,
 * each lookup falls back to null, 0, 0f or transparent instead of throwing. getThemeShape and
 * getTextWithHighlight build on getThemeColor, and the plain-argument functions at the end forward
 * to the extensions.
 */
package com.aldafen.ssm.lib.theme.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.ranges.coerceAtLeast

object ThemeKtx {

    /**
     * 获取当前主题下指定属性资源 ID 对应的 Drawable
     *
     * 示例：iv_avatar.background = mContext.getThemeDrawable(R.attr.ic_test)
     */
    fun Context.getThemeDrawable(@AttrRes attrId: Int): Drawable? {
        val typedValue = TypedValue()
        // With resolveRefs set to true, resourceId is the resource that the reference chain
        // finally points at; a theme that lacks the attribute gives null.
        return if (theme.resolveAttribute(attrId, typedValue, true)) {
            ContextCompat.getDrawable(this, typedValue.resourceId)
        } else {
            null
        }
    }

    /**
     * 获取当前主题下指定属性资源 ID 对应的颜色
     *
     * 示例：val color = mContext.getThemeColor(R.attr.text_color_primary)
     *      tv_title.setTextColor(color)
     */
    @ColorInt
    fun Context.getThemeColor(@AttrRes attrId: Int): Int {
        val typedValue = TypedValue()
        return if (theme.resolveAttribute(attrId, typedValue, true)) {
            // For a color attribute, data holds the packed ARGB value; the 0 fallback is also
            // fully transparent, so callers cannot tell a missing attribute from a transparent
            // color.
            typedValue.data
        } else {
            0
        }
    }

    /**
     * 动态生成一个 GradientDrawable，根据主题拿颜色、根据尺寸资源拿圆角，不需要写shape资源文件
     */
    fun Context.getThemeShape(
        @AttrRes colorId: Int,
        @DimenRes radiusId: Int
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(getThemeColor(colorId))
            // getDimension returns pixels for the current density, e.g. an 8dp radius at density
            // 2.0 gives 16f.
            cornerRadius = resources.getDimension(radiusId)
        }
    }

    /**
     * 支持 <annotation type="highlight">关键内容</annotation> 高亮
     */
    fun Context.getTextWithHighlight(@StringRes stringResId: Int, @AttrRes colorResId: Int): CharSequence {
        // The cast needs the string resource to carry markup such as the annotation tag, since
        // only then does getText return a SpannedString.
        val rawText = this.getText(stringResId) as SpannedString
        // Copying into a SpannableString keeps the original spans and allows new ones to be added,
        // which the read-only SpannedString does not.
        val spannable = SpannableString(rawText)
        val annotations = rawText.getSpans(0, rawText.length, Annotation::class.java)

        for (span in annotations) {
            // Only annotations with key type and value highlight are colored; any other annotation
            // stays in the text without visible effect.
            if (span.key == "type" && span.value == "highlight") {
                val start = rawText.getSpanStart(span)
                val end = rawText.getSpanEnd(span)
                val colorInt = this.getThemeColor(colorResId)
                spannable.setSpan(ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * 获取当前主题下指定属性（color）资源 ID 的 ColorStateList
     *
     * 示例：btn_skin.setTextColor(mContext.getThemeColorStateList(R.attr.color_selector))
     */
    fun Context.getThemeColorStateList(@AttrRes attrId: Int): ColorStateList {
        val typedValue = TypedValue()
        return if (theme.resolveAttribute(attrId, typedValue, true)) {
            // A resource reference (such as a color selector) is loaded with its per-state colors;
            // a plain color literal becomes a single-color list. An unresolved attribute gives
            // transparent.
            if (typedValue.resourceId != 0) {
                ContextCompat.getColorStateList(this, typedValue.resourceId)
                    ?: ColorStateList.valueOf(typedValue.data)
            } else {
                ColorStateList.valueOf(typedValue.data)
            }
        } else {
            ColorStateList.valueOf(Color.TRANSPARENT)
        }
    }

    /**
     * 获取当前主题属性中的尺寸 Float 值
     *
     * 示例：val iconSize = mContext.getThemeDimenFloat(R.attr.icon_size)
     *      drawable.bounds = Rect(0, 0, iconSize.toInt(), iconSize.toInt())
     *      handler.postDelayed(runnable, iconSize.toLong())
     */
    fun Context.getThemeDimenFloat(@AttrRes attrId: Int): Float {
        val typedValue = TypedValue()
        return if (theme.resolveAttribute(attrId, typedValue, true)) {
            // complexToDimension applies the unit stored in data, e.g. 24dp at density 3.0 gives
            // 72f, while px values come back unchanged.
            TypedValue.complexToDimension(typedValue.data, resources.displayMetrics)
        } else {
            0f
        }
    }

    /**
     * 从当前主题中获取指定尺寸属性（dp/sp/px）并转换为像素（int）
     */
    @Px
    fun Context.getThemeDimenPx(@AttrRes attrId: Int): Int {
        val typedValue = TypedValue()
        return if (theme.resolveAttribute(attrId, typedValue, true)) {
            // complexToDimensionPixelSize rounds to the nearest pixel but turns any non-zero size
            // that would round to 0 into 1 or -1, e.g. 0.3dp at density 1.0 gives 1.
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        } else {
            0
        }
    }

    /**
     * 主题驱动的 Bitmap：如包含 drawable 类型图，会加载后返回 Bitmap
     */
    fun Context.getThemeBitmapCompat(@AttrRes attrId: Int): Bitmap? {
        val typedValue = TypedValue()
        return if (theme.resolveAttribute(attrId, typedValue, true)) {
            val drawable = ContextCompat.getDrawable(this, typedValue.resourceId) ?: return null
            // A bitmap-backed drawable already holds pixels, so it is returned without drawing.
            if (drawable is BitmapDrawable) return drawable.bitmap

            // Drawables without a fixed size, such as shapes, report -1 here; clamping to 1 keeps
            // createBitmap from rejecting the size and yields a 1x1 bitmap.
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds must be set before draw because a drawable paints only inside its bounds; a
            // 24dp vector at density 2.0 then fills the whole 48x48 bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } else null
    }

    // The call form ThemeKtx.getThemeX(context, attr) of the Kotlin callers (Java reaches the
    // extensions above the same way); own JVM names keep them apart from the extensions.
    @JvmName("themeDrawable") fun getThemeDrawable(context: Context, @AttrRes attrId: Int): Drawable? = context.getThemeDrawable(attrId)
    @JvmName("themeColor") fun getThemeColor(context: Context, @AttrRes attrId: Int): Int = context.getThemeColor(attrId)
    @JvmName("themeShape") fun getThemeShape(context: Context, @AttrRes colorId: Int, @DimenRes radiusId: Int): GradientDrawable = context.getThemeShape(colorId, radiusId)
    @JvmName("themeColorStateList") fun getThemeColorStateList(context: Context, @AttrRes attrId: Int): ColorStateList = context.getThemeColorStateList(attrId)
    @JvmName("themeDimenPx") fun getThemeDimenPx(context: Context, @AttrRes attrId: Int): Int = context.getThemeDimenPx(attrId)
    @JvmName("themeBitmapCompat") fun getThemeBitmapCompat(context: Context, @AttrRes attrId: Int): Bitmap? = context.getThemeBitmapCompat(attrId)
}
