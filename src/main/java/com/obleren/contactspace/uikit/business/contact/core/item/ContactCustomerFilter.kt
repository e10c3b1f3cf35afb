/*
 * Checks each contact item against the "mods" list in the contact's user-info extension. It
 * returns false only when the first entry for the current module ("hp" or "ap") has a majorType
 * equal to the customer role number as text. Every other case returns true: a null item, an item
 * of another type, missing user info, a blank extension or no "mods" key.
 */
package com.obleren.contactspace.uikit.business.contact.core.item

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obleren.contactspace.entity.Role
import com.obleren.contactspace.uikit.api.NimUIKit

/**
 * isHpProject picks which "modular" value counts: "hp" when true, "ap" when false.
 */
class ContactCustomerFilter(val isHpProject: Boolean) : ContactItemFilter {

    override fun filter(item: AbsContactItem?): Boolean {
        if (item is ContactItem) {
            if (NimUIKit.getUserInfoProvider().getUserInfo(item.contact.contactId) != null) {
                val userInfo = NimUIKit.getUserInfoProvider()
                    .getUserInfo(item.contact.contactId) as NimUserInfo
                if (userInfo.extension.isNotBlank()) {
                    if (userInfo.extensionMap.containsKey("mods")) {
                        val mods =
                            userInfo.extensionMap["mods"] as List<Map<String, String>>
                        val multList =
                            mods.filter { it["modular"] == if (isHpProject) "hp" else "ap" }
                        // Only the first matching entry is checked. With isHpProject true and mods
                        // [{modular=hp, majorType=other}, {modular=hp, majorType=customer
                        // number}], the result is still true.
                        if (multList.isNotEmpty() && multList[0]["majorType"] == Role.Customer.num.toString()) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

}
