package com.aldafen.ssm.module.home.activity

import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.ClipboardUtils
import com.aldafen.ssm.base.utils.DeviceUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.PictureAddFirstEvent
import com.aldafen.ssm.common.bean.SimpleUserInfo
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.dialog.DialogTeen
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.SsmPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import java.util.UUID
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

@RegisterEventBus
@AndroidEntryPoint
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(),
    OAIDHelper.AppIdsUpdater, ScreenAutoTracker {
    private var fromType: Int = 0//来源  0 没有  1 外链分享   2 push   3 融云
    private var browseExtra: String = ""//附带值
    private var pushConversationTypeType: String = "group"//推送类型
    private var shareType: String = ""//分享链接
    private var inviteCode: String = ""
    private var invitePostId: String = ""
    private var clipShareType: String = ""
    /**
     * onIdsValid and one other countDown must both run before changeLoginStatus fires. The count
     * stops at zero, so any later onIdsValid call also sees zero and runs changeLoginStatus again.
     */
    private val countDownLatchClip = CountDownLatch(2)
    private lateinit var homeFragment: HomeNewFragment

    override fun getScreenUrl(): String {
        return "main"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }

    /**
     * The OAID, or a pseudo device id when OAID is empty, becomes the device id for analytics,
     * crash reports, preferences and the view model.
     */
    override fun onIdsValid(ids: JSONObject) {
        var duaid = ""
        //使用OAID
        var oaiD = ids.optString("OAID", "")
        if (oaiD.isNullOrEmpty()) {
            // If the pseudo id is also null, both ids stay "" and are stored as such.
            val deviceId = DeviceUtils.getPsuedoID2()
            if (deviceId != null) {
                duaid = deviceId
            }
            oaiD = duaid
        } else {
            // Both UUID halves come from the same hash, so a given OAID always maps to the same
            // id. A hash of 1 gives "00000000-0000-0001-0000-000000000001", and a hash of -1
            // sign-extends to all "f".
            duaid = UUID(oaiD.hashCode().toLong(), oaiD.hashCode().toLong()).toString()
        }
        SensorsAnalyticsAPI.getInstance().setStaticProperties(duaid, oaiD)
        CrashReport.setDeviceId(this, duaid)
        // The key names are crossed. "ORIGINALDEVICEID" holds the raw OAID, while "OAID" holds the
        // derived id.
        SpUtils.put("ORIGINALDEVICEID", oaiD)
        SpUtils.put("OAID", duaid)

        mViewModel.collect(duaid, oaiD)
        val firstInstall = SpUtils.getBoolean("first_install", false)
        // The download report runs once per install, because the flag is kept after the first
        // call.
        if (!firstInstall) {
            mViewModel.download(AppUtils.getChannel(this), duaid)
            SpUtils.putBoolean("first_install", true)
        }
        countDownLatchClip.countDown()
        if (countDownLatchClip.count == 0L) {
            changeLoginStatus()
        }
    }

    private fun goDetail() {
        val uriStr = intent.getStringExtra("JUMP_SPLASH_PARAMETERS_URI")
        var uri: Uri? = null
        // Any parse failure leaves uri null, which skips the link-share branch below.
        try {
            uri = Uri.parse(uriStr)
        } catch (e: Exception) {
            LogUtils.e("goDetail: 外链参数检查：uriStr=$uriStr")
        }
        LogUtils.d("goDetail: 外链参数检查：browseExtra=$browseExtra, uri=$uri")
        // fromType values are 1 for a link share, 2 for a push and 3 for an IM message. Any other
        // value does nothing.
        when (fromType) {
            1 -> {
                if (uri != null) {
                    toShare(uri)
                }
            }

            2 -> {
                //推送
                handlePush(browseExtra)
            }

            3 -> {
                //融云
                if (!IMCenter.getInstance().isInitialized) {
                    RxBus.post(InitSdk(true))
                } else {
                    LogUtils.d("融云消息：${browseExtra}")
                    toIm(browseExtra)
                }
            }
        }
    }

    private fun toShare(uri: Uri) {
        val getId = uri.getQueryParameter("postId")
        if (shareType?.equals("video") == true || shareType?.equals("image") == true) {
            // Picture and video shares need a non-empty postId.
            if (getId != null && getId.isNotEmpty())
                checkPostId(getId)
        } else if (shareType?.equals("link") == true) {
            val activityId = uri.getQueryParameter("activityId")?.toIntOrNull()
            if (activityId != null) {
                mViewModel.queryActivityDetail(activityId) { }
            }
        } else if (shareType?.equals("together") == true) {
            // A together share needs a numeric postId. The 300 ms post switches to the home tab
            // before scrolling the fragment and sending the id.
            if (getId != null && getId.toIntOrNull() != null) {
                mBinding.tabHome.postDelayed({
                    mBinding.tabHome.callOnClick()
                    homeFragment.scrollPage("new_get_together")
                    RxBus.post(TogetherActionEvent(4, getId.toInt()))
                }, 300)
            }
        } else if (shareType?.equals("togetherShare") == true) {
            val shareInfoId = uri.getQueryParameter("shareInfoId")
            RouterHelper.toShareA(shareInfoId)
        } else if (shareType?.equals("live") == true) {
            val roomNum = uri.getQueryParameter("roomNum")
            queryHasLiveInfo(roomNum)
        } else if (shareType?.equals("merchantCommon") == true) {
            val shareInfoId = uri.getQueryParameter("shareInfoId")
            RouterHelper.toShareA(shareInfoId)
        } else if (shareType?.equals("merchantCommoncreat") == true) {
            val shareInfoId = uri.getQueryParameter("shareInfoId")
            RouterHelper.toShareA(shareInfoId)
        } else if (shareType?.equals("merchantCommonwork") == true) {
            val shareId = uri.getQueryParameter("shareId")
            RouterHelper.toShareB(shareId)
        } else if (shareType?.equals("goodShare") == true) {//商品单独分享
            val goodsId = uri.getQueryParameter("goodsId")
            val activityId = uri.getQueryParameter("activityId")
            LogUtils.d("HomeActivity goGoodsDetail: goodsId=$goodsId, activityId=$activityId")
            // goodsId must be numeric because parseInt throws otherwise. A non-numeric activityId
            // is passed as null.
            if (goodsId != null) {
                RouterHelper.toGoodsDetail(
                    Integer.parseInt(goodsId),
                    if (activityId != null) activityId.toIntOrNull() else null
                )
            }
        }
    }

    private fun toIm(targetId: String) {
        // Only "group" and "private" open a conversation. Any other value leaves this call with no
        // effect.
        val conversationType: Conversation.ConversationType? = when (pushConversationTypeType) {
            "group" -> Conversation.ConversationType.GROUP
            "private" -> Conversation.ConversationType.PRIVATE
            else -> null
        }

        if (conversationType != null) {
            val conversationIdentifier =
                ConversationIdentifier(conversationType, targetId)
            RouterHelper.toConversation(this, conversationIdentifier, false, null)
        }
    }

    private fun handlePush(extraParams: String) {
        try {
            // Extras must be JSON with a "pushLink" field, or getString throws. The catch
            // rethrows, so malformed extras reach the caller.
            val jsonObject = JSONObject(extraParams)
            val pushLink = jsonObject.getString("pushLink")
            // optString yields "" when postId is absent.
            val postId = jsonObject.optString("postId")
            when (pushLink) {
                PushMessageEnum.MsgGroup.key -> {
                    val groupId = jsonObject.optString("groupId")
                    if (!IMCenter.getInstance().isInitialized) {
                        L.e("Please init SDK first!")
                        RxBus.post(InitSdk(true))
                    } else {
                        toIm(groupId)
                    }
                }

                PushMessageEnum.MsgCommentAt.key -> {//评论@
                    RouterHelper.toInteractionMsg(
                        msgDetailId = PushMessageEnum.MsgCommentAt.code
                    )
                }

                PushMessageEnum.MsgFollow.key -> {//关注
                    RouterHelper.toInteractionMsg(
                        msgDetailId = PushMessageEnum.MsgFollow.code
                    )
                }

                PushMessageEnum.MsgLikeCollect.key -> {//点赞
                    RouterHelper.toInteractionMsg(
                        msgDetailId = PushMessageEnum.MsgLikeCollect.code
                    )
                }

                PushMessageEnum.MsgInvite.key -> {//查看全部拼贴
                    // The home scroll waits 100 ms, while the collection screen opens at once.
                    mBinding.homeContainer.postDelayed({
                        homeFragment.scrollPage("new_get_together")
                    }, 100)
                    aRouterJump(
                        "/module_message/MessageCollectionActivity",
                        "JUMP_TO_MESSAGE_COLLECTION",
                        PushMessageEnum.MsgInvite.code
                    )
                }

                PushMessageEnum.MsgCreation.key -> {//查看全部创作
                    aRouterJump(
                        "/module_message/MessageCollectionActivity",
                        "JUMP_TO_MESSAGE_COLLECTION",
                        PushMessageEnum.MsgCreation.code
                    )
                }

                PushMessageEnum.MsgOfficial.key -> {//查看全部官方
                    aRouterJump(
                        "/module_message/MessageCollectionActivity",
                        "JUMP_TO_MESSAGE_COLLECTION",
                        PushMessageEnum.MsgOfficial.code
                    )
                }

                PushMessageEnum.MsgDetail.key -> {//查看帖子详情
                    checkPostId(postId)
                }

                PushMessageEnum.MsgReedits.key -> {//读取再编辑
                    // An empty or non-numeric postId throws here.
                    RouterHelper.toVideoStylePostDetailByCommon(postId.toInt())
                }

                PushMessageEnum.MsgOrder.key -> {//交易消息
                    RouterHelper.toTradeMsg(msgDetailId = PushMessageEnum.MsgOrder.code)
                }

                PushMessageEnum.MsgReceivedQuestion.key -> {//收到的提问
                    RouterHelper.toInteractionMsg(
                        msgDetailId = PushMessageEnum.MsgReceivedQuestion.code
                    )
                }

                PushMessageEnum.MsgReceivedAnswer.key -> {//收到的回答
                    RouterHelper.toInteractionMsg(
                        msgDetailId = PushMessageEnum.MsgReceivedAnswer.code
                    )
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private fun checkPostId(postId: String) {
        // The callback runs once the post type is known. Picture posts switch tabs after 300 ms
        // and then add the post first. Video posts switch at once. Any other type does nothing.
        mViewModel.getPostType(postId) {
            if (it == "图") {
                mBinding.tabHome.postDelayed({
                    mBinding.tabHome.callOnClick()
                    homeFragment.showPicturePublish()
                    RxBus.post(PictureAddFirstEvent(postId))
                }, 300)
            } else if (it == "视频") {
                mBinding.tabHome.callOnClick()
                homeFragment.scrollPage()
            }
        }
    }

    private fun bindInviteCode() {
        // Binding needs a logged-in user plus both an invite code and a post id.
        if (SpManager.isNotLogin()) {
            return
        }
        if (invitePostId.isNotEmpty() && inviteCode.isNotEmpty()) {
            checkPostId(invitePostId)
            mViewModel.bindInviteCode(
                inviteCode,
                invitePostId,
                clipShareType
            ) {
                // The clipboard and fields are cleared on every response, so the same code is not
                // bound twice. The flag is set only for a non-null result other than "-1".
                ClipboardUtils.copyToClipboard("")
                invitePostId = ""
                inviteCode = ""
                if (it != null && it != "-1") {
                    SpUtils.putBoolean("BIND_INVITE_CODE", true)
                }
            }
        }
    }

    private fun isShowTeenDialog() {
        //弹出互联网+青少年弹窗
        if (!AppUtils.isSameDay() && !isFinishing && !isDestroyed) {
            DialogTeen(this) {
                if (!isLogin()) {
                    SsmPushManager.openNotification(this)
                }
            }.show()
        }
        // The timestamp is written on every call, whether or not the dialog showed.
        SpUtils.putLong("teen_time",System.currentTimeMillis())
    }

    private fun userDetail(bean: UserDetailBean?) {
        L.e("用户信息返回-->>>>：${bean}")
        if (bean == null) return
        // An empty avatar falls back to the app logo, so the IM cache always gets a URI.
        val avatar = if (bean.avatar.isNotEmpty()) {
            bean.avatar
        } else {
            "https://static.example/app-logo.png"
        }
        RongUserInfoManager.getInstance().refreshUserInfoCache(
            UserInfo(
                bean.userId.toString(),
                UserRemarkManager.getDisplayName(bean.userId, bean.nickname),
                Uri.parse(avatar)
            )
        )
    }

    private fun simpleUserInfoList(list: List<SimpleUserInfo>?) {
        // A null or empty list skips the refresh entirely. Null entries are dropped before
        // mapping.
        if (list.isNullOrEmpty()) return
        RongUserInfoManager.getInstance().refreshUserInfoListCache(list.filterNotNull().map {
            val avatar = if (it.avatar.isNotEmpty()) {
                it.avatar
            } else {
                "https://static.example/app-logo.png"
            }
            UserInfo(
                it.userId.toString(),
                UserRemarkManager.getDisplayName(it.userId, it.nickname),
                Uri.parse(avatar)
            )
        })
    }

    private fun groupDetail(bean: GroupDetailBean) {
        val avatar = if (!bean.avatar.isNullOrEmpty()) {
            bean.avatar
        } else {
            "https://static.example/app-logo.png"
        }
        val group =
            Group(bean.groupId, bean.name, Uri.parse(avatar))
        // Each member's avatar goes in unchanged, with no logo fallback. Member caches are
        // refreshed before the group itself.
        for (i in bean.members) {
            RongUserInfoManager.getInstance().refreshGroupUserInfoCache(
                GroupUserInfo(
                    bean.groupId,
                    i.user.userId.toString(),
                    UserRemarkManager.getDisplayName(i.user.userId, i.user.nickname),
                    i.user.avatar
                )
            )
        }
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group)
    }

    companion object
}
