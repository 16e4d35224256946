// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded fill behind the current tab's content that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PositionData> mPositionDataList;
    private float mRoundRadius;
    private int mHorizontalPadding;
    private int mVerticalPadding;

    /**
     * Both paddings start at 0 in this stub, whereas MagicIndicator's constructor gives them
     * nonzero defaults.
     */
    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public int getFillColor() {
        return mPaint.getColor();
    }

    public void setFillColor(int color) {
        mPaint.setColor(color);
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    /**
     * The radius stays 0 until set here, giving square corners, whereas MagicIndicator uses half
     * the rect's height on each scroll when no radius was set.
     */
    public void setRoundRadius(float radius) {
        mRoundRadius = radius;
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int padding) {
        mHorizontalPadding = padding;
    }

    public int getVerticalPadding() {
        return mVerticalPadding;
    }

    public void setVerticalPadding(int padding) {
        mVerticalPadding = padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        PositionData c = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData n = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        mRect.left = c.mContentLeft - mHorizontalPadding + (n.mContentLeft - c.mContentLeft) * positionOffset;
        mRect.right = c.mContentRight + mHorizontalPadding + (n.mContentRight - c.mContentRight) * positionOffset;
        mRect.top = c.mContentTop - mVerticalPadding;
        mRect.bottom = c.mContentBottom + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }
}
