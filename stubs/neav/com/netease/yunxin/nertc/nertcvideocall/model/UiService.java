// Stands in for the NERTC call kit: the app's screens and icons the kit uses for calls.
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface UiService {
    Class<? extends Activity> getOneToOneAudioChat();

    Class<? extends Activity> getOneToOneVideoChat();

    Class<? extends Activity> getGroupVideoChat();

    void startContactSelector(Context context, String teamId, List<String> excludeUserList, int requestCode);

    int getNotificationIcon();

    int getNotificationSmallIcon();
}
