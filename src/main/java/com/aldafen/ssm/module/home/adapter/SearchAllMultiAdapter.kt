/*
 * A RecyclerView adapter for a mixed list of search results, where each DetailItem's type selects
 * one of six layouts registered in init. onCreateDefViewHolder builds the matching view holder,
 * and convert hands that holder the one payload field that suits its type. The video, image,
 * together and share holders get a lambda that checks whether userFollowList is null or empty each
 * time it is called, so later calls to setUserListData reach holders that already exist. Goods
 * rows use MerchantGoodsViewHolder with itemAction, and a partial update for them refreshes only
 * the follow state.
 */
package com.aldafen.ssm.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.databinding.CommonItemGoodsRecomendBinding
import com.aldafen.ssm.common.databinding.CommonTogetherQslsItemNewBinding
import com.aldafen.ssm.common.ui.adapter.ItemAction
import com.aldafen.ssm.common.ui.adapter.viewholder.MerchantGoodsViewHolder
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ItemSearchRsultShareBinding
import com.aldafen.ssm.module.home.databinding.SearchResultAllImageListItemBinding
import com.aldafen.ssm.module.home.databinding.SearchResultAllVideoListItemBinding
import com.aldafen.ssm.module.home.net.bean.DetailItem
import com.aldafen.ssm.module.home.net.bean.UserFollow

class SearchAllMultiAdapter(
    dataList: ArrayList<DetailItem>,
    private val itemAction: (itemAction: ItemAction) -> Unit,
) :
    BaseMultiItemQuickAdapter<DetailItem, BaseViewHolder>(dataList) {

    /**
     * Stays null until setUserListData is called, and holders only read it through the
     * isNullOrEmpty lambdas created below.
     */
    private var userFollowList: List<UserFollow>? = null

    /**
     * A no-op by default; it can be replaced later, because the image holder calls through this
     * property rather than keeping the original function.
     */
    var bannerClick: ((position: Int) -> Unit) = {}

    init {
        addItemType(
            DetailItem.SearchType.VIDEO.type, R.layout.search_result_all_video_list_item
        )
        addItemType(
            DetailItem.SearchType.IMAGE.type, R.layout.search_result_all_image_list_item
        )
        addItemType(
            DetailItem.SearchType.TOGETHER.type, R.layout.common_together_qsls_item_new
        )
        addItemType(
            DetailItem.SearchType.SHARE_A.type, R.layout.item_search_rsult_share
        )
        // SHARE_A and SHARE_B use the same layout and the same holder; convert tells them apart by
        // view type to choose bindShareA or bindShareB.
        addItemType(
            DetailItem.SearchType.SHARE_B.type, R.layout.item_search_rsult_share
        )
        addItemType(
            DetailItem.SearchType.GOODS.type, R.layout.common_item_goods_recomend
        )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // Any view type not matched here falls through to the base implementation at the end.
        if (viewType == DetailItem.SearchType.VIDEO.type) {
            val binding = SearchResultAllVideoListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The lambda reads userFollowList when called rather than when created, so an empty
            // list at creation does not fix the answer.
            return SearchAllVideoViewHolder(binding, { userFollowList.isNullOrEmpty() })
        } else if (viewType == DetailItem.SearchType.IMAGE.type) {
            val binding = SearchResultAllImageListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The lambda wraps bannerClick so that a handler assigned after this holder is created
            // is still the one invoked.
            return SearchAllImageViewHolder(binding, { userFollowList.isNullOrEmpty() }, {
                bannerClick(it)
            })
        } else if (viewType == DetailItem.SearchType.TOGETHER.type) {
            val binding = CommonTogetherQslsItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchAllTogetherViewHolder(binding, { userFollowList.isNullOrEmpty() })
        } else if (viewType == DetailItem.SearchType.SHARE_A.type || viewType == DetailItem.SearchType.SHARE_B.type) {
            val binding = ItemSearchRsultShareBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchShareViewHolder(
                binding,
                SearchShareViewHolder.Style.ALL,
                { userFollowList.isNullOrEmpty() }
            )
        } else if (viewType == DetailItem.SearchType.GOODS.type) {
            val binding = CommonItemGoodsRecomendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Only the root view is passed; the goods holder reports user actions through
            // itemAction.
            return MerchantGoodsViewHolder(binding.root, itemAction)
        }

        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Both the view type and the holder class are checked before clearHideJob is called, so
        // other holder types are never touched.
        if (holder.getItemViewType() == DetailItem.SearchType.GOODS.type) {
            if (holder is MerchantGoodsViewHolder) {
                holder.clearHideJob()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: DetailItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is used, and it must be a DetailItem; otherwise nothing is
        // rebound. For example, notifyItemChanged(pos, updated) on a goods row only updates the
        // follow state from updated.merchantRecommendResponse.hasCare, while on any other row it
        // fully rebinds using updated rather than the item already stored at pos.
        val data = payloads.firstOrNull() as? DetailItem ?: return
        if (holder.getItemViewType() == DetailItem.SearchType.GOODS.type && holder is MerchantGoodsViewHolder) {
            data.merchantRecommendResponse?.let {
                holder.updateRequestFollowResult(it.hasCare)
            }
        } else {
            convert(holder, data)
        }
    }

    /**
     * Each branch does nothing when its payload field is null or the holder has an unexpected
     * class, so a recycled view keeps whatever it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: DetailItem) {
        if (holder.getItemViewType() == DetailItem.SearchType.VIDEO.type) {
            item.postDetailResponse?.let {
                if (holder is SearchAllVideoViewHolder) {
                    holder.bind(it)
                }
            }
        } else if (holder.getItemViewType() == DetailItem.SearchType.IMAGE.type) {
            item.postDetailResponse?.let {
                if (holder is SearchAllImageViewHolder) {
                    holder.bind(it)
                }
            }
        } else if (holder.getItemViewType() == DetailItem.SearchType.TOGETHER.type) {
            item.postDetailResponse?.let {
                if (holder is SearchAllTogetherViewHolder) {
                    holder.bind(it)
                }
            }
        } else if (holder.getItemViewType() == DetailItem.SearchType.SHARE_A.type) {
            item.shareADetailDTO?.let {
                if (holder is SearchShareViewHolder) {
                    holder.bindShareA(it)
                }
            }
        } else if (holder.getItemViewType() == DetailItem.SearchType.SHARE_B.type) {
            (item.shareBDetailDTO)?.let {
                if (holder is SearchShareViewHolder) {
                    holder.bindShareB(it)
                }
            }
        } else if (holder.getItemViewType() == DetailItem.SearchType.GOODS.type) {
            // The whole merchant response is bound, unlike the payload path, which only applies
            // hasCare.
            val itemData = item.merchantRecommendResponse
            itemData?.let {
                if (holder is MerchantGoodsViewHolder) {
                    holder.onBind(itemData)
                }
            }
        }
    }

    /**
     * Only the reference is replaced and the adapter is not notified; bound rows see the new list
     * the next time their holders call the lambda.
     */
    fun setUserListData(userFollowList: List<UserFollow>) {
        this.userFollowList = userFollowList
    }
}
