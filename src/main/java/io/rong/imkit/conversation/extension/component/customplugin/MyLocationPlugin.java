/*
 * Location entry of the input panel, which MyExtensionConfig adds after removing the built-in
 * location plugins. Its themed icon and the title "位置" are fixed, and a click only posts
 * "location" to the extension's sendMsg value for an observer to act on.
 */
package io.rong.imkit.conversation.extension.component.customplugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.aldafen.ssm.lib.theme.ktx.ThemeKtx;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

//位置
public class MyLocationPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ThemeKtx.INSTANCE.getThemeDrawable(context,R.attr.skin_icon_msg_plugin_location);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    /**
     * The extension must not be null, because it is dereferenced without a check.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        extension.sendMsgViewModel.sendMsg.postValue("location");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
