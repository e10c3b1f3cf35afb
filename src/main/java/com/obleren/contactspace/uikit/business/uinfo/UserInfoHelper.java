package com.obleren.contactspace.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.uikit.api.NimUIKit;

/**
 * Names shown for an account: the friend's alias, else the user's name, else the account.
 */
public class UserInfoHelper {

    public static String getUserName(String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) return alias;
        NimUserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) return userInfo.getName();
        return account;
    }

    /** selfName for the logged-in account */
    public static String getUserDisplayNameEx(String account, String selfName) {
        if (account != null && account.equals(NimCache.getAccount())) return selfName;
        return getUserName(account);
    }
}
