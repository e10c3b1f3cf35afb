/*
 * Base for the live-room activities. It provides casting view look-ups, a main-thread Handler made
 * on first use, and a delayed keyboard show that posts through that Handler.
 */
package com.obleren.contactspace.live.base.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the live-room screens: typed view look-ups and a main-thread handler.
 */
public abstract class TActivity extends AppCompatActivity {

    private Handler handler;

    /**
     * Created once and then reused. It is bound to the main looper, so posted work runs on the UI
     * thread.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View parent, int resId) {
        return (T) parent.findViewById(resId);
    }

    /**
     * After 200 ms, if the view is null or already focused, the soft input is force-toggled.
     * Otherwise the view requests focus and the keyboard is shown for it.
     */
    protected void showKeyboardDelayed(View focus) {
        final View view = focus;
        getHandler().postDelayed(() -> {
            if (view == null || view.isFocused()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 200);
    }
}
