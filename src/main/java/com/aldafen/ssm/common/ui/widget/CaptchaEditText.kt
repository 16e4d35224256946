/*
 * A numeric code-entry field that draws one cell per digit and centres each typed character in its
 * cell. Each cell is either an underline bar or a filled rounded box. Styled attributes set the
 * digit count, cell type, colour and sizes in init. onTextChanged keeps inputText within the digit
 * count and passes it to the listener on every change. onMeasure derives the height from the
 * width, and onDraw rebuilds the cell rects in rectList, then draws the characters of inputText
 * into them.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.aldafen.ssm.common.R

class CaptchaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * The last accepted text, never longer than numberDigits. onDraw draws from this value rather
     * than from the editable text.
     */
    private var inputText: String = ""
    var onCompleteInputListener: OnCompleteInputListener? = null
    private val textRect = Rect(0, 0, 0, 0)
    /**
     * Holds one rect per digit. onDraw fills them in, and the text loop indexes them by character
     * position, so the list size must match numberDigits.
     */
    private val rectList: ArrayList<RectF> = arrayListOf()
    private val boxRectF: RectF
    private var marginBottom = 30f
    private var linePadding = 5f
    private var numberDigits = 6
    /**
     * The initial value is always replaced in init by the attribute or the colour resource. The
     * result is a colour int shared by all three paints.
     */
    private var blockColor = 6
    private var underlineHeight = 4f
    private var borderPaint: Paint = Paint().apply { // 盒り型枠線
        isAntiAlias    = true
        style          = Paint.Style.FILL
        strokeWidth    = 6f
    }
    private var sidePaint: Paint = Paint()
    private var backPaint: Paint = Paint() // 背景

    /**
     * 底部セパレーター  0:下線  1:盒り型
     */
    private var type: Int = 0

    /**
     * ボーダーの角丸サイズ
     */
    private var cornerRadius = 0f

    init {
        val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CaptchaEditText)
        type = obtainStyledAttributes.getInt(R.styleable.CaptchaEditText_captchaType, 0)

        // Only numberDigits is set here and no length filter is installed, so overlong input is
        // handled by onTextChanged alone.
        numberDigits = obtainStyledAttributes.getInt(R.styleable.CaptchaEditText_maxLength, 6)
        blockColor    = obtainStyledAttributes.getInt(R.styleable.CaptchaEditText_blockColor, ContextCompat.getColor(context, R.color.color_876235))
        underlineHeight = obtainStyledAttributes.getDimension(R.styleable.CaptchaEditText_underlineHeight, underlineHeight)
        cornerRadius = obtainStyledAttributes.getDimension(R.styleable.CaptchaEditText_cornerRadius, cornerRadius)
        linePadding   = obtainStyledAttributes.getDimension(R.styleable.CaptchaEditText_linePadding, linePadding)
        obtainStyledAttributes.recycle() // レイアウト属性回収
        inputType           = InputType.TYPE_CLASS_NUMBER
        isLongClickable     = false
        isCursorVisible     = true
        background          = null
        boxRectF            = RectF()
        borderPaint.color   = blockColor
        sidePaint.color     = blockColor
        backPaint.color     = blockColor

        setTextIsSelectable(false)

        // Placeholder rects whose real bounds are set in onDraw.
        for (index in 0 until numberDigits){
            rectList.add(index, RectF(0f,0f,0f,0f)) // dummy rect
        }

        marginBottom =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18.0.toFloat(),
                Resources.getSystem().displayMetrics
            )

        paint.color     = currentTextColor
    }

    /**
     * 入力可能な桁数を設定
     */
    fun setMaxLength(maxLength: Int) {
        // Rebuilds the rects, installs a length filter and clears the text. The setText call
        // re-enters onTextChanged, so the listener receives an empty string.
        numberDigits = maxLength
        rectList.clear()
        for (index in 0 until numberDigits){
            rectList.add(index, RectF(0f,0f,0f,0f)) // dummy rect
        }
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        setText("")
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val textLength = text?.toString()?.length ?: 0
        // For example, with 6 digits and "1234567" pasted, the text reverts to the previous
        // inputText with the cursor at the end. That setText re-enters this method with the
        // shorter text, which passes this check.
        if (textLength <= numberDigits) {
            inputText = "$text"

        } else {
            setText(inputText)
            val currentText = getText()
            val currentTextLength: Int = currentText?.toString()?.length ?: 0
            setSelection(currentTextLength)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val completeText = inputText

        // Called on every change, not only when all digits are filled, so the listener must check
        // the length itself.
        onCompleteInputListener?.onComplete(completeText)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // EXACTLY keeps the given height, and AT_MOST makes the cells square: a width of 600 with
        // 6 digits gives a height of 100. The width always takes the spec size, not the width
        // measured by super.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY ->  MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST ->  measuredWidth / numberDigits
            else -> heightSize
        }
        setMeasuredDimension(measuredWidth, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        sidePaint.isAntiAlias = true
        sidePaint.strokeWidth = 6f
        sidePaint.style = Paint.Style.FILL

        backPaint.style = Paint.Style.FILL
        val totalWidth: Float  = measuredWidth.toFloat()
        // The cell width is the total width divided by the digit count, so startX works out to 0
        // apart from float rounding. For example, 600 / 6 gives cells spanning 0–100, 100–200 and
        // so on.
        val unWidth: Float = (totalWidth / numberDigits)
        val startX = (measuredWidth - unWidth * numberDigits) / 2

        // 桁ごとに下線を表示。あるいは盒り型枠線
        for (i in 0 until numberDigits) {
            val left  = unWidth * i + startX
            val right = unWidth * (i + 1) + startX
            // Stores the full-height cell, which the text loop uses for placement.
            rectList[i].set(left, 0f, right, height.toFloat())
            when (type) {
                0 -> {
                    // 背景と下線
                    val top = height - underlineHeight
                    val bottom = height.toFloat()
                    val rect = RectF(
                        left + linePadding,
                        top,
                        right - linePadding,
                        bottom)
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backPaint)
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, sidePaint)
                }
                1 -> {
                    val top = 0f
                    val bottom = height.toFloat()
                    // Draws a filled box inset by linePadding on the left, right and bottom. It
                    // uses a fixed radius of 5, not cornerRadius.
                    boxRectF.set(left + linePadding, top, right - linePadding, bottom - linePadding)
                    canvas.drawRoundRect(boxRectF, 5f, 5f, borderPaint)
                }
                else -> {
                    // 何もしない
                }
            }
        }

        // 文字
        for ((iCount, i) in (0 until inputText.length).withIndex()) {
            val text = inputText[i]
            val rect = rectList[iCount]
            val textStr = text.toString()
            paint.getTextBounds(textStr, 0, textStr.length, textRect)
            val textWidth: Float = textRect.width().toFloat()
            // Centres the glyph horizontally using its measured bounds. The baseline is placed so
            // the descent sits linePadding above the cell bottom.
            val x = rect.centerX() - (textWidth / 2.0).toFloat()
            val metrics = paint.fontMetrics

            canvas.drawText(textStr, x, rect.bottom - linePadding - metrics.descent, paint)
        }
    }
}
