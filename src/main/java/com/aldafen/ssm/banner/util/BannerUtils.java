package com.aldafen.ssm.banner.util;

public final class BannerUtils {
    private BannerUtils() {
    }

    /**
     * Maps a pager position to a real item index. With isIncrease (infinite loop) the pager holds
     * one extra page at each end: 0 shows the last item and realCount + 1 the first.
     */
    public static int getRealPosition(boolean isIncrease, int position, int realCount) {
        if (!isIncrease) return position;
        if (realCount <= 0) return 0;
        if (position == 0) return realCount - 1;
        if (position == realCount + 1) return 0;
        return position - 1;
    }
}
