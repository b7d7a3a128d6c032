/*
 * Base for fragments that inflate a ViewBinding and act as their own coroutine scope. onCreate
 * registers with the default EventBus. onCreateView builds the binding through the subclass's
 * createBinding. onViewCreated runs initView and then initData, but only when the fragment is
 * added. onDestroyView drops the binding, and onDestroy unregisters from EventBus and cancels
 * every coroutine in the scope. The loading calls forward to the host activity only when it is a
 * BaseActivity.
 */
package com.welbevel.cangjingge.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.welbevel.cangjingge.entity.event.BaseDefaultEvent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.MainSupervisorScope;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements CoroutineScope {

    public final MainSupervisorScope contextHolder = new MainSupervisorScope();

    public VB binding;

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached; a host that
     * is not a BaseActivity makes this a no-op.
     */
    public static void showLoading(BaseFragment fragment) {
        var activity = fragment.requireActivity();
        if (activity instanceof BaseActivity baseActivity) {
            baseActivity.showLoading();
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.contextHolder.coroutineContext;
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, so calls outside that window
     * throw.
     */
    public final VB getBinding() {
        var binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("Cannot access binding when Fragment is detached.");
        }
        return binding;
    }

    public abstract String getPageName();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.e("藏经阁", getPageName() + " onCreate");
        // EventBus rejects a subscriber class with no @Subscribe method, and the onEvent below
        // gives every subclass one.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.e("藏经阁", getPageName() + " onCreateView");
        binding = createBinding(inflater, container);
        // If createBinding returns null, this throws instead of returning a view.
        return getBinding().getRoot();
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Log.e("藏经阁", getPageName() + " onViewCreated");
        // When the fragment is not added, initView and initData are skipped and this class never
        // calls them later.
        if (isAdded()) {
            initView();
            initData();
        } else {
            Log.e("BaseFragment", "fragment not added, delay launch");
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public final void onResume() {
        Log.e("藏经阁", getPageName() + " onResume");
        super.onResume();
    }

    @Override
    public final void onPause() {
        Log.e("藏经阁", getPageName() + " onPause");
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling with no cause stops all coroutines launched on this fragment, and the scope
        // accepts no new work afterwards.
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.e("藏经阁", getPageName() + " onDestroyView");
        super.onDestroyView();
        // Cleared after super so the view can still be torn down while the binding exists.
        this.binding = null;
    }

    public final void dismissLoading() {
        var activity = requireActivity();
        if (activity instanceof BaseActivity baseActivity) {
            baseActivity.dismissLoading();
        }
    }

    @Subscribe
    public void onEvent(BaseDefaultEvent event) {

    }
}
