/*
 * Builds the options for a multi-select pick among buddies when members are added to a team.
 */
package com.obleren.contactspace.uikit.business.team.helper

import com.obleren.contactspace.uikit.business.contact.core.item.AbsContactItem
import com.obleren.contactspace.uikit.business.contact.core.item.ContactItem
import com.obleren.contactspace.uikit.business.contact.core.item.ContactItemFilter
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity

object TeamHelper {

    /** the selector for a new team's members: friends not yet in it, up to the team's capacity */
    @JvmStatic
    fun getCreateContactSelectOption(memberAccounts: ArrayList<String>?, teamCapacity: Int): ContactSelectActivity.Option {
        val option = ContactSelectActivity.Option()
        option.title = "选择联系人"
        option.type = ContactSelectActivity.ContactSelectType.BUDDY
        option.multi = true
        option.minSelectNum = 0
        // Gives the remaining room: a capacity of 200 with 12 members allows 188. A null list
        // leaves the full capacity.
        option.maxSelectNum = teamCapacity - (memberAccounts?.size ?: 0)
        // The filter matches items whose contact id is already a member, casting each item to
        // ContactItem. With a null list, no filter is set.
        if (memberAccounts != null) option.itemFilter = object : ContactItemFilter {
            override fun filter(item: AbsContactItem) = memberAccounts.contains((item as ContactItem).contact.contactId)
        }
        return option
    }
}
