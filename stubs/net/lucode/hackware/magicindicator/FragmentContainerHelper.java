// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): position helpers for indicators.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public final class FragmentContainerHelper {
    private FragmentContainerHelper() {
    }

    /** The tab at index; outside the list, an imagined tab beyond the first or last one, as wide as it. */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index < list.size()) return list.get(index);
        PositionData edge = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int dx = (index < 0 ? index : index - list.size() + 1) * edge.width();
        PositionData p = new PositionData();
        p.mLeft = edge.mLeft + dx;
        p.mRight = edge.mRight + dx;
        p.mContentLeft = edge.mContentLeft + dx;
        p.mContentRight = edge.mContentRight + dx;
        p.mTop = edge.mTop;
        p.mBottom = edge.mBottom;
        p.mContentTop = edge.mContentTop;
        p.mContentBottom = edge.mContentBottom;
        return p;
    }
}
