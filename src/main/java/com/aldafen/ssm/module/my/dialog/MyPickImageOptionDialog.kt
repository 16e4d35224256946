/*
 * A dialog at the bottom of the screen that lets the user pick the album or the camera as the
 * image source. The lambda for the chosen action runs, then the dialog closes. All configuration
 * and listeners are set in onCreate, after the binding is inflated, so the views exist before
 * anything uses them.
 */
package com.aldafen.ssm.module.my.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.module.my.databinding.MyPickImageOptionDialogBinding

class MyPickImageOptionDialog(context: Context, val album: () -> Unit, val camera: () -> Unit): Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogBinding = MyPickImageOptionDialogBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        //进行一些必要的配置
        //设置点击外部不可取消
        setCanceledOnTouchOutside(false)
        //设置背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //配置位置
        window?.setGravity(Gravity.BOTTOM)
        // Match-parent width with wrap-content height makes the dialog a full-width strip whose
        // height follows the layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogBinding.tvCancel.setOnSingleClickListener {//取消按钮
            dismiss()
        }

        dialogBinding.tvPicture.setOnSingleClickListener {//相册选择
            album.invoke()
            dismiss()
        }

        dialogBinding.tvCamera.setOnClickListener {//相机
            camera.invoke()
            dismiss()
        }
    }
}
