/*
 * Wraps a BaseActivity as a Kotlin no-argument function whose index picks the action: 0 shows the
 * loading indicator, and any other value dismisses it.
 */
package unnamed;

import com.welbevel.cangjingge.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int index;
    public final BaseActivity activity;

    public ActivityAction(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit.INSTANCE, the value a Kotlin Unit-returning lambda must yield.
        switch (index) {
            case 0:
                activity.showLoading();
                return Unit.INSTANCE;
            default:
                activity.dismissLoading();
                return Unit.INSTANCE;
        }
    }
}
