// TEMPORARY stand-in for the account area's class until branch account is merged (then this folder goes).
package com.obleren.contactspace.ui.login
class LoginActivity : android.app.Activity()
