/*
 * ViewModel that is also a coroutine scope with its own supervisor context, holding optional
 * loading callbacks that are released when the model is cleared.
 */
package com.welbevel.cangjingge.base;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.MainSupervisorScope;

public class BaseViewModel extends ViewModel implements CoroutineScope {
    public final MainSupervisorScope contextHolder = new MainSupervisorScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.contextHolder.coroutineContext;
    }


    /**
     * Both stay null until a caller assigns them, so any invoker must check for null.
     */
    public Function0<Unit> showLoadingAction, dismissLoadingAction;

    @Override
    public final void onCleared() {
        // Drop the loading callbacks before the scope is cancelled, so a cleared model holds none.
        showLoadingAction = null;
        dismissLoadingAction = null;
        // Cancels every coroutine launched on this model, and the scope takes no further work.
        CoroutineScopeKt.cancel(this, null);
        super.onCleared();
    }
}
