/*
 * Mutable holder for three int values (drawableW, drawableH, drawableR) and two float angles, each
 * with a getter and setter. Every field is zero after the no-argument constructor.
 */
package com.cyrifen.logodesign.DataModel;

/**控件属性设置
 */
public class RadianTextBean {
    private int drawableW;
    private int drawableH;
    private int drawableR;
    /**
     * No range or unit is applied here, so any angle that is set is returned unchanged.
     */
    private float startAngle;
    private float sweepAngle;

    public RadianTextBean () {
    }

    public int getDrawableW () {
        return drawableW;
    }

    public void setDrawableW (int drawableW) {
        this.drawableW = drawableW;
    }

    public int getDrawableH () {
        return drawableH;
    }

    public void setDrawableH (int drawableH) {
        this.drawableH = drawableH;
    }

    public int getDrawableR () {
        return drawableR;
    }

    public void setDrawableR (int drawableR) {
        this.drawableR = drawableR;
    }

    public float getStartAngle () {
        return startAngle;
    }

    public void setStartAngle (float startAngle) {
        this.startAngle = startAngle;
    }

    public float getSweepAngle () {
        return sweepAngle;
    }

    public void setSweepAngle (float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

}
