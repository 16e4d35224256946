/*
 * Shows a body of text cut to a set number of lines with an ellipsis and an expand control, and
 * switches between that cut text and the full text. Text comes in through setContent, which
 * converts it and then, once a width is known from onMeasure or the first global layout, lays it
 * out with StaticLayout to find where line mMaxLines ends. handleMeasureEllipsizeText either hides
 * the control when the text fits, or builds mEllipsizeStr and re-applies the current state through
 * expand() or collapse(). Both states are drawn by the same TopicTextViewV2 via setTextAndTags.
 * mIsExpand, mOriginContentStr and mEllipsizeStr are shared by these steps, so collapse() shows
 * cut text only after a layout pass has run.
 */
package com.aldafen.ssm.module.ugsc.view;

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
import com.aldafen.ssm.common.bean.PostTopContentBean;
import com.aldafen.ssm.common.ui.TopicTextViewV2;
import com.aldafen.ssm.common.utils.SpanCommentUtil;
import com.aldafen.ssm.module.ugsc.R;

public class VideoExpandLayout extends RelativeLayout {



    private static final String TAG = "VideoExpandLayout";


    /**
     * Replaced on every setContent. All callbacks are null-checked, so without a listener the text
     * button still toggles but the icon does nothing.
     */
    private OnExpandStateChangeListener mOnExpandStateChangeListener;

    //收起时最大行数
    private int mMaxLines = 2;

    //展开时最多行数
    private int maxExpandLines = 2;

    //是否展开
    private boolean mIsExpand = false;

    //实际内容文案
    private String mOriginContentStr;
    /**
     * May be null; setContent then uses the raw content argument instead of its no-line content.
     */
    private PostTopContentBean mOriginPostTopContentBean;
    //省略文案
    private CharSequence mEllipsizeStr;

    //文本内容字号
    private int mContentTextSize;

    //文本内容颜色
    private int mContentTextColor;

    //展开/收起字号
    private int mExpandTextSize;

    //展开/收起颜色
    private int mExpandTextColor;

    //展开样式（图标、文字、图标+文字）
    private int mExpandStyle = STYLE_DEFAULT;
    //文本内容样式
    private int mContentTextStyle = TEXT_NORMAL;

    //展开图标（收起状态下显示）
    private int mExpandIconResId;

    //收起图标（展开状态下显示）
    private int mCollapseIconResId;

    //图标宽度
    private int mExpandIconWidth = 15;

    //省略文字和展开示文字间距
    private int mSpaceMargin = 20;

    /**
     * 展开文字
     */
    private String mExpandMoreStr;

    /**
     * 关闭文字
     */
    private String mCollapseLessStr;

    private float mLineSpacingExtra = 0f;
    private float mLineSpacingMultiplier = 1.0f;
    /**
     * Set by setContent. When true, the layout pass skips the first-line indent, the ellipsis
     * omits the dots when the line already fits, and expand() adds the indent itself.
     */
    private boolean isHotComment=false;
    /**
     * Never changed in this class, so with isHotComment false the indent is applied whenever the
     * text wraps to more than two lines.
     */
    private boolean enableIndentTheFirstLine=true;
    public TopicTextViewV2 mTvContent;
    private View mRootView;
    private LinearLayout mLayoutExpandMore;
    private ImageView mIconExpand;
    private TextView mTvExpand;
    /**
     * Only receives the content text size and line spacing here.
     */
    private TextView mTvExpandHelper;
    private Context mContext;

    /**
     * 具体测量的控件宽度，主要用来多次判断后避免每次重新计算一遍
     */
    private int mMeasuredWidth;

    public VideoExpandLayout(Context context) {
        this(context, null);
    }

    public VideoExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttributeSet must run before initView, which copies the sizes, colours, styles and icons
     * it reads onto the inflated children.
     */
    public VideoExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initAttributeSet(context, attrs);

        initView();
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout);
        if (null != typedArray) {
            mMaxLines = typedArray.getInt(R.styleable.ExpandLayout_maxLines, 2);
            // This default replaces the field's initial 2, so without the attribute the expanded
            // text has no line limit.
            maxExpandLines = typedArray.getInt(R.styleable.ExpandLayout_maxExpandLines, Integer.MAX_VALUE);
            mExpandIconResId = typedArray.getResourceId(R.styleable.ExpandLayout_expandIconResId, 0);
            mCollapseIconResId = typedArray.getResourceId(R.styleable.ExpandLayout_collapseIconResId, 0);
            mExpandMoreStr = typedArray.getString(R.styleable.ExpandLayout_expandMoreText);
            mCollapseLessStr = typedArray.getString(R.styleable.ExpandLayout_collapseLessText);

            mContentTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_contentTextSize, sp2px(context, 14f));
            // Colour 0 acts as "unset": setContentTextColor and setExpandTextColor ignore it and
            // keep the inflated layout's colour.
            mContentTextColor = typedArray.getColor(R.styleable.ExpandLayout_contentTextColor, 0);
            mExpandTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandTextSize, sp2px(context, 14f));
            mExpandTextColor = typedArray.getColor(R.styleable.ExpandLayout_expandTextColor, 0);
            mExpandStyle = typedArray.getInt(R.styleable.ExpandLayout_expandStyle, STYLE_DEFAULT);
            mContentTextStyle = typedArray.getInt(R.styleable.ExpandLayout_contentTextStyle, TEXT_NORMAL);
            mExpandIconWidth = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandIconWidth, dp2px(context, 15f));
            mSpaceMargin = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_spaceMargin, dp2px(context, 20f));

            mLineSpacingExtra = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_lineSpacingExtra, 0);
            mLineSpacingMultiplier = typedArray.getFloat(R.styleable.ExpandLayout_lineSpacingMultiplier, 1.0f);

            typedArray.recycle();
        }
        // Clamped because handleEllipsizeString reads line mMaxLines - 1 of the layout, which
        // needs an index of at least 0.
        if (mMaxLines < 1) {
            mMaxLines = 1;
        }
    }

    private void initView() {
        // Inflated with this view as parent, so the children are attached directly; setContent
        // refuses to run while mRootView is null.
        mRootView = inflate(mContext, R.layout.video_layout_expand, this);

        mTvContent = findViewById(R.id.expand_content_tv);
        mLayoutExpandMore = findViewById(R.id.expand_ll);
        mIconExpand = findViewById(R.id.expand_iv);
        mTvExpand = findViewById(R.id.expand_tv);
        mTvExpandHelper = findViewById(R.id.expand_helper_tv);


        mTvExpand.setText(mExpandMoreStr);

        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContentTextSize);
        mTvExpandHelper.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContentTextSize);
        mTvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, mExpandTextSize);


        mTvContent.setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier);
        mTvExpandHelper.setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier);
        mTvExpand.setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier);

        // mIsExpand is still false here, so the expand icon is shown at once.
        setExpandMoreIcon(mExpandIconResId);


        setContentTextColor(mContentTextColor);
        setExpandTextColor(mExpandTextColor);

        // Unknown style values fall back to showing both icon and text, matching
        // getExpandLayoutReservedWidth, which reserves both for STYLE_DEFAULT.
        switch (mExpandStyle) {
            case STYLE_ICON:
                mIconExpand.setVisibility(VISIBLE);
                mTvExpand.setVisibility(GONE);
                break;
            case STYLE_TEXT:
                mIconExpand.setVisibility(GONE);
                mTvExpand.setVisibility(VISIBLE);
                break;
            case STYLE_DEFAULT:
            default:
                mIconExpand.setVisibility(VISIBLE);
                mTvExpand.setVisibility(VISIBLE);
                break;
        }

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

        // The text button changes the state itself, then reports the new state to the listener.
        mTvExpand.setOnClickListener(v -> {
            if (!mIsExpand) {
                expand();
                if (null != mOnExpandStateChangeListener) {
                    mOnExpandStateChangeListener.onExpand();
                }
            } else {
                collapse();
                if (null != mOnExpandStateChangeListener) {
                    mOnExpandStateChangeListener.onCollapse();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The icon only reports the click and never calls expand() or collapse(), so mIsExpand and
        // the shown text change only if the listener changes them.
        mIconExpand.setOnClickListener(v -> {
            if (!mIsExpand) {
                if (null != mOnExpandStateChangeListener) {
                    mOnExpandStateChangeListener.onExpand();
                }
            } else {
                if (null != mOnExpandStateChangeListener) {
                    mOnExpandStateChangeListener.onCollapse();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();

        Log.d(TAG, "onMeasure,measureWidth = " + measureWidth);

        // mMeasuredWidth is never reset, so this layout pass happens at most once per view; later
        // width changes are ignored and later setContent calls reuse the first width. A width of 0
        // waits for a later measure.
        if (mMeasuredWidth > 0 || getMeasuredWidth() <= 0) { //只进行一次
            return;
        }

        mMeasuredWidth = getMeasuredWidth();

        measureEllipsizeText(mMeasuredWidth,isHotComment);

    }


    /**
     * 设置内容，外部调用
     *
     * @param content
     */
    public void setContent(String content,PostTopContentBean mPostTopContentBean,boolean isHotComment,OnExpandStateChangeListener onExpandStateChangeListener) {
        // Empty content returns early and keeps the previous text, listener and state.
        if (TextUtils.isEmpty(content) || mRootView == null)
            return;
        this.isHotComment=isHotComment;
        // The bean's no-line content wins when present; either source is passed through
        // convertContent before measuring.
        if (mPostTopContentBean != null && !TextUtils.isEmpty(mPostTopContentBean.getNoLineContent())){
            mOriginContentStr = SpanCommentUtil.INSTANCE.convertContent(mPostTopContentBean.getNoLineContent());
        }else {
            mOriginContentStr = SpanCommentUtil.INSTANCE.convertContent(content);
        }
        mOriginPostTopContentBean=mPostTopContentBean;

        mOnExpandStateChangeListener = onExpandStateChangeListener;
        // Until the layout pass runs, the full text is shown and the TextView itself clips it to
        // mMaxLines.
        mTvContent.setMaxLines(mMaxLines);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setTextAndTags(mOriginContentStr, mOriginPostTopContentBean,isHotComment);
        mTvContent.setOnClickListener(v->{
            if (null != mOnExpandStateChangeListener) {
                mOnExpandStateChangeListener.onContentClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Before the first layout there is no width to wrap against, so measuring waits for
        // onMeasure or else the next global layout. The listener removes itself, so it runs once.
        if (mMeasuredWidth <= 0) {
            Log.d(TAG, "宽度尚未获取到，第一次加载");
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed before anything else so the listener cannot fire again, even on the
                    // early return below.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // onMeasure may already have recorded the width and run the layout pass, so it
                    // is not repeated.
                    if (mMeasuredWidth > 0) {
                        return;
                    }

                    mMeasuredWidth = getMeasuredWidth();

                    Log.d(TAG, "onGlobalLayout,控件宽度 = " + mMeasuredWidth);

                    // Reads the field, so if setContent ran again before this layout, the newer
                    // flag and text are used.
                    measureEllipsizeText(mMeasuredWidth,VideoExpandLayout.this.isHotComment);
                }
            });
        } else {
            Log.d(TAG, "宽度已获取到，非第一次加载");
            // With the width already known the cut is computed immediately, without waiting for
            // layout.
            measureEllipsizeText(mMeasuredWidth,isHotComment);
        }
    }

    private void measureEllipsizeText(int measuredWidth, boolean isHotComment) {
        if (TextUtils.isEmpty(mOriginContentStr)) {
            return;
        }

        handleMeasureEllipsizeText(measuredWidth,isHotComment);
    }

    private void handleMeasureEllipsizeText(int measuredWidth,boolean isHotComment) {
        TextPaint textPaint = mTvContent.getPaint();

            // Built with mTvContent's paint and the same spacing, using the whole view width as
            // wrap width, so its line breaks stand in for the TextView's.
            StaticLayout staticLayout = new StaticLayout(mOriginContentStr, textPaint,
                    measuredWidth, Layout.Alignment.ALIGN_NORMAL, mLineSpacingMultiplier, mLineSpacingExtra, false);
            int lineCount = staticLayout.getLineCount();
           if (!isHotComment&&lineCount>2&&enableIndentTheFirstLine){
               // The two ideographic spaces (U+3000) are stored in mOriginContentStr, so the
               // ellipsis and the expanded text both carry them; the layout is rebuilt because the
               // indent can move line breaks.
               mOriginContentStr="\u3000\u3000"+mOriginContentStr;
               mTvContent.setTextAndTags(mOriginContentStr, mOriginPostTopContentBean,isHotComment);
               staticLayout = new StaticLayout(mOriginContentStr, textPaint,
                       measuredWidth, Layout.Alignment.ALIGN_NORMAL, mLineSpacingMultiplier, mLineSpacingExtra, false);
               lineCount = staticLayout.getLineCount();
           }
            if (lineCount <= mMaxLines) {
                mEllipsizeStr = mOriginContentStr;
                //隐藏展开箭头
                mLayoutExpandMore.setVisibility(GONE);
                // Text that fits needs no control and no cut, so the expanded line limit is
                // applied directly.
                mTvContent.setMaxLines(maxExpandLines);
                mTvContent.setTextAndTags(mOriginContentStr, mOriginPostTopContentBean,isHotComment);
            } else {
                mLayoutExpandMore.setVisibility(VISIBLE);

                // The ellipsis is cut first from the text the layout was built on; handleLastLine
                // may then append a line break, which affects only the expanded text since
                // mEllipsizeStr is already built.
                handleEllipsizeString(staticLayout, measuredWidth,isHotComment);

                handleLastLine(staticLayout, measuredWidth);
                
                // Re-applies whatever state the view is in, so a re-measure keeps an expanded view
                // expanded.
                if (mIsExpand) {
                    expand();
                } else {
                    collapse();
                }
            }
    }

    /**
     * Finds a cut point in line mMaxLines so that line plus the dots and expand control fits the
     * width, by scaling the cut to the overflow. Example, not hot: width 1000, line width 800,
     * reservedWidth 400, line spanning chars 40 to 80. Overflow 200 gives scale 0.25, 0.25 * 40 =
     * 10 chars removed, endPos 70, so mEllipsizeStr is the first 70 chars plus "...". The estimate
     * assumes evenly wide characters.
     */
    private void handleEllipsizeString(StaticLayout staticLayout, int measuredWidth,boolean isHotComment) {
        if(staticLayout == null) {
            return;
        }
        TextPaint textPaint = mTvContent.getPaint();

        //第NUM行的开始位置
        int startPos = staticLayout.getLineStart(mMaxLines - 1);
        //第NUM行的结束位置
        int endPos = staticLayout.getLineEnd(mMaxLines - 1);

        Log.d(TAG, "startPos = " + startPos);
        Log.d(TAG, "endPos = " + endPos);

        if (startPos < 0) {
            startPos = 0;
        }
       
        // Keeps both bounds inside the string so substring cannot fail on layout offsets.
        if (endPos > mOriginContentStr.length()) {
            endPos = mOriginContentStr.length();
        }

        if (startPos > endPos) {
            startPos = endPos;
        }

        //第NUM行的文本内容
        String endLineStr = mOriginContentStr.substring(startPos, endPos);
        //第NUM行内容长度
        float lineContentWith = textPaint.measureText(endLineStr);

        Log.d(TAG, "第" + mMaxLines + "行 = " + endLineStr);
        Log.d(TAG, "第" + mMaxLines + "行 文本长度 = " + lineContentWith);

        //三个点占的宽度
        float dotsWidth = textPaint.measureText("...");
        float spaceMargin = mSpaceMargin;

        //需要预留的宽度 = 间距 + 省略号宽度 + 展开区域宽度
        float reservedWidth = spaceMargin + dotsWidth + getExpandLayoutReservedWidth();
        Log.d(TAG, "需要预留的长度 = " + reservedWidth);

        if(isHotComment){
            //是否需要截断并追加省略号
            boolean needEllipsis = true;
            if (lineContentWith + reservedWidth + getExpandLayoutReservedWidth()> measuredWidth) {
                if (lineContentWith != 0) {
                    float scale = (lineContentWith + reservedWidth + getExpandLayoutReservedWidth() - measuredWidth) / lineContentWith;

                    int measureEndPos = endPos;

                    endPos -= (int) (scale * 1.0f * (measureEndPos - startPos));
                }

                // Three more characters are dropped to make room for the appended dots.
                endPos -= 3;
            } else {
                // When the line already fits, the text is cut at the end of line mMaxLines with no
                // dots.
                needEllipsis = false;
            }
            Log.d(TAG, "correctEndPos = " + endPos);

            // A cut below 0 keeps nothing of the text. If substring throws, mEllipsizeStr keeps
            // its previous value.
            try {
                String endLineContent = mOriginContentStr.substring(0, Math.max(0, endPos));
                endLineContent = removeEndLineBreak(endLineContent);

                if (needEllipsis) {
                    mEllipsizeStr = endLineContent + "...";
                } else {
                    mEllipsizeStr = endLineContent;
                }

            } catch (Exception e) {
            }
        }else {
            //预留长 + 内容长 > 总长 ---> 调整位置
            if (reservedWidth + lineContentWith > measuredWidth) {

                if (lineContentWith != 0) {
                    float scale = (reservedWidth + lineContentWith - measuredWidth) / lineContentWith;

                    int mContentEndPos = endPos;

                    endPos -= (int) (scale * 1.0f * (mContentEndPos - startPos));
                }

            }

            Log.d(TAG, "correctEndPos = " + endPos);

            try {
                String endLineContent = mOriginContentStr.substring(0, Math.max(0, endPos));
                endLineContent = removeEndLineBreak(endLineContent);

                mEllipsizeStr = endLineContent + "...";

            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares the width of the final layout line plus the expand control against the available
     * width.
     */
    private void handleLastLine(StaticLayout staticLayout, int measuredWidth) {
        if (staticLayout == null) {
            return;
        }
        int lineCount = staticLayout.getLineCount();
        if (lineCount < 1) {
            return;
        }
        int startPos = staticLayout.getLineStart(lineCount - 1);
        int endPos = staticLayout.getLineEnd(lineCount - 1);

        Log.d(TAG, "最后一行 startPos = " + startPos + " endPos = " + endPos);

        if (startPos < 0) {
            startPos = 0;
        }

        if (endPos > mOriginContentStr.length()) {
            endPos = mOriginContentStr.length();
        }

        if (startPos > endPos) {
            startPos = endPos;
        }

        String lastLineStr = mOriginContentStr.substring(startPos, endPos);

        Log.d(TAG, "最后一行 内容 = " + lastLineStr);

        float lineContentWith = mTvContent.getPaint().measureText(lastLineStr);

        Log.d(TAG, "最后一行 文本长度 = " + lineContentWith);

        if (lineContentWith + getExpandLayoutReservedWidth() > measuredWidth) {
            // A trailing line break gives the expanded text an empty final line when its last line
            // is too wide to share with the expand control.
            mOriginContentStr += "\n";

        }
    }


    /**
     * Icon width counts for STYLE_DEFAULT and STYLE_ICON, the width of the expand label for
     * STYLE_DEFAULT and STYLE_TEXT. Example: default style, icon 41 px, label 120 px gives 161 px.
     */
    private float getExpandLayoutReservedWidth() {
        float expandIconReservedWdith = 0;
        float expandTextReservedWidth = 0;

        if (mExpandStyle == STYLE_DEFAULT || mExpandStyle == STYLE_ICON) {
            expandIconReservedWdith = mExpandIconWidth;
        }
        if (mExpandStyle == STYLE_DEFAULT || mExpandStyle == STYLE_TEXT) {
            expandTextReservedWidth = mTvExpand.getPaint().measureText(mExpandMoreStr);
        }
        return expandIconReservedWdith + expandTextReservedWidth;
    }

    /**
     * Drops at most one trailing line break, so the dots do not start a new line.
     */
    private String removeEndLineBreak(CharSequence endContent) {
        if(endContent == null) {
            return null;
        }

        String str = endContent.toString();
        if(str.endsWith("\n")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }



    /**
     * 设置文本颜色
     *
     * @param color
     */
    public void setContentTextColor(int color) {
        // 0 is skipped, so fully transparent black cannot be set through this method.
        if (color != 0) {
            this.mContentTextColor = color;
            mTvContent.setTextColor(color);
        }
    }

    /**
     * 设置展开关闭文本颜色
     *
     * @param color
     */
    public void setExpandTextColor(int color) {
        if (color != 0) {
            this.mExpandTextColor = color;
            mTvExpand.setTextColor(color);
        }
    }

    /**
     * 设置展开图标
     *
     * @param resId
     */
    public void setExpandMoreIcon(int resId) {
        // Stored in every state but drawn only while collapsed; expand() later switches to the
        // collapse icon.
        if (resId != 0) {
            this.mExpandIconResId = resId;
            if (!mIsExpand) {
                mIconExpand.setImageResource(resId);
            }
        }
    }

    /**
     * 设置关闭图标
     *
     * @param resId
     */
    public void setCollapseLessIcon(int resId) {
        // Drawn only while expanded; collapse() restores the expand icon.
        if (resId != 0) {
            this.mCollapseIconResId = resId;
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
        String tempOriginContentStr = mOriginContentStr;
        // The indent is added to a temporary copy, so mOriginContentStr stays without it for hot
        // comments.
        if (isHotComment){
            tempOriginContentStr =  "\u3000\u3000" +mOriginContentStr;
        }
        // Always passes false for the hot-comment flag, whatever isHotComment holds.
        mTvContent.setTextAndTags(tempOriginContentStr, mOriginPostTopContentBean, false);
        mTvExpand.setText(mCollapseLessStr);


        if (mCollapseIconResId != 0) {
            mIconExpand.setImageResource(mCollapseIconResId);
        }
    }

    /**
     * 关闭
     */
    public void collapse() {
        setIsExpand(false);
        // The line limit is the expanded one here too; the collapsed length comes from
        // mEllipsizeStr being pre-cut to about mMaxLines lines.
        mTvContent.setMaxLines(maxExpandLines);
        // mEllipsizeStr is null until the first layout pass that needed a cut, so the current text
        // is then left as it is.
        if (null != mEllipsizeStr) {
            String  tempMEllipsizeStr=mEllipsizeStr.toString();
            mTvContent.setTextAndTags(tempMEllipsizeStr, mOriginPostTopContentBean,isHotComment);
        }
        mTvExpand.setText(mExpandMoreStr);

        if (mExpandIconResId != 0) {
            mIconExpand.setImageResource(mExpandIconResId);
        }
    }

    public int getLineCount() {
        if(mTvContent == null) {
            return 0;
        }
        // Reports the TextView's own line count, which is 0 before it has been laid out.
        return mTvContent.getLineCount();
    }

    /**
     * Used only by the next layout pass; it does not re-cut the text already shown.
     */
    public void setShrinkLines(int lines) {
        this.mMaxLines = lines;
    }

    /**
     * Changes only the flag; the shown text and icons follow at the next expand(), collapse() or
     * layout pass.
     */
    public void setIsExpand(boolean isExpand) {
        mIsExpand = isExpand;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * 监听展开状态
     */
    public interface OnExpandStateChangeListener {
        /**
         * 展开
         */
        void onExpand();

        /**
         * 关闭
         */
        void onCollapse();

        /**
         * 标签点击
         */
        void onLabelClick(String label);

        /**
         * 内容点击
         */
        void onContentClick();
    }


    /**
     * Values read from the expandStyle attribute in initAttributeSet.
     */
    private static final int STYLE_DEFAULT = 0;
    private static final int STYLE_ICON = 1;
    private static final int STYLE_TEXT = 2;

    // 字体
    private static final int TEXT_NORMAL = 0;
    /**
     * Values read from the contentTextStyle attribute; only the typeface style of mTvContent is
     * changed.
     */
    private static final int TEXT_BOLD = 1;
    private static final int TEXT_ITALIC = 2;

    /**
     * dp转px
     *
     * @param context
     * @param value
     * @return
     */
    private int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 15 dp at density 2.75 is 41.25
        // + 0.5, giving 41.
        return (int) (value * scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param context
     * @param value
     * @return
     */
    public int sp2px(Context context, float value) {
        // Same rounding with the font scale: 14 sp at scaledDensity 3 is 42 + 0.5, giving 42.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (value * scaledDensity + 0.5f);
    }

    /**
     * Replaces the label at once, even while expanded; the reserved width in
     * getExpandLayoutReservedWidth changes only at the next layout pass.
     */
    public void setExpandText(String text){
        mExpandMoreStr = text;
        mTvExpand.setText(mExpandMoreStr);
    }
}
