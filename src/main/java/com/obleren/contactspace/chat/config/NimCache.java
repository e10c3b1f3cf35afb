/*
 * Static, process-wide store read by the chat code. MainApplication.onCreate sets the context,
 * LogoutHelper clears the account, and the live-room team id is set and cleared through its own
 * pair of methods.
 */
package com.obleren.contactspace.chat.config;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * The IM account logged in, the application context and the team of the live room in use.
 */
public class NimCache {

    private static Context context;

    private static String account;

    private static String teamId;

    public static void clear() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimCache.account = account;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context, so the static field does not hold on to an Activity.
        NimCache.context = context.getApplicationContext();
    }

    public static NimUserInfo getUserInfo() {
        // Looks up the stored account in the SDK's UserService, so the account must be set first.
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public static String getTeamId() {
        return teamId;
    }

    public static void setTeamId(String teamId) {
        NimCache.teamId = teamId;
    }

    public static void clearLiveTeamId() {
        teamId = null;
    }
}
