/*
 * Displays post text that collapses to a few lines with a trailing "..." and an expand/collapse
 * label or icon, and expands to show the whole text. Styled attributes are read once in the
 * constructor, then the inflated child views are set up. Once a width is known, from the first
 * positive onMeasure or a one-shot global layout listener, a StaticLayout of the full text decides
 * whether the toggle row is needed. It also derives the collapsed string (mEllipsizeStr) and may
 * end the full string (mOriginContentStr) with a line break. expand() and collapse() then swap
 * between these two strings, applying topic tags when mTopicBean is set.
 */
package com.aldafen.ssm.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.bean.PostTopContentBean;

/**
 * 支持文本展开/收起的自定义 View
 * 支持“展开/收起”图标按钮 和 文本+图标 文本按钮
 */
public class ExpandLayoutDynamic extends RelativeLayout {

    private static final String TAG = "ExpandLayoutDynamic";
    private static final int STYLE_DEFAULT = 0;
    private static final int STYLE_ICON = 1;
    private static final int STYLE_TEXT = 2;
    private static final int TEXT_NORMAL = 0;
    private static final int TEXT_BOLD = 1;
    private static final int TEXT_ITALIC = 2;

    /**
     * Kept from the constructor and used to inflate the layout in initView.
     */
    private Context mContext;
    private View mRootView;
    public TopicTextViewV2 mTvContent;           // 正文
    private LinearLayout mLayoutExpandMore; // 展开布局
    private ImageView mIconExpand;          // 展开图标
    private TextView mTvExpand;             // 展开文本样式
    private TextView mTvExpandHelper;       // 展开文本样式 - 辅助 TextView

    /**
     * Line count used to decide whether the text needs collapsing; initAttributeSet raises values
     * below 1 to 1 because the code reads line mMaxLines - 1 of the layout.
     */
    private int mMaxLines = 2;              // 收起时的最大行数
    /**
     * The initializer is replaced by the attribute value, which defaults to Integer.MAX_VALUE, so
     * expanded text is unlimited unless an attribute says otherwise.
     */
    private int maxExpandLines = 2;         // 展开时的最大行数
    private boolean mIsExpand = false;      // 是否展开
    private int mExpandStyle = STYLE_DEFAULT; // 展开布局样式
    private int mContentTextStyle = STYLE_DEFAULT; // 正文字体样式，默认为默认正常字体

    /**
     * Pixel width of the toggle icon, counted into the width reserved on the last line in the
     * default and icon styles.
     */
    private int mExpandIconWidth = 15;
    /**
     * Pixel gap reserved between the collapsed text and the toggle row when cutting the last
     * collapsed line.
     */
    private int mSpaceMargin = 20;

    /**
     * 行间距
     */
    private float mLineSpacingExtra = 0.0f;
    private float mLineSpacingMultiplier = 1.0f;

    private int mExpandIconResId;            // 展开、收起图标
    private int mCollapseIconResId;

    private String mExpandMoreStr;          // 展开文本
    private String mCollapseLessStr;        // 收起文本

    private int mContentTextSize;           // 正文文本大小
    private int mContentTextColor;

    private int mExpandTextSize;            // 展开文本大小
    private int mExpandTextColor;

    /**
     * Cached width of this view; zero or less means no width has been obtained yet and measurement
     * of the ellipsis must wait for layout.
     */
    private int mMeasuredWidth;
    /**
     * Collapsed text: a prefix of the original with "..." appended, or the whole original when it
     * fits in mMaxLines.
     */
    private CharSequence mEllipsizeStr;

    private OnExpandStateChangeListener mOnExpandStateChangeListener;

    /**
     * Callbacks for the host: onExpand and onCollapse come from the toggle controls, onLabelClick
     * from a "click" topic event in the content view.
     */
    public interface OnExpandStateChangeListener {
        void onExpand();

        void onCollapse();

        void onLabelClick();

    }

    /**
     * Full text last passed to setContent; the measuring pass may end it with an added "\n", which
     * expand() then shows.
     */
    private String mOriginContentStr;

    /**
     * When non-null, text is applied through setTextAndTags with this bean instead of plain
     * setText.
     */
    private PostTopContentBean mTopicBean;

    public ExpandLayoutDynamic(Context context) {
        this(context, null);
    }

    public ExpandLayoutDynamic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Attributes are read before initView because the view setup applies the sizes, colors, styles
     * and strings they hold.
     */
    public ExpandLayoutDynamic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttributeSet(context, attrs);
        initView();
    }


    private void initAttributeSet(Context context, AttributeSet attrs) {

        // Each value read here falls back to the default given next to it when the attribute is
        // absent in XML.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout);

        if (typeArray != null) {

            mMaxLines = typeArray.getInt(R.styleable.ExpandLayout_maxLines, 2);
            maxExpandLines = typeArray.getInt(R.styleable.ExpandLayout_maxExpandLines, Integer.MAX_VALUE);

            // 向下展开的图标
            mExpandIconResId = typeArray.getResourceId(R.styleable.ExpandLayout_expandIconResId, 0);
            // 向上收起的图标
            mCollapseIconResId = typeArray.getResourceId(R.styleable.ExpandLayout_collapseIconResId, 0);

            mExpandMoreStr = typeArray.getString(R.styleable.ExpandLayout_expandMoreText);
            mCollapseLessStr = typeArray.getString(R.styleable.ExpandLayout_collapseLessText);

            // 正文字体大小，默认14sp
            mContentTextSize = typeArray.getDimensionPixelSize(R.styleable.ExpandLayout_contentTextSize, sp2px(context, 14));
            // 正文文本颜色
            mContentTextColor = typeArray.getColor(R.styleable.ExpandLayout_contentTextColor, 0);

            // 默认展开文本字体大小
            mExpandTextSize = typeArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandTextSize, sp2px(context, 14));
            // 默认展开文本字体文本颜色
            mExpandTextColor = typeArray.getColor(R.styleable.ExpandLayout_expandTextColor, 0);

            // 展开图片样式
            mExpandStyle = typeArray.getInt(R.styleable.ExpandLayout_expandStyle, STYLE_DEFAULT);

            // 正文样式
            mContentTextStyle = typeArray.getInt(R.styleable.ExpandLayout_contentTextStyle, STYLE_DEFAULT);

            // 展开图片的宽度
            mExpandIconWidth = typeArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandIconWidth, dp2px(context, 15));
            // 展开图片与正文的间距
            mSpaceMargin = typeArray.getDimensionPixelSize(R.styleable.ExpandLayout_spaceMargin, dp2px(context, 20));

            // Both spacing values are shared by the TextViews and by the StaticLayout used for
            // measuring, so the measured line breaks follow the displayed ones.
            mLineSpacingExtra = typeArray.getDimensionPixelSize(R.styleable.ExpandLayout_lineSpacingExtra, 0);
            mLineSpacingMultiplier = typeArray.getFloat(R.styleable.ExpandLayout_lineSpacingMultiplier, 1.0f);
            typeArray.recycle();
        }

        if (mMaxLines < 1) {
            mMaxLines = 1;
        }
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this RelativeLayout; the
        // findViewById calls below depend on that.
        mRootView = inflate(mContext, R.layout.layout_expand_dynamic, this);
        // 正文
        mTvContent = (TopicTextViewV2) findViewById(R.id.expand_content_tv);
        mLayoutExpandMore = (LinearLayout) findViewById(R.id.expand_ll);
        mIconExpand = (ImageView) findViewById(R.id.expand_iv);
        mTvExpand = (TextView) findViewById(R.id.expand_tv);
        mTvExpandHelper = (TextView) findViewById(R.id.expand_helper_tv);
        mTvExpand.setText(mExpandMoreStr);
        // Sizes are given in raw pixels because the attribute values were already resolved to
        // pixels.
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
        mTvExpandHelper.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);

        mTvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, mExpandTextSize);

        // 初始化行间距
        mTvContent.setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier);
        mTvExpandHelper.setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier);
        mTvExpand.setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier);
        // Only the "click" topic event is forwarded, as onLabelClick; other event types and a
        // missing listener are ignored.
        mTvContent.setOnTopicChange((info, type) -> {
            if (mOnExpandStateChangeListener != null) {
                if ("click".equals(type)) {
                    mOnExpandStateChangeListener.onLabelClick();
                }
            }
            return null;
        });
        // Colors and icon go through the public setters, which skip a zero value, so an unset
        // attribute leaves the layout's own color or image in place.
        setExpandMoreIcon(mExpandIconResId);
        setContentTextColor(mContentTextColor);
        setExpandTextColor(mExpandTextColor);

        // 设置展开布局样式
        switch (mExpandStyle) {
            case STYLE_ICON: {
                mIconExpand.setVisibility(View.VISIBLE);
                mTvExpand.setVisibility(View.GONE);
                break;
            }
            case STYLE_TEXT: {
                mIconExpand.setVisibility(View.GONE);
                mTvExpand.setVisibility(View.VISIBLE);
                break;
            }
            case STYLE_DEFAULT:
            default: {
                mIconExpand.setVisibility(View.VISIBLE);
                mTvExpand.setVisibility(View.VISIBLE);
                break;
            }
        }

        // 设置正文文本样式
        switch (mContentTextStyle) {
            case TEXT_NORMAL: {
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            }
            case TEXT_BOLD: {
                L.e("TEXT_BOLDTEXT_BOLDTEXT_BOLD");
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            }
            case TEXT_ITALIC: {
                mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            }
            default:
                break;
        }


        // Tapping the text label switches state through expand() or collapse() first and only then
        // notifies the listener, so the listener sees the new isExpand() value.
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

    /**
     * Only the first pass with a positive width is acted on; later passes keep the cached
     * mMeasuredWidth and do not measure again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure,measureWidth = " + getMeasuredWidth());
        // 第一次 onMeasure 回调时 measuredWidth 有可能为空
        if (mMeasuredWidth <= 0 && getMeasuredWidth() > 0) {
            mMeasuredWidth = getMeasuredWidth();
            measureEllipsizeText(mMeasuredWidth);
        }

    }

    /**
     * setContent clears mTopicBean, so the bean is stored afterwards and tags are applied at once
     * to the text now shown; a measuring pass that comes later also uses the bean through
     * applyContentText.
     */
    public void setContentDynamic(String content, PostTopContentBean bean) {
        setContent(content, null);
        mTopicBean = bean;
        mTvContent.setTextAndTags(mTvContent.getText().toString(),bean,false);

    }

    /**
     * Passing no listener here clears any listener set by an earlier call.
     */
    public void setContent(String content) {
        setContent(content, null);
    }

    /**
     * Empty or null content returns early and keeps the previous text, state and listener.
     * Otherwise the text is shown right away limited to mMaxLines, and the collapsed and expanded
     * strings are worked out now or after the first layout.
     */
    public void setContent(String content, OnExpandStateChangeListener listener) {
        if (TextUtils.isEmpty(content) || mRootView == null) {
            return;
        }
        mOriginContentStr = content;
        mTopicBean = null;
        mOnExpandStateChangeListener = listener;

        mTvContent.setMaxLines(mMaxLines);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(mOriginContentStr);
        if (mMeasuredWidth <= 0) {
            Log.d(TAG, "宽度尚未获取到，第一次加载");
            // The listener removes itself on its first call, so the measuring runs once per
            // registration, using the width from that layout.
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

    /**
     * 测量收起时正文的省略文案，展开时正文加省略文案，末尾展示成功收起布局
     *
     * @param measuredWidth 控件的宽度
     */
    private void measureEllipsizeText(int measuredWidth) {
        // Guards the StaticLayout and substring work when no content has been set, for example
        // when onMeasure runs before setContent.
        if (TextUtils.isEmpty(mOriginContentStr)) {
            return;
        }
        handleMeasureEllipsizeText(measuredWidth);
    }

    /**
     * Lays out the full text at the given width with the content paint and line spacing; the line
     * count decides between showing everything or preparing both strings and reapplying the
     * current state.
     */
    private void handleMeasureEllipsizeText(int measuredWidth) {

        // 初始化正文 TextView
        TextPaint textPaint = mTvContent.getPaint();
        StaticLayout staticLayout = new StaticLayout(mOriginContentStr,
                textPaint,
                measuredWidth,
                Layout.Alignment.ALIGN_NORMAL,
                mLineSpacingMultiplier,
                mLineSpacingExtra,
                false);

        // Fitting text needs no toggle; mEllipsizeStr is set to the full text so a later
        // collapse() still shows all of it.
        if (staticLayout.getLineCount() <= mMaxLines) {
            // 最大行数没有超过最大显示行数，显示全部正文，并且隐藏展开布局
            mEllipsizeStr = mOriginContentStr;
            mLayoutExpandMore.setVisibility(View.GONE);
            mTvContent.setMaxLines(maxExpandLines);
            applyContentText(mOriginContentStr);
        } else {
            // 最大行数超过最大显示行数，显示展开布局
            mLayoutExpandMore.setVisibility(View.VISIBLE);
            // 处理收起状态的最后一行文案，有可能是后面不够展示【展开布局】时，需要换行
            handleEllipsizeString(staticLayout, measuredWidth);

            // 处理展开状态的最后一行文案，有可能是后面不够展示【收起布局】时，需要换行
            handleLastLine(staticLayout, measuredWidth);

            // Reapplies the current state with the strings just computed, so new content keeps the
            // view expanded or collapsed as it was.
            if (mIsExpand) {
                expand();
            } else {
                collapse();
            }
        }
    }

    /**
     * 处理收起状态下掐头去尾的文案
     *
     * @param staticLayout  正文控件
     * @param measuredWidth 控件宽度
     */
    private void handleEllipsizeString(StaticLayout staticLayout, int measuredWidth) {
        if (staticLayout == null) {
            return;
        }

        TextPaint textPaint = mTvContent.getPaint();

        // 第mMaxLines行的开始字符位置
        int startPos = staticLayout.getLineStart(mMaxLines - 1);

        //第mMaxLines行的结束字符位置
        int endPos = staticLayout.getLineEnd(mMaxLines - 1);
        Log.d(TAG, "startPos = " + startPos);
        Log.d(TAG, "endPos = " + endPos);

        // Clamping keeps substring in range even when the layout's offsets do not match the
        // current string length.
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos > mOriginContentStr.length()) {
            endPos = mOriginContentStr.length();
        }
        if (startPos > endPos) {
            startPos = endPos;
        }
        // 第mMaxLines行的文本
        String lastLineText = mOriginContentStr.substring(startPos, endPos);

        float lastLineTextWidth = 0;
        if (lastLineText != null) {
            lastLineTextWidth = textPaint.measureText(lastLineText);
        }
        Log.d(TAG, "第" + mMaxLines + "行 = " + lastLineText);
        Log.d(TAG, "第" + mMaxLines + "行 文本长度 = " + lastLineTextWidth);


        // 需要预留的长度
        float extraWidth = mSpaceMargin + textPaint.measureText("...") + getExpandLayoutReservedWidth();
        Log.d(TAG, "需要预留的长度 = " + extraWidth);

        // 展示展开布局所需的总长度
        float needWidth = extraWidth + lastLineTextWidth;

        // 最后一行超过控件宽度，需要考虑如何截取总文本
        if (needWidth > measuredWidth) {
            float over = needWidth - measuredWidth;
            // 多少偏差，对应的字符数目个数
            if (lastLineTextWidth != 0) {
                // The estimate assumes the characters of the line are about equally wide, so the
                // result can be a little off for mixed scripts.
                endPos -= (int) (over / lastLineTextWidth * 1.0f * (endPos - startPos));
            }
        }
        if (endPos < 0) {
            endPos = 0;
        }
        Log.d(TAG, "correctEndPos = " + endPos);
        try {
            // A line break at the cut point is dropped so "..." stays on the same line as the text
            // before it.
            String ellipsizeStr = removeEndLineBreak(mOriginContentStr.substring(0, endPos)) + "...";
            mEllipsizeStr = ellipsizeStr;
        } catch (Exception e) {

        }
    }

    /**
     * 处理最后一行文案内容，末尾是否在换行
     *
     * @param staticLayout  正文
     * @param measuredWidth 控件宽度
     */
    private void handleLastLine(StaticLayout staticLayout, int measuredWidth) {
        if (staticLayout == null) return;

        // 能获取到正文有多少行
        int lineCount = staticLayout.getLineCount();
        if (lineCount < 1) return;

        int lastLineIndex = lineCount - 1;
        // 获取正文最后一行开始字符位置
        int startPos = staticLayout.getLineStart(lastLineIndex);

        // 获取正文最后一行结束字符位置
        int endPos = staticLayout.getLineEnd(lastLineIndex);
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
        String lastLineContentText = mOriginContentStr.substring(startPos, endPos);
        Log.d(TAG, "最后一行 内容 = " + lastLineContentText);

        TextPaint textPaint = mTvContent.getPaint();
        // 获取正文最后一行文本宽度
        float lastLineTextWidth = 0;
        if (lastLineContentText != null) {
            lastLineTextWidth = textPaint.measureText(lastLineContentText);
        }
        Log.d(TAG, "最后一行 文本长度 = " + lastLineTextWidth);

        // 展示展开布局所需的总长度
        float needWidth = getExpandLayoutReservedWidth() + lastLineTextWidth;

        if (needWidth > measuredWidth) {
            // 当正文最后一行的长度 + 收起占用的长度大于控件宽度，则末尾加上换行符
            mOriginContentStr = mOriginContentStr + "\n";
        }
    }

    /**
     * Sums the icon width in the default and icon styles and the width of mExpandMoreStr, measured
     * with the label's paint, in the default and text styles; a null label adds nothing.
     */
    private float getExpandLayoutReservedWidth() {
        float expandIconWidth = 0;
        float expandTextWidth = 0;
        if (mExpandStyle == STYLE_DEFAULT || mExpandStyle == STYLE_ICON) {
            expandIconWidth = mExpandIconWidth;
        }

        if (mExpandStyle == STYLE_DEFAULT || mExpandStyle == STYLE_TEXT) {
            TextPaint expandTextPaint = mTvExpand.getPaint();
            if (mExpandMoreStr != null) {
                expandTextWidth = expandTextPaint.measureText(mExpandMoreStr);
            }
        }
        // 展示展开布局所需的总长度
        return expandIconWidth + expandTextWidth;
    }

    /**
     * 去掉末尾的一个换行符
     *
     * @param text text
     * @return String
     */
    private String removeEndLineBreak(CharSequence text) {
        if (text == null) {
            return null;
        }
        String textStr = text.toString();
        return textStr.endsWith("\n") ? textStr.substring(0, textStr.length() - 1) : textStr;
    }

    /**
     * A null text skips the tag path and is handed to plain setText.
     */
    private void applyContentText(CharSequence text) {
        if (mTopicBean != null && text != null) {
            mTvContent.setTextAndTags(text.toString(), mTopicBean, false);
        } else {
            mTvContent.setText(text);
        }
    }

    /**
     * 设置正文字体颜色
     *
     * @param color
     */
    public void setContentTextColor(int color) {
        if (color != 0) {
            mContentTextColor = color;
            mTvContent.setTextColor(color);
        }
    }

    /**
     * 设置展开文本颜色
     *
     * @param color
     */
    public void setExpandTextColor(int color) {
        if (color != 0) {
            mExpandTextColor = color;
            mTvExpand.setTextColor(color);
        }
    }


    /**
     * 设置向下展开图标
     *
     * @param resId
     */
    public void setExpandMoreIcon(int resId) {
        if (resId != 0) {
            mExpandIconResId = resId;
            if (!mIsExpand) {
                mIconExpand.setImageResource(resId);
            }
        }
    }

    /**
     * 设置向上收起图标
     *
     * @param resId
     */
    public void setCollapseLessIcon(int resId) {
        if (resId != 0) {
            mCollapseIconResId = resId;
            if (mIsExpand) {
                mIconExpand.setImageResource(resId);
            }
        }
    }

    /**
     * 展开
     */
    public void expand() {
        setIsExpand(true);
        mTvContent.setMaxLines(maxExpandLines);
        applyContentText(mOriginContentStr);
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
        mTvContent.setMaxLines(maxExpandLines);
        applyContentText(mEllipsizeStr);
        mTvExpand.setText(mExpandMoreStr);

        if (mExpandIconResId != 0) {
            mIconExpand.setImageResource(mExpandIconResId);
        }
    }

    /**
     * 获取原始TextView的行数
     *
     * @return int
     */
    public int getLineCount() {
        return mTvContent == null ? 0 : mTvContent.getLineCount();
    }

    /**
     * 设置默认行数
     *
     * @param line
     */
    public void setShrinkLines(int line) {
        mMaxLines = line;
    }

    /**
     * 设置当前状态
     *
     * @param isExpand //状态
     */
    public void setIsExpand(boolean isExpand) {
        mIsExpand = isExpand;
    }

    /**
     * @return 是否展开
     */
    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * dip转换px
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param context context
     * @param spVal   spVal
     * @return int
     */
    public int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    /**
     * Also changes the reserved width used at the next measuring pass; the label text changes at
     * once, even while expanded.
     */
    public void setExpandText(String text) {
        mExpandMoreStr = text;
        mTvExpand.setText(text);
    }
}
