/*
 * Binds one contact search result per row. The avatar is loaded with Glide, center-cropped and
 * rounded. The display name, resolved from the user's id and nickname, is shown with the first
 * match of the current search text recolored and resized. Highlighting depends only on the mutable
 * searchText, which convert reads at bind time.
 */
package com.aldafen.ssm.module.home.adapter

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.text.SpannableString
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R

class MessageSearchContactsAdapter(
    searchText: String = ""
) : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.home_message_search_contacts_item) {

    /**
     * Read on every bind, so rows already on screen keep their old highlight until they are
     * rebound, for example after a notify call.
     */
    var searchText: String = searchText

    override fun convert(holder: BaseViewHolder, item: Content) {
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        val name = holder.getView<TextView>(R.id.tv_name)

        Glide.with(context).load(item.userDto?.avatar ?: "")
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(R.dimen.dp_24).toInt())))
                .into(avatar)
        
        // Display name from UserRemarkManager
        val displayName = UserRemarkManager.getDisplayName(item.userDto?.userId, item.userDto?.nickname)
        
        // Apply search highlighting if search text exists
        if (searchText.isNotEmpty() && displayName.isNotEmpty() && displayName.contains(searchText)) {
            // Use SpannableString with color and size span
            val spannableText = SpannableString(displayName)
            // Only the first occurrence is marked, and the match is case-sensitive because
            // contains and indexOf use the default comparison; for name "abab" and search "ab" the
            // spans cover indices 0 to 2.
            val startIndex = displayName.indexOf(searchText)
            val endIndex = startIndex + searchText.length
            // Set text color to skin color (different color)
            spannableText.setSpan(
                ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_color_highlight)),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            
            // AbsoluteSizeSpan with a single int takes pixels, so 12dp is converted by hand; a
            // density of 2.75 gives 33, with the fraction truncated.
            val textSize = (context.resources.displayMetrics.density * 12).toInt()
            spannableText.setSpan(
                AbsoluteSizeSpan(textSize),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            name.text = spannableText
        } else {
            name.text = displayName
        }
    }
}
