/*
 * Camera entry that skips the permission check, the hardware check and the choice dialog: a click
 * posts "camera" straight to the extension's sendMsg value. Its icon comes from a drawable
 * resource id passed to getThemeDrawable, while the other plugins pass attribute ids.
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

//拍摄
public class MyCameraPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ThemeKtx.INSTANCE.getThemeDrawable(context,R.drawable.rc_icon_camera_plugin_yellow);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int code) {
        extension.sendMsgViewModel.sendMsg.postValue("camera");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
