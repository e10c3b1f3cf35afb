package com.obleren.contactspace.uikit.api.model;

/**
 * Result of a lookup: success, the result and the SDK code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
