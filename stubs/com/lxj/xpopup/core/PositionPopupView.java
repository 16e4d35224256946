// Stand-in for XPopup (com.lxj.xpopup): a popup at a fixed place: the top edge moved by offsetX/offsetY, optionally centred across.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentParams() {
        LayoutParams lp = new LayoutParams(size(getPopupWidth(), LayoutParams.WRAP_CONTENT), size(getPopupHeight(), LayoutParams.WRAP_CONTENT),
                Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        return lp;
    }
}
