/*
 * Shows a paged, month-filtered list of income and expense records for one record type. The type,
 * title, subtitle, amount and withdraw type come from the launching intent. initView fills the
 * header, wires the month picker, pull-to-refresh and load-more, and makes the first request for
 * the current month. Every reload goes through loadData, which reads the shared pageNum and
 * defaultTime fields, so callers set those two before calling it. The view model's callback
 * replaces the list for page 1 and appends for later pages, switching the empty view and the
 * load-more state.
 */
package com.aldafen.ssm.module.my.activity.wallet

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.IncomeExpend
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyIncomeDetailListAdapter
import com.aldafen.ssm.module.my.databinding.MyIncomeActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

/**
 * 收支明细
 */
@AndroidEntryPoint
class MyIncomeActivity : Hilt_MyIncomeActivity<MyIncomeActivityBinding, MyViewModel>() {

    override val mViewModel by viewModels<MyViewModel>()


    private lateinit var mAdapter: MyIncomeDetailListAdapter
    /**
     * Record type from the intent; it is sent with every request and compared with the LiveIncome
     * and ShareIncome types to decide whether a withdraw button appears.
     */
    private var type: String = ""
    /**
     * Page to request next; it starts at 1, is reset to 1 on refresh or month change, and is
     * incremented on load-more.
     */
    private var pageNum: Int = 1
    /**
     * Selected month in yyyy-MM form, used as the query filter and shown with the dash replaced by
     * a dot.
     */
    private var defaultTime: String = ""
    private var subTitle: String = ""
    /**
     * Passed on to the withdraw screen; it is -1 when the launching intent omits it.
     */
    private var withdrawType: Int = -1

    override fun createVB(): MyIncomeActivityBinding {
        return MyIncomeActivityBinding.inflate(layoutInflater)
    }

    override fun MyIncomeActivityBinding.initView() {
        type = intent.getStringExtra("type") ?: ""
        subTitle = intent.getStringExtra("subTitle") ?: ""
        withdrawType = intent.getIntExtra("withdrawType",-1)
        // Defaults to "0.0" so the amount check below still has a number to parse when the extra
        // is missing.
        val amount = intent.getStringExtra("amount") ?: "0.0"
        val title = intent.getStringExtra("title") ?: ""
        mBinding.tvDiamond.text = amount
        mBinding.tvWalletDiamond.text = title
        mBinding.mySettingTitleBar.setTitle(title)
        val cal = Calendar.getInstance()
        defaultTime = DateUtils.getDateFormatString(cal.time.time, "yyyy-MM")
        mBinding.tvData.text = defaultTime.replace("-", ".")

        mBinding.tvData.setOnSingleClickListener {
            selectData()
        }


        mySettingTitleBar.getLeftView().setOnClickListener {
            finish()
        }

        // Hidden from the start, though its click handler below is still registered.
        mBinding.ivGoReal.invisible()

        mBinding.ivGoReal.setOnSingleClickListener {
            aRouterJump("/module_home/RealNameAuthenticationActivity")
        }
        // Falls back to the default heading when no subtitle was passed.
        mBinding.tvMyIncome.text = if (subTitle.isNotEmpty()) subTitle else "收支明细"

        // A withdraw button appears only for live or share income and only when the amount is
        // positive; live income also swaps the header icon.
        if (type == IncomeExpend.Type.LiveIncome.type || type == IncomeExpend.Type.ShareIncome.type) {
            if (type == IncomeExpend.Type.LiveIncome.type) {
                mBinding.ivDiamondIcon.setImageResource(R.drawable.my_ic_live_charm)
            }
            if (amount.toDouble() > 0.0) {
                mBinding.tvRecharge.text = "提现"
                mBinding.tvRecharge.visible()
                mBinding.tvRecharge.setOnSingleClickListener {
                    ARouter.getInstance()
                        .build("/module_my/WithdrawActivity")
                        .withInt("key_record_withdraw_type", withdrawType)
                        .navigation()
                }
            }
        }

        loadData(defaultTime)

        mBinding.refreshLayout.setOnRefreshListener {
            // Reset before loadData because loadData reads pageNum at call time; the selected
            // month is kept.
            pageNum = 1
            loadData(defaultTime)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Advance first so the request asks for the next page, for example page 2 after the
            // first load.
            pageNum++
            loadData(defaultTime)
            // Ends the load-more indicator after 1000 ms whether or not the request has answered;
            // the callback may also end it.
            it.finishLoadMore(1000)
        }
        mAdapter = MyIncomeDetailListAdapter()
        // Adds the spacing decoration only once, so a repeated initView call would not stack
        // offsets.
        if (mBinding.rvWallet.itemDecorationCount == 0) {
            mBinding.rvWallet.addItemDecoration(object : UniversalItemDecoration() {
                // Every row gets a transparent 5 dp gap on top, left and right and none below.
                override fun getItemOffsets(position: Int): Decoration {
                    val decoration = ColorDecoration()
                    decoration.decorationColor = Color.TRANSPARENT
                    decoration.top = 5.dp
                    decoration.right = 5.dp
                    decoration.left = 5.dp
                    decoration.bottom = 0.dp
                    return decoration
                }
            })
        }
        mBinding.rvWallet.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->

        }


    }

    /**
     * Opens a year-and-month wheel limited from a fixed start month up to now, starting on the
     * current month; confirming stores the pick as yyyy-MM, shows it with a dot and reloads.
     */
    private fun selectData() {
        val startDate = Calendar.getInstance()
        val initStartDate = DateUtils.getDateStringToDate("2023-04-17", "yyyy-MM")!!
        startDate.timeInMillis = initStartDate
        val endDate = Calendar.getInstance()
        val pvTime: TimePickerView = TimePickerBuilder(this@MyIncomeActivity) {
            date: Date, _: View? ->
            defaultTime = DateUtils.getDateFormatString(date.time, "yyyy-MM")
            mBinding.tvData.text = defaultTime.replace("-", ".")
            // A month change restarts paging; otherwise the new month would be fetched from the
            // old page number.
            pageNum = 1
            loadData(defaultTime)
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setContentTextSize(16)
            .setTitleSize(16)//标题文字大小
            .setTitleText("选择时间")//标题文字
            .setDate(endDate)
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setOutSideCancelable(true)//点击外部dismiss
            .isCyclic(false)//是否循环滚动
            .setTitleColor(color(R.color.common_Text_Main))//标题文字颜色
            .setSubmitColor(color(R.color.common_Base_AppMain_vice))//确定按钮文字颜色
            .setCancelColor(color(R.color.common_Base_AppMain_vice))//取消按钮文字颜色
            .setTitleBgColor(color(R.color.white))//标题背景颜色
            .setBgColor(color(R.color.white))//滚轮背景颜色
            .build()
        pvTime.show()
    }


    private fun loadData(date: String) {
        // The callback judges the page requested, not pageNum when the result arrives, so pageNum
        // must already hold the requested page before loadData is called. Pages are 10 rows each.
        val requestedPage = pageNum
        mViewModel.incomeExpendDetail(requestedPage, 10, date, type) {
            // The first page replaces the whole list; an empty result shows a placeholder and
            // turns load-more off until a non-empty first page turns it back on.
            if (requestedPage == 1) {
                if (it.isEmpty()) {
                    val emptyView =
                        LayoutInflater.from(this@MyIncomeActivity)
                            .inflate(R.layout.common_list_empty, null, false)
                    emptyView.findViewById<TextView>(R.id.tv_data_empty).text = "暂无数据"
                    mAdapter.setEmptyView(emptyView)
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mAdapter.setNewInstance(arrayListOf())
                } else {
                    mAdapter.removeEmptyView()
                    mAdapter.setNewInstance(it)
                    mBinding.refreshLayout.setEnableLoadMore(true)
                }
                // The refresh indicator is closed only for first-page results, whether they are
                // empty or not.
                mBinding.refreshLayout.finishRefresh()
            } else {
                // Later pages are appended; an empty page marks the end so load-more stops
                // offering more.
                mAdapter.addData(it)
                if (it.isEmpty()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }


}
