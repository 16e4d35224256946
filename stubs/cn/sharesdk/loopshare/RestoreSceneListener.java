// Stand-in for MobLink (cn.sharesdk.loopshare): where a restored scene goes.
package cn.sharesdk.loopshare;

import android.app.Activity;

public interface RestoreSceneListener {
    Class<? extends Activity> willRestoreScene(Scene scene);
    void notFoundScene(Scene scene);
    void completeRestore(Scene scene);
}
