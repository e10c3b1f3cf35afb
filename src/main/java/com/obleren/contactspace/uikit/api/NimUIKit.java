/*
 * Gives the chat UI one static entry point onto the IM SDK. Log-in goes to the SDK's AuthService,
 * and the caller then records the account with loginSuccess so that getAccount can return it;
 * logout signs out and clears that cache. The four nested helpers are created once, when the class
 * loads, and are shared by every caller. The lookups for friend aliases, user info and teams read
 * the SDK directly, while TeamChangedObservable keeps the SDK observers it registers for each UI
 * listener so it can later unregister those same instances.
 */
package com.obleren.contactspace.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.uikit.api.model.SimpleCallback;
import com.obleren.contactspace.uikit.api.model.team.TeamDataChangedObserver;
import com.obleren.contactspace.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat UI layer: IM log-in and log-out, the contact, user and team look-ups, team change
 * observers and the contact selector.
 */
public class NimUIKit {

    private static final ContactProvider contactProvider = new ContactProvider();
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private static final TeamProvider teamProvider = new TeamProvider();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        // This only starts the request: the result reaches the callback, and nothing here stores
        // the account.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    public static void loginSuccess(String account) {
        // Must follow a successful login for getAccount to return this account.
        NimCache.setAccount(account);
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        NimCache.clear();
    }

    public static String getAccount() {
        return NimCache.getAccount();
    }

    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        // The context must be an Activity, since the selector casts it to start itself for a
        // result.
        ContactSelectActivity.startActivityForResult(context, option, requestCode);
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static class ContactProvider {
        /** the friend's alias, or null */
        public String getAlias(String account) {
            Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
            // Returns null both when the account is not a friend and when the alias is empty, so
            // callers check a single case.
            return friend == null || friend.getAlias().isEmpty() ? null : friend.getAlias();
        }
    }

    public static class UserInfoProvider {
        public NimUserInfo getUserInfo(String account) {
            return NIMClient.getService(UserService.class).getUserInfo(account);
        }
    }

    public static class TeamProvider {
        /** from the local cache of the account's teams */
        public Team getTeamById(String teamId) {
            return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        }

        public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
            NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team param) {
                    // Success always reports code 200. onFailed passes the SDK code through, and
                    // an exception maps to 1000; both give a null team.
                    callback.onResult(true, param, 200);
                }

                @Override
                public void onFailed(int code) {
                    callback.onResult(false, null, code);
                }

                @Override
                public void onException(Throwable exception) {
                    callback.onResult(false, null, 1000);
                }
            });
        }
    }

    public static class TeamChangedObservable {
        /**
         * Maps each UI observer to the pair of SDK observers made for it, update first and remove
         * second. Unregistering needs these same instances, because each method reference creates
         * a new object.
         */
        private final Map<Object, Observer<?>[]> observers = new HashMap<>();
        private final Map<Object, Observer<?>[]> memberObservers = new HashMap<>();

        public void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
            TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
            if (register) {
                // A second register of the same observer is ignored, so the SDK never gets
                // duplicate listeners.
                if (observers.containsKey(o)) return;
                Observer<List<Team>> update = o::onUpdateTeams;
                Observer<Team> remove = o::onRemoveTeam;
                observers.put(o, new Observer<?>[]{update, remove});
                service.observeTeamUpdate(update, true);
                service.observeTeamRemove(remove, true);
            } else {
                Observer<?>[] registered = observers.remove(o);
                // Unregistering an observer that was never registered, or was already removed,
                // does nothing.
                if (registered == null) return;
                // The indexes follow the order stored at registration: 0 is the update observer
                // and 1 is the remove observer.
                service.observeTeamUpdate(cast(registered[0]), false);
                service.observeTeamRemove(cast(registered[1]), false);
            }
        }

        public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
            TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
            if (register) {
                // Same bookkeeping as for team data, but in its own map, so one object can be
                // registered for both kinds.
                if (memberObservers.containsKey(o)) return;
                Observer<List<TeamMember>> update = o::onUpdateTeamMember;
                Observer<List<TeamMember>> remove = o::onRemoveTeamMember;
                memberObservers.put(o, new Observer<?>[]{update, remove});
                service.observeMemberUpdate(update, true);
                service.observeMemberRemove(remove, true);
            } else {
                Observer<?>[] registered = memberObservers.remove(o);
                if (registered == null) return;
                service.observeMemberUpdate(cast(registered[0]), false);
                service.observeMemberRemove(cast(registered[1]), false);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T> Observer<T> cast(Observer<?> o) {
            return (Observer<T>) o;
        }
    }
}
