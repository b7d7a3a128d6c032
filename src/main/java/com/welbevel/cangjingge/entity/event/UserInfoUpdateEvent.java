package com.welbevel.cangjingge.entity.event;

/**
 * 用户信息更新事件
 */
public final class UserInfoUpdateEvent {
}
