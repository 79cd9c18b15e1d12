/*
 * Mutable record for one shop item: an int icon id, an image URL, the detial and mouthSale
 * strings, a float price and a product URL. Each field has a getter and setter that store values
 * without any check.
 */
package com.cyrifen.logodesign.DataModel;

public class ShopModel {
    private int iconId;
    private String imageUrl;
    private String detial;
    private String mouthSale;
    /**
     * Kept as a binary float, so a price such as 0.1 is held only approximately.
     */
    private float price;
    private String productUrl;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetial() {
        return detial;
    }

    public void setDetial(String detial) {
        this.detial = detial;
    }

    public String getMouthSale() {
        return mouthSale;
    }

    public void setMouthSale(String mouthSale) {
        this.mouthSale = mouthSale;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
