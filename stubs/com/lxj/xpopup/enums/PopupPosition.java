// Stand-in for XPopup (com.lxj.xpopup): where a popup stands against its target or the screen.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
