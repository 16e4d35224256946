/*
 * Binds Member items to item_sign rows, each showing the member's avatar, and shows at most five
 * rows however many members are set.
 */
package com.aldafen.ssm.module.home.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.group.Member

class SignUserAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_sign) {


    override fun convert(
        holder: BaseViewHolder,
        item: Member
    ) {
        val imageView: ImageView = holder.getView(R.id.home_item_invitation_ic)
        // Only a non-empty avatar URL is loaded. Otherwise the view is cleared.
        if(item.user?.avatar!=null && item.user?.avatar!!.isNotEmpty())
        imageView.load(
            item.user?.avatar,
        )
        else imageView.load(null as String?)

    }

    override fun getItemCount(): Int {
        // Caps the row count at five: eight members give five rows, three members give three;
        // convert is only called for the rows counted here.
        if(data.size  > 5){
            return 5;
        }
        return  data.size
    }

}
