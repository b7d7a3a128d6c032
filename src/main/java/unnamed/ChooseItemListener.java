/*
 * Item-click handler for a BaseQuickAdapter list of MenuItemData. It reads the clicked row from
 * the adapter's data, forwards an ordinary row's text, then closes the dialog held in the Ref.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welbevel.cangjingge.base.util.SimpleTypeListAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Row click in the type chooser: the tapped option's text goes to callback and the sheet held in
 * dialogHolder is dismissed. The cancel row has its own button and is not handled here.
 */
public final class ChooseItemListener implements OnItemClickListener {
    public final List list;
    public final SimpleTypeListAdapter adapter;
    public final Function1 callback;
    /**
     * Held as a Ref, so the dialog can be created after this listener and still be dismissed;
     * element stays null until it is set.
     */
    public final Ref.ObjectRef dialogHolder;

    public ChooseItemListener(List list, SimpleTypeListAdapter adapter, Function1 callback, Ref.ObjectRef dialogHolder) {
        this.list = list;
        this.adapter = adapter;
        this.callback = callback;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        MenuItemData item = adapter.getData().get(position);
        // Only itemType 0 rows are choosable; any other row type is ignored and leaves the sheet
        // open.
        if (item.itemType != 0) {
            return;
        }
        callback.invoke(item.text);
        if (dialogHolder.element != null) {
            ((Dialog) dialogHolder.element).dismiss();
        }
    }
}
