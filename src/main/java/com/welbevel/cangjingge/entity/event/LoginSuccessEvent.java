/*
 * Empty marker class with no fields; only its type matters.
 */
package com.welbevel.cangjingge.entity.event;

public final class LoginSuccessEvent {
}
