/*
 * Routes incoming RongCloud IM messages to registered callbacks and to app-wide RxBus events, and
 * opens private chat screens. A single receive listener, once added to RongCoreClient through
 * registerGlobalMessageHandler, first hands every non-null message to each live
 * OnHXMessageListener in listenerMaps. It then inspects the content type. Command messages are
 * parsed by name and either posted straight to RxBus or relayed through a background
 * HandlerThread, while text messages are parsed as JSON for call and wallet events. The singleton
 * is created through a holder class, and its constructor starts the background thread before any
 * message can be relayed. toImConversation checks that IMCenter is initialized before routing to
 * the conversation activity.
 */
package io.rong.imkit.ry;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.aldafen.ssm.base.RxBus;
import com.aldafen.ssm.base.event.InitSdk;
import com.aldafen.ssm.base.utils.GsonUtils;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.base.utils.SpUtils;
import com.aldafen.ssm.common.bean.CardBeanInvite;
import com.aldafen.ssm.common.bean.CardBeanList;
import com.aldafen.ssm.common.bean.UserForCustomerIm;
import com.aldafen.ssm.common.event.CallStartInfoBean;
import com.aldafen.ssm.common.event.CharmChangeEvent;
import com.aldafen.ssm.common.event.CustomerMsgEvent;
import com.aldafen.ssm.common.event.DiamondChangeEvent;
import com.aldafen.ssm.common.event.LiveTakeOutEvent;
import com.aldafen.ssm.common.manage.SpManager;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.CommandMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class RongMsgManager {

    /**
     * Keyed by createLocalKey, so a listener is stored once. Values are weak references, so this
     * map alone does not keep a listener reachable; cleared entries are skipped during dispatch
     * rather than removed.
     */
    private ConcurrentHashMap<String, WeakReference<OnHXMessageListener>> listenerMaps = new ConcurrentHashMap<>(2);

    /**
     * Bound to the looper of the thread started in the constructor; handleCmdMessage uses it to
     * post invite cards on that thread instead of the thread delivering the IM message.
     */
    private volatile Handler mBackHandler;


    /**
     * One shared instance is used by both register and unregister, so removal matches the exact
     * object that was added.
     */
    private OnReceiveMessageWrapperListener emMessageListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message child, ReceivedProfile profile) {
            if (child == null) return;
            // Every live listener sees the message regardless of its content type, wrapped as a
            // one-element list.
            for (WeakReference<OnHXMessageListener> ref : listenerMaps.values()) {
                OnHXMessageListener listener = ref.get();
                if (listener != null) {
                    listener.onReceivedMessage(Collections.singletonList(child));
                }
            }
            // GroupNotificationMessage is matched with an empty branch, so like any other
            // unmatched content type it only reaches the generic listeners above.
            if (child.getContent() instanceof CommandMessage) {
                handleCmdMessage(child);
                L.e("onReceivedMessage-->" + GsonUtils.get().toJson(child.getContent()));
            } else if (child.getContent() instanceof GroupNotificationMessage) {
            } else if (child.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) child.getContent();
                L.e("onReceivedMessage" + GsonUtils.get().toJson(textMessage));
                handleTxtMessage(child);
            }
        }

        // Dispatches on the command name; unknown names fall to default and are ignored. Any
        // failure, such as a null name in the string switch or malformed JSON, is caught by the
        // Throwable handler, so a bad command never propagates out of the receive callback.
        private void handleCmdMessage(Message child) {
            try {
                CommandMessage message = (CommandMessage) child.getContent();
                switch (message.getName()) {
                    case "inviteUser":
                        CardBeanList cardBean = GsonUtils.get().jsonToBean(message.getData(), CardBeanList.class);
                        L.e("inviteUser---->" + cardBean.getPostId());
                        // The what codes 100 and 101 must match the cases in the constructor's
                        // handleMessage, which casts obj back to CardBeanList or CardBeanInvite
                        // respectively.
                        android.os.Message message1 = new android.os.Message();
                        message1.obj = cardBean;
                        message1.what = 100;
                        mBackHandler.sendMessage(message1);
                        break;
                    case "inviteUserNotify":
                        CardBeanInvite cardBean2 = GsonUtils.get().jsonToBean(message.getData(), CardBeanInvite.class);
                        android.os.Message message2 = new android.os.Message();
                        message2.obj = cardBean2;
                        message2.what = 101;
                        mBackHandler.sendMessage(message2);
                        break;

                    // The data is a JSON string whose msgType picks the event, and msgContent is
                    // itself a JSON string nested inside, so it is parsed a second time. For
                    // example {"msgType":"CHARM_VALUE","msgContent":"{\"charmValue\":5}"} posts a
                    // CharmChangeEvent of 5.
                    case "ServerCustom":
                        String msg = message.getData();
                        JSONObject jsonObject = new JSONObject(msg);
                        String type = jsonObject.optString("msgType");
                        L.e("json--->>" + jsonObject);
                        L.e("type--->>" + type);
                        switch (type) {
                            case "AMOUNT_CHANGE":
                                String content1 = jsonObject.optString("msgContent");
                                JSONObject jsonObject2 = new JSONObject(content1);
                                // optInt yields 0 when walletAmount is missing or not numeric, so
                                // such a payload posts and stores a balance of zero under the
                                // diamond key.
                                int diamond = jsonObject2.optInt("walletAmount");
                                RxBus.INSTANCE.post(new DiamondChangeEvent((long) diamond));
                                SpUtils.INSTANCE.putLong("diamond", (long) diamond);
                                break;
                            case "LANGUAGE_CALL":
                                String content = jsonObject.optString("msgContent");
                                JSONObject jsonObject1 = new JSONObject(content);
                                int userId = jsonObject1.optInt("userId");
                                int type1 = jsonObject1.optInt("type");
                                int callId = jsonObject1.optInt("callId");
                                CallStartInfoBean callBean = new CallStartInfoBean(userId, type1, callId);
                                RxBus.INSTANCE.post(callBean);
                                break;
                            case "CHARM_VALUE":
                                String msgContent = jsonObject.optString("msgContent");
                                JSONObject jsonObject3 = new JSONObject(msgContent);
                                int count = jsonObject3.optInt("charmValue");
                                RxBus.INSTANCE.post(new CharmChangeEvent(count));
                                break;
                            case "KICK_OUT_ROOM":
                                // Kick-out and customer-service events carry the whole raw data
                                // string, not just the msgContent part.
                                LiveTakeOutEvent mTakeOutLiveEvent = new LiveTakeOutEvent(msg);
                                RxBus.INSTANCE.post(mTakeOutLiveEvent);
                                break;
                            case "CUSTOMER_SERVICE_CHAT":
                                CustomerMsgEvent customerMsgEvent = new CustomerMsgEvent(msg);
                                RxBus.INSTANCE.post(customerMsgEvent);
                                break;
                        }
                    // Unmatched command names end here, and so does the ServerCustom case after
                    // its inner switch.
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        // Handles only LANGUAGE_CALL and AMOUNT_CHANGE, using the same two-level JSON layout as
        // ServerCustom. A text body that is not JSON throws inside the try and is caught, so
        // ordinary chat text produces no event here.
        private void handleTxtMessage(Message msg) {
            try {
                String content = ((TextMessage) msg.getContent()).getContent();
                JSONObject jsonObject = new JSONObject(content);
                String type = jsonObject.optString("msgType");
                switch (type) {
                    case "LANGUAGE_CALL":
                        String content1 = jsonObject.optString("msgContent");
                        JSONObject jsonObject1 = new JSONObject(content1);
                        int userId = jsonObject1.optInt("userId");
                        int type1 = jsonObject1.optInt("type");
                        int callId = jsonObject1.optInt("callId");
                        CallStartInfoBean callBean = new CallStartInfoBean(userId, type1, callId);
                        RxBus.INSTANCE.post(callBean);
                        break;
                    case "AMOUNT_CHANGE":
                        String content2 = jsonObject.optString("msgContent");
                        JSONObject jsonObject2 = new JSONObject(content2);
                        int diamond = jsonObject2.optInt("walletAmount");
                        RxBus.INSTANCE.post(new DiamondChangeEvent((long) diamond));
                        SpUtils.INSTANCE.putLong("diamond", (long) diamond);
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Private so that only the holder class creates the instance, which also means only one
     * background thread is started.
     */
    private RongMsgManager() {

        //初始化线程

        HandlerThread thread = new HandlerThread("background_handling");
        thread.start();
        // Runs on the background_handling thread, so the RxBus posts for invite cards happen there
        // rather than on the thread that delivered the IM message.
        mBackHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);

                try {
                    switch (msg.what) {
                        case 100:

                            RxBus.INSTANCE.post((CardBeanList) msg.obj);
                            break;
                        case 101:
                            RxBus.INSTANCE.post((CardBeanInvite) msg.obj);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // An Exception from a cast that does not match obj is caught here, so the
                    // background looper keeps running.
                    L.e("TYPE_USER_ONLINE" + e.getMessage());
                }
            }
        };

    }


    /**
     * Holder idiom: the instance, and with it the background thread, is created on the first
     * getInstance call, and class initialization guarantees that happens once.
     */
    private static class InnerManager {
        private static RongMsgManager instance = new RongMsgManager();
    }

    public static RongMsgManager getInstance() {
        return InnerManager.instance;
    }


    /**
     * 注册监听
     */
    public void registerGlobalMessageHandler() {
        // Registration with the client happens only when a RongCoreClient instance is available.
        RongCoreClient chatManager = getChatManager();
        if (chatManager != null) {
            RongCoreClient.addOnReceiveMessageListener(emMessageListener);
        }
    }


    /**
     * 取消注册
     */
    public void unregisterGlobalMessageHandler() {
        RongCoreClient chatManager = getChatManager();
        if (chatManager != null) {

            RongCoreClient.removeOnReceiveMessageListener(emMessageListener);
        }
    }


    /**
     * 添加消息监听
     */
    public void addOnHXMessageListener(@Nullable RongMsgManager.OnHXMessageListener onHXMessageListener) {
        if (null == onHXMessageListener) {
            L.INSTANCE.d("onHXMessageListener 为空，注册失败");
            return;
        }
        // The key comes from hashCode, so two listeners with equal hash codes share one entry. The
        // first one registered keeps it because an existing key is never overwritten.
        String s = createLocalKey(onHXMessageListener);
        if (!listenerMaps.containsKey(s)) {
            listenerMaps.put(s, new WeakReference<>(onHXMessageListener));
        }
    }


    /**
     * 取消注册
     */
    public void removeOnHxMessageListener(@Nullable RongMsgManager.OnHXMessageListener onHXMessageListener) {
        if (onHXMessageListener == null) {
            return;
        }
        // Removal derives the same key, so it drops whichever entry holds that hash code.
        listenerMaps.remove(createLocalKey(onHXMessageListener));
    }

    /**
     * For a listener whose hashCode is 12345 the key is HX::ID::12345.
     */
    private String createLocalKey(RongMsgManager.OnHXMessageListener onHXMessageListener) {
        return "HX::ID::" + onHXMessageListener.hashCode();
    }

    @Nullable
    public RongCoreClient getChatManager() {
        // The result is null only when RongCoreClient.getInstance itself returns null.
        RongCoreClient chatManager = RongCoreClient.getInstance();
        if (null != chatManager) {
            return chatManager;
        }
        return null;
    }


    /**
     * If IMCenter is not initialized, an InitSdk(true) event is posted and the method returns
     * without navigating. A null or empty userId also returns without doing anything.
     */
    public void toImConversation(Activity context, String userId) {
        if (!IMCenter.getInstance().isInitialized()) {
            L.e("Please init SDK first!");
            RxBus.INSTANCE.post(new InitSdk(true));
            return;
        }
        if (!(userId == null || userId.isEmpty())) {
            ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, userId);
            // For the customer-service id, the current user's avatar and name from SpManager are
            // serialized to JSON into the static IMCenter.USER_INFO before the conversation opens.
            if (userId.equals(IMCenter.CUSTOMER_ID)) {
                UserForCustomerIm userForCustomerIm = new UserForCustomerIm(SpManager.INSTANCE.avatar(), SpManager.INSTANCE.username());
                IMCenter.USER_INFO = GsonUtils.get().toJson(userForCustomerIm);
            }
            RouteUtils.routeToConversationActivity(context, conversationIdentifier, false, null);
        }
    }

    /**
     * Callback for received messages. This class always passes a single-element list, one call per
     * message.
     */
    public interface OnHXMessageListener {
        void onReceivedMessage(List<Message> messages);
    }
}
