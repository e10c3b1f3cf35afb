/*
 * Provides the shared screen logic for a live room. It inflates the subclass layouts, listens for
 * the messaging SDK's login status, incoming messages and custom notifications, and turns them
 * into calls on hooks that subclasses implement. onCreate registers the observers and the network
 * receiver, and onDestroy removes them. findViews binds the message panel, the input box and the
 * four link-mic slots; it reads teamId and liveType, so both must be set before it is called. Room
 * messages with a LiveAttachment are dispatched by action code, and custom notifications by
 * command, only when their room id matches teamId.
 */
package com.obleren.contactspace.live.activity;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.attachment.LiveAttachment;
import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.entity.CustomMessage;
import com.obleren.contactspace.event.LiveRoomSendMessageEvent;
import com.obleren.contactspace.live.base.ui.TActivity;
import com.obleren.contactspace.live.base.util.log.LogUtil;
import com.obleren.contactspace.live.constant.LiveType;
import com.obleren.contactspace.live.constant.PushMicNotificationType;
import com.obleren.contactspace.live.constant.PushType;
import com.obleren.contactspace.live.im.session.Container;
import com.obleren.contactspace.live.im.session.ModuleProxy;
import com.obleren.contactspace.live.module.LiveRoomMsgListPanel;
import com.obleren.contactspace.live.network.NetStateChangeObserver;
import com.obleren.contactspace.live.network.NetStateChangeReceiver;
import com.obleren.contactspace.live.network.NetworkType;
import com.obleren.contactspace.live.permission.MPermission;
import com.obleren.contactspace.uikit.common.CommonUtil;
import com.obleren.contactspace.uikit.common.ToastHelper;
import com.obleren.contactspace.util.BarUtils;
import com.obleren.contactspace.view.LiveEditTextBottomPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class LivePlayerBaseActivity extends TActivity implements ModuleProxy, NetStateChangeObserver {
    /**
     * Log tag taken from the simple name of this base class, so subclasses log under the same tag.
     */
    private static final String TAG = LivePlayerBaseActivity.class.getSimpleName();

    // live permission request code
    protected final int LIVE_PERMISSION_REQUEST_CODE = 100;
    /**
     * Interval in milliseconds: 30 * 1000 = 30000, that is 30 seconds.
     */
    protected final static int FETCH_ONLINE_PEOPLE_COUNTS_DELTA = 30 * 1000; // 拉取人数间隔时间
    /**
     * Milliseconds that must pass between two accepted volume refreshes; noNeedUpdateVolume
     * compares against it.
     */
    protected final int UPDATE_VOLUME_INTERVAL = 500; //设置更新音量间隔时间
	protected static final int CHATHEAD_OVERLAY_PERMISSION_REQUEST_CODE = 100;

	// extras
	protected static final String EXTRA_MODE = "EXTRA_MODE";
	protected static final String EXTRA_ROOM_ID = "ROOM_ID";
	protected static final String EXTRA_CREATOR = "EXTRA_CREATOR";
	protected static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";


	protected ViewGroup rootView;

	// 音视频模式
	protected LiveType liveType;

	// chat room
	protected LiveRoomMsgListPanel messageListPanel;
	protected String meetingName;
	protected String meetingUid;
	/**
	 * Room id of the current live room. Incoming messages and custom notifications are matched
	 * against it, and the input Container and outgoing text messages are addressed to it.
	 */
	protected String teamId;
	/**
	 * Read from EXTRA_CREATOR in parseIntent; false when the extra is missing.
	 */
	protected boolean isCreator;

	/**
	 * Created in onCreate, so it is null before then.
	 */
	protected Handler uiHandler;

	// master
	protected ImageView masterNameAvatar;
	protected TextView masterNameText;
	/**
	 * Owner's nick and avatar URL, filled from cached or fetched user info in updateMasterInfo and
	 * drawn by showMasterInfo.
	 */
	protected String masterAvatar;
	protected String masterNick;
	protected TextView onlineCountText;
	protected ViewGroup roomOwnerLayout;
	protected TextView masterVolume;

	protected String pullUrl;

    // 视频模式布局
    protected ViewGroup videoModeBgLayout;
    // 纯音频模式布局
    protected ViewGroup audioModeBgLayout;

    // 控制按钮布局
    protected LinearLayout controlContainer;

	/**
	 * Permissions requested together by requestLivePermission.
	 */
	protected static final String[] LIVE_PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_PHONE_STATE};

	// 连麦按钮
	protected TextView interactionBtn;

	// 视频连麦相关
	protected int maxInteractionMembers = 4; // 视频互动最大连麦数量
	/**
	 * One holder per link-mic slot. The length is fixed when the instance is built, from the
	 * initial maxInteractionMembers of 4. findInteractionViews binds layouts only for indices 0 to
	 * 3, so the two must stay in step.
	 */
	protected InteractionView[] interactionGroupView = new InteractionView[maxInteractionMembers];

    // 互动区域item
    class InteractionView {
        /**
         * Views and state of one link-mic slot; findInteractionViews fills every view field from
         * the slot's root layout.
         */
        RelativeLayout rootViewLayout; // 根布局
        AVChatTextureViewRenderer bypassVideoRender; // 视频view
        ViewGroup audienceLivingLayout; // 连线中布局
        TextView livingBg; // 视频背景
        View connectionViewCloseBtn; // 关闭连线按钮
        View connectionViewCloseVoiceBtn; // 静音按钮
        ImageView connectionViewCloseVoice; // 静音背景

        ViewGroup connectionCloseConfirmLayout; // 连线关闭时确认布局
        TextView connectionCloseConfirmTipsTv; // 关闭提示
        TextView connectionCloseConfirm;
        TextView connectionCloseCancel;

        ViewGroup audienceLoadingLayout; // loading布局
        ImageView loadingClosingAvatar; // 关闭连线过程中loading头像
        TextView loadingNameText; // 用户名
        TextView loadingClosingText;

        ViewGroup audioModeBypassLayout; // 纯音频模式布局

        /**
         * A null account marks the slot free: getEmptyInteractionView looks for it, and
         * doCloseInteractionView sets it back to null.
         */
        String account; // 用户账号，用户唯一标识
        String avatar; // 用户头像
        String name; // 当前名字
        String meetingUid; // 会议Uid
        int chatType; // 资源类型
        boolean isVoiceClose; // 是否已经关闭语音，默认是false

        TextView showLinkTip;
        TextView audienceVolume;
    }

    // push相关
    protected PushType pushType = PushType.ANCHOR_PUSH_TYPE;

	/**
	 * Set in onDestroy so the asynchronous owner lookup in updateMasterInfo stops updating views
	 * once the screen is gone.
	 */
	protected boolean isDestroyed = false;

	// 上次更新音量的时间
	private long updateVolumeTime = 0;

	// android life cycle operation API
	// ---------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Device maker, model, brand and SDK level are logged first, so each session's log starts
		// with them.
		LogUtil.i(TAG, "************************************** Start Live *****************************************");
		LogUtil.i(TAG, "device info : " + Build.MANUFACTURER + "#" + Build.MODEL + "#" + Build.BRAND + "#"
				+ Build.VERSION.SDK_INT);
		super.onCreate(savedInstanceState);
		LogUtil.i(TAG, "onCreate : " + this);
		BarUtils.setStatusBarLightMode(this, true);
		// The subclass layout must be in place before any view lookups in this class or its
		// subclasses.
		setContentView(getActivityLayout());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
		parseIntent();
		// Undone by registerObservers(false) in onDestroy, so each observer is attached once per
		// instance.
		registerObservers(true);
		uiHandler = new Handler();
		// The network receiver lives from onCreate to onDestroy. This activity is attached as an
		// observer only between onResume and onPause, so network callbacks arrive only while it is
		// in the foreground.
		NetStateChangeReceiver.registerReceiver(this);
	}

	protected abstract int getActivityLayout();

	/**
	 * The base version reads only the creator flag; subclasses can override it to read the other
	 * extras.
	 */
	protected void parseIntent() {
		isCreator = getIntent().getBooleanExtra(EXTRA_CREATOR, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The panel is created in findViews, so it may still be null if views have not been bound
		// yet.
		if (messageListPanel != null) {
			messageListPanel.onResume();
		}
		NetStateChangeReceiver.registerObserver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The observer is removed on pause, so network callbacks stop while the screen is in the
		// background.
		NetStateChangeReceiver.unRegisterObserver(this);
	}

	@Override
	public void onBackPressed() {
		// The superclass version is not called, so the back key goes only to the message panel
		// when one exists.
		if (messageListPanel != null) {
			messageListPanel.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.i(TAG, "onDestroy : " + this);
		// The flag is set before the panel and observers are torn down, and is read by the
		// owner-lookup callback, which may complete later.
		isDestroyed = true;
		if (messageListPanel != null) {
			messageListPanel.onDestroy();
		}
		registerObservers(false);
		NetStateChangeReceiver.unRegisterReceiver(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Re-inflates the subclass layout. controlContainer here is the reference found by the
		// last findViews, so findViews must have run before a configuration change.
		setContentView(getActivityLayout());
		controlContainer.removeAllViews();
	}

	protected void requestLivePermission() {
		// Starts the request for all LIVE_PERMISSIONS under LIVE_PERMISSION_REQUEST_CODE (100);
		// this method only starts it.
		MPermission.with(LivePlayerBaseActivity.this).addRequestCode(LIVE_PERMISSION_REQUEST_CODE)
				.permissions(LIVE_PERMISSIONS).request();
	}

	@Override
    public boolean isLongClickEnabled() {
        return false;
    }
	// ---------------------------------------------------------------------------------------

	// log out
	// ------------------ -----------------------------------------------------
	private void registerObservers(boolean register) {
		// The same boolean adds or removes all three observers, so login status, incoming messages
		// and custom notifications are always attached or detached together.
		NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, register);
		MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
		service.observeCustomNotification(customNotificationObserver, register);
	}
	// ---------------------------------------------------------------------------------

    // incoming packet processing
    // ---------------------------------------------------------------------------------
	Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
		@Override
		public void onEvent(CustomNotification customNotification) {
			if (customNotification == null) {
				return;
			}

			String content = customNotification.getContent();

			try {
				// The content is expected to be a JSON object. Anything that fails to parse throws
				// into the catch below, and the notification is dropped.
				JSONObject json = JSON.parseObject(content);
				String roomId = json.getString("roomid");

				// Notifications without a roomid, or for a room other than teamId, are ignored.
				if (roomId == null) {
					return;
				}

				if (!TextUtils.equals(teamId, roomId)) {
					return;
				}

				// getIntValue gives 0 for a missing key; a command that matches no branch below is
				// only logged.
				int command = json.getIntValue("command");

				LogUtil.i(TAG, "receive custom notification : " + json);

				// Each command value maps to one subclass hook. The join, exit and reject hooks
				// get their sender data from the notification itself.
				if (command == PushMicNotificationType.JOIN_QUEUE.getValue()) {
					audienceApplyJoinQueue(customNotification, json);
				} else if (command == PushMicNotificationType.EXIT_QUEUE.getValue()) {
					audienceExitQueue(customNotification);
				} else if (command == PushMicNotificationType.CONNECTING_MIC.getValue()) {
					onAgreeLinkedByMaster(json);
				} else if (command == PushMicNotificationType.DISCONNECT_MIC.getValue()) {
					onMicDisconnectByMaster();
				} else if (command == PushMicNotificationType.REJECT_CONNECTING.getValue()) {
					// The sender account identifies which audience member rejected the link.
					rejectLinkByAudience(customNotification.getFromAccount());
				}
			} catch (Exception e) {
				// Parse or hook errors are logged and swallowed, so one bad notification cannot
				// break the observer.
				LogUtil.e(TAG, e.toString());
			}
		}
	};

	/**
	 * 登录状态监听
	 */
	Observer<StatusCode> loginStatusObserver = status -> {
		// typeOfValue maps the raw value back to its StatusCode so its name can be logged.
		LogUtil.i(TAG, "user login status:" + StatusCode.typeOfValue(status.getValue()).name());
		// When the SDK reports it will not log in again by itself, the room screen is closed
		// through clearChatRoom.
		if (status.wontAutoLogin()) {
			clearChatRoom();
		}
	};

    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
			onMessageIncoming(messages);
        }
    };

	private void onMessageIncoming(List<IMMessage> messages) {
		// Empty or null batches are dropped before anything touches the panel.
		if (CommonUtil.isEmpty(messages)) {
			return;
		}

		for (IMMessage message : messages) {
			// Only LiveAttachment messages carry room actions. The action runs only when the
			// payload is present and the message's session id equals teamId.
			if (message.getAttachment() instanceof LiveAttachment) {
				CustomMessage customMessage = ((LiveAttachment) message.getAttachment()).getMessage();
				if (customMessage != null && message.getSessionId().equals(teamId)) {
					getAction(customMessage);
				}
			}
		}

		// The whole batch, including messages from other sessions, is handed to the panel.
		if (messageListPanel != null) {
			messageListPanel.onIncomingMessage(messages);
		}
	}

	private void getAction(CustomMessage message) {
		// Action codes 1 to 3 refresh the owner info and online count, and 4 reports the owner
		// leaving. 6 and 7 add or remove a link-mic audience member. 8 and 9 share one branch,
		// where getIsMute carries the state. 10 and 11 start or stop recording. Any other code,
		// such as 5, does nothing.
		switch (message.getAction()) {
			case 1:
			case 2:
			case 3:
				updateMasterInfo(message);
				break;
			case 4: // 房主离开房间
				masterLeaveRoom();
				break;
            case 6: // 观众连麦
                // Actions 6 to 11 need the info payload and are skipped when it is null.
                if (message.getInfo() != null) {
                    audienceLinkMic(message.getInfo().getType(), message.getInfo().getNick(),
                            message.getInfo().getAvatar(), message.getInfo().getConnectorId(),
                            message.getInfo().getMeetingUid());
                }
                break;
            case 7: // 观众断开连麦
                if (message.getInfo() != null) {
                    audienceLeaveMic(message.getInfo().getConnectorId());
                }
                break;
            case 8: // 静音
            case 9: // 取消静音
                if (message.getInfo() != null) {
                    showVoiceViewState(message.getInfo().getConnectorId(), message.getInfo().getIsMute());
                }
                break;
            case 10: // 开始录制
                if (message.getInfo() != null) {
                    setVideoRecordStatus(true, message.getInfo().getConnectorId());
                }
                break;
            case 11: // 取消录制
                if (message.getInfo() != null) {
                    setVideoRecordStatus(false, message.getInfo().getConnectorId());
                }
                break;
		}
	}

    /**
     * 主播离开房间
     */
    protected void masterLeaveRoom() {

    }
	/**
	 * 音视频模式下观众断开连麦
	 * @param connectorId 通道id
	 */
	protected abstract void audienceLeaveMic(String connectorId);

	/**
	 * 音视频模式下观众连麦
	 */
	protected abstract void audienceLinkMic(int type, String nick, String avatar, String connectorId,
			String meetingUid);

	/**
	 * 设置更新主播头像、姓名、在线人数
	 */
	protected void updateMasterInfo(CustomMessage message) {
		// The local user cache is tried first. On a miss, the owner is fetched asynchronously, and
		// that callback sets masterNick and masterAvatar and refreshes the name and avatar views.
		// The views below are filled from the values held when this line returns.
		NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getInfo().getOwner());
		if (userInfo != null) {
			masterNick = userInfo.getName();
			masterAvatar = userInfo.getAvatar();
		} else {
			List<String> list = new ArrayList<>();
			list.add(message.getInfo().getOwner());
			com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>> callback = new com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>>() {
				@Override
				public void onSuccess(List<NimUserInfo> nimUserInfos) {
					// An empty result is treated like a failure and shown as a network error
					// toast.
					if (nimUserInfos.size() > 0) {
						NimUserInfo nimUserInfo = nimUserInfos.get(0);
						masterNick = nimUserInfo.getName();
						masterAvatar = nimUserInfo.getAvatar();
						// View updates are skipped once onDestroy has run.
						if (!isDestroyed) {
							showMasterInfo();
						}
					} else {
						ToastHelper.showToast(LivePlayerBaseActivity.this, "网络异常请重试");
					}
				}

				@Override
				public void onFailed(int i) {
					ToastHelper.showToast(LivePlayerBaseActivity.this, "网络异常请重试");
				}

				@Override
				public void onException(Throwable throwable) {
					ToastHelper.showToast(LivePlayerBaseActivity.this, "网络异常请重试");
				}
			};
			NIMClient.getService(UserService.class).fetchUserInfo(list).setCallback(callback);
		}
		showMasterInfo();
		// The online total gets the suffix 人; for example, a total of 25 shows as 25人.
		onlineCountText.setText(String.format("%s人", message.getInfo().getTotal()));
	}

	private void showMasterInfo() {
		// Circle-cropped avatar; the default portrait is shown while loading and when the load
		// fails.
		RequestOptions requestOptions = new RequestOptions().circleCrop()
				.placeholder(R.drawable.icon_default_portrait).error(R.drawable.icon_default_portrait);
		Glide.with(this).load(masterAvatar).apply(requestOptions).into(masterNameAvatar);
		masterNameText.setText(masterNick);
	}

	protected abstract int getLayoutId();
	// ---------------------------------------------------------------------------------

	// view action
	// ---------------------------------------------------------------------------------
	protected void findViews() {
		// Owner header views. Every later method that touches them assumes findViews has already
		// run.
		masterNameAvatar = (ImageView) findView(R.id.master_head);
		masterNameText = (TextView) findView(R.id.master_name);
		onlineCountText = (TextView) findView(R.id.online_count_text);
		roomOwnerLayout = (ViewGroup) findView(R.id.room_owner_layout);
		masterVolume = (TextView) findView(R.id.master_volume);

		// findControlViews sets controlContainer, which updateRoomUI and the input panel callbacks
		// toggle. findInputViews creates the message panel that onResume, onBackPressed and
		// sendMessage use.
		findControlViews(); // 底部控制栏
		interactionBtn = (TextView) findView(R.id.live_team_btn);
		findInteractionViews();// 连麦界面布局
		findInputViews();// 输入控件
	}

	protected abstract int getControlLayout();

	protected void findControlViews() {
        controlContainer = (LinearLayout) findView(R.id.control_container);
        // 加载子类的控制栏布局
        View root = LayoutInflater.from(this).inflate(getControlLayout(), null);
        // The subclass control bar is added at full width and wrapped height.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlContainer.addView(root, layoutParam);
	}

	protected void findInputViews() {
		// The Container captures teamId now, so teamId must be set before findViews. The send path
		// below reads the field again at click time.
		Container container = new Container(this, teamId, SessionTypeEnum.Team, LivePlayerBaseActivity.this);
		// getLayoutId names the view that hosts the message list panel.
		View view = findViewById(getLayoutId());
		messageListPanel = new LiveRoomMsgListPanel(container, view);

		// 点击咨询按钮   弹出键盘输入框
		findViewById(R.id.live_input_btn).setOnClickListener((v) -> {
			LiveEditTextBottomPopup keyboardSelectBottomPopup = new LiveEditTextBottomPopup(this);
			keyboardSelectBottomPopup
					.setInputProxy(content -> {
						// Empty input is refused with a toast and never sent.
						if (TextUtils.isEmpty(content)) {
							Toast.makeText(this, "不要输入空消息！", Toast.LENGTH_SHORT).show();
							return;
						}
						IMMessage message = MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, content);
						sendMessage(message);
					});
			// The pop-up dismisses itself and opens the soft keyboard as it shows.
			new XPopup.Builder(this).autoDismiss(true)
					.autoOpenSoftInput(true).asCustom(keyboardSelectBottomPopup).show();
		});
	}

	@Override
	public boolean sendMessage(final IMMessage message) {
        // The send is asynchronous with resend set to false; the callback only reports failures.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void param) { }
			@Override
			public void onFailed(int code) {
				// 13004：用户被禁言
				if (code == 13004) {
					// Toasts in this callback use NimCache's context rather than this activity.
					Toast.makeText(NimCache.getContext(), "用户被禁言", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(NimCache.getContext(), "消息发送失败：code:" + code, Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onException(Throwable exception) {
				Toast.makeText(NimCache.getContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
			}
		});
		// The panel and EventBus subscribers are told at once, before the server result is known.
		// The method returns true even if the send later fails.
		messageListPanel.onMsgSend(message);
		EventBus.getDefault().post(new LiveRoomSendMessageEvent(teamId, SessionTypeEnum.Team, message));
		return true;
	}

	private void findInteractionViews() {
        audioModeBgLayout = (ViewGroup) findView(R.id.audio_mode_background);
        videoModeBgLayout = (ViewGroup) findView(R.id.video_layout);

        ViewGroup layout = (ViewGroup) findView(R.id.interaction_group_layout);
        // Builds one holder per slot, mapping indices 0 to 3 to the four slot layouts inside
        // interaction_group_layout.
        for (int i = 0; i < interactionGroupView.length; i++) {
            final InteractionView view = new InteractionView();
            switch (i) {
                case 0:
                    view.rootViewLayout = findViewById(layout, R.id.interaction_view_layout_1);
                    break;
                case 1:
                    view.rootViewLayout = findViewById(layout, R.id.interaction_view_layout_2);
                    break;
                case 2:
                    view.rootViewLayout = findViewById(layout, R.id.interaction_view_layout_3);
                    break;
                case 3:
                    view.rootViewLayout = findViewById(layout, R.id.interaction_view_layout_4);
                    break;
            }
            view.bypassVideoRender = findViewById(view.rootViewLayout, R.id.bypass_video_render);
            view.audienceLivingLayout = findViewById(view.rootViewLayout, R.id.audience_living_layout);
            view.livingBg = findViewById(view.rootViewLayout, R.id.no_video_bg);

            view.connectionViewCloseBtn = findViewById(view.rootViewLayout, R.id.interaction_close_btn);
            view.connectionViewCloseVoiceBtn = findViewById(view.rootViewLayout, R.id.interaction_close_voice_btn);
            view.connectionViewCloseVoice = findViewById(view.rootViewLayout, R.id.interaction_close_voice);
            view.audienceVolume = findViewById(view.rootViewLayout, R.id.audience_volume);

            view.connectionCloseConfirmLayout = findViewById(view.rootViewLayout, R.id.interaction_close_confirm_layout);
            view.connectionCloseConfirmTipsTv = findViewById(view.rootViewLayout, R.id.interaction_close_confirm_tips_tv);
            view.connectionCloseConfirm = findViewById(view.rootViewLayout, R.id.close_confirm);
            view.connectionCloseCancel = findViewById(view.rootViewLayout, R.id.close_cancel);

            view.audienceLoadingLayout = findViewById(view.rootViewLayout, R.id.audience_loading_layout);
            view.loadingClosingAvatar = findViewById(view.rootViewLayout, R.id.on_mic_avatar);
            view.loadingNameText = findViewById(view.rootViewLayout, R.id.loading_name);
            view.loadingClosingText = findViewById(view.rootViewLayout, R.id.loading_closing_text);

            view.audioModeBypassLayout = findViewById(view.rootViewLayout, R.id.audio_mode_audience_layout);

            view.showLinkTip = findViewById(view.rootViewLayout, R.id.show_link_tip);

            // Closing takes two steps: the close button hides itself and shows a confirm layout
            // with the close title.
            view.connectionViewCloseBtn.setOnClickListener((v) -> {
                view.connectionViewCloseBtn.setVisibility(View.GONE);
                view.connectionCloseConfirmLayout.setVisibility(View.VISIBLE);
                view.connectionCloseConfirmTipsTv.setText(R.string.interaction_close_title);
            });

            // A final copy of the loop index, so the listeners below capture this slot's position.
            final int index = i;
            view.connectionCloseConfirm.setOnClickListener((v) -> {
                // Subclass teardown runs first, while the holder still has its account; then the
                // slot's views and state are reset.
                doCloseInteraction(view);
                doCloseInteractionView(index);
            });

            view.connectionCloseCancel
                    .setOnClickListener((v) -> {
                        // Cancel undoes the first step by hiding the confirm layout and restoring
                        // the close button.
                        view.connectionCloseConfirmLayout.setVisibility(View.GONE);
                        view.connectionViewCloseBtn.setVisibility(View.VISIBLE);
                    });

            view.rootViewLayout.setOnClickListener(v -> showOtherLinkMic(view, index));

            view.connectionViewCloseVoiceBtn.setOnClickListener(v -> doCloseVoiceAction(view));

            // Every slot starts unmuted.
            view.isVoiceClose = false;
            interactionGroupView[i] = view;
        }
        // The mode layouts are switched once all slots are bound, using liveType as it stands now.
        showModeLayout();
    }

    /**
     * 点击互动区域小组件
     * @param view  互动view
     * @param index 第几个
     */
    protected void showOtherLinkMic(InteractionView view, int index) {

    }

    /**
     * Has an empty body here, like the slot-tap hook above it; subclasses override both to act on
     * slot taps and mute taps.
     */
    protected void doCloseVoiceAction(InteractionView view) {

    }

    // 显示音视频模式
    protected void showModeLayout() {
        // Any liveType other than video or audio, including null, leaves both background layouts
        // unchanged.
        if (liveType == LiveType.VIDEO_TYPE) {
            videoModeBgLayout.setVisibility(View.VISIBLE);
            audioModeBgLayout.setVisibility(View.GONE);
        } else if (liveType == LiveType.AUDIO_TYPE) {
            videoModeBgLayout.setVisibility(View.GONE);
            audioModeBgLayout.setVisibility(View.VISIBLE);
        }
    }

	protected void enterChatRoomSuccess() {
		// Entering the room shows the control bar and the owner layout.
		updateRoomUI(false);
	}

	/**
	 * true hides both the control bar and the owner layout; false shows both.
	 */
	protected void updateRoomUI(boolean needHide) {
		if (needHide) {
			this.controlContainer.setVisibility(View.GONE);
			roomOwnerLayout.setVisibility(View.GONE);
		} else {
			this.controlContainer.setVisibility(View.VISIBLE);
			roomOwnerLayout.setVisibility(View.VISIBLE);
		}
	}

	private void clearChatRoom() {
		// finish is posted through getHandler with a 50 ms delay rather than called at once.
		getHandler().postDelayed(LivePlayerBaseActivity.this::finish, 50);
	}
	// ---------------------------------------------------------------------------------

	/**
	 * 音视频模式下设置视频录制状态
	 * @param isStartRecord true : 开始录制    false ：结束录制
	 * @param connectorId 主播connectorId
	 */
	protected void setVideoRecordStatus(boolean isStartRecord, String connectorId) {

	}

	protected boolean noNeedUpdateVolume() {
		// For example, if the last accepted update was at 1000 ms, a call at 1300 gives 300 < 500
		// and returns true. A call at 1600 gives 600, stores 1600 and returns false.
		if (System.currentTimeMillis() - updateVolumeTime < UPDATE_VOLUME_INTERVAL) {
			return true;
		}
		// The timestamp moves only when an update is allowed, so the 500 ms window counts from the
		// last accepted update.
		updateVolumeTime = System.currentTimeMillis();
		return false;
	}

	// send message module
	// ---------------------------------------------------------------------------------

	@Override
	public void onInputPanelExpand() {
		// The control bar is hidden while the input panel is open and shown again when it
		// collapses.
		controlContainer.setVisibility(View.GONE);
	}

	@Override
	public void shouldCollapseInputPanel() {
		controlContainer.setVisibility(View.VISIBLE);
	}
	// ---------------------------------------------------------------------------------

    // 查询第一个空闲的连线资源位
    protected int getEmptyInteractionView() {
        // Returns the first slot whose account is null. With slots 0 and 1 taken and slot 2 free
        // it returns 2; with all four taken it returns -1.
        int index = 0;
        for (; index < interactionGroupView.length; index++) {
            if (interactionGroupView[index].account == null) {
                return index;
            }
        }
        return -1;
    }

    // 获取account的连线下表
    protected int getInteractionViewIndexByAccount(String account) {
        // A null account matches nothing and returns -1 at once. Otherwise the first slot whose
        // account equals it is returned, or -1 if none does.
        if (account == null) {
            LogUtil.d(TAG, " getInteractionViewIndexByAccount account is null");
            return -1;
        }
        int index = 0;
        for (; index < interactionGroupView.length; index++) {
            if (account.equals(interactionGroupView[index].account)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 观众发起连线
     * @param json 通知内容
     */
    protected void audienceApplyJoinQueue(final CustomNotification notification, JSONObject json) {

    }

    /**
     * 观众取消排队连线
     */
    protected void audienceExitQueue(final CustomNotification notification) {

    }

    /**
     * 同意连线
     *
     * @param json 通知内容
     */
    protected void onAgreeLinkedByMaster(final JSONObject json) {
    }

    /**
     * 房主断开连麦
     */
    protected void onMicDisconnectByMaster() {
    }

    /**
     * 拒绝连线
     */
    protected void rejectLinkByAudience(String account) {

    }

    @Override
    protected void showKeyboardDelayed(View view) {
        // Only delegates to the superclass.
        super.showKeyboardDelayed(view);
    }

    /**
     * 关闭互动界面，重置状态
     * @param holder 当前对象
     */
    protected abstract void doCloseInteraction(InteractionView holder);

    // 关闭指定位置的连线界面并清空连线者信息
    protected void doCloseInteractionView(int index) {
        // -1 is the not-found result of the lookups above and is ignored, so callers can pass it
        // straight in.
        if (index == -1) {
            return;
        }
        InteractionView temp = interactionGroupView[index];
        temp.loadingClosingText.setText(R.string.link_closed);
        temp.audienceLoadingLayout.setVisibility(View.VISIBLE);

        // The name text is set from the account before the account is cleared below, falling back
        // to an empty string.
        temp.loadingNameText.setText(!TextUtils.isEmpty(temp.account) ? temp.account : "");
        temp.livingBg.setVisibility(View.GONE);
        temp.connectionViewCloseBtn.setVisibility(View.GONE);
        temp.connectionCloseConfirmLayout.setVisibility(View.GONE);
        // The renderer is released as well as hidden.
        temp.bypassVideoRender.release();
        temp.bypassVideoRender.setVisibility(View.GONE);
        temp.showLinkTip.setVisibility(View.GONE);

        // Clearing account frees the slot for getEmptyInteractionView and stops
        // getInteractionViewIndexByAccount from finding it.
        temp.account = null;
        temp.name = null;
        temp.chatType = 0;
        temp.avatar = null;
        temp.isVoiceClose = false;

        // The mute icon goes back to open, to match isVoiceClose being false.
        temp.connectionViewCloseVoice.setImageResource(R.mipmap.icon_live_voice_open);
        // 重置界面
        resetConnectionView(index);
    }

    /**
     * 重置音视频模式连麦布局
     * @param index 第多少个
     */
    protected void resetConnectionView(int index) {
        InteractionView temp = interactionGroupView[index];
        // Leaves the whole slot hidden, with the loading and confirm layouts gone and the close
        // button visible again for the next link.
        temp.rootViewLayout.setVisibility(View.GONE);
        temp.connectionCloseConfirmLayout.setVisibility(View.GONE);
        temp.audienceLivingLayout.setVisibility(View.GONE);
        temp.audienceLoadingLayout.setVisibility(View.GONE);
        temp.connectionViewCloseBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 显示连线成功view前期数据操作
     *
     * @param index 第i个View
     * @param loginAccount 连线者登录账号
     * @param nick 昵称
     * @param avatar 头像
     * @param meetingUid 会议id
     * @param type 类型
     * @param isInit 是否是初始化的
     */
    protected void showOtherMicLinkedView(int index, String loginAccount, String nick, String avatar, String meetingUid,
                                          int type, boolean isInit) {

    }

    /**
     * 设置静音按钮样式
     *
     * @param connectorId 静音连线connectorId
     * @param isMute 静音还是非静音
     */
    protected void showVoiceViewState(String connectorId, int isMute) {

    }

    /**
     * The network callbacks do nothing here; subclasses override them, and they only arrive
     * between onResume and onPause.
     */
    @Override
    public void onNetConnected(NetworkType netType) { }
	@Override
	public void onNetDisconnected() { }

}
