/*
 * Abstract Dialog base that applies a default theme and then, on first creation, runs the subclass
 * hooks create and initView before sizing and placing the window from the protected fields. The
 * window settings are read once in onCreate, so subclasses must set gravity, scale, dim, animation
 * and position before then.
 */
package com.aldafen.ssm.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.aldafen.ssm.common.R;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    /**
     * 提示框背景变暗值[0-1] 透明－全暗
     * (DimAmount在0.0和1.0之间，0.0意味着一点都不变暗，
     * 1.0意味着although everything except the dialog is completely obscured)
     */
    protected float mDimAmount = 0.6f;
    //提示框 宽度所占用的屏幕比例
    protected float mWidthScale = 0.9f;

    //整个提示框在屏幕中的位置
    protected int gravity = Gravity.CENTER;

    //动画
    protected int animId = -1;

    //提示框坐标位置
    protected int x = 0, y = 0;
    //提示框的高度
    protected int h = WindowManager.LayoutParams.WRAP_CONTENT;


    /**
     * Only stored here; calling it is left to subclasses.
     */
    protected OnDialogClickListener mOnDialogClickListener;

    public BaseDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks run before setWindow so that field changes made in them still reach the window
        // attributes.
        create(savedInstanceState);
        initView();
        setWindow(x, y);
    }

    protected abstract void create(Bundle savedInstanceState);

    protected abstract void initView();

    protected void setWindow(int x, int y) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        //宽度按屏幕较短边乘以比例计算
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Using the shorter side keeps the width the same in either orientation: 1080x1920 or
        // 1920x1080 with scale 0.9 both give 972 pixels.
        if (dm.widthPixels > dm.heightPixels) {
            wl.width = (int) (dm.heightPixels * mWidthScale);
        } else {
            wl.width = (int) (dm.widthPixels * mWidthScale);
        }

        //根据x，y坐标设置窗口需要显示的位置
        wl.x = x;
        wl.y = y;
        wl.height = h;
        wl.gravity = gravity;
        wl.dimAmount = mDimAmount;  //设置提示框背景变暗值 透明－全暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // -1 means no animation was chosen, so the theme's default is kept.
        if (animId != -1) {
            window.setWindowAnimations(animId);
        }
    }

    protected void setWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height is set to the screen width, giving a square window; this variant ignores
        // mWidthScale, x, y and h.
        wl.height = dm.widthPixels;
        wl.width = dm.widthPixels;
        wl.gravity = gravity;
        wl.dimAmount = mDimAmount;  //设置提示框背景变暗值 透明－全暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (animId != -1) {
            window.setWindowAnimations(animId);
        }
    }


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    /**
     * Dialog的监听接口
     */
    public interface OnDialogClickListener {
        public void onClick(DialogInterface dialog, int which);
    }
}
