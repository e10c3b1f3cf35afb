/*
 * Chat-panel button that sends a file message. A click opens the file browser for a result. When a
 * result with request code 3 comes back, the returned path becomes a file message for the current
 * session and is sent.
 */
package com.obleren.contactspace.chat.session.action;

import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.file.browser.FileBrowserActivity;
import com.obleren.contactspace.uikit.business.session.actions.BaseAction;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            // The picked file's path is read from the "EXTRA_DATA_PATH" extra, and the file's own
            // name is used as the message's display name.
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(path);
            IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(message);
        }
    }

}
