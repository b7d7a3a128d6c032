/*
 * Dispatches a long click by kind: kind 0 forwards it to a DragStartHelper and returns its result;
 * any other kind opens the environment dialog from a MainActivity and always reports the click as
 * consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

import com.welbevel.cangjingge.biz.MainActivity;

public final class LongClickHandler
        implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0:
                DragStartHelper helper = (DragStartHelper) this.target;
                return helper.onLongClick(v);
            default:
                MainActivity activity = (MainActivity) this.target;
                DialogHelper.showEnvironmentDialog(activity);
                return true;
        }
    }

}
