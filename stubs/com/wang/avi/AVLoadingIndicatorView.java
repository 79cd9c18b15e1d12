/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a plain view that holds the
 * loading indicator's place in a layout. It draws no animation.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
