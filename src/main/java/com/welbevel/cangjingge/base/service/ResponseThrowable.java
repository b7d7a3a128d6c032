/*
 * Exception holding a failed call's cause plus an optional DataErrorResponse. getMessage and
 * toString read that response, not the cause, so with no response the message is null and the text
 * is "null".
 */
package com.welbevel.cangjingge.base.service;

import com.welbevel.cangjingge.entity.DataErrorResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseThrowable extends Exception {
    private final DataErrorResponse errorResp;

    @Override
    @Nullable
    public final String getMessage() {
        if (errorResp != null) {
            return errorResp.getMessage();
        }
        return null;
    }

    @Override
    @NotNull
    public final String toString() {
        return String.valueOf(errorResp);
    }

    public ResponseThrowable(@NotNull Exception e, @Nullable DataErrorResponse errorResp) {
        super(e);
        this.errorResp = errorResp;
    }

    @Nullable
    public final DataErrorResponse getErrorResp() {
        return errorResp;
    }
}
