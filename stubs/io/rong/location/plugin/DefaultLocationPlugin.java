// Stand-in for RongCloud IM (io.rong.location.plugin): the "location" entry; it shows the
// position in a map app (there is no location kit here).
package io.rong.location.plugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class DefaultLocationPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) { return context.getDrawable(android.R.drawable.ic_menu_mylocation); }

    @Override
    public String obtainTitle(Context context) { return "位置"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        try {
            currentFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
