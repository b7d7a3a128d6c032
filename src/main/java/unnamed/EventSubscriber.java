package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件订阅方法的注解，供事件总线 (EventBus) 在运行时读取。
 */
@Retention(RetentionPolicy.RUNTIME) // 注解在运行时被保留，以便可以通过反射读取
public @interface EventSubscriber {
    /**
     * 线程模式
     * 默认值为 ThreadMode.POSTING。
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    /**
     * 是否为粘性事件
     * 默认为 false。
     */
    boolean sticky() default false;

    /**
     * 优先级
     * 默认为 0。
     */
    int priority() default 0;
}
