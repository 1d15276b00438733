/*
 * Callback that hands a single url string to the implementer to act on.
 */
package com.renrato.app_dbc1.api;

public interface OnItemIconJumpClickListener {

    void onItemIconJumpClickListener(String url);

}
