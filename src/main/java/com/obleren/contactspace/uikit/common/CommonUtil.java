package com.obleren.contactspace.uikit.common;

import java.util.Collection;

/**
 * Small checks shared by the chat screens.
 */
public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
