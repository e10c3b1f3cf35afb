/*
 * Converts dp to pixels at the system display density, rounding to the nearest pixel: 10 at
 * density 2.75 gives 28.
 */
package com.obleren.contactspace.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
