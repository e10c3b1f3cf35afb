// Stands in for the NetEase IM SDK: logging the IM account in and out (checked by the stand-in server).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    AuthService() {}

    /** logs in: the session, contacts, teams and recent sessions are loaded, then the poll starts */
    public InvocationFuture<LoginInfo> login(LoginInfo info) { return ImLink.login(info); }

    public void logout() { ImLink.logout(); }

    /** the kind of client that logged the account in elsewhere (after a KICKOUT status) */
    public int getKickedClientType() { return ImLink.kickedClientType; }
}
