package com.obleren.contactspace.uikit.business.contact.core.item;

/**
 * A row of the contact selector.
 */
public abstract class AbsContactItem {
    public abstract String getDisplayName();
}
