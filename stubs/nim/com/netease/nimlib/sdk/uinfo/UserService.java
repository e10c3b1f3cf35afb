// Stands in for the NetEase IM SDK: IM account profiles (cached locally; fetched from the stand-in server).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

public class UserService {
    UserService() {}

    /** from the local cache; null when unknown there (a fetch is started) */
    public NimUserInfo getUserInfo(String account) {
        if (account == null) return null;
        NimUserInfo u = ImLink.USERS.get(account);
        if (u == null && ImLink.account != null) fetchUserInfo(Collections.singletonList(account));
        return u;
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return ImLink.call(() -> ImLink.users(ImLink.post("users", ImLink.obj("accounts", accounts)).getAsJsonArray()));
    }
}
