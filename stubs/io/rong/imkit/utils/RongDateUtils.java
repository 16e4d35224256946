// Stand-in for RongCloud IM (io.rong.imkit.utils): chat time labels from millisecond times.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

public class RongDateUtils {
    /** Today's times show the hour only; other days add the date (and the year if not this one). */
    public static String getConversationFormatDate(long time, Context context) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(time)) flags |= DateUtils.FORMAT_SHOW_DATE;
        return DateUtils.formatDateTime(context, time, flags);
    }

    /** True when the two times lie more than intervalSeconds apart. */
    public static boolean isShowChatTime(Context context, long currentTime, long preTime, int intervalSeconds) {
        return Math.abs(currentTime - preTime) > intervalSeconds * 1000L;
    }
}
