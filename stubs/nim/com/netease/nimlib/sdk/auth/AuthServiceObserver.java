// Stands in for the NetEase IM SDK: observer registry for the online status.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    AuthServiceObserver() {}

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) { ImLink.observe("status", observer, register); }
}
