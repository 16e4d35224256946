/*
 * Shows a positive count as a row of digit images, one wheel per decimal place. init inflates the
 * layout and builds ten image-span items for digits 0 to 9, where the list index equals the digit.
 * It then gives every wheel its own cyclic adapter over that shared list, showing one item at a
 * time. setNum splits the count into digits and jumps each needed wheel to its digit without
 * animation, with the lowest digit in wheelView1. Counts of more than six digits show all nines,
 * and zero or negative counts hide the wheels and ivX. After onDestroy clears the wheel fields,
 * setNum returns without doing anything.
 */
package com.aldafen.ssm.module.live.view.combo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.common.ui.widget.AlineCenterImageSpan;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.combo.wheels.CalendarTextAdapter;
import com.aldafen.ssm.module.live.view.combo.wheels.WheelView;

import java.util.ArrayList;

/**
 * 礼物数量显示，每一位数字对应一个滚轮
 */
public class LiveGiftNum extends LinearLayout {

    /**
     * Kept so setIconSpan can pass it to each image span; onDestroy sets it to null.
     */
    private Context context;

    /**
     * Both sizes are handed to every wheel adapter, and since both are 20 the small and large text
     * sizes are the same.
     */
    private int maxTextSize = 20;
    private int minTextSize = 20;

    // 数字图标 0-9
    private ArrayList<CharSequence> arry_months = new ArrayList<>();

    /**
     * wheelView1 holds the ones place, and each following wheel holds the next higher place, up to
     * wheelView6 for hundred-thousands.
     */
    private WheelView wheelView1, wheelView2, wheelView3, wheelView4, wheelView5, wheelView6;
    /**
     * Made visible for any positive count and hidden for zero or below.
     */
    private ImageView ivX;

    /**
     * The digit at each index equals that index, so setCurrentItem(d) on a wheel shows the image
     * for digit d.
     */
    private int[] items = {
            R.mipmap.zgiftcount0,
            R.mipmap.zgiftcount1,
            R.mipmap.zgiftcount2,
            R.mipmap.zgiftcount3,
            R.mipmap.zgiftcount4,
            R.mipmap.zgiftcount5,
            R.mipmap.zgiftcount6,
            R.mipmap.zgiftcount7,
            R.mipmap.zgiftcount8,
            R.mipmap.zgiftcount9};

    /**
     * Every constructor ends in init, so the view is built the same way from code or from XML.
     */
    public LiveGiftNum(Context context) {
        super(context);

        init(context);
    }

    public LiveGiftNum(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LiveGiftNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Must run before setNum, because it fills the wheel fields that setNum checks for null.
     */
    private void init(Context context) {
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_view_live_view_for_num, this, true);
        // Set before initMonths, because setIconSpan passes this field to each span it creates.
        this.context = context;
        ivX = findViewById(R.id.iv_x);
        wheelView1 = findViewById(R.id.gift_wheel_1);
        wheelView2 = findViewById(R.id.gift_wheel_2);
        wheelView3 = findViewById(R.id.gift_wheel_3);
        wheelView4 = findViewById(R.id.gift_wheel_4);
        wheelView5 = findViewById(R.id.gift_wheel_5);
        wheelView6 = findViewById(R.id.gift_wheel_6);
        // Fills arry_months before the adapters below are created, so each adapter is built from
        // the ten digit items.
        initMonths();

        // Each wheel starts on item 1, which is digit 1. It shows one item at a time, as a cyclic
        // list, with an accelerate-decelerate scroll.
        wheelView1.setViewAdapter(new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize));
        wheelView1.setCurrentItem(1);
        wheelView1.setVisibleItems(1);
        wheelView1.setCyclic(true);
        wheelView1.setInterpolator(new AccelerateDecelerateInterpolator());

        wheelView2.setViewAdapter(new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize));
        wheelView2.setCurrentItem(1);
        wheelView2.setVisibleItems(1);
        wheelView2.setCyclic(true);
        wheelView2.setInterpolator(new AccelerateDecelerateInterpolator());

        wheelView3.setViewAdapter(new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize));
        wheelView3.setCurrentItem(1);
        wheelView3.setVisibleItems(1);
        wheelView3.setCyclic(true);
        wheelView3.setInterpolator(new AccelerateDecelerateInterpolator());


        wheelView4.setViewAdapter(new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize));
        wheelView4.setCurrentItem(1);
        wheelView4.setVisibleItems(1);
        wheelView4.setCyclic(true);
        wheelView4.setInterpolator(new AccelerateDecelerateInterpolator());

        wheelView5.setViewAdapter(new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize));
        wheelView5.setCurrentItem(1);
        wheelView5.setVisibleItems(1);
        wheelView5.setCyclic(true);
        wheelView5.setInterpolator(new AccelerateDecelerateInterpolator());

        wheelView6.setViewAdapter(new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize));
        wheelView6.setCurrentItem(1);
        wheelView6.setVisibleItems(1);
        wheelView6.setCyclic(true);
        wheelView6.setInterpolator(new AccelerateDecelerateInterpolator());


    }

    /**
     * Only clears the field references. After this, setNum returns at its null check.
     */
    public void onDestroy() {
        if (wheelView1 != null) {
            wheelView1 = null;
        }
        if (wheelView2 != null) {
            wheelView2 = null;
        }
        if (wheelView3 != null) {
            wheelView3 = null;
        }
        if (wheelView4 != null) {
            wheelView4 = null;
        }
        if (wheelView5 != null) {
            wheelView5 = null;
        }
        if (wheelView6 != null) {
            wheelView6 = null;
        }
        if (context != null) {
            context = null;
        }
    }


    /**
     * 初始化数字图标数据
     */
    public void initMonths() {
        // Clearing first means a repeated call rebuilds the list instead of appending ten more
        // items, so the size stays 10 and each index still matches its digit.
        arry_months.clear();
        for (int i = 0; i < items.length; i++) {
            arry_months.add(setIconSpan(i));
        }
    }

    /**
     * Returns text whose whole length is covered by one image span, so it renders as the image for
     * the digit at postion.
     */
    private CharSequence setIconSpan(int postion) {
        // The placeholder is six characters long, which matches the span end of 6 below, so change
        // both together.
        SpannableString spanStr = new SpannableString("[icon]");
        Drawable d = getResources().getDrawable(items[postion]);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        AlineCenterImageSpan imageSpan = new AlineCenterImageSpan(context, items[postion], ImageSpan.ALIGN_BOTTOM);
        // The span covers characters 0 to 6, the full placeholder, so no raw text shows around the
        // image.
        spanStr.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Besides the log line, the only thing used here is giftNum; multiple appears only in the log.
     */
    public void setNum(int giftNum, int multiple) {
        L.e("setNum:   giftNum=" + giftNum + "     multiple=" + multiple);
        // Returns if any view reference is null, which is the state after onDestroy.
        if (ivX == null || wheelView6 == null || wheelView1 == null || wheelView2 == null || wheelView3 == null || wheelView4 == null || wheelView5 == null) {
            return;
        }
        // Zero and negative counts take the else branch and hide everything.
        if (giftNum > 0) {
            if (ivX != null) {
                ivX.setVisibility(VISIBLE);
            }
            // The count is positive here, so the string has no minus sign, and its digits run from
            // most to least significant.
            String strNum = giftNum + "";
            char[] fromStringChar = strNum.toCharArray();
            int[] fromStringInt = new int[fromStringChar.length];
            for (int i = 0; i < fromStringChar.length; i++) {
                // Subtracting 48, the code of '0', turns a digit character into its value; for
                // example, '7' minus 48 gives 7.
                int temp = fromStringChar[i] - 48;
                fromStringInt[i] = temp;
            }
            // Hiding every wheel first means wheels left visible by a longer earlier number
            // disappear. For example, showing 120 and then 5 leaves only wheelView1 visible.
            wheelView1.setVisibility(GONE);
            wheelView2.setVisibility(GONE);
            wheelView3.setVisibility(GONE);
            wheelView4.setVisibility(GONE);
            wheelView5.setVisibility(GONE);
            wheelView6.setVisibility(GONE);

            // wheelView1 显示个位，依次向高位
            switch (strNum.length()) {

                // The digit count decides how many wheels are shown, and wheel k gets
                // fromStringInt[length - k]. For 305, the length is 3, so wheelView1 shows 5,
                // wheelView2 shows 0 and wheelView3 shows 3.
                case 1:
                    wheelView1.setVisibility(VISIBLE);
                    // Both branches make the same non-animated jump, so whether the wheel is
                    // scrolling does not change the result.
                    if (wheelView1.isScrolling) {
                        wheelView1.setCurrentItem(fromStringInt[0], false);
                    } else {
                        wheelView1.setCurrentItem(fromStringInt[0], false);
                    }
                    break;
                // For 42, wheelView1 gets fromStringInt[1], which is 2, and wheelView2 gets
                // fromStringInt[0], which is 4.
                case 2:
                    wheelView1.setVisibility(VISIBLE);
                    wheelView2.setVisibility(VISIBLE);
                    if (wheelView1.isScrolling) {
                        wheelView1.setCurrentItem(fromStringInt[1], false);
                    } else {
                        wheelView1.setCurrentItem(fromStringInt[1], false);
                    }
                    if (wheelView2.isScrolling) {
                        wheelView2.setCurrentItem(fromStringInt[0], false);
                    } else {
                        wheelView2.setCurrentItem(fromStringInt[0], false);
                    }
                    break;
                case 3:
                    wheelView1.setVisibility(VISIBLE);
                    wheelView2.setVisibility(VISIBLE);
                    wheelView3.setVisibility(VISIBLE);
                    if (wheelView1.isScrolling) {
                        wheelView1.setCurrentItem(fromStringInt[2], false);
                    } else {
                        wheelView1.setCurrentItem(fromStringInt[2], false);
                    }
                    if (wheelView2.isScrolling) {
                        wheelView2.setCurrentItem(fromStringInt[1], false);
                    } else {
                        wheelView2.setCurrentItem(fromStringInt[1], false);
                    }
                    if (wheelView3.isScrolling) {
                        wheelView3.setCurrentItem(fromStringInt[0], false);
                    } else {
                        wheelView3.setCurrentItem(fromStringInt[0], false);
                    }
                    break;
                case 4:
                    wheelView1.setVisibility(VISIBLE);
                    wheelView2.setVisibility(VISIBLE);
                    wheelView3.setVisibility(VISIBLE);
                    wheelView4.setVisibility(VISIBLE);
                    if (wheelView1.isScrolling) {
                        wheelView1.setCurrentItem(fromStringInt[3], false);
                    } else {
                        wheelView1.setCurrentItem(fromStringInt[3], false);
                    }
                    if (wheelView2.isScrolling) {
                        wheelView2.setCurrentItem(fromStringInt[2], false);
                    } else {
                        wheelView2.setCurrentItem(fromStringInt[2], false);
                    }
                    if (wheelView3.isScrolling) {
                        wheelView3.setCurrentItem(fromStringInt[1], false);
                    } else {
                        wheelView3.setCurrentItem(fromStringInt[1], false);
                    }
                    if (wheelView4.isScrolling) {
                        wheelView4.setCurrentItem(fromStringInt[0], false);
                    } else {
                        wheelView4.setCurrentItem(fromStringInt[0], false);
                    }
                    break;
                case 5:
                    wheelView1.setVisibility(VISIBLE);
                    wheelView2.setVisibility(VISIBLE);
                    wheelView3.setVisibility(VISIBLE);
                    wheelView4.setVisibility(VISIBLE);
                    wheelView5.setVisibility(VISIBLE);
                    if (wheelView1.isScrolling) {
                        wheelView1.setCurrentItem(fromStringInt[4], false);
                    } else {
                        wheelView1.setCurrentItem(fromStringInt[4], false);
                    }
                    if (wheelView2.isScrolling) {
                        wheelView2.setCurrentItem(fromStringInt[3], false);
                    } else {
                        wheelView2.setCurrentItem(fromStringInt[3], false);
                    }
                    if (wheelView3.isScrolling) {
                        wheelView3.setCurrentItem(fromStringInt[2], false);
                    } else {
                        wheelView3.setCurrentItem(fromStringInt[2], false);
                    }
                    if (wheelView4.isScrolling) {
                        wheelView4.setCurrentItem(fromStringInt[1], false);
                    } else {
                        wheelView4.setCurrentItem(fromStringInt[1], false);
                    }
                    if (wheelView5.isScrolling) {
                        wheelView5.setCurrentItem(fromStringInt[0], false);
                    } else {
                        wheelView5.setCurrentItem(fromStringInt[0], false);
                    }
                    break;
                // Six digits use every wheel. For 123456, wheelView1 shows 6 and wheelView6 shows
                // 1.
                case 6:
                    wheelView1.setVisibility(VISIBLE);
                    wheelView2.setVisibility(VISIBLE);
                    wheelView3.setVisibility(VISIBLE);
                    wheelView4.setVisibility(VISIBLE);
                    wheelView5.setVisibility(VISIBLE);
                    wheelView6.setVisibility(VISIBLE);
                    if (wheelView1.isScrolling) {
                        wheelView1.setCurrentItem(fromStringInt[5], false);
                    } else {
                        wheelView1.setCurrentItem(fromStringInt[5], false);
                    }
                    if (wheelView2.isScrolling) {
                        wheelView2.setCurrentItem(fromStringInt[4], false);
                    } else {
                        wheelView2.setCurrentItem(fromStringInt[4], false);
                    }
                    if (wheelView3.isScrolling) {
                        wheelView3.setCurrentItem(fromStringInt[3], false);
                    } else {
                        wheelView3.setCurrentItem(fromStringInt[3], false);
                    }
                    if (wheelView4.isScrolling) {
                        wheelView4.setCurrentItem(fromStringInt[2], false);
                    } else {
                        wheelView4.setCurrentItem(fromStringInt[2], false);
                    }
                    if (wheelView5.isScrolling) {
                        wheelView5.setCurrentItem(fromStringInt[1], false);
                    } else {
                        wheelView5.setCurrentItem(fromStringInt[1], false);
                    }
                    if (wheelView6.isScrolling) {
                        wheelView6.setCurrentItem(fromStringInt[0], false);
                    } else {
                        wheelView6.setCurrentItem(fromStringInt[0], false);
                    }
                    break;
                // Any count of seven or more digits, such as 1000000 or the int maximum of
                // 2147483647, is shown as the cap 999999.
                default:
                    // 超过六位时全部显示 9
                    wheelView1.setVisibility(VISIBLE);
                    wheelView2.setVisibility(VISIBLE);
                    wheelView3.setVisibility(VISIBLE);
                    wheelView4.setVisibility(VISIBLE);
                    wheelView5.setVisibility(VISIBLE);
                    wheelView6.setVisibility(VISIBLE);
                    wheelView1.setCurrentItem(9, false);
                    wheelView2.setCurrentItem(9, false);
                    wheelView3.setCurrentItem(9, false);
                    wheelView4.setCurrentItem(9, false);
                    wheelView5.setCurrentItem(9, false);
                    wheelView6.setCurrentItem(9, false);
                    break;
            }
        } else {
            // ivX and all six wheels are hidden, so nothing from the last count stays on screen.
            if (ivX != null) {
                ivX.setVisibility(GONE);
            }
            wheelView1.setVisibility(GONE);
            wheelView2.setVisibility(GONE);
            wheelView3.setVisibility(GONE);
            wheelView4.setVisibility(GONE);
            wheelView5.setVisibility(GONE);
            wheelView6.setVisibility(GONE);
        }
    }

}
