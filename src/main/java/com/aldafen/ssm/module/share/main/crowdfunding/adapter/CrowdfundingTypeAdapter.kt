/*
 * Binds each crowdfunding feed entry to a row showing the creator's circular avatar and display
 * name, the content and title texts, and two horizontal image strips, one for certs and one for
 * images. Each strip is a nested RecyclerView whose MyDemandEditImageAdapter is created the first
 * time that row view is bound and then kept, so later binds of a recycled row only swap its list.
 * Tapping the avatar or the name goes through toUserHome with the creator's id.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandEditImageAdapter

class CrowdfundingTypeAdapter(data: MutableList<CrowdfundingFeedBean>) :
    BaseQuickAdapter<CrowdfundingFeedBean, BaseViewHolder>(
        layoutResId = R.layout.crowdfunding_type_item, data = data
    ) {
    override fun convert(holder: BaseViewHolder, item: CrowdfundingFeedBean) {
        val tvName = holder.getView<AppCompatTextView>(R.id.tvName)
        val imageAvatar = holder.getView<AppCompatImageView>(R.id.imageAvatar)
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        val bannerImage = holder.getView<RecyclerView>(R.id.bannerImage)
        val bannerPatent = holder.getView<RecyclerView>(R.id.bannerPatent)
        val tvContentDes = holder.getView<AppCompatTextView>(R.id.tvContentDes)
        val patentLayout = holder.getView<LinearLayoutCompat>(R.id.patentLayout)

        Glide.with(context)
            .load(item.userInfo?.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(imageAvatar)

        // The display name comes from UserRemarkManager using the creator id widened to Long and
        // the nickname; a missing creator passes null for both.
        tvName.text = UserRemarkManager.getDisplayName(item.userInfo?.userId?.toLong(), item.userInfo?.nickname)
        imageAvatar.singleClickListener {
            toUserHome(item.userInfo)
        }
        // The name forwards its tap to the avatar, so both run the same single-click handler and
        // reach toUserHome.
        tvName.singleClickListener {
            imageAvatar.callOnClick()
        }
        tvContent.text = item.content ?: ""
        tvContentDes.text = item.title ?: ""

        val certs = item.certs

        // Only the certs strip gets these sizes, 140 dp and 78 dp, passed in that order; the
        // images strip uses the adapter's defaults.
        val imageHeight = getDp(140)
        val imageWith = getDp(78)
        // Rows are recycled, so each branch sets visibility explicitly; without the gone() call, a
        // row with no certs would keep the strip of an earlier item.
        if (!certs.isNullOrEmpty()) {
            patentLayout.visible()
            // The adapter check makes this setup run once per row view; removing the item animator
            // stops replacing the whole list from playing change animations.
            if (bannerPatent.adapter == null) {
                bannerPatent.setItemAnimator(null)
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                bannerPatent.layoutManager = linearLayoutManager
                bannerPatent.adapter =
                    MyDemandEditImageAdapter(arrayListOf(), false, imageHeight, imageWith)
            }

            (bannerPatent.adapter as MyDemandEditImageAdapter).setList(item.certs)
        } else {
            patentLayout.gone()
        }

        val images = item.images


        if (!images.isNullOrEmpty()) {
            bannerImage.visible()
            if (bannerImage.adapter == null) {
                bannerImage.setItemAnimator(null)
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                bannerImage.layoutManager = linearLayoutManager
                bannerImage.adapter = MyDemandEditImageAdapter(arrayListOf(), false)
            }
            (bannerImage.adapter as MyDemandEditImageAdapter).setList(item.images)
        } else {
            bannerImage.gone()
        }

    }

    /**
     * Passes the creator id narrowed to Int; a null creator or id passes null.
     */
    private fun toUserHome(userInfo: Creator?) {
        aRouterJumpUserHome(userInfo?.userId?.toInt())
    }

}
