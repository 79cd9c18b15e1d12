package com.cyrifen.logodesign.gputils;

/**
 * Stand-in for the old in-app billing helper's purchase record (not in the tree). No store is
 * here, so none is ever made.
 */
public class Purchase2 {
}
