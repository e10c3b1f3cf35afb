/*
 * Integer codes for a project's workflow states, with getStateText turning a code into its display
 * label. The codes fall into decades by stage: 10s for quotes, 20s for contracts, and 30 through
 * 90 for dispatch, survey, report and completion. Within a decade, the last digit marks a variant
 * such as checking or failed. Some constants are declared out of numeric order, so the numbers,
 * not the order, show the sequence.
 */
package com.obleren.contactspace.ui.environment.business

object ProjectState {

    // 报价审核中
    const val OFFER_PRICE_CHECKING = 10
    // 报价审核失败
    const val OFFER_PRICE_FAULT = 11
    // 已撤回
    const val WITHDRAWN = 12

    // 待派单
    const val WAIT_DISPATCH = 30
    // 抢单中
    const val GRAB_SHEET = 40
    // 踏勘审核中
    const val SURVEY_CHECKING = 60
    // 报告审核中
    const val REPORT_CHECKING = 80
    // 项目完成
    const val PROJECT_OVER = 90

    // 待踏勘
    const val WAIT_SURVEY = 50
    // 踏勘审核失败
    const val SURVEY_CHECK_FAULT = 51
    // 待上传报告
    const val WAIT_UPLOAD_REPORT = 70
    // 报告审核失败
    const val REPORT_CHECK_FAULT = 71

    // 草拟合同中
    const val DRAFT_CONTRACT = 20
    // 合同审核中
    const val DRAFT_CONTRACT_CHECKING = 21
    // 合同审核失败
    const val DRAFT_CONTRACT_FAULT = 22
    // 待上传合同
    const val CONTRACT_UPLOAD = 23

    /**
     * There is one branch per constant. Any other code, for example 0 or 13, reaches else and
     * yields an empty string, so callers get no exception for an unknown state.
     */
    fun getStateText(state: Int): String = when (state) {
        OFFER_PRICE_CHECKING -> "\u62a5\u4ef7\u5ba1\u6838\u4e2d"
        OFFER_PRICE_FAULT -> "\u62a5\u4ef7\u5ba1\u6838\u5931\u8d25"
        WITHDRAWN -> "\u5df2\u64a4\u56de"
        WAIT_DISPATCH -> "\u5f85\u6d3e\u5355"
        GRAB_SHEET -> "\u62a2\u5355\u4e2d"
        SURVEY_CHECKING -> "\u8e0f\u52d8\u5ba1\u6838\u4e2d"
        REPORT_CHECKING -> "\u62a5\u544a\u5ba1\u6838\u4e2d"
        PROJECT_OVER -> "\u9879\u76ee\u5b8c\u6210"
        WAIT_SURVEY -> "\u5f85\u8e0f\u52d8"
        SURVEY_CHECK_FAULT -> "\u8e0f\u52d8\u5ba1\u6838\u5931\u8d25"
        WAIT_UPLOAD_REPORT -> "\u5f85\u4e0a\u4f20\u62a5\u544a"
        REPORT_CHECK_FAULT -> "\u62a5\u544a\u5ba1\u6838\u5931\u8d25"
        DRAFT_CONTRACT -> "\u8349\u62df\u5408\u540c\u4e2d"
        DRAFT_CONTRACT_CHECKING -> "\u5408\u540c\u5ba1\u6838\u4e2d"
        DRAFT_CONTRACT_FAULT -> "\u5408\u540c\u5ba1\u6838\u5931\u8d25"
        CONTRACT_UPLOAD -> "\u5f85\u4e0a\u4f20\u5408\u540c"
        else -> ""
    }
}
