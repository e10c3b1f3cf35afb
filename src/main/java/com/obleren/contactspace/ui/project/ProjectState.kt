/*
 * Holds the integer codes for project states and maps each code to the text shown for it.
 */
package com.obleren.contactspace.ui.project

/**
 * 项目状态
 */
object ProjectState {
    /** 待派单 */
    const val WAIT_DISPATCH = 10
    /** 已撤回 */
    const val WITHDRAWN = 12
    /** 抢单中 */
    const val GRAB_SHEET = 20
    /** 待踏勘 */
    const val WAIT_SURVEY = 30
    /** 待上传报告 */
    const val WAIT_UPLOAD_REPORT = 40
    /** 报告审核失败 */
    const val REPORT_CHECK_FAULT = 41
    /** 报告审核中 */
    const val REPORT_CHECKING = 50
    /** 项目完成 */
    const val PROJECT_OVER = 60

    /** 获取状态文字 */
    fun getStateText(state: Int): String {
        // A code without a branch returns an empty string instead of failing. For example, 41
        // returns the report-review-failed text, while 11 returns "".
        return when (state) {
            WAIT_DISPATCH -> "待派单"
            GRAB_SHEET -> "抢单中"
            WAIT_SURVEY -> "待踏勘"
            WAIT_UPLOAD_REPORT -> "待上传报告"
            REPORT_CHECKING -> "报告审核中"
            REPORT_CHECK_FAULT -> "报告审核失败"
            PROJECT_OVER -> "项目完成"
            WITHDRAWN -> "已撤回"
            else -> ""
        }
    }
}
