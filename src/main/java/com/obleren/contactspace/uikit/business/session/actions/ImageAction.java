/*
 * Lets the user pick an image through the system content picker. The image is copied into the
 * app's cache directory and sent as an image message to the chat's session.
 */
package com.obleren.contactspace.uikit.business.session.actions;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.obleren.contactspace.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image and sends it.
 */
public class ImageAction extends BaseAction {

    public ImageAction() {
        super(android.R.drawable.ic_menu_gallery, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // makeRequestCode puts the action's index above the low byte; at index 0 this gives (1 <<
        // 8) + 1 = 257.
        getActivity().startActivityForResult(intent, makeRequestCode(1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // The name carries the current time, so picks made in different milliseconds get separate
        // files.
        File file = new File(getActivity().getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening, reading or writing drops the partial copy, shows a toast
            // and sends nothing.
            file.delete();
            Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
