// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (the stand-in shows popups without animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
