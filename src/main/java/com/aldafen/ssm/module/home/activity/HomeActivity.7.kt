package com.aldafen.ssm.module.home.activity

import android.net.Uri
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.PicturePublishEvent
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.manage.MessageNotice
import com.aldafen.ssm.common.manage.NotifyManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel
import io.rong.imkit.helper.MessageHelper
import io.rong.imkit.helper.MessageShareInitHelper
import io.rong.imkit.ry.HXChatManager
import io.rong.imkit.ry.RongMsgManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
@RegisterEventBus
@AndroidEntryPoint
class HomeActivity : BaseMvvmActivity<ActivityHomeBinding, HomeViewModel>(), OAIDHelper.AppIdsUpdater, ScreenAutoTracker{
    private  val linkedList = LinkedList<PostFeed>()
    private val mHandler: Handler
    var tryCount = 0
    lateinit var homeFragment: HomeNewFragment

    /**
     * 登录获取Token后的IM UI业务处理
     */
    private fun rongLogin(token: String) {
        L.e("融云后台获取 Token ${token}")

        MessageShareInitHelper().initMessage()

        MessageHelper.getUnreadMessageNotify(  { _, profile ->
            if (!profile.isOffline) {
                getImUnreadNum()
            }
        }) { notice ->
            fun showNotify(activity: HomeActivity, notice: MessageNotice) {
                L.d("showNotify: avatar=${notice.avatar}")
                val (_, avatar, title, content, message, targetId, isGroup) = notice
                NotifyManager.show(title, content, avatar, message) {
                    // 点击通知进入对应会话
                    val type = if (isGroup) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
                    RongIM.getInstance().startConversation(activity, type, targetId, null)
                }
            }

            val userId = notice.userId
            if (userId.isNullOrEmpty()) {
                showNotify(this, notice)
                return@getUnreadMessageNotify
            }
            this.mViewModel.getUserDetail(userId) { user ->
                notice.avatar = user.userAvatar?.tiny
                notice.title = user.nickname
                showNotify(this, notice)
            }
        }

        RongMsgManager.getInstance().registerGlobalMessageHandler()
        HXChatManager.getInstance().loginHX(token, this) {
            updateMessageNum()
        }
        //设置当前用户信息
        val userInfo = UserInfo(SpManager.userId().toString(),
            SpUtils.getString("USERNAME", "").toString(),
            Uri.parse(SpUtils.getString("AVATAR", "").toString()))
        //刷新用户缓存数据
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        //用户信息不存在，调用
        RongUserInfoManager.getInstance().setUserInfoProvider({ id ->
            L.e("融云用户信息获取：${id}")
            MessageShareInitHelper().initMessage()
            if (id != "1") {
                mViewModel.getUserDetail(id)
            }
            null
        }, false)
        //群组信息不存在，调用
        RongUserInfoManager.getInstance().setGroupInfoProvider({ id ->
            mViewModel.getGroupDetail(id) { }
            null
        }, true)
        //用户信息不存在，调用
        RongUserInfoManager.getInstance().setGroupUserInfoProvider({ groupId, userId ->
            L.e("：${groupId}，${userId}")
            if (userId != "1") {
                mViewModel.getUserDetail(userId)
            }
            mViewModel.getGroupDetail(groupId) { }
            null
        }, true)
        //群组成员信息不存在，调用
        RongIM.getInstance().setGroupMembersProvider { groupId, _ ->
            L.e("融云群组成员列表获取：${groupId}")
        }

        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val conversationListViewModel = ViewModelProvider(this@HomeActivity)[ConversationListViewModel::class.java]
            conversationListViewModel.getConversationList(false, false, 0L, true)
        }

    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfoList() {
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val localList = ViewModelProvider(this@HomeActivity)[ConversationListViewModel::class.java].conversationListLiveData.value
            if(!localList.isNullOrEmpty()){
                tryCount = 0
                this@HomeActivity.mViewModel.fetchBaseUserInfos(localList.filter { it.mCore.conversationType == Conversation.ConversationType.PRIVATE }
                    .map { it.mCore.targetId })
            }else {
                if(tryCount < 3) {
                    tryCount++
                    delay(500)
                    updateUserInfoList()
                }
            }
        }
    }

    /**
     * 获取IM未读消息数
     */
    private fun getImUnreadNum() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t:Int) {
                mViewModel.postOverViewMessage { }
            }
            override fun onError(p0: RongIMClient.ErrorCode?) {
            }
        })
    }

    /**
     * 融云未读消息监听
     */
    private fun updateMessageNum() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver({
            L.e("updateMessageNum")
            getImUnreadNum()
        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE)
    }

    /**
     * 发视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PostFeed) {
        if (event.type == "视频") {
            mBinding.tabHome.callOnClick()
            if (!linkedList.contains(event)) {
                linkedList.add(event)
            }
            if (!homeFragment.isShowPublish() && !mHandler.hasMessages(10000)) {
                mHandler.sendEmptyMessage(10000)
            }
            homeFragment.showVideoPublish()
        }
    }

    /**
     * 发帖 文图混合动态发布
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PicturePublishEvent) {
        mBinding.tabHome.callOnClick()
        if (!linkedList.contains(event.postFeed)) {
            linkedList.add(event.postFeed)
        }
        if (!homeFragment.isShowPublish() && !mHandler.hasMessages(10000)) {
            mHandler.sendEmptyMessage(10000)
        }
        homeFragment.showPicturePublish()
    }

    /**
     * 获取图片和视频上传凭证
     * @param bean PostFeed
     */
    fun uploadPic(bean: PostFeed) {
        mViewModel.getOSSVoucher(bean) { ossConfig(it) }
    }

    /**
     * 开始上传视频
     * @param videoPath String
     * @param titlePath String
     * @param uoloadAdress String
     * @param uoloadAuth String
     * @param function () -> Unit
     */
    private fun startVideoUpload(videoPath: String, titlePath: String, uoloadAdress: String, uoloadAuth: String, function: () -> Unit) {
        aliyunVodUploader.upload(videoPath, titlePath, uoloadAdress, uoloadAuth) { function() }
    }

    /**
     * 初始化，获取视频上传地址和凭证
     * @param mOutputPath String
     * @param workDesc String
     * @param postFeed PostFeed
     */
    private fun initUpload(mOutputPath: String, workDesc: String, postFeed: PostFeed) {
        mViewModel.getSdkVoucher(mOutputPath, workDesc, postFeed) {
            if (it == null) {
                runOnUiThread {
                    homeFragment.showPublish(false)
                    homeFragment.updateRoundProgressPercent(100)
                }
                return@getSdkVoucher
            }
            // 已有视频ID时直接上传图片
            if (!postFeed.videoId.isNullOrEmpty()) {
                uploadPic(postFeed)
            } else {
                postFeed.videoId = it.videoId
                val titlePath = mOutputPath.substringAfterLast("/")
                val uoloadAdress = it.uploadAddress
                val uoloadAuth = it.uploadAuth
                startVideoUpload(mOutputPath, titlePath, uoloadAdress, uoloadAuth) { uploadPic(postFeed) }
            }
        }
    }

}
