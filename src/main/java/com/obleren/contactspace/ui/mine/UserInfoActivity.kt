/*
 * Lets the signed-in user view and edit their profile. Init fills a two-level region list from
 * CityUtil, loads the profile and the industry list through UserInfoViewModel, and builds the
 * option pickers. Picking an avatar goes through a permission check, then Matisse selection, then
 * a square crop, and the cropped file's path is kept in photoPath. On submit, any cropped photo is
 * uploaded first and its file id is placed in the shared ChangeUserInfoRequest; publish then sends
 * that request. After a successful save, publish writes the cached User back through SPUtil.
 */
package com.obleren.contactspace.ui.mine

import android.app.Activity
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
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.crop.Crop
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.user.request.ChangeUserInfoRequest
import com.obleren.contactspace.databinding.ActivityUserInfoBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.vm.UserInfoViewModel
import com.obleren.contactspace.util.CityUtil
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.PermissionPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Set only when getUserInfo returns a non-null user, so the QR button checks isInitialized
     * before reading it.
     */
    private lateinit var info: User
    /**
     * Region id from the last confirmed area pick; it stays 0 until the user confirms a region.
     */
    private var area = 0
    /**
     * Industry entries from getJobs, in the same order as the labels given to initJobPicker, so a
     * picker index maps straight to an entry here.
     */
    private lateinit var jobData: List<DictItem>
    val viewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this).get(UserInfoViewModel::class.java)
    }

    /**
     * Cached user read once; upload and publish change it in memory, and it is saved back only
     * after changeUserInfo succeeds.
     */
    private val user: User? by lazy {
        SPUtil.getUser()
    }

    /**
     * One request shared by every edit: the pickers fill regionId and industry, the upload fills
     * avatarFileId and publish fills the names and company, so each submit sends all the values
     * set so far.
     */
    internal val userInfo = ChangeUserInfoRequest(
        accessToken = SPUtil.token
    )

    /**
     * Parallel to city: entry i is the name of CityUtil.cities[i].
     */
    private val province = mutableListOf<String>()

    /**
     * city[i] lists the child names of CityUtil.cities[i], so both picker indices can index
     * CityUtil.cities directly.
     */
    private val city = mutableListOf<MutableList<String>>()
    private var job = ""
    private lateinit var picker: OptionsPickerView<String>
    private lateinit var jobPicker: OptionsPickerView<String>
    private lateinit var inputUri: Uri
    private lateinit var outputUri: Uri
    /**
     * Crop destination chosen before cropping; photoPath copies it only when the crop result
     * arrives, so a cancelled crop keeps the earlier photo.
     */
    private var tmpPath = ""
    private var photoPath = ""
    internal var photoId: Long = 0L

    /**
     * initData fills province and city synchronously before initPicker hands them to setPicker,
     * while the job picker is built later, when getJobs answers.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initData()
        initPicker()
        initListener()
    }

    private fun initListener() {
        mBinding.run {
            ivHead.setOnClickListener {
                checkPermission()
            }

            btnArea.setOnClickListener {
                picker.show()
            }

            btnIndustry.setOnClickListener {
                // jobPicker exists only after getJobs has returned, so taps made before that are
                // ignored.
                if (::jobPicker.isInitialized) jobPicker.show()
            }

            btnSubmit.setOnClickListener {
                // photoPath is non-blank only after a finished crop; without a new avatar the
                // profile is published directly.
                if (photoPath.isNotBlank()) {
                    showLoading()
                    viewModel.uploadImage(File(photoPath), { response ->
                        hideLoading()
                        // A null response still leads to publish, with file id 0 and an empty
                        // avatar URL.
                        photoId = response?.fileId ?: 0L
                        userInfo.avatarFileId = photoId.toString()
                        user?.avatar = response?.fileUrl ?: ""
                        publish()
                    }, { code, msg ->
                        hideLoading()
                        // 1001: login session expired
                        if (code == 1001) {
                            toast(this@UserInfoActivity, "登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this@UserInfoActivity, false)
                        } else {
                            toast(this@UserInfoActivity, msg)
                        }
                    })
                } else {
                    publish()
                }
            }

            btnToQR.setOnClickListener {
                if (!::info.isInitialized) return@setOnClickListener
                // The avatar is stored as a path and shown by prefixing Constant.BASE_URL.
                val avatarUrl = if (!info.avatar.isBlank()) "${Constant.BASE_URL}${info.avatar}" else ""
                val realName = if (info.realName.isNotEmpty()) {
                    info.realName
                } else
                    if (info.cellPhone.isNotEmpty()) "用户${info.cellPhone.substring(7)}" else "用户****"

                MyQRCodeActivity.start(
                    this@UserInfoActivity,
                    realName,
                    info.neteaseAccid,
                    avatarUrl
                )
            }
        }
    }

    private fun initData() {
        for (ct in CityUtil.cities) {
            province.add(ct.name)
            val ar = mutableListOf<String>()
            for (c in ct.children) {
                ar.add(c.name)
            }
            city.add(ar)
        }

        viewModel.getUserInfo({
            if (it != null) {
                info = it
                if (!it.avatar.isBlank()) Glide.with(this)
                    .load("${Constant.BASE_URL}${it.avatar}").into(mBinding.ivHead)
                mBinding.tvName.text = it.realName
                // Once a real name exists, the name field is locked.
                if (!it.realName.isBlank()) {
                    mBinding.tvName.isEnabled = false
                }
                mBinding.tvNickName.text = it.nickName
                mBinding.tvCompany.text = it.company
                if (it.industry != null) {
                    mBinding.tvIndustry.text = it.industry?.label ?: "未设置"
                }
                if (it.region != null) mBinding.tvArea.text = it.region?.name ?: "未设置"
                // Company is editable only when userRole is exactly "1".
                mBinding.tvCompany.isEnabled = it.userRole.isNotEmpty() && it.userRole == "1"
            }
        }, { code, msg ->
            // 1001: login session expired
            if (code == 1001) {
                toast(this@UserInfoActivity, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@UserInfoActivity, false)
            } else {
                toast(this@UserInfoActivity, msg)
            }
        })

        // Failures here only show a toast; the 1001 logout handling used elsewhere is not applied.
        viewModel.getJobs({
            if (it != null) {
                jobData = it.children
                initJobPicker(it.children.map { s -> s.label })
            }
        }, {_, msg ->
            toast(this@UserInfoActivity, msg)
        })
    }

    private fun initPicker() {
        picker = OptionsPickerBuilder(
            this@UserInfoActivity
        ) { options1, options2, options3, v ->
            area = CityUtil.cities[options1].children[options2].id
            userInfo.regionId = area.toString()
            val txt =
                "${CityUtil.cities[options1].name} ${CityUtil.cities[options1].children[options2].name}"
            mBinding.tvArea.text = txt
        }.setDividerColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.black3))
            .setContentTextSize(20)
            .setCancelColor(ContextCompat.getColor(this, R.color.black3))
            .setSubmitColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setOutSideCancelable(false)
            .build<String>()
        picker.setPicker(province, city)
    }

    private fun initJobPicker(data: List<String>) {
        jobPicker = OptionsPickerBuilder(
                this@UserInfoActivity
        ) { options1, options2, options3, v ->
            job = jobData[options1].`val`
            userInfo.industry = job
            mBinding.tvIndustry.text = jobData[options1].label
        }.setDividerColor(ContextCompat.getColor(this, R.color.lightGreen))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black3))
                .setContentTextSize(20)
                .setCancelColor(ContextCompat.getColor(this, R.color.black3))
                .setSubmitColor(ContextCompat.getColor(this, R.color.lightGreen))
                .setOutSideCancelable(false)
                .build<String>()
        // Single-level picker over the industry labels.
        jobPicker.setPicker(data)
    }

    private fun checkPermission() {
        // Camera and storage are requested together; if either is denied, the popup offers the
        // app's system settings page.
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
            .onGranted {
                takePhoto()
            }
            .onDenied {
                XPopup.Builder(this)
                    .asCustom(
                        PermissionPopup(
                            this@UserInfoActivity, "权限申请", "在设置-应用-环e评中开启相机权限，以正常使用拍照功能",
                            object : OnSelectListener {
                                override fun onSelect(position: Int) {
                                    // Position 1 is the popup's confirm choice; any other position
                                    // just closes the popup.
                                    if (position == 1) {
                                        try {
                                            val intent =
                                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            intent.data = Uri.parse("package:$packageName")
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        )
                    ).show()
            }
            .start()
    }

    private fun takePhoto() {
        // Allows one JPEG, PNG or BMP image, either picked or captured; captured files are written
        // through the app's FileProvider authority.
        Matisse.from(this@UserInfoActivity)
            .choose(
                EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false
            )
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.obleren.contactspace.fileProvider")
            )
            .maxSelectable(1)
            .gridExpectedSize(
                resources.getDimensionPixelSize(R.dimen.grid_expected_size)
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .forResult(REQUEST_CODE_CHOOSE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so inputUri, outputUri and photoPath keep their
        // earlier values.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_IMAGE -> {
                    // Only the first path is used, which matches maxSelectable(1).
                    val path = Matisse.obtainPathResult(data!!)
                    if (path.isNotEmpty()) {
                        inputUri = Uri.parse("file://${path[0]}")
                        val file = File(Constant.BASE_IMG_PATH)
                        // The image folder is created on first use so that the crop can write into
                        // it.
                        if (!file.exists()) file.mkdirs()
                        // The file name comes from getImgName, which uses the current time to the
                        // second.
                        tmpPath = "${Constant.BASE_IMG_PATH}/${getImgName()}"
                        outputUri = Uri.fromFile(File(tmpPath))

                        Crop.of(inputUri, outputUri)
                            .asSquare()
                            .start(this)
                    }
                }
                // crop result
                6709 -> {
                    Glide.with(this).load(outputUri).into(mBinding.ivHead)
                    photoPath = tmpPath
                }
            }
        }
    }

    private fun getImgName(): String {
        // The timestamp pattern has no separators, and ".jpg" is appended whatever the source
        // format.
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
    }

    /**
     * Publishes only when the nickname is non-empty; name and company are copied from the fields
     * even when those fields are disabled.
     */
    internal fun publish() {
        val nickName = mBinding.tvNickName.text.toString()
        if (nickName.isNotEmpty()) {
            userInfo.realName = mBinding.tvName.text.toString()
            user?.realName = userInfo.realName
            userInfo.company = mBinding.tvCompany.text.toString()

            user?.company = userInfo.company
            userInfo.nickName = nickName
            user?.nickName = userInfo.nickName
            // The cached user is written back only in the success callback, so after a failure the
            // stored copy keeps its earlier values even though the in-memory one has changed.
            viewModel.changeUserInfo(userInfo, {
                toast(this@UserInfoActivity, "修改成功")
                SPUtil.setUser(user)
            }, { code, msg ->
                // 1001: login session expired
                if (code == 1001) {
                    toast(this@UserInfoActivity, "登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this@UserInfoActivity, false)
                } else {
                    toast(this@UserInfoActivity, msg)
                }
            })
        } else {
            toast(this@UserInfoActivity, "昵称不能为空")
        }
    }

    companion object {
        /**
         * Request code passed to Matisse and matched in onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE_IMAGE = 0x101
    }
}
