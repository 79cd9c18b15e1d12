package com.klinker.android.link_builder;

// Styleable attribute ids and their indices
public final class d_2 {
    public static final int[] a = {
            2130968865,
            2130968868
    };
    /**
     * b and c are positions in a and must follow its order.
     */
    public static final int b  = 0;

    public static final int c = 1;

}
