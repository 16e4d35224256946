// Stand-in for MobLink (cn.sharesdk.loopshare): keeps the restore listener; with no link service, no scene arrives.
package cn.sharesdk.loopshare;

public class MobLink {
    static RestoreSceneListener restoreListener;

    public static void setRestoreSceneListener(RestoreSceneListener l) { restoreListener = l; }
}
