/*
 * Serves as the common parent for screens that pair a view binding with a view model, which it
 * resolves from the subclass's second type argument. onCreate registers the screen with EventBus
 * and applies the theme and edge-to-edge before super. It then inflates the binding, gets the view
 * model and routes the view model's loading callbacks to showLoading and dismissLoading. Finally
 * it calls initView and then initData. Dialogs opened through the helpers are kept in
 * activeDialogs, and onDestroy dismisses them, unregisters from EventBus and cancels the coroutine
 * scope.
 */
package com.welbevel.cangjingge.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.base.widget.slackloadingview.SlackLoadingView
import com.welbevel.cangjingge.entity.event.BaseDefaultEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType
import unnamed.DpUtils
import org.greenrobot.eventbus.EventBus
import com.afollestad.materialdialogs.MaterialDialog
import org.greenrobot.eventbus.Subscribe
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(),
    CoroutineScope {

    val coroutineScope = MainScope()
    /**
     * Delegating to coroutineScope lets subclasses call launch directly on the main dispatcher,
     * and those coroutines end when onDestroy cancels the scope.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    abstract val screenName: String

    lateinit var binding: VB
    lateinit var viewModel: VM

    /**
     * Collects every dialog opened by showConfirmDialog and showLoading so that onDestroy can
     * dismiss any that are still open. It is nullable because loadingDialog is added as it stands.
     */
    val activeDialogs = mutableListOf<MaterialDialog?>()

    var loadingDialog: MaterialDialog? = null

    abstract fun inflateBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("藏经阁", "Activity $screenName onCreate")

        // Registration happens before the brought-to-front check, so an instance that finishes
        // early is still registered and relies on onDestroy to unregister it. EventBus refuses to
        // register classes without a @Subscribe method, and onEvent provides one.
        EventBus.getDefault().register(this)

        setTheme(R.style.Theme_App)

        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // An instance launched with the brought-to-front flag closes at once, and returning skips
        // the binding, view model and init calls, so binding and viewModel stay uninitialized.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        binding = inflateBinding()
        setContentView(binding.root)

        // Reads the direct superclass's second type argument. For example,
        // BaseActivity<ActivityMainBinding, MainViewModel> yields MainViewModel at index 1. The
        // cast to ParameterizedType holds only for a direct subclass with concrete type arguments.
        viewModel = ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        )

        // Let the view model show and hide the loading dialog
        viewModel.showLoadingAction = { showLoading() }

        viewModel.dismissLoadingAction = { dismissLoading() }

        if (!shouldSkipWindowInsets()) {
            // Pads the root by the system bar insets so that edge-to-edge content stays clear of
            // the bars, and returns the insets unchanged so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        // Both init hooks run only after binding and viewModel are set, and initView always comes
        // first.
        initView()
        initData()
    }

    override fun onDestroy() {
        Log.e("藏经阁", "Activity $screenName onDestroy")
        EventBus.getDefault().unregister(this)

        loadingDialog?.dismiss()
        loadingDialog = null
        activeDialogs.forEach { it?.dismiss() }
        activeDialogs.clear()

        // CoroutineScope.cancel on this activity cancels coroutineScope's job, because
        // coroutineContext comes from it.
        cancel()
        super.onDestroy()
    }

    @Subscribe
    open fun onEvent(event: BaseDefaultEvent) {

    }

    /**
     * Subclasses return true to keep the root free of system bar padding.
     */
    open fun shouldSkipWindowInsets(): Boolean = false

    abstract fun initData()

    abstract fun initView()

    override fun onPause() {
        Log.e("藏经阁", "Activity $screenName onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.e("藏经阁", "Activity $screenName onResume")
        super.onResume()
    }

    // ================== widget
    fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String? = null,
        callback: () -> Unit
    ) {
        val dialog = MaterialDialog(this).show {
            cancelable(true)
            title(text = title)
            message(text = message)
            val text = positiveText ?: getString(R.string.confirm)
            // Only the positive button runs the callback, while the negative button and cancelling
            // just close the dialog.
            positiveButton(text = text) { callback() }
            negativeButton(text = getString(R.string.cancel)) { }
        }
        activeDialogs.add(dialog)
    }

    fun showLoading() {
        // A non-null loadingDialog means one is already on screen, so repeated calls from the view
        // model do not stack dialogs.
        if (loadingDialog != null) return

        loadingDialog = MaterialDialog(this).apply {
            cornerRadius(9f)
            cancelable(true)

            customView(
                null,
                LayoutInflater.from(
                    context
                ).inflate(R.layout.view_loading, null).apply<View> {
                    val loadingView = findViewById<SlackLoadingView>(R.id.mLoadingView)
                    // Start the animation only when the view is idle
                    if (loadingView.running == 0) {
                        loadingView.animators.clear()
                        loadingView.running = 1
                        loadingView.startAnimators()
                    }
                }
            )

            // Both the window height and the max width use DpUtils.dp(100f), so the loading view
            // sits in a fixed square box.
            val params = window?.attributes
            params?.height = DpUtils.dp(100f)
            window?.attributes = params

            maxWidth(literal = DpUtils.dp(100f))
            show()
        }

        activeDialogs.add(loadingDialog)
    }

    fun dismissLoading() {
        loadingDialog?.let {
            activeDialogs.remove(loadingDialog)
            runCatching {
                // Reset SlackLoadingView
                it.getCustomView().findViewById<SlackLoadingView>(R.id.mLoadingView).reset()
            }.onFailure {
                Log.e("藏经阁", "dismissLoading error: SlackLoadingView not successfully reset.")
            }.also {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }
}
