/*
 * Adds a capture entry to the chat extension's plugin panel. Tapping it opens a two-option picker
 * and forwards the choice as a string command through the extension's sendMsgViewModel.
 * obtainDrawable must run before onClick, because it stores the context that onClick uses to load
 * the busy-hardware message.
 */
package io.rong.imkit.conversation.extension.component.customplugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.common.rlog.RLog;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.model.ConversationIdentifier;

public class MySightPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    private static final String TAG = "SightPlugin";

    private static final int REQUEST_SIGHT = 104;

    protected Context context;
    protected ConversationIdentifier conversationIdentifier;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Stored because onClick gets no Context of its own; if onClick ran first, context would
        // still be null.
        this.context = context;
        return context.getResources().getDrawable(R.drawable.icon_camera_plugin);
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
        // Stops here when media use is not permitted for the fragment's activity.
        if (!RongOperationPermissionUtils.isMediaOperationPermit(currentFragment.getActivity())) {
            return;
        }

        // While a hardware resource request is in progress, only a short toast is shown and the
        // picker does not open.
        if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
            String msg = context.getString(io.rong.sight.R.string.rc_voip_occupying);
            ToastUtils.show(currentFragment.getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            // Reassigned on every click so it matches the conversation of the extension in use.
            conversationIdentifier = extension.getConversationIdentifier();
            PhotoItemSelectedDialog dialog = PhotoItemSelectedDialog.newInstance();
            dialog.setOnItemClickListener(
                    new PhotoItemSelectedDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Dialog positions map to commands: 0 posts "camera", 1 posts
                            // "startSightRecord", and any other position is ignored; postValue
                            // hands them to observers on the main thread.
                            switch (position) {
                                case 0:
                                    extension.sendMsgViewModel.sendMsg.postValue("camera");
                                    break;
                                case 1:
                                    extension.sendMsgViewModel.sendMsg.postValue("startSightRecord");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            dialog.show(currentFragment.getChildFragmentManager(), "ImkitPhotoItemSelectedDialog");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public boolean onRequestPermissionResult(
            Fragment fragment,
            RongExtension rongExtension,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Reports every permission result as handled, whatever grantResults contains.
        return true;
    }
}
