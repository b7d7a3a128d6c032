package unnamed;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Long-click listener bound to one view holder.
 */
public final class OnProviderLongClickListener implements View.OnLongClickListener {
   public final BaseViewHolder viewHolder;
   public final BaseProviderMultiAdapter adapter;
   public final BaseItemProvider provider;

   public OnProviderLongClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter adapter, BaseItemProvider provider) {
      this.viewHolder = viewHolder;
      this.adapter = adapter;
      this.provider = provider;
   }

   @Override
   public final boolean onLongClick(View v) {
      // A holder without an adapter position gives NO_POSITION, so no item is read.
      int position = this.viewHolder.getBindingAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
         // The item is still looked up, but the long click is never consumed.
         this.adapter.getData().get(position);
      }
      return false;
   }
}
