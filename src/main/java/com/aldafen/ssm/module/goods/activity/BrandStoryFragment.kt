/*
 * Shows one merchant's brand story page. newInstance stores the merchant bean as JSON in the
 * arguments, and info parses it back on first use. initView then fills in the name, logo, video
 * cover, story text and either a single image or a gallery banner, depending on how many images
 * there are. Clicks go to the activity-shared GoodsViewModel (full screen, merchant home), while
 * follow and unfollow go through the fragment's own TraditionalCultureRecommendViewModel. Each
 * follow result is written back to info.hasCare and shown on the button through updateFollow.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.aldafen.ssm.banner.adapter.BannerAdapter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.toJson
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentBrandStoryBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 品牌故事
 */
@AndroidEntryPoint
class BrandStoryFragment :
    Hilt_BrandStoryFragment<GoodsFragmentBrandStoryBinding, GoodsViewModel>() {
    companion object {
        /**
         * The bean travels as a JSON string under the key "bean", and info reads that same key, so
         * both places must change together.
         */
        fun newInstance(bean: RecommendMerchantsItemBean): BrandStoryFragment {
            val brandStoryFragment = BrandStoryFragment()
            val bundle = Bundle()
            bundle.putString("bean", bean.toJson())
            brandStoryFragment.arguments = bundle
            return brandStoryFragment
        }
    }

    /**
     * Parsed once, on first access. It is null when there are no arguments or no "bean" string,
     * and then initView returns without binding anything.
     */
    val info: RecommendMerchantsItemBean? by lazy {
        arguments?.getString("bean")?.let {
            GsonUtils.fromJson(it, RecommendMerchantsItemBean::class.java)
        }
    }

    /**
     * Scoped to the host activity, so full-screen and merchant-home requests are handled at
     * activity level, while traViewModel belongs to this fragment only.
     */
    override val mViewModel: GoodsViewModel by activityViewModels()
    val traViewModel by viewModels<TraditionalCultureRecommendViewModel>()

    override fun createVB(): GoodsFragmentBrandStoryBinding {
        return GoodsFragmentBrandStoryBinding.inflate(layoutInflater)
    }

    override fun GoodsFragmentBrandStoryBinding.initView() {
        // The local non-null copy shadows the property, so every listener below captures and
        // updates this same bean instance.
        val info = info ?: return
        mBinding?.apply {
            tvName.text = info.merchantsName
            ivLogo.loadImgByCenterCrop(info.merchantsLogo.url)

            updateFollow(info.hasCare)
            if (info.video != null) {
                ivVideoCover.visible()
                ivPlay.visible()
                ivVideoCover.loadImgByCenterCrop(info.video?.image?.url)
            } else {
                ivVideoCover.gone()
                ivPlay.gone()
            }

            if (info.story.isNullOrEmpty()) {
                tvStoryTitle.gone()
                tvStory.gone()
            } else {
                tvStoryTitle.visible()
                tvStory.visible()
                tvStory.text = info.story
            }
            // With no images, both image views are hidden. With exactly one, ivSingleImage is
            // used. With two or more, the gallery banner is used.
            val images = info.images
            if (images.isNullOrEmpty()) {
                bannerFading.gone()
                ivSingleImage.gone()
            } else {
                if (images.size == 1) {
                    ivSingleImage.visible()
                    ivSingleImage.loadImgByCenterCrop(images[0].url)
                    bannerFading.gone()
                } else {
                    bannerFading.visible()
                    ivSingleImage.gone()

                    banner.setIntercept(false)
                    banner.isAutoLoop(false)
                    //特定效果
                    banner.setBannerGalleryEffect(
                        resources.getDimensionPixelSize(R.dimen.dp_44),
                        resources.getDimensionPixelSize(R.dimen.dp_18), 0.75f
                    )
                    // The boolean passed here is true only for three or more images; with two
                    // images it is false.
                    banner.setAdapter(ImageBannerAdapter(images).apply {
                        // Tapping a side page in the gallery scrolls it to the centre. Tapping the
                        // page that is already current opens full screen at that item's data
                        // index.
                        setOnBannerListener { _, index, position ->
                            if (banner.currentItem != position) {
                                banner.setCurrentItem(position, true)
                            } else {
                                mViewModel.requestFullScreen(index)
                            }
                        }
                    }, images.size > 2)
                }
            }

            ivLogo.setOnSingleClickListener {
                mViewModel.toMerchantHome(info.merchantsId)
            }
            ivSingleImage.setOnSingleClickListener {
                // The single image is always media index 0.
                mViewModel.requestFullScreen(0)
            }

            ivVideoCover.setOnSingleClickListener {
                // The video's index comes right after the images: with 3 images the request is for
                // index 3, and with no images it is for index 0.
                mViewModel.requestFullScreen(info.images?.size ?: 0)
            }

            btnFollow.setOnSingleClickListener {
                val merchantsId = info.merchantsId
                lifecycleScope.launch {
                    // isSelected is kept equal to the follow state by updateFollow, so it decides
                    // whether this tap follows or unfollows.
                    if (!btnFollow.isSelected) {
                        traViewModel.followMerchants(merchantsId).collect {
                            // Keeping hasCare in step means the bean held by this fragment matches
                            // what the button shows.
                            info.hasCare = it
                            updateFollow(it)
                        }
                    } else {
                        traViewModel.cancelFollowMerchants(merchantsId).collect {
                            // An emitted true from the cancel request leaves the merchant
                            // unfollowed; an emitted false keeps it followed.
                            val follow = !it
                            info.hasCare = follow
                            updateFollow(follow)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新关注状态
     * @param followed true:已关注， false:未关注
     */
    fun updateFollow(followed: Boolean) {
        // Does nothing while the binding is null.
        mBinding?.apply {
            btnFollow.isSelected = followed
            // The icon changes only while a context is available, but the text below is set either
            // way. A followed state shows no icon.
            context?.let {
                btnFollow.icon =
                    if (followed) null else ContextCompat.getDrawable(it, R.drawable.goods_selector_follow_icon)
            }
            btnFollow.text =
                StringUtils.getString(if (followed) R.string.goods_followed_already else R.string.goods_list_follow_brand)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
    }

    override fun initObserve() {
        super.initObserve()
    }

    /**
     * Scrolls back to the top whenever the fragment pauses, so the next visit starts at the top of
     * the story.
     */
    override fun onPause() {
        super.onPause()
        mBinding?.scrollView?.scrollTo(0, 0)
    }

    class ImageBannerAdapter(images: List<ImageX>) :
        BannerAdapter<ImageX, ImageBannerAdapter.ImageHolder>(images) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            // Inflated without a parent, so MATCH_PARENT layout params are set afterwards to fill
            // the banner page.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.goods_item_brand_story_image, null
                )
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ImageHolder(view)
        }

        override fun onBindView(holder: ImageHolder, data: ImageX?, position: Int, size: Int) {
            // A null item passes a null URL on to Glide.
            Glide.with(holder.itemView.context).load(data?.url)
                .into(holder.imageView);
        }

        class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
            var imageView: ShapeableImageView = view.findViewById(R.id.ivImage)
        }
    }
}
