/*
 * Subclasses FileProvider without adding any behaviour.
 */
package com.welbevel.cangjingge.base.common;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {
}
