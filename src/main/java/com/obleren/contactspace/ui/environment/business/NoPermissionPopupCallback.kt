/*
 * Popup callback that returns true from onBackPressed, consuming the back key.
 */
package com.obleren.contactspace.ui.environment.business

import com.lxj.xpopup.interfaces.SimpleCallback

class NoPermissionPopupCallback : SimpleCallback() {
    override fun onBackPressed(): Boolean {
        return true
    }
}
