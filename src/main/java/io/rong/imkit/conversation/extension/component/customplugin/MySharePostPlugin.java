/*
 * Entry titled "展示作品" with a themed icon. A click only posts "sharepost" to the extension's
 * sendMsg value, so choosing and sending the work happen in whatever observes that value.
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

//展示作品
public class MySharePostPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ThemeKtx.INSTANCE.getThemeDrawable(context,R.attr.skin_icon_msg_plugin_show_post);
    }

    @Override
    public String obtainTitle(Context context) {
        return "展示作品";
    }

    /**
     * The index argument is unused, and every click posts the same key.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        extension.sendMsgViewModel.sendMsg.postValue("sharepost");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
