/*
 * Mutable holder for one image position, which starts at 0.
 */
package com.cyrifen.logodesign.DataModel;

public class PositionModel {

    public int imagePosition;
}
