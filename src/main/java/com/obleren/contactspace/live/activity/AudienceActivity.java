/*
 * Runs the viewer's side of a live room. A phone-state permission check leads to a network check,
 * then to two room-info calls that fill the mic list and return the pull URL, and then to a stream
 * player drawing into a texture view. When the viewer applies to join the mic, a notification goes
 * to the owner. The owner's agreement triggers a permission request and then a join of the AV
 * channel, which releases the player and draws local and remote video into interaction slots.
 * linkedInfoList and joinedChannelAccountSet hold the on-mic state; a 30-second poll and channel
 * events keep them current. Every exit path funnels through logoutChatRoom.
 */
package com.obleren.contactspace.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.xtoast.OnClickListener;
import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.wanton.joker.util.NetWorkUtils;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.attachment.LiveAttachment;
import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.data.api.live.response.ResponseRoomInfo;
import com.obleren.contactspace.data.api.live.response.RoomUser;
import com.obleren.contactspace.dialog.LiveRoomBackDialog;
import com.obleren.contactspace.entity.CustomMessage;
import com.obleren.contactspace.entity.LiveLinkMicUser;
import com.obleren.contactspace.event.BackLiveRoomEvent;
import com.obleren.contactspace.event.LogoutLeaveLiveRoomEvent;
import com.obleren.contactspace.live.adapter.LiveLinkMicInfoAdapter;
import com.obleren.contactspace.live.base.util.log.LogUtil;
import com.obleren.contactspace.live.constant.LiveType;
import com.obleren.contactspace.live.constant.MicApplyEnum;
import com.obleren.contactspace.live.constant.PushMicNotificationType;
import com.obleren.contactspace.live.helper.MicHelper;
import com.obleren.contactspace.live.model.SimpleAVChatStateObserver;
import com.obleren.contactspace.live.network.NetworkType;
import com.obleren.contactspace.live.network.NetworkUtil;
import com.obleren.contactspace.live.permission.MPermission;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionDenied;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionGranted;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionNeverAskAgain;
import com.obleren.contactspace.live.permission.util.MPermissionUtil;
import com.obleren.contactspace.live.receiver.Observer;
import com.obleren.contactspace.live.receiver.PhoneCallStateObserver;
import com.obleren.contactspace.live.viewmodel.LiveViewModel;
import com.obleren.contactspace.uikit.api.NimUIKit;
import com.obleren.contactspace.uikit.api.model.team.TeamDataChangedObserver;
import com.obleren.contactspace.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.obleren.contactspace.uikit.common.ToastHelper;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 观众互动直播界面
 */
public class AudienceActivity extends LivePlayerBaseActivity {

    private static final String TAG = "---AudienceActivity";

    /**
     * Target surface for the pull-stream player, shown while the viewer only watches; it is hidden
     * once the viewer joins the AV channel.
     */
    private AdvanceTextureView videoView;
    /**
     * Renders the owner's video from the AV channel once the viewer is on the mic; it stays hidden
     * while the stream player is in use.
     */
    private AVChatTextureViewRenderer videoRender;
    /**
     * Null whenever no stream is playing, for example after joining the AV channel. onResume,
     * onStop, onMicDisconnectByMaster and switchVideoPlayer all branch on this null.
     */
    private LivePlayer videoPlayer;
    /**
     * Assigned only in the joinRoom success callback. Later code that reads roomInfo.getOwner()
     * therefore assumes the join has completed.
     */
    private ResponseRoomInfo roomInfo;
    /**
     * Holds the AV chat type value taken from the owner's "style" field. Comparing it with
     * AVChatType.VIDEO's value decides camera preview, which controls are shown and how the room
     * is left.
     */
    private int selfLinkType;
    private ImageView shotBtn;
    private View shotCover;
    private TextView voiceBtn;
    private ImageView switchBtn;
    private ViewGroup interactionLayout;
    /**
     * Created lazily by fetchOnlineCount to run the periodic mic-list refresh, and cancelled and
     * cleared in onDestroy.
     */
    private Timer timer;
    /**
     * Read from the EXTRA_ORIENTATION extra, defaulting to -1 when absent. onCreate forces
     * landscape only when the value equals 3.
     */
    private int orientation;

    private ViewGroup videoInteractionInitLayout;
    private ViewGroup audioInteractInitLayout;
    private RelativeLayout audienceCleanLayout;
    private ViewGroup applyingLayout;
    private TextView applyingTip;
    private ImageView applyMasterAvatar;
    private TextView applyMasterNameText;

    private ViewGroup interactionTipsLayout;

    private ViewGroup liveFinishLayout;
    private TextView finishTipText;
    private TextView finishNameText;


    private LinearLayout preparedLayout;

    private ImageView videoRecord;

    /**
     * Request code for the READ_PHONE_STATE request. The annotated grant and deny handlers below
     * are matched by this same constant.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /***** 自身是是否请求连麦***/
    private boolean isStartLive = false;
    /***** 自身是否已申请连麦***/
    private boolean isSelfAlreadyApply = false;
    /*****  主播是否同意连麦的flag， 用于权限请求后续操作  */
    private boolean isMasterAgreeToLink = false;
    /***** 标记当前用户是否开启连麦状态 */
    protected boolean isMeOnMic = false;
    /***** 用来标记是否需要重新播放直播列表 */
    protected boolean isHasAudienceOnLink = false;
    /***** 当前直播间的观众信息  */
    private List<LiveLinkMicUser> linkedInfoList = new ArrayList<>(4);
    /**
     * Holds accounts known to be in the AV channel. showOtherOnMicMember lays out a slot only for
     * users found both here and in linkedInfoList. addMicList never clears this set, so entries
     * leave it only through removeLinkMic.
     */
    private Set<String> joinedChannelAccountSet = new HashSet<>();

    /***** 主播是否已离开标识 */
    private boolean isMasterLeaved = false;
    /**
     * Built on the first doMicLinking call and reused until the viewer leaves the mic, when it is
     * set back to null. The camera-switch button does nothing while it is null.
     */
    private AVChatCameraCapturer mVideoCapturer;
    // 观众申请连麦类型
    private MicApplyEnum micApplyEnum;

    private RelativeLayout micLayout;
    private RelativeLayout micTitleLayout;
    private RecyclerView micInfoList;
    /**
     * The adapter is bound to the avatars list itself. addLinkAvatar therefore refills that same
     * list in place rather than replacing it.
     */
    private LiveLinkMicInfoAdapter micInfoAdapter;

    /**
     * Tracks only the viewer's own mute toggle. A mute imposed by the host instead disables
     * voiceBtn in showVoiceViewState.
     */
    private boolean isVoiceClose = false;

    private List<String> avatars = new ArrayList<>();
    /**
     * Mirrors the room's recording state, and decides whether a tap on the record button starts or
     * stops recording.
     */
    private boolean isVideoStart = false;

    private LiveViewModel viewModel;

    private boolean isShowFinishLayout = false;


    /**
     * The room id and orientation travel as extras and are read back in parseIntent.
     * FLAG_ACTIVITY_SINGLE_TOP means a launch while this screen is already on top does not create
     * a second instance.
     */
    public static void start(Context context, String teamId, int orientation) {
        Intent intent = new Intent();
        intent.setClass(context, AudienceActivity.class);
        intent.putExtra("ROOM_ID", teamId);
        intent.putExtra("EXTRA_ORIENTATION", orientation);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * This hook and the next two return to the base class the activity layout, the control layout
     * and the id of the root layout it works with.
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_audience;
    }

    @Override
    protected int getControlLayout() {
        return R.layout.audience_control_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.id.audience_layout;
    }

    /**
     * findViews must run before any callback that touches the views. The permission request starts
     * the asynchronous chain that leads to fetchLiveUrl and, in the end, initAudienceParam.
     * PlayerManager.init runs synchronously here, so it is complete before that chain can build a
     * player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        findViews();
        updateRoomUI(true);
        registerAudienceObservers(true);
        requestBasicPermission();

        SDKOptions sdkOptions = new SDKOptions();
        sdkOptions.privateConfig = new NEPlayerConfig();
        PlayerManager.init(this, sdkOptions);
        // Only the value 3 forces landscape. Any other value, including the -1 default, leaves the
        // orientation as it is.
        if(orientation == 3){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    /**
     * Replaces teamId with the ROOM_ID extra and stores the orientation extra, so both are
     * available before onCreate uses orientation.
     */
    @Override
    protected void parseIntent() {
        super.parseIntent();
        teamId = getIntent().getStringExtra("ROOM_ID");
        orientation = getIntent().getIntExtra("EXTRA_ORIENTATION", -1);
    }

    /**
     * Returning to the screen removes the floating window left by showFloatingView, then lets any
     * existing player resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stopFloatingViewService();
        if (videoPlayer != null) {
            videoPlayer.onActivityResume(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayer != null) {
            videoPlayer.onActivityStop(true);
        }
    }

    /**
     * Observers are unregistered first, so no AV, team or EventBus callback reaches this instance
     * during teardown. If the viewer is still on the mic, the AV room is left with the same video
     * and live-type flags used everywhere else. The poll timer is cancelled and the cached live
     * team id cleared last.
     */
    @Override
    protected void onDestroy() {

        registerAudienceObservers(false);
        if (videoPlayer != null) {
            releasePlayer();
        }
        if (isMeOnMic) {
            MicHelper.getInstance().leaveAndReleaseAVRoom(selfLinkType == AVChatType.VIDEO.getValue(), liveType == LiveType.VIDEO_TYPE, meetingName);
        }
        super.onDestroy();

        if(timer != null){
            timer.cancel();
            timer = null;
        }

        stopFloatingViewService();
        NimCache.clearLiveTeamId();

    }

    /**
     * Teardown runs in a fixed order. The player and phone-state observers are unregistered, the
     * render view is detached and its surface released, and only then is the player stopped.
     * Nulling the field lets every later null check see that no stream is playing.
     */
    private void releasePlayer() {
        if(videoPlayer == null) return;
        videoPlayer.registerPlayerObserver(playerObserver, false);
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        videoPlayer.setupRenderView(null, VideoScaleMode.NONE);
        if (videoView != null) {
            videoView.releaseSurface();
        }
        videoPlayer.stop();
        videoPlayer = null;
    }

    /**
     * Back never finishes the screen directly. It offers the close dialog, which can log out or
     * minimise to a floating window.
     */
    @Override
    public void onBackPressed() {
        showCloseDialog();
    }

    /**
     * With a network, the viewer first leaves the AV room if on the mic, then asks the server to
     * exit the room, and finishes in either outcome. Without a network the screen just finishes.
     * Because isMeOnMic stays true on that path, onDestroy still leaves the AV room.
     */
    private void logoutChatRoom() {
        if (NetWorkUtils.Companion.isNetworkAvailable(this)) {
            if (isMeOnMic) {
                MicHelper.getInstance().leaveAndReleaseAVRoom(selfLinkType == AVChatType.VIDEO.getValue(), liveType == LiveType.VIDEO_TYPE, meetingName);
                mVideoCapturer = null;
                isMeOnMic = false;
            }
            clearChatRoom();
        } else {
            finish();
        }
    }

    /**
     * The dialog reports a type: 0 logs out of the room, 1 minimises to a floating window, and any
     * other value is ignored.
     */
    private void showCloseDialog() {
        LiveRoomBackDialog dialog = LiveRoomBackDialog.newInstance();
        dialog.setOnDialogListener(new LiveRoomBackDialog.OnDialogBackListener() {
            @Override
            public void onClick(int type) {
                if (type == 0) {
                    logoutChatRoom();
                }else if(type == 1) {
                    showFloatingView();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Kept in a field so stopFloatingViewService can cancel the window after the user returns or
     * the room ends.
     */
    private XToast xToast;
    /**
     * Showing a window over other apps needs the overlay permission. Once it is granted, a
     * draggable window is built on the Application context, and the task moves to the back while
     * the activity stays alive. Tapping the icon posts a BackLiveRoomEvent carrying teamId. If the
     * permission is refused, a two-second hint toast appears instead.
     */
    private void showFloatingView() {
        XXPermissions.with(this)
                .permission("android.permission.SYSTEM_ALERT_WINDOW")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        xToast = new XToast<>(getApplication())
                                .setView(R.layout.layout_floating_view)
                                .setGravity(Gravity.TOP | Gravity.END)
                                .setXOffset(100)
                                .setYOffset(100)
                                .setDraggable(new SpringDraggable())
                                .setOnClickListener(android.R.id.icon, new OnClickListener<ImageView>() {
                                    @Override
                                    public void onClick(XToast toast, ImageView view) {
                                        EventBus.getDefault().post(new BackLiveRoomEvent(teamId));
                                    }
                                })
                                .show();
                        moveTaskToBack(true);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        XToast<?> noPermissionToast = new XToast<>(AudienceActivity.this)
                                .setDuration(2000)
                                .setView(R.layout.toast_hint)
                                .setImageDrawable(android.R.id.icon, R.mipmap.ic_dialog_tip_error)
                                .setText(android.R.id.message, "请先授予悬浮窗权限");
                        noPermissionToast.show();
                    }
                });
    }

    /**
     * Cancels the window only when one exists and is showing, so calling it repeatedly from
     * onResume, onDestroy and masterLeaveRoom is harmless.
     */
    private void stopFloatingViewService() {
        if (xToast != null && xToast.isShow()) {
            xToast.cancel();
        }
    }

    /**
     * The server is told the viewer left. Success and failure both finish the screen, but only
     * success clears the cached live team id here; onDestroy clears it in both cases.
     */
    private void clearChatRoom() {
        viewModel.exitRoom(teamId, new LiveViewModel.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                NimCache.clearLiveTeamId();
                finish();
            }

            @Override
            public void onFail(int code, String error) {
                finish();
            }
        });

    }

    /**
     * The prepared overlay doubles as a connection indicator: it is hidden when a network returns
     * and shown again on disconnect.
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
        super.onNetConnected(networkType);
        preparedLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNetDisconnected() {
        super.onNetDisconnected();
        preparedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loading takes two calls in sequence. getRoomInfo rebuilds the mic list and the recording
     * button. joinRoom then returns the pull URL, owner and chat type that the player and
     * enterChatRoomSuccess depend on. A join failure shows the finish layout. A room-info failure
     * is only logged, so the screen stays in its loading state.
     */
    private void fetchLiveUrl() {
        viewModel.getRoomInfo(teamId, new LiveViewModel.RoomInfoCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
                addMicList(roomInfo);

                // A channel status string equal to "2" disables the record button and runs its
                // animation; any other value leaves it enabled with the still icon. The cast below
                // holds only as long as R.drawable.anim_list is an animation-list drawable.
                if("2".equals(roomInfo.getChannelStatus())){
                    isVideoStart = true;
                    videoRecord.setEnabled(false);
                    videoRecord.setBackgroundResource(R.drawable.anim_list);
                    AnimationDrawable animationDrawable = (AnimationDrawable) videoRecord.getBackground();
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }else {
                    isVideoStart = false;
                    videoRecord.setEnabled(true);
                    videoRecord.setBackgroundResource(R.mipmap.g1_00008);
                }
                viewModel.joinRoom(teamId, new LiveViewModel.JoinRoomCallback() {
                    @Override
                    public void onSuccess(ResponseRoomInfo roomInfo) {
                        // These fields must be set before initAudienceParam, which builds the
                        // player from pullUrl, and before enterChatRoomSuccess, which reads
                        // roomInfo's owner.
                        AudienceActivity.this.roomInfo = roomInfo;
                        teamId = roomInfo.getTeamId();
                        pullUrl = roomInfo.getChannelInfo().getRtmpPullUrl();
                        meetingUid = roomInfo.getOwner();
                        liveType = LiveType.typeOfValue(roomInfo.getChatType());
                        initAudienceParam();
                        enterChatRoomSuccess();
                    }

                    @Override
                    public void onFail(int code, String error) {
                        Log.e(TAG, error);
                        showFinishLayout();
                    }
                });

            }

            @Override
            public void onFail(int code, String error) {
                Log.e(TAG, error);
            }
        });
    }

    /**
     * Wi-Fi loads straight away. 4G and 3G/2G each ask for confirmation first, and cancelling
     * finishes the screen. Any other network type, or no network at all, only shows a toast and
     * loads nothing. Both dialogs swallow the back key and ignore outside touches, so the user has
     * to choose a button.
     */
    private void checkNetworkStatus(){
        if (NetWorkUtils.Companion.isNetworkAvailable(this)) {
            NetworkType network = NetworkUtil.getNetworkType(this);
            if (network == NetworkType.NETWORK_WIFI) {
                fetchLiveUrl();
            } else if (network == NetworkType.NETWORK_4G) {
                new XPopup.Builder(this).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public boolean onBackPressed() {
                                return true;
                            }
                        })
                        .asConfirm("提示", "当前为4G网络，确认继续参加直播会议？",
                                "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        fetchLiveUrl();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                }, false)
                        .show();
            } else if (network == NetworkType.NETWORK_3G || network == NetworkType.NETWORK_2G) {
                new XPopup.Builder(this).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public boolean onBackPressed() {
                                return true;
                            }
                        })
                        .asConfirm("提示", "当前网络较差，确认继续开启直播会议？",
                                "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        fetchLiveUrl();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                }, false)
                        .show();

            } else {
                ToastHelper.showToast(this, "请检查网络");

            }
        } else {
            ToastHelper.showToast(this, "请检查网络");

        }
    }

    /**
     * All three mic-strip views are shown or hidden together based on whether linkedInfoList is
     * empty. The avatar list is rebuilt only in the non-empty case.
     */
    private void showLinkMicInfo() {
        if (linkedInfoList.size() > 0) {
            addLinkAvatar();
            micLayout.setVisibility(View.VISIBLE);
            micTitleLayout.setVisibility(View.VISIBLE);
            micInfoList.setVisibility(View.VISIBLE);
        } else {
            micLayout.setVisibility(View.GONE);
            micTitleLayout.setVisibility(View.GONE);
            micInfoList.setVisibility(View.GONE);

        }
    }

    /**
     * Produces one avatar per list entry in list order, so an account listed twice would appear
     * twice in the strip.
     */
    private void addLinkAvatar(){
        avatars.clear();
        for (LiveLinkMicUser user : linkedInfoList){
            avatars.add(user.getAvatar());
        }
        micInfoAdapter.notifyDataSetChanged();
    }

    /**
     * The list is cleared and rebuilt from the server's user list, keeping only users whose role
     * equals 302. The online count label is also set from the total, for example "12人" when the
     * total is 12.
     */
    private void addMicList(ResponseRoomInfo roomInfo){
        linkedInfoList.clear();
        List<RoomUser> roomUserList = roomInfo.getRoomUserList();
        for (RoomUser roomUser : roomUserList){
            if (roomUser.getRole() == 302) {
                checkRepeat(roomUser);
            }


        }
        onlineCountText.setText(String.format("%s人", roomInfo.getTotal()));
        showLinkMicInfo();
    }

    /**
     * An entry is added only when the user's info is already in the local cache, because
     * getUserInfo returns null otherwise. No duplicate test is made here. A speak status of 1
     * becomes true in the entry's flag.
     */
    private void checkRepeat(RoomUser roomUser) {
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(roomUser.getAccId());
        if (userInfo != null) {
            LiveLinkMicUser user = new LiveLinkMicUser(roomUser.getAccId(),
                    userInfo.getName(), userInfo.getAvatar(), roomUser.getChatType(), meetingUid, roomUser.getSpeakStatus()==1);
            linkedInfoList.add(user);
            joinedChannelAccountSet.add(roomUser.getAccId());
        }
    }


    /**
     * The AV render is hidden and the player surface shown. A new player is built from pullUrl
     * with the DELAY_PULL_UP buffer strategy and FILL scaling. The observer is registered before
     * start() so preparation callbacks are not missed. Each call creates a fresh player, so the
     * callers that rebuild release the old one first.
     */
    private void initAudienceParam() {
        videoRender.setVisibility(View.GONE);
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }

        VideoOptions videoOptions = new VideoOptions();
        videoOptions.bufferStrategy = VideoBufferStrategy.DELAY_PULL_UP;
        videoPlayer = PlayerManager.buildLivePlayer(this, pullUrl, videoOptions);
        videoPlayer.setupRenderView(videoView, VideoScaleMode.FILL);
        videoPlayer.registerPlayerObserver(playerObserver, true);
        videoPlayer.start();
    }

    /**
     * Only three callbacks act here. Preparing shows the loading overlay unless the room is not
     * live. Prepared hides the overlays and fills the finish layout with the owner's avatar and
     * nick. Error restarts the player whatever codes are passed.
     */
    private LivePlayerObserver playerObserver = new LivePlayerObserver() {

        @Override
        public void onPreparing() {
            LogUtil.d(TAG, "on prepared, hide preparedText");
            if (liveType == LiveType.NOT_ONLINE) return; // 未开播不显示
            preparedLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {
            LogUtil.d(TAG, "on completion, show finish interaction_group_layout");
            liveFinishLayout.setVisibility(View.GONE);
            videoRender.setVisibility(View.GONE);
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
            }
            preparedLayout.setVisibility(View.GONE);
            showModeLayout();
            // The owner's avatar and nick are prepared in the finish layout now, so they are ready
            // whenever that layout is later made visible.
            ImageView finishAvatar = findView(R.id.finish_head_image);
            RequestOptions options =
                    new RequestOptions().circleCrop().placeholder(R.drawable.icon_default_portrait)
                            .error(R.drawable.icon_default_portrait);
            Glide.with(AudienceActivity.this).load(masterAvatar).apply(options).into(finishAvatar);
            TextView finishNameTx = findView(R.id.finish_master_name);
            finishNameTx.setText(TextUtils.isEmpty(masterNick) ? "" : masterNick);
        }


        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingEnd() {

        }

        @Override
        public void onBuffering(int i) {

        }

        @Override
        public void onFirstVideoRendered() {

        }

        @Override
        public void onFirstAudioRendered() {

        }

        @Override
        public void onVideoDecoderOpen(int i) {

        }

        @Override
        public void onError(int i, int i1) {
            videoPlayer.start();
        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {

        }

        @Override
        public void onHttpResponseInfo(int i, String s) {

        }
    };

    /**
     * Phone state 0 restarts the player and 1 stops it. Any other value is only logged.
     */
    private Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer phoneState) {
            if (phoneState.intValue() == 0) {
                videoPlayer.start();
            } else if (phoneState.intValue() == 1) {
                videoPlayer.stop();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + phoneState);
            }
        }
    };

    /**
     * Can run again from onConfigurationChanged, in which case every view reference and click
     * listener is rebound. All clickable views share buttonClickListener, which dispatches on view
     * id.
     */
    @Override
    protected void findViews() {
        super.findViews();
        rootView = findView(R.id.audience_layout);
        videoRender = findView(R.id.video_render);
        videoView = findView(R.id.video_view);
        videoRender.setVisibility(View.GONE);
        View closeBtn = findView(R.id.close_btn);
        interactionBtn = findView(R.id.interaction_btn);
        switchBtn = findView(R.id.switch_btn);
        shotBtn = findView(R.id.live_screenshot_btn);
        shotCover = findView(R.id.live_shot_cover);
        voiceBtn = findView(R.id.live_voice_btn);

        closeBtn.setOnClickListener(buttonClickListener);
        interactionBtn.setOnClickListener(buttonClickListener);
        switchBtn.setOnClickListener(buttonClickListener);
        shotBtn.setOnClickListener(buttonClickListener);
        voiceBtn.setOnClickListener(buttonClickListener);

        interactionLayout = findView(R.id.audience_interaction_layout);
        videoInteractionInitLayout = findView(R.id.init_layout);
        LinearLayout videoLinkBtn = findView(R.id.vedio_link_btn);
        LinearLayout audioLinkBtn = findView(R.id.audio_link_btn);

        applyingLayout = findView(R.id.applying_layout);
        applyingTip = findView(R.id.applying_tip);
        LinearLayout cancelLinkBtn = findView(R.id.cancel_link_btn);

        audioInteractInitLayout = findView(R.id.audio_mode_init_layout);
        LinearLayout audioModeLink = findView(R.id.audio_mode_link);

        applyMasterAvatar = findView(R.id.apply_master_avatar);
        applyMasterNameText = findView(R.id.apply_master_name);

        interactionTipsLayout = findView(R.id.tips_layout);

        Button tipsBtn = findView(R.id.tips_btn);

        interactionLayout.setOnClickListener(buttonClickListener);
        videoLinkBtn.setOnClickListener(buttonClickListener);
        audioLinkBtn.setOnClickListener(buttonClickListener);
        cancelLinkBtn.setOnClickListener(buttonClickListener);
        audioModeLink.setOnClickListener(buttonClickListener);
        tipsBtn.setOnClickListener(buttonClickListener);

        liveFinishLayout = findView(R.id.live_finish_layout);
        View finishCloseBtn = findView(R.id.finish_close_btn);
        finishTipText = findView(R.id.finish_tip_text);
        finishNameText = findView(R.id.finish_master_name);
        finishTipText.setText(R.string.loading);
        finishCloseBtn.setOnClickListener(buttonClickListener);

        preparedLayout = findView(R.id.prepared_layout);


        videoRecord = findView(R.id.video_record_layout);

        audienceCleanLayout = findView(R.id.audience_clean_layout);
        audienceCleanLayout.setOnClickListener(buttonClickListener);
        videoModeBgLayout.setOnClickListener(buttonClickListener);
        videoRecord.setOnClickListener(buttonClickListener);

        micLayout = findView(R.id.on_mic_name_layout);
        micTitleLayout = findView(R.id.on_mic_title);
        micInfoList = findView(R.id.on_mic_list);
        // A horizontal layout manager lines the on-mic avatars up in one row.
        micInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        micInfoAdapter = new LiveLinkMicInfoAdapter(R.layout.item_live_link_mic_layout, avatars);
        micInfoList.setAdapter(micInfoAdapter);
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // 全屏右上角，关闭直播
                case R.id.close_btn:
                    showCloseDialog();
                    break;
                // 全屏右上角，申请连麦白色按钮
                case R.id.interaction_btn:
                    // The check for a departed owner comes first, so no interaction panel opens
                    // once the owner has gone.
                    if (isMasterLeaved) {
                        Toast.makeText(AudienceActivity.this, "主播已离开直播间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showInteractionLayout();
                    break;
                // 连麦布局， 0的位置反转摄像头
                case R.id.switch_btn:
                    // Until doMicLinking has built a camera capturer there is no camera to switch,
                    // so the tap is ignored.
                    if (mVideoCapturer == null) {

                        return;
                    }
                    mVideoCapturer.switchCamera();
                    break;
                // 连麦布局， 0的位置 截图按钮
                case R.id.live_screenshot_btn:
                    // A false return means the request could not start. A request that does start
                    // reports its result later through onTakeSnapshotResult.
                    if (!AVChatManager.getInstance().takeSnapshot(NimCache.getAccount())) {
                        Toast.makeText(AudienceActivity.this, R.string.shot_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.live_voice_btn:
                    // voiceBtn is disabled while the host has muted this viewer. Otherwise each
                    // tap flips isVoiceClose and the microphone mute together and updates the
                    // label.
                    if (voiceBtn.isEnabled()) {
                        if (isVoiceClose) {
                            isVoiceClose = false;
                            AVChatManager.getInstance().setMicrophoneMute(false);
                            voiceBtn.setText("闭麦");
                            ToastHelper.showToast(AudienceActivity.this, "麦克风已打开");
                        } else {
                            isVoiceClose = true;
                            AVChatManager.getInstance().setMicrophoneMute(true);
                            voiceBtn.setText("开麦");
                            ToastHelper.showToast(AudienceActivity.this, "麦克风已关闭");

                        }
                    } else {
                        ToastHelper.showToast(AudienceActivity.this, "禁言状态下不能执行此操作");
                    }
                    break;
                case R.id.finish_close_btn:
                    logoutChatRoom();
                    break;
                case R.id.vedio_link_btn:
                    if (isMasterLeaved) {
                        Toast.makeText(AudienceActivity.this, "主播已离开直播间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // micApplyEnum is set before the permission request because
                    // onLivePermissionGranted reads it to choose a video or audio application.
                    micApplyEnum = MicApplyEnum.VIDEO_VIDEO;
                    // Capacity is checked against the current list. For example, if
                    // maxInteractionMembers were 4 and four users were listed, this request would
                    // be refused with a toast.
                    if (linkedInfoList.size() < maxInteractionMembers) {
                        requestLivePermission();
                    } else {
                        ToastHelper.showToast(AudienceActivity.this, "连麦人数已满，请与会议发起者联系");
                    }
                    break;
                case R.id.audio_link_btn:
                    if (isMasterLeaved) {
                        Toast.makeText(AudienceActivity.this, "主播已离开直播间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    micApplyEnum = MicApplyEnum.VIDEO_AUDIO;
                    if (linkedInfoList.size() < maxInteractionMembers) {
                        requestLivePermission();
                    } else {
                        ToastHelper.showToast(AudienceActivity.this, "连麦人数已满，请与会议发起者联系");
                    }
                    break;
                case R.id.audience_interaction_layout:
                case R.id.tips_btn:
                    interactionLayout.setVisibility(View.GONE);
                    break;
                case R.id.cancel_link_btn:
                    cancelLinking();
                    break;
                // 观众连麦布局上的 X 按钮
                case R.id.audience_clean_layout:
                    if (audienceCleanLayout.getVisibility() == View.VISIBLE) {
                        audienceCleanLayout.setVisibility(View.GONE);
                    }
                    break;
                // 全屏， 视频布局隐藏切换按钮
                case R.id.video_layout:
                    if (audienceCleanLayout.getVisibility() == View.GONE) {
                        audienceCleanLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.video_record_layout:
                    // isVideoStart picks the action. The button's look changes only when
                    // setVideoRecordStatus later reports the new state.
                    if (isVideoStart) {
                        stopVideoRecord();
                    } else {
                        startVideoRecord();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Caches the room's team id, then takes the owner's avatar and nick from the local user cache,
     * using empty strings when the owner is not cached. It refreshes the room UI and starts the
     * 30-second poll.
     */
    @Override
    protected void enterChatRoomSuccess() {
        super.enterChatRoomSuccess();
        NimCache.setTeamId(teamId);
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(roomInfo.getOwner());
        masterAvatar = userInfo != null ? userInfo.getAvatar() : "";
        masterNick = userInfo != null ? userInfo.getName() : "";

        finishNameText.setText(masterNick);
        updateRoomUI(false);

        fetchOnlineCount();
    }

    /**
     * Every slot showing the account is closed, slot 0 included, so this also clears the viewer's
     * own slot. The iterator removes all matching entries without a concurrent-modification error.
     * The account is then dropped from the channel set.
     */
    private void removeLinkMic(String account) {

        for (int i = 0; i < interactionGroupView.length; i++) {
            if (interactionGroupView[i].account != null &&
                    interactionGroupView[i].account.equals(account)) {
                doCloseInteractionView(i);
            }
        }

        Iterator<LiveLinkMicUser> iterator = linkedInfoList.iterator();
        while (iterator.hasNext()) {
            LiveLinkMicUser micUser = iterator.next();
            if (micUser.getAccId().equals(account)) {
                iterator.remove();
            }
        }
        joinedChannelAccountSet.remove(account);
    }

    /**
     * Cancels the floating window first so the notice is seen on return. The dialog cannot be
     * dismissed by touch or back, and its cancel button is hidden, so the only way out is the exit
     * button that logs out.
     */
    @Override
    protected void masterLeaveRoom() {
        stopFloatingViewService();
        new XPopup.Builder(this).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed() {
                        return true;
                    }
                })
                .asConfirm("提示", "主播已离开直播间,直播会议已结束！", "",
                        "退出", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                logoutChatRoom();
                            }
                        }, null, true)
                .show();
    }

    private void registerAudienceObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(stateObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        if (register) {
            // 关注登出事件。
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }


    /**********************
     * 网易云信 ------>
     ****************************/

    AVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {

        // Routes channel audio to the speaker as soon as the channel is joined.
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            AVChatManager.getInstance().setSpeaker(true);
            LogUtil.i(TAG, "onJoinedChannel , code: " + code);
        }

        // In a video room the owner's remote render is first cleared with null, then bound to
        // videoRender. Other accounts are recorded as in the channel. In non-video rooms the
        // loading overlay is hidden. An owner joining clears the departed flag. The mic strip is
        // refreshed, and other members are laid out only while the viewer is on the mic.
        @Override
        public void onUserJoined(String account) {
            LogUtil.d(TAG, "onUserJoined , account : " + account);
            if (liveType == LiveType.VIDEO_TYPE && TextUtils.equals(account, roomInfo.getOwner())) { // 互动直播时候观众收到服务器成功之后进入房间连麦，下面是对主播视频连麦渲染
                AVChatManager.getInstance().setupRemoteVideoRender(roomInfo.getOwner(), null, false, 0);
                AVChatManager.getInstance().setupRemoteVideoRender(roomInfo.getOwner(), videoRender, false, 2);
            } else if (!TextUtils.equals(account, roomInfo.getOwner())) {
                joinedChannelAccountSet.add(account);
            }
            if (liveType != LiveType.VIDEO_TYPE) {
                preparedLayout.setVisibility(View.GONE);
            }
            if (TextUtils.equals(account, roomInfo.getOwner())) {
                isMasterLeaved = false;
            }
            showLinkMicInfo();
            if (isMeOnMic) {
                showOtherOnMicMember();
            }

        }


        // The departed account is removed from its slot, the list and the channel set, and the
        // audience-on-link flag is recomputed from the remaining list.
        @Override
        public void onUserLeave(String account, int event) {
            LogUtil.d(TAG, "onUserLeave , account : " + account + ", pushType : " + pushType);
            removeLinkMic(account);
            isHasAudienceOnLink = linkedInfoList.size() > 0;
        }

        // Once the call is established, the local side leaves the audience role so its audio and
        // video are sent into the channel.
        @Override
        public void onCallEstablished() {
            LogUtil.d(TAG, "audience onCallEstablished");
            AVChatManager.getInstance().enableAudienceRole(false);
        }

        // The first frame from any account hides the finish layout. A frame from the owner also
        // hides the loading overlay, and a frame from the viewer hides the placeholder background
        // in slot 0.
        @Override
        public void onFirstVideoFrameRendered(String account) {
            if (liveFinishLayout.getVisibility() == View.VISIBLE) {
                liveFinishLayout.setVisibility(View.GONE);
            }
            if (account.equals(roomInfo.getOwner())) {
                preparedLayout.setVisibility(View.GONE);
            }
            if (account.equals(NimCache.getAccount())) {
                // 隐藏背景
                interactionGroupView[0].livingBg.setVisibility(View.GONE);
            }
        }

        // Volumes are shown only when the base class allows updates and the room is known. The
        // owner's volume is shown only while the viewer is on the mic, with 0 when the owner is
        // missing from the map. Each slot's label changes only when its account appears in the
        // map.
        @Override
        public void onReportSpeaker(Map<String, Integer> volumes, int mixedEnergy) {
            if (noNeedUpdateVolume()) return;
            if (roomInfo == null) return;
            Integer volume = volumes.get(roomInfo.getOwner());
            if (isMeOnMic) {
                masterVolume.setVisibility(View.VISIBLE);
                masterVolume.setText(volume != null ? ("音量:" + volume) : "音量：0");
            } else {
                masterVolume.setVisibility(View.GONE);
            }
            for (InteractionView view : interactionGroupView) {
                if (volumes.containsKey(view.account)) {
                    Integer bypassAudioVolume = volumes.get(view.account);
                    view.audienceVolume.setText(bypassAudioVolume != null ? ("音量:" + bypassAudioVolume) : "音量:0");
                }
            }
        }


        @Override
        public void onTakeSnapshotResult(String account, boolean success, String file) {
            if (success) {
                // Everything after the last slash becomes the gallery title. A path without a
                // slash gives lastIndexOf -1, so the whole path is used.
                String token = file.substring(file.lastIndexOf("/") + 1);
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            file, token, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Scanning the file as a JPEG makes it visible to other apps. The cover view then
                // flashes for 1000 ms to confirm the shot.
                MediaScannerConnection.scanFile(AudienceActivity.this,
                        new String[]{file}, new String[]{"image/jpeg"},
                        null);
                Toast.makeText(AudienceActivity.this, R.string.shot_success, Toast.LENGTH_SHORT).show();

                shotCover.setVisibility(View.VISIBLE);
                shotCover.setAnimation(AnimationUtils.loadAnimation(AudienceActivity.this,
                        R.anim.shot_anim_finish));
                shotCover.postDelayed(() -> shotCover.setVisibility(View.GONE), 1000);
            } else {
                Toast.makeText(AudienceActivity.this, R.string.shot_failed, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /********************
     * 云信 end <------
     *******************************/

    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
        }

        @Override
        public void onRemoveTeam(Team team) {
            // Only the room's team, once it is no longer this user's, triggers leaving.
            if (team == null) {
                return;
            }

            // A removal of any other team, or of this team while it still counts as the user's
            // own, is ignored.
            if (TextUtils.equals(teamId, team.getId()) && !team.isMyTeam()) {
                // 自己退群、群被解散
                logoutChatRoom();
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
        }

        // The screen logs out as soon as any removed member is the current account; members who
        // are someone else change nothing.
        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            for (TeamMember member : members) {
                if (member.getAccount().equals(NimCache.getAccount())) {
                    // 被踢
                    logoutChatRoom();
                }
            }
        }
    };

    /**
     * Fires for a LogoutLeaveLiveRoomEvent posted on the EventBus while this screen is registered,
     * and runs the same exit path as the close button.
     */
    @Subscribe
    public void onLogoutEvent(LogoutLeaveLiveRoomEvent event) {
        logoutChatRoom();
    }

    /**
     * Only reports the server's answer. isVideoStart and the button's look change when
     * setVideoRecordStatus is called with the room's new state.
     */
    private void startVideoRecord() {
        viewModel.startVideoRecord(teamId, new LiveViewModel.onVideoRecordCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(AudienceActivity.this, "开始录制！");
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showToast(AudienceActivity.this, message);
            }
        });
    }

    /**
     * Mirrors startVideoRecord. A failure shows the server's message unchanged.
     */
    private void stopVideoRecord() {
        viewModel.stopVideoRecord(teamId, new LiveViewModel.onVideoRecordCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(AudienceActivity.this, "结束录制！");
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showToast(AudienceActivity.this, message);
            }
        });
    }

    /**
     * While recording, the button is enabled only for the account that started it, so other
     * viewers cannot stop someone else's recording, and the animation runs. When recording ends,
     * the button is re-enabled, the animation stopped and the still icon restored.
     */
    @Override
    protected void setVideoRecordStatus(boolean videoRecordStart, String account) {
        super.setVideoRecordStatus(videoRecordStart, account);
        isVideoStart = videoRecordStart;
        if (videoRecordStart) {
            videoRecord.setEnabled(account.equals(NimCache.getAccount()));
            videoRecord.setBackgroundResource(R.drawable.anim_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) videoRecord.getBackground();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else {
            videoRecord.setEnabled(true);
            videoRecord.setBackgroundResource(R.drawable.anim_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) videoRecord.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            videoRecord.setBackgroundResource(R.mipmap.g1_00008);

        }

    }


    /**************** 观众申请连麦权限 ************************/

    private void requestBasicPermission() {
        // READ_PHONE_STATE is the only basic permission. Its result comes back through
        // onRequestPermissionsResult to the handlers annotated with BASIC_PERMISSION_REQUEST_CODE.
        MPermission.with(AudienceActivity.this)
                .addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermission calls the annotated grant, deny or never-ask method whose code matches
        // requestCode.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Room loading starts only here, so without this permission no room data or stream is ever
        // fetched.
        checkNetworkStatus();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * After the owner has agreed, a grant joins the channel. Before that, a grant sends the
     * application chosen by micApplyEnum, and a null enum sends nothing.
     */
    @OnMPermissionGranted(100)
    public void onLivePermissionGranted() {
        if (isMasterAgreeToLink) {
            doMicLinking();
        } else {
            if (micApplyEnum == MicApplyEnum.VIDEO_VIDEO) {
                doVideoLink();
            } else if (micApplyEnum == MicApplyEnum.VIDEO_AUDIO) {
                doAudioLinkAtVideoMode();
            }
        }
    }


    /**
     * When the owner had already agreed, a reject notification is sent so the owner is not left
     * waiting for a viewer who cannot join.
     */
    @OnMPermissionDenied(100)
    public void onLivePermissionDenied() {

        Toast.makeText(this, "您拒绝了权限" + MPermissionUtil.toString(MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS)) + "，无法开启直播", Toast.LENGTH_SHORT).show();
        if (isMasterAgreeToLink) {
            LogUtil.d(TAG, "permission denied, send reject");
            MicHelper.getInstance().sendCustomNotify(teamId, roomInfo.getOwner(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }

    /**
     * The toast names the permissions blocked for good, plus any that can still be asked for next
     * time. As with a plain denial, an agreed link is rejected back to the owner.
     */
    @OnMPermissionNeverAskAgain(100)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        List<String> deniedPermissions = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        List<String> neverAskPermissions = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        StringBuilder builder = new StringBuilder();
        builder.append("无法开启直播，请到系统设置页面开启权限").append(MPermissionUtil.toString(neverAskPermissions));
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            builder.append(",下次询问请授予权限").append(MPermissionUtil.toString(deniedPermissions));
        }
        Toast.makeText(this, builder.toString(), Toast.LENGTH_LONG).show();
        if (isMasterAgreeToLink) {
            LogUtil.d(TAG, "permission denied as never ask again, send reject");
            MicHelper.getInstance().sendCustomNotify(teamId, roomInfo.getOwner(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }

    /**
     * The first refresh runs 30 s (30 * 1000 ms) after scheduling, and later refreshes every 30 s.
     * Each call adds another task to the shared timer.
     */
    private void fetchOnlineCount() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                fetchMicList();
            }
        }, 30 * 1000, 30 * 1000);
    }

    /**
     * Only rebuilds the mic list and online count; a failure is logged and the old list stays.
     */
    private void fetchMicList(){
        viewModel.getRoomInfo(teamId, new LiveViewModel.RoomInfoCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
                addMicList(roomInfo);
            }

            @Override
            public void onFail(int code, String error) {
                Log.e(TAG, error);
            }
        });
    }

    /**
     * Only users who are both listed as on the mic and known to be in the channel get a slot, and
     * only while the viewer is on the mic.
     */
    private void showOtherOnMicMember() {
        if (isMeOnMic) {
            for (LiveLinkMicUser micUser : linkedInfoList) {
                if (joinedChannelAccountSet.contains(micUser.getAccId())) {
                    showSingleMicMember(micUser);
                }
            }
        }
    }


    private void showSingleMicMember(LiveLinkMicUser micUser) {
        String accId = micUser.getAccId();
        String avatar = micUser.getAvatar();
        String nick = micUser.getNick();
        String meetingUid = micUser.getMeetingUid();
        // The user's speak status is passed on as the voice-closed flag for the slot icon.
        boolean isVoiceClose = micUser.isSpeakStatus();
        int chatType = micUser.getChatType();

        int micViewIndex = getOtherEmptyIndex(accId);
        // Only indexes above 0 are used because slot 0 belongs to the viewer. A -1 result means
        // every other slot is taken, and the user is not shown.
        if (micViewIndex > 0) {
            showOtherMicLinkedView(micViewIndex, accId, meetingUid, nick, avatar, chatType, isVoiceClose);
        }
    }


    /**
     * Any slot from 1 up already showing accId is closed first, so showing a user again does not
     * leave a stale copy. The first slot from 1 with a null account is then returned. For example,
     * with slots 1 to 3 holding A, null and B, asking for C returns 2.
     */
    private int getOtherEmptyIndex(String accId) {
        for (int i = 1; i < interactionGroupView.length; i++) {
            if (TextUtils.equals(accId, interactionGroupView[i].account)) {
                doCloseInteractionView(i);
            }
        }
        int i = -1;
        for (int index = 1; index < interactionGroupView.length; ++index) {
            if (interactionGroupView[index].account == null) {
                i = index;
                break;
            }
        }
        return i;
    }

    /***********************
     * 用户申请连麦流程 $ start
     ***********************************/
    /**
     * 点击申请连麦按钮，显示选择布局
     */
    private void showInteractionLayout() {
        // The tips panel is hidden, and the video or audio choice panel is shown according to
        // liveType. For any other type neither panel is shown.
        interactionLayout.setVisibility(View.VISIBLE);
        interactionTipsLayout.setVisibility(View.GONE);
        if (liveType == LiveType.VIDEO_TYPE) {  // 视频直播
            videoInteractionInitLayout.setVisibility(View.VISIBLE);
            audioInteractInitLayout.setVisibility(View.GONE);
        } else if (liveType == LiveType.AUDIO_TYPE) { // 音频直播
            videoInteractionInitLayout.setVisibility(View.GONE);
            audioInteractInitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 申请视频连麦
     */
    private void doVideoLink() {
        // The applying panel appears at once. The room is fetched again so meetingName holds the
        // channel name joinAVRoom needs later, and only then is the video join request sent. A
        // failed fetch puts the choice panel back.
        showPushLinkLayout(true, R.string.video_applying);
        viewModel.getRoomInfo(teamId, new LiveViewModel.RoomInfoCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
                meetingName = roomInfo.getChannelInfo().getName();
                sendPushMicLinkNotify(AVChatType.VIDEO.getValue(), PushMicNotificationType.JOIN_QUEUE.getValue());
            }

            @Override
            public void onFail(int code, String error) {
                Log.e(TAG, error);
                revertPushUI();
            }
        });
    }

    /**
     * 申请音频连麦
     */
    private void doAudioLinkAtVideoMode() {
        // true is passed so the video choice panel, where this button sits, is the one hidden. The
        // request sent carries the audio chat type.
        showPushLinkLayout(true, R.string.audio_applying);
        viewModel.getRoomInfo(teamId, new LiveViewModel.RoomInfoCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
                meetingName = roomInfo.getChannelInfo().getName();
                sendPushMicLinkNotify(AVChatType.AUDIO.getValue(), PushMicNotificationType.JOIN_QUEUE.getValue());
            }

            @Override
            public void onFail(int code, String error) {
                Log.e(TAG, error);
                revertPushUI();
            }
        });

    }

    /**
     * 申请布局
     */
    private void showPushLinkLayout(boolean isVideoMode, int resourceId) {
        // The panel that was showing is hidden, the applying panel shown, and the owner's avatar
        // and name loaded, with a default portrait on load failure.
        if (isVideoMode) {
            videoInteractionInitLayout.setVisibility(View.GONE);
        } else {
            audioInteractInitLayout.setVisibility(View.GONE);
        }
        applyingLayout.setVisibility(View.VISIBLE);

        RequestOptions options =
                new RequestOptions().circleCrop().placeholder(R.drawable.icon_default_portrait)
                        .error(R.drawable.icon_default_portrait);
        Glide.with(this).load(masterAvatar).apply(options).into(applyMasterAvatar);

        applyMasterNameText.setText(TextUtils.isEmpty(masterNick) ? "" : masterNick);
        applyingTip.setText(resourceId);
    }


    /**
     * 发送推送连麦通知
     */
    private void sendPushMicLinkNotify(int style, int command) {
        // A peer-to-peer custom notification goes to the owner. Its JSON has roomid, style,
        // command and an info object with the viewer's nick and avatar. Only a successful send
        // sets isSelfAlreadyApply, which onAgreeLinkedByMaster checks; a failure or exception
        // restores the choice panel.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(roomInfo.getOwner());
        notification.setSessionType(SessionTypeEnum.P2P);

        final JSONObject json = new JSONObject();
        json.put("roomid", teamId);
        json.put("style", style);
        json.put("command", command);

        JSONObject info = new JSONObject();
        info.put("nick", NimCache.getUserInfo().getName());
        info.put("avatar", NimCache.getUserInfo().getAvatar());

        json.put("info", info);

        notification.setContent(json.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.d(TAG, "send push mic success ， json : " + json);
                isSelfAlreadyApply = true;
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "send push mic failed, code:" + code);
                revertPushUI();
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "send push mic exception");
                revertPushUI();
            }
        });
    }

    /**
     * 还原连麦弹窗
     */
    private void revertPushUI() {
        // The applying panel is hidden and the choice panel for the current liveType shown again.
        if (liveType == LiveType.VIDEO_TYPE) {
            videoInteractionInitLayout.setVisibility(View.VISIBLE);
            audioInteractInitLayout.setVisibility(View.GONE);
        } else if (liveType == LiveType.AUDIO_TYPE) {
            videoInteractionInitLayout.setVisibility(View.GONE);
            audioInteractInitLayout.setVisibility(View.VISIBLE);
        }
        applyingLayout.setVisibility(View.GONE);
    }

    /**
     * 取消连麦申请
     */
    private void cancelLinking() {
        // The owner is told the viewer left the queue. Clearing the flag makes a later agreement
        // from the owner be rejected automatically.
        revertPushUI();
        MicHelper.getInstance().sendCustomNotify(teamId, roomInfo.getOwner(), PushMicNotificationType.EXIT_QUEUE.getValue(), null, true);
        isSelfAlreadyApply = false;
    }

    /**
     * 收到主播是否同意连麦通知
     */
    @Override
    protected void onAgreeLinkedByMaster(JSONObject json) {
        // An agreement that arrives without a pending application is answered with a reject
        // notification. One without a style key is ignored. Otherwise liveType is forced to
        // VIDEO_TYPE, the link type is taken from style, and the permission grant then goes to
        // doMicLinking because isMasterAgreeToLink is now set.
        if (!isSelfAlreadyApply) {
            MicHelper.getInstance().sendCustomNotify(teamId, roomInfo.getOwner(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
            return;
        }
        if (!json.containsKey("style")) return;

        isMasterAgreeToLink = true;
        liveType = LiveType.VIDEO_TYPE;
        selfLinkType = json.getIntValue("style");
        requestLivePermission();
    }

    /**********************
     * 用户申请连麦流程 $ end
     ****************************/

    /**
     * 观众连麦
     */
    private void doMicLinking() {
        //调用api AVChatManager.getInstance().joinRoom ，如果主播是视频类型则带上视图控件，如果是音频类型则不用
        //如果是视频类型此时要初始化小窗口并且将主播大窗口的播放关掉
        AVChatManager.getInstance().enableRtc();
        //设置视频配置
        if (mVideoCapturer == null) {
            // The capturer is built once and kept, so later joins reuse the same instance until
            // the viewer leaves the mic.
            mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
        }
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        //设置相关参数
        AVChatParameters parameters = new AVChatParameters();
        // Turning on speaker reports is what drives onReportSpeaker's volume labels.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        // 设置主播，否则无法出现在成员列表
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1);
        // 竖屏采集方向为 0，其余为 1
        int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
        parameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, orientation);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
        AVChatManager.getInstance().setParameters(parameters);
        // onAgreeLinkedByMaster forces liveType to VIDEO_TYPE, so on the agreement path this
        // branch always enables video.
        if (liveType == LiveType.VIDEO_TYPE) {// 视频
            AVChatManager.getInstance().enableVideo();
            videoRecord.setVisibility(View.VISIBLE);
        } else { // 音频
            videoRecord.setVisibility(View.GONE);
        }


        // Only a video link starts the local camera preview; an audio link captures sound only.
        if (selfLinkType == AVChatType.VIDEO.getValue()) {
            AVChatManager.getInstance().startVideoPreview();
        }

        videoRecord.setVisibility(View.VISIBLE);
        // server api join
        MicHelper.getInstance().joinAVRoom(meetingName, selfLinkType == AVChatType.VIDEO.getValue(), new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                releaseVideoPlayer();
                fetchMicList();

                NimUserInfo userInfo = NimCache.getUserInfo();
                if (userInfo != null) {
                    LiveLinkMicUser micUser = new LiveLinkMicUser(roomInfo.getOpeAccId(), userInfo.getName(), userInfo.getAvatar(), roomInfo.getChatType(), meetingUid, false);
                    linkedInfoList.add(micUser);
                    joinedChannelAccountSet.add(roomInfo.getOpeAccId());
                }

                showLinkMicInfo();
                showSelfMicView();
                preparedLayout.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);
                }
                videoRender.setVisibility(View.VISIBLE);
                interactionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, code + "");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, exception.getMessage());
            }
        });
    }

    /**
     * A null-safe wrapper around releasePlayer that leaves videoPlayer null in every case.
     */
    private void releaseVideoPlayer() {
        if (videoPlayer!=null) {
            releasePlayer();
        }
        videoPlayer = null;
    }

    /**
     * Sets isMeOnMic and fills slot 0 with the viewer's own data, so other members go into slots 1
     * and up. Camera, snapshot and voice controls appear only for a video link. The apply button
     * is hidden so the viewer cannot apply again. The local render is cleared with null before
     * being bound to the slot.
     */
    private void showSelfMicView() {
        isMeOnMic = true;
        InteractionView interactionView = interactionGroupView[0];
        interactionView.account = NimCache.getAccount();
        interactionView.meetingUid = meetingUid;
        interactionView.avatar = NimCache.getUserInfo().getAvatar();
        interactionView.name = NimCache.getUserInfo().getName();
        interactionView.chatType = selfLinkType;
        interactionView.isVoiceClose = false;

        interactionView.rootViewLayout.setVisibility(View.VISIBLE);
        interactionView.audienceLoadingLayout.setVisibility(View.GONE);
        interactionView.connectionViewCloseBtn.setVisibility(View.VISIBLE);
        interactionView.audienceVolume.setVisibility(View.VISIBLE);

        switchBtn.setVisibility(selfLinkType == AVChatType.VIDEO.getValue() ? View.VISIBLE : View.GONE);
        shotBtn.setVisibility(selfLinkType == AVChatType.VIDEO.getValue() ? View.VISIBLE : View.GONE);
        voiceBtn.setVisibility(selfLinkType == AVChatType.VIDEO.getValue() ? View.VISIBLE : View.GONE);
        interactionBtn.setVisibility(View.GONE);

        controlContainer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controlContainer.setLayoutParams(lp);

        if (liveType == LiveType.VIDEO_TYPE && selfLinkType == AVChatType.VIDEO.getValue()) { // 看视频模式开启布局
            interactionView.audienceLivingLayout.setVisibility(View.VISIBLE);
            interactionView.audioModeBypassLayout.setVisibility(View.GONE);

            interactionView.bypassVideoRender.setVisibility(View.VISIBLE);
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupLocalVideoRender(interactionView.bypassVideoRender, false, 2);
        } else if (selfLinkType == AVChatType.AUDIO.getValue()) { // 看音频模式开启布局
            interactionView.bypassVideoRender.setVisibility(View.GONE);
            interactionView.audienceLivingLayout.setVisibility(View.GONE);
            interactionView.audioModeBypassLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showOtherMicLinkedView(int micViewIndex, String accId, String meetingUid, String nick, String avatar, int chatType, boolean isVoiceClose) {
        // The viewer's own account is skipped because it always occupies slot 0.
        if (NimCache.getAccount().equals(accId)) {
            return;
        }

        LogUtil.i(TAG, "show other mic , index : " + micViewIndex + ", accid : " + accId + ", nick : " + nick + ", style : " + chatType);

        isHasAudienceOnLink = linkedInfoList.size() > 0;
        super.showOtherMicLinkedView(micViewIndex, accId, meetingUid, nick, avatar, chatType, isVoiceClose);

        InteractionView interactionView = interactionGroupView[micViewIndex];
        interactionView.meetingUid = meetingUid;
        interactionView.account = accId;
        interactionView.avatar = avatar;
        interactionView.name = nick;
        interactionView.chatType = chatType;
        interactionView.isVoiceClose = isVoiceClose;

        interactionView.rootViewLayout.setVisibility(View.VISIBLE);
        // The close button is hidden because a viewer cannot remove other members. The voice icon
        // reflects the member's mute state.
        interactionView.connectionViewCloseBtn.setVisibility(View.GONE);
        interactionView.audienceVolume.setVisibility(View.VISIBLE);

        interactionView.connectionViewCloseVoice.setImageResource(isVoiceClose ? R.mipmap.icon_live_voice_close : R.mipmap.icon_live_voice_open);

        if (chatType == AVChatType.AUDIO.getValue()) {
            interactionView.audienceLoadingLayout.setVisibility(View.GONE);
            interactionView.audioModeBypassLayout.setVisibility(View.VISIBLE);
            interactionView.bypassVideoRender.setVisibility(View.GONE);
        } else {
            interactionView.audienceLivingLayout.setVisibility(View.VISIBLE);
            interactionView.audioModeBypassLayout.setVisibility(View.GONE);

            interactionView.bypassVideoRender.setVisibility(View.VISIBLE);
            interactionView.livingBg.setVisibility(View.GONE);

            // A failure to bind the remote render is logged, so a single broken stream does not
            // interrupt the layout of the other slots.
            try {
                AVChatManager.getInstance().setupRemoteVideoRender(accId, null, false, 0);
                AVChatManager.getInstance().setupRemoteVideoRender(accId, interactionView.bypassVideoRender, false, 2);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "setup remote err", e);
            }
        }

    }

    /**
     * A mute value of 1 means muted. For the viewer, local audio is muted or unmuted and voiceBtn
     * is disabled or enabled to match. For every account, the list's speak status and any matching
     * slot icon are updated.
     */
    @Override
    protected void showVoiceViewState(String account, int mute) {
        if (account.equals(NimCache.getAccount())) {
            AVChatManager.getInstance().muteLocalAudio(mute == 1);
            ToastHelper.showToast(this, String.format("您已被主持人%s", mute == 1 ? "禁言" : "解除禁言"));
            if (mute == 1) {
                voiceBtn.setEnabled(false);
            } else {
                voiceBtn.setEnabled(true);
            }
        }
        for (LiveLinkMicUser micUser : linkedInfoList) {
            if (micUser.getAccId().equals(account)) {
                micUser.setSpeakStatus(mute == 1);
            }
        }
        for (InteractionView view : interactionGroupView) {
            if (view.account != null && TextUtils.equals(account, view.account)) {
                view.connectionViewCloseVoice.setImageResource(mute == 1 ? R.mipmap.icon_live_voice_close : R.mipmap.icon_live_voice_open);
            }
        }

    }

    /**
     * Runs when the viewer closes their own link. The AV room is left and a team message with type
     * 7 is sent for the account. The viewer's entries are removed, the slots cleared, the stream
     * player rebuilt and the record button hidden.
     */
    @Override
    protected void doCloseInteraction(InteractionView interactionView) {
        MicHelper.getInstance().audienceBrokeMic(selfLinkType == AVChatType.VIDEO.getValue(), liveType == LiveType.VIDEO_TYPE, meetingName);
        sendCustomMessage(interactionView.account, 7, selfLinkType);
        preparedLayout.setVisibility(View.VISIBLE);
        mVideoCapturer = null;
        removeLinkMic(NimCache.getAccount());
        closeAllMicView();
        switchVideoPlayer();
        preparedLayout.setVisibility(View.GONE);
        isHasAudienceOnLink = linkedInfoList.size() > 0;
        videoRecord.setVisibility(View.GONE);
    }

    /**
     * Sends nothing when the account's user info is not cached. The team message is set to add no
     * unread count and to send no push notification.
     */
    private void sendCustomMessage(String accId, int customMsg, int style) {
        LiveAttachment attachment = new LiveAttachment();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(accId);
        if (userInfo != null) {
            CustomMessage.InfoBean infoBean = new CustomMessage.InfoBean(style, userInfo.getName(), userInfo.getAvatar(), accId, meetingUid);
            attachment.setMessage(new CustomMessage(customMsg, infoBean));
            IMMessage msg = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, attachment);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            config.enablePush = false;
            msg.setConfig(config);
            sendMessage(msg);
        }
    }

    /**
     * Closes slots 0 through maxInteractionMembers - 1, resets the viewer's own state and fetches
     * the list again so the strip matches the server.
     */
    private void closeAllMicView() {
        for (int i = 0; i < maxInteractionMembers; ++i) {
            doCloseInteractionView(i);
        }
        resetSelfConnectionView();
        fetchMicList();
    }

    /**
     * All slots are cleared first. With a player present there is no channel to leave. Otherwise,
     * in a live room, the AV room is left and the stream player rebuilt.
     */
    @Override
    protected void onMicDisconnectByMaster() {
        closeAllMicView();
        if (videoPlayer != null) { // 还在直播退出连麦状态
            return;
        }
        preparedLayout.setVisibility(View.VISIBLE);
        if (liveType != LiveType.NOT_ONLINE) { // 已开播
            MicHelper.getInstance().leaveAndReleaseAVRoom(selfLinkType == AVChatType.VIDEO.getValue(), liveType == LiveType.VIDEO_TYPE, meetingName);
            mVideoCapturer = null;
            switchVideoPlayer();
            preparedLayout.setVisibility(View.GONE);
        }
        isHasAudienceOnLink = linkedInfoList.size() > 0;
        videoRecord.setVisibility(View.GONE);
    }

    /**
     * The agreement flag is cleared every time. The other state and controls are reset only when
     * the viewer was on the mic, which brings back the apply button and the apply panel.
     */
    protected void resetSelfConnectionView() {
        LogUtil.i(TAG, "reset Connection view");
        isMasterAgreeToLink = false;
        if (isMeOnMic) {
            isMeOnMic = false;
            isSelfAlreadyApply = false;
            interactionBtn.setVisibility(View.VISIBLE);
            switchBtn.setVisibility(View.GONE);
            masterVolume.setVisibility(View.GONE);
            shotBtn.setVisibility(View.GONE);
            voiceBtn.setVisibility(View.GONE);
            voiceBtn.setText("开麦");
            isVoiceClose = false;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controlContainer.setLayoutParams(lp);
            resetApplyLayout();
        }
    }

    /**
     * Shows the video choice panel whatever liveType is, and hides the applying panel.
     */
    private void resetApplyLayout() {
        videoInteractionInitLayout.setVisibility(View.VISIBLE);
        applyingLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a player only when none exists and the room is live, so it never replaces a running
     * player.
     */
    private void switchVideoPlayer() {
        if (videoPlayer == null && liveType != LiveType.NOT_ONLINE) {
            initAudienceParam();
        }
    }

    private void showFinishLayout() {
        liveFinishLayout.setVisibility(View.VISIBLE);
        finishTipText.setText(R.string.live_finish);
    }

    /**
     * Rebinds the views, then discards the old player and builds a new one attached to the current
     * videoView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        findViews();
        updateRoomUI(true);
        releaseVideoPlayer();
        initAudienceParam();

    }

    @Override
    protected void audienceLeaveMic(String account) {
        // A null or empty account is ignored. Otherwise the account's slot and entries are removed
        // and the strip refreshed.
        if (!TextUtils.isEmpty(account)) {
            removeLinkMic(account);
            showLinkMicInfo();
        }
    }

    @Override
    protected void audienceLinkMic(int chatType, String nick, String avatar, String accId, String meetingUid) {
        // The viewer's own account is never added here. The scan of a non-empty list also sets
        // isMeOnMic when the viewer is listed. For example, with the list holding the viewer and
        // B, a notice for C adds C, and C is laid out because isMeOnMic is true.
        if (!NimCache.getAccount().equals(accId)) {
            if (linkedInfoList.size() > 0) {
                boolean userIsNotExist = true;
                for (LiveLinkMicUser micUser : linkedInfoList) {
                    if (micUser.getAccId().equals(accId)) {
                        userIsNotExist = false;
                    }
                    if (micUser.getAccId().equals(NimCache.getAccount())) {
                        isMeOnMic = true;
                    }
                }
                if (userIsNotExist) {
                    LiveLinkMicUser micUser = new LiveLinkMicUser(accId, nick, avatar, chatType, meetingUid, false);
                    linkedInfoList.add(micUser);
                    if (!joinedChannelAccountSet.contains(accId)) {
                        joinedChannelAccountSet.add(accId);
                    }
                }
            } else {
                LiveLinkMicUser micUser = new LiveLinkMicUser(accId, nick, avatar, chatType, meetingUid, false);
                linkedInfoList.add(micUser);
                if (!joinedChannelAccountSet.contains(accId)) {
                    joinedChannelAccountSet.add(accId);
                }
            }
        }
        showLinkMicInfo();
        if (isMeOnMic) {
            showOtherOnMicMember();
        }
    }
}
