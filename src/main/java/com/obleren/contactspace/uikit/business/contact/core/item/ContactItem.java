/*
 * Wraps a contact's id and display name as a selector row. The selector shows getDisplayName and
 * returns the wrapped contact's id.
 */
package com.obleren.contactspace.uikit.business.contact.core.item;

/**
 * A friend or a team in the contact selector.
 */
public class ContactItem extends AbsContactItem {

    /**
     * An immutable id-and-name pair: for friends the id is the account, and for teams it is the
     * team id.
     */
    public static class Contact {
        private final String contactId;
        private final String displayName;

        public Contact(String contactId, String displayName) {
            this.contactId = contactId;
            this.displayName = displayName;
        }

        public String getContactId() {
            return contactId;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    private final Contact contact;

    public ContactItem(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public String getDisplayName() {
        return contact.getDisplayName();
    }
}
