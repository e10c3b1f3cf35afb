// Stands in for the app's backend server: a business error answered as HTTP 200 with a non-200 code.
package com.obleren.contactspace.stubserver;

public final class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError of(String msg) { return new ApiError(500, msg); }
}
