package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * RecycleView item点击监听
 */
public interface ItemClickListener extends OnItemClickListener {
    /**
     * 点击事件回调
     * @param adapter the adapter
     * @param view item view
     * @param position item index in adapter data
     */
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
