// Stand-in for RongCloud IM (io.rong.push): keeps the vendor push token handed over; no push service is reached.
package io.rong.push;

import android.content.Context;
import java.util.EnumMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() { return INSTANCE; }

    public synchronized void onReceiveToken(Context context, PushType type, String token) { tokens.put(type, token); }
}
