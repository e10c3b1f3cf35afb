// Stand-in for XToast's com.hjq.xtoast.XToast: a floating window (WindowManager view) built from a layout.
package com.hjq.xtoast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.xtoast.draggable.BaseDraggable;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {
    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelRunnable = this::cancel;
    private View contentView;
    private BaseDraggable draggable;
    private int duration;
    private boolean showing;

    /**
     * Nothing here ties the window to the activity's life cycle, whereas the library cancels the
     * floating window when its activity is destroyed.
     */
    public XToast(Activity activity) {
        this((Context) activity);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    public XToast(Application application) {
        this((Context) application);
        params.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    private XToast(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    public X setView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return (X) this;
    }

    public X setXOffset(int x) {
        params.x = x;
        return (X) this;
    }

    public X setYOffset(int y) {
        params.y = y;
        return (X) this;
    }

    public X setDuration(int duration) {
        this.duration = duration;
        return (X) this;
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        V view = contentView.findViewById(id);
        view.setOnClickListener(v -> listener.onClick(this, (V) v));
        return (X) this;
    }

    public X setImageDrawable(int id, int drawableId) {
        ((ImageView) contentView.findViewById(id)).setImageResource(drawableId);
        return (X) this;
    }

    public X setText(int id, CharSequence text) {
        ((TextView) contentView.findViewById(id)).setText(text);
        return (X) this;
    }

    public X show() {
        if (!showing) {
            windowManager.addView(contentView, params);
            showing = true;
            if (draggable != null) draggable.start(this);
        }
        if (duration > 0) {
            handler.removeCallbacks(cancelRunnable);
            handler.postDelayed(cancelRunnable, duration);
        }
        return (X) this;
    }

    public boolean isShow() {
        return showing;
    }

    public void cancel() {
        handler.removeCallbacks(cancelRunnable);
        if (!showing) return;
        showing = false;
        windowManager.removeViewImmediate(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public void update() {
        if (showing) windowManager.updateViewLayout(contentView, params);
    }
}
