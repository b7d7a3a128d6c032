package com.welbevel.cangjingge.base.service;

import com.welbevel.cangjingge.entity.DataErrorResponse;

public final class ResponseThrowable extends java.lang.Exception {
    private final DataErrorResponse errorResp;

    /**
     * The message comes from the error response, not from the wrapped exception. It is null when
     * no response was given.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMessage() {
        DataErrorResponse errorResp = this.errorResp;
        if (errorResp != null) {
            return errorResp.getMessage();
        }
        return null;
    }

    /**
     * Gives the string "null" when errorResp is absent.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return String.valueOf(errorResp);
    }

    /**
     * The exception e becomes the cause.
     */
    public ResponseThrowable(@org.jetbrains.annotations.NotNull()
    java.lang.Exception e, @org.jetbrains.annotations.Nullable()
    DataErrorResponse errorResp) {
        super(e);
        this.errorResp = errorResp;
    }

    @org.jetbrains.annotations.Nullable()
    public final DataErrorResponse getErrorResp() {
        return errorResp;
    }
}
