package com.aldafen.ssm.base.utils.media

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.IBridgeViewLifecycle
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.entity.LocalMedia

/**
 * PictureSelector's external-preview listener plus onBack(), which v3.11.1 lacks: the extension below
 * hands the two library events on and reports the preview's exit (back key or close) as onBack().
 */
interface OnExternalPreviewEventListener {
    fun onBack()
    fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean
    fun onPreviewDelete(position: Int)
}

fun PictureSelectionPreviewModel.setExternalPreviewEventListener(listener: OnExternalPreviewEventListener): PictureSelectionPreviewModel =
    setAttachViewLifecycle(object : IBridgeViewLifecycle {
        override fun onViewCreated(fragment: Fragment?, view: View?, savedInstanceState: Bundle?) {}
        override fun onDestroy(fragment: Fragment?) = listener.onBack()
    }).setExternalPreviewEventListener(object : com.luck.picture.lib.interfaces.OnExternalPreviewEventListener {
        override fun onPreviewDelete(position: Int) = listener.onPreviewDelete(position)
        override fun onLongPressDownload(context: Context?, media: LocalMedia?) = listener.onLongPressDownload(context, media)
    })
