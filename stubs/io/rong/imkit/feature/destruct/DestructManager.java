// Stand-in for RongCloud IM (io.rong.imkit.feature.destruct): burn-after-reading mode, switched on only
// from the kit's input bar, which the stand-in does not have; destruct times are in seconds.
package io.rong.imkit.feature.destruct;

public class DestructManager {
    public static final long VOICE_DESTRUCT_TIME = 10;
    public static final long SIGHT_DESTRUCT_TIME = 10;
    private static volatile boolean active;

    public static boolean isActive() { return active; }
}
