/*
 * Plain holder for a member row's link button, avatar and name views, filled and read by callers.
 */
package com.obleren.contactspace.live.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class InteractionMemberViewHolder {

    public Button memberLinkBtn;
    public ImageView memberAvatar;
    public TextView memberName;

}
