// Stand-in for RongCloud IM (io.rong.location.plugin): the location entry that also
// offers live location; with no IM server it does what DefaultLocationPlugin does.
package io.rong.location.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class CombineLocationPlugin implements IPluginModule {
    private final DefaultLocationPlugin plain = new DefaultLocationPlugin();

    @Override
    public Drawable obtainDrawable(Context context) { return plain.obtainDrawable(context); }

    @Override
    public String obtainTitle(Context context) { return plain.obtainTitle(context); }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        plain.onClick(currentFragment, extension, index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
