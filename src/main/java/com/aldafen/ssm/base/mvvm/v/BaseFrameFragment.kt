/*
 * A base fragment that builds its view from createVB, injects routing fields, registers with
 * EventBus when annotated, then calls binding.initView, initObserve and initRequestData. It works
 * out whether it is truly visible from its lifecycle flags, its hidden state, its user visible
 * hint and every ancestor's visibility. It calls onCurrent or onInvisible only when that result
 * changes, then pushes the result to child BaseFrameFragments. The first time it is current while
 * resumed, lazyLoadData runs once on lifecycleScope after lazyLoadTime. Lifecycle and visibility
 * callbacks are also forwarded to FragmentTrackHelper.
 */
package com.aldafen.ssm.base.mvvm.v

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.EventBusUtils
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * fragment 基类
 */
abstract class BaseFrameFragment < VB: ViewBinding,VM : BaseViewModel ?> : Fragment(), FrameView<VB> {

    /**
     * Only cleared, not disposed, in onDestroyView, so it can still be used after the view is
     * recreated.
     */
    val compositeDisposable = CompositeDisposable()
    abstract val mViewModel: VM
    /**
     * Set only for classes annotated with RegisterEventBus, so onDestroy unregisters only what was
     * registered.
     */
    private var mHaveRegisterEventBus = false  //是否注册eventbus

    /**
     * Resolved on first access, which needs an attached context; it is 0 when the theme lacks the
     * attribute.
     */
    val actionBarSize: Int by lazy {
        val value = TypedValue()
        if (requireContext().theme.resolveAttribute(
                androidx.appcompat.R.attr.actionBarSize,
                value,
                true
            )
        ) {
            // For example, 56dp at density 3.0 gives 168 px.
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else {
            0
        }
    }

    // 状态栏高度
    val statusBarHeight: Int by lazy {
        statusBarHeight()
    }

    // VB
    private var _binding: VB? = null
    /**
     * Null before onCreateView and after onDestroyView.
     */
    val mBinding: VB?
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy sets isFirst to false, so a newly created fragment gets its one lazy load back
        // here.
        isFirst = true
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用createVB创建ViewBinding
        _binding = createVB()
        // If createVB returns null, the fragment has no view.
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens before initView and the init calls, so they can read injected fields.
        ARouter.getInstance().inject(this) //注册Arouter
        if (this.javaClass.isAnnotationPresent(RegisterEventBus::class.java)) {
            mHaveRegisterEventBus = true
            // onViewCreated runs again when the view is recreated, while unregistering waits for
            // onDestroy, so this check keeps the fragment from registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBusUtils.register(this)
            }
        }
        
        // ViewBinding绑定UI
        mBinding?.let { binding ->
            binding.initView()
        }
        
        // 可选初始化数据
        initObserve()
        // Runs after initView and initObserve, so the views and observers exist before requests
        // start.
        initRequestData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Left, right and bottom padding are set to 0 as well.
     */
    fun fixedViewPaddingTop(view: View?, padding: Int = statusBarHeight) {
        view?.setPadding(0, padding, 0, 0)
    }

    private fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        // The size is looked up by name among system dimensions. If it is missing, the fallback is
        // 24dp, so density 2.75 gives 66 px.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            (24 * resources.displayMetrics.density).toInt()// 取一个默认值
        }
    }

    /**
     * Returns true and sends the JUMP_TO_TOLOGIN event when isNeedLogin reports true.
     */
    fun isToLogin(): Boolean {
        if (isNeedLogin()) { //判断是否需要去登陆
            sendEvent(
                EventMessageBean(
                    "JUMP_TO_TOLOGIN", "message"
                )
            ) //发送 去登陆的消息
            return true
        }
        return false
    }

    fun isNeedLogin(): Boolean {
        // A missing LOGIN_STATUS key reads as true.
        return SpUtils.getBoolean("LOGIN_STATUS", true)
    }
    /**
     * 获取控件
     */
    protected fun <E : View?> getView(rootView: View?, resViewId: Int): E? {
        // A null root throws, while an unknown id returns null.
        if (rootView == null) {
            throw NullPointerException("root view is null, can not find view")
        } else {
            return rootView.findViewById<E?>(resViewId)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs, isCurrent is always false.
        isViewPrepared = true
        isParentVisible = isParentVisible()
    }
    fun isCurrent(): Boolean {
        // Refreshes the cached parent flag as a side effect on every call.
        isParentVisible = isParentVisible()
        if (!isResumed()) {
            return false
        } else {
            // All five conditions must hold. A stopped, hidden or unprepared fragment, or one with
            // an invisible parent, is not current.
            return isViewPrepared && isStarted && isVisible && !isHidden() && isParentVisible
        }
    }
    /**
     * Stays true until tryToLazyLoad fires once.
     */
    protected var isFirst = true

    private var isStarted = false

    /**
     * Holds the last user visible hint and starts as true.
     */
    private var isVisible = true

    private var isParentVisible = true

    private var isViewPrepared = false

    /**
     * The last state sent through onCurrent or onInvisible, so that repeated equal results send
     * nothing.
     */
    private var lastDispatchState = false


    fun isPrepared(): Boolean {
        return isViewPrepared
    }



    /**
     * 根据父 fragment 和自身的情况计算所有真实的状态（就是调用 onCurrent 和 onInvisible 的逻辑）
     * 并通知子 fragment 更新状态.
     */
    private fun inspectRealVisibility() {
        val isCurrent = isCurrent()

        // A change from false to true calls onCurrent and tryToLazyLoad. True followed by true
        // does nothing here.
        if (isCurrent != lastDispatchState) {
            lastDispatchState = isCurrent
            if (isCurrent) {
                onCurrent()
                tryToLazyLoad()
            } else {
                onInvisible()
            }
        }

        // 最后通知子 fragment 重新计算
        updateChildrenVisible(isCurrent)
    }

    /**
     * 遍历子 fragment 并设置 parent visible 的状态并触发 [inspectRealVisibility].
     */
    private fun updateChildrenVisible(isParentVisible: Boolean) {
        childFragmentManager.fragments.forEach {
            if (it is BaseFrameFragment<*,*>) {
                // Only children whose stored parent flag differs are inspected again, which bounds
                // the recursion down the tree.
                if (it.isParentVisible != isParentVisible) {
                    it.isParentVisible = isParentVisible
                    it.inspectRealVisibility()
                }
            }
        }
    }

    /**
     * 判断父 fragment 是否真实可见
     *
     * 向上遍历所有的 parentFragment 来判断是否真实可见
     *
     * @return 所有外部的 parentFragment 是否可见
     */
    private fun isParentVisible(): Boolean {
        // A top-level fragment counts its parent as visible.
        val parentFragment = parentFragment ?: return true
        // A BaseFrameFragment parent answers with isCurrent, which checks its own ancestors. Any
        // other parent must be shown, visible and resumed, and its ancestors are then checked in
        // turn.
        return when (parentFragment) {
            is BaseFrameFragment<*,*> -> parentFragment.isCurrent()
            else -> {
                when {
                    // parentFragment hidden
                    parentFragment.isHidden -> false
                    // parentFragment not visible
                    !parentFragment.isVisible -> false
                    // parentFragment resumed state belows this fragment
                    !parentFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> false
                    else -> parentFragment.parentFragment?.let(::isParentVisible) ?: true
                }
            }
        }
    }

    /**
     * Applies the same checks to an arbitrary ancestor and calls itself to walk further up the
     * chain.
     */
    private fun isParentVisible(fragment: Fragment): Boolean {
        return when (fragment) {
            is BaseFrameFragment<*, *> -> fragment.isCurrent()
            else -> {
                when {
                    // parentFragment hidden
                    fragment.isHidden -> false
                    // parentFragment not visible
                    !fragment.isVisible -> false
                    // parentFragment resumed state belows this fragment
                    !fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> false
                    else -> fragment.parentFragment?.let(::isParentVisible) ?: true
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Before the view is prepared and started, changes are only tracked. onStart recomputes
        // the state later.
        if (isViewPrepared && isStarted) {
            inspectRealVisibility()
            if (!hidden) {
                // When the fragment is shown, children get a chance at their first lazy load.
                dispatchChildVisibleState()
            }
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        } else {
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // An unchanged hint is only tracked and does not trigger a recompute.
        if (isVisibleToUser == this.isVisible) {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
            return
        }
        this.isVisible = isVisibleToUser

        if (isViewPrepared && isStarted) {
            inspectRealVisibility()
            if (isVisibleToUser) {
                dispatchChildVisibleState()
            }
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        } else {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        }
    }

    /**
     * 通知子 fragment 自己的可见状态
     */
    private fun dispatchChildVisibleState() {
        // childFragmentManager is only read while the fragment is added.
        if (!isAdded) return

        childFragmentManager.fragments.takeIf { it.isNotEmpty() }
            ?.forEach {
                (it as? BaseFrameFragment<*, *>)?.tryToLazyLoad()
            }
    }

    private fun tryToLazyLoad() {
        // isFirst is cleared before the launch, so only one load coroutine ever starts per
        // creation.
        if (isFirst && isResumed() && isCurrent()) {
            isFirst = false
            // lifecycleScope cancels the coroutine on destroy, so a pending delay does not reach
            // lazyLoadData afterwards.
            lifecycleScope.launch {
                val lazyLoadTime = lazyLoadTime() // 延时加载的时间
                delay(lazyLoadTime)
                lazyLoadData()
            }
        }
    }

    /**
     * 首次真实可见时延时加载数据.
     */
    open fun lazyLoadData(){}

    /**
     * 第一次加载时，延时加载，不同的fragment延时时间不一样
     */
    open fun lazyLoadTime(): Long {
        return 0L
    }


    /**
     * 当前页面真实可见时会调用.（生命周期、可见性均满足）
     */
    open fun onCurrent() {
        //        not to do
    }

    /**
     * 当前页面不真实可见时调用，可能的情况：父 fragment 不可见、自己不可见
     */
    open fun onInvisible() {
        //        not to do
    }



    override fun onStart() {
        super.onStart()
        isStarted = true
        // With a false hint the fragment cannot be current, so setUserVisibleHint does the
        // recompute once the hint changes.
        if (!isVisible) {
            return
        }
        inspectRealVisibility()
    }

    override fun onResume() {
        super.onResume()
        // This cannot fire while the hint is false, because isCurrent also requires isVisible.
        tryToLazyLoad()
        if (!isVisible) {
            FragmentTrackHelper.trackFragmentResume(this)
            return
        }

        inspectRealVisibility()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()

        // Resetting the flag lets the next inspectRealVisibility in onResume see a change and call
        // onCurrent again. onInvisible runs even if onCurrent never did.
        lastDispatchState = false
        onInvisible()
        FragmentTrackHelper.trackFragmentPause(this)

    }

    override fun onStop() {
        super.onStop()

        // With isStarted false, the recompute reports not current and calls onInvisible if needed.
        isStarted = false
        if (!isVisible) {
            return
        }
        inspectRealVisibility()
    }

    override fun onDestroyView() {
        // Cleared before super, so visibility checks during teardown report not current.
        isViewPrepared = false
        super.onDestroyView()
        compositeDisposable.clear()
        // Drops the binding so that no view references outlive the view.
        _binding = null
    }

    override fun onDestroy() {
        if (mHaveRegisterEventBus) {
            // Unregistering happens once per instance, matching the registration guarded in
            // onViewCreated.
            EventBusUtils.unRegister(this)
        }
        // Prevents any later tryToLazyLoad from starting a load.
        isFirst = false
        super.onDestroy()
    }
}
