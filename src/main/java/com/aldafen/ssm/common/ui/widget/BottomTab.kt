/*
 * Builds one bottom-navigation tab from an inflated layout holding an icon, an icon cover and a
 * title, set up from XML attributes. The parent layout drives its look through canSelected,
 * selected and unSelected, which toggle the selected state of these views and switch the title
 * between bold and normal. onDoubleClick moves the tab into a one-shot refresh state by changing
 * currentLottieName and selecting the views.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getSp
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.ViewBottomTabViewBinding

class BottomTab : ConstraintLayout, ITab {
    /**
     * Background drawable for ivIcon; 0 means the attribute was absent and the icon stays as the
     * layout defines it.
     */
    private var iconResId: Int = 0
    private var iconResIdBg: Int = 0
    private var titleTextAppearance: Int = 0
    private var titleTextSize: Float = getSp(16)
    private var iconSize: Float = getDp(26).toFloat()
    /**
     * Read by the parent layout: when false, a tap only reports the click and never moves the
     * selection.
     */
    private var canSelected: Boolean = true
    private var isSelected: Boolean = false
    private var titleResId: Int = 0
    private lateinit var binding: ViewBottomTabViewBinding
    /**
     * Set only by clickRefresh; selected and unSelected branch on it.
     */
    private var isLottieRes = false
    private var textView: AppCompatTextView? = null
    /**
     * Public; onDoubleClick compares it with this exact string and clickRefresh replaces it, so
     * its value decides whether a refresh can start.
     */
    var currentLottieName = "home_index.json"
    /**
     * Guards onDoubleClick; clickRefresh sets it to true.
     */
    private var isPlaying = false

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout and bind reads them from it.
        binding = ViewBottomTabViewBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_bottom_tab_view, this, true)
        )
        textView = binding.tvTab
        // With no attributes, as from the one-argument constructor, nothing is read, so the title
        // check below is skipped and the tab keeps the layout's own text.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BottomTab)

            // 读取图标资源ID
            iconResId = typedArray.getResourceId(R.styleable.BottomTab_tabIcon, 0)

            // 读取图标大小
            iconSize = typedArray.getDimension(R.styleable.BottomTab_tabIconSize, getDp(26).toFloat())
            // The size is applied only when an icon is given; for example a tabIconSize of 26.6px
            // gives a width and height of 26 after toInt truncation.
            if (iconResId != 0) {
                visible(binding.ivIcon)
                binding.ivIcon.setBackgroundResource(iconResId)
                val layoutParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = iconSize.toInt()
                layoutParams.height = iconSize.toInt()
                binding.ivIcon.layoutParams = layoutParams
            }
            titleResId = typedArray.getResourceId(R.styleable.BottomTab_tabTitle, 0)
            // A title is required whenever attributes are given; the exception stops inflation of
            // the layout that holds the tab.
            if (titleResId == 0) {
                throw IllegalArgumentException("没有设置title资源")
            }

            // 读取标题文字样式
            titleTextAppearance =
                typedArray.getResourceId(R.styleable.BottomTab_tabTitleTextAppearance, 0)
            // Applied before the text, size and font calls below, so the typeface and size they
            // set take precedence over the appearance.
            binding.tvTab.setTextAppearance(titleTextAppearance)
            setTabTextRes(titleResId)
            // 读取标题字体大小
            titleTextSize = typedArray.getDimension(R.styleable.BottomTab_tabTitleTextSize, getSp(16))
            // getDimension returns pixels, so the size is passed with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            setTabTextSize(titleTextSize)
            // 读取是否可选择
            canSelected = typedArray.getBoolean(R.styleable.BottomTab_tabCanSelected, true)
            // 读取是否选中
            isSelected = typedArray.getBoolean(R.styleable.BottomTab_tabIsSelected, false)
            // Marks only the title as selected; the icons and the parent's selectedPosition are
            // left unchanged.
            setTabIsSelect(isSelected)
            // 回收TypedArray
            typedArray.recycle()
        }
    }

    fun setTabIsSelect(isSelect: Boolean) {
        binding.tvTab.isSelected = isSelect
    }

    /**
     * Each call also reloads the bundled font and resets the typeface to it, replacing any bold
     * style set by selected.
     */
    fun setTabTextRes(resId: Int) {
        val font1: Resources = context.resources
        val face: Typeface = font1.getFont(R.font.ali_dakai)
        setTabTextTypeface(face)
        binding.tvTab.text = context.getString(resId)
    }

    fun setTabTextSize(textSize: Float) {
        binding.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTabTextTypeface(typeface: Typeface) {
        binding.tvTab.typeface = typeface
    }

    /**
     * Reads the text currently shown, so it reflects the latest setTabTextRes call.
     */
    val title: String
        get() = binding.tvTab.text.toString()

    fun onDoubleClick() {
        // Runs the refresh only while the initial animation name is set and nothing is playing;
        // clickRefresh changes both, so a second call returns without effect.
        if (currentLottieName == "home_index.json") {
            if (!isPlaying) {
                clickRefresh()
            }
        }
    }

    private fun clickRefresh() {
        currentLottieName = "home_index_refresh.json"
        // Once set, selected() still selects the icon views, matching the icon selection set
        // just below.
        isLottieRes = true
        isPlaying = true
        // Gives the tab the same selected look that selected() gives, without the parent changing
        // its selectedPosition.
        binding.ivIcon.isSelected = true
        binding.ivIconCover.isSelected = true
        textView?.isSelected = true
        textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    fun setCanSelected(enableSelect: Boolean) {
        this.canSelected = enableSelect
    }

    override fun canSelected(): Boolean {
        return canSelected
    }

    /**
     * Both branches set the icon, cover and title selected and make the title bold.
     */
    override fun selected() {
        if (isLottieRes) {
            binding.ivIcon.isSelected = true
            binding.ivIconCover.isSelected = true
            textView?.isSelected = true
            textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            binding.ivIcon.isSelected = true
            binding.ivIconCover.isSelected = true
            textView?.isSelected = true
            textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * Clears the selected state of the icon, cover and title and sets the title to the default
     * normal typeface, which also drops the bundled font set in setTabTextRes.
     */
    override fun unSelected() {
        if (isLottieRes) {
            binding.ivIconCover.isSelected = false
            binding.ivIcon.isSelected = false
            textView?.isSelected = false
            textView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        } else {
            binding.ivIcon.isSelected = false
            binding.ivIconCover.isSelected = false
            textView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            textView?.isSelected = false
        }
    }
}
