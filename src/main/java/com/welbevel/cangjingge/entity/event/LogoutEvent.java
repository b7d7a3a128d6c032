package com.welbevel.cangjingge.entity.event;

/**
 * 退出登录事件
 */
public final class LogoutEvent {
}
