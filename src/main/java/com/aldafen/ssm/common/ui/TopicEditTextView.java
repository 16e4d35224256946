/*
 * Restyles the whole text after every edit by dropping its own topic spans and re-adding them for
 * each regex match, then reports the topic at the caret. The caret test walks back from the caret
 * to a '#' without crossing whitespace, and getCurrentEditTopic, insertTopic and the change
 * callback all share it. getTopics reuses the pattern that drives the styling.
 */
package com.aldafen.ssm.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.aldafen.ssm.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An edit box for posts with "#topic" words: topics are shown bold in the topic colour, and after
 * every change onTopicChange hears (true, the word typed after '#') while the caret is in a topic
 * being typed, else (false, "").
 */
public class TopicEditTextView extends AppCompatEditText {
    /**
     * A topic is '#' followed by one or more characters that are neither whitespace nor '#', so
     * "#a#b" holds two topics and a lone "#" holds none.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^\\s#]+");
    private Function2<? super Boolean, ? super String, Unit> onTopicChange;
    private final int topicColor;

    public TopicEditTextView(Context context) {
        this(context, null);
    }

    public TopicEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TopicEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopicTextView);
        // Falls back to the current text colour when the attribute is absent.
        topicColor = a.getColor(R.styleable.TopicTextView_topicColor, getCurrentTextColor());
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restyling runs before the callback on every edit, including those made by
                // insertTopic.
                styleTopics(s);
                if (onTopicChange == null) return;
                String topic = getCurrentEditTopic();
                // The callback gets the word without its '#': a caret after "hi #cat" sends (true,
                // "cat"), and a caret right after a bare "#" sends (true, "").
                onTopicChange.invoke(!topic.isEmpty(), topic.isEmpty() ? "" : topic.substring(1));
            }
        });
    }

    public Function2<? super Boolean, ? super String, Unit> getOnTopicChange() {
        return onTopicChange;
    }

    public void setOnTopicChange(Function2<? super Boolean, ? super String, Unit> onTopicChange) {
        this.onTopicChange = onTopicChange;
    }

    private void styleTopics(Editable s) {
        // Only this class's private span types are removed, so other spans in the text survive the
        // restyle.
        for (Object span : s.getSpans(0, s.length(), TopicSpan.class)) s.removeSpan(span);
        for (Object span : s.getSpans(0, s.length(), TopicBold.class)) s.removeSpan(span);
        Matcher m = TOPIC.matcher(s);
        while (m.find()) {
            // Exclusive spans do not widen when text is typed at their edges; the next restyle
            // recomputes them anyway.
            s.setSpan(new TopicSpan(topicColor), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new TopicBold(), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Start of the topic the caret is in ('#' index), or -1. */
    private int currentTopicStart() {
        CharSequence text = getText();
        int caret = getSelectionStart();
        // A caret at 0, or no selection at -1, has no character before it.
        if (text == null || caret <= 0) return -1;
        for (int i = caret - 1; i >= 0; i--) {
            char c = text.charAt(i);
            // Scans back from the character before the caret: in "a #cat" it meets t, a, c and
            // then '#' at index 2, while in "#cat x" the space comes first and gives -1.
            if (c == '#') return i;
            if (Character.isWhitespace(c)) return -1;
        }
        return -1;
    }

    /** The topic being typed at the caret, with its '#', or "". */
    public String getCurrentEditTopic() {
        int start = currentTopicStart();
        // The topic runs only from '#' to the caret, so characters after the caret are left out.
        return start < 0 ? "" : getText().subSequence(start, getSelectionStart()).toString();
    }

    /** Puts "#topic " in place of the topic being typed, or at the caret. */
    public void insertTopic(String topic) {
        Editable text = getText();
        if (text == null) return;
        // A negative selection start is treated as 0.
        int caret = Math.max(getSelectionStart(), 0);
        int start = currentTopicStart();
        String insert = "#" + topic + " ";
        // Replaces from the '#' to the caret when a topic is being typed, else inserts at the
        // caret: "hi #ca" with topic "cat" becomes "hi #cat ".
        text.replace(start < 0 ? caret : start, caret, insert);
        // The caret goes after the inserted space, clamped to the text length.
        setSelection(Math.min((start < 0 ? caret : start) + insert.length(), text.length()));
    }

    /** Every "#topic" in the text, in order. */
    public List<String> getTopics() {
        List<String> topics = new ArrayList<>();
        CharSequence text = getText();
        if (text == null) return topics;
        // Uses the same pattern as the styling, so the list matches the highlighted words,
        // duplicates included.
        Matcher m = TOPIC.matcher(text);
        while (m.find()) topics.add(m.group());
        return topics;
    }

    /**
     * Private span subclasses mark the spans this class added, so styleTopics removes only its
     * own.
     */
    private static final class TopicSpan extends ForegroundColorSpan {
        TopicSpan(int color) {
            super(color);
        }
    }

    private static final class TopicBold extends StyleSpan {
        TopicBold() {
            super(Typeface.BOLD);
        }
    }
}
