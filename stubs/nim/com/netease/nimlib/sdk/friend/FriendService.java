// Stands in for the NetEase IM SDK: the logged-in account's friends (kept by the stand-in server; reads come from the local cache).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendService {
    FriendService() {}

    public Friend getFriendByAccount(String account) { return account == null ? null : ImLink.FRIENDS.get(account); }

    public List<String> getFriendAccounts() { return new ArrayList<>(ImLink.FRIENDS.keySet()); }

    public boolean isMyFriend(String account) { return account != null && ImLink.FRIENDS.containsKey(account); }

    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        return ImLink.change(() -> {
            ImLink.post("friend/update", ImLink.obj("account", account, "alias", fields.get(FriendFieldEnum.ALIAS), "ext", fields.get(FriendFieldEnum.EXTENSION)));
            return null;
        });
    }

    /** DIRECT_ADD makes both friends at once; VERIFY_REQUEST leaves a system message for the other account */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        return ImLink.change(() -> {
            ImLink.post("friend/add", ImLink.obj("account", data.getAccount(), "verify", data.getVerifyType().name(), "msg", data.getMsg()));
            return null;
        });
    }

    /** answers the friend request of account */
    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        return ImLink.change(() -> {
            ImLink.post("friend/ack", ImLink.obj("account", account, "agree", agree));
            return null;
        });
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        return ImLink.change(() -> {
            ImLink.post("friend/delete", ImLink.obj("account", account));
            return null;
        });
    }
}
