/*
 * Declares the user-side HTTP endpoints as a Retrofit service interface. Each method POSTs its
 * single request object as the body to a path relative to the Retrofit base URL. Every endpoint
 * except refresh is a suspend function, and its server envelope is decoded into BaseResponse with
 * a typed payload, or BaseResponse<*> where the caller gets no typed payload back. Several calls
 * share types: the organization, organization-more and organization-tree calls all send
 * OrganizationRequest, and the project and customer contact lookups both decode to
 * ProjectUserList. The login, registration, token-refresh and profile-completion calls all yield a
 * User.
 */
package com.obleren.contactspace.data.api.user

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.NoArgRequest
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
import com.obleren.contactspace.data.api.user.response.AppUpdateInfo
import com.obleren.contactspace.ui.login.decoration.CompanyInfo
import com.obleren.contactspace.data.api.user.response.Department
import com.obleren.contactspace.data.api.user.response.MyCommentResponse
import com.obleren.contactspace.data.api.user.response.Organization
import com.obleren.contactspace.data.api.user.response.ProjectUserList
import com.obleren.contactspace.data.api.user.response.ResponseConsult
import com.obleren.contactspace.data.api.user.response.ResponseCustomerService
import com.obleren.contactspace.data.api.user.response.SearchResponse
import com.obleren.contactspace.data.api.user.response.UserPage
import com.obleren.contactspace.entity.Notification
import com.obleren.contactspace.entity.NotificationList
import com.obleren.contactspace.entity.User

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    //用户注册
    @POST("auth/register")
    suspend fun registry(@Body registryRequest: RegistryRequest): BaseResponse<User>

    //发送验证码
    @POST("auth/sms")
    suspend fun sendCode(@Body sendCodeRequest: SendCodeRequest): BaseResponse<*>

    //用户登录
    @POST("auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): BaseResponse<User>

    //获取当前项目人员列表
    @POST("user/selectProjectUserPage")
    suspend fun getProjectUser(@Body projectUserRequest: ProjectUserRequest): BaseResponse<ProjectUserList>

    //获取当前用户详细信息
    @POST("user/info")
    suspend fun getUserInfo(@Body userInfoRequest: UserInfoRequest): BaseResponse<User>

    //获取应用更新信息
    @POST("appUpgrade/checkVersion")
    suspend fun getAppUpdateInfo(@Body checkVersionRequest: AppUpdateRequest): BaseResponse<AppUpdateInfo>

    //获取客服人员信息
    @POST("consult/getCustomService")
    suspend fun getService(@Body getServiceRequest: NoArgRequest): BaseResponse<ResponseCustomerService>

    //获取问答结果
    @POST("consult/search")
    suspend fun getAnswer(@Body requestQuery: RequestConsult): BaseResponse<ResponseConsult>

    //获取消息数目
    @POST("notice/selectCount")
    suspend fun getMessages(@Body messagesRequest: NoArgRequest): BaseResponse<Int>

    //单位信息搜索
    @POST("ent/enterprise/selectList")
    suspend fun getCompanyInfo(@Body companyInfoRequest: CompanyInfoRequest): BaseResponse<List<CompanyInfo>>

    //修改用户信息
    @POST("user/update")
    suspend fun changeUserInfo(@Body changeUserInfoRequest: ChangeUserInfoRequest): BaseResponse<*>

    //获取当前组织架构信息
    @POST("dept/listDeptUser")
    suspend fun getOrganization(@Body organizationRequest: OrganizationRequest): BaseResponse<Organization>

    //按部门分页获取人员
    @POST("dept/selectUserPageByDept")
    suspend fun getOrganizationMore(@Body organizationRequest: OrganizationRequest): BaseResponse<UserPage>

    //修改密码
    @POST("auth/resetPwd")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): BaseResponse<*>

    //获取客户项目联系人
    @POST("hpProject/selectCustomerPage")
    suspend fun getCustomUser(@Body customUserRequest: CustomUserRequest): BaseResponse<ProjectUserList>

    //获取通知列表
    @POST("notice/list")
    suspend fun getNotificationList(@Body notificationRequest: NotificationRequest): BaseResponse<NotificationList>

    //获取通知详情
    @POST("notice/noticeDetail")
    suspend fun getNotificationDetail(@Body notificationDetailRequest: NotificationDetailRequest):BaseResponse<Notification>


    //微信登录
    @POST("auth/appWxAuth")
    suspend fun wxLogin(@Body wxLoginRequest: WxLoginRequest): BaseResponse<User>


    //微信绑定
    @POST("user/appBindWx")
    suspend fun bindWx(@Body wxBindRequest: WxBindRequest): BaseResponse<*>

    //微信注册
    @POST("auth/appWxRegister")
    suspend fun wxRegistry(@Body wxRegistryRequest: WxRegistryRequest): BaseResponse<User>


    //获取组织架构树
    @POST("dept/treeList")
    suspend fun getOrganizationTree(@Body organizationRequest: OrganizationRequest): BaseResponse<List<Department>>

    //刷新token
    @POST("auth/refreshToken")
    fun refresh(@Body refreshTokenRequest: RefreshTokenRequest):Call<String>

    /**
     * Hits the same auth/refreshToken path as refresh above, but as a suspend call decoded into
     * BaseResponse<User>. By contrast, refresh returns a non-suspending Call<String> that the
     * caller must execute or enqueue itself, and its body is typed as String. Changing the path or
     * request type of only one of them makes the two refresh routes diverge.
     */
    @POST("auth/refreshToken")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest):BaseResponse<User>


    /**
     * Posts SearchRequest to user/searchUserByPhone and unwraps the payload as a single
     * SearchResponse, rather than a page type such as UserPage. The lookup key is whatever
     * SearchRequest serializes.
     */
    @POST("user/searchUserByPhone")
    suspend fun searchUser(@Body searchRequest: SearchRequest):BaseResponse<SearchResponse>


    //技术用户完善信息
    @POST("user/improveTechUser")
    suspend fun techniqueInfoComplete(@Body technicalInfoCompleteRequest: TechniqueInfoCompleteRequest):BaseResponse<User>

    //客户完善信息
    @POST("user/improveCustomer")
    suspend fun customInfoComplete(@Body customerInfoCompleteRequest: CustomerInfoCompleteRequest):BaseResponse<User>

    //企业完善信息
    @POST("user/improveBusinessUser")
    suspend fun businessInfoComplete(@Body businessInfoCompleteRequest: BusinessInfoCompleteRequest):BaseResponse<User>

    //注销账号
    @POST("user/logOff")
    suspend fun cancelAccount(@Body cancelAccountRequest: NoArgRequest):BaseResponse<*>

    //投诉人员
    @POST("sysUserComplain/insert")
    suspend fun repostPerson(@Body repostPersonRequest: ReportPersonRequest):BaseResponse<*>

    //我的评论列表
    @POST("notice/topicCommentList")
    suspend fun getMyCommentList(@Body myCommentRequest: MyCommentRequest):BaseResponse<MyCommentResponse>

}
