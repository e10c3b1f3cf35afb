// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (where an attach popup sits relative to its anchor).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
