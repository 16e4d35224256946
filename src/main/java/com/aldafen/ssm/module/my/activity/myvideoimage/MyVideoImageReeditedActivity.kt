/*
 * Shows a two-tab pager of reedited-post fragments, built through ARouter, plus a header
 * describing one VideoImageReeditedBean. Both fragments get the same view type and jump-to-post id
 * from this activity's intent. The header is redrawn by dealFirstVideoImageReedited from two
 * sources: RxBus change events, and page selection, which asks the now-visible fragment for its
 * bean. The latest bean and its type are kept in fields. The cover and nickname click handlers
 * read those fields later to open the post detail or the creator's home.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyVideoImageReeditedActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel

import dagger.hilt.android.AndroidEntryPoint

//原创作者类 视频图文 详细
@AndroidEntryPoint
class MyVideoImageReeditedActivity : Hilt_MyVideoImageReeditedActivity<MyVideoImageReeditedActivityBinding,MyViewModel>() {

    //当前的Fragment页码
    private var currentPageIndex = 0

    //原创作者
    private var firstVideoImageReedited: VideoImageReeditedBean? = null
    /**
     * Overwritten with the fragment's type each time the header is redrawn. It uses the same tag
     * strings that are passed to the fragments.
     */
    private var reeditedType = "reedited_owner_tag"

    //视频详情还是图文详情页
    private var viewType = "video"

    /**
     * Order matches the tab titles: index 0 is the owner tab and index 1 is the other tab.
     * onPageSelected indexes this list by pager position.
     */
    private val fragments = mutableListOf<MyVideoImageReeditedFragment>()

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyVideoImageReeditedActivityBinding {
        return MyVideoImageReeditedActivityBinding.inflate(layoutInflater)
    }

    override fun MyVideoImageReeditedActivityBinding.initView() {

        // Must be read before initTabFragment, because both fragments receive it as an argument. A
        // missing extra means "video".
        viewType = intent.getStringExtra("view_type") ?: "video"

        val csBar = mBinding.csBar
        fixedViewPaddingTop(csBar)

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        initTabFragment()

        //监听第一作创者变化
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoImageReeditedFirstChangeBean::class.java).subscribe {
                // Each event redraws the header whichever tab is currently visible.
                dealFirstVideoImageReedited(it.reeditedType, it.bean)
            }
        )
    }

    /**
     * 初始化Tab Fragment
     **/
    private fun initTabFragment() {
        val tabs = ArrayList<String>()
        tabs.add(getString(R.string.my_txt_video_image_original_history))
        tabs.add(getString(R.string.my_txt_video_image_reedited_history))

        // Defaults to 0 when the extra is absent. The same id goes to both fragments.
        val jumpToPostId = intent.getIntExtra("JUMP_TO_POST_ID", 0)

        fragments.add(
            (ARouter.getInstance().build("/module_my/VideoImageReeditedFragment")
                .withString("key_reedited_tag", "reedited_owner_tag")
                .withString("view_type", viewType)
                .withInt("JUMP_TO_POST_ID", jumpToPostId)
                .navigation()
                    as MyVideoImageReeditedFragment)
        )
        fragments.add(
            (ARouter.getInstance().build("/module_my/VideoImageReeditedFragment")
                .withString("key_reedited_tag", "reedited_other_tag")
                .withString("view_type", viewType)
                .withInt("JUMP_TO_POST_ID", jumpToPostId)
                .navigation()
                    as MyVideoImageReeditedFragment))

        mBinding.vpFragments.adapter =
            MyVideoImageReeditedFragmentAdapter(this, fragments)

        mBinding.tabLayout.setTabs(
            tabs,
            currentPageIndex
        )

        mBinding.tabLayout.bindViewPager2(mBinding.vpFragments)
        mBinding.vpFragments.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPageIndex = position
                // Guards against a pager position beyond the fragment list.
                if (currentPageIndex < fragments.size) {
                    val fragment = fragments[currentPageIndex]
                    // If the fragment has no bean yet, the header keeps showing the previous bean.
                    val firstVideoImageReedited = fragment.getFirstVideoImageReeditedBean()
                    if (firstVideoImageReedited != null) {
                        dealFirstVideoImageReedited(
                            fragment.reeditedType,
                            firstVideoImageReedited
                        )
                    }
                }
            }
        })

        // currentPageIndex is still 0 here, so the owner tab opens first.
        mBinding.vpFragments.currentItem = currentPageIndex

    }

    override fun initRequestData() {
        super.initRequestData()
    }

    /**
     * 处理原创者
     *
     */
    private fun dealFirstVideoImageReedited(
        reeditedType: String,
        bean: VideoImageReeditedBean
    ) {
        firstVideoImageReedited = bean
        this.reeditedType = reeditedType

        Glide.with(this)
            .load(bean.creator?.avatar)
            .into(mBinding.ivCover)
        mBinding.tvNickname.text = UserRemarkManager.getDisplayName(
            bean.creator?.userId?.toLong(), bean.creator?.nickname
        )
        // Only the owner tag selects the tag view; any other type deselects it.
        mBinding.ivTag.isSelected = reeditedType == "reedited_owner_tag"

        mBinding.ivAuthorName.text =
            getString(R.string.my_txt_video_image_reedited_author_name, bean.authorName)
        mBinding.tvDesc.text = bean.content
        mBinding.tvPostTime.text =
            getString(R.string.my_txt_video_image_reedited_post_time, bean.createTime)
        mBinding.tvLikeCount.text = getString(
            R.string.my_txt_video_image_reedited_like_count,
            bean.likes.toString()
        )

        // Falls back to resizeUrl when url is null or empty. For example, url "" with resizeUrl
        // "r" loads "r", and url "u" loads "u" whatever resizeUrl holds.
        val coverUrl =
            if (bean.coverImage?.url.isNullOrEmpty())
                bean.coverImage?.resizeUrl
            else
                bean.coverImage?.url


        Glide.with(this).load(coverUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(), RoundedCorners(
                            resources.getDimension(R.dimen.dp_6).toInt()
                        )
                    )
            )
            .into(mBinding.ivCover)

        //点击视频封面
        mBinding.ivCover.setOnClickListener {
            // Listeners are reattached on every redraw. They read the fields at click time, so
            // they act on the latest bean.
            toVideoList()
        }

        //点击作者昵称
        mBinding.tvNickname.setOnClickListener {
            toUserHome()
        }

    }

    /**
     * //跳转进用户个人页
     */
    private fun toUserHome() {
        // Does nothing until a header bean has been received.
        val bean = firstVideoImageReedited ?: return
        aRouterJumpUserHome(bean.creator?.userId, bean.postId)
    }

    /**
     * 跳转到单视频详情页
     **/
    private fun toVideoList() {
        val bean = firstVideoImageReedited ?: return
        // A view type other than "video", including any unexpected value, takes the three-argument
        // call.
        if (viewType == "video") {
            RouterHelper.toVideoStylePostDetailByCommon(
                bean.postId,
                bean.creator?.userId ?: 0,
            )
        } else {
            RouterHelper.toVideoStylePostDetailByCommon(
                bean.postId,
                bean.creator?.userId ?: 0,
                "\u56fe"
            )
        }
    }

}
