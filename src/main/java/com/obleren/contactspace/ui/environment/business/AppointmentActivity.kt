/*
 * Books an appointment with a customer for the project whose id and name arrive as intent extras.
 * The user picks a customer through the contact selector, which also fills the phone field from
 * the friend's stored phones and sets the shown name; the address comes from typing or the map
 * screen, and the time from a picker. On submit, the fields are checked in a fixed order and then
 * handed to the view model. Success flags the environment main screen for refresh and closes this
 * screen, while error code 1001 clears the stored user and logs out.
 */
package com.obleren.contactspace.ui.environment.business

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProviders

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.location.activity.LocationAmapActivity
import com.obleren.contactspace.databinding.ActivityAppointmentBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.vm.AppointmentViewModel
import com.obleren.contactspace.uikit.api.model.location.LocationProvider
import com.obleren.contactspace.uikit.business.contact.core.item.ContactCustomerFilter
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.startActivity

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the platform needs in order to create the activity.
 */
class AppointmentActivity(private val layout: Int = R.layout.activity_appointment) : BaseActivity<ActivityAppointmentBinding>() {
    companion object {
        /**
         * Sent with the contact selector launch and matched in onActivityResult to recognise its
         * result.
         */
        const val REQUEST_APPOINTMENT_USER = 0x101

        fun start(context: Context, id: String, name: String) {
            context.startActivity<AppointmentActivity>("id" to id, "name" to name)
        }
    }
    /**
     * A missing extra becomes an empty string rather than null.
     */
    val id by lazy { intent.getStringExtra("id") ?: "" }
    val name by lazy { intent.getStringExtra("name") ?: "" }
    val viewModel by lazy { ViewModelProviders.of(this).get(AppointmentViewModel::class.java) }
    private lateinit var datePicker: TimePickerView
    /**
     * checkData parses the time field's text with this pattern, so that text must follow it or
     * parse throws.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Stays empty until a customer is chosen in onActivityResult; checkData does not test it, only
     * the shown name.
     */
    var customerAccId = ""

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        mBinding.tvProjectName.text = name

        mBinding.btnSubmit.setOnClickListener {
            if (checkData()) {
                showLoading()
                viewModel.submitAppointment(id, customerAccId, mBinding.etPhone.text.toString(), mBinding.etAddress.text.toString(),
                    mBinding.tvTime.text.toString(), {
                        hideLoading()
                        EnvironmentMainActivity.needRefresh = true
                        toast("预约成功")
                        finish()
                    }, { code, message ->
                        if (code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this, false)
                        } else
                            toast(message)
                    })
            }
        }

        mBinding.btnLocation.setOnClickListener {
            LocationAmapActivity.start(this, object : LocationProvider.Callback {
                override fun onSuccess(longitude: Double, latitude: Double, address: String?) {
                    mBinding.etAddress.setText(address)
                }
            })
        }

        mBinding.tvTime.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            datePicker.show()
        }

        mBinding.tvCustomerName.setOnClickListener {
            val option = ContactSelectActivity.Option()
            option.minSelectNum = 1
            option.maxSelectNum = 1
            option.title = "选择客户"
            option.itemFilter = ContactCustomerFilter(true)
            ContactSelectActivity.startActivityForResult(this, option, REQUEST_APPOINTMENT_USER)
        }

        // Built last in init; the time field's click handler calls show on this lateinit picker,
        // so it must exist before any tap.
        initDatePicker()

    }

    /**
     * Only the first failing check shows its toast, then the method returns false. The order
     * matters: a blank phone shows "输入客户电话" and never reaches the format check, and a blank time
     * is caught before parse could fail on empty text.
     */
    fun checkData(): Boolean {
        val now = Date()
        when {
            mBinding.tvCustomerName.isBlank() -> toast("请选择预约客户")
            mBinding.etPhone.isBlank() -> toast("输入客户电话")
            !mBinding.etPhone.checkPhone() -> toast("客户电话格式错误")
            mBinding.etAddress.isBlank() -> toast("请输入签约地点")
            mBinding.tvTime.isBlank() -> toast("请选择签约时间")
            // Compares epoch milliseconds, so a time earlier than the current moment is rejected
            // even on the same day.
            dateFormat.parse(mBinding.tvTime.text.toString())!!.time < now.time -> toast("签约时间不能小于当前时间")
            else -> return true
        }
        return false
    }

    private fun initDatePicker() {
        // The picker range runs from when the picker is built to two years after that, so a
        // long-open screen can still offer times that have already passed; checkData catches
        // these.
        val dateNow = Calendar.getInstance()
        val dateAfer = Calendar.getInstance()
        dateAfer.add(Calendar.YEAR, 2)
        datePicker = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val cal = Calendar.getInstance()
            cal.time = date
            val y = cal.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so March reads 2 and is passed as 3.
            val m = cal.get(Calendar.MONTH) + 1
            val d = cal.get(Calendar.DAY_OF_MONTH)
            val h = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            mBinding.tvTime.text = DateUtil.genDateTime(y, m, d, h, minute)
        })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText("签约时间")
            .setOutSideCancelable(false)
            .setDividerColor(resources.getColor(R.color.lightGreen))
            .setTextColorCenter(resources.getColor(R.color.black3))
            .setCancelColor(resources.getColor(R.color.black3))
            .setSubmitColor(resources.getColor(R.color.lightGreen))
            .setRangDate(dateNow, dateAfer)
            .setLabel("年", "月", "日", "时", "分", "")
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_APPOINTMENT_USER) {
            // The selector was limited to one customer, so only the first account is used.
            data?.getStringArrayListExtra("RESULT_DATA")?.let { list ->
                if (list.isNotEmpty()) {
                    customerAccId = list[0]
                    val friend = NIMClient.getService(FriendService::class.java).getFriendByAccount(list[0])
                    if (friend.extension != null && friend.extension.isNotEmpty()) {
                        if (friend.extension.containsKey("phones")) {
                            val phoneStr = friend.extension["phones"] as String
                            // Phones are kept as one comma-separated string; the first entry fills
                            // the field, so "a,b" yields "a".
                            val phoneArr = phoneStr.split(",")
                            mBinding.etPhone.setText(phoneArr[0])
                        }
                    }
                    // A non-blank alias is preferred; otherwise the name comes from the user info
                    // lookup for the account.
                    if (friend.alias != null && friend.alias.isNotBlank())
                        mBinding.tvCustomerName.text = friend.alias
                    else
                        mBinding.tvCustomerName.text = UserInfoHelper.getUserName(friend.account)
                }
            }
        }
    }

}
