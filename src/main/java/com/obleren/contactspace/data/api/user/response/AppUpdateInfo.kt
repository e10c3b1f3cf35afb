/*
 * Describes an app version: version, enable flag, download URL, upgrade level and description, all
 * as strings.
 */
package com.obleren.contactspace.data.api.user.response

data class AppUpdateInfo(
    var version: String,
    var enable: String,
    var downloadUrl: String,
    var upgradeLevel: String,
    var description: String
)
