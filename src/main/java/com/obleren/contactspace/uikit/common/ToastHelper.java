/*
 * Shows short toasts through the application context rather than the caller's context. The
 * resource overload resolves the string and then delegates to the text overload.
 */
package com.obleren.contactspace.uikit.common;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, context.getString(resId));
    }
}
