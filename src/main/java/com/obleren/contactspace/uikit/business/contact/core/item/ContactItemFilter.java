package com.obleren.contactspace.uikit.business.contact.core.item;

import java.io.Serializable;

/**
 * Leaves a contact out of the selector when filter returns true.
 */
public interface ContactItemFilter extends Serializable {
    boolean filter(AbsContactItem item);
}
