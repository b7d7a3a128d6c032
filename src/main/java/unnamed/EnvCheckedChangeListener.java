/*
 * A radio group listener that maps the checked button id to an environment code for
 * AppEnvironment.switchEnvironment; the view passed in is stored but never read.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.welbevel.cangjingge.R;

/**
 * Switches the server environment from the debug dialog's radio group: the test button selects 1,
 * the product button 0. Switching restarts the app.
 */
public final class EnvCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final View view;

    public EnvCheckedChangeListener(View view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.mTestEnvRb) {
            AppEnvironment.switchEnvironment(1);
        } else if (checkedId == R.id.mProductEnvRb) {
            AppEnvironment.switchEnvironment(0);
        }
    }
}
