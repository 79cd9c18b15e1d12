/*
 * Callback through which a fragment reports a selected item index together with the fragment's own
 * position.
 */
package com.cyrifen.logodesign.Fragment;

public interface FragmentInteraction {
    void onItemSelected(int itemPosition, int fragmentPosition);
}
