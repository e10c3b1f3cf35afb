// Stands in for the NERTC call kit: the 1:1 call engine. No media here: set-up and login succeed, nothing is sent.
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NertcVideoCall {
    /** asks the app for the call token of a uid */
    public interface TokenService {
        void getToken(long uid, RequestCallback<String> callback);
    }

    private static final NertcVideoCall INSTANCE = new NertcVideoCall();
    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoCallOptions options;
    private TokenService tokenService;
    private long timeOut;
    private String account;

    private NertcVideoCall() {}

    public static NertcVideoCall sharedInstance() { return INSTANCE; }

    public void setupAppKey(Context context, String appKey, VideoCallOptions options) { this.options = options; }

    public void login(String account, String token, RequestCallback<LoginInfo> callback) {
        this.account = account;
        main.post(() -> callback.onSuccess(new LoginInfo(account, token)));
    }

    public void setTimeOut(long timeOut) { this.timeOut = timeOut; }

    public void setTokenService(TokenService tokenService) { this.tokenService = tokenService; }
}
