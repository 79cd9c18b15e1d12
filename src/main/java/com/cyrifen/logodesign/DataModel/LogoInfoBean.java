/*
 * Holds one logo category's design data as parallel arrays plus a type name, and its getters and
 * setters hand back exactly the array references they were given. BaseDesignFragment builds its
 * thumbnail grid from imageList. It then reads newiamge and the font, text and background arrays
 * at the tapped position, so element i of each of those arrays describes the same design.
 */
package com.cyrifen.logodesign.DataModel;

public class LogoInfoBean {
    private int[] newiamge;
    private int[] imageList;
    private String[] fontname;
    private String[] fontcolor;
    private int[] fontnumber;
    private boolean[] fontStyle;
    private String[] bgColor;
    private String[] textStr;

    public String getLogoTypeName() {
        return logoTypeName;
    }

    public void setLogoTypeName(String logoTypeName) {
        this.logoTypeName = logoTypeName;
    }

    /**
     * Declared after its accessors. It is shown in the heading as "<name> DESIGN" and sent to the
     * preview screen under "name".
     */
    private String logoTypeName;

    public int[] getImageList () {
        return imageList;
    }

    public void setImageList (int[] imageList) {
        this.imageList = imageList;
    }

    public int[] getNewiamge () {
        return newiamge;
    }

    public void setNewiamge (int[] newiamge) {
        this.newiamge = newiamge;
    }

    public String[] getFontname () {
        return fontname;
    }

    public void setFontname (String[] fontname) {
        this.fontname = fontname;
    }

    public String[] getFontcolor () {
        return fontcolor;
    }

    public void setFontcolor (String[] fontcolor) {
        this.fontcolor = fontcolor;
    }

    public int[] getFontnumber () {
        return fontnumber;
    }

    public void setFontnumber (int[] fontnumber) {
        this.fontnumber = fontnumber;
    }

    public boolean[] getFontStyle () {
        return fontStyle;
    }

    public void setFontStyle (boolean[] fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String[] getBgColor () {
        return bgColor;
    }

    public void setBgColor (String[] bgColor) {
        this.bgColor = bgColor;
    }

    public String[] getTextStr () {
        return textStr;
    }

    public void setTextStr (String[] textStr) {
        this.textStr = textStr;
    }
}
