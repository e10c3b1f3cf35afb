/*
 * Lazily creates one shared client, whose constructor initializes NimHttpClient with the context
 * held by NimCache. That context must therefore be set before the first getInstance call.
 * readAppKey looks up the app key in the application's manifest meta-data. ContactHttpCallback
 * carries either a typed success value or a numeric code with an error message.
 */
package com.obleren.contactspace.chat.contact;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.uikit.common.http.NimHttpClient;

/**
 * App 服务器通讯类
 */
public class ContactHttpClient {
    private static final String TAG = "ContactHttpClient";

    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_KEY_APP_KEY = "appkey";
    private static final String REQUEST_USER_NAME = "username";
    private static final String REQUEST_NICK_NAME = "nickname";
    private static final String REQUEST_PASSWORD = "password";
    private static final String RESULT_KEY_RES = "res";
    private static final String RESULT_KEY_ERROR_MSG = "errmsg";

    private static final String API_NAME_REGISTER = "createDemoUser";

    private static final int RESULT_CODE_SUCCESS = 200;
    public interface ContactHttpCallback<T> {
        public void onSuccess(T t);

        public void onFailed(int code, String errorMsg);
    }

    private String readAppKey() {
        try {
            ApplicationInfo appInfo = NimCache.getContext().getPackageManager()
                    .getApplicationInfo(NimCache.getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // If the manifest has no meta-data bundle, this throws; the catch below prints it
                // and the method returns null.
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static ContactHttpClient instance;

    /**
     * The method is synchronized so that concurrent first calls cannot each build their own
     * instance and initialize NimHttpClient twice.
     */
    public static synchronized  ContactHttpClient getInstance() {
        if (instance == null) {
            instance = new ContactHttpClient();
        }

        return instance;
    }

    private ContactHttpClient() {
        // Runs once per process, through the singleton, and binds the HTTP client to the
        // application context taken from NimCache.
        NimHttpClient.getInstance().init(NimCache.getContext());
    }
}
