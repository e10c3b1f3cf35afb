/*
 * Runs the host side of a live room. The host opens a camera or audio preview, then the start
 * button creates a channel through the view model, creates and joins an AV room, and switches the
 * screen to the live state in enterChatRoomSuccess. Audience applications sit in
 * interactionDataSource, while approved and linked members sit in the currentInteractionMembers
 * queue. SDK callbacks in stateObserver move members between these lists and the
 * interactionGroupView slots. Outgoing camera frames pass through videoFrameFilter for beauty
 * processing. Leaving the room goes through logoutChatRoom, which tells the server, leaves the AV
 * room, releases the video effect and finishes through closeLive.
 */
package com.obleren.contactspace.live.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatRoomServerCallback;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatLiveCompositingLayout;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.wanton.joker.util.NetWorkUtils;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.attachment.LiveAttachment;
import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.data.api.live.response.ResponseCreateChannel;
import com.obleren.contactspace.data.api.live.response.ResponseLiveRoomInfo;
import com.obleren.contactspace.data.api.live.response.ResponseRoomInfo;
import com.obleren.contactspace.data.api.live.response.RoomUser;
import com.obleren.contactspace.dialog.CustomDialog;
import com.obleren.contactspace.dialog.LiveRoomBackDialog;
import com.obleren.contactspace.entity.CustomMessage;
import com.obleren.contactspace.event.BackLiveRoomEvent;
import com.obleren.contactspace.event.LogoutLeaveLiveRoomEvent;
import com.obleren.contactspace.event.ShowLiveStateEvent;
import com.obleren.contactspace.live.adapter.InteractionAdapter;
import com.obleren.contactspace.live.adapter.LiveLinkMicInfoAdapter;
import com.obleren.contactspace.live.base.util.log.LogUtil;
import com.obleren.contactspace.live.constant.LiveType;
import com.obleren.contactspace.live.constant.MicStateEnum;
import com.obleren.contactspace.live.helper.MicHelper;
import com.obleren.contactspace.live.model.InteractionMember;
import com.obleren.contactspace.live.model.SimpleAVChatStateObserver;
import com.obleren.contactspace.live.network.NetworkType;
import com.obleren.contactspace.live.network.NetworkUtil;
import com.obleren.contactspace.live.permission.MPermission;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionDenied;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionGranted;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionNeverAskAgain;
import com.obleren.contactspace.live.permission.util.MPermissionUtil;
import com.obleren.contactspace.live.viewmodel.LiveViewModel;
import com.obleren.contactspace.uikit.api.NimUIKit;
import com.obleren.contactspace.uikit.api.model.team.TeamDataChangedObserver;
import com.obleren.contactspace.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.obleren.contactspace.uikit.common.ToastHelper;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 音视频互动直播界面
 * <p>
 * 创建者开始直播，参加者申请连麦。
 *
 */
public class LiveActivity extends LivePlayerBaseActivity implements InteractionAdapter.MemberLinkListener {

    private static final String TAG = "---LiveActivity";

    /**
     * 请求加入房间超时时间
     */
    private final int USER_JOIN_OVERTIME = 10 * 1000;

    /**
     * 默认关闭视频美颜水印开关
     */
    private final int VIDEO_MARK_MODE_CLOSE = 0;

    /**
     * All server calls made here go through this view model and report back by callbacks: room
     * info, channel creation, room exit, recording, user role, chat type and speak status.
     */
    private LiveViewModel viewModel;
    private AVChatTextureViewRenderer videoRender;
    private View startLayout;
    /**
     * Account of the applicant tapped last in the apply grid. It stays null until the first tap
     * and is used to clear the previous selection when a different applicant is tapped.
     */
    private String clickAccount;
    /**
     * Set when createRoomSuccess answers. Its owner account drives the volume labels and the
     * network-quality display, and both of those callbacks do nothing while it is still null.
     */
    protected ResponseLiveRoomInfo roomInfo;

    private Button startBtn;
    /**
     * Created in videoFrameFilter together with mVideoEffect, so it is bound to the thread that
     * first ran the frame filter. releaseVideoEffect posts the effect's unInit through it.
     */
    private Handler mVideoEffectHandler;
    private View backBtn;
    private ImageView startLiveBgIv;
    private ImageButton screenCameraBtn;
    private ImageButton screenBeautyBtn;
    private TextView screenOrientationBtn;
    private TextView hdBtn;
    private ImageView switchBtn;
    private ImageView beautyBtn;
    private ImageView shotBtn;
    /**
     * Overlay that briefly covers the preview after a successful snapshot, with the finish
     * animation, and is hidden again after 1000 ms.
     */
    private View shotCover;
    private ImageView videoRecord;
    private ImageView flashBtn;
    private ImageView focalLengthBtn;
    private ViewGroup interactionLayout;       //多人的布局
    private RelativeLayout videoBeautyLayout;       //美容/滤镜RelativeLayout
    private RelativeLayout videoClarityLayout;      //清晰度RelativeLayout
    private RelativeLayout liveCleanLayout;      //视频回话清屏RelativeLayout
    private LinearLayout videoBeautyStrength;
    private ImageView videoBeautyOriginIv;
    private ImageView videoBeautyNaturalIv;
    private CheckBox ivVideoClarityHd;
    private CheckBox ivVideoClaritySd;

    /**
     * Stays null until the first frame reaches videoFrameFilter. That call creates and inits the
     * effect and returns false instead of processing the frame. The posted task in
     * releaseVideoEffect sets it back to null.
     */
    private VideoEffect mVideoEffect;
    private boolean isVideoClaritySd = false; // 是否是普清
    private boolean isVideoBeautyOriginCurrent = false; // 当前美颜/原色状态：默认自然美颜
    private boolean isVideoBeautyOriginLast = false; // 上次确定了的美颜/原色状态：默认自然美颜
    /**
     * Created once in startEngine and reused after that. Zoom, flash and camera switching all act
     * on this capturer.
     */
    private AVChatCameraCapturer mVideoCapturer;

    private boolean isVideoFlashOpen = false; // 是否开启了闪光灯

    /**
     * Starts at VIDEO_MARK_MODE_CLOSE. While it differs from that value and the SDK reports dual
     * input, videoFrameFilter asks for a second, mirrored output and writes it into
     * frame.dataMirror.
     */
    private int markMode = VIDEO_MARK_MODE_CLOSE;

    private LinearLayout focalLengthLayout;
    private SeekBar videoFocalLengthSb;
    private ViewGroup liveFinishLayout;
    private LinearLayout preparedLayout;
    private TextView noApplyText;
    private TextView applyCountText;

    private boolean isVideoFocalLengthPanelOpen = false; // 是否焦距面板是显示的

    /**
     * Set by onNetDisconnected and cleared by onNetConnected. While it is true, onCreate and the
     * start button show the net_broken toast instead of going on.
     */
    private boolean disconnected = false;                // 网络是否断了

    //开播状态
    private boolean isStartLive = false;
    private boolean isStartLiving = false; // 是否正在点击开播按钮，连接房间中
    /**
     * Set as the first step of logoutChatRoom, so onDestroy does not start a second leave when the
     * activity finishes.
     */
    private boolean isLeavingRoom = false; // 是否已经开始退出房间

    /**
     * Set only in onLivePermissionGranted. While it is false, the start button runs startPreview
     * itself before starting the live flow.
     */
    private boolean isPermissionGrant = false; // 权限是否赋予了

    /**
     * Guards the engine setup. startEngine returns early while this is false and clears it on
     * entry, so the RTC setup runs once per true value.
     */
    private boolean isReleaseEngine = true;    // 引擎是否释放了

    /**
     * Chooses which beauty flag the frame filter reads. When it is true, isVideoBeautyOriginLast
     * decides; when it is false, isVideoBeautyOriginCurrent decides. Cancel sets it and confirm
     * clears it.
     */
    private boolean isBeautyBtnCancel = false;     // 美颜是否已到上一次确认的状态

    /**
     * Becomes true once the default beauty level, filter level and filter type have been applied
     * to the effect. The release task resets it, so a new effect gets the defaults again.
     */
    private boolean isFilterTypeSet = false;        // 初始化自然美颜

    /**
     * Holds the last quality reported for the host's own account by onNetworkQuality. It starts at
     * -1 before any report arrives.
     */
    private int networkQuality = -1;    // 当前的网络状态，主播的网络质量

    /**
     * Declared volatile so a write from releaseVideoEffect or onConfigurationChanged is seen by
     * whichever thread runs onVideoFrameFilter. While it is true, every frame is returned
     * untouched.
     */
    private volatile boolean isUnInitVideoEffect = false;

    /**
     * Size of the last processed frame. When a frame arrives with a different width or height,
     * these are updated and notifyCapturerConfigChange drops the next two frames.
     */
    private int mCurWidth;
    private int mCurHeight;
    /**
     * Count of frames still to drop. It is set to 2 on a size or device change and decremented
     * once for every frame that reaches the drop check.
     */
    private int mDropFramesWhenConfigChanged = 0;
    /**
     * Throttle for clarity switching. A switch is accepted only when this reads 0 and then sets it
     * to 3, and every tap decrements it. Example: after a switch, the taps read 3, 2 and 1 and are
     * refused, and the fourth tap reads 0 and is accepted.
     */
    private int mVideoClarityConfigChanged = 0;

    /**
     * Push address returned by createChannel. startEngine applies it only when it is already set.
     */
    private String pushUrl;

    /**
     * Computed when the start button is tapped and sent to createChannel. This encoding differs
     * from the 0/1 capture orientation used in startEngine and onConfigurationChanged.
     */
    private int orientation;    // 横竖屏，1：竖屏，3：横屏

    private LinearLayout micLayout;
    private RelativeLayout micTitleLayout;
    private RecyclerView micInfoList;
    private LiveLinkMicInfoAdapter micInfoAdapter;
    private InteractionAdapter interactionAdapter;
    /**
     * Applicants shown in the apply grid. An approved member stays here while CONNECTING and is
     * removed once it joins, cancels, rejects or times out.
     */
    private List<InteractionMember> interactionDataSource;
    /**
     * Queue of members being linked or already linked, in approval order. Its size is checked
     * against maxInteractionMembers, and both timeout runnables act on its last entry.
     */
    private LinkedList<InteractionMember> currentInteractionMembers;
    /**
     * Number of pending applications shown on the interaction button. It goes up for each new
     * applicant and down on each removal, and updateInteractionNumbers clamps negative values to
     * 0.
     */
    private int interactionCount = 0;
    /**
     * Backing list handed to micInfoAdapter. addLinkAvatar clears and refills this same list
     * object, so the adapter sees the change after notifyDataSetChanged.
     */
    private List<String> avatars = new ArrayList<>();

    private TextView netOperateText;
    private ViewGroup networkStateLayout;
    private ImageView netStateImage;
    private TextView netStateTipText;

    /**
     * Created by fetchOnlineCount to poll room info every 30 seconds. onDestroy cancels it.
     */
    private Timer timer;

    /**
     * These three fields change together. They are set when a linked member becomes the main area,
     * and reset to false, -1 and an empty string when the host's own picture is restored.
     */
    private boolean isShowOtherMic = false;     // 是否在展示其他成员的画面
    private int showOtherMicIndex = -1;     //现实其他成员的index
    private String showOtherAccId = "";     //展示的成员
    protected boolean isHasAudienceOnLink = false;  //是否有观众连麦

    /**
     * Follows setVideoRecordStatus, not the record requests. The record button reads it to choose
     * between stopping and starting a recording.
     */
    private boolean isVideoStart = false;       //视频录制是否开始

    /**
     * Floating window shown while the task is in the background. onResume and onDestroy cancel it
     * if it is showing.
     */
    private XToast xToast;

    /**
     * Launches the activity. In parseIntent, EXTRA_MODE true selects video mode and false selects
     * audio mode, and ROOM_ID becomes teamId. The creator flag is stored as EXTRA_CREATOR.
     */
    public static void start(Context context, String extId, boolean isMode, boolean isCreator) {
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_MODE", isMode);
        intent.putExtra("EXTRA_CREATOR", isCreator);
        intent.putExtra("ROOM_ID", extId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before findViews, because the click handlers bound there call
        // into it.
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        findViews();
        // When the network is already marked down, onCreate stops here. The screen is left with
        // views but without observers, room UI or a permission request.
        if (disconnected) {
            Toast.makeText(this, R.string.net_broken, Toast.LENGTH_SHORT).show();
            return;
        }
        // Observers are registered before the permission request so AV, team and EventBus events
        // are caught from the start. onDestroy unregisters all of them with the same method.
        registerLiveObservers(true);
        updateRoomUI(true);
        // The permission answer comes back through onRequestPermissionsResult, which hands it to
        // the annotated handlers for code 100. The grant handler starts the preview.
        requestLivePermission();
    }

    /**
     * Asks for the overlay permission. When it is granted, a draggable floating icon is shown and
     * the task goes to the background, so the live session keeps running. Tapping the icon posts
     * BackLiveRoomEvent with teamId. When it is denied, a two-second hint toast is shown instead.
     */
    private void showFloatingView() {
        XXPermissions.with(this)
                .permission("android.permission.SYSTEM_ALERT_WINDOW")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Built on the application context, unlike the denial hint below, which is
                        // built on this activity.
                        xToast = new XToast<>(getApplication())
                                .setView(R.layout.layout_floating_view)
                                .setGravity(Gravity.END | Gravity.TOP)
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
                        // moveTaskToBack keeps the activity alive. When it comes back to the
                        // front, onResume cancels the floating icon.
                        moveTaskToBack(true);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                        new XToast<>(LiveActivity.this)
                                .setDuration(2000)
                                .setView(R.layout.toast_hint)
                                .setImageDrawable(android.R.id.icon, R.mipmap.ic_dialog_tip_error)
                                .setText(android.R.id.message, "请先授予悬浮窗权限")
                                .show();
                    }
                });
    }

    private void stopFloatingViewService() {

        // Safe to call when nothing was ever shown: the window is cancelled only when it exists
        // and is showing.
        if (xToast != null && xToast.isShow()) {
            xToast.cancel();
        }

    }

    @Override
    protected void parseIntent() {
        super.parseIntent();
        // Defaults to video mode when the extra is missing.
        boolean isMode = getIntent().getBooleanExtra("EXTRA_MODE", true);
        liveType = isMode ? LiveType.VIDEO_TYPE : LiveType.AUDIO_TYPE;
        teamId = getIntent().getStringExtra("ROOM_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the front, for example from the floating icon, removes the floating
        // window.
        stopFloatingViewService();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Once live, back asks through the close dialog. Before that it only releases the preview
        // and finishes, without any server or AV room call.
        if (isStartLive) {
            showCloseDialog();
        } else {
            clearChatRoom();
        }
    }

    @Override
    protected void onDestroy() {
        // logoutChatRoom runs before observers are unregistered, so callbacks stay attached during
        // the leave. It is skipped when a leave has already been started.
        if (!isLeavingRoom) {
            logoutChatRoom();
        }
        registerLiveObservers(false);
        stopFloatingViewService();
        super.onDestroy();
        // Cancelling and nulling the timer stops the 30-second room poll that fetchOnlineCount
        // started.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showCloseDialog() {
        LiveRoomBackDialog dialog = LiveRoomBackDialog.newInstance();
        dialog.setOnDialogListener(new LiveRoomBackDialog.OnDialogBackListener() {
            @Override
            public void onClick(int type) {
                // Type 0 leaves the room and type 1 goes to the floating-window mode. Any other
                // type does nothing.
                if (type == 0) {
                    logoutChatRoom();
                } else if (type == 1) {
                    showFloatingView();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Leaves the room. While the start layout is still visible, the host never entered a room, so
     * only local teardown runs. Otherwise, with network, the server exit is requested first and
     * the AV room is left whether the exit succeeds or fails. Every outcome of leaveRoom2 ends in
     * releaseVideoEffect and closeLive. Without network, both calls are skipped.
     */
    private void logoutChatRoom() {
        isLeavingRoom = true;
        if (startLayout.getVisibility() == VISIBLE) {
            releaseVideoEffect();
            closeLive();
        } else {
            // Without network, neither the exit request nor leaveRoom2 is tried, and only local
            // teardown runs.
            if (NetWorkUtils.Companion.isNetworkAvailable(LiveActivity.this)) {
                viewModel.exitRoom(teamId, new LiveViewModel.ExitRoomCallback() {
                    @Override
                    public void onSuccess() {
                        // On exit success, all three leaveRoom2 outcomes release and close in the
                        // same way, so a failed leave still finishes the screen.
                        AVChatManager.getInstance().leaveRoom2(meetingName, new AVChatCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                releaseVideoEffect();
                                closeLive();
                            }

                            @Override
                            public void onFailed(int code) {
                                releaseVideoEffect();
                                closeLive();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                releaseVideoEffect();
                                closeLive();
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // An exit failure still leaves the AV room, so the host does not stay in
                        // the channel after the server refused.
                        AVChatManager.getInstance().leaveRoom2(meetingName, new AVChatCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                releaseVideoEffect();
                                closeLive();
                            }

                            @Override
                            public void onFailed(int code) {
                                releaseVideoEffect();
                                closeLive();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                releaseVideoEffect();
                                closeLive();
                            }
                        });
                    }
                });
            } else {
                releaseVideoEffect();
                closeLive();
            }
        }
    }

    private void closeLive() {
        // Clears the cached live team id and the live flag before finishing, so later checks no
        // longer see this room as live.
        NimCache.clearLiveTeamId();
        isStartLive = false;
        finish();
    }

    private void showLiveFinishLayout() {
        // Wrapped in runOnUiThread so it can be called from an SDK callback such as
        // onJoinedChannel.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveFinishLayout.setVisibility(VISIBLE);
                ImageView icon = findView(R.id.finish_head_image);
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.icon_default_portrait)
                        .error(R.drawable.icon_default_portrait);
                // Loads the host avatar saved in enterChatRoomSuccess as a circle. A missing or
                // failed image falls back to the default portrait.
                Glide.with(LiveActivity.this)
                        .load(masterAvatar)
                        .apply(options)
                        .into(icon);
                TextView name = findView(R.id.finish_master_name);

                // An empty nick shows as an empty string.
                name.setText(TextUtils.isEmpty(masterNick) ? "" : masterNick);
            }
        });
    }

    private void clearChatRoom() {
        // Local teardown only: no exit request and no leaveRoom2. Used before the host has gone
        // live.
        releaseVideoEffect();
        finish();
    }

    /**
     * Joins the AV room named meetingName through MicHelper and then reports the chat id to the
     * server with createRoomSuccess. The returned owner becomes meetingUid, and
     * enterChatRoomSuccess switches the screen to the live state. A failed or thrown join logs
     * out, and a failed report logs out only for code 1001.
     */
    private void joinLiveRoom() {
        // Stops when the activity is already destroyed, because a join started after that would
        // have no screen to update.
        if (isDestroyed) {
            return;
        }
        LogUtil.i(TAG, "start join av room ");
        MicHelper.getInstance().joinAVRoom(meetingName, true, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                long chatId = avChatData.getChatId();
                // The chat id is sent as text; concatenating with an empty string turns the long
                // into its decimal form.
                viewModel.createRoomSuccess(teamId, chatId + "", new LiveViewModel.CreateRoomCallback() {
                    @Override
                    public void onSuccess(ResponseLiveRoomInfo roomInfo) {
                        LiveActivity.this.roomInfo = roomInfo;
                        meetingUid = roomInfo.getOwner();
                        enterChatRoomSuccess();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e(TAG, msg);
                        // Only code 1001 ends the session here. Other report failures are only
                        // logged, and the AV join stays in place.
                        if (code == 1001) {
                            logoutChatRoom();
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "join av room failed,code=" + code);
                logoutChatRoom();
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.i(TAG, "join av room exception," + exception.getMessage());
                logoutChatRoom();
            }
        });
    }

    @Override
    protected void findViews() {
        super.findViews();
        rootView = findView(R.id.live_layout);
        videoRender = findView(R.id.video_render);
        backBtn = findView(R.id.BackBtn);
        startLayout = findViewById(R.id.start_layout);
        startLiveBgIv = (ImageView) findViewById(R.id.start_live_bg_iv);
        startBtn = (Button) findViewById(R.id.start_live_btn);
        interactionLayout = findView(R.id.live_interaction_layout);
        noApplyText = findView(R.id.no_apply_tip);
        applyCountText = findView(R.id.apply_count_text);

        findClarityLayout();
        LinearLayout controlLayout = findView(R.id.start_live_control_layout);
        screenCameraBtn = findView(R.id.start_switch_btn);
        screenBeautyBtn = findView(R.id.start_beauty_btn);
        screenOrientationBtn = findView(R.id.start_orientation_btn);
        liveCleanLayout = findView(R.id.live_clean_layout);
        hdBtn = findView(R.id.live_definition_btn);
        switchBtn = findViewById(R.id.live_camera_btn);
        shotBtn = findView(R.id.live_screenshot_btn);
        shotCover = findView(R.id.live_shot_cover);
        beautyBtn = findView(R.id.live_beaut_btn);
        findBeautyLayout();
        flashBtn = findView(R.id.live_flash_btn);
        focalLengthBtn = findView(R.id.live_zoom_btn);
        findFocalLengthLayout();
        liveFinishLayout = findView(R.id.live_finish_layout);
        preparedLayout = findView(R.id.prepared_layout);
        videoRecord = findView(R.id.video_record_layout);
        Button finishBtn = findView(R.id.finish_btn);
        // The finish layout's button leaves through the same path as the close dialog.
        finishBtn.setOnClickListener(view -> {
            logoutChatRoom();
        });
        findInteractionMemberLayout();
        setListener();
        // Audio mode hides the camera controls. Video mode shows them again, which matters when
        // findViews runs again after a rotation.
        if (liveType == LiveType.AUDIO_TYPE) { // 语音模式隐藏摄像头相关功能
            switchBtn.setVisibility(GONE);
            hdBtn.setVisibility(GONE);
            beautyBtn.setVisibility(GONE);
            shotBtn.setVisibility(GONE);
            controlLayout.setVisibility(GONE);
        } else if (liveType == LiveType.VIDEO_TYPE) { // 视频模式显示摄像头相关功能
            switchBtn.setVisibility(VISIBLE);
            hdBtn.setVisibility(VISIBLE);
            beautyBtn.setVisibility(VISIBLE);
            shotBtn.setVisibility(VISIBLE);
            controlLayout.setVisibility(VISIBLE);
        }

        networkStateLayout = findView(R.id.network_state_layout);
        netStateTipText = findView(R.id.net_state_tip);
        netStateImage = findView(R.id.network_image);
        netOperateText = findView(R.id.network_operation_tip);
        micLayout = findView(R.id.on_mic_name_layout);
        micTitleLayout = findView(R.id.on_mic_title);
        micInfoList = findView(R.id.on_mic_list);
        // Horizontal strip of linked members' avatars. The adapter shares the avatars list that
        // addLinkAvatar refills.
        micInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        micInfoAdapter = new LiveLinkMicInfoAdapter(R.layout.item_live_link_mic_layout, avatars);
        micInfoList.setAdapter(micInfoAdapter);
    }

    /**
     * 焦距
     */
    private void findFocalLengthLayout() {
        focalLengthLayout = findView(R.id.focal_length_layout);
        ImageView focalLengthMinus = findView(R.id.focal_length_minus);
        ImageView focalLengthPlus = findView(R.id.focal_length_plus);
        videoFocalLengthSb = findView(R.id.focal_length_sb);
        focalLengthMinus.setOnClickListener(focalLengthListener);
        focalLengthPlus.setOnClickListener(focalLengthListener);

        videoFocalLengthSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mVideoCapturer.setZoom(seekBar.getProgress());
            }
        });
    }

    /**
     * 美颜、滤镜
     */
    private void findBeautyLayout() {
        videoBeautyLayout = findView(R.id.video_beauty_layout);

        LinearLayout videoBeautyLayoutContentView = (LinearLayout) findView(R.id.background_beauty_content_view);
        LinearLayout videoBeautyLayoutOrigin = (LinearLayout) findView(R.id.video_beauty_origin);
        LinearLayout videoBeautyLayoutNatural = (LinearLayout) findView(R.id.video_beauty_natural);
        TextView videoBeautyButtonCancel = (TextView) findView(R.id.video_beauty_button_cancel);
        TextView videoBeautyButtonConfirm = (TextView) findView(R.id.video_beauty_button_confirm);
        videoBeautyStrength = (LinearLayout) findView(R.id.beauty_strength);
        videoBeautyOriginIv = findView(R.id.video_beauty_origin_iv);
        videoBeautyNaturalIv = findView(R.id.video_beauty_natural_iv);
        SeekBar mSeekBar = findView(R.id.beauty_dip_strength_control);
        SeekBar cSeekBar = findView(R.id.beauty_contrast_strength_control);

        videoBeautyLayoutContentView.setOnClickListener(beautyListener);
        videoBeautyLayoutOrigin.setOnClickListener(beautyListener);
        videoBeautyLayoutNatural.setOnClickListener(beautyListener);
        videoBeautyButtonCancel.setOnClickListener(beautyListener);
        videoBeautyButtonConfirm.setOnClickListener(beautyListener);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The effect may not exist yet, because it is created on the first frame. The
                // change is then dropped, and the first processed frame applies the default levels
                // instead.
                if (mVideoEffect == null) {
                    return;
                }

                // Integer division: progress 57 gives level 2, and any progress from 0 to 19 gives
                // level 0.
                mVideoEffect.setBeautyLevel(seekBar.getProgress() / 20);
            }
        });

        cSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVideoEffect == null) {
                    return;
                }

                // Float division gives a fraction of the progress: progress 50 gives filter level
                // 0.5.
                float progress = (float) seekBar.getProgress();
                mVideoEffect.setFilterLevel(progress / 100);
            }
        });
    }

    /**
     * 清晰度
     */
    private void findClarityLayout() {
        videoClarityLayout = (RelativeLayout) findView(R.id.video_clarity_layout);

        RelativeLayout videoClarityHdRl = (RelativeLayout) findView(R.id.video_clarity_hd_rl);
        ivVideoClarityHd = (CheckBox) findView(R.id.video_clarity_hd_iv);
        RelativeLayout videoClaritySdRl = (RelativeLayout) findView(R.id.video_clarity_sd_rl);
        ivVideoClaritySd = (CheckBox) findView(R.id.video_clarity_sd_iv);
        TextView videoClarityButtonCancel = (TextView) findView(R.id.video_clarity_button_cancel);

        videoClarityHdRl.setOnClickListener(clarityListener);
        videoClaritySdRl.setOnClickListener(clarityListener);
        videoClarityButtonCancel.setOnClickListener(clarityListener);
    }

    /**
     * Marks one of the origin and natural icons as selected. The strength controls are shown only
     * for natural, because origin turns beauty processing off.
     */
    private void updateBeautyLayout(boolean isOrigin) {
        videoBeautyOriginIv.setSelected(isOrigin);
        videoBeautyNaturalIv.setSelected(!isOrigin);
        videoBeautyStrength.setVisibility(isOrigin ? GONE : VISIBLE);
    }

    /**
     * Keeps the start-screen and live beauty buttons on the same icon.
     */
    private void updateBeautyIcon(boolean isOrigin) {
        if (isOrigin) {
            screenBeautyBtn.setBackgroundResource(R.drawable.ic_beauty_close_selector);
            beautyBtn.setBackgroundResource(R.drawable.ic_beauty_close_selector);
        } else {
            screenBeautyBtn.setBackgroundResource(R.drawable.ic_beauty_open_selector);
            beautyBtn.setBackgroundResource(R.drawable.ic_beauty_open_selector);
        }
    }

    private void closeClarityLayout(boolean isPostDelayed) {
        // A delay of 500 ms when isPostDelayed is true, otherwise a post with no delay. Either
        // way, the hide runs on the handler's queue and not inline.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                videoClarityLayout.setVisibility(GONE);
            }
        }, isPostDelayed ? 500 : 0);
    }

    private void findInteractionMemberLayout() {
        GridView interactionGridView = (GridView) findView(R.id.apply_grid_view);

        // The lists are built on the first findViews call only, so later calls, such as the one in
        // onConfigurationChanged, keep the apply list and the current mic queue.
        if (interactionDataSource == null) {
            interactionDataSource = new ArrayList<>();
            currentInteractionMembers = new LinkedList<>(); //当前上麦的队列
        }
        // A new adapter wraps the same applicant list on every call, so the grid rebuilt after a
        // rotation shows the existing applicants.
        interactionAdapter = new InteractionAdapter(interactionDataSource, this, this);
        interactionGridView.setAdapter(interactionAdapter);
        // Selects the tapped applicant and unselects only the previous one, tracked by
        // clickAccount. Example: tapping A and then B marks B, finds A in the list, clears A and
        // stores B. Tapping A twice keeps A selected and only refreshes.
        interactionGridView.setOnItemClickListener((parent, itemLayout, position, id) -> {
            InteractionMember selectMember = (InteractionMember) interactionAdapter.getItem(position);
            selectMember.setSelected(true);
            if (clickAccount != null) {
                if (!clickAccount.equals(selectMember.getAccount())) {
                    for (InteractionMember item : interactionDataSource) {
                        if (item.getAccount().equals(clickAccount)) {
                            item.setSelected(false);
                            break;
                        }
                    }
                    clickAccount = selectMember.getAccount();
                    interactionAdapter.notifyDataSetChanged();
                    return;
                }
            }
            clickAccount = selectMember.getAccount();
            interactionAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void enterChatRoomSuccess() {
        super.enterChatRoomSuccess();
        NimCache.setTeamId(teamId);
        NimUserInfo nimUserInfo = NimCache.getUserInfo();
        masterAvatar = nimUserInfo != null ? nimUserInfo.getAvatar() : "";
        masterNick = nimUserInfo != null ? nimUserInfo.getName() : "";
        startLayout.setVisibility(GONE);
        masterVolume.setVisibility(VISIBLE);
        videoRecord.setVisibility(VISIBLE);
        fetchOnlineCount();
        EventBus.getDefault().post(new ShowLiveStateEvent(teamId, true));
    }

    private void showLinkMicInfo() {
        // The strip and its title are shown only while at least one member is queued. Otherwise
        // all three views are hidden.
        if (currentInteractionMembers.size() > 0) {
            addLinkAvatar();
            micLayout.setVisibility(VISIBLE);
            micTitleLayout.setVisibility(VISIBLE);
            micInfoList.setVisibility(VISIBLE);
        } else {
            micLayout.setVisibility(GONE);
            micTitleLayout.setVisibility(GONE);
            micInfoList.setVisibility(GONE);
        }
    }

    private void addLinkAvatar() {
        // Rebuilt from scratch in queue order, so removed members disappear and the order matches
        // approval order.
        avatars.clear();
        for (InteractionMember member : currentInteractionMembers) {
            avatars.add(member.getAvatar());
        }
        micInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Camera-only controls get listeners only in video mode, so in audio mode their taps do
     * nothing. findViews calls this again after a rotation.
     */
    private void setListener() {
        screenCameraBtn.setOnClickListener(buttonClickListener);
        screenBeautyBtn.setOnClickListener(buttonClickListener);
        screenOrientationBtn.setOnClickListener(buttonClickListener);
        startBtn.setOnClickListener(buttonClickListener);
        backBtn.setOnClickListener(buttonClickListener);
        switchBtn.setOnClickListener(buttonClickListener);
        beautyBtn.setOnClickListener(buttonClickListener);
        interactionBtn.setOnClickListener(buttonClickListener);
        interactionLayout.setOnClickListener(buttonClickListener);
        videoBeautyLayout.setOnClickListener(buttonClickListener);
        videoClarityLayout.setOnClickListener(buttonClickListener);
        liveCleanLayout.setOnClickListener(buttonClickListener);
        videoModeBgLayout.setOnClickListener(buttonClickListener);
        videoRecord.setOnClickListener(buttonClickListener);

        if (liveType == LiveType.VIDEO_TYPE) {
            hdBtn.setOnClickListener(buttonClickListener);
            shotBtn.setOnClickListener(buttonClickListener);
            flashBtn.setOnClickListener(buttonClickListener);
            focalLengthBtn.setOnClickListener(buttonClickListener);
        }
    }

    /**
     * Called when a user joins the AV channel. Only accounts already queued by doLink are shown,
     * and a free slot is needed with no slot already holding the account. The member is marked
     * CONNECTED, the join timeout is cancelled, the SDK uid is stored, action 6 is sent and the
     * applicant entry is removed. Then the slot is either reused or built through
     * showOtherMicLinkedView.
     */
    private void showOtherLinkMicView(String accountId) {
        InteractionMember interactionMember = getByAccount(accountId);
        if (interactionMember == null) {
            LogUtil.e(TAG, "onUserJoined : " + accountId + " can not find in currentInteractionMembers");
            return;
        }
        //获取空的组件
        int viewIndex = getEmptyInteractionView();
        int preViewIndex = getInteractionViewIndexByAccount(accountId);
        // Example: a second join for an account already shown finds its slot, so preViewIndex is
        // not -1 and the join is ignored. With every slot busy, viewIndex is -1 and the join is
        // ignored too.
        if (viewIndex == -1 || preViewIndex != -1) {
            LogUtil.e(TAG, "onUserJoined : " + accountId + "can not find suitable index , empty = " + viewIndex + " , pre = " + preViewIndex);
            return;
        }

        interactionMember.setMicStateEnum(MicStateEnum.CONNECTED);
        // Without this, userJoinRunnable would still fire 10 s after approval and drop the last
        // queued member.
        getHandler().removeCallbacks(userJoinRunnable);
        // The uid is kept only when the SDK knows it, so a null leaves the member's earlier uid in
        // place.
        Long uid = AVChatManager.getInstance().getUidByAccount(accountId);
        if (uid != null) {
            interactionMember.setMeetingUid(Long.toString(uid));
        }

        //发送通知，开始连麦
        sendCustomMessage(accountId, 6, interactionMember.getAvChatType().getValue());
        // Also marks the member CONNECTED again and removes its applicant entry, lowering
        // interactionCount. getByAccount cannot return null here, because the member was found
        // above.
        removeMemberFromList(accountId);
        InteractionView interactionView = interactionGroupView[viewIndex];
        // When the slot already shows a video layout for a video member, the remote renderer is
        // only detached and attached again, and the slot is not rebuilt.
        if (interactionView.audienceLivingLayout.getVisibility() == VISIBLE //观众连麦开始显示logo,volume
                && interactionMember.getAvChatType() == AVChatType.VIDEO) {
            AVChatManager.getInstance().setupRemoteVideoRender(accountId, null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(accountId, interactionView.bypassVideoRender, false, 2);
            interactionView.audienceLoadingLayout.setVisibility(GONE);
            interactionView.livingBg.setVisibility(VISIBLE);
        } else {
            // String.valueOf on a null Long gives the text "null" when the SDK has no uid for the
            // account.
            String uidStr = String.valueOf(AVChatManager.getInstance().getUidByAccount(accountId));
            showOtherMicLinkedView(viewIndex, accountId, uidStr, interactionMember.getName(), interactionMember.getAvatar(), interactionMember.getAvChatType().getValue(), interactionMember.isSpeakStatus());
        }
        interactionView.account = interactionMember.getAccount();
        interactionView.avatar = interactionMember.getAvatar();
        interactionView.name = interactionMember.getName();
        interactionView.chatType = interactionMember.getAvChatType().getValue();
        // The slot stores the host's meetingUid and not the member's own uid.
        interactionView.meetingUid = meetingUid;
    }

    private void removeLinkMic(String account) {
        // Removal goes through the iterator so the queue can change during the walk. Each matching
        // entry sends action 7 before it is removed.
        Iterator<InteractionMember> memberIterator = currentInteractionMembers.iterator();
        while (memberIterator.hasNext()) {
            InteractionMember member = memberIterator.next();
            if (member.getAccount().equals(account)) {
                //发送通知，观众断开连麦
                sendCustomMessage(member.getAccount(), 7, member.getAvChatType().getValue());
                memberIterator.remove();
            }
        }
    }

    @Override
    protected void updateMasterInfo(CustomMessage customMessage) { // 用户接收的自定义消息
        super.updateMasterInfo(customMessage);
        // Action 2 answers a member entering with a welcome message, and action 3 answers a member
        // leaving with a notice. Both use the account that triggered the event.
        if (customMessage.getAction() == 2) {    // 成员进入，发送欢迎提示
            sendCustomMessage(customMessage.getInfo().getOpeAccId(), 2, 0);
        } else if (customMessage.getAction() == 3) { // 成员离开，发送离开提示
            sendCustomMessage(customMessage.getInfo().getOpeAccId(), 3, 0);
        }
    }

    /**
     * Looks up the cached user info for the account and returns silently, for any action, when
     * none is cached. Actions 2 and 3 send text notices. Actions 6 and 7 send the member's chat
     * type, name, avatar, account and the host's meetingUid. Other actions send nothing. Messages
     * go to the team session with unread counting and push turned off.
     */
    private void sendCustomMessage(String account, int action, int chatType) {
        LiveAttachment attachment = new LiveAttachment();
        NimUserInfo userInfo = (NimUserInfo) NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo == null) {
            return;
        }
        switch (action) {
            //进入会议室提示
            case 2:
                sendCustomMessage(true, userInfo);
                break;

            //离开会议室提示
            case 3:
                sendCustomMessage(false, userInfo);
                break;

            //主播通知观众，开始连麦
            case 6:
            //主播挂断观众连麦
            case 7:
                CustomMessage.InfoBean infoBean = new CustomMessage.InfoBean(chatType, userInfo.getName(), userInfo.getAvatar(), account, meetingUid);
                attachment.setMessage(new CustomMessage(action, infoBean));
                IMMessage message = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, attachment);
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableUnreadCount = false;
                config.enablePush = false;
                message.setConfig(config);
                sendMessage(message);
                break;
        }
    }

    /**
     * The flag chooses between the welcome text and the leave text, filled with the user's name.
     * Both are sent as action 5.
     */
    private void sendCustomMessage(boolean isBgTransparent, NimUserInfo userInfo) {
        String tipMsg;
        tipMsg = String.format(isBgTransparent ? "欢迎 %s 进入会议室!" : " %s 离开了会议室!", userInfo.getName());
        CustomMessage.InfoBean infoBean1 = new CustomMessage.InfoBean(tipMsg);
        CustomMessage message = new CustomMessage(5, infoBean1);
        LiveAttachment customAttachment = new LiveAttachment();
        customAttachment.setMessage(message);
        IMMessage msg = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, customAttachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enablePush = false;
        msg.setConfig(config);
        sendMessage(msg);
    }

    /**
     * ***************************************** 观察者 ***************************************
     */

    protected AVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {
        // Losing the AV server ends the session through the normal leave path.
        @Override
        public void onDisconnectServer(int code) {
            Toast.makeText(LiveActivity.this, "与音视频服务器已断开连接，自动退出", Toast.LENGTH_SHORT).show();
            logoutChatRoom();
        }

        // If the leaving member was the main area, the main area goes back to the host's own
        // account, and the flags are reset in the server callback whatever its result. Then the
        // leave timeout is cancelled, the member's slot is closed, the member is removed from the
        // queue with action 7 sent, the strip is refreshed and the server role is set.
        @Override
        public void onUserLeave(String account, int event) {
            LogUtil.i(TAG, "onUserLeave , accid : " + account + ", code : " + event);
            if (!TextUtils.isEmpty(showOtherAccId) && showOtherAccId.equals(account)) {
                AVChatManager.getInstance().setAsMainArea(NimCache.getAccount(), new AVChatRoomServerCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        isShowOtherMic = false;
                        showOtherMicIndex = -1;
                        showOtherAccId = "";
                    }
                });
            }
            getHandler().removeCallbacks(userLeaveRunnable);
            //获取下麦成员
            int index = getInteractionViewIndexByAccount(account);
            if (index != -1) {
                doCloseInteractionView(index);
            }
            removeLinkMic(account);
            showLinkMicInfo();
            isHasAudienceOnLink = currentInteractionMembers.size() > 0;
            setUserRole(account);
        }

        // Any code other than 200 shows the finish layout. The speaker is turned on either way.
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int offset) {
            if (code != 200) {
                Log.e(TAG, "加入频道失败，code:" + code);
                showLiveFinishLayout();
            }
            AVChatManager.getInstance().setSpeaker(true);
        }

        @Override
        public void onUserJoined(String account) { // 有用户加入了
            // The slot is filled before the strip is refreshed, so the strip shows the queue as it
            // is after the join.
            showOtherLinkMicView(account);
            showLinkMicInfo();
        }

        // The file name is the text after the last slash, so "/dir/shot.jpg" gives "shot.jpg". The
        // image is inserted into MediaStore, where a FileNotFoundException is only printed, and
        // then the media scanner is told about the file as image/jpeg. After that the cover
        // flashes for one second.
        @Override
        public void onTakeSnapshotResult(String user, boolean success, String file) {
            if (success) {
                String fileName = file.substring(file.lastIndexOf("/") + 1);
                try {
                    MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            file,
                            fileName,
                            null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // 最后通知图库更新
                MediaScannerConnection.scanFile(
                        LiveActivity.this,
                        new String[]{file},
                        new String[]{"image/jpeg"},
                        null);
                Toast.makeText(LiveActivity.this, R.string.shot_success, Toast.LENGTH_SHORT).show();
                shotCover.setVisibility(VISIBLE);
                shotCover.setAnimation(AnimationUtils.loadAnimation(LiveActivity.this, R.anim.shot_anim_finish));
                shotCover.postDelayed(() -> shotCover.setVisibility(GONE), 1000);
            } else {
                Toast.makeText(LiveActivity.this, R.string.shot_failed, Toast.LENGTH_SHORT).show();
            }
        }

        // Returns the frame untouched when it is null or while the effect is being released. Any
        // exception during processing is printed, and the frame is then returned as true.
        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) { // 视频帧数据
            if (frame == null || isUnInitVideoEffect) { return true; }

            try {
                return videoFrameFilter(frame, maybeDualInput);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        // Converts the frame through the effect, either with beauty processing or as a plain
        // conversion, and writes the result back into the same frame object. It returns false for
        // frames it does not produce: the effect-creation frame, the first beauty frame and frames
        // dropped after a size change.
        private boolean videoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            VideoEffect.YUVData[] yuvData;
            // The first frame only creates and inits the effect and the handler, so no processed
            // output exists for it.
            if (mVideoEffect == null) {
                mVideoEffectHandler = new Handler();
                mVideoEffect = VideoEffectFactory.getVCloudEffect();
                mVideoEffect.init(LiveActivity.this, true, false);
                return false;
            }

            if (mCurWidth != frame.width || mCurHeight != frame.height) {
                mCurWidth = frame.width;
                mCurHeight = frame.height;
                notifyCapturerConfigChange();
            }

            // Format 1 is read as YUV420 and any other value as NV21. The output is always written
            // back as format 1.
            VideoEffect.DataFormat format = frame.format == 1 ? VideoEffect.DataFormat.YUV420 : VideoEffect.DataFormat.NV21;
            boolean isMarked = (markMode != VIDEO_MARK_MODE_CLOSE) && maybeDualInput;

            // Reduces to a single flag read. After a cancel it reads isVideoBeautyOriginLast,
            // otherwise isVideoBeautyOriginCurrent. Example: the panel set to origin but
            // cancelled, with a confirmed natural, gives (true) && (false), so beauty still runs.
            if ((isBeautyBtnCancel || isVideoBeautyOriginCurrent) && (!isBeautyBtnCancel || isVideoBeautyOriginLast)) { // 原色：不做美颜处理
                yuvData = mVideoEffect.TOYUV420(frame.data, format, frame.width, frame.height, frame.rotation, 90, frame.width, frame.height, isMarked, true);
            } else {
                byte[] rgbData = mVideoEffect.filterBufferToRGBA(format, frame.data, frame.width, frame.height);

                // The first beauty frame applies the defaults (beauty level 5, filter level 0.5,
                // nature filter) and is not returned as output.
                if (!isFilterTypeSet) {
                    isFilterTypeSet = true;
                    mVideoEffect.setBeautyLevel(5);
                    mVideoEffect.setFilterLevel(0.5f);
                    mVideoEffect.setFilterType(VideoEffect.FilterType.nature);
                    return false; // 过滤几帧
                }
                yuvData = mVideoEffect.TOYUV420(rgbData, VideoEffect.DataFormat.RGBA, frame.width, frame.height, frame.rotation, 90, frame.width, frame.height, isMarked, true);
            }

            synchronized (this) {
                // Example: after the counter is set to 2, the next frame reads 2 and returns
                // false, the one after reads 1 and returns false, and the third reads 0 and is
                // written back.
                if (mDropFramesWhenConfigChanged-- > 0) {
                    return false;
                }
            }

            // The processed plane replaces the frame's data in place. The size and length come
            // from the converted output, and rotation is set to 0 because the conversion already
            // applied it.
            System.arraycopy(yuvData[0].data, 0, frame.data, 0, yuvData[0].data.length);
            frame.width = yuvData[0].width;
            frame.height = yuvData[0].height;
            frame.dataLen = yuvData[0].data.length;
            frame.rotation = 0;

            // The mirrored second plane is copied only when the marked, dual-input path was
            // requested.
            if (isMarked) {
                System.arraycopy(yuvData[1].data, 0, frame.dataMirror, 0, yuvData[1].data.length);
            }

            frame.dualInput = isMarked;
            frame.format = 1;

            return true;
        }

        @Override
        public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            super.onReportSpeaker(speakers, mixedEnergy);
            // noNeedUpdateVolume comes from the base class and can turn off the volume labels
            // entirely.
            if (noNeedUpdateVolume()) {
                return;
            }
            // Sets the host's label from the owner's entry, and each slot's label only when its
            // account appears in the report.
            if (roomInfo != null) {
                masterVolume.setText("音量:" + speakers.get(roomInfo.getOwner()));
                for (InteractionView view : interactionGroupView) {
                    if (speakers.containsKey(view.account)) {
                        view.audienceVolume.setText("音量:" + speakers.get(view.account));
                    }
                }
            }
        }

        @Override
        public void onFirstVideoFrameRendered(String account) {
            // Hides the slot's placeholder background once that member's first video frame has
            // been drawn.
            int index = getInteractionViewIndexByAccount(account);
            if (index != -1) {
                interactionGroupView[index].livingBg.setVisibility(GONE);
            }
        }

        @Override
        public void onDeviceEvent(int code, String desc) {
            // Device code 1110 drops the next two frames, like a size change. Code 1005 sets the
            // clarity throttle to 2, so the next two clarity taps are refused and the third is
            // accepted.
            if (code == 1110) {
                notifyCapturerConfigChange();
            }
            if (code == 1005) {
                mVideoClarityConfigChanged = 2;
            }
        }

        @Override
        public void onAudioMixingEvent(int event) {
        }

        @Override
        public void onAudioMixingProgressUpdated(long current, long total) {
        }

        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
            // Only in video mode, after roomInfo has arrived, and only for reports about the local
            // account when it is also the room owner. Reports about linked members are ignored.
            if (liveType == LiveType.VIDEO_TYPE && roomInfo != null) {
                if (account.equals(NimCache.getAccount()) && account.equals(roomInfo.getOwner())) {
                    if (networkQuality == -1) {
                        networkQuality = quality;
                    }
                    netStateImage.setVisibility(VISIBLE);
                    // The switch reads this report's quality, which is stored after it. Values
                    // other than 0, 1, 2 and -1 change no text but still show the icon.
                    switch (quality) {
                        case 0:
                            netStateTipText.setText(R.string.network_excellent);
                            netStateImage.setImageResource(R.drawable.ic_network_excellent);
                            netOperateText.setVisibility(GONE);
                            break;

                        case 1:
                            netStateTipText.setText(R.string.network_good);
                            netStateImage.setImageResource(R.drawable.ic_network_good);
                            netOperateText.setVisibility(GONE);
                            break;

                        case 2:
                            netStateTipText.setText(R.string.network_poor);
                            netStateImage.setImageResource(R.drawable.ic_network_poor);
                            AVChatParameters avChatParameters = new AVChatParameters();
                            avChatParameters.setRequestKey(AVChatParameters.KEY_VIDEO_QUALITY);
                            // Reads the currently set video quality. Only the value 5, which the
                            // clarity panel sets for its HD choice, offers the hint to lower
                            // clarity.
                            int defaultVideoQuality = (int) AVChatManager.getInstance().getParameters(avChatParameters).getInteger(AVChatParameters.KEY_VIDEO_QUALITY);
                            if (defaultVideoQuality == 5) { // 高清：可降低画质
                                netOperateText.setVisibility(VISIBLE);
                                netOperateText.setText(R.string.reduce_live_clarity);
                            } else { // 普清
                                netOperateText.setVisibility(GONE);
                            }
                            break;

                        case -1:
                            netStateTipText.setText(R.string.network_bad);
                            netStateImage.setImageResource(R.drawable.ic_network_bad);
                            netOperateText.setVisibility(VISIBLE);
                            netOperateText.setText(R.string.switch_to_audio_live);
                            break;
                    }
                    networkQuality = quality;
                }
            }
        }
    };

    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {

        }

        @Override
        public void onRemoveTeam(Team team) {
            // The room's team being dismissed, or no longer counted as the user's own team, leaves
            // the room.
            if (team == null) {
                return;
            }
            // This fires only for the room's team when its isMyTeam() is false.
            if (TextUtils.equals(teamId, team.getId()) && !team.isMyTeam()) {
                logoutChatRoom();
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {

        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            // Leaves when the removed members include the current account. Removal of other
            // members is ignored.
            for (TeamMember member : members) {
                if (member.getAccount().equals(NimCache.getAccount())) {
                    logoutChatRoom();
                }
            }
        }
    };

    private void registerLiveObservers(boolean register) {
        // One flag registers or unregisters all four sources together: AV state, team changes,
        // team member changes and EventBus. EventBus delivery then reaches onLogoutEvent.
        AVChatManager.getInstance().observeAVChatState(stateObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onLogoutEvent(LogoutLeaveLiveRoomEvent event){
        logoutChatRoom();
    }

    /**
     * ************************* 视频录制 *****************************
     */

    private void startVideoRecord() {
        // Asks the server to start recording and reports the result with a toast. isVideoStart is
        // not changed here; it follows setVideoRecordStatus.
        viewModel.startVideoRecord(teamId, new LiveViewModel.onVideoRecordCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(LiveActivity.this, "开始录制！");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastHelper.showToast(LiveActivity.this, msg);
            }
        });
    }

    private void stopVideoRecord() {
        // Asks the server to stop recording. As with starting, the button state changes only when
        // setVideoRecordStatus is called.
        viewModel.stopVideoRecord(teamId, new LiveViewModel.onVideoRecordCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(LiveActivity.this, "结束录制！");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastHelper.showToast(LiveActivity.this, msg);
            }
        });
    }

    @Override
    protected void setVideoRecordStatus(boolean enable, String ext) {
        // The animation list is set as the background and started if it is not running. Stopping
        // stops that animation and then replaces it with a static frame, so the icon no longer
        // moves.
        super.setVideoRecordStatus(enable, ext);
        isVideoStart = enable;
        if (enable) { // 开始录制
            videoRecord.setBackgroundResource(R.drawable.anim_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) videoRecord.getBackground();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else { // 停止录制
            videoRecord.setBackgroundResource(R.drawable.anim_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) videoRecord.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            videoRecord.setBackgroundResource(R.mipmap.g1_00008);

        }
    }

    /**
     * *********************************** 开始直播相关 ***********************************
     */

    private void checkNetworkStatus() {
        // Wi-Fi starts at once. 4G, 3G and 2G ask for confirmation first, where back is swallowed
        // and cancel closes the screen through closeLive. Any other network type, or no network,
        // resets the start button so the host can try again.
        if (NetWorkUtils.Companion.isNetworkAvailable(this)) {
            NetworkType networkType = NetworkUtil.getNetworkType(this);
            if (networkType == NetworkType.NETWORK_WIFI) { // wifi
                masterCreateChatRoom();
            } else if (networkType == NetworkType.NETWORK_4G) { // 4g
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .setPopupCallback(new SimpleCallback(){
                            @Override
                            public boolean onBackPressed() {
                                return true;
                            }
                        })
                        .asConfirm("提示", "当前为4G网络，确认继续开启直播会议？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        masterCreateChatRoom();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        closeLive();
                                    }
                                }, false)
                        .show();
            } else if (networkType == NetworkType.NETWORK_3G || networkType == NetworkType.NETWORK_2G) { // 3g，2g
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .setPopupCallback(new SimpleCallback(){
                            @Override
                            public boolean onBackPressed() {
                                return true;
                            }
                        })
                        .asConfirm("提示", "当前网络较差，确认继续开启直播会议？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        masterCreateChatRoom();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        closeLive();
                                    }
                                }, false)
                        .show();
            } else {
                ToastHelper.showToast(LiveActivity.this, "请检查网络");
                isStartLiving = false;
                startBtn.setText(R.string.live_start);
            }
        } else {
            ToastHelper.showToast(LiveActivity.this, "请检查网络");
            isStartLiving = false;
            startBtn.setText(R.string.live_start);
        }
    }

    /**
     * *********************************** 直播相关的部分 ***********************************
     */

    private void openCloseFocalLength() {
        // Toggles the zoom panel together with its flag, so the flag always matches the panel's
        // visibility.
        if (isVideoFocalLengthPanelOpen) {
            isVideoFocalLengthPanelOpen = false;
            focalLengthLayout.setVisibility(GONE);
        } else {
            isVideoFocalLengthPanelOpen = true;
            focalLengthLayout.setVisibility(VISIBLE);
        }
    }

    private void openCloseFlash() {
        // A non-zero result from setFlash counts as failure, and the icon and flag are left
        // unchanged.
        if (mVideoCapturer.setFlash(!isVideoFlashOpen) != 0) {
            Toast.makeText(this, R.string.flash_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        // Flips the flag before the toast is chosen. Example: flash off, setFlash(true) succeeds,
        // the flag becomes true, and flash_open is shown.
        updateFlashIcon();

        if (!isVideoFlashOpen) {
            Toast.makeText(this, R.string.flash_close, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.flash_open, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the flash flag and the icon together. Callers flip it only after the hardware call has
     * succeeded, or when the camera switch turns flash off.
     */
    private void updateFlashIcon() {
        if (isVideoFlashOpen == true) {
            isVideoFlashOpen = false;
            flashBtn.setBackgroundResource(R.drawable.ic_flash_close_selector);
        } else {
            isVideoFlashOpen = true;
            flashBtn.setBackgroundResource(R.drawable.ic_flash_open_selector);
        }
    }

    private void showBeautyLayout() {
        videoBeautyLayout.setVisibility(VISIBLE);
        // Opens the panel on the confirmed choice, not on the pending one left by a cancelled
        // edit.
        updateBeautyLayout(isVideoBeautyOriginLast);
    }

    private void showClarityLayout() {
        videoClarityLayout.setVisibility(VISIBLE);
    }

    private void masterCreateChatRoom() {
        // Status "1" or "2" means the room is already open, so the host is sent to join as a
        // viewer and the screen finishes. A failed status lookup still tries createChannel, except
        // for code 1001, which logs out.
        viewModel.getRoomInfo(teamId, new LiveViewModel.RoomInfoCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
                if ("1".equals(roomInfo.getChannelStatus()) || "2".equals(roomInfo.getChannelStatus())) {
                    ToastHelper.showToast(LiveActivity.this, "会议已开启，请加入房间观看");
                    finish();
                } else {
                    createChannel();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.i(TAG, msg);
                if (code != 1001) {
                    createChannel();
                } else {
                    logoutChatRoom();
                }
            }
        });
    }

    private void createChannel() {
        // Saves the team id, pull and push addresses and meeting name from the server, sets up
        // zoom, hides the start screen and passes the push address to the SDK before creating the
        // AV room. Code 1001 logs out, and other failures restore the start button.
        viewModel.createChannel(teamId, orientation, new LiveViewModel.CreateChannelCallback() {
            @Override
            public void onSuccess(ResponseCreateChannel responseCreateChannel) {
                if (isDestroyed()) {
                    return;
                }
                teamId = responseCreateChannel.getTeamId();
                pullUrl = responseCreateChannel.getChannelInfo().getRtmpPullUrl();
                pushUrl = responseCreateChannel.getChannelInfo().getPushUrl();
                meetingName = responseCreateChannel.getChannelInfo().getName();
                // startEngine has already run, either from the permission grant or from the start
                // button, so the capturer exists by now.
                videoFocalLengthSb.setMax(mVideoCapturer.getMaxZoom());
                mVideoCapturer.setZoom(videoFocalLengthSb.getProgress());
                startLayout.setVisibility(GONE);
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, pushUrl);
                createLiveRoom();
            }

            @Override
            public void onFail(int code, String msg) {
                if (code == 1001) {
                    logoutChatRoom();
                } else {
                    if (isDestroyed) {
                        return;
                    }
                    isStartLiving = false;
                    startLayout.setVisibility(VISIBLE);
                    startBtn.setText(R.string.live_start);
                }
            }
        });
    }

    private void createLiveRoom() {
        LogUtil.i(TAG, "master start create av room , meeting name : " + meetingName);
        // Code 417 is treated like success and joins the existing room. Other failures and
        // exceptions restore the start screen and clear isStartLiving.
        AVChatManager.getInstance().createRoom(meetingName, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                if (isDestroyed) {
                    return;
                }
                LogUtil.i(TAG, "master  create av room  success");
                // isStartLive is set right after the join is started, not when it succeeds, so
                // back already opens the close dialog while the join is pending.
                joinLiveRoom();
                isStartLive = true;
            }

            @Override
            public void onFailed(int code) {
                if (isDestroyed) {
                    return;
                }
                if (code == 417) {
                    LogUtil.e(TAG, "master  create av room 417, enter room");
                    joinLiveRoom();
                    isStartLive = true;
                } else {
                    isStartLiving = false;
                    startLayout.setVisibility(VISIBLE);
                    startBtn.setText(R.string.live_start);
                    LogUtil.e(TAG, "master  create av room  failed, code:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (isDestroyed) {
                    return;
                }
                LogUtil.e(TAG, "master  create av room , throwable:" + exception.getMessage());
                isStartLiving = false;
                startLayout.setVisibility(VISIBLE);
                startBtn.setText(R.string.live_start);
            }
        });
    }

    private void startPreview() {
        startEngine();
    }

    private void startEngine() {
        // Prevents a second setup of RTC and the capturer when the grant handler and the start
        // button both reach this method.
        if (!isReleaseEngine) {
            LogUtil.e(TAG, "startEngine err , not released");
            return;
        }
        isReleaseEngine = false;
        // RTC is enabled and the capturer attached before the parameters are set. The capturer is
        // reused if one already exists.
        AVChatManager.getInstance().enableRtc();
        if (mVideoCapturer == null) {
            mVideoCapturer = AVChatVideoCapturerFactory.createCamera2Capturer(true, false);
        }
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        AVChatParameters parameters = new AVChatParameters();
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        parameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_software");
        parameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_auto");
        //设置视频清晰度
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        //开启说话者音量上报
        parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        //设置帧率
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_RATE, 15);
        //设置混图参数
        parameters.set(AVChatParameters.KEY_SESSION_LIVE_COMPOSITING_LAYOUT, new AVChatLiveCompositingLayout(4, "{\"version\":0,\"set_host_as_main\":true,\"host_area\":{\"adaption\":1},\"special_show_mode\":true,\"n_host_area_number\":4,\"n_host_area_0\":{\"position_x\":7500,\"position_y\":7400,\"width_rate\":2100,\"height_rate\":2200,\"adaption\":1},\"n_host_area_1\":{\"position_x\":7500,\"position_y\":5100,\"width_rate\":2100,\"height_rate\":2200,\"adaption\":1},\"n_host_area_2\":{\"position_x\":7500,\"position_y\":2800,\"width_rate\":2100,\"height_rate\":2200,\"adaption\":1},\"n_host_area_3\":{\"position_x\":7500,\"position_y\":500,\"width_rate\":2100,\"height_rate\":2200,\"adaption\":1}}"));
        // pushUrl is null until createChannel runs, and createChannel also applies it itself, so
        // this applies only when the engine starts after a channel exists.
        if (pushUrl != null) { // 主播设置推流rtmp地址
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, pushUrl);
        }
        // 设置采集视频的裁剪比例
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1);
        // 本地视频镜像不在渲染端处理
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
        // 按当前屏幕方向设置采集方向
        int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
        // This local uses 0 for portrait and 1 otherwise, and it hides the field of the same name.
        parameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, orientation);
        //开启视频自定义帧功能
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        // Everything gathered above is applied in a single call. The push address was set
        // separately just before.
        AVChatManager.getInstance().setParameters(parameters);

        // Only video mode turns on video and the local preview. Audio mode still gets RTC and the
        // capturer but no render.
        if (liveType == LiveType.VIDEO_TYPE) {
            AVChatManager.getInstance().enableVideo();
            // Detaching with null first, and then attaching, means any earlier renderer binding is
            // dropped before videoRender is used.
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupLocalVideoRender(videoRender, false, 2);
            AVChatManager.getInstance().startVideoPreview();
        }
    }

    private void setVideoQuality(int clarityType) {
        // Callers pass 5 for the HD choice and 4 for the SD choice. onNetworkQuality reads the
        // same key back.
        AVChatParameters parameters = new AVChatParameters();
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, clarityType);
        AVChatManager.getInstance().setParameters(parameters);
    }

    private void releaseVideoEffect() {
        // Only the effect release needs video mode with a created effect. The render, RTC and
        // ShowLiveStateEvent(false) teardown below runs in every case.
        if (liveType == LiveType.VIDEO_TYPE && mVideoEffect != null) {
            // Set before unInit is posted, so frames arriving meanwhile skip the effect instead of
            // using one that is being torn down.
            isUnInitVideoEffect = true;
            // unInit, the defaults reset and the null assignment all run on the handler made in
            // videoFrameFilter, so they happen on the thread where the effect was created.
            mVideoEffectHandler.post(() -> {
                    mVideoEffect.unInit();
                    isFilterTypeSet = false;
                    mVideoEffect = null;
            });
        }

        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().disableRtc();
        EventBus.getDefault().post(new ShowLiveStateEvent(teamId,false));
    }

    /**
     * 视图点击事件
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener handles every control registered in setListener and tells them apart by
            // view id.
            switch (v.getId()) {
                // Same choice as onBackPressed: the close dialog once live, a plain local teardown
                // before.
                case R.id.BackBtn:
                    if (isStartLive) {
                        showCloseDialog();
                    } else {
                        clearChatRoom();
                    }
                    break;
                case R.id.live_camera_btn:
                    // Switching cameras resets zoom to 0. If flash was on, only the flag and icon
                    // are flipped off, and setFlash is not called.
                    mVideoCapturer.switchCamera();
                    videoFocalLengthSb.setProgress(0);
                    mVideoCapturer.setZoom(0);
                    if (isVideoFlashOpen) { // 前置摄像头下，解除闪光灯状态
                        updateFlashIcon();
                    }
                    break;
                case R.id.live_screenshot_btn:
                    // A false return means the snapshot could not start. Otherwise the result
                    // arrives later in onTakeSnapshotResult.
                    if (!AVChatManager.getInstance().takeSnapshot(NimCache.getAccount())) {
                        Toast.makeText(LiveActivity.this, R.string.shot_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.live_flash_btn:
                    openCloseFlash();
                    break;
                case R.id.live_zoom_btn:
                    openCloseFocalLength();
                    break;
                case R.id.live_beaut_btn:
                case R.id.start_beauty_btn:
                    showBeautyLayout();
                    break;
                case R.id.live_team_btn:
                    showInteractionLayout();
                    break;
                case R.id.live_interaction_layout:
                    interactionLayout.setVisibility(GONE);
                    break;
                // Tapping outside the panel acts as cancel: the confirmed beauty state returns to
                // the panel and to the icons.
                case R.id.video_beauty_layout:
                    videoBeautyLayout.setVisibility(GONE);
                    isBeautyBtnCancel = true;
                    updateBeautyLayout(isVideoBeautyOriginLast);
                    updateBeautyIcon(isVideoBeautyOriginLast);
                    break;
                case R.id.video_clarity_layout:
                    closeClarityLayout(false);
                    break;
                case R.id.live_clean_layout:
                    // Once live, tapping liveCleanLayout hides it, and tapping the view with id
                    // video_layout shows it again. Before going live, both taps do nothing.
                    if (isStartLive) {
                        if (liveCleanLayout.getVisibility() == VISIBLE) {
                            liveCleanLayout.setVisibility(GONE);
                        }
                    }
                    break;
                case R.id.video_layout:
                    if (isStartLive) {
                        if (liveCleanLayout.getVisibility() == GONE) {
                            liveCleanLayout.setVisibility(VISIBLE);
                        }
                    }
                    break;
                case R.id.live_definition_btn:
                    showClarityLayout();
                    break;
                case R.id.video_record_layout:
                    // Chooses stop or start from isVideoStart, which changes only when
                    // setVideoRecordStatus reports back.
                    if (isVideoStart) {
                        stopVideoRecord();
                    } else {
                        startVideoRecord();
                    }
                    break;
                case R.id.start_orientation_btn:
                    // Requests the opposite orientation. onConfigurationChanged then rebinds the
                    // views and the renderer.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case R.id.start_live_btn: //点击开始直播
                    if (disconnected) {
                        Toast.makeText(LiveActivity.this, R.string.net_broken, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Any permission the SDK still lists as missing refuses the start with a
                        // toast.
                        List<String> list = AVChatManager.checkPermission(LiveActivity.this);
                        if (list.size() != 0) {
                            Toast.makeText(LiveActivity.this, "权限不允许", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // isStartLiving blocks repeated taps while a start is in progress. It is
                        // cleared again when the network check fails and on the createChannel and
                        // createLiveRoom failure paths.
                        if (isStartLiving) { // 正在连接房间时，直接返回，不进行点击开播响应
                            return;
                        }
                        // Without a previous grant, the preview starts here, so the engine exists
                        // before the channel is created.
                        if (!isPermissionGrant) {
                            startPreview();
                        }
                        isStartLiving = true;
                        startBtn.setText(R.string.live_prepare);
                        // Landscape is sent as 3 and every other orientation as 1, matching the
                        // field's encoding.
                        orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 1;
                        checkNetworkStatus();
                    }
                    break;
                case R.id.start_switch_btn:
                    // Unlike the live camera button, this start-screen switch leaves zoom and
                    // flash as they are.
                    mVideoCapturer.switchCamera();
                    break;
            }
        }
    };

    /**
     * 焦距视图相关事件
     */
    private View.OnClickListener focalLengthListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves zoom one step within 0 and the seek bar's max. Example: at 0, minus stays at
            // 0; at max, plus stays at max; at 4 of 10, plus gives 5.
            int currentProgress = 0;
            switch (v.getId()) {
                case R.id.focal_length_minus:
                    currentProgress = videoFocalLengthSb.getProgress() > 0 ? videoFocalLengthSb.getProgress() - 1 : 0;
                    videoFocalLengthSb.setProgress(currentProgress);
                    mVideoCapturer.setZoom(currentProgress);
                    break;
                case R.id.focal_length_plus:
                    currentProgress = videoFocalLengthSb.getProgress() >= videoFocalLengthSb.getMax() ? videoFocalLengthSb.getMax() : videoFocalLengthSb.getProgress() + 1;
                    videoFocalLengthSb.setProgress(currentProgress);
                    mVideoCapturer.setZoom(currentProgress);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 美颜视图相关事件
     */
    private View.OnClickListener beautyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Origin and natural change only the pending choice and the panel. Cancel shows the
            // confirmed choice again, and confirm saves the pending choice as the confirmed one.
            switch (v.getId()) {
                case R.id.background_beauty_content_view:
                    break;
                case R.id.video_beauty_origin:
                    isVideoBeautyOriginCurrent = true;
                    updateBeautyLayout(isVideoBeautyOriginCurrent);
                    break;
                case R.id.video_beauty_natural:
                    isVideoBeautyOriginCurrent = false;
                    updateBeautyLayout(isVideoBeautyOriginCurrent);
                    break;
                case R.id.video_beauty_button_cancel:
                    videoBeautyLayout.setVisibility(GONE);
                    // With the cancel flag set, the frame filter reads the confirmed choice, so a
                    // previewed change stops showing.
                    isBeautyBtnCancel = true;
                    updateBeautyLayout(isVideoBeautyOriginLast);
                    updateBeautyIcon(isVideoBeautyOriginLast);
                    break;
                case R.id.video_beauty_button_confirm:
                    // Clearing the flag makes the frame filter follow the pending choice, which is
                    // now also the confirmed one.
                    isBeautyBtnCancel = false;
                    isVideoBeautyOriginLast = isVideoBeautyOriginCurrent;
                    updateBeautyIcon(isVideoBeautyOriginLast);
                    videoBeautyLayout.setVisibility(GONE);
                    break;
            }
        }
    };

    /**
     * 清晰度视图相关事件
     */
    private View.OnClickListener clarityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.video_clarity_hd_rl:
                    // Accepted only when the throttle reads 0. The post-decrement runs on every
                    // tap, so each refused tap also counts down. Example: the counter at 1 is
                    // refused and becomes 0, and the next tap switches and sets it to 3.
                    if (mVideoClarityConfigChanged-- == 0) {
                        isVideoClaritySd = false;
                        mVideoClarityConfigChanged = 3;
                        ivVideoClarityHd.setChecked(!isVideoClaritySd);
                        ivVideoClaritySd.setChecked(isVideoClaritySd);
                        setVideoQuality(5); // 高清
                        hdBtn.setText("高清");
                        closeClarityLayout(true);
                    } else {
                        closeClarityLayout(false);
                        ToastHelper.showToast(LiveActivity.this, "请不要频繁切换清晰度");
                    }
                    break;
                case R.id.video_clarity_sd_rl:
                    if (mVideoClarityConfigChanged-- == 0) {
                        isVideoClaritySd = true;
                        mVideoClarityConfigChanged = 3;
                        ivVideoClarityHd.setChecked(!isVideoClaritySd);
                        ivVideoClaritySd.setChecked(isVideoClaritySd);
                        // The SD choice sets quality 4 and the label, mirroring the HD branch
                        // above with its value 5.
                        setVideoQuality(4); // 普清
                        hdBtn.setText("普清");
                        closeClarityLayout(true);
                    } else {
                        closeClarityLayout(false);
                        ToastHelper.showToast(LiveActivity.this, "请不要频繁切换清晰度");
                    }
                    break;
                case R.id.video_clarity_button_cancel:
                    closeClarityLayout(false);
                    break;
            }
        }
    };

    /**
     * 网络状态ICON显示
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
        super.onNetConnected(networkType);
        // Only a reconnect that follows a recorded disconnect changes the screen: the network tip
        // shows and the prepared overlay hides.
        if (disconnected) {
            changeNetWorkTip(true);
            disconnected = false;
            preparedLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onNetDisconnected() {
        super.onNetDisconnected();
        // Marks the network as down, hides the network tip and shows the prepared overlay. The
        // start button checks the flag.
        disconnected = true;
        changeNetWorkTip(false);
        preparedLayout.setVisibility(VISIBLE);
    }

    private void changeNetWorkTip(boolean isShow) {
        // networkStateLayout is assigned late in findViews, so a network callback can arrive
        // before it is set. It is looked up here on demand.
        if (networkStateLayout == null) {
            networkStateLayout = findView(R.id.network_state_layout);
        }
        networkStateLayout.setVisibility(isShow == true ? VISIBLE : GONE);
    }

    /**
     * ************************************* 旋转屏幕相关部分 *********************************
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets frames go through the effect again after the change.
        isUnInitVideoEffect = false;

        // Views are rebound after the change; findInteractionMemberLayout keeps both mic lists.
        findViews();
        updateRoomUI(true);
        updateBeautyIcon(isVideoBeautyOriginLast);
        screenOrientationBtn.setText(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "横屏" : "竖屏");
        // With video permissions granted, the capture orientation follows the new screen
        // orientation and the local renderer is attached again to the rebound view.
        if (liveType == LiveType.VIDEO_TYPE && AVChatManager.checkPermission(LiveActivity.this).size() == 0) {
            startLiveBgIv.setVisibility(GONE);
            AVChatParameters avChatParameters = new AVChatParameters();
            int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
            avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, orientation);
            AVChatManager.getInstance().setParameters(avChatParameters);
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupLocalVideoRender(videoRender, false, 2);
        }
        // Without permissions, only the landscape start background is changed.
        if (AVChatManager.checkPermission(LiveActivity.this).size() != 0 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startLiveBgIv.setBackgroundResource(R.drawable.live_start_landscape_bg);
        }
    }

    @Override
    protected int getLayoutId() {
        // Returns a view id, unlike the two methods below, which return layout resources.
        return R.id.live_layout;
    }

    @Override
    protected int getControlLayout() {
        return R.layout.live_video_control_layout;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_live_player;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission dispatches the result to the methods annotated with code 100 below, and then
        // the base class gets it.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * ************************************* 直播相关：权限 *********************************
     */

    @OnMPermissionGranted(100)
    public void onLivePermissionGranted() {
        // The start background is hidden only in video mode, where the camera preview replaces it.
        if (liveType == LiveType.VIDEO_TYPE) {
            startLiveBgIv.setVisibility(View.GONE);
        }
        isPermissionGrant = true;
        startPreview();
    }

    @OnMPermissionDenied(100)
    public void onLivePermissionDenied() {
        // Lists the permissions still denied. The preview is not started.
        Toast.makeText(this, "您拒绝了权限" + MPermissionUtil.toString(MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS)) + "，无法开启直播", Toast.LENGTH_SHORT).show();
    }

    @OnMPermissionNeverAskAgain(100)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        // Names the permissions marked never-ask and tells the user to enable them in settings.
        // Permissions that can still be asked are added only when there are any.
        List<String> deniedPermissions = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        List<String> neverAskPermissions = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        StringBuilder builder = new StringBuilder();
        builder.append("无法开启直播，请到系统设置页面开启权限").append(MPermissionUtil.toString(neverAskPermissions));
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            builder.append(",下次询问请授予权限").append(MPermissionUtil.toString(deniedPermissions));
        }
        Toast.makeText(this, builder.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * ********************************* 连麦相关 *****************************
     */

    Runnable userLeaveRunnable = new Runnable() {
        @Override
        public void run() {
            // Marks the newest queued member LEAVING, and then updateMemberListUI sets it to NONE,
            // refreshes the grid and hides the apply panel.
            Toast.makeText(LiveActivity.this, "下麦超时，请重新下麦", Toast.LENGTH_SHORT).show();
            if (currentInteractionMembers.getLast() != null) {
                currentInteractionMembers.getLast().setMicStateEnum(MicStateEnum.LEAVING);
            }
            //设置更新
            updateMemberListUI(currentInteractionMembers.getLast(), MicStateEnum.NONE);
        }
    };

    Runnable userJoinRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 10 s after an approval and cancelled when the member joins or rejects. When
            // it fires, the newest queued member is dropped from both lists, because doLink
            // appends members at the end.
            Toast.makeText(LiveActivity.this, "连麦超时", Toast.LENGTH_SHORT).show();
            if (!currentInteractionMembers.isEmpty() && currentInteractionMembers.getLast() != null) {
                interactionDataSource.remove(currentInteractionMembers.getLast());
                currentInteractionMembers.removeLast();
            }
            switchInteractionUI();
            updateInteractionNumbers();
        }
    };

    private void showInteractionLayout() {
        // Opens the apply panel and refreshes its header and list from interactionCount.
        interactionLayout.setVisibility(VISIBLE);
        switchInteractionUI();
    }

    /**
     * 观众请求加入队列
     *
     * @param message 消息
     * @param data    数据
     */
    @Override
    protected void audienceApplyJoinQueue(CustomNotification message, JSONObject data) {
        // A repeated application from a listed account only updates its chat type, and only when
        // "style" is present. interactionCount does not change. A new account raises the count, is
        // added and refreshes the queue UI.
        for (InteractionMember member : interactionDataSource) {
            if (member.getAccount().equals(message.getFromAccount())) {

                if (!data.containsKey("style")) {
                    return;
                }
                AVChatType aVChatType = AVChatType.typeOfValue(data.getIntValue("style"));
                member.setAvChatType(aVChatType);
                interactionAdapter.notifyDataSetChanged();
                return;
            }
        }
        interactionCount++;
        saveToLocalInteractionList(message.getFromAccount(), data);
        updateQueueUI();
    }

    private void saveToLocalInteractionList(String account, JSONObject data) {
        // Members without cached user info get an empty name and avatar.
        NimUserInfo userInfo = (NimUserInfo) NIMClient.getService(UserService.class).getUserInfo(account);
        String name = userInfo != null ? userInfo.getName() : "";
        String avatar = userInfo != null ? userInfo.getAvatar() : "";
        AVChatType aVChatType = AVChatType.typeOfValue(data.getIntValue("style"));
        if (!TextUtils.isEmpty(account)) {
            // The uid text is "null" when the SDK does not know the account.
            String uid = String.valueOf(AVChatManager.getInstance().getUidByAccount(account));
            interactionDataSource.add(new InteractionMember(account, uid, name, avatar, aVChatType, false));
        }
        interactionAdapter.notifyDataSetChanged();
    }

    private void updateInteractionNumbers() {
        // A count at or below zero is reset to 0 and shows the plain team icon with no number.
        // Otherwise the count is shown on a badge background.
        if (interactionCount <= 0) {
            interactionCount = 0;
            interactionBtn.setText("");
            interactionBtn.setBackgroundResource(R.mipmap.icon_live_team_btn);
        } else {
            interactionBtn.setBackgroundResource(R.drawable.live_interaction_bg);
            interactionBtn.setText(String.valueOf(interactionCount));
        }

    }

    private void switchInteractionUI() {
        // A count at or below zero also clears the applicant list. Otherwise the header shows the
        // count, so 3 fills the format as three people.
        if (interactionCount <= 0) {
            noApplyText.setVisibility(VISIBLE);
            applyCountText.setVisibility(GONE);
            interactionDataSource.clear();
        } else {
            noApplyText.setVisibility(GONE);
            applyCountText.setVisibility(VISIBLE);
            applyCountText.setText(String.format("有%d人想要连线", interactionCount));
        }
        interactionAdapter.notifyDataSetChanged();
    }

    /**
     * 退出队列 -- 删除之前观众申请列表中数据
     */
    @Override
    protected void audienceExitQueue(CustomNotification message) {
        // A member leaving the queue is removed from the applicants and the count and badge are
        // updated.
        cancelLinkMember(message.getFromAccount());

    }

    private void cancelLinkMember(String account) {
        removeCancelLinkMember(account);
        updateQueueUI();
    }

    private void removeCancelLinkMember(String account) {
        if (interactionDataSource == null || interactionDataSource.isEmpty()) {
            return;
        }
        // The break is needed because removing from the list inside the for-each loop would make
        // the next iteration fail. Only the first matching entry is removed, and the count drops
        // by one.
        for (InteractionMember member : interactionDataSource) {
            if (member.getAccount().equals(account)) {
                interactionDataSource.remove(member);
                interactionCount--;
                break;
            }
        }
    }


    /**
     * 刷新申请队列界面
     */
    private void updateQueueUI() {
        // The badge is updated before the panel, and switchInteractionUI may clear the list when
        // the count has reached zero.
        updateInteractionNumbers();
        switchInteractionUI();
    }

    @Override
    public void onClick(InteractionMember linkMember) {// 点击同意观众连麦
        // Approval needs free room in the queue. The join timeout is posted right away, before the
        // server confirms the chat type.
        if (currentInteractionMembers.size() < maxInteractionMembers) {
            doLink(linkMember);
            getHandler().postDelayed(userJoinRunnable, USER_JOIN_OVERTIME);
        } else {
            Toast.makeText(LiveActivity.this, "人数已满，请先下麦一位观众", Toast.LENGTH_SHORT).show();
        }
    }

    private void doLink(InteractionMember member) {
        if (member == null) {
            return;
        }
        // The server must accept the chat type first. Only then is the member appended to the
        // queue as CONNECTING and the link notification sent. Failures log, and code 1001 logs
        // out.
        viewModel.setChatType(teamId, member.getAccount(), member.getAvChatType().getValue(), new LiveViewModel.SetChatTypeCallback() {
            @Override
            public void onSuccess() {
                currentInteractionMembers.addLast(member);
                updateMemberListUI(member, MicStateEnum.CONNECTING);
                MicHelper.getInstance().sendLinkNotify(teamId, member);
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, msg);
                if (code == 1001) {
                    logoutChatRoom();
                }
            }
        });
    }

    private void updateMemberListUI(InteractionMember interactionMember, MicStateEnum state) {
        // Besides setting the state and refreshing the grid, this always hides the apply panel.
        interactionMember.setMicStateEnum(state);
        interactionAdapter.notifyDataSetChanged();
        interactionLayout.setVisibility(GONE);
    }

    @Override
    protected void showOtherMicLinkedView(int index, String account, String uid, String name, String avatar, int chatType, boolean isSpeaking) {
        // isHasAudienceOnLink is refreshed before the base method runs. Video members in video
        // mode get a remote renderer, and audio members get the audio-only layout.
        isHasAudienceOnLink = currentInteractionMembers.size() > 0;
        super.showOtherMicLinkedView(index, account, uid, name, avatar, chatType, isSpeaking);
        InteractionView interactionView = interactionGroupView[index];
        interactionView.rootViewLayout.setVisibility(VISIBLE);
        interactionView.audienceLoadingLayout.setVisibility(GONE); //去掉loading效果
        interactionView.livingBg.setVisibility(VISIBLE);
        if (liveType == LiveType.VIDEO_TYPE && chatType == AVChatType.VIDEO.getValue()) {
            interactionView.bypassVideoRender.setVisibility(VISIBLE);
            interactionView.audienceLivingLayout.setVisibility(VISIBLE);
            interactionView.audioModeBypassLayout.setVisibility(GONE);
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(account, interactionView.bypassVideoRender, false, 2);
        } else if (chatType == AVChatType.AUDIO.getValue()) {
            interactionView.audienceLivingLayout.setVisibility(GONE);
            interactionView.audioModeBypassLayout.setVisibility(VISIBLE);
        }
    }

    private void removeMemberFromList(String account) {
        // The caller must have checked that the account is queued, because getByAccount returns
        // null otherwise.
        getByAccount(account).setMicStateEnum(MicStateEnum.CONNECTED);
        cancelLinkMember(account);
    }

    private InteractionMember getByAccount(String accId) {
        // Searches only the linked queue, not the applicant list, and returns the first match or
        // null.
        InteractionMember res = null;
        Iterator<InteractionMember> linkMemberIterator = currentInteractionMembers.iterator();
        while (linkMemberIterator.hasNext()) {
            InteractionMember member = linkMemberIterator.next();
            if (member.getAccount().equals(accId)) {
                res = member;
                break;
            }
        }
        return res;
    }


    /**
     * 点击音量图标，设置是否静音
     */
    @Override
    protected void doCloseVoiceAction(InteractionView connectedVideoLayout) {
        // The base action runs first. A slot without a layout or an account is then only logged.
        super.doCloseVoiceAction(connectedVideoLayout);
        if (connectedVideoLayout == null || connectedVideoLayout.account == null) {
            LogUtil.e(TAG, "do close interaction , err ");
            return;
        }
        // The local flag and icon flip before the server answers and flip back if it fails.
        // Status 0 unmutes and 1 mutes, mirrored into the member's speak status.
        if (connectedVideoLayout.isVoiceClose) {//解除禁言
            connectedVideoLayout.isVoiceClose = false;
            connectedVideoLayout.connectionViewCloseVoice.setImageResource(R.mipmap.icon_live_voice_open);
            viewModel.setSpeakStatus(teamId, connectedVideoLayout.account, 0, new LiveViewModel.SetChatTypeCallback() {
                @Override
                public void onSuccess() {
                    ToastHelper.showToast(LiveActivity.this, "已解除禁言");
                }

                @Override
                public void onFail(int code, String msg) {
                    restoreVoiceState(connectedVideoLayout, true);
                }
            });
            for (InteractionMember currentInteractionMember : currentInteractionMembers) {
                if (currentInteractionMember.getAccount().equals(connectedVideoLayout.account)) {
                    currentInteractionMember.setSpeakStatus(false);
                }
            }

        } else {//禁言
            connectedVideoLayout.isVoiceClose = true;
            connectedVideoLayout.connectionViewCloseVoice.setImageResource(R.mipmap.icon_live_voice_close);
            viewModel.setSpeakStatus(teamId, connectedVideoLayout.account, 1, new LiveViewModel.SetChatTypeCallback() {
                @Override
                public void onSuccess() {
                    ToastHelper.showToast(LiveActivity.this, "已禁言");
                }

                @Override
                public void onFail(int code, String msg) {
                    restoreVoiceState(connectedVideoLayout, false);
                }
            });
            for (InteractionMember currentInteractionMember : currentInteractionMembers) {
                if (currentInteractionMember.getAccount().equals(connectedVideoLayout.account)) {
                    currentInteractionMember.setSpeakStatus(true);
                }
            }
        }
    }

    /**
     * true means muted: the icon shows closed and the member's speak status is set to true.
     * Example: a failed unmute calls this with true and puts the muted state back.
     */
    private void restoreVoiceState(InteractionView view, boolean isVoiceClose) {
        view.isVoiceClose = isVoiceClose;
        view.connectionViewCloseVoice.setImageResource(isVoiceClose ? R.mipmap.icon_live_voice_close : R.mipmap.icon_live_voice_open);
        for (InteractionMember member : currentInteractionMembers) {
            if (member.getAccount().equals(view.account)) {
                member.setSpeakStatus(isVoiceClose);
            }
        }
    }

    @Override
    protected void doCloseInteraction(InteractionView connectedVideoLayout) {
        if (connectedVideoLayout == null || connectedVideoLayout.account == null) {
            LogUtil.e(TAG, "do close interaction , err ");
            return;
        }
        //获取之前列表中存储的成员对象
        InteractionMember member = null;
        for (InteractionMember m : currentInteractionMembers) {
            if (TextUtils.equals(connectedVideoLayout.account, m.getAccount())) {
                member = m;
                break;
            }
        }
        if (member == null) {
            LogUtil.e(TAG, "do close interaction , but not find member , accid : " + connectedVideoLayout.account);
            return;
        }
        if (!TextUtils.isEmpty(showOtherAccId) && showOtherAccId.equals(member.getAccount())) { // 正在展示上麦者画面，将自己的画面切换回主播
            AVChatManager.getInstance().setAsMainArea(NimCache.getAccount(), new AVChatRoomServerCallback() {
                @Override
                public void onResult(int i, String s) {
                    isShowOtherMic = false;
                    showOtherMicIndex = -1;
                    showOtherAccId = "";
                }
            });
        }
        if (member.getMicStateEnum() == MicStateEnum.CONNECTED) { //已经连接成功，需要解除自己与连麦者的连接
            MicHelper.getInstance().masterBrokeMic(teamId, member.getAccount());
        } else if (member.getMicStateEnum() == MicStateEnum.CONNECTING) { //正在连接中，移除该请求
            LogUtil.i(TAG, "do close interaction ,but connecting , accid : " + member.getAccount());
            for (InteractionMember m : interactionDataSource) {
                if (m.getAccount().equals(member.getAccount())) {
                    // Breaks right after removing, so the for-each loop does not go on over the
                    // changed list.
                    interactionDataSource.remove(m);
                    interactionAdapter.notifyDataSetChanged();
                    interactionCount--;
                    updateInteractionNumbers();
                    break;
                }
            }
        }
        member.setMicStateEnum(MicStateEnum.LEAVING);
        isHasAudienceOnLink = currentInteractionMembers.size() > 0;
        showLinkMicInfo();
    }

    @Override
    protected void showOtherLinkMic(InteractionView connectedVideoLayout, int index) {
        // Three cases. Tapping the slot already shown offers to go back to the host. Tapping
        // another slot while one is shown offers the same reset. Tapping a video member with
        // nothing shown offers to make that member the main area.
        if (isShowOtherMic && showOtherMicIndex >= 0) {
            if (showOtherMicIndex == index) {
                CustomDialog dialog = CustomDialog.newInstance();
                dialog.setDialogType(0);
                dialog.setDialogTitle("切换主播画面");
                dialog.setDialogContent("确认切换到主播画面吗？");
                dialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
                    @Override
                    public void onClick(int type) {
                        if (type == 1) {
                            AVChatManager.getInstance().setAsMainArea(NimCache.getAccount(), new AVChatRoomServerCallback() {
                                @Override
                                public void onResult(int i, String s) {
                                    isShowOtherMic = false;
                                    showOtherMicIndex = -1;
                                    showOtherAccId = "";
                                    connectedVideoLayout.showLinkTip.setVisibility(GONE);
                                }
                            });
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            } else {
                new XPopup.Builder(LiveActivity.this)
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .setPopupCallback(new SimpleCallback(){
                            @Override
                            public boolean onBackPressed() {
                                return true;
                            }
                        })
                        .asConfirm("提示", "正在展示另一连麦者画面，是否将另一连麦者画面切换为主播？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        AVChatManager.getInstance().setAsMainArea(NimCache.getAccount(), new AVChatRoomServerCallback() {
                                            @Override
                                            public void onResult(int i, String s) {
                                                // Reads showOtherMicIndex before resetting it, so
                                                // the tip hidden belongs to the slot that was shown,
                                                // not to the tapped one.
                                                interactionGroupView[showOtherMicIndex].showLinkTip.setVisibility(GONE);
                                                isShowOtherMic = false;
                                                showOtherMicIndex = -1;
                                                showOtherAccId = "";
                                            }
                                        });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false)
                        .show();
            }
        } else if (connectedVideoLayout.chatType == AVChatType.VIDEO.getValue()) {
            CustomDialog dialog = CustomDialog.newInstance();
            dialog.setDialogType(0);
            dialog.setDialogTitle("切换连麦者画面");
            dialog.setDialogContent("确认切换到该连麦者画面吗？");
            dialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
                @Override
                public void onClick(int type) {
                    if (type == 1) {
                        // The flags and the tip are set only in the server callback, and they are
                        // set there whatever its result.
                        AVChatManager.getInstance().setAsMainArea(connectedVideoLayout.account, new AVChatRoomServerCallback() {
                            @Override
                            public void onResult(int i, String s) {
                                isShowOtherMic = true;
                                showOtherMicIndex = index;
                                showOtherAccId = connectedVideoLayout.account;
                                connectedVideoLayout.showLinkTip.setVisibility(VISIBLE);
                            }
                        });
                    }

                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    private void setUserRole(String account) {
        // Sets role 99 on the server for a member that left. Success needs no action, and code
        // 1001 logs out.
        viewModel.setUserRole(teamId, account, 99, new LiveViewModel.SetUserRoleCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, msg);
                if (code == 1001) {
                    logoutChatRoom();
                }
            }
        });
    }

    /**
     * Synchronized on the activity so the write of 2 is not split from other synchronized access
     * on this instance.
     */
    protected synchronized void notifyCapturerConfigChange() {
        // 分辨率或方向改变，需要丢弃几帧
        mDropFramesWhenConfigChanged = 2;
    }

    private void addMicList(ResponseRoomInfo roomInfo) {
        // Rebuilds the queue from the server list, keeping users with role 302 as CONNECTED.
        // Members still CONNECTING locally are dropped by the clear. It also shows the total as
        // the online count.
        currentInteractionMembers.clear();
        List<RoomUser> users = roomInfo.getRoomUserList();
        for (RoomUser user : users) {
            if (user.getRole() == 302) {
                changeListData(user);
            }
        }
        onlineCountText.setText(String.format("%s人", roomInfo.getTotal()));
        showLinkMicInfo();
    }

    private void changeListData(RoomUser user) {
        NimUserInfo userInfo = (NimUserInfo) NIMClient.getService(UserService.class).getUserInfo(user.getAccId());
        if (userInfo != null) {
            // Takes the host's meetingUid as the uid, and treats any non-zero speak status as
            // muted. Users without cached info are skipped.
            InteractionMember interactionMember = new InteractionMember(user.getAccId(), meetingUid, userInfo.getName(), userInfo.getAvatar(), AVChatType.typeOfValue(user.getChatType()), user.getSpeakStatus() != 0);
            interactionMember.setMicStateEnum(MicStateEnum.CONNECTED);
            currentInteractionMembers.add(interactionMember);
        }
    }

    private void fetchOnlineCount() {
        // The first poll runs 30 s after going live and then every 30 s on the Timer's own thread.
        // A second call adds another schedule to the same timer.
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

    private void fetchMicList() {
        viewModel.getRoomInfo(teamId, new LiveViewModel.RoomInfoCallback() {
            @Override
            public void onSuccess(ResponseRoomInfo roomInfo) {
                // Only rooms with status "2" refresh the mic list. A 1001 failure logs out.
                if ("2".equals(roomInfo.getStatus())) {
                    addMicList(roomInfo);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, msg);
                if (code == 1001) {
                    logoutChatRoom();
                }
            }
        });
    }

    @Override
    protected void audienceLinkMic(int index, String account, String uid, String name, String avatar) {
        // do nothing
    }

    @Override
    protected void resetConnectionView(int index) {
        // After the base reset, the slot's video renderer is also hidden so an empty slot shows no
        // stale video.
        super.resetConnectionView(index);
        interactionGroupView[index].bypassVideoRender.setVisibility(GONE);
    }

    @Override
    protected void audienceLeaveMic(String account) {
        // do nothing
    }

    /**
     * 观众拒绝上麦
     */
    @Override
    protected void rejectLinkByAudience(String account) {
        // Cancels the join timeout and removes the member from both the applicant list and the
        // queue, so the timeout cannot later drop another member.
        Toast.makeText(LiveActivity.this, "观众拒绝上麦", Toast.LENGTH_SHORT).show();
        InteractionMember interactionMember = getByAccount(account);
        if (interactionMember == null) {
            LogUtil.e(TAG, "rejectConnecting : " + account + " can not find");
            return;
        }
        interactionMember.setMicStateEnum(MicStateEnum.NONE);
        getHandler().removeCallbacks(userJoinRunnable);
        cancelLinkMember(interactionMember.getAccount());
        currentInteractionMembers.remove(interactionMember);
        isHasAudienceOnLink = currentInteractionMembers.size() > 0;
        showLinkMicInfo();
    }
}
