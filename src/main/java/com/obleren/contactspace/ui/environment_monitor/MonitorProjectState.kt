/*
 * Maps the numeric project state codes to their Chinese display labels; getStateText returns an
 * empty string for any code other than the four constants.
 */
package com.obleren.contactspace.ui.environment_monitor

object MonitorProjectState {

    const val GRAB_SHEET = 10 //抢单中
    const val WITHDRAWN = 12 //已撤回
    const val WAIT_UPLOAD_REPORT = 20 // 待上传报告
    const val PROJECT_OVER = 60 //项目完成

    /**
     * 根据状态码获取状态字符串
     */
    fun getStateText(state: Int): String {
        return when (state) {
            GRAB_SHEET -> "抢单中"
            WITHDRAWN -> "已撤回"
            WAIT_UPLOAD_REPORT -> "待上传报告"
            PROJECT_OVER -> "项目完成"
            else -> ""
        }
    }
}
