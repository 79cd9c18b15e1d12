/*
 * Wraps one resource id; Serializable, so it can go into a Bundle.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;

/**
 * One material thumbnail of a group.
 */
public class ItemModel implements Serializable {
    public int resId;

    public ItemModel(int resId) {
        this.resId = resId;
    }
}
