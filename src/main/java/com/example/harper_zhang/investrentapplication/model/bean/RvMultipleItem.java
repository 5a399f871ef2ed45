/*
 * Tags any object with an int item type, which a multi-type list adapter reads through
 * getItemType.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RvMultipleItem implements MultiItemEntity {

    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    private int itemType;

    public RvMultipleItem(int itemType, Object o) {
        this.itemType = itemType;
        this.o = o;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private Object o;

    /**
     * Returns the stored object as Object, so callers must cast it back to whatever type they
     * passed in.
     */
    public Object getTypeData() {
        return o;
    }
}
