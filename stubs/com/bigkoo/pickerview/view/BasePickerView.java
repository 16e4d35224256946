// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog with a title bar (cancel, title, submit) over NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.BasePickerBuilder;

public abstract class BasePickerView {
    protected final BasePickerBuilder<?> o;
    protected final LinearLayout wheels;
    private Dialog dialog;

    BasePickerView(BasePickerBuilder<?> o) {
        this.o = o;
        wheels = new LinearLayout(o.context);
        wheels.setBackgroundColor(o.bgColor);
    }

    NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(o.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the wheels keep the platform's text color and size, so contentSize and
        // centerColor are ignored, and outColor is not used in this file; the library's own wheel
        // draws its rows with both colors and the set size.
        if (Build.VERSION.SDK_INT >= 29) { // NumberPicker paints all rows in one color: the selected one
            p.setTextColor(o.centerColor);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.contentSize, o.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    abstract void onSubmit(View v);

    public void show() {
        if (dialog == null) {
            LinearLayout bar = new LinearLayout(o.context);
            bar.setBackgroundColor(o.titleBgColor);
            TextView cancel = text(o.cancel, o.cancelColor, 16), submit = text(o.submit, o.submitColor, 16);
            bar.addView(cancel);
            bar.addView(text(o.title, o.titleColor, o.titleSize), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            LinearLayout root = new LinearLayout(o.context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(bar);
            root.addView(wheels);
            Dialog d = dialog = new Dialog(o.context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(root);
            d.setCanceledOnTouchOutside(o.outSideCancelable);
            Window w = d.getWindow();
            if (w != null) {
                w.setGravity(Gravity.BOTTOM);
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            cancel.setOnClickListener(v -> d.dismiss());
            submit.setOnClickListener(v -> { onSubmit(v); d.dismiss(); });
        }
        dialog.show();
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(o.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        int p = (int) (12 * o.context.getResources().getDisplayMetrics().density);
        t.setPadding(p + p / 2, p, p + p / 2, p);
        return t;
    }
}
