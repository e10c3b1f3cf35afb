// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView: a bottom Dialog with a cancel/title/submit bar and wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Dialog dialog;
    /** Where the wheels go. */
    protected final ViewGroup wheelContainer;
    protected View submitView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        // Always a Dialog here; the library by default attaches the picker to the activity's decor
        // view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        View root;
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(options.layoutRes, null, false);
            int timePickerId = idOf("timepicker");
            ViewGroup timePicker = timePickerId == 0 ? null : root.findViewById(timePickerId);
            wheelContainer = timePicker != null ? timePicker : (ViewGroup) root;
            if (options.customListener != null) options.customListener.customLayout(root);
        } else {
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(0xFFFFFFFF);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText(options.textCancel);
            cancel.setTextColor(options.textColorCancel);
            cancel.setOnClickListener(v -> dismiss());
            bar.addView(cancel);
            TextView title = new TextView(context);
            title.setText(options.textTitle);
            title.setTextSize(options.textSizeTitle);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button submit = new Button(context);
            submit.setText(options.textSubmit);
            submit.setTextColor(options.textColorSubmit);
            submit.setOnClickListener(v -> {
                submitView = v;
                returnData();
                dismiss();
            });
            bar.addView(submit);
            layout.addView(bar);
            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.setPadding(pad, pad, pad, pad);
            layout.addView(wheels);
            wheelContainer = wheels;
            root = layout;
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    protected int idOf(String name) {
        Context context = options.context;
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The wheel with the given id name in a custom layout, or a new one added to the wheel container. */
    protected WheelView wheel(String idName) {
        int id = idName == null ? 0 : idOf(idName);
        View found = id == 0 ? null : wheelContainer.findViewById(id);
        WheelView wheel;
        if (found instanceof WheelView) {
            wheel = (WheelView) found;
        } else {
            wheel = new WheelView(options.context);
            wheelContainer.addView(wheel);
        }
        // Below API level 29 the wheel keeps its own text color and size here, while the library
        // applies textColorCenter and textSizeContent on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
