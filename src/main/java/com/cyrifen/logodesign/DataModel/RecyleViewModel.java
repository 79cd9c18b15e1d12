/*
 * Groups a title, a list of ImageDataModel items and an isProHidden flag. The fields are public,
 * so code can write them directly without going through these accessors.
 */
package com.cyrifen.logodesign.DataModel;

import java.util.List;

public class RecyleViewModel {

    public String title;
    public List<ImageDataModel> modelList;
    public boolean isProHidden;


    public List<ImageDataModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<ImageDataModel> modelList) {
        this.modelList = modelList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isProHidden() {
        return isProHidden;
    }

    public void setProHidden(boolean proHidden) {
        isProHidden = proHidden;
    }
}
