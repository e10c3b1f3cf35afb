/*
 * Gives the project create, update and detail screens callback-style calls over the environment,
 * acceptance and emergency repositories, plus the region list from the dictionary repository. Each
 * public method hands a suspend block to launch, which runs it on viewModelScope through
 * safeLaunch. Inside the block, executeResponse gets the repository result together with the
 * caller's success and error callbacks. A failure that safeLaunch reports reaches the same error
 * callback as error(-1, "网络异常"), so callers handle both cases in one place.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.project.request.BudgetBuildRequest
import com.obleren.contactspace.data.api.project.request.acceptance.AcceptanceBuildRequest
import com.obleren.contactspace.data.api.project.request.emergency.EmergencyBuildRequest
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 立项 ViewModel：环评、竣工验收、应急预案的新建、修改、详情，以及地区字典
 */
class BudgetViewModel : BaseViewModel() {

    private val environmentRepository = EnvironmentRepository()
    private val acceptanceRepository = AcceptanceRepository()
    private val emergencyRepository = EmergencyRepository()
    private val dictRepository = DictRepository()

    /**
     * The failure handler ignores whatever safeLaunch passes it and always reports code -1 with
     * the fixed message. Callers therefore cannot tell one launch failure from another, only from
     * server-side codes.
     */
    private fun launch(block: suspend () -> Unit, error: (Int, String) -> Unit) =
        safeLaunch(viewModelScope, { block() }, { error(-1, "网络异常") })

    // 地区
    fun getRegion(success: (List<RegionResponse>) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(dictRepository.getRegion(), success, error) }, error)

    // 环评
    fun budget(request: BudgetBuildRequest, success: (Any?) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(environmentRepository.budget(request), success, error) }, error)

    /**
     * For all three project kinds, updates go to the repository's changeBudget and creation goes
     * to budget. Both take the same request type, so one request object serves the create and edit
     * forms of a kind.
     */
    fun updateBudget(request: BudgetBuildRequest, success: (Any?) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(environmentRepository.changeBudget(request), success, error) }, error)

    /**
     * The success callback may receive null, so a caller must cope with a detail that has no body.
     */
    fun getProjectDetail(
        id: String,
        success: (com.obleren.contactspace.data.api.project.response.ProjectDetailResponse?) -> Unit,
        error: (Int, String) -> Unit
    ) = launch({ executeResponse(environmentRepository.getProjectDetail(id), success, error) }, error)

    // 竣工验收
    fun acceptance(request: AcceptanceBuildRequest, success: (Any?) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(acceptanceRepository.budget(request), success, error) }, error)

    /**
     * Acceptance repeats the environment pattern (budget, changeBudget and getProjectDetail) but
     * with AcceptanceBuildRequest and AcceptanceDetailResponse.
     */
    fun updateAcceptance(request: AcceptanceBuildRequest, success: (Any?) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(acceptanceRepository.changeBudget(request), success, error) }, error)

    fun getAcceptanceDetail(
        id: String,
        success: (com.obleren.contactspace.data.api.project.response.acceptance.AcceptanceDetailResponse?) -> Unit,
        error: (Int, String) -> Unit
    ) = launch({ executeResponse(acceptanceRepository.getProjectDetail(id), success, error) }, error)

    // 应急预案
    fun emergency(request: EmergencyBuildRequest, success: (Any?) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(emergencyRepository.budget(request), success, error) }, error)

    /**
     * Emergency follows the same three-call pattern with EmergencyBuildRequest.
     */
    fun updateEmergency(request: EmergencyBuildRequest, success: (Any?) -> Unit, error: (Int, String) -> Unit) =
        launch({ executeResponse(emergencyRepository.changeBudget(request), success, error) }, error)

    fun getEmergencyDetail(
        id: String,
        success: (com.obleren.contactspace.data.api.project.response.emergency.EmergencyDetailResponse?) -> Unit,
        error: (Int, String) -> Unit
    ) = launch({ executeResponse(emergencyRepository.getProjectDetail(id), success, error) }, error)
}
