/*
 * Shows video/image collections as tabs over a ViewPager2, with an extra leading "all" tab. The
 * first list comes from the fragment arguments in initRequestData; each RxBus collection-change
 * event then rebuilds the tabs and the adapter. The fragments map and currentPageIndex persist
 * across these rebuilds, so the selected page is kept.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.module.my.databinding.MyVideoImageCollectionFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 视频、图片分合页
 */
@AndroidEntryPoint
class VideoImageCollectionFragment :
    Hilt_VideoImageCollectionFragment<MyVideoImageCollectionFragmentBinding, MyViewModel>() {

    /**
     * Passed to every adapter built in initTabFragment, so it outlives each adapter rebuild.
     */
    private val fragments = mutableMapOf<Int, VideoImageFragment>()
    override val mViewModel: MyViewModel by viewModels()
    /**
     * Read from the "view_type" argument, defaulting to "video", and passed on to the adapter.
     */
    private var type: String = "video"
    private var currentPageIndex: Int = 0
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Records the selection so a rebuild can restore it.
            currentPageIndex = position
        }
    }

    override fun createVB(): MyVideoImageCollectionFragmentBinding {
        return MyVideoImageCollectionFragmentBinding.inflate(layoutInflater)
    }

    override fun MyVideoImageCollectionFragmentBinding.initView() {
        type = arguments?.getString("view_type") ?: "video"

        //页面监听：视频、图片合集修改-实时更新
        compositeDisposable.add(
            RxBus.toFlowableUI(MyVideoImageCollectionChangeEvent::class.java)
                .subscribe { initTabFragment(it.collectionList?.toMutableList()) })
    }

    override fun initRequestData() {
        // A missing argument gives an empty list, which leaves only the "all" tab.
        val collectionList = arguments?.getParcelableArrayList<MyVideoImageCollectionBean>(
            "key_video_image_list"
        ) ?: arrayListOf()
        initTabFragment(collectionList)
    }

    private fun initTabFragment(collectionList: MutableList<MyVideoImageCollectionBean>?) {
        val list = arrayListOf<String>()
        // 首项为"全部"
        val collectionAll = context?.let {
            MyVideoImageCollectionBean(
                -1L,
                it.getString(com.aldafen.ssm.module.my.R.string.my_txt_video_image_collection_all)
            )
        }
        // Changes the caller's list in place with an id of -1. With no context there is no "all"
        // tab, and a null list gives an empty adapter.
        if (collectionAll != null) collectionList?.add(0, collectionAll)
        collectionList?.forEach { list.add(it.collectionName) }
        mBinding?.vpFragments?.adapter =
            activity?.let {
                VideoImageCollectionFragmentAdapter(
                    collectionList ?: arrayListOf(),
                    fragments, type, it
                )
            }
        // Keeps the old page in range: index 3 with two new tabs becomes 1, and an empty list
        // gives 0.
        currentPageIndex = currentPageIndex.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        mBinding?.tabLayout?.setTabs(list, currentPageIndex)
        mBinding?.apply {
            vpFragments?.let { tabLayout?.bindViewPager2(it) }
            // Unregistering first stops repeated rebuilds from stacking duplicate callbacks.
            vpFragments?.unregisterOnPageChangeCallback(pageChangeCallback)
            vpFragments?.registerOnPageChangeCallback(pageChangeCallback)
        }
        // Throws if the binding is null.
        mBinding!!.vpFragments.currentItem = currentPageIndex
    }

    companion object {
        const val TAG = "VideoImageCollectionFragment"
    }
}
