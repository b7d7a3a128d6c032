/*
 * Immutable adapter entry that pairs a view type with a text label and reports that type to a
 * multi-type list adapter through getItemType().
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

/**
 * Equality and hash use type and text only. itemType always equals type, because the constructor
 * sets both from viewType.
 */
public final class MenuItemData implements MultiItemEntity {

    public final int type;
    public final String text;
    public final int itemType;

    public MenuItemData(int viewType, String text) {
        type = viewType;
        this.text = text;
        itemType = viewType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemData)) {
            return false;
        }
        MenuItemData menuItemData = (MenuItemData) obj;
        // Objects.equals lets two entries with null text compare equal when their types match.
        return type == menuItemData.type && Objects.equals(text, menuItemData.text);
    }

    @Override
    public final int getItemType() {
        return itemType;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * type plus the text's hash, and null text counts as 0. For example, type
        // 2 with null text hashes to 62.
        int hashCode = Integer.hashCode(type) * 31;
        String itemText = text;
        return hashCode + (itemText == null ? 0 : itemText.hashCode());
    }

    @Override
    public final String toString() {
        // For example, type 1 with text "Edit" prints "MenuItem(type=1, text=Edit)".
        return new StringBuilder("MenuItem(type=").append(type).append(", text=").append(text).append(')').toString();
    }
}
