/*
 * Groups a titled list of items with an integer flag. All three are Serializable together, so a
 * whole group can be passed as one extra.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One material group: its header title, its thumbnails and its flag (1 for a VIP group, which
 * the header shows in orange).
 */
public class MateriaModel implements Serializable {
    public String headTitle;
    public ArrayList<ItemModel> itemModels;
    public int color;

    public MateriaModel(String headTitle, ArrayList<ItemModel> itemModels, int color) {
        this.headTitle = headTitle;
        this.itemModels = itemModels;
        this.color = color;
    }
}
