/*
 * Empty TypeToken subclass that captures the Object type for Gson.
 */
package com.welbevel.cangjingge.base.util.extension;

import com.google.gson.reflect.TypeToken;

public final class GsonExtKt$fromJson$1 extends TypeToken<Object> {
}
