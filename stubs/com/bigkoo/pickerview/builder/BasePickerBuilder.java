// Stand-in for Android-PickerView (com.bigkoo.pickerview): the look settings both builders share.
package com.bigkoo.pickerview.builder;

import android.content.Context;

@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    public final Context context;
    public String title = "", submit = "确定", cancel = "取消";
    public int titleSize = 16, contentSize = 16, titleColor = 0xFF333333, submitColor = 0xFF057DFF,
            cancelColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF, centerColor = 0xFF2A2A2A,
            outColor = 0xFFA8A8A8;
    public boolean cyclic, outSideCancelable = true;

    BasePickerBuilder(Context context) { this.context = context; }

    public B setTitleText(String s) { title = s; return (B) this; }
    public B setSubmitText(String s) { submit = s; return (B) this; }
    public B setCancelText(String s) { cancel = s; return (B) this; }
    public B setTitleSize(int sp) { titleSize = sp; return (B) this; }
    public B setContentTextSize(int sp) { contentSize = sp; return (B) this; }
    public B setTitleColor(int c) { titleColor = c; return (B) this; }
    public B setSubmitColor(int c) { submitColor = c; return (B) this; }
    public B setCancelColor(int c) { cancelColor = c; return (B) this; }
    public B setTitleBgColor(int c) { titleBgColor = c; return (B) this; }
    public B setBgColor(int c) { bgColor = c; return (B) this; }
    public B setTextColorCenter(int c) { centerColor = c; return (B) this; }
    public B setTextColorOut(int c) { outColor = c; return (B) this; }
    public B setOutSideCancelable(boolean b) { outSideCancelable = b; return (B) this; }
    public B isCyclic(boolean b) { cyclic = b; return (B) this; }
}
