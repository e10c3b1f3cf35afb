/*
 * Screen for editing a friend's alias and a list of phone numbers. The numbers are kept in the
 * friend's extension map under "phones" as a single comma-joined string. onCreate finds the views,
 * reads the account from the intent, then fills the alias and one phone field per stored number.
 * Phone fields are added and removed as the user types, so a blank field stays available. Save
 * sends both the alias and the extension map through FriendService.updateFriendFields. On success
 * the screen returns RESULT_OK and closes.
 */
package com.obleren.contactspace.chat.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.api.NimUIKit;
import com.obleren.contactspace.uikit.common.ToastHelper;
import com.obleren.contactspace.uikit.common.activity.UI;
import com.obleren.contactspace.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.obleren.contactspace.uikit.common.util.sys.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人资料页面
 */
public class UserExtraActivity extends UI {

    public static final int REQUEST_CODE = 1000;
    private static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Account of the friend being edited, read from the intent extra and used for every lookup and
     * update.
     */
    private String data;
    private ImageView btnBack;
    private TextView btnSave;
    private EditText etName;

    private LinearLayout layoutPhone;
    /**
     * Holds every existing extension entry, so saving overwrites only "phones" and sends the other
     * keys back unchanged.
     */
    private Map<String, String> extensionsMap = new HashMap<>();

    /**
     * The context must be an Activity because of the cast, and the caller receives the result
     * under REQUEST_CODE.
     */
    public static void startActivity(Context context, String account) {
        Intent intent = new Intent();
        intent.setClass(context, UserExtraActivity.class);
        intent.putExtra(EXTRA_DATA, account);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_extra);

        // Order matters, because initData needs both layoutPhone from findViews and the account
        // from parseIntent.
        findViews();
        parseIntent();
        initData();
    }

    private void initData() {
        String alias = NimUIKit.getContactProvider().getAlias(data);
        if (!TextUtils.isEmpty(alias)) {
            etName.setText(alias);
        }
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(data);
        if (friend != null && friend.getExtension() != null && !friend.getExtension().isEmpty()) {
            // Keys and values are stored with toString, so non-string extension values come back
            // as strings on save.
            for (Map.Entry<?, ?> entry : friend.getExtension().entrySet()){
                extensionsMap.put(entry.getKey().toString() , entry.getValue().toString());
            }
            if (extensionsMap.containsKey("phones")) {
                String userPhone = extensionsMap.get("phones");
                // For example, "111,222" yields two fields, after which the check below adds no
                // blank one because two children already exist.
                String[] phoneStitching = userPhone.split(",");
                for (String phone:phoneStitching){
                    addPhone(phone);
                }
            }
        }
        // With zero or one stored number, this adds a trailing blank field for new input.
        if (layoutPhone.getChildCount() < 2) {
            addPhone("");
        }
    }

    /**
     * 初始化视图控件
     */
    private void findViews() {
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> finish());

        etName = (EditText) findViewById(R.id.etName);

        btnSave = (TextView) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(v -> {
            // When every field is empty, "phones" is stored as an empty string, which clears the
            // numbers.
            if (allEmpty()) {
                extensionsMap.put("phones", "");
            } else {
                // Non-empty fields are joined with commas and the trailing comma is then dropped;
                // for example, "111", "" and "222" become "111,222".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < layoutPhone.getChildCount(); i++) {
                    String phone = ((ClearableEditTextWithIcon)layoutPhone.getChildAt(i)).getText().toString();
                    if (!TextUtils.isEmpty(phone)){
                        stringBuilder.append(phone).append(",");
                    }
                }
                if (stringBuilder.length() != 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    extensionsMap.put("phones", stringBuilder.toString());
                }
            }
            update(etName.getText().toString() , extensionsMap);
        });

        layoutPhone = (LinearLayout) findViewById(R.id.phoneLayout);
    }

    private void addPhone(String phone) {
        final ClearableEditTextWithIcon etPhone = new ClearableEditTextWithIcon(this);
        etPhone.setHint("添加电话号码");
        etPhone.setDeleteImage(R.mipmap.icon_del_photo);
        // Caps each entry at 11 characters.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        etPhone.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        //设置文本框间隔
        etPhone.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
        etPhone.setBackground(null);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The text is set before the watcher is attached, so loading stored numbers does not
        // trigger the add and remove logic below.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //new EditText  如果有输入内容，新增输入框不存在则新增一个
                if (s.length() != 0) {
                    //控件总数小于等于1 则多余的添加一个新控件
                    if (layoutPhone.getChildCount() <= 1) {
                        // Typing into the only field adds a second, blank field below it.
                        addPhone("");
                    }
                    //删除控件 如果是总数为2且有个控件没有内容则删除
                } else {
                    // Removal happens only when exactly two fields exist. If the other field is
                    // still filled, a new blank one is added, so the count goes back to two.
                    if (layoutPhone.getChildCount() == 2) {
                        layoutPhone.removeView(etPhone);
                        if (!allEmpty()) {
                            //删除过后判断如果所有输入框控件都有内容，需要新增一个控件
                            addPhone("");
                        }
                    }
                    //获取输入内容之上的控件,让其获取焦点
                    View lastEditText = layoutPhone.getChildAt(layoutPhone.getChildCount() - 1);
                    // Focus moves to the last field. For example, clearing the first of "111" and
                    // a blank field removes it and focuses the remaining blank field.
                    lastEditText.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutPhone.addView(etPhone);
    }

    /**
     * 判断所有控件是否有内容
     * @return true 所有控件都有内容 false 有个控件没有内容
     */
    private boolean noEmpty(){
        for (int i = 0; i < layoutPhone.getChildCount(); i++) {
            String message = ((ClearableEditTextWithIcon)layoutPhone.getChildAt(i)).getText().toString();
            if ("".equals(message)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断所有控件是否没有内容
     * @return true 所有控件都没有内容 false 有个控件有内容
     */
    private boolean allEmpty(){
        for (int i = 0; i < layoutPhone.getChildCount(); i++) {
            String message = ((ClearableEditTextWithIcon)layoutPhone.getChildAt(i)).getText().toString();
            if (!"".equals(message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden while the focused view still exists, before the activity
        // finishes.
        showKeyboard(false);
        super.onBackPressed();
    }

    @Override
    protected void showKeyboard(boolean isShow) {
        // Showing uses a forced toggle when nothing has focus, and otherwise targets the focused
        // view; hiding does nothing if no view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void onUpdateCompleted() {
        showKeyboard(false);
        ToastHelper.showToast(UserExtraActivity.this, R.string.user_info_update_success);
        // Lets the caller of startActivityForResult know that the friend data changed.
        setResult(RESULT_OK);
        finish();
    }

    private void update(final String name, Map<String , String> exts) {
        Map<FriendFieldEnum, Object> fields = new HashMap<>();
        fields.put(FriendFieldEnum.ALIAS, name);
        fields.put(FriendFieldEnum.EXTENSION, exts);
        // The alias and the full extension map are sent in one request, and the callback decides
        // whether the screen closes.
        NIMClient.getService(FriendService.class).updateFriendFields(data, fields)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Any non-success code shows a failure toast and leaves the screen open.
                        if (code == ResponseCode.RES_SUCCESS) {
                            onUpdateCompleted();
                        } else {
                            ToastHelper.showToast(UserExtraActivity.this, R.string.user_info_update_failed);
                        }
                    }
                });
    }

    private void parseIntent() {
        data = getIntent().getStringExtra(EXTRA_DATA);
    }

}
