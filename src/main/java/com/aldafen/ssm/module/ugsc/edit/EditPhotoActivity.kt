/*
 * Lets the user review, reorder, delete, add and edit up to five images, and pick background
 * music, before going on to publishing. The thumbnail list (imageAdapter) and the banner
 * (photoBanner) show the same images, and each mirrors the other's selection through
 * imageAdapter.selected and the banner's current item. The starting images and music come from the
 * JSON in data, parsed by initParams, and adding or deleting an image also updates that bean's
 * images list. Music flows through mViewModel.musicLiveData into an audio-only AliPlayer, which
 * loops either the whole track or a clipped range. Next packs the current order and music into a
 * new PictureParamsBean, routes to the publish screen and finishes.
 */
package com.aldafen.ssm.module.ugsc.edit

import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PicturePublishEvent
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.EditPhotoActivityBinding
import com.aldafen.ssm.module.ugsc.edit.adapter.EditImageAdapter
import com.aldafen.ssm.module.ugsc.edit.adapter.EditPhotoBannerAdapter
import com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own player listener for errors, prepare and info; initLliPlayer registers these
 * callbacks.
 */
@AndroidEntryPoint
@RegisterEventBus
class EditPhotoActivity : Hilt_EditPhotoActivity<EditPhotoActivityBinding, EditContentViewModel>(),
    IPlayer.OnErrorListener,
    IPlayer.OnPreparedListener, IPlayer.OnInfoListener {
    override val mViewModel: EditContentViewModel by viewModels()
    private var aliPlayer: AliPlayer? = null

    /**
     * JSON of a PictureParamsBean, read only by initParams; a null value parses to a null bean,
     * which leaves both lists empty.
     */
    @JvmField
    var data: String? = null

    /**
     * Initial selection from the "selectedIndex" extra, 0 when absent; later selection lives in
     * imageAdapter.selected.
     */
    var selectedIndex = 0
    private var pictureParamsBean: PictureParamsBean? = null
    var list: List<LocalMedia>? = null
    /**
     * Its data order is the order published by Next; selected is the index shown in the banner and
     * edited by editBtn.
     */
    val imageAdapter = EditImageAdapter(arrayListOf())
    private val photoBanner = EditPhotoBannerAdapter(arrayListOf())
    override fun createVB(): EditPhotoActivityBinding {
        return EditPhotoActivityBinding.inflate(layoutInflater)
    }

    override fun EditPhotoActivityBinding.initView() {
        initParams()
        mBinding.imageClose.singleClickListener { finish() }
        mBinding.imageAdd.singleClickListener {
            // Five images is the cap, so size > 4 means full; otherwise the picker is limited to
            // the remainder, e.g. 3 present allows 5 - 3 = 2 more.
            if (imageAdapter.data.size > 4) {
                toastBlack("最多发布5张图片")
                return@singleClickListener
            }
            VYMedia.selectImageOrVideo(
                this@EditPhotoActivity,
                SelectMimeType.ofImage(),
                (5 - imageAdapter.data.size),
                1,
                null,
                300
            ) {
                // New picks go into both the bean's images and the adapter so the two lists stay
                // in step, then the banner is rebuilt from the adapter.
                if (null != it) {
                    (pictureParamsBean?.images as MutableList<LocalMedia>?)?.addAll(it)
                    imageAdapter.addData(it)
                    photoBanner.setDatas(imageAdapter.data)
                    // The mask is shown exactly when the five-image limit is reached.
                    if (imageAdapter.data.size > 4) {
                        mBinding.viewMask.visible()
                    } else {
                        mBinding.viewMask.gone()
                    }
                }
            }
        }
        mBinding.btnNext.singleClickListener {
            val topicLabel = intent.getStringExtra("key_topic_label")
            // The new bean takes images from the adapter, so swaps and drags are kept, and takes
            // music from the live value rather than the incoming bean; isEdit, keySource and
            // videoDetailsBean are carried over unchanged.
            ARouter.getInstance().build("/module_ugsc/PictureTextPublishActivity")
                .withString("key_topic_label", topicLabel)
                .withString(
                    "key_publish_image_data",
                    GsonUtils.get()
                        .toJson(
                            PictureParamsBean(
                                mViewModel.musicLiveData.value,
                                pictureParamsBean?.isEdit,
                                imageAdapter.data,
                                pictureParamsBean?.keySource,
                                pictureParamsBean?.videoDetailsBean,
                                null
                            )
                        )
                ).navigation()
            // Closes this screen right after navigation, so the publish screen replaces it.
            finish()
        }
        mBinding.tvSetCover.singleClickListener {
            // Moves the selected image to the cover slot, e.g. selected 3 swaps positions 3 and 0;
            // selection then follows it to 0 and the banner is rebuilt and jumped there without
            // animation.
            if (imageAdapter.selected != 0) {
                imageAdapter.swapItems(imageAdapter.selected, 0)
                imageAdapter.selected = 0
                imageAdapter.notifyDataSetChanged()
                photoBanner.setDatas(imageAdapter.items)
                mBinding.banner.setCurrentItem(0, false)
            } else {
                toastBlack("当前已经是封面了")
            }
        }
        mBinding.musicLayout.singleClickListener {
            // Only a non-empty result is handed to the view model; cancelling leaves the current
            // music untouched.
            RouterHelper.toMusic(this@EditPhotoActivity, false) {
                if (!it.isNullOrEmpty()) {
                    mViewModel.getMusicData(it)
                }
            }
        }
        // 设置toolbar高度
        mBinding.viewTop.layoutParams.height = ImmersionBar.getStatusBarHeight(this@EditPhotoActivity)
        mBinding.imageRecycler.layoutManager =
            LinearLayoutManager(this@EditPhotoActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // With no animator, the frequent notifyItemChanged calls for selection redraw rows at once
        // without change animations.
        mBinding.imageRecycler.itemAnimator = null
        mBinding.imageRecycler.adapter = imageAdapter
        mBinding.banner.adapter = photoBanner
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Refreshes both the old and new rows so only one thumbnail shows as selected, and
            // scrolls the strip to keep it visible.
            override fun onPageSelected(position: Int) {
                val lastJ = imageAdapter.selected
                imageAdapter.selected = position
                imageAdapter.notifyItemChanged(lastJ)
                imageAdapter.notifyItemChanged(position)
                mBinding.imageRecycler.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        imageAdapter.addChildClickViewIds(R.id.imageClose)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (imageAdapter.data.size > 1) {
                if (imageAdapter.selected == position) {
                    imageAdapter.selected = 0
                    imageAdapter.notifyItemChanged(0)
                } else if (imageAdapter.selected > position) {
                    imageAdapter.selected--
                }
                val removed = imageAdapter.data[position]
                imageAdapter.removeAt(position)
                // Removes the same image from the bean's images so both lists hold the same
                // items.
                (pictureParamsBean?.images as MutableList<LocalMedia>?)?.removeAll { it === removed }
                photoBanner.setDatas(imageAdapter.data)
                // After a delete the count is below five, so the mask is always hidden.
                mBinding.viewMask.gone()
            } else {
                toastBlack("至少选择一张图片")
            }
        }
        // 长按拖拽
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Horizontal drag only; swiping is off, so onSwiped is never reached.
                val dragFlags = ItemTouchHelper.START or ItemTouchHelper.END
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Called on each step as the dragged row passes another, swapping neighbours one
                // at a time; returning true confirms the move to ItemTouchHelper.
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                imageAdapter.swapItems(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Once a drag ends, the order may have changed, so the selection resets to the
                // first image and the banner is rebuilt from the new order.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    imageAdapter.selected = 0
                    imageAdapter.notifyDataSetChanged()
                    photoBanner.setDatas(imageAdapter.items)
                    mBinding.banner.setCurrentItem(0, false)
                }
            }
        }).attachToRecyclerView(mBinding.imageRecycler)
        // A thumbnail tap updates the highlight and moves the banner to the same index.
        imageAdapter.setOnItemClickListener { adapter, view, index ->
            val lastJ = imageAdapter.selected
            imageAdapter.selected = index
            imageAdapter.notifyItemChanged(lastJ)
            imageAdapter.notifyItemChanged(index)
            mBinding.banner.setCurrentItem(index, false)
        }
        mBinding.editBtn.singleClickListener {
            // Remote paths are downloaded before editing; isDownloadVideo blocks repeat taps until
            // the download succeeds or fails. Status 0 brings a local path that replaces
            // item.path, 1 is failure and 2 is a progress update.
            val item = imageAdapter.data[imageAdapter.selected]
            if (item.path.startsWith("http")) {
                if (isDownloadVideo) return@singleClickListener
                isDownloadVideo = true
                val dialog = LoadingDialog(this@EditPhotoActivity)
                dialog.show()
                mViewModel.downloadVideo(item.path) { status, path, progress ->
                    when (status) {
                        0 -> {
                            dialog.dismiss()
                            isDownloadVideo = false
                            item.path = path
                            toEditPhoto(item)
                        }

                        1 -> {
                            dialog.dismiss()
                            toast("视频资源下载失败")
                            isDownloadVideo = false
                        }

                        2 -> {
                            dialog.setProgress(progress)
                        }
                    }
                }
            } else {
                toEditPhoto(item)
            }
        }
        mBinding.clearMusic.singleClickListener {
            mViewModel.musicLiveData.postValue(null)
        }
        initLliPlayer()
    }

    /**
     * True only while a download started by editBtn is running.
     */
    var isDownloadVideo = false
    private fun initParams() {
        // Selection and the banner start position are set before the lists are loaded, so the
        // screen opens on the requested image; the mask follows the same five-image rule as
        // adding.
        pictureParamsBean = Gson().fromJson(data, PictureParamsBean::class.java)
        selectedIndex = intent.getIntExtra("selectedIndex", 0)
        list = pictureParamsBean?.images
        imageAdapter.selected = selectedIndex
        mBinding.banner.setStartPosition(selectedIndex)
        imageAdapter.setList(list)
        photoBanner.setDatas(list)
        mViewModel.musicLiveData.postValue(pictureParamsBean?.musicBean)
        if (imageAdapter.data.size > 4) {
            mBinding.viewMask.visible()
        } else {
            mBinding.viewMask.gone()
        }
    }

    override fun initObserve() {
        // Null clears the label, stops the player and gives it an empty source. Otherwise the new
        // URL is prepared, and autoplay plus onPrepared start it. startTime is multiplied by 1000
        // before seeking, e.g. 12.5 becomes 12500; a null or zero start skips the seek.
        mViewModel.musicLiveData.observe(this) {
            if (null == it) {
                mBinding.tvMusic.text = "选择音乐"
                mBinding.clearMusic.gone()
                aliPlayer?.stop()
                val source = UrlSource()
                aliPlayer?.setDataSource(source)
            } else {
                mBinding.clearMusic.visible()
                mBinding.tvMusic.text = it.name ?: "选择音乐"
                mBinding.tvMusic.isSelected = true
                val source = UrlSource()
                source.uri = it.url
                aliPlayer?.setDataSource(source)
                aliPlayer?.prepare()
                if (it.startTime != null && it.startTime != 0F) {
                    aliPlayer?.seekTo((it.startTime!! * 1000).toLong(), IPlayer.SeekMode.Accurate)
                }
            }
        }
    }


    private fun initLliPlayer() {
        // Video decoding is disabled because only the music is played; autoplay and loop cover
        // full-track playback, while onInfo handles clipped ranges.
        aliPlayer = AliPlayerFactory.createAliPlayer(this)
        aliPlayer?.setOnErrorListener(this)
        aliPlayer?.setOnPreparedListener(this)
        aliPlayer?.setOnInfoListener(this)
        aliPlayer?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        aliPlayer?.isAutoPlay = true
        aliPlayer?.setLoop(true)
        val config = aliPlayer?.config
        config?.mDisableVideo = true
        aliPlayer?.config = config
        aliPlayer?.prepare()
    }


    fun toEditPhoto(item: LocalMedia) {
        // Prefers the output of an earlier edit, so editing again builds on that result instead of
        // the untouched original.
        val path = if (!item.watermarkPath.isNullOrEmpty()) {
            item.watermarkPath
        } else {
            item.path
        }
        RouterHelper.toEditPhoto(this, path, null) {
            if (!it.isNullOrEmpty()) {
                // The result is written to whichever image is selected when the editor returns,
                // then the thumbnail and banner are refreshed on it.
                imageAdapter.data[imageAdapter.selected].watermarkPath = it
                imageAdapter.notifyItemChanged(imageAdapter.selected)
                photoBanner.setDatas(imageAdapter.data)
                mBinding.banner.setCurrentItem(imageAdapter.selected, false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Music pauses while the screen is hidden and resumes in onRestart.
        aliPlayer?.pause()
    }

    override fun onRestart() {
        super.onRestart()
        aliPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player, then drops it so later calls through the nullable
        // reference do nothing.
        aliPlayer?.apply {
            stop()
            release()
        }
        aliPlayer = null
    }

    override fun onError(errorInfo: ErrorInfo?) {
        aliPlayer?.apply {
            // A playback error only stops the music; the current selection stays unchanged.
            stop()
        }
    }

    override fun onPrepared() {
        aliPlayer?.apply {
            // Paired with isAutoPlay so playback begins as soon as a source is ready.
            start()
        }
    }

    override fun onInfo(infoBean: InfoBean?) {
        // Position updates loop a clipped range: when endTime differs from totalTime and the
        // reported position reaches endTimeX, playback jumps back to startTimeX, e.g. with 5000
        // and 20000 a report of 20100 seeks to 5000.
        if (InfoCode.CurrentPosition == infoBean?.code) {
            mViewModel.musicLiveData.value?.let {
                val position = infoBean.extraValue
                if (it.endTime != it.totalTime) {
                    if (position >= it.endTimeX) {
                        aliPlayer?.pause()
                        aliPlayer?.seekTo(it.startTimeX, IPlayer.SeekMode.Accurate)
                        aliPlayer?.start()
                    }
                }
            }
        }
    }

    /**
     * Publishing from later screens posts this event, which also closes this screen on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PicturePublishEvent) {
        finish()
    }


}
