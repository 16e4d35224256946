/*
 * Shows a two-item AlertDialog pinned to the bottom of the window and passes a tapped item's row
 * view and index to the listener given through setOnItemClickListener. The field is read only when
 * a tap happens, so the listener may be set before or after the dialog is shown. A tap with no
 * listener set does nothing. The negative button has no handler, so it only closes the dialog.
 */
package io.rong.imkit.conversation.extension.component.customplugin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Bottom choice between taking a photo (position 0) and recording a video (position 1).
 */
public class PhotoItemSelectedDialog extends DialogFragment {

    /**
     * Extends the listener type of the same simple name in this package and adds no members, so
     * any implementation of it fits here.
     */
    public interface OnItemClickListener
            extends io.rong.imkit.conversation.extension.component.customplugin.OnItemClickListener {
    }

    private OnItemClickListener onItemClickListener;

    public static PhotoItemSelectedDialog newInstance() {
        return new PhotoItemSelectedDialog();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{"拍照", "录像"}, (d, which) -> {
                    if (onItemClickListener != null) {
                        // which is the tapped index, 0 for the first string and 1 for the second.
                        // getChildAt(which) looks up the row at that child position of the
                        // dialog's list view.
                        onItemClickListener.onItemClick(((AlertDialog) d).getListView().getChildAt(which), which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        Window window = dialog.getWindow();
        // getWindow() is checked for null before the gravity is set, so a dialog without a window
        // is returned unchanged.
        if (window != null) window.setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
