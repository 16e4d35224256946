// Stand-in for RongCloud IM (io.rong.imkit.utils): opens the kit's pages, as the activities the
// app registers for them.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import io.rong.imlib.model.ConversationIdentifier;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RouteUtils {
    public enum RongActivityType { ConversationActivity, ConversationListActivity }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new ConcurrentHashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** Does nothing until a conversation activity is registered (the kit's own page isn't here). */
    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier,
            boolean disableSystemEmoji, Bundle bundle) {
        Class<? extends Activity> page = activities.get(RongActivityType.ConversationActivity);
        if (page == null || identifier == null || identifier.getType() == null) return;
        Intent intent = new Intent(context, page)
                .putExtra("ConversationIdentifier", identifier)
                .putExtra("ConversationType", identifier.getType().name().toLowerCase(Locale.ROOT))
                .putExtra("targetId", identifier.getTargetId())
                .putExtra("disableSystemEmoji", disableSystemEmoji);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
