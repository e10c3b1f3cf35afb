/*
 * Gives chat screens a single call to show or hide the soft keyboard for the view that has focus.
 */
package com.obleren.contactspace.uikit.common.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the chat pages: shows or hides the soft keyboard.
 */
public abstract class UI extends AppCompatActivity {

    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view or no input service, nothing happens. Hiding needs the focused
        // view's window token.
        if (imm == null || view == null) return;
        if (isShow) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
