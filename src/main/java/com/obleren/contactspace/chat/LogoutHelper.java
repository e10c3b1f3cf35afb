package com.obleren.contactspace.chat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.obleren.contactspace.chat.config.NimCache;

/**
 * Ends the IM session: logs the IM account out and forgets the cached account.
 */
public class LogoutHelper {

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        NimCache.setAccount(null);
    }
}
