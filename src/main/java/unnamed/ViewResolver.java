/*
 * Callback contract that resolves controls under a root view by key code.
 */
package unnamed;

import android.view.View;

/**
 * 控件解析
 */
public interface ViewResolver {

    void resolve(View rootView, String keyCode);

}
