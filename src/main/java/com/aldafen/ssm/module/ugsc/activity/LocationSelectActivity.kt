/*
 * Lets the user pick a location and reports the choice as a SelectAddressEvent, sent both through
 * sendEvent and RxBus, before the screen closes. The intent extra "JUMP_TO_GO_ADDRESS" sets type.
 * Type 0 shows a search list of nearby places straight away, seeded with the saved POI name and
 * city code. Any other type first walks the user from a province list to a city list and then to a
 * search list, with step tracking which of the three lists is showing. Every search goes through
 * search(), and its results arrive in setSearchResult, which either replaces the list or appends
 * to it depending on pageIndex.
 */
package com.aldafen.ssm.module.ugsc.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LocationResultEvent
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.ProvinceAdapter
import com.aldafen.ssm.module.ugsc.adapter.SelectionAddressListAdapter
import com.aldafen.ssm.module.ugsc.databinding.UgscPublishSelectionAddressActivityBinding
import com.aldafen.ssm.module.ugsc.net.bean.CiitiesBean
import com.aldafen.ssm.module.ugsc.net.bean.CiitiesBeanItem
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.InputStreamReader

@AndroidEntryPoint
class LocationSelectActivity :
    Hilt_LocationSelectActivity<UgscPublishSelectionAddressActivityBinding, UGSCViewModel>() {
    /** 城市列表适配器 */
    private var cityAdapter: ProvinceAdapter? = null
    /**
     * Which list is showing when type is not 0: 0 is the province list, 1 is the city list of the
     * chosen province, and 2 is the search result list.
     */
    private var step = 0
    /**
     * 0 selects the direct search mode; other values select the province, city and search flow.
     * The value is also passed to the search and the list adapter, and is carried in every event.
     */
    var type = 0
    override val mViewModel by viewModels<UGSCViewModel>()
    private lateinit var mAdapter: SelectionAddressListAdapter

    /**
     * City code that every search sends. It starts from the saved "CITYCODE" value and is replaced
     * by the value of the city the user taps.
     */
    var code = ""
    var selectProvince = ""
    var selectCity = ""
    /**
     * Result page to request. It is 1 for a new query, and load more raises it by one;
     * setSearchResult reads it to choose between replacing and appending.
     */
    private var pageIndex = 1
    /** The text of the last search; load more asks for its next page. */
    private var searchText = ""
    override fun createVB() = UgscPublishSelectionAddressActivityBinding.inflate(layoutInflater)

    override fun UgscPublishSelectionAddressActivityBinding.initView() {
        val binding = this
        // toInt throws NumberFormatException if the extra is present but not numeric; a missing
        // extra falls back to "0".
        type = ((intent?.getStringExtra("JUMP_TO_GO_ADDRESS") ?: "0").toInt())
        code = SpUtils.getString("CITYCODE", "")?:""
        if (type == 0) {
            mBinding.tvSelectAddress.gone()
            mBinding.llSelect.visible()
            mBinding.rvProvince.gone()
            mBinding.rvCity.gone()
            mBinding.ugscSelectionAddressRv.visible()
            // The first search in direct mode uses the saved "POINAME" text, so the list is filled
            // before the user types anything.
            search(SpUtils.getString("POINAME", "")?:"", code, "")

        } else {
            mBinding.etSearch.hint = "搜索位置"
            mBinding.tvSelectAddress.visible()
            mBinding.llSelect.gone()
            mBinding.rvProvince.visible()
            mBinding.rvCity.gone()
            mBinding.ugscSelectionAddressRv.gone()
            // The province and city flow starts from local data, with no search until a city is
            // chosen.
            getCity()
        }

        mBinding.tvNoAddress.setOnSingleClickListener {
            // Declining a location still reports the current province and city, with an empty
            // address and false as the third argument.
            val event = SelectAddressEvent(
                "LOACTIONSELECT",
                "",
                false,
                type,
                selectProvince,
                selectCity,
                "",
                ""
            )
            sendEvent(event)
            RxBus.post(event)
            finish()
        }
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        // Any LocationResultEvent restarts the list at page 1 with an empty query. The
        // subscription is added to compositeDisposable.
        compositeDisposable.add(RxBus.toFlowableUI(LocationResultEvent::class.java).subscribe {
            pageIndex=1
            search("", code, "")
        })
        // In direct mode, clearing the field also restores the default search on the saved POI
        // name.
        mBinding.ivClear.setOnSingleClickListener {
            mBinding.etSearch.setText("")
            if (type == 0) {
                search(SpUtils.getString("POINAME", "")?:"", code, "")
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A search from here restarts paging at page 1, so the results replace the list
            // instead of being appended.
            override fun afterTextChanged(s: Editable?) {
                L.e("--->>>" + s)
                val str = s.toString()
                // Non-empty text searches at once on every edit, starting again from page 1.
                if (str.isNotEmpty()) {
                    mBinding.ivClear.visible()
                    pageIndex=1
                    search(str, code, selectCity)
                } else {
                    // Empty text in direct mode goes back to the default search. In the other mode
                    // no search is made, and the view returns to whichever list the current step
                    // shows.
                    if (type == 0) {
                        pageIndex=1
                        search(SpUtils.getString("POINAME", "")?:"", code, "")
                    } else {
                        mBinding.ivClear.gone()
                        if (step == 0) {
                            binding.rvProvince.visible()
                            binding.rvCity.gone()
                            binding.ugscSelectionAddressRv.gone()
                        } else if (step == 1) {
                            binding.rvCity.visible()
                            binding.rvProvince.gone()
                            binding.ugscSelectionAddressRv.gone()
                        } else if (step == 2) {
                            binding.rvCity.gone()
                            binding.rvProvince.gone()
                            binding.ugscSelectionAddressRv.visible()
                        }

                    }

                }
            }

        })

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Search and send with text run a fresh page-1 search and return false, so the key
                // event is not marked as handled. Empty text shows a toast and consumes the
                // action.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND -> {
                    if (mBinding.etSearch.text.isNullOrEmpty()) {
                        toast("请输入文字")
                        return@setOnEditorActionListener true
                    }
                    pageIndex=1
                    search(mBinding.etSearch.text.toString(), code, "")
                    return@setOnEditorActionListener false
                }
                // Done only warns about empty text and never searches; the action is always
                // consumed.
                EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                    if (mBinding.etSearch.text.isNullOrEmpty()) {
                        toast("请输入文字")
                    }
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // The adapter is created after the listeners above, but before any search callback
        // delivers results into it.
        mAdapter = SelectionAddressListAdapter(type)
        binding.ugscSelectionAddressRv.adapter = mAdapter
        binding.ugscSelectionAddressRv.layoutManager = LinearLayoutManager(this@LocationSelectActivity)
        // Load more repeats the last query recorded in searchText and asks for the next page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            search(searchText, code, "")

        }
        // Shared by the item click and the confirm button. It stays empty until an item is tapped,
        // and the confirm button sends whether it is non-empty as the third argument.
        var address: String = ""
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Example: city "A", district "B", snippet "C", latitude 30.1, longitude 120.2 and
            // title "T" give "ABC/30.1/120.2/T". A null latLonPoint puts the text "null" in both
            // coordinate slots.
            address =
                item.cityName + item.adName + item.snippet + "/" + item.latLonPoint?.latitude + "/" + item.latLonPoint?.longitude + "/" + item.title
            selectProvince = item.provinceName
            L.e("address:" + address)
            // The sendEvent copy carries selectCity, and the item's city name in its seventh slot.
            sendEvent(
                SelectAddressEvent(
                    "LOACTIONSELECT",
                    address,
                    true,
                    type,
                    selectProvince,
                    selectCity,
                    item.cityName,
                    ""
                )
            )
            // The RxBus copy is not the same object: it puts the item's city name in the city slot
            // and adds snippet, district and title as extra arguments.
            RxBus.post(
                SelectAddressEvent(
                    "LOACTIONSELECT",
                    address,
                    true,
                    type,
                    selectProvince,
                    item.cityName,
                    item.snippet,
                    item.adName,
                    item.title
                )
            )
            finish()
        }

        // Steps the province and city flow back by one list. Going back from the results to the
        // city list clears selectCity and shows the province name again. At step 0 nothing
        // happens.
        mBinding.tvSelectAddress.setOnSingleClickListener {
            if (step == 2) {
                binding.rvCity.visible()
                binding.rvProvince.gone()
                binding.ugscSelectionAddressRv.gone()
                step = 1
                selectCity = ""
                mBinding.tvSelectAddress.text = selectProvince
            } else if (step == 1) {
                step = 0
                binding.rvCity.gone()
                binding.rvProvince.visible()
                binding.ugscSelectionAddressRv.gone()
            }
        }
        // Confirms with whatever address was last built, which may be empty, together with the
        // selected province and city.
        mBinding.tvSelectBtn.setOnSingleClickListener {
            sendEvent(
                SelectAddressEvent(
                    "LOACTIONSELECT",
                    address,
                    address.isNotEmpty(),
                    type,
                    selectProvince,
                    selectCity,
                    "", ""
                )
            )
            RxBus.post(
                SelectAddressEvent(
                    "LOACTIONSELECT",
                    address,
                    address.isNotEmpty(),
                    type,
                    selectProvince,
                    selectCity,
                    "", ""
                )
            )
            finish()
        }

    }

    /**
     * 从本地获取省市数据显示
     */
    private fun getCity() {
        // Lines are joined without separators, which is enough for the JSON parser that reads the
        // text below.
        val sb = StringBuilder()
        // 将本地数据逐行读取
        resources.openRawResource(R.raw.provice).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { br ->
                var line: String?
                while (true) {
                    line = br.readLine()
                    if (line == null) {
                        break
                    }
                    sb.append(line)
                }
            }
        }
        // The parsed list is cast to ArrayList<CiitiesBeanItem> without a check before it is
        // handed to citiesList.
        val bean = GsonUtils.get().parseJsonToList(sb.toString(), CiitiesBean::class.java)
        citiesList(bean as ArrayList<CiitiesBeanItem>)
    }

    /**
     * 展示选择地区的界面
     */
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("INVISIBLE_SETTER")
    private fun citiesList(bean: ArrayList<CiitiesBeanItem>) {
        // 先实例化这些数据，保存到列表中
        val list = ArrayList<ArrayList<String>>()

        for (i in bean.indices) {
            L.e("---->>>" + bean[i].label)
            list.add(arrayListOf())
            // A province whose children is null throws NullPointerException here.
            for (e in bean[i].children!!) {
                list[i].add(e.label)
            }
        }


        // Tapping a city shows the empty result list and stores the city's value as code. It then
        // runs a page-1 search on the city label and moves to step 2.
        cityAdapter = ProvinceAdapter{

            mBinding.tvSelectAddress.text = it.label
            mBinding.rvCity.gone()
            mBinding.rvProvince.gone()
            mBinding.ugscSelectionAddressRv.visible()
            code = it.value
            mAdapter.setNewInstance(ArrayList())
            pageIndex=1
            search(it.label, it.value, it.label)
            step=2
            selectCity = it.label
        }
        mBinding.rvCity.adapter = cityAdapter
        // Tapping a province fills the city adapter with that province's children, shows the city
        // list and moves to step 1.
        val adapter = ProvinceAdapter {
            mBinding.rvProvince.gone()
            mBinding.rvCity.visible()
            cityAdapter?.setNewInstance(it.children.toMutableList())
            mBinding.tvSelectAddress.text = it.label
            step = 1
            selectProvince = it.label
        }
        adapter.data = bean

        mBinding.rvProvince.adapter = adapter

        // The count check adds the spacing only once, even if citiesList runs again. Four dp on
        // each side of every item gives an 8 dp gap between neighbours.
        if (mBinding.rvProvince.itemDecorationCount == 0) {
            mBinding.rvProvince.addItemDecoration(object : UniversalItemDecoration() {
                override fun getItemOffsets(position: Int): Decoration {
                    return ColorDecoration().apply {

                        this.decorationColor = Color.TRANSPARENT
                        this.top = 4.getDp()
                        this.right = 4.getDp()
                        this.left = 4.getDp()
                        this.bottom = 4.getDp()
                    }
                }

            })
        }

        // Same one-time spacing for the city list.
        if (mBinding.rvCity.itemDecorationCount == 0) {
            mBinding.rvCity.addItemDecoration(object : UniversalItemDecoration() {
                override fun getItemOffsets(position: Int): Decoration {


                    return ColorDecoration().apply {

                        this.decorationColor = Color.TRANSPARENT
                        this.top = 4.getDp()
                        this.right = 4.getDp()
                        this.left = 4.getDp()
                        this.bottom = 4.getDp()

                    }
                }
            })
        }

    }
    private fun search(mDesc: String, mCode: String,mCity:String) {
        L.e("search" + mDesc)
        // Recorded so that load more can repeat this query. The request itself reads code,
        // selectCity, pageIndex and type from the fields as they are at call time.
        searchText = mDesc
        MapManager.gaodeNearByPoiSearch(mDesc, code, selectCity,
            pageIndex, type = type
        ) {
            setSearchResult(it)
        }
    }
    private fun setSearchResult(resultList: ArrayList<LocationPoiItem>) {

        // Page 1 replaces the list. An empty first page hides all three lists, including any
        // province or city list that was showing.
        if (pageIndex == 1) {
            if (resultList.isNotEmpty()) {
                mAdapter.setNewInstance(resultList)
                mBinding.rvCity.gone()
                mBinding.rvProvince.gone()
                mBinding.ugscSelectionAddressRv.visible()
            } else {
                mBinding.rvCity.gone()
                mBinding.rvProvince.gone()
                mBinding.ugscSelectionAddressRv.gone()
            }

        } else {
            // Later pages append and re-arm loading. An empty page ends load more, and the false
            // argument passes that to loadMoreEnd.
            if (resultList.isNotEmpty()) {
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.addData(resultList)
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        closeInputMethod(mBinding.etSearch)
    }

    companion object

}
