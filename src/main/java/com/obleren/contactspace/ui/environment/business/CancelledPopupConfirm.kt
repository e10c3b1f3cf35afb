/*
 * Confirm listener for the cancelled-project popup; pressing confirm finishes the handler's
 * activity.
 */
package com.obleren.contactspace.ui.environment.business

import com.lxj.xpopup.interfaces.OnConfirmListener

class CancelledPopupConfirm(private val owner: ProjectDetailInitDataHandler) : OnConfirmListener {
    override fun onConfirm() {
        owner.activity.finish()
    }
}
