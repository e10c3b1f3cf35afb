/*
 * Keeps two unread counters in one shared instance, id 0 for sessions and id 1 for contacts, and
 * sends each new value to every registered callback. A listener gets the ReminderItem itself and
 * uses getId to tell the two counters apart.
 */
package com.obleren.contactspace.chat.main.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the unread counts of sessions and contacts on to whoever shows a badge.
 */
public class ReminderManager {

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    private static final ReminderManager instance = new ReminderManager();

    public static ReminderManager getInstance() {
        return instance;
    }

    private final ReminderItem session = new ReminderItem(0);

    private final ReminderItem contact = new ReminderItem(1);

    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public void updateSessionUnreadNum(int unread) {
        update(session, unread);
    }

    public void updateContactUnreadNum(int unread) {
        update(contact, unread);
    }

    private void update(ReminderItem item, int unread) {
        item.setUnread(unread);
        // Loops over a copy, so a callback can register or unregister during the loop without a
        // ConcurrentModificationException.
        for (UnreadNumChangedCallback cb : new ArrayList<>(callbacks)) {
            cb.onUnreadNumChanged(item);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        // A second registration of the same callback is ignored, so each callback is told once per
        // update.
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        callbacks.remove(cb);
    }
}
