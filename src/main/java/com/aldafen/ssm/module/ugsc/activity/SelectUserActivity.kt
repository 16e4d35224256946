/*
 * Lets the user pick a set of users for a publish visibility permission and posts the choice as a
 * SelectUserEvent on RxBus before finishing. The starting selection arrives as a JSON list in the
 * intent. Three paged lists (all, friends, fans) are filled by mViewModel.follows, and a nickname
 * search list by findUserByLikeNickname. All four lists share selectUserList: every click edits it
 * and then calls getSelectUser, which removes duplicate userIds, rewrites each adapter's
 * select_item flags and refreshes the top strip of chosen users. initData reads fansPageNum,
 * followPageNum, followType and isRefresh, so callers set these before calling it.
 */
package com.aldafen.ssm.module.ugsc.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.SelectUserEvent
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.ui.EPSoftKeyBoardListener
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.SelectUserAdapter
import com.aldafen.ssm.module.ugsc.adapter.SelectUserTopAdapter
import com.aldafen.ssm.module.ugsc.databinding.ActivitySelectUserBinding
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectUserActivity : Hilt_SelectUserActivity<ActivitySelectUserBinding, UGSCViewModel>() {

    /**
     * Each list gets its own empty view because each one is installed as the empty view of a
     * different adapter, and an Android view can have only one parent at a time.
     */
    private lateinit var allFriendEmptyView: View
    private lateinit var fansEmptyView: View
    private lateinit var friendEmptyView: View
    private lateinit var searchEmptyView: View
    private var allAdapter: SelectUserAdapter? = null

    companion object {
        /**
         * These values match followType and are the first argument to follows; the radio group
         * maps rb_fans to 0, rb_friend to 1 and rb_all to 2.
         */
        const val FANS_TYPE = 0
        const val FRIEND_TYPE = 1
        const val ALL_TYPE = 2
    }

    // 发布可见权限类型（Partly / NotSee）
    private var type = 0

    private var fansAdapter: SelectUserAdapter? = null

    private var friendAdapter: SelectUserAdapter? = null

    private var searchAdapter: SelectUserAdapter? = null

    /**
     * Shows the currently chosen users; it is filled only by getSelectUser.
     */
    private var selectUserAdapter: SelectUserTopAdapter? = null

    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB(): ActivitySelectUserBinding = ActivitySelectUserBinding.inflate(layoutInflater)

    override fun ActivitySelectUserBinding.initView() {
        val binding = this

        // The type extra is a string parsed with toInt, and a missing extra becomes 0; the same
        // value is sent back in every SelectUserEvent this screen posts.
        type = (intent.getStringExtra("type") ?: "0").toInt()

        val selectValueStr = intent.getStringExtra("value") ?: "0"

        val gson = Gson()
        L.e("selectValue->$selectValueStr")
        // The value extra is a JSON array of users who are already chosen; it seeds selectUserList
        // before any list loads, so the getSelectUser call at the end of initData can mark them as
        // selected.
        selectUserList = gson.fromJson<List<User>>(selectValueStr, object : TypeToken<List<User>>() {}.type) as ArrayList<User>

        allFriendEmptyView = LayoutInflater.from(this@SelectUserActivity).inflate(R.layout.common_list_empty, null, false)
        fansEmptyView = LayoutInflater.from(this@SelectUserActivity).inflate(R.layout.common_list_empty, null, false)
        friendEmptyView = LayoutInflater.from(this@SelectUserActivity).inflate(R.layout.common_list_empty, null, false)
        searchEmptyView = LayoutInflater.from(this@SelectUserActivity).inflate(R.layout.common_list_empty, null, false)

        // A code other than Partly or NotSee leaves the title as the layout sets it.
        when (type) {
            PublishVideoActivity.PublishCreationPermission.Partly.code -> mBinding.titleBar.setTitle(PublishVideoActivity.PublishCreationPermission.Partly.desc)
            PublishVideoActivity.PublishCreationPermission.NotSee.code -> mBinding.titleBar.setTitle(PublishVideoActivity.PublishCreationPermission.NotSee.desc)
        }

        // Leaving through the title bar posts an empty list, not the current selection;
        // onBackPressed goes through this listener as well.
        mBinding.titleBar.leftView.setOnClickListener {
            RxBus.post(SelectUserEvent(type, arrayListOf()))
            finish()
        }

        selectUserAdapter = SelectUserTopAdapter()
        binding.rvSelect.adapter = selectUserAdapter

        searchAdapter = SelectUserAdapter()
        binding.rvSearch.adapter = searchAdapter

        searchAdapter?.addChildClickViewIds(R.id.iv_bg)
        // Only unselected search results react to a click; clicking one that is already selected
        // does nothing. Before the item is selected, its follow status is checked asynchronously
        // with the stored USERID (0 when absent), and the item is added only if the check returns
        // true.
        searchAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as User
            if (!item.select_item) {
                val followed_user_id = item.userId
                val user_id = SpUtils.getInt("USERID", 0) ?: 0
                // 只有粉丝或朋友才能被选中
                checkFollowStatus(followed_user_id, user_id) {
                    if (it) {
                        // Removing every entry with the same userId before adding keeps one entry
                        // per user, even when the same user was already chosen from another list.
                        selectUserList.removeIf { user -> user.userId == item.userId }
                        item.select_item = !item.select_item
                        searchAdapter?.notifyDataSetChanged()
                        selectUserList.add(item)
                        getSelectUser()
                    } else {
                        toastBlack("该账号不是你的粉丝或朋友")
                    }
                }
            }
        }

        friendAdapter = SelectUserAdapter()
        binding.rvFriend.adapter = friendAdapter

        friendAdapter?.addChildClickViewIds(R.id.iv_bg)
        // Friend, fans and all share one toggle: flip the flag, drop every entry with that userId,
        // and add the item back only if it is now selected. For example, clicking selected user 7
        // removes it, and a second click adds it back once.
        friendAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as User
            item.select_item = !item.select_item
            selectUserList.removeIf { it.userId == item.userId }
            if (item.select_item) {
                selectUserList.add(item)
            }
            friendAdapter?.notifyDataSetChanged()
            getSelectUser()
        }

        fansAdapter = SelectUserAdapter()
        binding.rvFans.adapter = fansAdapter

        fansAdapter?.addChildClickViewIds(R.id.iv_bg)
        fansAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as User
            item.select_item = !item.select_item
            fansAdapter?.notifyDataSetChanged()
            selectUserList.removeIf { it.userId == item.userId }
            if (item.select_item) {
                selectUserList.add(item)
            }
            L.e("G->${GsonUtils.get().toJson(selectUserList)}")
            getSelectUser()
        }

        allAdapter = SelectUserAdapter()
        allAdapter?.addChildClickViewIds(R.id.iv_bg)
        allAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as User
            item.select_item = !item.select_item
            allAdapter?.notifyDataSetChanged()
            selectUserList.removeIf { it.userId == item.userId }
            if (item.select_item) {
                selectUserList.add(item)
            }
            getSelectUser()
        }

        // This local list shadows the field and holds the de-duplicated result of getSelectUser,
        // which is what gets posted.
        mBinding.tvSure.setOnSingleClickListener {
            val selectUserList: ArrayList<User> = getSelectUser()
            RxBus.post(SelectUserEvent(type, selectUserList))
            finish()
        }

        binding.rvAll.adapter = allAdapter
        // Pull to refresh resets both page counters and sets isRefresh, so initData replaces the
        // current tab's list instead of appending to it; finishRefresh(1000) closes the indicator
        // after a fixed delay whether or not the request has finished.
        binding.refreshLayout.setOnRefreshListener {
            followPageNum = 1
            fansPageNum = 1
            isRefresh = true
            initData()
            it.finishRefresh(1000)
        }
        // The page counter that advances depends on the tab: fans advances fansPageNum, friend
        // advances followPageNum, and all advances both, so one load-more on the all tab takes
        // both counters from 1 to 2.
        binding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(1000)
            isRefresh = false
            if (binding.rbFans.isChecked) {
                fansPageNum++
            }
            if (binding.rbFriend.isChecked) {
                followPageNum++
            }
            if (binding.rbAll.isChecked) {
                fansPageNum++
                followPageNum++
            }
            initData()
        }
        // followType follows the checked tab so that initData routes its results to that tab's
        // list. Friend and fans load page 1 only while their adapter is empty, so switching back
        // to a tab keeps the pages it already loaded. The all tab never loads here and relies on
        // the first initData call, since followType starts as ALL_TYPE.
        mBinding.rgType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_all) {
                followType = 2
                mBinding.rvAll.visible()
                mBinding.rvFans.gone()
                mBinding.rvFriend.gone()
            } else if (checkedId == R.id.rb_friend) {
                followType = 1
                mBinding.rvAll.gone()
                mBinding.rvFans.gone()
                mBinding.rvFriend.visible()
                val list: List<User>? = friendAdapter?.data
                if (list?.isEmpty() == true) {
                    followPageNum = 1
                    isRefresh = true
                    initData()
                }
            } else if (checkedId == R.id.rb_fans) {
                followType = 0
                mBinding.rvAll.gone()
                mBinding.rvFans.visible()
                mBinding.rvFriend.gone()
                val list = fansAdapter?.data
                if (list?.isEmpty() == true) {
                    fansPageNum = 1
                    isRefresh = true
                    initData()
                }
            }
        }

        mBinding.etName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each non-empty edit searches by nickname and replaces the search list, installing
            // searchEmptyView when nothing matches. Emptying the text only hides the clear button
            // and leaves the last results in place.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (content.isNotEmpty()) {
                    mBinding.ivClear.visible()
                    mViewModel.findUserByLikeNickname(content) { userPage ->
                        if (userPage.isEmpty()) {
                            searchAdapter?.setEmptyView(searchEmptyView)
                        }
                        searchAdapter?.setNewInstance(userPage)
                    }
                } else {
                    mBinding.ivClear.gone()
                }
            }
        })

        // While the keyboard is shown, only the search list is visible; hiding the keyboard brings
        // back the tabs and the refresh layout.
        EPSoftKeyBoardListener.setListener(this@SelectUserActivity, object : EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                mBinding.rgType.gone()
                mBinding.refreshLayout.gone()
                mBinding.rvSearch.visible()
            }

            override fun keyBoardHide(height: Int) {
                mBinding.rgType.visible()
                mBinding.refreshLayout.visible()
                mBinding.rvSearch.gone()
            }
        })

        // Clearing the text also fires afterTextChanged, which hides this button; the tab views
        // come back at once, without waiting for the keyboard to hide.
        mBinding.ivClear.setOnSingleClickListener {
            mBinding.etName.text.clear()
            mBinding.rgType.visible()
            mBinding.refreshLayout.visible()
            mBinding.rvSearch.gone()
        }

        // The first load uses followType ALL_TYPE, page 1 for both counters and isRefresh true, so
        // it fills the all list.
        initData()
    }

    /**
     * Both counters are 1-based and are passed to follows on every call, whichever tab is showing.
     */
    private var fansPageNum = 1
    private var followPageNum = 1

    // 当前列表类型：ALL_TYPE / FRIEND_TYPE / FANS_TYPE
    private var followType: Int = ALL_TYPE
    private fun initData() {
        // The result is routed by the followType current when the request was made, not when the
        // callback runs.
        val requestType = followType
        mViewModel.follows(followType, fansPageNum, followPageNum) {
            val followType = requestType

            // With isRefresh true, the result replaces the tab's data and installs that tab's
            // empty view when the result is empty; otherwise the result is appended. isRefresh is
            // read when the callback runs, not when the request is made.
            if (isRefresh) {
                if (followType == ALL_TYPE) {
                    if (it.isEmpty()) {
                        allAdapter?.setEmptyView(allFriendEmptyView)
                    }
                    allAdapter?.setNewInstance(it)
                }
                if (followType == FRIEND_TYPE) {
                    if (it.isEmpty()) {
                        friendAdapter?.setEmptyView(friendEmptyView)
                    }
                    friendAdapter?.setNewInstance(it)
                }
                if (followType == FANS_TYPE) {
                    if (it.isEmpty()) {
                        fansAdapter?.setEmptyView(fansEmptyView)
                    }
                    fansAdapter?.setNewInstance(it)
                }
            } else {
                if (followType == ALL_TYPE) {
                    allAdapter?.addData(it)
                }
                if (followType == FRIEND_TYPE) {
                    friendAdapter?.addData(it)
                }
                if (followType == FANS_TYPE) {
                    fansAdapter?.addData(it)
                }
            }
            // This runs after every load so that newly shown users who are already in
            // selectUserList appear as selected.
            getSelectUser()
        }
    }

    /**
     * Passes both ids to existsFollowed in the order given and forwards the boolean unchanged.
     */
    private fun checkFollowStatus(followerUserId: Int, followedUserId: Int, callback: (Boolean) -> Unit) {
        mViewModel.existsFollowed(followerUserId, followedUserId) {
            callback(it)
        }
    }

    /**
     * Chooses between replacing and appending in initData; refresh, load-more and tab switches
     * each set it before calling initData.
     */
    private var isRefresh = true
    /**
     * Holds the selection for the whole screen; click handlers may leave duplicates in it, and
     * getSelectUser removes them.
     */
    private var selectUserList: ArrayList<User> = arrayListOf()

    // 按 userId 去重已选用户，并同步各列表的选中状态
    private fun getSelectUser(): ArrayList<User> {
        // HashSet.add returns false for an id it has already seen, so the filter keeps the first
        // entry for each userId in list order; ids [3, 5, 3] become [3, 5].
        val newUserList = HashSet<Int>()
        val set = selectUserList.filter { set -> newUserList.add(set.userId) }
        // The field is replaced with the filtered list, and that new list is the one returned and
        // shown in the top strip.
        selectUserList = set as ArrayList<User>

        // Each row is reset to false and then flipped once for each matching entry; because the
        // list is now unique by userId, a row ends up true exactly when its id is selected.
        allAdapter?.data?.forEach {
            it.select_item = false
            selectUserList.forEach { user ->
                if (it.userId == user.userId) {
                    it.select_item = !it.select_item
                }
            }
        }

        fansAdapter?.data?.forEach {
            it.select_item = false
            selectUserList.forEach { user ->
                if (it.userId == user.userId) {
                    it.select_item = !it.select_item
                }
            }
        }

        friendAdapter?.data?.forEach {
            it.select_item = false
            selectUserList.forEach { user ->
                if (it.userId == user.userId) {
                    it.select_item = !it.select_item
                }
            }
        }

        searchAdapter?.data?.forEach {
            it.select_item = false
            selectUserList.forEach { user ->
                if (it.userId == user.userId) {
                    it.select_item = !it.select_item
                }
            }
        }

        // All four lists redraw because any of them may hold rows whose flags just changed.
        fansAdapter?.notifyDataSetChanged()
        allAdapter?.notifyDataSetChanged()
        friendAdapter?.notifyDataSetChanged()
        searchAdapter?.notifyDataSetChanged()

        selectUserAdapter?.setNewInstance(selectUserList)

        // The top strip is shown only while at least one user is selected.
        if (selectUserList.isNotEmpty()) {
            mBinding.rvSelect.visible()
        } else {
            mBinding.rvSelect.gone()
        }
        return selectUserList
    }

    /**
     * System back reuses the title bar's handler without calling super, so it also posts an empty
     * selection and finishes.
     */
    override fun onBackPressed() {
        mBinding.titleBar.leftView.callOnClick()
    }
}
