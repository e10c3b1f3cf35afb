/*
 * Builds a space-separated label for a permission list by dropping the android.permission. prefix
 * from each name.
 */
package com.obleren.contactspace.live.permission.util;

import java.util.List;

/**
 * Text of a permission list for the user.
 */
public class MPermissionUtil {

    public static String toString(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String permission : permissions) {
            builder.append(permission.replace("android.permission.", ""));
            builder.append(" ");
        }
        // For example, CAMERA and RECORD_AUDIO with the prefix give "CAMERA RECORD_AUDIO"; trim
        // drops the trailing space.
        return builder.toString().trim();
    }
}
