// Stands in for the NERTC call kit: set-up options (log folder, the app's UI, a user-info callback).
package com.netease.yunxin.nertc.nertcvideocall.model;

public class VideoCallOptions {
    /** asked by the kit for a user's profile (account, then a request code) */
    public interface UserInfoCallback {
        void onUserInfo(String account, int code);
    }

    private final String logDir;
    final UiService uiService;
    private final UserInfoCallback userInfoCallback;

    public VideoCallOptions(String logDir, UiService uiService, UserInfoCallback userInfoCallback) {
        this.logDir = logDir;
        this.uiService = uiService;
        this.userInfoCallback = userInfoCallback;
    }
}
