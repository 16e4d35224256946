/*
 * Adds a floating voice-input button above the soft keyboard in four publishing and editing
 * activities, matched by class simple name when they are created. An insets listener on the
 * content view watches the keyboard: when it appears, a 200 ms delayed task replaces any existing
 * SSMSpeechV2Component with a new one placed at the keyboard's height, and when it hides, the
 * button is released and removed. Recognised speech is inserted at the caret of the focused field.
 * BaseActivity subclasses keep their button in speechView; other activities have it found by
 * searching the view tree, and onActivityDestroyed cleans up either way.
 */
package com.aldafen.ssm.common.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.AdaptScreenUtils
import com.aldafen.ssm.base.ktx.getCurrentFocusEditView
import com.aldafen.ssm.base.speech.SsmSpeechActEnum
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.BaseActivity
import com.tencent.speechkit.SSMSpeechV2Component
import com.tencent.speechkit.findFirstSSMSpeechComponentRecursive

class CommonActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    /**
     * Set when the keyboard hides, so a delayed add still pending from an earlier show is dropped;
     * it lives on this callbacks object, so one flag serves every watched activity.
     */
    private var isRemove = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        speechTask(activity)
    }

    private fun speechTask(activity: Activity) {
        // Only these four activities get the button; every other activity returns before any
        // listener is set.
        if (activity.javaClass.simpleName != SsmSpeechActEnum.PUBLISH_ACTIVITY.value
            && activity.javaClass.simpleName != SsmSpeechActEnum.PUBLISHVIDEOACTIVITY.value
            && activity.javaClass.simpleName != SsmSpeechActEnum.PICTURETEXTPUBLISHACTIVITY.value
            && activity.javaClass.simpleName != SsmSpeechActEnum.QSLSEDITACTIVITY.value
        ) return
        //获取根部局
        val rootContainer = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        // 监听系统窗口属性的变化
        ViewCompat.setOnApplyWindowInsetsListener(rootContainer) { _, insets ->
            try {
                // Runs on every insets change, so the focused field's focus listener is replaced
                // each time; losing focus hides the keyboard for that field.
                activity.getCurrentFocusEditView()?.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        KeyBoardUtils.hideKeybord(v.context, v as EditText)
                    }
                }
                // Fields with these tags never get the button; with no focused field every check
                // passes, so the show or hide logic still runs.
                if (activity.getCurrentFocusEditView()?.tag?.toString() != "editPrice"
                    && activity.getCurrentFocusEditView()?.tag?.toString() != "dscmb_edit"
                    && activity.getCurrentFocusEditView()?.tag?.toString() != "jlgz_edit"
                    && activity.getCurrentFocusEditView()?.tag?.toString() != "editRule_zbj_publish_fragment"
                    && activity.getCurrentFocusEditView()?.tag.toString() != "tv_input_dialog_video_comment"
                    && activity.getCurrentFocusEditView()?.tag.toString() != "et_search_result_feedback_tag"
                ) {
                    // The bottom IME inset is the keyboard height in pixels, and zero when the
                    // keyboard is hidden.
                    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    if (imeHeight > 0) {//表示显示出来了
                        //先移除原来添加的SsmSpeechView,再添加SsmSpeechView
                        // 判断软键盘是否真正弹出
                        if (!KeyBoardUtils.isSoftKeyboardVisible(rootContainer)) {
                            // A positive inset without a visible keyboard leaves the current
                            // button in place and changes nothing.
                            return@setOnApplyWindowInsetsListener insets
                        }
                        // The flag is cleared before posting so this show's delayed add can run
                        // unless a hide arrives within the 200 ms.
                        isRemove = false
                        // 延时处理
                        rootContainer.postDelayed({
                            // A hide during the delay set isRemove, so nothing is added for a
                            // keyboard that is already gone.
                            if (isRemove) return@postDelayed
                            // The old button is released and detached first, so repeated insets
                            // events for one keyboard leave a single button.
                            val view = if (activity is BaseActivity<*, *>) {
                                val ssmSpeechView = activity.speechView
                                if (null != ssmSpeechView) {
                                    ssmSpeechView.release()
                                    val parent = ssmSpeechView.parent
                                    if (parent is ViewGroup) {
                                        parent.removeView(ssmSpeechView)
                                    }
                                }
                                initSpeechView(activity, imeHeight)
                            } else {
                                val ssmSpeechView =
                                    rootContainer.findFirstSSMSpeechComponentRecursive()
                                if (null != ssmSpeechView) {
                                    ssmSpeechView.release()
                                    val parent = ssmSpeechView.parent
                                    if (parent != null) {
                                        (parent as ViewGroup).removeView(ssmSpeechView)
                                    }
                                }
                                initSpeechView(activity, imeHeight)
                            }
                            rootContainer.addView(view)
                            if (activity is BaseActivity<*, *>) {
                                // Storing it lets the next hide, show or destroy find this exact
                                // view without searching.
                                activity.speechView = view
                            }
                        }, 200)
                    } else {
                        // Cancels any add still waiting in the delay posted above.
                        isRemove = true
                        //软键盘撤销
                        if (activity is BaseActivity<*, *>) {
                            val ssmSpeechView = activity.speechView
                            ssmSpeechView?.release()
                            val parent = ssmSpeechView?.parent
                            if (parent is ViewGroup) {
                                parent.removeView(ssmSpeechView)
                            }
                        } else {
                            val ssmSpeechView =
                                rootContainer.findFirstSSMSpeechComponentRecursive()
                            ssmSpeechView?.release()
                            val parent = ssmSpeechView?.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(ssmSpeechView)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Errors are only printed, and the insets are returned unconsumed so the window still
            // handles them.
            insets
        }
    }

    /**
     * 创建视图，并包装实现浮动窗口功能
     */
    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    fun initSpeechView(
        activity: Activity,
        imeBottom: Int,
    ): SSMSpeechV2Component {
        val ssmSpeechView = SSMSpeechV2Component(activity)
        val layoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        // With gravity END|BOTTOM the bottom margin lifts the button to the keyboard's top edge
        // less 2.5 pt; if pt2Px(2.5f) gave 8 px, an 800 px keyboard makes the margin 792.
        layoutParams.bottomMargin = imeBottom - AdaptScreenUtils.pt2Px(2.5f)
        // A negative right margin pushes the button 2 pt past the right edge of the content view.
        layoutParams.rightMargin = -AdaptScreenUtils.pt2Px(2f)
        ssmSpeechView.layoutParams = layoutParams
        ssmSpeechView.visibility = View.VISIBLE
        ssmSpeechView.setOnVoiceInputListener(object : SSMSpeechV2Component.OnVoiceInputListener {
            override fun onStartRecording() {

            }

            override fun onFinishRecording() {
            }

            override fun onCancelRecording() {
            }

            override fun onRecordSuccess(content: String?) {
                // Editing must happen on the UI thread; the text goes in at the caret of whichever
                // field is focused when the result arrives, and with no focused field nothing is
                // inserted.
                activity.runOnUiThread {
                    val editView = activity.getCurrentFocusEditView()
                    val index = editView?.selectionStart ?: 0
                    editView?.text?.insert(index, content)
                }
            }
        })
        return ssmSpeechView
    }

    override fun onActivityStarted(activity: Activity) {
        L.e(activity.javaClass.simpleName + " --> onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        L.e(activity.javaClass.simpleName + " --> onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.javaClass.simpleName == "MainActivity") {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        L.e(activity.javaClass.simpleName + " --> onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Releases and detaches the button when the activity goes away, taking it from speechView
        // for BaseActivity or searching the content view otherwise.
        if (activity is BaseActivity<*, *>) {
            val ssmSpeechView = activity.speechView
            ssmSpeechView?.release()
            val parent = ssmSpeechView?.parent
            if (parent is ViewGroup) {
                parent.removeView(ssmSpeechView)
            }
        } else {
            val rootContainer =
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val ssmSpeechView = rootContainer.findFirstSSMSpeechComponentRecursive()
            ssmSpeechView?.release()
            val parent = ssmSpeechView?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(ssmSpeechView)
            }
        }

        L.e(activity.javaClass.simpleName + " --> onActivityDestroyed")
    }

}
