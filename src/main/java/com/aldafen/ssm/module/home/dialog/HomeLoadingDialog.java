/*
 * Dialog that shows an animated loading image; the constructor does all the setup: style, layout,
 * starting the animation, centring the window and setting a light dim.
 */
package com.aldafen.ssm.module.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.aldafen.ssm.module.home.R;

public class HomeLoadingDialog extends Dialog {

    ImageView ivLoading;

    public HomeLoadingDialog(Context context) {
        super(context, R.style.home_loading_dialog);
        // Touching outside closes the dialog, so callers cannot rely on it staying visible until
        // they dismiss it.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.home_loading_dialog);
        ivLoading = findViewById(R.id.iv_loading);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.home_loading_animation);
        ivLoading.startAnimation(hyperspaceJumpAnimation);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Only a faint dim (0.1 on the 0 to 1 scale) is applied to the content behind.
        getWindow().getAttributes().dimAmount = 0.1f;
    }
}
