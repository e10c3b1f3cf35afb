package com.obleren.contactspace.chat.main.reminder;

/**
 * An unread count and the tab it belongs to (0 = sessions, 1 = contacts).
 */
public class ReminderItem {

    private final int id;

    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
