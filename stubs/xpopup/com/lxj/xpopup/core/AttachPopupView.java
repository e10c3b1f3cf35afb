// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (content placed below the Builder's atView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
        if (popupInfo.atView == null) return;
        int[] anchor = new int[2];
        popupInfo.atView.getLocationInWindow(anchor);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (anchor[0] + popupInfo.atView.getWidth() / 2 > screenWidth / 2) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = Math.max(0, screenWidth - anchor[0] - popupInfo.atView.getWidth());
        } else {
            lp.leftMargin = anchor[0];
        }
        // The content is always placed below the anchor, even near the bottom of the screen,
        // whereas XPopup shows it above the anchor when there is too little room below.
        lp.topMargin = anchor[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
    }
}
