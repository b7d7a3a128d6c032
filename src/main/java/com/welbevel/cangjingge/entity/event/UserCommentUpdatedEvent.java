package com.welbevel.cangjingge.entity.event;

/**
 * 完成评论后，发送此事件
 */
public final class UserCommentUpdatedEvent {
}
