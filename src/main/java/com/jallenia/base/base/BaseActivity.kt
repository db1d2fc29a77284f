package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.ToastUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base of every page: binds the layout, creates the ViewModel named by [VM], and runs
 * [initVar] → [initView] → [initDataObserver] → [loadData] once in onCreate; a page that
 * finishes in [initVar] is not set up further.
 * It is a [CoroutineScope] on the main thread, cancelled in onDestroy, and when [regEvent] is
 * true the page is on the event bus from onCreate to onDestroy.
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    /** Main-thread handler for the pages' delayed steps; cleared in onDestroy. */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /** Reads the intent and sets fields; runs before [initView]. */
    open fun initVar() {}

    /** Starts loading the page's data; runs after [initDataObserver]. */
    open fun loadData() {}

    /** True keeps this page registered on the event bus for its lifetime. */
    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = createViewModel()
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initVar()
        if (isFinishing) return
        initView()
        initDataObserver()
        loadData()
    }

    fun showToast(msg: String) {
        ToastUtil.show(msg)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }

    /** The ViewModel class is the first type argument, found on the nearest generic superclass. */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var cls: Class<*>? = javaClass
        while (cls != null && cls != BaseActivity::class.java) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                val vmClass = rawClass(type.actualTypeArguments[0])
                if (vmClass != null && BaseViewModel::class.java.isAssignableFrom(vmClass)) {
                    return ViewModelProvider(this).get(vmClass as Class<VM>)
                }
            }
            cls = cls.superclass
        }
        return ViewModelProvider(this).get(BaseViewModel::class.java) as VM
    }

    private fun rawClass(type: Type): Class<*>? = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as? Class<*>
        else -> null
    }
}
