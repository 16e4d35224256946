// Stand-in for RongCloud IM (io.rong.imlib): chat rooms; with no IM server, joining and quitting
// report an error through the callback on the main thread.
package io.rong.imlib.chatroom.base;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum.CoreErrorCode;
import io.rong.imlib.model.JoinChatRoomResponse;

public class RongChatRoomClient {
    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();

    public static RongChatRoomClient getInstance() { return INSTANCE; }

    public void joinExistChatRoom(String chatRoomId, int defMessageCount,
                                  IRongCoreCallback.ResultCallback<JoinChatRoomResponse> callback) {
        if (callback != null) post(() -> callback.onError(CoreErrorCode.RC_NET_UNAVAILABLE));
    }

    public void quitChatRoom(String chatRoomId, IRongCoreCallback.OperationCallback callback) {
        if (callback != null) post(() -> callback.onError(CoreErrorCode.RC_NET_UNAVAILABLE));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
