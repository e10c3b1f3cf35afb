/*
 * Collects a technician's profile and submits it: name, ID number, region, company, two ID card
 * photos and up to two certificate photos. On start it loads the saved profile and the region
 * list, and it shows the agreement popup until the user has accepted it once. Tapping a photo
 * stores the target slot in photoType, asks for camera and storage permission, then lets the user
 * pick or capture an image and crop it into a file named from the current time. The crop result
 * goes back into that slot and marks it changed. Submitting validates the form, uploads only
 * changed photos and sends the profile with the new file ids, or the loaded ones where a photo is
 * unchanged; a returned user is then stored, logged into IM and announced through EventBus.
 */
package com.obleren.contactspace.ui.login

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.crop.Crop
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.file.response.UserInfoUploadResponse
import com.obleren.contactspace.databinding.ActivityTechnicianCompleteBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.entity.Task
import com.obleren.contactspace.event.LoginUpdateEvent
import com.obleren.contactspace.event.RegisterSuccessEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.viewmodel.TechniqueCompleteViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.checkIdCard
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.AgreementPopup
import com.obleren.contactspace.view.PermissionPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet
import org.jetbrains.anko.startActivityForResult
import org.greenrobot.eventbus.EventBus

class TechnicianCompleteActivity : BaseActivity<ActivityTechnicianCompleteBinding>() {

    /**
     * Scoped to this activity and created lazily, so the first access in init builds it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(TechniqueCompleteViewModel::class.java)
    }
    /**
     * Taken from the application's provider rather than this activity, so the login state set in
     * submit is shared beyond this screen.
     */
    private val appViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java)
    }

    //地区选择器
    private lateinit var picker: OptionsPickerView<String>
    //选择结果（市）
    private var areaId = 0
    //提交加载框
    private var progressDialog: ProgressDialog? = null
    //是否改动身份证正面
    private var isCardFrontChange = false
    //是否改动身份证反面
    private var isCardBackChange = false
    //是否改动资格证1
    private var isCerImg1Change = false
    //是否改动资格证2
    private var isCerImg2Change = false
    //当前修改项
    private var photoType = 0
    //所属单位
    private var companyId = ""
    //图片文件名
    private var imgName = ""
    //身份证正面服务器路径
    private var cardFrontId = 0L
    /**
     * Holds either the server URL from the loaded profile or a local crop path after a new pick;
     * isCardFrontChange tells which, and only a local path is uploaded.
     */
    private var cardFrontImg = ""
    //身份证反面服务器路径
    private var cardBackId = 0L
    private var cardBackImg = ""
    //资格证1服务器路径
    private var cerImg1Id = 0L
    /**
     * Blank means the slot has no certificate; submit uses blankness together with the change flag
     * to decide which certificates to upload.
     */
    private var certImg1 = ""
    //资格证2服务器路径
    private var cerImg2Id = 0L
    private var certImg2 = ""


    /**
     * Assigned only after an image is picked; reading it before that throws because it is
     * lateinit.
     */
    private lateinit var inputUri: Uri   //输入uri
    private lateinit var outputUri: Uri    //输出uri
    /**
     * Local path of the crop target; copied into the slot's image field when the crop result
     * arrives.
     */
    private var tmpPath = ""

    /**
     * Profile and region requests both start here; their callbacks fill the form and build the
     * picker later, in whichever order they complete.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        setData()
        //注册监听
        initClick()
        initObserver()
        //获取地区信息
        initData()

        //显示用户协议（强制阅读）
        if (!SPUtil.isFirstShow) {
            showAgreementDialog()
        }
    }

    private fun setData() {
        // The first lambda receives the user or null; the second receives an error code and
        // message.
        viewModel.getUserInfo({
            if (it != null) {
                mBinding.tvPhone.setText(it.cellPhone)
                mBinding.etName.setText(it.realName)
                mBinding.etIdCard.setText(it.idCardNo)
                it.region?.apply {
                    // Commas in mername become spaces, e.g. "A,B" shows as "A B", the same
                    // space-separated form the picker writes.
                    mBinding.tvArea.text = this.mername.replace(",", " ")
                    areaId = this.id
                }
                mBinding.tvCompany.text = it.company
                // Stored as text; getCompany later turns "0" into an empty string.
                companyId = it.enterpriseId.toString()

                it.idCardFontPicFile?.apply {
                    cardFrontId = this.id
                    cardFrontImg = this.fileUrl
                    Glide.with(this@TechnicianCompleteActivity).load(cardFrontImg)
                            .into(mBinding.ivCardFront)
                }
                it.idCardBackPicFile?.apply {
                    cardBackId = this.id
                    cardBackImg = this.fileUrl
                    Glide.with(this@TechnicianCompleteActivity).load(cardBackImg)
                            .into(mBinding.ivCardBack)
                }
                //资格证
                it.licenseList?.apply {
                    // One entry fills only certificate slot 1; two or more fill slots 1 and 2 from
                    // the first two entries, and the rest are ignored.
                    if (this.isNullOrEmpty()) return@apply
                    when (this.size) {
                        1 -> {
                            cerImg1Id = this[0].id
                            certImg1 = this[0].fileUrl
                            Glide.with(this@TechnicianCompleteActivity).load(certImg1)
                                    .into(mBinding.ivCertification1)
                        }
                        else -> {
                            cerImg1Id = this[0].id
                            certImg1 = this[0].fileUrl
                            Glide.with(this@TechnicianCompleteActivity).load(certImg1)
                                    .into(mBinding.ivCertification1)

                            cerImg2Id = this[1].id
                            certImg2 = this[1].fileUrl
                            Glide.with(this@TechnicianCompleteActivity).load(certImg2)
                                    .into(mBinding.ivCertification2)
                        }
                    }
                }

            }
        }, { code, msg ->
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@TechnicianCompleteActivity, false)
            } else {
                toast(msg.orEmpty())
            }
        })
    }

    private fun showAgreementDialog() {
        // Neither an outside touch nor the back key closes it, so the user has to choose an
        // option.
        XPopup.Builder(this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(AgreementPopup(this, object : OnSelectListener {
                    override fun onSelect(position: Int) {
                        // 0 closes this screen, 1 records acceptance so init skips the popup next
                        // time, and 2 or 3 open a web page while the popup stays up.
                        when (position) {
                            0 -> finish()
                            1 -> {
                                SPUtil.isFirstShow = true
                            }
                            2 -> WebViewActivity.start(this@TechnicianCompleteActivity, "注册协议", "${Constant.BASE_URL}api/article/showRegAgreement")
                            3 -> WebViewActivity.start(this@TechnicianCompleteActivity, "隐私政策", "${Constant.BASE_URL}api/article/showPrivacyPolicy")
                        }
                    }
                })).show()
    }

    private fun initObserver() {
        //提交dialog监听
        viewModel.showLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.showProgress.observe(this) {
            // Each true value builds a new dialog; a false value dismisses the current one.
            if (it) showProgressDialog() else progressDialog?.dismiss()
        }
        viewModel.showFileName.observe(this) {
            // Updates the open progress dialog's message; nothing happens if no dialog has been
            // created yet.
            progressDialog?.setMessage(it)
        }
    }

    private fun initPicker() {
        // options1 indexes the province and options2 the city within it, e.g. (0, 2) selects the
        // third child of the first region; cityData gives the same result because initData fills
        // province, city and cityData in the same order.
        picker = OptionsPickerBuilder(this) { options1, options2, _, _ ->
            areaId = cityData[options1].children[options2].id
            val s = cityData[options1].name + " " + cityData[options1].children[options2].name
            mBinding.tvArea.text = s
        }.setDividerColor(ContextCompat.getColor(this, R.color.lightGreen))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black3))
                .setContentTextSize(20)
                .setCancelColor(ContextCompat.getColor(this, R.color.black3))
                .setSubmitColor(ContextCompat.getColor(this, R.color.lightGreen))
                .setOutSideCancelable(false).build()

        // Two levels only; the third-level callback argument is ignored.
        picker.setPicker(province, city)
    }

    private fun showProgressDialog() {
        // The message starts empty and is filled later by showFileName.
        progressDialog = ProgressDialog(this)
        progressDialog?.setTitle("请稍后")
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    //区域选择器数据
    private val province = ArrayList<String>()
    /**
     * Parallel to province and cityData: index i in each list refers to the same region.
     */
    private val city = ArrayList<List<String>>()
    private val cityData = ArrayList<RegionResponse>()

    private fun initData() {
        viewModel.getAreaInfo({
            // Keeps the full region objects so the picker callback can read ids; the name lists
            // below only feed the display.
            cityData.addAll(it!!)
            it.forEach { p ->
                province.add(p.name)
                val children = ArrayList<String>()
                p.children.forEach { r ->
                    children.add(r.name)
                }
                city.add(children)
            }
            // The picker exists only after this callback; until then the tvArea click finds it
            // uninitialised and does nothing.
            initPicker()
        }, { _, s -> toast(s.orEmpty()) })
    }

    private fun initClick() {
        mBinding.tvArea.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            if (::picker.isInitialized) picker.show()
        }
        mBinding.tvCompany.setOnClickListener {
            // The result arrives in onActivityResult under REQUEST_CODE_COMPANY with company_id
            // and company_name extras.
            startActivityForResult<ChooseCompanyActivity>(REQUEST_CODE_COMPANY)
        }
        //身份证正面
        mBinding.ivCardFront.setOnClickListener {
            // photoType must survive the permission request, the image picker and the crop,
            // because the crop result uses it to choose the slot; imgName is fixed at tap time.
            photoType = REQUEST_CARD_FRONT
            imgName = getImgName()
            checkPermission()
        }
        //身份证反面
        mBinding.ivCardBack.setOnClickListener {
            photoType = REQUEST_CARD_BACK
            imgName = getImgName()
            checkPermission()
        }
        //资格证1
        mBinding.ivCertification1.setOnClickListener {
            photoType = REQUEST_CERTIFICATION1
            imgName = getImgName()
            checkPermission()
        }
        //资格证2
        mBinding.ivCertification2.setOnClickListener {
            photoType = REQUEST_CERTIFICATION2
            imgName = getImgName()
            checkPermission()
        }
        //提交
        mBinding.btnSubmit.setOnClickListener {
            // submit runs only when every check passes.
            if (checkData()) submit()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a single toast. areaId 0 means no
     * region has been chosen, and certificates are optional.
     */
    private fun checkData(): Boolean {
        if (mBinding.etName.isBlank()) {
            toast("请填写姓名")
            return false
        }
        if (mBinding.etIdCard.isBlank()) {
            toast("请填写身份证号")
            return false
        }
        if (!mBinding.etIdCard.checkIdCard()) {
            toast("身份证号格式错误")
            return false
        }
        if (areaId == 0) {
            toast("请选择区域")
            return false
        }
        // Non-blank covers both a loaded server URL and a new local crop path.
        if (cardFrontImg.isBlank()) {
            toast("未选择身份证正面照")
            return false
        }

        if (cardBackImg.isBlank()) {
            toast("未选择身份证背面照")
            return false
        }
        return true
    }

    private fun checkPermission() {
        // Camera and storage groups are requested together, and takePhoto runs from the granted
        // callback; on denial a popup offers the app's system settings page.
        AndPermission.with(this).runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .onGranted { takePhoto() }
                .onDenied {
                    XPopup.Builder(this).asCustom(PermissionPopup(this,
                            "权限申请", "在设置-应用-环e评中开启相机权限，以正常使用拍照功能",
                            object : OnSelectListener {
                                override fun onSelect(position: Int) {
                                    // Only position 1 opens settings; an exception while starting
                                    // it is printed instead of crashing the screen.
                                    if (position == 1) {
                                        try {
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            intent.data = Uri.parse("package:$packageName")
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            })).show()
                }
                .start()
    }

    private fun takePhoto() {
        // Allows one JPEG, PNG or BMP image from the gallery or the camera, captured through the
        // file provider authority, with the result returned under REQUEST_CODE_CHOOSE_IMAGE.
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
                .theme(R.style.Matisse)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.obleren.contactspace.fileProvider"))
                .maxSelectable(1)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_CHOOSE_IMAGE)
    }

    /**
     * Results that are not RESULT_OK are ignored, so a cancelled pick or crop leaves the slot as
     * it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_IMAGE -> {
                    val list = Matisse.obtainPathResult(data!!)
                    if (list.isNotEmpty()) {
                        // The picked path becomes a file URI to serve as the crop input.
                        inputUri = Uri.parse("file://" + list[0])
                        val dir = File(Constant.BASE_IMG_PATH)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        // The crop writes to BASE_IMG_PATH/imgName, e.g. imgName "X.jpg" gives
                        // BASE_IMG_PATH/X.jpg, and this path later becomes the slot's upload file.
                        tmpPath = "${Constant.BASE_IMG_PATH}/$imgName"
                        outputUri = Uri.fromFile(File(tmpPath))
                        ImmersionBar.with(this).statusBarDarkFont(true).init()
                        // The cropped image comes back through Crop.REQUEST_CROP, handled below.
                        Crop.of(inputUri, outputUri).start(this)
                    }
                }
                REQUEST_CODE_COMPANY -> {
                    companyId = data!!.getStringExtra("company_id")!!
                    mBinding.tvCompany.text = data.getStringExtra("company_name")
                }
                Crop.REQUEST_CROP -> {
                    // photoType from the original tap picks the slot; its image field gets tmpPath
                    // and its change flag is set so submit uploads it.
                    when (photoType) {
                        REQUEST_CARD_FRONT -> {
                            Glide.with(this).load(outputUri).into(mBinding.ivCardFront)
                            cardFrontImg = tmpPath
                            isCardFrontChange = true
                        }

                        REQUEST_CARD_BACK -> {
                            Glide.with(this).load(outputUri).into(mBinding.ivCardBack)
                            cardBackImg = tmpPath
                            isCardBackChange = true
                        }
                        REQUEST_CERTIFICATION1 -> {
                            Glide.with(this).load(outputUri).into(mBinding.ivCertification1)
                            certImg1 = tmpPath
                            isCerImg1Change = true
                        }
                        REQUEST_CERTIFICATION2 -> {
                            Glide.with(this).load(outputUri).into(mBinding.ivCertification2)
                            certImg2 = tmpPath
                            isCerImg2Change = true
                        }
                    }
                }
            }
        }
    }

    private fun getImgName(): String {
        // Date and time down to seconds in yyyyMMddhhmmss form, plus ".jpg".
        return SimpleDateFormat("yyyyMMddhhmmss").format(Date()) + ".jpg"
    }

    /**
     * Only photos changed in this session are uploaded; unchanged ones keep the file ids from the
     * loaded profile.
     */
    private fun submit() {
        //图片列表
        val list = ArrayList<Task>()
        if (isCardFrontChange) {
            // The second argument is the label that getFileId later looks up in the upload result
            // map.
            list.add(Task("idCard", "身份证正面照", File(cardFrontImg)))
        }
        if (isCardBackChange) {
            list.add(Task("idCard", "身份证背面照", File(cardBackImg)))
        }

        //资格证1和2都存在
        if (!certImg1.isBlank() && !certImg2.isBlank()) {
            if (isCerImg1Change) {
                list.add(Task("license", "专业资格证1", File(certImg1)))
            }
            if (isCerImg2Change) {
                list.add(Task("license", "专业资格证2", File(certImg2)))
            }
        } else if (!certImg1.isBlank() && certImg2.isBlank()) {
            if (isCerImg1Change) {
                list.add(Task("license", "专业资格证1", File(certImg1)))
            }
        } else if (certImg1.isBlank() && !certImg2.isBlank()) {
            if (isCerImg2Change) {
                list.add(Task("license", "专业资格证2", File(certImg2)))
            }
        }
        // Upload success provides a label-to-response map, and the profile is submitted only after
        // that.
        viewModel.uploadFiles(list, {
            viewModel.submit(mBinding.etName.text.toString(),
                    mBinding.etIdCard.text.toString(), areaId,
                    getFileId("身份证正面照", it),
                    getFileId("身份证背面照", it),
                    getFileId("专业资格证1", it),
                    getFileId("专业资格证2", it),
                    getCompany(), { user ->
                toast("提交成功")
                // A null user still shows the success toast, but nothing is stored and the screen
                // stays open.
                if (user != null) {
                    NimCache.setAccount(user.neteaseAccid)
                    SPUtil.setUser(user)
                    SPUtil.isLogin = true
                    //云信登录
                    loginIM(user.neteaseAccid, user.neteaseToken)
                    SPUtil.setIMAccount(user.neteaseAccid)
                    SPUtil.setIMToken(user.neteaseToken)
                    //更新全局登录状态
                    appViewModel.login = true
                    appViewModel.user = user
                    // Posted before finish so other screens can refresh their login state.
                    EventBus.getDefault().post(RegisterSuccessEvent())
                    EventBus.getDefault().post(LoginUpdateEvent())
                    finish()
                }
            }, { code, msg ->
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(msg.orEmpty())
                }
            })
        }, { toast(it) })
    }

    private fun getCompany(): String {
        // e.g. an enterpriseId of 0 from the profile gives "0", which is sent as "".
        return if (companyId != "0") {
            companyId
        } else {
            ""
        }
    }

    /**
     * A changed slot takes the uploaded fileId from the map, or 0 if that label is missing; an
     * unchanged slot takes the id from the loaded profile, which stays 0 if there was none.
     * Unknown labels give 0.
     */
    private fun getFileId(type: String, map: Map<String, UserInfoUploadResponse>): Long {
        return when (type) {
            "专业资格证1" -> if (isCerImg1Change) map["专业资格证1"]?.fileId ?: 0L else cerImg1Id
            "专业资格证2" -> if (isCerImg2Change) map["专业资格证2"]?.fileId ?: 0L else cerImg2Id
            "身份证正面照" -> if (isCardFrontChange) map["身份证正面照"]?.fileId ?: 0L else cardFrontId
            "身份证背面照" -> if (isCardBackChange) map["身份证背面照"]?.fileId ?: 0L else cardBackId
            else -> 0L
        }
    }

    /**
     * Logs into the IM SDK with the account and token returned by submit; the callbacks only store
     * state or show toasts, and they leave the screen open.
     */
    internal fun loginIM(account: String, token: String) {
        NimUIKit.login(LoginInfo(account, token), object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                NimCache.setAccount(param.account)
                NimUIKit.loginSuccess(param.account)
                SPUtil.setIMAccount(param.account)
                SPUtil.setIMToken(param.token)
            }

            override fun onFailed(code: Int) {
                // Codes 302 and 404 show the login_failed string; any other code is shown in the
                // toast.
                if (code == 302 || code == 404) {
                    toast(R.string.login_failed)
                } else {
                    toast("登录失败: $code")
                }
            }

            override fun onException(exception: Throwable) {
                toast(R.string.login_exception)
            }
        })
    }

    /**
     * The request codes used in the methods above, and the photo labels they spell out as literals.
     */
    companion object {
        private const val PHOTO_KEY_BACK = "身份证背面照"
        private const val PHOTO_KEY_CERT1 = "专业资格证1"
        private const val PHOTO_KEY_CERT2 = "专业资格证2"
        private const val PHOTO_KEY_FACE = "正脸照"
        private const val PHOTO_KEY_FRONT = "身份证正面照"
        /**
         * The four photo-slot codes are only stored in photoType and never passed as activity
         * request codes.
         */
        private const val REQUEST_CARD_BACK = 514
        private const val REQUEST_CARD_FRONT = 513
        private const val REQUEST_CERTIFICATION1 = 516
        private const val REQUEST_CERTIFICATION2 = 517
        private const val REQUEST_CODE_CHOOSE_IMAGE = 257
        private const val REQUEST_CODE_COMPANY = 518
        private const val REQUEST_FACE_PHOTO = 259
    }
}
