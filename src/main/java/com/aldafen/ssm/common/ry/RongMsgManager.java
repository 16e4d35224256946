/*
 * Fans incoming instant messages out to registered listeners, turns command and JSON text messages
 * into RxBus events, and opens private conversations. One instance, created on the first
 * getInstance call, owns three things: a map of weakly held listeners, one receive listener for
 * RongCoreClient, and a background handler thread. Each incoming message goes first to every live
 * listener and then, by content type, to the command or text handler. Invitation commands move to
 * the background thread before they are posted; server-custom and text payloads post their events
 * directly. Nothing is dispatched until registerGlobalMessageHandler has been called.
 */
package com.aldafen.ssm.common.ry;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import com.aldafen.ssm.base.RxBus;
import com.aldafen.ssm.base.event.InitSdk;
import com.aldafen.ssm.base.utils.GsonUtils;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.base.utils.SpUtils;
import com.aldafen.ssm.common.bean.CardBeanInvite;
import com.aldafen.ssm.common.bean.CardBeanList;
import com.aldafen.ssm.common.bean.UserForCustomerIm;
import com.aldafen.ssm.common.im.CallStartInfoBean;
import com.aldafen.ssm.common.im.CharmChangeEvent;
import com.aldafen.ssm.common.im.DiamondChangeEvent;
import com.aldafen.ssm.common.im.LiveTakeOutEvent;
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
     * Values are weak, so a listener dropped elsewhere can be collected. Its stale entry is then
     * skipped on dispatch until removeOnHxMessageListener clears it.
     */
    private ConcurrentHashMap<String, WeakReference<OnHXMessageListener>> listenerMaps = new ConcurrentHashMap<>(2);

    /**
     * The instance is created when getInstance first touches this holder class, and class
     * initialization guarantees it is created once.
     */
    private static class InnerManager {
        private static RongMsgManager instance = new RongMsgManager();
    }

    private RongMsgManager() {
        // The thread is started here so that its looper exists for the handler built next.
        HandlerThread thread = new HandlerThread("background_handling");
        thread.start();
        mBackHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                try {
                    // what 100 carries a CardBeanList and 101 a CardBeanInvite, both sent by
                    // handleCmdMessage, and each is re-posted to RxBus from this background
                    // thread. An obj of the wrong type throws ClassCastException, which is caught
                    // and logged.
                    switch (msg.what) {
                        case 100:
                            CardBeanList data = (CardBeanList) msg.obj;
                            RxBus.INSTANCE.post(data);
                            break;
                        case 101:
                            CardBeanInvite cardBeanInvite = (CardBeanInvite) msg.obj;
                            RxBus.INSTANCE.post(cardBeanInvite);
                            break;
                    }
                } catch (Exception e) {
                    L.INSTANCE.e("TYPE_USER_ONLINE" + e.getMessage());
                }
            }
        };
    }

    /**
     * Assigned once in the constructor and used by handleCmdMessage from the receive callback.
     */
    private volatile Handler mBackHandler;

    public static RongMsgManager getInstance() {
        return InnerManager.instance;
    }


    /**
     * 注册全局消息接收监听
     */
    public void registerGlobalMessageHandler() {
        // Registers emMessageListener with the SDK; until this runs, no listener here receives
        // anything.
        if (getChatManager() != null)
            RongCoreClient.addOnReceiveMessageListener(emMessageListener);
    }

    public void unregisterGlobalMessageHandler() {
        if (getChatManager() != null)
            RongCoreClient.removeOnReceiveMessageListener(emMessageListener);
    }



    public void addOnHXMessageListener(OnHXMessageListener onHXMessageListener) {
        if (onHXMessageListener == null) {
            L.INSTANCE.d("onHXMessageListener 为空，注册失败");
            return;
        }
        String key = createLocalKey(onHXMessageListener);
        // Listeners with an equal hashCode share one key, so a later one with the same hash is not
        // added, and adding the same object again does nothing.
        if (!listenerMaps.containsKey(key)) {
            listenerMaps.put(key, new WeakReference<>(onHXMessageListener));
        }
    }

    public void removeOnHxMessageListener(OnHXMessageListener onHXMessageListener) {
        if (onHXMessageListener == null) return;
        // Removal uses the same hash key, so it removes whatever listener is stored under that
        // hash.
        listenerMaps.remove(createLocalKey(onHXMessageListener));
    }

    /**
     * 依据接口对象的hashcode创建本地key
     */
    private String createLocalKey(OnHXMessageListener onHXMessageListener) {
        return "HX" + "::ID::" + onHXMessageListener.hashCode();
    }

    /**
     * 通用消息接口回调
     */
    public interface OnHXMessageListener {
        void onReceivedMessage(List<Message> list);
    }

    private OnReceiveMessageWrapperListener emMessageListener = new OnReceiveMessageWrapperListener() {

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
            if (message == null) {
                return;
            }
            // Each live listener gets the message in a one-element list, whatever its content
            // type, before the type-specific handling below.
            for (WeakReference<OnHXMessageListener> ref : listenerMaps.values()) {
                OnHXMessageListener listener = ref.get();
                if (listener != null) {
                    listener.onReceivedMessage(Collections.singletonList(message));
                }
            }
            // handleCmdMessage swallows its own failures, so the log line after it still runs when
            // parsing fails.
            if (message.getContent() instanceof CommandMessage) { //透传
                handleCmdMessage(message);
                L.INSTANCE.e("onReceivedMessage-->" + GsonUtils.get().toJson(message.getContent()));

            } else if (message.getContent() instanceof GroupNotificationMessage) { //群通知不处理

            } else if (message.getContent() instanceof TextMessage) {
                // Text messages are logged and then parsed as JSON. Other content types reach only
                // the listeners above.
                TextMessage textMessage = (TextMessage) message.getContent();
                L.INSTANCE.e("onReceivedMessage" + GsonUtils.get().toJson(textMessage));
                handleTxtMessage(message);
            }
        }

        private void handleCmdMessage(Message message) {
            try {
                CommandMessage commandContent = (CommandMessage) message.getContent();

                // Unknown command names are ignored. A null name makes the String switch throw,
                // and the Throwable catch absorbs it.
                switch (commandContent.getName()) {
                    case "inviteUser":
                        // Both invitation commands parse their data into beans and hand them to
                        // mBackHandler, with what 100 or 101, instead of posting here.
                        CardBeanList cardBeanList = GsonUtils.get().jsonToBean(commandContent.getData(), CardBeanList.class);
                        L.INSTANCE.e("inviteUser---->" + cardBeanList.getPostId());
                        android.os.Message message1 = new android.os.Message();
                        message1.obj = cardBeanList;
                        message1.what = 100;
                        mBackHandler.sendMessage(message1);
                        break;
                    case "inviteUserNotify":
                        CardBeanInvite cardBeanInvite = GsonUtils.get().jsonToBean(commandContent.getData(), CardBeanInvite.class);
                        android.os.Message message2 = new android.os.Message();
                        message2.obj = cardBeanInvite;
                        message2.what = 101;
                        mBackHandler.sendMessage(message2);
                        break;

                    case "ServerCustom":
                        String data = commandContent.getData();
                        // The data is a JSON object: msgType selects the event and msgContent is
                        // itself a JSON string that is parsed again. For example, msgType
                        // "CHARM_VALUE" with msgContent "{\"charmValue\":5}" posts
                        // CharmChangeEvent(5).
                        JSONObject jsonObject = new JSONObject(data);
                        String type = jsonObject.optString("msgType");
                        L.INSTANCE.e("json--->>" + jsonObject);
                        L.INSTANCE.e("type--->>" + type);
                        switch (type) {
                            case "LANGUAGE_CALL":
                                String msgContent = jsonObject.optString("msgContent");
                                JSONObject jo1 = new JSONObject(msgContent);
                                // optInt returns 0 for missing or non-numeric fields, so an
                                // incomplete payload still posts a CallStartInfoBean with zeros.
                                int userId = jo1.optInt("userId");
                                int type1 = jo1.optInt("type");
                                int callId = jo1.optInt("callId");
                                CallStartInfoBean callStartInfoBean = new CallStartInfoBean(userId, type1, callId);
                                RxBus.INSTANCE.post(callStartInfoBean);
                                break;
                            case "AMOUNT_CHANGE":
                                msgContent = jsonObject.optString("msgContent");
                                JSONObject jo2 = new JSONObject(msgContent);
                                // walletAmount is read with optInt and then widened, so it is
                                // limited to the int range. The value is both posted and saved
                                // under "diamond".
                                long diamond = jo2.optInt("walletAmount");
                                RxBus.INSTANCE.post(new DiamondChangeEvent(diamond));
                                SpUtils.INSTANCE.putLong("diamond", diamond);
                                break;
                            case "CHARM_VALUE":
                                msgContent = jsonObject.optString("msgContent");
                                JSONObject jo3 = new JSONObject(msgContent);
                                int charmValue = jo3.optInt("charmValue");
                                RxBus.INSTANCE.post(new CharmChangeEvent(charmValue));
                                break;
                            case "KICK_OUT_ROOM":
                                // The event carries the whole raw data string, not just
                                // msgContent.
                                RxBus.INSTANCE.post(new LiveTakeOutEvent(data));
                                break;
                        }
                        break;
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        private void handleTxtMessage(Message message) {
            try {
                TextMessage txtMessage = (TextMessage) message.getContent();
                String content = txtMessage.getContent();
                // Text bodies must be JSON objects. Ordinary chat text makes the JSONObject
                // constructor throw, which is caught and printed, so such messages reach only the
                // listeners. Only the call and amount types are handled here, with the same field
                // rules as in handleCmdMessage.
                JSONObject jsonObject = new JSONObject(content);
                String type = jsonObject.optString("msgType");
                switch (type) {
                    case "LANGUAGE_CALL":
                        String msgContent = jsonObject.optString("msgContent");
                        JSONObject jo1 = new JSONObject(msgContent);
                        int userId = jo1.optInt("userId");
                        int type1 = jo1.optInt("type");
                        int callId = jo1.optInt("callId");
                        CallStartInfoBean callStartInfoBean = new CallStartInfoBean(userId, type1, callId);
                        RxBus.INSTANCE.post(callStartInfoBean);
                        break;
                    case "AMOUNT_CHANGE":
                        msgContent = jsonObject.optString("msgContent");
                        JSONObject jo2 = new JSONObject(msgContent);
                        long diamond = jo2.optInt("walletAmount");
                        RxBus.INSTANCE.post(new DiamondChangeEvent(diamond));
                        SpUtils.INSTANCE.putLong("diamond", diamond);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    };

    public RongCoreClient getChatManager() {
        // Used in this class only as a non-null check before registering or unregistering.
        RongCoreClient chatManager = RongCoreClient.getInstance();
        if (chatManager != null) {
            return chatManager;
        }
        return null;
    }

    public void toImConversation(final Activity activity, String targetId) {
        // If the IM kit is not initialized, this posts InitSdk(true) and returns, so the caller
        // must call again after initialization to open the chat.
        if (!IMCenter.getInstance().isInitialized()) {
            L.INSTANCE.e("Please init SDK first!");
            RxBus.INSTANCE.post(new InitSdk(true));
            return;
        }
        if (targetId == null || targetId.isEmpty() ) {
            return;
        }
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, targetId);
        // For the customer-service target, the current avatar and username are serialized to JSON
        // in the static IMCenter.USER_INFO before routing.
        if (targetId.equals(IMCenter.CUSTOMER_ID)) {
            UserForCustomerIm user = new UserForCustomerIm(SpManager.INSTANCE.avatar(), SpManager.INSTANCE.username());
            IMCenter.USER_INFO = GsonUtils.get().toJson(user);
        }
        RouteUtils.routeToConversationActivity(activity, conversationIdentifier, false, null);
    }
}
