// Stands in for the NERTC call kit: the 1:1 call engine. Invite, answer and hang-up are signals through the IM stand-in's
// state on the server (/im/call, delivered by its sync); an invite starts the UiService's screen for the channel type.
// No media: nothing is captured, sent or drawn.
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class NertcVideoCall {
    /** asks the app for the call token of a uid */
    public interface TokenService {
        void getToken(long uid, RequestCallback<String> callback);
    }

    /** told (on the main thread) what the other side of the current call does */
    public interface CallingDelegate {
        /** the callee accepted: both are in the call */
        void onUserEnter(String account);

        void onRejectByUserId(String account);

        /** the other side hung up, or called off before an answer */
        void onUserHangup(String account);

        /** nobody answered within the time-out */
        void onCallTimeout();
    }

    /** extras of the screen the kit starts for a call in */
    public static final String EXTRA_ACCOUNT = "account", EXTRA_CHANNEL_TYPE = "channelType", EXTRA_INCOMING = "incoming";

    private static final NertcVideoCall INSTANCE = new NertcVideoCall();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CallingDelegate> delegates = new CopyOnWriteArrayList<>();
    private final Observer<JsonObject> signals = this::onSignal;
    private Context context;
    private VideoCallOptions options;
    private TokenService tokenService;
    private long timeOut;
    private String account;
    /** the current call's channel and other side; null when there is no call */
    private String channelId, peer;
    private final Runnable timeOutCheck = () -> {
        send(peer, channelId, "timeout", null);
        end();
        for (CallingDelegate d : delegates) d.onCallTimeout();
    };

    private NertcVideoCall() {}

    public static NertcVideoCall sharedInstance() { return INSTANCE; }

    public void setupAppKey(Context context, String appKey, VideoCallOptions options) {
        this.context = context;
        this.options = options;
    }

    public void login(String account, String token, RequestCallback<LoginInfo> callback) {
        this.account = account;
        ImLink.observe("call", signals, true);
        main.post(() -> callback.onSuccess(new LoginInfo(account, token)));
    }

    public void setTimeOut(long timeOut) { this.timeOut = timeOut; }

    public void setTokenService(TokenService tokenService) { this.tokenService = tokenService; }

    public void addDelegate(CallingDelegate delegate) { delegates.add(delegate); }

    public void removeDelegate(CallingDelegate delegate) { delegates.remove(delegate); }

    /** invites userId; the callback tells whether the invite went out. Unanswered after the time-out, the call ends. */
    public void call(String userId, ChannelType type, RequestCallback<Void> callback) {
        String channel = UUID.randomUUID().toString();
        channelId = channel;
        peer = userId;
        main.postDelayed(timeOutCheck, timeOut);
        join(() -> {
            if (channel.equals(channelId)) send(userId, channel, "invite", callback, "channelType", type.getValue());
        }, callback);
    }

    /** answers the call in */
    public void accept(RequestCallback<Void> callback) {
        String channel = channelId, to = peer;
        join(() -> send(to, channel, "accept", callback), callback);
    }

    /** turns the call in down */
    public void reject() { leave("reject"); }

    /** ends the current call, answered or not; nothing when there is none */
    public void hangup() { leave("hangup"); }

    private void leave(String event) {
        if (channelId == null) return;
        send(peer, channelId, event, null);
        end();
    }

    private void end() {
        main.removeCallbacks(timeOutCheck);
        channelId = peer = null;
    }

    /** joins the call's media channel, with a token from the app's token service if it set one (media is a stand-in), then goes on */
    private void join(Runnable then, RequestCallback<Void> callback) {
        if (tokenService == null) {
            then.run();
            return;
        }
        tokenService.getToken(account.hashCode(), new RequestCallback<String>() {
            @Override
            public void onSuccess(String token) { then.run(); }

            @Override
            public void onFailed(int code) { callback.onFailed(code); }

            @Override
            public void onException(Throwable exception) { callback.onException(exception); }
        });
    }

    private void send(String to, String channel, String event, RequestCallback<Void> callback, Object... more) {
        JsonObject body = ImLink.obj(more);
        body.addProperty("to", to);
        body.addProperty("channelId", channel);
        body.addProperty("event", event);
        ImLink.<Void>call(() -> {
            ImLink.post("call", body);
            return null;
        }).setCallback(callback);
    }

    private void onSignal(JsonObject s) {
        String from = s.get("from").getAsString(), event = s.get("event").getAsString(), channel = s.get("channelId").getAsString();
        if (event.equals("invite")) {
            // one call at a time: a second caller hears no answer
            if (channelId != null) return;
            channelId = channel;
            peer = from;
            int type = s.get("channelType").getAsInt();
            UiService ui = options.uiService;
            context.startActivity(new Intent(context, type == ChannelType.VIDEO.getValue() ? ui.getOneToOneVideoChat() : ui.getOneToOneAudioChat())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_ACCOUNT, from).putExtra(EXTRA_CHANNEL_TYPE, type).putExtra(EXTRA_INCOMING, true));
            return;
        }
        if (!channel.equals(channelId)) return;
        if (event.equals("accept")) main.removeCallbacks(timeOutCheck);
        else end();
        for (CallingDelegate d : delegates) {
            if (event.equals("accept")) d.onUserEnter(from);
            else if (event.equals("reject")) d.onRejectByUserId(from);
            else if (event.equals("hangup")) d.onUserHangup(from);
            else d.onCallTimeout();
        }
    }
}
