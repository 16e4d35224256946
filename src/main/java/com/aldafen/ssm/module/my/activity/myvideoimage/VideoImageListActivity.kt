/*
 * Screen for the user's videos or images that switches between an all-items fragment, a collection
 * fragment and a search fragment inside one container. The intent's view type sets the title,
 * decides whether the collection entry is shown, and decides whether collections are fetched at
 * all. A fetched list, or one pushed later over RxBus, replaces currentCollectionList, which picks
 * the default fragment tag kept in curTag. Every switch goes through showFragment, which hides all
 * added fragments and then shows or creates the one for the requested tag.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.utils.clearFocusAndHideKeyboard
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyVideoImageListActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoImageListActivity : Hilt_VideoImageListActivity<MyVideoImageListActivityBinding, MyViewModel>() {
    /**
     * Only the exact value "video" counts as video; any other value takes the image path.
     */
    private var type: String = "video"

    /**
     * A non-empty list selects the collection fragment. It is copied into a new ArrayList whenever
     * it is handed to a route.
     */
    private val currentCollectionList = mutableListOf<MyVideoImageCollectionBean>()

    /**
     * Stays null until the user types, and becomes "" once the box is emptied.
     */
    private var search: String? = null
    /**
     * Fragment to return to when a search is cancelled; only showAllOrCollectFragment changes it.
     */
    private var curTag: String = "VideoImageFragment"

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyVideoImageListActivityBinding {
        return MyVideoImageListActivityBinding.inflate(layoutInflater)
    }

    override fun MyVideoImageListActivityBinding.initView() {
        type = intent.getStringExtra("view_type") ?: "video"
        mBinding.tvTitle.text =
            string(if (type == "video") R.string.my_txt_mine_my_video else R.string.my_txt_mine_my_image)

        mBinding.ivBack.singleClickListener {
            finish()
        }
        mBinding.tvCollection.apply {
            // The collection entry is visible only for videos.
            if (type == "video") visible() else gone()
            singleClickListener {
                ARouter.getInstance().build("/module_my/VideoImageCollectionEditActivity")
                    .withString("view_type", type)
                    .withParcelableArrayList("key_video_image_list", ArrayList(currentCollectionList))
                    .navigation()
            }
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing "ab" labels the button confirm, and deleting both letters relabels it cancel.
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvCustomConfirm.visible()
                search = s?.toString()
                if ((search?.length ?: 0) > 0) {
                    mBinding.tvCustomConfirm.text = getString(R.string.common_text_confirm)
                } else {
                    mBinding.tvCustomConfirm.text = getString(R.string.common_text_cancel)
                }
            }
        })

        // Enter or search key on the keyboard acts like the confirm button
        mBinding.etSearch.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Routing through callOnClick makes the keyboard key and the button share one
                // path. ACTION_UP and other keys return false and are not consumed.
                mBinding.tvCustomConfirm.callOnClick()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        mBinding.tvCustomConfirm.setOnClickListener {
            // An empty query acts as cancel. Clearing the text fires afterTextChanged again, which
            // leaves search as "" before the view returns to curTag.
            if (search.isNullOrEmpty()) {
                mBinding.etSearch.setText("")
                mBinding.etSearch.clearFocus()
                mBinding.tvCustomConfirm.gone()
                closeInputMethod(mBinding.etSearch)
                showFragment(curTag)
            } else {
                mBinding.etSearch.clearFocusAndHideKeyboard()
                // A non-empty query shows the search fragment, either by passing the query to the
                // existing one or by creating one with the query as an argument.
                showFragment(SEARCH_TAG)
            }
        }

        mBinding.imgSearch.setOnClickListener {
            showFragment(SEARCH_TAG)
        }
        // The subscription is held in compositeDisposable. Each event replaces the collection list
        // and picks the default fragment again.
        compositeDisposable.add(
            RxBus.toFlowableUI(MyVideoImageCollectionChangeEvent::class.java).subscribe {
                dealDataAndUi(it.collectionList)
            }
        )
    }

    override fun initRequestData() {
        // Images send no request, so the list stays empty and the all-items fragment is shown.
        if (type != "video") {
            currentCollectionList.clear()
            showFragment("VideoImageFragment")
            return
        }
        mViewModel.queryCollectionList(if (type == "video") 1 else 2) { list ->
            dealDataAndUi(list)
        }
    }

    /**
     * A null or empty list leaves currentCollectionList empty, which selects the all-items
     * fragment.
     */
    private fun dealDataAndUi(collectionList: List<MyVideoImageCollectionBean>?) {
        currentCollectionList.apply {
            clear()
            if (!collectionList.isNullOrEmpty()) {
                addAll(collectionList)
            }
        }
        showAllOrCollectFragment()
    }

    private fun showAllOrCollectFragment() {
        curTag = if (currentCollectionList.isEmpty())
            "VideoImageFragment" else "VideoImageCollectionFragment"
        showFragment(curTag)
    }

    private fun showFragment(tag: String) {
        // Fragments already added are reused by tag, so their route arguments are set only once.
        // Later queries reach them only through updateSearch.
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            ft.hide(it)
        }
        val f = supportFragmentManager.findFragmentByTag(tag)
        if (f != null) {
            // Only a fragment that is a VideoImageFragment receives the query, and only when the
            // query is non-empty.
            if (!search.isNullOrEmpty()) {
                (f as? VideoImageFragment)?.updateSearch(search)
            }
            ft.show(f)
        } else {
            when (tag) {
                "VideoImageFragment" -> {
                    val fragment =
                        ARouter.getInstance().build("/module_my/VideoImageFragment")
                            .withString("view_type", type)
                            .navigation() as Fragment
                    ft.add(R.id.fl_content, fragment, tag)
                }
                "VideoImageCollectionFragment" -> {
                    val fragment =
                        ARouter.getInstance().build("/module_my/VideoImageCollectionFragment")
                            .withString("view_type", type)
                            .withParcelableArrayList("key_video_image_list", ArrayList(currentCollectionList))
                            .navigation() as Fragment
                    // The collection fragment gets a snapshot of the list taken when it is first
                    // created.
                    ft.add(R.id.fl_content, fragment, tag)
                }
                // Uses the same route as the all-items fragment, adding the query as an argument.
                SEARCH_TAG -> {
                    val fragment =
                        ARouter.getInstance().build("/module_my/VideoImageFragment")
                            .withString("view_type", type)
                            .withString("key_video_image_search", search)
                            .navigation() as Fragment
                    ft.add(R.id.fl_content, fragment, tag)
                }
            }
        }
        // commitAllowingStateLoss does not throw if the commit happens after the activity state is
        // saved, for example on a bus event that arrives in the background.
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * This tag differs from both list tags, so the search fragment is kept apart from them.
         */
        const val SEARCH_TAG = "search_tag"
    }
}
