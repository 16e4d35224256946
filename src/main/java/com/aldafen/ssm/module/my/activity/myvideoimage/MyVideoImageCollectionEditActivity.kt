/*
 * Lets the user create, rename and delete either video or image collections, starting from a list
 * handed over in the intent. Each create, rename or delete goes through MyViewModel, and its
 * callback re-queries the list with a type code (1 for video, 2 otherwise), redraws the screen and
 * posts the new list on RxBus. The name dialog is kept in a field so the keyboard listener can pin
 * it to the bottom while the keyboard is up and recentre it afterwards. The listener is attached
 * in onResume and removed in onPause.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.graphics.Rect
import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyVideoImageCollectionEditLayoutBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyVideoImageCollectionEditActivity : Hilt_MyVideoImageCollectionEditActivity<MyVideoImageCollectionEditLayoutBinding, MyViewModel>() {

    /**
     * Holds the last dialog returned by the name helper; the keyboard handlers only move it while
     * isShow is true.
     */
    private var dialog: CustomDialog? = null
    /**
     * Only the exact value "video" maps to type code 1; any other value maps to 2 in queries and
     * create requests.
     */
    private var type = "video"

    // Detects the soft keyboard showing or hiding by comparing the visible frame with the root view height
    private val layoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            val rect: Rect = Rect()
            // Zero means the keyboard was hidden at the last layout pass, so the dialog moves only
            // when that state flips, not on every pass.
            var previousHeight: Int = 0

            override fun onGlobalLayout() {
                mBinding.csRoot.getWindowVisibleDisplayFrame(rect)
                val screenHeight = mBinding.csRoot.rootView.height
                val keypadHeight = screenHeight - (rect.bottom - rect.top)
                // Example: root height 2000 and a visible frame 1200 tall give a keypad of 800,
                // above the 300 threshold, so the keyboard counts as shown; a 100 px gap from
                // system bars stays below it.
                val isKeyBoardShow = keypadHeight > screenHeight * 0.15

                if (isKeyBoardShow && previousHeight == 0) {
                    adjustDialogPosition(keypadHeight)
                } else if (!isKeyBoardShow && previousHeight != 0) {
                    resetDialogPosition()
                }
                previousHeight = if (!isKeyBoardShow) 0 else keypadHeight
            }
        }

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB() = MyVideoImageCollectionEditLayoutBinding.inflate(layoutInflater)

    override fun MyVideoImageCollectionEditLayoutBinding.initView() {
        fixedViewPaddingTop(csRoot)

        // A missing extra falls back to "video".
        type = intent.getStringExtra("view_type") ?: "video"
        ivBack.setOnClickListener {
            finish()
        }

        val target = getString(
            if (type == "video") R.string.my_txt_collection_video else R.string.my_txt_collection_image
        )
        tvEmptyNewCollectionDesc.text = if (type == "video") {
            getString(R.string.my_txt_empty_collection_desc, target)
        } else {
            getString(R.string.my_txt_empty_collection_desc, target)
        }

        tvEmptyNewCollection.setOnClickListener {
            showNewCollectionDialog(null)
        }
        tvNewCollection.setOnClickListener {
            showNewCollectionDialog(null)
        }

        // The item callback dispatches on the clicked child's id; clicks on other views are
        // ignored.
        rc.adapter = MyVideoImageCollectionEditAdapter(R.layout.my_video_image_collection_edit_item) { item, view ->
            if (view.id == R.id.tv_collection_delete){
                deleteCollection(item)
            }else if (view.id == R.id.tv_collection_rename){
                showNewCollectionDialog(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so one listener is registered per resume and none
        // while paused.
        mBinding.csRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        mBinding.csRoot.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun adjustDialogPosition(keyboardHeight: Int) {
        if (dialog?.isShow == true) {
            dialog?.setAlignBaseViewGravity(Gravity.BOTTOM)
        }
    }

    private fun resetDialogPosition() {
        if (dialog?.isShow == true) {
            dialog?.setAlignBaseViewGravity(Gravity.CENTER)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Only the list passed in by the caller is shown at first; a missing extra leads to the
        // empty state.
        val videoImageList = intent.getParcelableArrayListExtra<MyVideoImageCollectionBean>("key_video_image_list")
        updateUi(videoImageList ?: mutableListOf())
    }

    private fun updateUi(collectionList: List<MyVideoImageCollectionBean>){
        with(mBinding){
            // The empty placeholder has its own new-collection button, so the top button is hidden
            // while the list is empty.
            if (collectionList.isNotEmpty()){
                llEmptyCollection.gone()
                tvNewCollection.visible()
                rc.visible()
                (rc.adapter as MyVideoImageCollectionEditAdapter).setList(collectionList.toList())
            }else{
                llEmptyCollection.visible()
                tvNewCollection.gone()
                rc.gone()
            }
        }
    }
    private fun updateCollectionList(){
        // The same callback both redraws and broadcasts, so other listeners see exactly the list
        // shown here.
        mViewModel.queryCollectionList(if (type == "video") 1 else 2){
            updateUi(it)
            noticeCollectionListChange(it)
        }
    }

    private fun showNewCollectionDialog(collectionBean: MyVideoImageCollectionBean?) {
        // A null bean means create; otherwise the dialog renames that bean.
        val isCreate = (collectionBean == null)
        val helper = CollectionNameDialogHelper(
            this
        ) { dialog, newCollectionName ->
                if (isCreate) {
                    createCollection(newCollectionName) {
                        dialog.dismiss()
                    }
                } else {
                    renameCollection(newCollectionName, collectionBean) {
                        dialog.dismiss()
                    }
                }
            }
        // An empty or missing name is passed as null, so the dialog opens with no preset text.
        dialog = helper.show(if (collectionBean?.collectionName.isNullOrEmpty()) null else collectionBean?.collectionName)
    }

    /**
     * 新建合集
     */
    private fun createCollection(collectionName: String, onSuccess: () -> Unit) {
        // 新建合集逻辑处理
        if (collectionName.trim().isNotEmpty()) {
            // Blank names return silently and leave the dialog open; note that the untrimmed name
            // is what gets sent.
            mViewModel.addVideoImageCollection(RequestNewCollectionBean(if (type == "video") 1 else 2, collectionName)) {
                // A null or non-positive result counts as failure: a toast is shown and the dialog
                // stays open.
                if (it != null && it > 0) {
                    updateCollectionList()
                    onSuccess.invoke()
                } else {
                    toastBlack(getString(R.string.my_txt_collection_create_failed))
                }
            }
        }
    }

    /**
     * 修改合集
     */
    private fun renameCollection(
        newCollectionName: String,
        collectionBean: MyVideoImageCollectionBean?,
        onSuccess: () -> Unit
    ) {
        // A null bean makes this a no-op; unlike create, the callback refreshes and closes the
        // dialog without checking any result.
        collectionBean?.let {
            mViewModel.renameVideoImageCollection(RequestRenameCollectionBean(it.id, newCollectionName)) {
                updateCollectionList()
                onSuccess()
            }
        }
    }

    private fun deleteCollection(bean: MyVideoImageCollectionBean) {
        // Deletion runs at once from the item click, then the list is re-queried.
        mViewModel.deleteVideoImageCollection(RequestDeleteCollectionBean(bean.id)) {
            updateCollectionList()
        }
    }

    private fun noticeCollectionListChange(collectionList: List<MyVideoImageCollectionBean>){
        RxBus.post(MyVideoImageCollectionChangeEvent(collectionList))
    }

}
