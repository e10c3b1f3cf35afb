/*
 * Success callback for joining a group: it opens the team session for the activity's teamId, not
 * for the project group id that was sent.
 */
package com.obleren.contactspace.ui.environment.business

import android.view.View
import com.obleren.contactspace.chat.session.SessionHelper

class JoinGroupSuccessCallback(
        private val owner: JoinGroupClickListener,
    private val view: View?
) : () -> Unit {

    override fun invoke() {
        // When the click came with a null view, nothing happens.
        view?.let {
            SessionHelper.startTeamSession(owner.activity, owner.activity.teamId)
        }
    }
}
