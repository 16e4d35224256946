/*
 * Album entry of the input panel: a themed icon, the fixed title "相册", and a click that only posts
 * "album" to the extension's sendMsg value, leaving image picking to whatever observes that value.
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

//相册
public class MyAlbumPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ThemeKtx.INSTANCE.getThemeDrawable(context,R.attr.skin_icon_msg_plugin_album);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int code) {
        extension.sendMsgViewModel.sendMsg.postValue("album");
    }

    /**
     * Nothing is launched for a result, so this stays empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
