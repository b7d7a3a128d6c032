package com.welbevel.cangjingge.entity.event;

/**
 * 在 App中更新语言时，发送此通知
 */
public final class AppLanguageUpdateEvent {
}
