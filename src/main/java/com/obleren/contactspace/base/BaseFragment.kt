/*
 * Gives each fragment a view binding built by reflection, an Activity reference and a loading
 * dialog. onCreateView finds the ViewBinding class up the class chain through
 * BaseActivity.bindingClass. It then either inflates getLayout() and calls the binding's static
 * bind(View), or calls its static inflate(LayoutInflater, ViewGroup, boolean). onViewCreated then
 * calls init. The first onResume after each view creation calls lazyLoad.
 */
package com.obleren.contactspace.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.obleren.contactspace.dialog.CustomLoadingDialog

/**
 * Base fragment: builds [mBinding] like [BaseActivity] (type argument, or the layout of
 * [getLayout]), calls [init] once the view exists and [lazyLoad] the first time it is shown.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB
    lateinit var mActivity: Activity

    private var loaded = false
    private var loadingDialog: CustomLoadingDialog? = null

    /** 0 = inflate the binding from the type argument. */
    open fun getLayout(): Int = 0

    abstract fun init()

    open fun lazyLoad() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingClass = BaseActivity.bindingClass(javaClass)
        @Suppress("UNCHECKED_CAST")
        mBinding = if (getLayout() != 0) {
            val root = inflater.inflate(getLayout(), container, false)
            bindingClass.getMethod("bind", View::class.java).invoke(null, root) as VB
        } else {
            // Both branches pass false for attaching to the parent, because the fragment manager
            // adds the returned root to the container itself.
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as VB
        }
        // Reset on every new view, so a fragment whose view is rebuilt runs lazyLoad again on its
        // next resume.
        loaded = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Under BaseFragmentAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page
        // is resumed, so lazyLoad runs when a page is first shown.
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomLoadingDialog.newInstance().apply { setIndeterminate(true) }
        }
        // Skipped when the dialog is already added or state is saved, since showNow would throw
        // after onSaveInstanceState.
        if (!loadingDialog!!.isAdded && !childFragmentManager.isStateSaved) {
            loadingDialog!!.showNow(childFragmentManager, "loading")
        }
    }

    fun hideLoading() {
        // dismissAllowingStateLoss lets hiding work even after the state has been saved.
        if (loadingDialog?.isAdded == true) {
            loadingDialog!!.dismissAllowingStateLoss()
        }
    }
}
