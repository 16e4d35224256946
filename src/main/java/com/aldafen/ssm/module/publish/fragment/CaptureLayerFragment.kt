/*
 * Draws the camera capture controls over a preview and passes taps to a PublishViewModel shared
 * with the host activity, in either video or photo mode. The mode travels as an index in the
 * arguments bundle and is restored in initView. It decides what the record button does and which
 * URI drives the album thumbnail. initObserve collects the view model's flows while the fragment
 * is at least STARTED: uiState feeds the thumbnail in both modes, and in video mode only,
 * recordState shows or hides the controls for each recording stage. A private helper checks media
 * read permission, asking for it when missing, before telling the view model to load the latest
 * media.
 */
package com.aldafen.ssm.module.publish.fragment

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.manage.PublishConfigManager
import com.aldafen.ssm.common.manage.PublishType
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.module.publish.R
import com.aldafen.ssm.module.publish.bean.RecordState
import com.aldafen.ssm.module.publish.databinding.PublishFragmentCaptureLayerBinding
import com.aldafen.ssm.module.publish.vm.PublishViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CaptureLayerFragment : BaseFragment<PublishFragmentCaptureLayerBinding, PublishViewModel>() {

    companion object {
        /**
         * Stores the mode as its index from PublishConfigManager rather than the enum itself, so
         * initView must map it back with getTypeAt.
         */
        fun getInstance(mode: PublishType): CaptureLayerFragment {
            return CaptureLayerFragment().apply {
                arguments = Bundle().apply {
                    putInt("mode", PublishConfigManager.getIndex(mode))
                }
            }
        }
    }

    /**
     * Holds VIDEO only until initView reads the arguments; the click handlers, observers and
     * permission helper all branch on this field.
     */
    private var mode: PublishType = PublishType.VIDEO

    fun isVideo(): Boolean = (mode == PublishType.VIDEO)

    override fun createVB() = PublishFragmentCaptureLayerBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so every fragment of that activity using activityViewModels sees the
     * same recording and media state.
     */
    override val mViewModel: PublishViewModel by activityViewModels()

    override fun PublishFragmentCaptureLayerBinding.initView() {
        // With no arguments the index falls back to 0, whatever type getTypeAt maps that to.
        mode = PublishConfigManager.getTypeAt(arguments?.getInt("mode") ?: 0)

        // Video mode puts the button in state 1, any other mode in state 2.
        btnRecord.setCurrentState(if (isVideo()) 1 else 2)

        ivCancel.setOnSingleClickListener {
            activity?.onBackPressed()
        }

        ivSwitchCamera.setOnSingleClickListener {
            mViewModel.switchCamera()
        }

        // In video mode a tap toggles: Recording stops and Idle starts. Any other state, such as
        // Preparing or Finished, is ignored, so taps during setup or review do nothing. In other
        // modes every tap asks for a photo.
        btnRecord.setOnSingleClickListener {
            if (isVideo()) {
                if (mViewModel.recordState.value is RecordState.Recording) {
                    mViewModel.requestStopRecording()
                } else if (mViewModel.recordState.value is RecordState.Idle) {
                    mViewModel.requestStartRecording()
                }
            } else {
                mViewModel.requestTakePhoto()
            }
        }

        ivDelete.setOnSingleClickListener {
            mViewModel.deleteVideo()
        }

        ivAlbum.setOnSingleClickListener {
            mViewModel.requestOpenGallery(mode)
        }

        ivConfirm.setOnSingleClickListener {
            mViewModel.confirmVideo()
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Without a binding no collector is launched at all; the collectors below keep using this
        // one binding reference.
        val binding = mBinding ?: return

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
            // starts it again on return, so the flow is not read while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the URI for the current mode is kept, and distinctUntilChanged skips
                // repeats, so uiState changes that leave this URI the same do not reload the
                // thumbnail.
                mViewModel.uiState
                    .map { state ->
                        if (isVideo()) state.latestVideoUri else state.latestImageUri
                    }
                    .distinctUntilChanged() 
                    .collect { uri ->
                        if (uri != null) {
                            // Glide tied to this fragment follows its lifecycle; the placeholder
                            // shows until the image is loaded.
                            Glide.with(this@CaptureLayerFragment)
                                .load(uri)
                                .centerCrop()
                                .placeholder(R.drawable.bg_share_drawable)
                                .into(binding.ivAlbum)
                        } else {
                            // With no media URI, the same drawable used as the placeholder is
                            // shown.
                            binding.ivAlbum.setImageResource(R.drawable.bg_share_drawable)
                        }
                    }
            }
        }

        // Photo mode has no recording stages, so the record-state collector is only started for
        // video.
        if (isVideo()) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mViewModel.recordState.collect { state ->
                        when (state) {
                            is RecordState.Idle -> {
                                // Back to the start: cancel, camera switch and album are shown,
                                // the button is reset and enabled, and the review buttons are
                                // hidden.
                                binding.ivCancel.visible()
                                binding.ivSwitchCamera.visible()
                                binding.btnRecord.visible()
                                binding.btnRecord.reset()
                                binding.btnRecord.isEnabled = true
                                binding.ivConfirm.gone()
                                binding.ivDelete.gone()
                                binding.ivAlbum.visible()
                            }

                            is RecordState.Preparing -> {
                                // While the recorder prepares, the controls that would leave,
                                // switch camera or open the album are hidden and the button is
                                // disabled, so a second tap cannot start again.
                                binding.ivCancel.gone()
                                binding.ivSwitchCamera.gone()
                                binding.ivAlbum.gone()
                                binding.btnRecord.isEnabled = false
                            }

                            is RecordState.Recording -> {
                                // Re-enables the button that Preparing disabled so a tap can stop
                                // recording; the guards leave the button alone on every progress
                                // update after the first.
                                if (!binding.btnRecord.isEnabled) binding.btnRecord.isEnabled = true
                                if (!binding.btnRecord.isRecording()) binding.btnRecord.setRecording(true)
                                // durationMs is narrowed to Int for the button's progress, e.g.
                                // 5000 ms is passed as 5000.
                                binding.btnRecord.setProgress(state.durationMs.toInt())
                            }

                            is RecordState.Finished -> {
                                // Recording done: the button is reset and disabled, cancel, delete
                                // and confirm are offered, and the album stays hidden from
                                // Preparing.
                                binding.btnRecord.isEnabled = false
                                binding.ivCancel.visible()
                                binding.ivDelete.visible()
                                binding.btnRecord.reset()
                                binding.ivConfirm.visible()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the latest media for the current mode once read access exists, and otherwise asks for
     * it. On Android 14 and later a user-selected partial grant is enough; otherwise both the
     * image and video read permissions must be granted.
     */
    private fun checkPermissionAndLoadMedia() {
        if (XXPermissions.isGrantedPermission(requireContext(), PermissionLists.getReadMediaVisualUserSelectedPermission()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mViewModel.loadLatestMedia(requireContext(), mode)
            return
        }

        val permissions = arrayOf(
            PermissionLists.getReadMediaImagesPermission(),
            PermissionLists.getReadMediaVideoPermission()
        )

        if (XXPermissions.isGrantedPermissions(requireContext(), permissions)) {
            mViewModel.loadLatestMedia(requireContext(), mode)
            return
        }

        // Until a grant arrives the thumbnail shows the default drawable.
        mBinding?.ivAlbum?.setImageResource(R.drawable.bg_share_drawable)

        XXPermissions.with(this)
            .permissions(permissions)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission>,
                    deniedList: List<IPermission>
                ) {
                    // If any permission is denied, nothing is loaded.
                    if (deniedList.isNotEmpty()) {
                        XXPermissions.isDoNotAskAgainPermissions(requireActivity(), deniedList)
                        return
                    }

                    // 授权成功，加载最新媒体
                    context?.let { ctx ->
                        mViewModel.loadLatestMedia(ctx, mode)
                    }
                }
            })
    }
}
