/*
 * Keeps a list inside a ListUpdate value so observers get both the items and the latest change.
 * getList creates an empty ListUpdate on its first call and falls back to a new empty list.
 * setItemAt records a one-item CHANGE at the index and then republishes the value.
 */
package com.welbevel.cangjingge.base.service;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUpdate;
import unnamed.ListChangeType;

/**
 * 封装的 ListLiveData，保存列表及最近一次的变更信息
 */
public final class ListLiveData<T> extends LiveData<ListUpdate> {

    public final List getList() {
        if (getValue() == null) {
            setValue(new ListUpdate());
        }
        ListUpdate value = getValue();
        List list = (value != null) ? value.list : null;
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * 替换指定位置的元素并通知观察者
     */
    public final void setItemAt(int atPosition, Object item) {
        ListUpdate listUpdate = getValue();
        if (listUpdate != null) {
            listUpdate.list.set(atPosition, item);
            listUpdate.position = atPosition;
            listUpdate.count = 1;
            listUpdate.type = ListChangeType.CHANGE;
        }
        setValue(getValue());
    }

}
