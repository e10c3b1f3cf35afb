/*
 * Picks a view holder class for each chat room message. Text messages get MsgViewHolderChat; other
 * messages are matched by attachment class against a static registry filled through register,
 * moving up to superclasses via MsgViewHolderFactory.getSuperClass. When nothing matches,
 * MsgViewHolderUnknown is used.
 */
package com.obleren.contactspace.live.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obleren.contactspace.live.base.ui.TViewHolder;
import com.obleren.contactspace.live.im.session.viewholder.MsgViewHolderFactory;
import com.obleren.contactspace.live.im.session.viewholder.MsgViewHolderUnknown;

import java.util.HashMap;

public class ChatRoomMsgViewHolderFactory {
    /**
     * Static registry shared by all callers, keyed by exact attachment class; registering the same
     * class again replaces the earlier holder.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends TViewHolder>> viewHolders = new HashMap<>();

    // 注册ViewHolder
    public static void register(Class<? extends MsgAttachment> attachType, Class<? extends TViewHolder> viewHolder) {
        viewHolders.put(attachType, viewHolder);
    }

    public static Class<? extends TViewHolder> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderChat.class;
        } else {
            Class<? extends TViewHolder> viewHolderClass = null;
            // Messages with no attachment skip the lookup and get MsgViewHolderUnknown.
            if (message.getAttachment() != null) {
                Class<?> cls = message.getAttachment().getClass();
                // walk up the attachment's class hierarchy until a registered holder is found
                while (viewHolderClass == null && cls != null) {
                    viewHolderClass = viewHolders.get(cls);
                    if (viewHolderClass == null) {
                        cls = MsgViewHolderFactory.getSuperClass(cls);
                    }
                }
            }

            return viewHolderClass == null ? MsgViewHolderUnknown.class : viewHolderClass;
        }
    }

    /**
     * Two types for MsgViewHolderChat and MsgViewHolderUnknown, which are not in the registry,
     * plus one per registered attachment class; for example, three registrations give 5.
     */
    public static int getViewTypeCount() {
        return 2 + viewHolders.size();
    }
}
