package com.obleren.contactspace.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.obleren.contactspace.dialog.CustomLoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Base screen: builds [mBinding] from the type argument (its static inflate(LayoutInflater)), or,
 * when [getLayout] gives a layout id, sets that layout and binds it. Then calls [init].
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    private var loadingDialog: CustomLoadingDialog? = null

    /** 0 = inflate the binding from the type argument. */
    open fun getLayout(): Int = 0

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = bindingClass(javaClass)
        if (getLayout() != 0) {
            setContentView(getLayout())
            val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            @Suppress("UNCHECKED_CAST")
            mBinding = bindingClass.getMethod("bind", android.view.View::class.java).invoke(null, root) as VB
        } else {
            @Suppress("UNCHECKED_CAST")
            mBinding = bindingClass.getMethod("inflate", android.view.LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
        init()
    }

    /** Stops what the screen still runs in the background (e.g. a code countdown); called in onDestroy. */
    open fun cancel() {}

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomLoadingDialog.newInstance().apply { setIndeterminate(true) }
        }
        if (!loadingDialog!!.isAdded && !supportFragmentManager.isStateSaved) {
            loadingDialog!!.showNow(supportFragmentManager, "loading")
        }
    }

    fun hideLoading() {
        if (loadingDialog?.isAdded == true) {
            loadingDialog!!.dismissAllowingStateLoss()
        }
    }

    companion object {
        /** The ViewBinding class given as type argument somewhere up the class chain. */
        internal fun bindingClass(start: Class<*>): Class<*> {
            var c: Class<*>? = start
            while (c != null) {
                val type = c.genericSuperclass
                if (type is ParameterizedType) {
                    type.actualTypeArguments.forEach {
                        if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                    }
                }
                c = c.superclass
            }
            throw IllegalStateException("No ViewBinding type argument on $start")
        }
    }
}
