/*
 * Loads a quick-action icon into an image view and decides whether to tint it with the theme's
 * color state list. A theme attribute id is first resolved against the view's theme to the
 * drawable it points at. The tint decision then uses that resolved id, so it depends on the
 * resolved resource's type and entry name rather than on the attribute.
 */
package com.aldafen.ssm.module.my.quickaction

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R

object QuickActionIconBinder {

    fun bind(ivIcon: AppCompatImageView, @DrawableRes iconRes: Int) {
        val context = ivIcon.context
        val resolvedIconRes = resolveIconRes(context, iconRes)
        ivIcon.setImageResource(resolvedIconRes)
        // A null tint list clears any tint set by an earlier bind on the same view, so untinted
        // icons keep their own colors.
        ImageViewCompat.setImageTintList(
            ivIcon,
            if (shouldTint(context, resolvedIconRes)) {
                with(ThemeKtx) { context.getThemeColorStateList(R.attr.skin_color_mine_svg) }
            } else {
                null
            }
        )
    }

    @DrawableRes
    private fun resolveIconRes(context: Context, @DrawableRes iconRes: Int): Int {
        if (!isThemeAttr(context, iconRes)) return iconRes
        val typedValue = TypedValue()
        context.theme.resolveAttribute(iconRes, typedValue, true)
        // A resourceId of 0 means the attribute did not resolve to a resource, so the original id
        // is returned.
        return typedValue.resourceId.takeIf { it != 0 } ?: iconRes
    }

    // Drawables suffixed "_blue" or "_yellow" keep their own colors and are not tinted.
    private fun shouldTint(context: Context, @DrawableRes iconRes: Int): Boolean {
        // Any lookup failure, such as an unknown id, is caught and yields false, so the icon is
        // shown untinted.
        return runCatching {
            val entryName = context.resources.getResourceEntryName(iconRes)
            context.resources.getResourceTypeName(iconRes) == "drawable" &&
                !entryName.endsWith("_blue") && !entryName.endsWith("_yellow")
        }.getOrDefault(false)
    }

    private fun isThemeAttr(context: Context, @DrawableRes iconRes: Int): Boolean {
        // A failed lookup counts as "not an attribute", so the id is then used directly as a
        // drawable.
        return runCatching {
            context.resources.getResourceTypeName(iconRes) == "attr"
        }.getOrDefault(false)
    }
}
