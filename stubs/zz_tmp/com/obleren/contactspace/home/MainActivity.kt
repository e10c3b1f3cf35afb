// TEMPORARY stand-in for the account area's class until branch account is merged (then this folder goes).
package com.obleren.contactspace.home
import android.content.Context
class MainActivity : android.app.Activity() { companion object { fun logout(context: Context, quit: Boolean) {} } }
