/*
 * Camera entry of the input panel that offers a choice between two capture actions. A click must
 * pass three gates before a PhotoItemSelectedDialog is shown: a non-null extension, the
 * media-permission check and a free-hardware check. The row the user picks then posts "camera" or
 * "startSightRecord" to the extension's sendMsg value.
 */
package io.rong.imkit.conversation.extension.component.customplugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.aldafen.ssm.lib.theme.ktx.ThemeKtx;

import io.rong.common.rlog.RLog;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.model.ConversationIdentifier;

//拍摄
public class MyCameraNewPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    private static final String TAG = "SightPlugin";
    /**
     * Set in obtainDrawable and read in onClick for the busy-hardware message, so onClick expects
     * obtainDrawable to have run on this same instance first.
     */
    protected Context context;
    protected ConversationIdentifier conversationIdentifier;
    private static final int REQUEST_SIGHT = 104;

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return ThemeKtx.INSTANCE.getThemeDrawable(context,R.attr.skin_icon_msg_plugin_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        if (extension == null) {
            RLog.e(TAG, "onClick extension null");
            return;
        }
        // When the check fails, the click ends here with no message from this method.
        boolean isMediaResourcePermit =
                RongOperationPermissionUtils.isMediaOperationPermit(currentFragment.getActivity());

        if (!isMediaResourcePermit) {
            return;
        }

        // While another request holds the hardware, only a toast with rc_voip_occupying is shown
        // and no dialog opens.
        if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
            String content = context.getString(R.string.rc_voip_occupying);
            ToastUtils.show(currentFragment.getActivity(), content, Toast.LENGTH_SHORT);
        } else {
            conversationIdentifier = extension.getConversationIdentifier();
            PhotoItemSelectedDialog dialog = PhotoItemSelectedDialog.newInstance();
            dialog.setOnItemClickListener((view, position) -> {
                // Only the first two positions are mapped and any other position is ignored, so a
                // new row in the dialog also needs a case here.
                switch (position){
                    case 0:
                        extension.sendMsgViewModel.sendMsg.postValue("camera");
                        break;
                    case 1:
                        extension.sendMsgViewModel.sendMsg.postValue("startSightRecord");
                        break;
                    default:
                        break;
                }

            });
            dialog.show(currentFragment.getChildFragmentManager(), "ImkitPhotoItemSelectedDialog");
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }



    @Override
    public boolean onRequestPermissionResult(
            Fragment fragment,
            RongExtension rongExtension,
            int requestCode,
            String[] strings,
            int[] ints) {
        // Reports the permission result as handled without reading the granted flags, whatever the
        // request code.
        return true;
    }
}
