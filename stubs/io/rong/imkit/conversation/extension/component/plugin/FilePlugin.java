// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension.component.plugin): the
// "file" entry; it picks a file with the system picker (file messages can't be sent here).
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.RongExtension;

public class FilePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) { return context.getDrawable(android.R.drawable.ic_menu_upload); }

    @Override
    public String obtainTitle(Context context) { return "文件"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        currentFragment.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
