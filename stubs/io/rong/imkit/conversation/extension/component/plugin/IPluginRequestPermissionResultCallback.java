// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension.component.plugin): a plugin
// that takes the result of the permissions it asked for.
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
            String[] permissions, int[] grantResults);
}
