/*
 * Checks each contact item against the "mods" list in the contact's user-info extension. It
 * returns false only when the first "hp" entry has a majorType equal to the technique role number
 * as text. Every other contact, including one with no user info or no "mods" key, returns true.
 */
package com.obleren.contactspace.uikit.business.contact.core.item

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obleren.contactspace.entity.Role
import com.obleren.contactspace.uikit.api.NimUIKit

class ContactTechniqueFilter : ContactItemFilter {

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
                            mods.filter { it["modular"] == "hp" }
                        // majorType is compared with the role number turned into a string, so the
                        // extension has to store it in that text form to match.
                        if (multList.isNotEmpty() && multList[0]["majorType"] == Role.Technique.num.toString()) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

}
