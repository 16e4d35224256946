/*
 * Shows a long text clipped to a set number of lines, ending in an ellipsis and a tappable open
 * suffix, and swaps to the full text with a close suffix when that suffix is tapped.
 * setOriginalText measures the text with StaticLayout at the width given by initWidth and builds
 * the clipped and full spannables once. It shows the clipped one when the text overflows. Suffix
 * taps go through switchOpenClose to open() or close(), which either swap text at once or run a
 * height animation that swaps text at its start or end. Topic labels get spans that report taps to
 * an OnTopicChangeListener, and setTextAndLabels and setTextAndTags set highlighted text directly
 * without clipping.
 */
package com.aldafen.ssm.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.bean.PostTopContentBean;
import com.aldafen.ssm.common.ui.span.CenteredImageSpan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExpandTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Lines kept when clipped, until setMaxLines changes mMaxLines.
     */
    private static final int DEFAULT_MAX_LINE = 2;

    /**
     * Default label appended after the ellipsis on the clipped text; its leading space separates
     * it from the ellipsis.
     */
    private static final String DEFAULT_OPEN_SUFFIX = " 展开";

    /**
     * Default label appended to the full text; its first character, a space here, gets no click
     * span (see updateCloseSuffixSpan).
     */
    private static final String DEFAULT_CLOSE_SUFFIX = " 收起";

    /**
     * A single horizontal ellipsis character, placed between the clipped text and the open suffix.
     */
    public static final String ELLIPSIS_STRING = new String(new char[]{'\u2026'});

    /**
     * Last text passed to setOriginalText; open() reads it to locate topics in the full text.
     */
    private CharSequence originalText;

    /**
     * Set while an open or close animation runs, so taps are ignored until onAnimationEnd clears
     * it.
     */
    volatile boolean animating = false;

    /**
     * True while the clipped text is showing; setOriginalText sets it to whether the text
     * overflows, and switchOpenClose flips it before acting.
     */
    boolean isClosed = false;

    /**
     * Topic labels to highlight; getFormattedTags adds a leading "#" where one is missing.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Clickable suffix appended after the ellipsis in the clipped text; null when the open suffix
     * string is empty, and then nothing is appended.
     */
    private SpannableString mOpenSuffixSpan;
    /**
     * The close suffix span
     */
    private SpannableString mCloseSuffixSpan;
    /**
     * The flag decides whether close suffix span in new line
     */
    private boolean mCloseInNewLine;
    /**
     * If can expand
     */
    private boolean mExpandable;
    /**
     * The max line of shrink text view.
     */
    private int mMaxLines = DEFAULT_MAX_LINE;
    /**
     * The mOpenSpannableStr of TextView
     */
    private SpannableStringBuilder mOpenSpannableStr;
    /**
     * The mCloseSpannableStr of mOpenSpannableStr
     */
    private SpannableStringBuilder mCloseSpannableStr;
    /**
     * The height of TextView in mCloseSpannableStr
     */
    private int mCLoseHeight;
    /**
     * The height of TextView in mOpenSpannableStr
     */
    private int mOpenHeight;
    /**
     * The init width of TextView
     */
    private int initWidth = 0;
    /*
     * Open suffix string
     */
    private String mOpenSuffixStr = DEFAULT_OPEN_SUFFIX;
    /*
     * Close suffix string
     */
    private String mCloseSuffixStr = DEFAULT_CLOSE_SUFFIX;
    /*
     * Open suffix color
     */
    private int mOpenSuffixColor;
    /*
     * Close suffix color
     */
    private int mCloseSuffixColor;
    /**
     * The callback of setOnClickListener()
     */
    private View.OnClickListener mOnClickListener;
    /**
     * If has animation when click
     */
    private boolean hasAnimation = false;
    /**
     * The animation of open
     */
    private Animation mOpenAnim;
    /**
     * The animation of close
     */
    private Animation mCloseAnim;
    /**
     * The Interface of open and close callback
     */
    public OpenAndCloseCallback mOpenCloseCallback;

    /**
     * Optional converter used by charSequenceToSpannable; when it is unset or returns null, plain
     * SpannableStringBuilder copies are used.
     */
    private CharSequenceToSpannableHandler mCharSequenceToSpannableHandler;

    /**
     * Receives taps on topic spans from both TopicClickableSpan and setTextAndTags.
     */
    private OnTopicChangeListener onTopicChange;

    /**
     * Read by topic spans in updateDrawState at draw time, so a change shows on the next redraw of
     * existing spans.
     */
    public int topicColor;

    /**
     * Called after open or close finishes: at once without animation, or from onAnimationEnd with
     * it.
     */
    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    public interface CharSequenceToSpannableHandler {
        SpannableStringBuilder charSequenceToSpannable(CharSequence text);
    }

    /**
     * Every span in this class passes addTopic as false.
     */
    public interface OnTopicChangeListener {
        void onTopicChange(boolean addTopic, String topic);
    }

    /**
     * The constructor of ExpandTextView
     */
    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructor of ExpandTextView
     */
    public ExpandTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initialize runs after super so getContext() can resolve the topic color.
        initialize();
    }

    /**
     * Initialize suffix parameters
     */
    private void initialize() {
        topicColor = ContextCompat.getColor(getContext(), R.color.color_876235);
        mCloseSuffixColor = mOpenSuffixColor = Color.parseColor("#b22c2c2c");
        // createStaticLayout copies this setting, so measured line counts follow what the view
        // draws.
        setIncludeFontPadding(false);
        // Suffix spans are built here from the default strings and colors; each suffix setter
        // rebuilds its own span.
        updateOpenSuffixSpan();
        updateCloseSuffixSpan();
    }

    /**
     * Set the original TextView String which need to shrink.
     */
    public void setOriginalText(CharSequence source) {
        this.originalText = source;
        mExpandable = false;
        // Reset so a text that fits leaves an empty clipped string, not the previous one.
        mCloseSpannableStr = new SpannableStringBuilder();
        int maxLine = mMaxLines;
        // spanSource is only measured, while mOpenSpannableStr becomes the full text shown when
        // open, so each gets its own copy.
        SpannableStringBuilder spanSource = charSequenceToSpannable(source);
        mOpenSpannableStr = charSequenceToSpannable(source);
        // -1 disables clipping: the full text is shown and mExpandable stays false.
        if (maxLine != -1) {

            // Measures the unclipped text at initWidth minus padding, so initWidth must be set
            // before this call for the line count to match the view.
            Layout layout = createStaticLayout(spanSource);
            mExpandable = layout.getLineCount() > maxLine;
            if (mExpandable) {

                // A newline moves the close suffix to its own line, where the AlignmentSpan from
                // updateCloseSuffixSpan aligns it to the opposite side.
                if (mCloseInNewLine) {
                    mOpenSpannableStr.append("\n");
                }

                if (mCloseSuffixSpan != null) {
                    mOpenSpannableStr.append(mCloseSuffixSpan);
                }

                // Offset just past the last character of the last allowed line; e.g. two lines
                // holding 18 and 20 characters give 38.
                int index = layout.getLineEnd(maxLine - 1);

                if (source.length() <= index) {
                    mCloseSpannableStr = charSequenceToSpannable(source);
                } else {
                    mCloseSpannableStr =
                            charSequenceToSpannable(source.subSequence(0, index));
                }
                // First attempt: cut at that line end and add the ellipsis and open suffix; these
                // extra characters often spill onto one more line, which the search below handles.
                SpannableStringBuilder shrinkSource = charSequenceToSpannable(mCloseSpannableStr)
                        .append(ELLIPSIS_STRING);
                if (mOpenSuffixSpan != null) {
                    shrinkSource.append(mOpenSuffixSpan);
                }

                Layout shrinkLayout = createStaticLayout(shrinkSource);

                if (shrinkLayout.getLineCount() > maxLine) {
                    // 最佳分割点索引
                    int bestFitIndex = source.length(); // 默认为最大值，防止找不到
                    // Binary search over prefix length for the longest prefix that still fits
                    // maxLine lines with the ellipsis and suffix. E.g. length 100: mid 50 fits, so
                    // bestFitIndex is 50 and left is 51; mid 75 overflows, so right is 74; this
                    // continues until left passes right. It relies on longer prefixes never taking
                    // fewer lines.
                    int left = 0;
                    int right = source.length();
                    while (left <= right) {
                        int mid = (left + right) / 2;
                        // Trailing whitespace is trimmed so the ellipsis follows a visible
                        // character; bestFitIndex keeps this adjusted value while left and right
                        // still move by mid.
                        int adjustedMid = findLastValidBreak(source, mid); // 调整

                        Layout testLayout = createStaticLayout(charSequenceToSpannable(source.subSequence(0, adjustedMid))
                                .append(ELLIPSIS_STRING)
                                .append(mOpenSuffixSpan != null ? mOpenSuffixSpan : ""));

                        if (testLayout.getLineCount() > maxLine) {
                            right = mid - 1;
                        } else {
                            bestFitIndex = adjustedMid;
                            left = mid + 1;
                        }
                    }

                    int firstLineCharCount = bestFitIndex;
                    getPaint().measureText(ELLIPSIS_STRING + mOpenSuffixStr);
                    mCloseSpannableStr = charSequenceToSpannable(source.subSequence(0, firstLineCharCount))
                            .append(ELLIPSIS_STRING);

                }
                // A click span over the whole clipped body, added before the suffix is appended,
                // sends taps on the text to the listener from setOnClickListener.
                myCloseSuffixSpan(mCloseSpannableStr.toString());
                // Topics are searched in the clipped string itself, so a tag cut off by the
                // ellipsis gets no span.
                applyTagSpans(mCloseSpannableStr, mCloseSpannableStr.toString());
                // The open suffix is appended last so its ActionClickableSpan sits after the text
                // and ellipsis.
                if (mOpenSuffixSpan != null) {
                    mCloseSpannableStr.append(mOpenSuffixSpan);
                }
            }
        }

        // The assignment makes an overflowing text start clipped, so the first suffix tap opens
        // it.
        if (isClosed = mExpandable) {
            setText(mCloseSpannableStr);
        } else {
            // The full text gets its topic spans here; in the clipped case open() adds them later.
            applyTagSpans(mOpenSpannableStr, source.toString());
            setText(mOpenSpannableStr);
        }
        //重绘
        post(() -> {
            // LinkMovementMethod is what routes taps to ClickableSpans; it is set in a posted
            // runnable that runs after the current pass.
            setMovementMethod(LinkMovementMethod.getInstance());
            invalidate();
        });
    }

    /**
     * Moves limit back over trailing whitespace, stopping at 0; e.g. "ab  c" with limit 4 returns
     * 2. limit must not exceed the text length.
     */
    private int findLastValidBreak(CharSequence text, int limit) {
        int i = limit;
        while (i > 0 && Character.isWhitespace(text.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /**
     * Called each time a text is shown, so topic spans track the current labels list.
     */
    private void applyTagSpans(SpannableStringBuilder spannable, String originalText) {
        if (spannable == null) return;

        // 1. 清除之前我们自己添加的标签 Span
        // 注意：这里用 ClickableSpan.class 是为了获取所有ClickableSpan，然后筛选出我们自己的
        ClickableSpan[] existingClickableSpans = spannable.getSpans(0, spannable.length(), ClickableSpan.class);
        // Only this class's topic spans are removed; the suffix ActionClickableSpan and the body
        // click span stay, and repeated calls do not stack topic spans.
        for (ClickableSpan span : existingClickableSpans) {
            if (span instanceof TopicClickableSpan) {
                spannable.removeSpan(span);
            }
        }

        // 2. 重新添加新的标签 Span
        List<String> fullTextTagsForHighlighting = getFormattedTags();
        for (String tagText : fullTextTagsForHighlighting) {
            // Positions come from the plain string, so they match the spannable only while its
            // text starts with that string unchanged; each occurrence of a tag gets its own span.
            int indexOfTag = originalText.indexOf(tagText);
            while (indexOfTag >= 0) {
                spannable.setSpan(
                        new TopicClickableSpan(tagText),
                        indexOfTag,
                        indexOfTag + tagText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so overlapping repeats are not marked.
                indexOfTag = originalText.indexOf(tagText, indexOfTag + tagText.length());
            }
        }
    }


    /**
     * Normalizes labels to start with "#": "food" becomes "#food" and "#food" stays; a null list
     * gives an empty result.
     */
    private List<String> getFormattedTags() {
        List<String> formattedTags = new ArrayList<>();
        if (labels != null) {
            for (String tag : labels) {
                if (!tag.startsWith("#")) {
                    formattedTags.add("#" + tag);
                } else {
                    formattedTags.add(tag);
                }
            }
        }
        return formattedTags;
    }

    private int hasEnCharCount(CharSequence charSequence) {
        int count = 0;
        if (TextUtils.isEmpty(charSequence)) {
            return count;
        }
        for (int index = 0; index < charSequence.length(); index++) {
            char c = charSequence.charAt(index);
            if ((c >= ' ') && (c <= '~')) {
                count++;
            }
        }
        return count;
    }

    /**
     * Switch status of shrink up and open
     */
    private void switchOpenClose() {
        // Ignored when the text fits or while an animation runs; isClosed is flipped first, so it
        // names the state being entered.
        if (mExpandable && !animating) {
            isClosed = !isClosed;
            if (isClosed) {
                close();
            } else {
                open();
            }
        }
    }

    /**
     * Chooses, for later taps, between an instant text swap and a height animation.
     */
    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * Open the TextView content text
     */
    private void open() {
        if (hasAnimation) {
            // Both heights include vertical padding so they can be written straight into the
            // layout params height.
            mCLoseHeight = createStaticLayout(mCloseSpannableStr).getHeight() + getPaddingTop() + getPaddingBottom();
            Layout layout = createStaticLayout(mOpenSpannableStr);
            mOpenHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();
            executeOpenAnim();
        } else {
            // Calls super to lift the limit without touching mMaxLines, which close() still needs.
            super.setMaxLines(Integer.MAX_VALUE);
            applyTagSpans(mOpenSpannableStr, originalText.toString());

            setText(mOpenSpannableStr);
            // Posts a relayout so the view remeasures at the new line limit.
            refreshView();
            if (mOpenCloseCallback != null) {
                mOpenCloseCallback.onOpen();
            }
        }
    }

    /**
     * Shrink up the TextView content text
     */
    private void close() {
        if (hasAnimation) {
            executeCloseAnim();
        } else {
            // Restores the clipped limit through super, leaving mMaxLines unchanged.
            super.setMaxLines(mMaxLines);
            SpannableStringBuilder clipped = mCloseSpannableStr;
            applyTagSpans(clipped, clipped.toString());

            setText(mCloseSpannableStr);
            refreshView();
            if (mOpenCloseCallback != null) {
                mOpenCloseCallback.onClose();
            }
        }
    }

    /**
     * The posted work runs after the current pass: it requests layout, sets link handling again,
     * and re-sets the same text once a layout exists so it is laid out afresh.
     */
    private void refreshView() {
        post(() -> {
            requestLayout();
            setMovementMethod(LinkMovementMethod.getInstance());
            invalidate();
            if (getLayout() != null) {
                setText(getText());
            }
        });
    }


    /**
     * Drives the view's layout params height from a start height to an end height over 400 ms.
     */
    class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        ExpandCollapseAnimation(View target, int startHeight, int endHeight) {
            mTargetView = target;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(400);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Keeps the text scrolled to its top while the height changes.
            mTargetView.setScrollY(0);
            ViewGroup.LayoutParams layoutParams = mTargetView.getLayoutParams();
            // Linear blend; e.g. 120 to 300 at time 0.5 gives 210.
            layoutParams.height =
                    (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTargetView.requestLayout();
        }
    }

    /**
     * Execute the animation of open
     */
    private void executeOpenAnim() {
        // Built on first use; ExpandCollapseAnimation stores the heights passed here, so later
        // opens reuse the first measured heights.
        if (mOpenAnim == null) {
            mOpenAnim = new ExpandCollapseAnimation(this, mCLoseHeight, mOpenHeight);
            mOpenAnim.setFillAfter(true);
            mOpenAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Full text and an unlimited line count are set at the start, so more text
                    // comes into view as the height grows.
                    ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                    setText(mOpenSpannableStr);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Writes the final height into the layout params, which the animation changed
                    // on each frame.
                    getLayoutParams().height = mOpenHeight;
                    requestLayout();
                    animating = false;
                    if (mOpenCloseCallback != null) {
                        mOpenCloseCallback.onOpen();
                    }
                }
            });
        }
        if (animating) {
            return;
        }
        animating = true;
        // Clears any running animation before starting this one.
        clearAnimation();
        startAnimation(mOpenAnim);
    }

    /**
     * Execute the animation of shrink up
     */
    private void executeCloseAnim() {
        if (mCloseAnim == null) {
            // Uses mOpenHeight and mCLoseHeight measured by the animated open(); they are stored
            // once when this animation is built.
            mCloseAnim = new ExpandCollapseAnimation(this, mOpenHeight, mCLoseHeight);
            mCloseAnim.setFillAfter(true);
            mCloseAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The full text stays visible while shrinking; the clipped text and line limit
                    // return only here, at the end.
                    animating = false;
                    ExpandTextView.super.setMaxLines(mMaxLines);
                    setText(mCloseSpannableStr);
                    getLayoutParams().height = mCLoseHeight;
                    requestLayout();
                    if (mOpenCloseCallback != null) {
                        mOpenCloseCallback.onClose();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mCloseAnim);
    }

    /**
     * Create static layout
     *
     * @param spannableString the create layout string
     */
    private Layout createStaticLayout(SpannableStringBuilder spannableString) {
        // Width comes from initWidth, not the view's current width; e.g. initWidth 1080 with 32
        // padding on each side gives 1016.
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        final StaticLayout.Builder layoutBuilder =
                StaticLayout.Builder.obtain(spannableString, 0, spannableString.length(), getPaint(), width);
        // Alignment, font padding and line spacing are copied from the view so measured line
        // counts match what it draws.
        layoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        layoutBuilder.setIncludePad(getIncludeFontPadding());
        layoutBuilder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
        Layout layout = layoutBuilder.build();
        return layout;
    }

    private float getFloatField(String fieldName, float defaultValue) {
        if (TextUtils.isEmpty(fieldName)) {
            return defaultValue;
        }
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (TextUtils.equals(fieldName, field.getName())) {
                    return field.getFloat(ExpandTextView.this);
                }
            }
            return defaultValue;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Every text goes through here before it is measured or shown, so a handler changes both the
     * layout and the display.
     */
    private SpannableStringBuilder charSequenceToSpannable(CharSequence charSequence) {
        SpannableStringBuilder newSpannable = mCharSequenceToSpannableHandler != null ?
                mCharSequenceToSpannableHandler.charSequenceToSpannable(charSequence)
                : null;
        return newSpannable == null ? new SpannableStringBuilder(charSequence) : newSpannable;
    }

    /**
     * The function define the init width of TextView
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /**
     * The function define how many lines does the TextView shrink up
     */
    @Override
    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Set open suffix content which append the end of TextView
     */
    public void setOpenSuffix(String suffixStr) {
        // Rebuilds the span; spannables built earlier keep the old suffix until the next
        // setOriginalText.
        this.mOpenSuffixStr = suffixStr;
        updateOpenSuffixSpan();
    }

    /**
     * Set the open suffix text color which append the end of TextView
     */
    public void setOpenSuffixColor(int color) {
        // ActionClickableSpan reads this field at draw time, so existing suffixes take the new
        // color on redraw.
        mOpenSuffixColor = color;
        updateOpenSuffixSpan();
    }

    /**
     * Set shrink-up suffix content which append the end of TextView
     */
    public void setCloseSuffix(String suffixStr) {
        mCloseSuffixStr = suffixStr;
        updateCloseSuffixSpan();
    }

    /**
     * Set the shrink-up suffix text color which append the end of TextView
     */
    public void setCloseSuffixColor(int colorId) {
        mCloseSuffixColor = colorId;
        updateCloseSuffixSpan();
    }

    /**
     * Set whether newline before close suffix string
     *
     * @param closeInNewLine whether newline before close suffix string
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        // The close span is rebuilt so the alignment span is added or dropped; setOriginalText
        // reads the flag to insert a newline.
        mCloseInNewLine = closeInNewLine;
        updateCloseSuffixSpan();
    }

    /**
     * An empty string yields no open suffix and no way to expand by tapping.
     */
    private void updateOpenSuffixSpan() {
        if (TextUtils.isEmpty(mOpenSuffixStr)) {
            mOpenSuffixSpan = null;
            return;
        }
        mOpenSuffixSpan = new SpannableString(mOpenSuffixStr);
        mOpenSuffixSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, mOpenSuffixStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ActionClickableSpan(true) spans the whole string and gives it the open color.
        mOpenSuffixSpan.setSpan(new ActionClickableSpan(true), 0, mOpenSuffixStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void updateCloseSuffixSpan() {
        if (TextUtils.isEmpty(mCloseSuffixStr)) {
            mCloseSuffixSpan = null;
            return;
        }
        mCloseSuffixSpan = new SpannableString(mCloseSuffixStr);
        mCloseSuffixSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, mCloseSuffixStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The alignment span covers only the first character, which is enough to set the alignment
        // of the paragraph the suffix starts.
        if (mCloseInNewLine) {
            AlignmentSpan.Standard standard = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
            mCloseSuffixSpan.setSpan(standard, 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The click span starts at index 1, so the first character is not tappable.
        mCloseSuffixSpan.setSpan(new ActionClickableSpan(false), 1, mCloseSuffixStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void myOpenSuffixSpan(CharSequence suffixStr) {
        mOpenSpannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(widget);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getCurrentTextColor());
                ds.setUnderlineText(false);
            }
        }, 0, suffixStr.length(), 0);
    }

    /**
     * The body span draws in the view's current text color with no underline, so the clipped text
     * looks unchanged; taps go to mOnClickListener.
     */
    private void myCloseSuffixSpan(CharSequence suffixStr) {
        mCloseSpannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget != null) {
                    if (null != mOnClickListener) {
                        mOnClickListener.onClick(widget);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getCurrentTextColor());
                ds.setUnderlineText(false);
            }
        }, 0, suffixStr.length(), 0);
    }


    /**
     * Both suffixes call switchOpenClose, which picks the direction from isClosed; isExpand only
     * selects the color.
     */
    private class ActionClickableSpan extends ClickableSpan {

        private final boolean isExpand;

        ActionClickableSpan(boolean isExpand) {
            this.isExpand = isExpand;
        }

        @Override
        public void onClick(View widget) {
            switchOpenClose();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(isExpand ? mOpenSuffixColor : mCloseSuffixColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Set the click listener of the text
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is stored rather than passed to super; it is called from the click span
        // that setOriginalText puts over the clipped body text.
        this.mOnClickListener = l;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback mOpenCloseCallback) {
        this.mOpenCloseCallback = mOpenCloseCallback;
    }

    /**
     * False lets the framework skip an offscreen buffer when the view is drawn with alpha.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Used the next time text is shown; null is treated as no labels.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Shows highlighted text with no clipping or suffixes and leaves the expand state fields as
     * they were.
     */
    public void setTextAndLabels(String text, List<String> labels) {
        setLabels(labels);
        SpannableString spannableString = new SpannableString(text);

        List<String> tagsForHighlighting = getFormattedTags();
        for (String tagToHighlight : tagsForHighlighting) {
            int indexOfTag = text.indexOf(tagToHighlight);
            while (indexOfTag >= 0) {
                spannableString.setSpan(
                        new TopicClickableSpan(tagToHighlight),
                        indexOfTag,
                        indexOfTag + tagToHighlight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                indexOfTag =
                        text.indexOf(tagToHighlight, indexOfTag + tagToHighlight.length());
            }
        }
        setText(spannableString);

        //重绘
        post(() -> {
            setMovementMethod(LinkMovementMethod.getInstance());
            invalidate();
        });
    }




    public void setTextAndTags(String text, PostTopContentBean postTopContentBean, boolean shouldShowHotSign) {
        // Two spaces reserve room: the first is replaced by the image span, and the second
        // separates it from the text.
        String prefix = shouldShowHotSign ? "  " : "";
        SpannableString spannableString = new SpannableString(prefix + text);
        if (shouldShowHotSign){
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(getContext(), R.mipmap.common_ic_video_hot_comment);
            spannableString.setSpan(centeredImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // tag positions are found in text, spans are set in the prefixed string
        int offset = prefix.length();

        List<String> tags = new ArrayList<>();
        if (postTopContentBean.getLabels() != null) {
            for (String tag : postTopContentBean.getLabels()) {
                // "#" is added only when the label use type is 0; other types use labels as given.
                if (postTopContentBean.getLabelUseType() == 0 && !tag.startsWith("#")) {
                    tags.add("#" + tag);
                } else {
                    tags.add(tag);
                }
            }
        }

        for (final String tag : tags) {
            int indexOfTag = text.indexOf(tag);
            while (indexOfTag >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ExpandTextView.this.onTopicChange != null) {
                            ExpandTextView.this.onTopicChange.onTopicChange(false, tag);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(topicColor);
                        ds.setUnderlineText(false);
                    }
                }, offset + indexOfTag, offset + indexOfTag + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Unlike applyTagSpans, the search moves on by one character, so overlapping
                // matches also get spans.
                indexOfTag = text.indexOf(tag, indexOfTag + 1);
            }
        }

        setText(spannableString);
        // Link handling is set at once here rather than posted.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnTopicChangeListener(OnTopicChangeListener onTopicChange) {
        this.onTopicChange = onTopicChange;
    }

    /**
     * 设置转换spannable
     */
    public void setCharSequenceToSpannableHandler(CharSequenceToSpannableHandler mCharSequenceToSpannableHandler) {
        this.mCharSequenceToSpannableHandler = mCharSequenceToSpannableHandler;
    }

    /**
     * Each span carries the tag it covers and reports it on tap; applyTagSpans finds these spans
     * by type to remove them.
     */
    private class TopicClickableSpan extends ClickableSpan {
        private final String tag; // 用于此特定span的标签文本

        TopicClickableSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (ExpandTextView.this.onTopicChange != null) {
                ExpandTextView.this.onTopicChange.onTopicChange(false, this.tag); // 使用捕获的 'tag'
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ExpandTextView.this.topicColor);
            ds.setUnderlineText(false);
        }
    }
}
