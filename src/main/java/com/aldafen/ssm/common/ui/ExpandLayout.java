/*
 * Shows a block of text that collapses to a fixed number of lines ending in "..." with a "more"
 * control, and expands to the full text on demand. Once the view's width is known, from the first
 * measure pass or a one-shot global layout listener, the text is laid out with a StaticLayout. If
 * it runs past mMaxLines, a shortened string is built so the last visible line leaves room for the
 * expand icon and label. expand() and collapse() swap between the full and shortened strings.
 * Every text they set goes through applyContentTint, so an optional colored range is kept across
 * each swap.
 */
package com.aldafen.ssm.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.common.R;

/**
 * Inflates layout_expand into itself in the constructor and keeps references to the children it
 * needs, so the setters can be used right after construction.
 */
public class ExpandLayout extends RelativeLayout {
    private static final String TAG = "ExpandLayout";
    private View mRootView;
    /**
     * Public, so callers can reach the content view directly; text set on it from outside is
     * replaced by the next setContent, expand, collapse or setContentTint.
     */
    public TopicTextViewV2 mTvContent;
    private LinearLayout mLayoutExpandMore;
    private ImageView mIconExpand;
    private TextView mTvExpand;
    private TextView mTvExpandHelper;
    private Context mContext;
    /**
     * Number of lines shown while collapsed; also the line whose width decides where the ellipsis
     * goes.
     */
    private int mMaxLines = 2;
    /**
     * Line limit applied both when expanded and when collapsed; collapsing relies on mEllipsizeStr
     * being short rather than on this limit.
     */
    private int maxExpandLines = 2;
    private int mExpandIconResId;
    private int mCollapseIconResId;
    private String mExpandMoreStr;

    private int mExpandTextSize;
    private int mExpandTextColor;

    private int mContentTextSize;
    private int mContentTextColor;
    private String mCollapseLessStr;
    /**
     * Text shown while collapsed; equals the full text when it already fits in mMaxLines lines.
     */
    private CharSequence mEllipsizeStr;
    /**
     * Full text from setContent; handleLastLine may append one "\n" to it after the ellipsis has
     * been computed.
     */
    private String mOriginContentStr;
    private boolean mIsExpand = false;

    private int mExpandStyle = STYLE_DEFAULT;
    private int mContentTextStyle = TEXT_NORMAL;
    private int mExpandIconWidth = 15;
    private int mSpaceMargin = 20;
    /**
     * Stays 0 until a positive width has been seen; both onMeasure and setContent test it to
     * decide whether layout can be computed yet.
     */
    private int mMeasuredWidth;
    private OnExpandStateChangeListener mOnExpandStateChangeListener;
    private float mLineSpacingExtra = 0f;
    private float mLineSpacingMultiplier = 1.0f;

    /**
     * Only stored here; the value is passed on to the content view.
     */
    private Boolean showOriginContent = false;

    /**
     * A start of -1 or a color of 0 means no tint range, and applyContentTint then returns its
     * input unchanged.
     */
    private int mTintStart = -1;
    private int mTintEnd = -1;
    private int mTintColor = 0;

    private static final int STYLE_DEFAULT = 0; // 数值默认0-2
    private static final int STYLE_ICON = 1;
    private static final int STYLE_TEXT = 2;

    private static final int TEXT_NORMAL = 0; // 数值默认0-2
    private static final int TEXT_BOLD = 1;
    private static final int TEXT_ITALIC = 2;

    public ExpandLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExpandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttributeSet(context, attrs);
        initView();
    }

    /** 初始化属性 */
    private void initAttributeSet(Context context, @Nullable AttributeSet attrs) {
        // The TypedArray must be recycled once all values are read, which happens at the end of
        // this block.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout);
        if (typedArray != null) {
            mMaxLines = typedArray.getInt(R.styleable.ExpandLayout_maxLines, 2);
            // When the attribute is absent the default is Integer.MAX_VALUE, so expanded text has
            // no line limit and the field's initial value of 2 is overwritten.
            maxExpandLines = typedArray.getInt(R.styleable.ExpandLayout_maxExpandLines, Integer.MAX_VALUE);
            mExpandIconResId = typedArray.getResourceId(R.styleable.ExpandLayout_expandIconResId, 0);
            mCollapseIconResId = typedArray.getResourceId(R.styleable.ExpandLayout_collapseIconResId, 0);
            mExpandMoreStr = typedArray.getString(R.styleable.ExpandLayout_expandMoreText);
            mCollapseLessStr = typedArray.getString(R.styleable.ExpandLayout_collapseLessText);

            // The 14sp default is turned into pixels with the font scale, so it follows the user's
            // text size setting.
            mContentTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_contentTextSize, sp2px(context, 14f));
            mContentTextColor = typedArray.getColor(R.styleable.ExpandLayout_contentTextColor, 0);

            mExpandTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandTextSize,sp2px(context, 14f));
            mExpandTextColor = typedArray.getColor(R.styleable.ExpandLayout_expandTextColor, 0);

            mExpandStyle = typedArray.getInt(R.styleable.ExpandLayout_expandStyle, 0);
            mContentTextStyle = typedArray.getInt(R.styleable.ExpandLayout_contentTextStyle, 0);
            mExpandIconWidth = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandIconWidth, dp2px(context, 15f));
            mSpaceMargin = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_spaceMargin, dp2px(context,20f));

            // Read as whole pixels, then widened to float for setLineSpacing and StaticLayout.
            mLineSpacingExtra = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_lineSpacingExtra, 0);
            mLineSpacingMultiplier = typedArray.getFloat(R.styleable.ExpandLayout_lineSpacingMultiplier, 1.0f);

            typedArray.recycle();
        }
        // Keeps the collapsed line count at one or more, so getLineStart(mMaxLines - 1) in
        // handleEllipsizeString never gets a negative index.
        if (mMaxLines < 1) {
            mMaxLines = 1;
        }
    }

    /** 初始化view */
    private void initView() {
        // Passing this as the root attaches the inflated children to this layout; the findViewById
        // calls below depend on that.
        mRootView = inflate(mContext, R.layout.layout_expand, this);
        mTvContent = findViewById(R.id.expand_content_tv);

        mLayoutExpandMore = findViewById(R.id.expand_ll);
        mIconExpand = findViewById(R.id.expand_iv);
        mTvExpand = findViewById(R.id.expand_tv);
        mTvExpandHelper = findViewById(R.id.expand_helper_tv);

        // The label starts with the "more" text; expand and collapse swap it with mCollapseLessStr
        // afterwards.
        mTvExpand.setText(mExpandMoreStr);

        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
        mTvExpandHelper.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
        mTvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, mExpandTextSize);

        // All three views use the same spacing that handleMeasureEllipsizeText passes to
        // StaticLayout, so measured line breaks match what is drawn.
        mTvContent.setLineSpacing(mLineSpacingExtra,mLineSpacingMultiplier);
        mTvExpandHelper.setLineSpacing(mLineSpacingExtra,mLineSpacingMultiplier);
        mTvExpand.setLineSpacing(mLineSpacingExtra,mLineSpacingMultiplier);

        // onLabelClick fires only when the payload is the string "click"; other topic changes are
        // ignored, and the callback returns null.
        mTvContent.setOnTopicChange((type, o) -> {
            if (mOnExpandStateChangeListener != null && "click".equals(o)) {
                mOnExpandStateChangeListener.onLabelClick();
            }
            return null;
        });

        // Attribute defaults of 0 go through these setters unchanged, because each setter ignores
        // 0 and leaves the inflated layout's own value in place.
        setExpandMoreIcon(mExpandIconResId);
        setContentTextColor(mContentTextColor);
        setExpandTextColor(mExpandTextColor);

        // 初始化显示样式
        switch (mExpandStyle) {
            // Values outside 0-2 fall to the default branch and show both icon and label;
            // getExpandLayoutReservedWidth reads the same style to decide how much width to
            // reserve.
            case STYLE_ICON:
                mIconExpand.setVisibility(View.VISIBLE);
                mTvExpand.setVisibility(GONE);
                break;
            case STYLE_TEXT:
                mIconExpand.setVisibility(GONE);
                mTvExpand.setVisibility(View.VISIBLE);
                break;
            case STYLE_DEFAULT:
            default:
                mIconExpand.setVisibility(View.VISIBLE);
                mTvExpand.setVisibility(View.VISIBLE);
                break;
        }
        // 处理内容文本粗体和斜体
        switch (mContentTextStyle) {
            case TEXT_BOLD:
                L.e("TEXT_BOLDTEXT_BOLDTEXT_BOLD");
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case TEXT_ITALIC:
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case TEXT_NORMAL:
            default:
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }

        // The state is toggled before the listener is called, so the listener already sees the new
        // value of isExpand().
        mTvExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsExpand) {
                    expand();
                    if (mOnExpandStateChangeListener != null) {
                        mOnExpandStateChangeListener.onExpand();
                    }
                } else {
                    collapse();
                    if (mOnExpandStateChangeListener != null) {
                        mOnExpandStateChangeListener.onCollapse();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Unlike the label, the icon only notifies the listener and leaves the text and state as
        // they are; calling expand() or collapse() in response is up to the listener.
        mIconExpand.setOnClickListener(v -> {
            if (!mIsExpand) {
                if (mOnExpandStateChangeListener != null) {
                    mOnExpandStateChangeListener.onExpand();
                }
            } else {
                if (mOnExpandStateChangeListener != null) {
                    mOnExpandStateChangeListener.onCollapse();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure,measureWidth = " + getMeasuredWidth());
        // 只在第一次获取到控件宽度时计算收起时的文本
        if (mMeasuredWidth <= 0 && getMeasuredWidth() > 0) {
            mMeasuredWidth = getMeasuredWidth();
            measureEllipsizeText(mMeasuredWidth);
        }
    }

    public void setContent(String content) {
        setContent(content, null);
    }

    /**
     * 设置内容，通过原始文本内容，和文本控件宽度计算展开收起样式
     */
    public void setContent(String content, OnExpandStateChangeListener listener) {
        // Empty content returns before anything is stored, so the previous text and listener stay
        // in place.
        if (TextUtils.isEmpty(content) || mRootView == null) {
            return;
        }
        mOriginContentStr = content;
        // The listener is replaced on every call; the one-argument overload passes null and so
        // clears it.
        mOnExpandStateChangeListener = listener;
        // Until measurement finishes, the view limits itself to the collapsed line count so long
        // text does not flash at full height.
        mTvContent.setMaxLines(mMaxLines);

        // 支持超链接
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Text is shown at once, before the width is known; measurement later replaces it with the
        // collapsed or full version.
        mTvContent.setText(applyContentTint(mOriginContentStr));
        // 第一次加载时，宽度还没计算出来
        if (mMeasuredWidth <= 0) {
            Log.d(TAG, "宽度尚未获取到，第一次加载");
            // The listener removes itself first so it runs once per call rather than on every
            // later layout pass.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mMeasuredWidth = getMeasuredWidth();
                    Log.d(TAG, "onGlobalLayout,控件宽度 = " + mMeasuredWidth);
                    measureEllipsizeText(mMeasuredWidth);
                }
            });
        } else {
            Log.d(TAG, "宽度已获取到，非第一次加载");
            measureEllipsizeText(mMeasuredWidth);
        }
    }

    private void measureEllipsizeText(int measureWidth) {
        // Guards the width-only onMeasure path, which can run before any content has been set.
        if (TextUtils.isEmpty(mOriginContentStr)) {
            return;
        }
        handleMeasureEllipsizeText(measureWidth);
    }

    /**
     * 处理计算文本，主要逻辑
     */
    private void handleMeasureEllipsizeText(int measureWidth) {
        // StaticLayout uses the content view's paint plus the same spacing values, so its line
        // count predicts how the view will wrap the text at measureWidth.
        TextPaint textPaint = mTvContent.getPaint();
        // 如果行数没有超过指定行，就不需要才计算文本
        StaticLayout textLayout = new StaticLayout(mOriginContentStr,
                textPaint, measureWidth, Layout.Alignment.ALIGN_NORMAL, mLineSpacingMultiplier, mLineSpacingExtra, false);
        int currentLineCount = textLayout.getLineCount();
        // Text that fits hides the expand controls and shows the full text; no ellipsis is needed.
        if (currentLineCount <= mMaxLines) {
            mEllipsizeStr = mOriginContentStr;
            mLayoutExpandMore.setVisibility(GONE);
            mTvContent.setMaxLines(maxExpandLines);
            mTvContent.setText(applyContentTint(mOriginContentStr));
        } else {
            // The ellipsis is computed before handleLastLine, so a "\n" appended there changes
            // only the expanded text and not the collapsed one.
            mLayoutExpandMore.setVisibility(VISIBLE);
            //处理截取省略字符串
            handleEllipsizeString(textLayout, measureWidth);
            //处理最后一行，防止出现展开布局显示不全
            handleLastLine(textLayout, measureWidth);
            // Re-applies the current state, so text swapped by a new setContent keeps the view
            // expanded or collapsed as before.
            if (mIsExpand) {
                expand();
            } else {
                collapse();
            }
        }

    }

    /**
     * 处理截取省略字符串
     *
     * @param textLayout 根据控件宽度，和文本宽度计算的 StaticLayout
     */
    private void handleEllipsizeString(StaticLayout textLayout, int measureWidth) {
        if (textLayout == null) {
            return;
        }
        TextPaint textPaint = mTvContent.getPaint();

        //获取第maxLine行（mMaxLines从1开始）的开始位置
        int startPos = textLayout.getLineStart(mMaxLines - 1);
        //获取第maxLine行（mMaxLines从1开始）的结束位置
        int endPos = textLayout.getLineEnd(mMaxLines - 1);
        Log.d(TAG, "startPos = " + startPos);
        Log.d(TAG, "endPos = " + endPos);
        // The clamps below keep substring within the string even if the layout's offsets disagree
        // with the string length.
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos > mOriginContentStr.length()) {
            endPos = mOriginContentStr.length();
        }
        if (startPos > endPos) {
            startPos = endPos;
        }
        String maxLineContent = mOriginContentStr.substring(startPos, endPos);
        float maxLineTextWidth = 0f;
        if (maxLineContent != null) {
            maxLineTextWidth = textPaint.measureText(maxLineContent);
        }

        Log.d(TAG, "第" + mMaxLines + "行 = " + maxLineContent);
        Log.d(TAG, "第" + mMaxLines + "行 文本长度 = " + maxLineTextWidth);

        // 计算需要预留的空间，即间距+省略号的宽度+展开按钮的宽度
        float reservedWidth = mSpaceMargin + textPaint.measureText("...") + getExpandLayoutReservedWidth();
        Log.d(TAG, "需要预留的长度 = " + reservedWidth);

        // Characters are removed in proportion to the overflow: with measureWidth 1000, line width
        // 900 and reserved width 200, the overflow is 100, and a 45-character line loses (int)(100
        // / 900 * 45) = 5 characters from endPos.
        if (maxLineTextWidth + reservedWidth > measureWidth) {
            // 超出控件宽度时，按超出宽度占该行宽度的比例向前修正结束位置
            float realOverflowWidth = (maxLineTextWidth + reservedWidth) - measureWidth;
            if (maxLineTextWidth != 0) {
                endPos -= (int) ((realOverflowWidth / maxLineTextWidth * 1.0f) * (endPos - startPos));
            }
        }
        // A large overflow on a short line can push endPos below zero; clamping gives substring(0,
        // 0) instead of an exception.
        if (endPos < 0) {
            endPos = 0;
        }

        Log.d(TAG, "correctEndPos = " + endPos);
        try {
            // One trailing "\n" is dropped so "..." stays on the same line. A corrected endPos
            // below 0 keeps nothing of the text.
            mEllipsizeStr = removeEndLineBreak(mOriginContentStr.substring(0, endPos)) + "...";
        } catch (Exception e) {

        }
    }

    /**
     * 处理最后一行，防止出现展开布局显示不全
     *
     * @param textLayout 根据控件宽度，和文本宽度计算的 StaticLayout
     */
    private void handleLastLine(StaticLayout textLayout, int measureWidth) {
        if (textLayout == null) {
            return;
        }
        // Looks at the full text's last line, which is the line the expand control sits beside
        // while expanded.
        int lineCount = textLayout.getLineCount();
        if (lineCount < 1) {
            return;
        }
        //获取最后一行的开始位置
        int startPos = textLayout.getLineStart(lineCount - 1);
        //获取最后一行的结束位置
        int endPos = textLayout.getLineEnd(lineCount - 1);
        Log.d(TAG, "最后一行 startPos = " + startPos);
        Log.d(TAG, "最后一行 endPos = " + endPos);
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos > mOriginContentStr.length()) {
            endPos = mOriginContentStr.length();
        }
        if (startPos > endPos) {
            startPos = endPos;
        }
        String lastLineContent = mOriginContentStr.substring(startPos, endPos);
        Log.d(TAG, "最后一行 内容 = " + lastLineContent);

        TextPaint textPaint = mTvContent.getPaint();
        float lastLineTextWidth = 0f;
        if (lastLineContent != null) {
            lastLineTextWidth = textPaint.measureText(lastLineContent);
        }

        Log.d(TAG, "最后一行 文本长度 = " + lastLineTextWidth);
        float reservedWidth = getExpandLayoutReservedWidth();
        // When the last line plus the control is wider than the view, an appended "\n" makes the
        // expanded text end with an empty line, giving the control room.
        if (lastLineTextWidth + reservedWidth > measureWidth) {
            // 最后一行，文本宽度+展开布局宽度 > 控件宽度，末尾追加换行
            mOriginContentStr = mOriginContentStr + "\n";

        }
    }

    /**
     * Width depends on the style: the default style reserves icon width plus label width, for
     * example 45px + 60px = 105px, while the icon and text styles reserve only their own part.
     */
    private float getExpandLayoutReservedWidth() {
        float reservedWidth = 0f;
        if (mExpandStyle == STYLE_DEFAULT || mExpandStyle == STYLE_ICON) {
            // 图标
            reservedWidth += mExpandIconWidth;
        }
        if (mExpandStyle == STYLE_DEFAULT || mExpandStyle == STYLE_TEXT) {
            // 文本
            TextPaint expandPaint = mTvExpand.getPaint();
            // The label is measured with its own paint, since its text size may differ from the
            // content's.
            float textWidth = mExpandMoreStr == null ? 0f : expandPaint.measureText(mExpandMoreStr);
            reservedWidth += textWidth;
        }
        return reservedWidth;
    }


    /**
     * 去掉结尾的回车换行符
     */
    private String removeEndLineBreak(CharSequence str) {
        // Only one trailing "\n" is removed; text ending in "\n\n" keeps one.
        if (str == null) {
            return null;
        }
        String strTemp = str.toString();
        if (strTemp.endsWith("\n")) {
            strTemp = strTemp.substring(0, strTemp.length() - 1);
        }
        return strTemp;
    }

    /**
     * A color of 0 counts as unset and is ignored, so the attribute default leaves the view's
     * existing color unchanged.
     */
    public void setContentTextColor(int color) {
        if (color != 0) {
            mContentTextColor = color;
            mTvContent.setTextColor(mContentTextColor);
        }
    }

    public void setExpandTextColor(int color) {
        if (color != 0) {
            mExpandTextColor = color;
            mTvExpand.setTextColor(mExpandTextColor);
        }
    }

    /**
     * 设置展开状态的图标
     */
    public void setExpandMoreIcon(int resId) {
        // The id is always stored, but the image changes only while collapsed; otherwise
        // collapse() shows it later.
        if (resId != 0) {
            mExpandIconResId = resId;
            if (!mIsExpand) {
                mIconExpand.setImageResource(mExpandIconResId);
            }
        }
    }

    /**
     * 设置收起状态的图标
     */
    public void setCollapseLessIcon(int resId) {
        // Mirror of setExpandMoreIcon: stored always, shown now only when expanded.
        if (resId != 0) {
            mCollapseIconResId = resId;
            if (mIsExpand) {
                mIconExpand.setImageResource(mCollapseIconResId);
            }
        }
    }

    /**
     * 展开
     */
    public void expand() {
        // The flag is set first, so setContentTint calls made from here on pick the full text.
        setIsExpand(true);
        mTvContent.setMaxLines(maxExpandLines);
        // Shows the full text, including any "\n" added by handleLastLine.
        mTvContent.setText(applyContentTint(mOriginContentStr));
        mTvExpand.setText(mCollapseLessStr);
        if (mCollapseIconResId != 0) {
            mIconExpand.setImageResource(mCollapseIconResId);
        }
    }

    /**
     * 收起
     */
    public void collapse() {
        setIsExpand(false);
        // The shortened mEllipsizeStr, not this line limit, keeps the collapsed text to mMaxLines
        // lines.
        mTvContent.setMaxLines(maxExpandLines);
        mTvContent.setText(applyContentTint(mEllipsizeStr));
        mTvExpand.setText(mExpandMoreStr);
        if (mExpandIconResId != 0) {
            mIconExpand.setImageResource(mExpandIconResId);
        }
    }

    /**
     * 内容文本实际行数
     */
    public int getLineCount() {
        // Reflects the content view's last layout, which may still be the text set before
        // measurement completed.
        return mTvContent == null ? 0 : mTvContent.getLineCount();
    }

    /**
     * Applied only on the next setContent and measurement; text already shown is not re-laid out.
     */
    public void setShrinkLines(int shrinkLines) {
        mMaxLines = shrinkLines;
    }

    /**
     * Only the flag changes; no text or icon is updated until expand, collapse or a new
     * measurement runs.
     */
    public void setIsExpand(boolean isExpand) {
        mIsExpand = isExpand;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    private int dp2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 15dp at density 3.0 gives (int) 45.5 =
        // 45px.
        return (int) (dpVal * scale + 0.5f);
    }

    public int sp2px(Context context, float spVal) {
        // Same rounding as dp2px but with the font scale, so sizes follow the user's text size
        // setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * fontScale + 0.5f);
    }

    /**
     * Callbacks from the label, the icon and topic clicks in the content view; all are optional
     * because every call site checks for null.
     */
    public interface OnExpandStateChangeListener {
        /**
         * 下拉展开更多
         */
        void onExpand();

        /**
         * 收起
         */
        void onCollapse();

        /**
         * 点击了标签
         */
        void onLabelClick();
    }

    public void setExpandText(String mExpandMoreStr){
        // The new label is used for reserved width only at the next measurement; an ellipsis
        // already computed is not rebuilt.
        this.mExpandMoreStr = mExpandMoreStr;
        mTvExpand.setText(mExpandMoreStr);
    }

    /**
     * 设置内容文本中需要高亮的区间
     * @param start 起始索引（包含）
     * @param end 结束索引（不包含）
     * @param color 高亮颜色
     */
    public void setContentTint(int start, int end, int color) {
        // Stored even when no content exists yet, so the range applies to text set later by
        // setContent, expand or collapse.
        mTintStart = start;
        mTintEnd = end;
        mTintColor = color;
        // 如果内容已存在，则立即刷新显示区间高亮
        if (!TextUtils.isEmpty(mOriginContentStr)) {
            // 展开时显示全文，收起时显示省略后的文本
            CharSequence target = (!mIsExpand && !TextUtils.isEmpty(mEllipsizeStr)) ? mEllipsizeStr : mOriginContentStr;
            mTvContent.setText(applyContentTint(target));
        }
    }

    private CharSequence applyContentTint(CharSequence source) {
        // A missing color, a negative start or an empty or reversed range leaves the text
        // unstyled.
        if (source == null || mTintColor == 0 || mTintStart < 0 || mTintEnd <= mTintStart) {
            return source;
        }
        SpannableString spannable = new SpannableString(source);
        // The end is cut to the text length: with start 2, end 10 and a 6-character collapsed
        // text, the span covers 2 to 6; if start is 7 no span is added, but a SpannableString is
        // still returned.
        int safeEnd = Math.min(mTintEnd, spannable.length());
        if (mTintStart < safeEnd) {
            ForegroundColorSpan span = new ForegroundColorSpan(mTintColor);
            spannable.setSpan(span, mTintStart, safeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public void setShowOriginContent(Boolean isShowOriginContent){
        // The flag is forwarded to the content view, which decides how to display its text with
        // it.
        showOriginContent = isShowOriginContent;
        mTvContent.setShowOriginContent(isShowOriginContent);
    }

}
