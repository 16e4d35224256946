/*
 * Check-in entry titled "打卡", which MyExtensionConfig adds only to conversations that are not
 * PRIVATE. It shows a themed icon, and a click only posts "sign" to the extension's sendMsg value.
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

// 打卡
public class MySignPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        // The icon is resolved from the skin_icon_msg_plugin_sign theme attribute, so it changes
        // with the active theme.
        return ThemeKtx.INSTANCE.getThemeDrawable(context,R.attr.skin_icon_msg_plugin_sign);
    }

    @Override
    public String obtainTitle(Context context) {
        return "打卡";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        extension.sendMsgViewModel.sendMsg.postValue("sign");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
