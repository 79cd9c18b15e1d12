package com.klinker.android.link_builder;

// Attribute resource id
public final class c_2 {
    public static final int a = 2130969144;
}
