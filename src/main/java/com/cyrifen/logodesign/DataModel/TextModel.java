/*
 * Serializable bag of text settings: image id, font, colours as strings, size, style flag and
 * text.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;

public class TextModel implements Serializable {

    public int imageid;
    public String fontname;
    public String fontColor;
    public int fontNumber;
    public boolean textStyle;
    public String textStr;
    public String bgColor;
}
