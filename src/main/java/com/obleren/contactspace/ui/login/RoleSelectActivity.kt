/*
 * Lets the user pick one of three roles by tapping one of three views, highlights that choice, and
 * enables the Next button. Next then opens the matching profile-completion screen and passes the
 * role number as the "role" extra. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. While registered, a posted RegisterSuccessEvent closes it.
 */
package com.obleren.contactspace.ui.login

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityRoleSelectBinding
import com.obleren.contactspace.entity.Role
import com.obleren.contactspace.event.RegisterSuccessEvent
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * @ClassName RoleSelectActivity
 * @Description 角色选择页
 */
class RoleSelectActivity : BaseActivity<ActivityRoleSelectBinding>() {

    /**
     * Starts as None, so until a role view is tapped the Next handler falls through to the prompt
     * toast.
     */
    private var role = Role.None

    /**
     * Read lazily from the launching intent, and false when the "isFail" extra is absent.
     */
    private val isFail by lazy { intent.getBooleanExtra("isFail", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with the unregister in onDestroy; otherwise the bus keeps a reference
        // to a destroyed activity and still delivers events to it.
        EventBus.getDefault().register(this)
    }

    override fun init() {
        // Pushes the toolbar down by the status bar height, so it is not drawn under the status
        // bar in the immersive layout.
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initClick()
    }

    private fun initClick() {
        mBinding.cbCustomer.setOnClickListener {
            role = Role.Customer
            // Tapping any of the three views both records the role and enables Next; nothing turns
            // it back off, so later taps only switch the role.
            mBinding.btnNext.isEnabled = true
            changeSelect(role.num)
        }
        mBinding.cbService.setOnClickListener {
            role = Role.Service
            mBinding.btnNext.isEnabled = true
            changeSelect(role.num)
        }
        mBinding.cbTechnical.setOnClickListener {
            role = Role.Technique
            mBinding.btnNext.isEnabled = true
            changeSelect(role.num)
        }
        mBinding.btnNext.setOnClickListener {
            // Each role opens a different completion screen but passes the same extra key, "role",
            // with that role's number.
            when (role) {
                Role.Customer -> {
                    startActivity<AccountCompleteActivity>("role" to role.num)
                }

                Role.Technique -> {
                    startActivity<TechnicianCompleteActivity>("role" to role.num)
                }

                Role.Service -> {
                    startActivity<BusinessCompleteActivity>("role" to role.num)
                }

                else -> toast("请选择角色")
            }
        }
    }

    /**
     * Repaints all three views on every call, so exactly one gets the green stroke and text, or
     * none for a value other than 1, 2 or 3. The value 1 highlights the customer view, 2 the
     * technical view and 3 the service view.
     */
    private fun changeSelect(role: Int) {
        when (role) {
            1 -> {
                mBinding.cbTechnical.setBackgroundResource(R.drawable.shape_btn_stroke_gray)
                mBinding.cbCustomer.setBackgroundResource(R.drawable.shape_btn_stroke_light_green)
                mBinding.cbService.setBackgroundResource(R.drawable.shape_btn_stroke_gray)

                mBinding.cbTechnical.setTextColor(getResourcesColor(R.color.c999999))
                mBinding.cbCustomer.setTextColor(getResourcesColor(R.color.lightGreen))
                mBinding.cbService.setTextColor(getResourcesColor(R.color.c999999))
            }

            2 -> {
                mBinding.cbTechnical.setBackgroundResource(R.drawable.shape_btn_stroke_light_green)
                mBinding.cbCustomer.setBackgroundResource(R.drawable.shape_btn_stroke_gray)
                mBinding.cbService.setBackgroundResource(R.drawable.shape_btn_stroke_gray)

                mBinding.cbTechnical.setTextColor(getResourcesColor(R.color.lightGreen))
                mBinding.cbCustomer.setTextColor(getResourcesColor(R.color.c999999))
                mBinding.cbService.setTextColor(getResourcesColor(R.color.c999999))
            }

            3 -> {
                mBinding.cbTechnical.setBackgroundResource(R.drawable.shape_btn_stroke_gray)
                mBinding.cbCustomer.setBackgroundResource(R.drawable.shape_btn_stroke_gray)
                mBinding.cbService.setBackgroundResource(R.drawable.shape_btn_stroke_light_green)

                mBinding.cbTechnical.setTextColor(getResourcesColor(R.color.c999999))
                mBinding.cbCustomer.setTextColor(getResourcesColor(R.color.c999999))
                mBinding.cbService.setTextColor(getResourcesColor(R.color.lightGreen))
            }

            else -> {
                mBinding.cbTechnical.setBackgroundResource(R.drawable.shape_btn_stroke_gray)
                mBinding.cbCustomer.setBackgroundResource(R.drawable.shape_btn_stroke_gray)
                mBinding.cbService.setBackgroundResource(R.drawable.shape_btn_stroke_gray)

                mBinding.cbTechnical.setTextColor(getResourcesColor(R.color.c999999))
                mBinding.cbCustomer.setTextColor(getResourcesColor(R.color.c999999))
                mBinding.cbService.setTextColor(getResourcesColor(R.color.c999999))
            }
        }
    }

    /**
     * ContextCompat resolves the color against this activity's theme on every API level.
     */
    private fun getResourcesColor(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    /**
     * Fires for any RegisterSuccessEvent posted while this activity is registered, so back
     * navigation after registering does not return here.
     */
    @Subscribe
    fun onRefreshEvent(event: RegisterSuccessEvent){
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
