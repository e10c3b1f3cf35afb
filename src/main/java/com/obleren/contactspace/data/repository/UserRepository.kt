/*
 * Wraps each user-account and directory call of UserApi in a suspend function that moves onto
 * Dispatchers.IO, builds the matching request object and returns whatever the api call returns.
 * Most methods fill the request's first field from SPUtil.getToken(), so they read stored session
 * values at call time, while the login, registration, send-code, consult and customer-service
 * calls send no token. The only state is the lazily created api instance, shared by every method;
 * exceptions thrown by a call propagate unchanged out of withContext to the caller.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.NoArgRequest
import com.obleren.contactspace.data.api.user.UserApi
import com.obleren.contactspace.data.api.user.request.AppUpdateRequest
import com.obleren.contactspace.data.api.user.request.BusinessInfoCompleteRequest
import com.obleren.contactspace.data.api.user.request.ChangePasswordRequest
import com.obleren.contactspace.data.api.user.request.ChangeUserInfoRequest
import com.obleren.contactspace.data.api.user.request.CompanyInfoRequest
import com.obleren.contactspace.data.api.user.request.CustomUserRequest
import com.obleren.contactspace.data.api.user.request.CustomerInfoCompleteRequest
import com.obleren.contactspace.data.api.user.request.LoginRequest
import com.obleren.contactspace.data.api.user.request.MyCommentRequest
import com.obleren.contactspace.data.api.user.request.NotificationDetailRequest
import com.obleren.contactspace.data.api.user.request.NotificationRequest
import com.obleren.contactspace.data.api.user.request.OrganizationRequest
import com.obleren.contactspace.data.api.user.request.ProjectUserRequest
import com.obleren.contactspace.data.api.user.request.RefreshTokenRequest
import com.obleren.contactspace.data.api.user.request.RegistryRequest
import com.obleren.contactspace.data.api.user.request.ReportPersonRequest
import com.obleren.contactspace.data.api.user.request.RequestConsult
import com.obleren.contactspace.data.api.user.request.SearchRequest
import com.obleren.contactspace.data.api.user.request.SendCodeRequest
import com.obleren.contactspace.data.api.user.request.TechniqueInfoCompleteRequest
import com.obleren.contactspace.data.api.user.request.UserInfoRequest
import com.obleren.contactspace.data.api.user.request.WxBindRequest
import com.obleren.contactspace.data.api.user.request.WxLoginRequest
import com.obleren.contactspace.data.api.user.request.WxRegistryRequest
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository {

    /**
     * Built by RetrofitFactory on first access and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one instance.
     */
    private val api: UserApi by lazy { RetrofitFactory.createApi(UserApi::class.java) }

    /**
     * The third LoginRequest argument is always an empty string here, and no stored token is read,
     * so this works before any session exists.
     */
    suspend fun login(phone: String, pwd: String) = withContext(Dispatchers.IO) {
        api.login(LoginRequest(phone, pwd, ""))
    }

    suspend fun wxLogin(code: String) = withContext(Dispatchers.IO) {
        api.wxLogin(WxLoginRequest(code))
    }

    suspend fun wxRegistry(wxOpenId: String, cellPhone: String, password: String, smsCode: String) = withContext(Dispatchers.IO) {
        api.wxRegistry(WxRegistryRequest(wxOpenId, cellPhone, password, smsCode))
    }

    /**
     * The send-code methods here and below hit the same endpoint and differ only in the integer
     * passed to SendCodeRequest: 0 here, 1 in sendCodeChangePWD, 2 in bandPhone.
     */
    suspend fun sendCodeRegistry(phone: String) = withContext(Dispatchers.IO) {
        api.sendCode(SendCodeRequest(phone, 0))
    }

    suspend fun sendCodeChangePWD(phone: String) = withContext(Dispatchers.IO) {
        api.sendCode(SendCodeRequest(phone, 1))
    }

    suspend fun bandPhone(phone: String) = withContext(Dispatchers.IO) {
        api.sendCode(SendCodeRequest(phone, 2))
    }

    suspend fun registry(phone: String, code: String, pwd: String) = withContext(Dispatchers.IO) {
        api.registry(RegistryRequest(phone, code, pwd))
    }

    /**
     * ChangePasswordRequest takes pwd before code, the reverse of this method's parameters and of
     * RegistryRequest, so keep the swap when editing either side.
     */
    suspend fun changePassword(phone: String, code: String, pwd: String) = withContext(Dispatchers.IO) {
        api.changePassword(ChangePasswordRequest(phone, pwd, code))
    }

    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        // The !! throws a NullPointerException inside the IO context if SPUtil.getUser() returns
        // null, so call this only after a user has been stored.
        api.getUserInfo(UserInfoRequest(SPUtil.getToken(), SPUtil.getUser()!!.cellPhone))
    }

    suspend fun completeCustomInfo(name: String, company: String, job: String, area: String) = withContext(Dispatchers.IO) {
        api.customInfoComplete(CustomerInfoCompleteRequest(SPUtil.getToken(), name, company, job, area))
    }

    /**
     * Arguments are reordered for the request: enterpriseId goes before area, and area is an Int
     * here while completeCustomInfo takes it as a String.
     */
    suspend fun completeServiceInfo(name: String, idCard: String, area: Int, enterpriseId: String) = withContext(Dispatchers.IO) {
        api.businessInfoComplete(BusinessInfoCompleteRequest(SPUtil.getToken(), name, idCard, enterpriseId, area))
    }
    /**
     * The caller builds the whole request, including any token, because this method adds nothing
     * from SPUtil; changeUserInfo, getAppUpdateInfo and bindWx pass their requests through the
     * same way.
     */
    suspend fun completeTechniqueInfo(info: TechniqueInfoCompleteRequest) = withContext(Dispatchers.IO) {
        api.techniqueInfoComplete(info)
    }
    /**
     * RefreshTokenRequest is built with no arguments, so this method itself reads nothing from
     * SPUtil.
     */
    suspend fun refreshToken() = withContext(Dispatchers.IO) {
        api.refreshToken(RefreshTokenRequest())
    }

    suspend fun searchUser(phone: String) = withContext(Dispatchers.IO) {
        api.searchUser(SearchRequest(SPUtil.getToken(), phone))
    }

    suspend fun getMessages() = withContext(Dispatchers.IO) {
        // The unread count is the caller's, so the token goes along as for cancelAccount.
        api.getMessages(NoArgRequest(SPUtil.getToken()))
    }

    suspend fun getMyComment(page: Int) = withContext(Dispatchers.IO) {
        api.getMyCommentList(MyCommentRequest(SPUtil.getToken(), page))
    }

    suspend fun changeUserInfo(info: ChangeUserInfoRequest) = withContext(Dispatchers.IO) {
        api.changeUserInfo(info)
    }

    suspend fun getProjectUser(userRole: String, realName: String, page: Int, limit: Int) = withContext(Dispatchers.IO) {
        api.getProjectUser(ProjectUserRequest(SPUtil.getToken(), userRole, realName, page, limit))
    }

    suspend fun getCustomUser(realName: String, page: Int) = withContext(Dispatchers.IO) {
        api.getCustomUser(CustomUserRequest(SPUtil.getToken(), realName, page))
    }

    suspend fun getOrganization(deptId: String) = withContext(Dispatchers.IO) {
        api.getOrganization(OrganizationRequest(SPUtil.getToken(), deptId))
    }

    /**
     * The page number travels as a String in OrganizationRequest's third position, e.g. page 2
     * becomes "2"; getOrganization and getOrganizationTree leave the trailing fields to the
     * constructor's defaults.
     */
    suspend fun getOrganizationMore(deptId: String, page: Int) = withContext(Dispatchers.IO) {
        api.getOrganizationMore(OrganizationRequest(SPUtil.getToken(), deptId, page.toString()))
    }

    suspend fun getOrganizationTree() = withContext(Dispatchers.IO) {
        api.getOrganizationTree(OrganizationRequest(SPUtil.getToken()))
    }

    /**
     * Only the keyword is sent, with no token, so this can run without a stored session.
     */
    suspend fun getAnswer(keyword: String) = withContext(Dispatchers.IO) {
        api.getAnswer(RequestConsult(keyword))
    }

    /**
     * NoArgRequest is built without a token here, unlike getMessages and cancelAccount, which pass
     * SPUtil.getToken().
     */
    suspend fun getCustomerService() = withContext(Dispatchers.IO) {
        api.getService(NoArgRequest())
    }

    suspend fun getNotificationList(page: Int) = withContext(Dispatchers.IO) {
        api.getNotificationList(NotificationRequest(SPUtil.getToken(), page))
    }

    suspend fun getNotificationDetail(id: Int) = withContext(Dispatchers.IO) {
        api.getNotificationDetail(NotificationDetailRequest(SPUtil.getToken(), id))
    }

    suspend fun getAppUpdateInfo(info: AppUpdateRequest) = withContext(Dispatchers.IO) {
        api.getAppUpdateInfo(info)
    }

    suspend fun bindWx(info: WxBindRequest) = withContext(Dispatchers.IO) {
        api.bindWx(info)
    }

    suspend fun getCompanyInfo(entName: String) = withContext(Dispatchers.IO) {
        api.getCompanyInfo(CompanyInfoRequest(SPUtil.getToken(), entName))
    }

    suspend fun repostPerson(complainType: String, destAccId: String) = withContext(Dispatchers.IO) {
        api.repostPerson(ReportPersonRequest(SPUtil.getToken(), complainType, destAccId))
    }

    /**
     * Only the stored token is sent; this method does not clear any local session state.
     */
    suspend fun cancelAccount() = withContext(Dispatchers.IO) {
        api.cancelAccount(NoArgRequest(SPUtil.getToken()))
    }
}
