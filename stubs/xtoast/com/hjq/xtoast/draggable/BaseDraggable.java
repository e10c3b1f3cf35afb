// Stand-in for XToast's com.hjq.xtoast.draggable.BaseDraggable: moves the floating window with the finger.
package com.hjq.xtoast.draggable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.xtoast.XToast;

/**
 * In this stub the base class does the moving itself, whereas in the library the touch handling of
 * BaseDraggable is left to subclasses such as MovingDraggable and SpringDraggable.
 */
public abstract class BaseDraggable implements View.OnTouchListener {
    protected XToast<?> toast;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean moved;

    @SuppressLint("ClickableViewAccessibility")
    public void start(XToast<?> toast) {
        this.toast = toast;
        toast.getContentView().setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = toast.getWindowParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                moved = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!moved && Math.abs(dx) < slop && Math.abs(dy) < slop) return false;
                moved = true;
                // the window is anchored at the top end, so x grows towards the start
                updateLocation(startX - (int) dx, startY + (int) dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) onDragEnd(v);
                return moved;
            default:
                return false;
        }
    }

    protected void updateLocation(int x, int y) {
        WindowManager.LayoutParams params = toast.getWindowParams();
        params.x = x;
        params.y = y;
        toast.update();
    }

    /** Called when the finger is lifted after a drag. */
    protected void onDragEnd(View v) {
    }
}
