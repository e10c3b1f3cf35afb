/*
 * Handles error codes from the project detail activity's data load. Code 1001 clears stored user
 * data and logs out through LogoutHelper and MainActivity. Codes 2503 and 2501 each open a modal
 * confirm popup whose only action finishes the activity. Every other code toasts the message.
 */
package com.obleren.contactspace.ui.environment.business

import com.lxj.xpopup.XPopup
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class ProjectDetailInitDataHandler(val activity: ProjectDetailActivity) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        if (code == 1001) {
            activity.toast("\u767b\u5f55\u5df2\u8fc7\u671f")
            SPUtil.clearUser()
            LogoutHelper.logout()
            MainActivity.logout(activity, false)
        } else if (code == 2503) {
            // The loading indicator is hidden only on the two popup paths; the 1001 and fallback
            // branches leave it as it is.
            activity.hideLoading()
            // The popup is not closed by an outside touch, CancelledPopupCallback consumes the
            // back key, and the final true hides the empty cancel button. That leaves confirm,
            // which finishes the activity, as the only way out.
            XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(CancelledPopupCallback())
                    .asConfirm("\u63d0\u793a", "\u8be5\u9879\u76ee\u5df2\u88ab\u53d6\u6d88", "", "\u786e\u5b9a", CancelledPopupConfirm(this), null, true)
                    .show()
        } else if (code == 2501) {
            // This is the same locked-down popup as for 2503, with NoPermissionPopupConfirm
            // finishing the activity.
            activity.hideLoading()
            XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(NoPermissionPopupCallback())
                    .asConfirm("\u63d0\u793a",
                            "\u60a8\u6ca1\u6709\u64cd\u4f5c\u8be5\u9879\u76ee\u7684\u6743\u9650",
                            "",
                            "\u786e\u5b9a",
                            NoPermissionPopupConfirm(this),
                            null,
                            true).show()
        } else {
            activity.toast(message)
        }
    }
}
