/*
 * LiveData Observer that takes values of any type through onChanged.
 */
package com.welbevel.cangjingge.base.util.extension;

import androidx.lifecycle.Observer;

public final class LiveDataExtKt$observeOnce$1 implements Observer<Object> {

    @Override
    public final void onChanged(Object o) {
        throw null;
    }
}
