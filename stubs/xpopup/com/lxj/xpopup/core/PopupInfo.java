// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the options an XPopup.Builder hands to its popup).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Only a few options; XPopup's PopupInfo also has maxWidth, enableDrag and more.
 */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isDarkTheme = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoDismiss = true;
    public View atView;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public int offsetY;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
