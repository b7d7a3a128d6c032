/*
 * Each constant forwards start and count to the matching adapter notification; recyclerView is
 * passed in, but neither constant reads it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind of the last change in a ListUpdate; each kind tells an adapter about the changed range.
 */
public enum ListChangeType {
    CHANGE {
        @Override
        public void onUpdate(RecyclerView recyclerView, RecyclerView.Adapter adapter, int start, int count) {
            adapter.notifyItemRangeChanged(start, count);
        }
    },
    REMOVE {
        @Override
        public void onUpdate(RecyclerView recyclerView, RecyclerView.Adapter adapter, int start, int count) {
            // Example: start 2 with count 3 removes positions 2 to 4, and the item at 5 becomes
            // position 2.
            adapter.notifyItemRangeRemoved(start, count);
        }
    };

    public abstract void onUpdate(RecyclerView recyclerView, RecyclerView.Adapter adapter, int start, int count);
}
