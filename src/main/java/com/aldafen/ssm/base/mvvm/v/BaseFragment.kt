/*
 * Base fragment that reports view creation, hidden changes, pause, resume and user-visible-hint
 * changes to FragmentTrackHelper, each after the superclass call. It clears Rx subscriptions in
 * compositeDisposable when the view is destroyed. It lazily measures the status bar and action bar
 * in pixels for top padding. Showing and hiding the keyboard share one cached InputMethodManager.
 */
package com.aldafen.ssm.base.mvvm.v

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {
    protected val compositeDisposable = CompositeDisposable()    //Disposable 管理容器

    /**
     * Computed on first read and then kept, so first read it only once the fragment is attached
     * and resources are available.
     */
    val statusBarHeight: Int by lazy {
        statusBarHeight()
    }

    val actionBarSize: Int by lazy {
        val tv = TypedValue()
        // Gives 0 when the theme does not define actionBarSize.
        if (requireContext().theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else 0
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    /**
     * Also sets left, right and bottom padding to 0.
     */
    fun fixedViewPaddingTop(view: View, padding: Int = statusBarHeight) {
        view.setPadding(0, padding, 0, 0)
    }

    /**
     * 获取当前屏幕的状态栏高度
     */
    private fun statusBarHeight(): Int {
        val statusBarHeightResId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(statusBarHeightResId)
    }

    /**
     * Fetched on first keyboard call by either method and reused after that.
     */
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Returning false leaves back handling to the caller. requireView() throws if the fragment has
     * no view.
     */
    open fun onBackPressed(): Boolean {
        lifecycleScope.launch {
            closeInputMethod(requireView())
        }

        return false
    }

    /**
     * 显示键盘
     */
    fun showInputMethod(editText: AppCompatEditText, delay: Long = 500) {
        // Focus and showing the keyboard run on the view's queue after delay milliseconds, 500 by
        // default.
        editText.postDelayed({
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            if (inputMethodManager == null) {
                inputMethodManager = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            inputMethodManager?.showSoftInput(editText, 0)
        }, delay)
    }

    /**
     * 收起键盘
     */
    fun closeInputMethod(v: View) {
        if (inputMethodManager == null) {
            inputMethodManager = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        // Hides the keyboard for the window that v is attached to.
        inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable for a
        // recreated view.
        compositeDisposable.clear()
    }


    /**
     * 在 root view 中查找 View
     *
     * @param <E> return view
     */
    protected fun <E : View> getView(rootView: View?, resViewId: Int): E {
        if (rootView == null) throw NullPointerException("root view is null, can not find view")
        // The cast to E is unchecked, so a wrong type fails where the caller uses the result.
        return rootView.findViewById(resViewId) as E
    }

    /**
     * 判断是否有下一页
     */
    fun isHasNext(pageNum: Int, pageCount: Int): Boolean {
        // For example, pageNum 2 and pageCount 3 give true, while 3 and 3 give false.
        return pageCount > pageNum
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this);
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
