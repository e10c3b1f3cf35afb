// Stand-in for XToast's com.hjq.xtoast.draggable.SpringDraggable: after a drag the window goes back to the nearer side edge.
package com.hjq.xtoast.draggable;

import android.view.View;

public class SpringDraggable extends BaseDraggable {
    @Override
    protected void onDragEnd(View v) {
        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
        int x = toast.getWindowParams().x;
        int edge = x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
        updateLocation(edge, toast.getWindowParams().y);
    }
}
