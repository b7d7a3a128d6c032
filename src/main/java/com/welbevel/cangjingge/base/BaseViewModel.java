package com.welbevel.cangjingge.base;

import androidx.lifecycle.ViewModel;

import unnamed.ActivityAction;
import unnamed.CoroutineContext;
import unnamed.CoroutineScope;
import unnamed.ImageLoaderScope;
import unnamed.Intrinsics;

public class BaseViewModel extends ViewModel implements CoroutineScope {
    public final ImageLoaderScope contextHolder = Intrinsics.createImageLoaderScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.contextHolder.coroutineContext;
    }


    public ActivityAction loadJob, refreshJob;

    @Override
    public final void onCleared() {
        // Drop the job references before the scope is cancelled, so a cleared model holds none.
        loadJob = null;
        refreshJob = null;
        Intrinsics.cancelScope(this);
        super.onCleared();
    }
}
