// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupCallback (popup life-cycle callbacks).
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true to consume the back press. */
    boolean onBackPressed();
}
