/*
 * Fills a menu list from MenuItemData using two row layouts: type 0 items become option rows with
 * a title, a selection tick and an optional icon, and type 1 items become a cancel row with a
 * click listener on its button. The adapter base calls convert for each row it shows. convert
 * reads selectedType, tintIcons and the lazily built icon list when the row is bound. The
 * bottom-corner background and the icon are both picked by layout position, so the order of the
 * data list decides how rows look.
 */
package com.welbevel.cangjingge.base.util;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.DialogButtonClickListener;
import unnamed.MenuItemData;
import unnamed.ViewUtils;

/**
 * 通用提示框样式：简单选项列表
 */
public final class SimpleTypeListAdapter extends BaseMultiItemQuickAdapter<MenuItemData, BaseViewHolder> {
    // No icons are configured, so every option row hides its icon view.
    public final Lazy iconResIds = LazyKt.lazy(() -> new ArrayList<Integer>());
    public Function0 listener;
    /**
     * Compared by equals with an option's text only when that row is bound, so setting a new value
     * does not change rows that are already bound.
     */
    public String selectedType;

    /**
     * 菜单图标是否添加主题色滤镜
     */
    public boolean tintIcons = true;

    /**
     * The adapter decides between the two layouts by the item type of each MenuItemData.
     */
    public SimpleTypeListAdapter(ArrayList list) {
        super(list);
        // 按条目类型注册布局：0 为选项，1 为取消按钮
        addItemType(0, R.layout.item_menu_choose);
        addItemType(1, R.layout.item_menu_cancel);
    }

    @Override
    public final void convert(BaseViewHolder holder, MenuItemData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String title = item.text;
        // Holders are never reused, so each row is bound from scratch.
        holder.setIsRecyclable(false);
        // Example: with four options and a cancel item, getData().size() is 5. The option at
        // layout position 3 takes the bottom-corner background and positions 0 to 2 take the plain
        // item selector. An option whose text is null or blank gets nothing bound.
        int itemType = item.itemType;
        // Types other than 0 and 1 are left unbound.
        if (itemType != 0) {
            if (itemType == 1) {
                // A new listener holding this adapter is made on each bind. It replaces any
                // earlier one, since a view keeps a single click listener.
                holder.getView(R.id.mCancelBtn).setOnClickListener(new DialogButtonClickListener(4, this));
                return;
            }
        } else if (title != null && !StringsKt.isBlank(title)) {
            // The row at size - 2 gets the rounded bottom corners. This treats the last row as the
            // cancel button and the one before it as the last option.
            holder.getView(R.id.mContainer)
                    .setBackground(ContextCompat.getDrawable(getContext(),
                    holder.getLayoutPosition() == getData().size() - 2 ? R.drawable.selector_dialog_menu_bottom_corner
                    : R.drawable.selector_dialog_menu_item));
            ((TextView) holder.getView(R.id.mTypeTv)).setText(title);
            // The tick shows only on an exact title match. A null selectedType marks no row.
            ViewUtils.setVisible(holder.getView(R.id.mIsSelectedIv), title.equals(selectedType));
            ImageView iconView = (ImageView) holder.getView(R.id.mIconIv);
            // getValue builds the list on first access and then keeps returning that same list, so
            // entries added to it later are seen by rows bound later.
            Collection iconList = (List) iconResIds.getValue();
            // The icon view is hidden when the list is null or empty. The tint is applied either
            // way.
            ViewUtils.setGone(iconView, iconList == null || iconList.isEmpty());
            if (tintIcons) {
                iconView.setColorFilter(iconView.getContext().getColor(R.color.theme_main));
            }
            // Icons are indexed by layout position. A missing index throws, the error is
            // swallowed, and the view keeps whatever image it had.
            try {
                List icons = (List) iconResIds.getValue();
                Intrinsics.checkNotNull(icons);
                iconView.setImageResource(((Number) icons.get(holder.getLayoutPosition())).intValue());
            } catch (Throwable e) {
                // 没有对应位置的图标时不设置
            }
        }
    }
}
