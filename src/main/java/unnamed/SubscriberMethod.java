/*
 * Describes one event subscriber method: its reflected Method, event type, thread mode, priority
 * and sticky flag. Two descriptors are equal when their lazily built keys match. The key is the
 * declaring class name, '#', the method name, '(' and the event type name; for example, onEvent in
 * Foo taking Bar gives Foo#onEvent(Bar.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final Class eventType;
    public final int priority;
    public final boolean sticky;
    public String methodString;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * The method is synchronized, so concurrent callers build and publish the key once.
     */
    public final synchronized void prepareKey() {
        if (this.methodString == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.methodString = sb.toString();
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubscriberMethod)) {
            return false;
        }
        prepareKey();
        ((SubscriberMethod) other).prepareKey();
        return this.methodString.equals(((SubscriberMethod) other).methodString);
    }

    public final int hashCode() {
        // Method.hashCode depends only on the declaring class and the method name, both part of
        // the key, so equal descriptors share a hash.
        return this.method.hashCode();
    }
}
