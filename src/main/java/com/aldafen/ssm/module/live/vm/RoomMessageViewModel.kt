/*
 * Connects the Rong IM chat-room client to the UI. It joins and leaves rooms, reporting 1 for
 * success or -1 for failure through the caller's callback, and republishes incoming text messages
 * in chatMsgList. Messages are received only between initRoomManager, which registers
 * mOnReceiveMessageListener, and destroy, which removes that same instance.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.live.bean.LiveGiftTab
import io.reactivex.disposables.CompositeDisposable
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.JoinChatRoomResponse
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage

class RoomMessageViewModel : ViewModel() {
    companion object {
        const val TAG = "ChatRoomViewModel"
    }

    var compositeDisposable = CompositeDisposable()

    /**
     * 注册聊天消息接收监听
     */
    fun initRoomManager(){
        L.e("initRoomManager  ")
        // The listener is kept in one field so destroy can remove this exact object.
        RongCoreClient.addOnReceiveMessageListener(mOnReceiveMessageListener)
    }

    fun changeRoom(callback: (Int) -> Unit) {
    }

    fun checkStatus() {
    }

    fun exitRoom() {
    }

    /**
     * 加入聊天室
     */
    fun joinRoom(chatroomId: String, callback: (Int) -> Unit) {
        L.e("chatroomId--->>$chatroomId")
        // The result arrives later in the SDK callback, not on return; errors are only logged,
        // then reported as -1.
        RongChatRoomClient.getInstance().joinExistChatRoom(
            chatroomId,
            50,
            object : IRongCoreCallback.ResultCallback<JoinChatRoomResponse>() {
                override fun onSuccess(t: JoinChatRoomResponse?) {
                    callback.invoke(1)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.d("joinRoom 失败，error=${e}}")
                    callback.invoke(-1)
                }
            }
        )

    }

    /**
     * 离开聊天室
     */
    fun leavelRoom(chatroomId: Int, callback: (Int) -> Unit) {
        // The numeric id is passed as its decimal text, so 1024 is sent as "1024".
        RongChatRoomClient.getInstance().quitChatRoom(
            chatroomId.toString(), object : IRongCoreCallback.OperationCallback(){
                override fun onSuccess() {
                    L.e(" leavelRoom onSuccess")
                    callback(1)
                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
                    L.e(" leavelRoom coreErrorCode:$coreErrorCode")
                    callback(-1)
                }

            }
        )
    }

    fun destroy() {
        L.e("destroydestroy")
        compositeDisposable.clear()
        RongCoreClient.removeOnReceiveMessageListener(mOnReceiveMessageListener)
    }

    private val mOnReceiveMessageListener: OnReceiveMessageWrapperListener =
        object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                message?.let {
                    // Non-text contents are skipped: return@let exits only the let block, so
                    // nothing is posted.
                    val message = message.content as? TextMessage ?: return@let
                    L.d("mOnReceiveMessageListener---收到聊天消息:$message")
                    // postValue works from any thread; if several messages arrive before the main
                    // thread dispatches, observers see only the latest pair.
                    chatMsgList.postValue(Pair(true,message.content))
                }

            }


        }

    /**
     * Declared after the listener; this works because the listener reads it only when a message
     * arrives, after construction.
     */
    val chatMsgList = MutableLiveData<Pair<Boolean,String>>()

    val giftList by lazy { MutableLiveData<ArrayList<LiveGiftTab>>() }

    val onlineUserList by lazy { MutableLiveData<ArrayList<String>>() }

}
