package com.obleren.contactspace.uikit.common.http;

import android.content.Context;

/**
 * The UIKit's HTTP client: one instance, given the application context before use.
 */
public class NimHttpClient {

    private static NimHttpClient instance;

    private Context context;

    public static synchronized NimHttpClient getInstance() {
        if (instance == null) {
            instance = new NimHttpClient();
        }

        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
