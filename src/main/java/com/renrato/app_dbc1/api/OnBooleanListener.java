/*
 * Single-method callback that delivers one boolean value to whoever implements it.
 */
package com.renrato.app_dbc1.api;

public interface OnBooleanListener {
    void onClick(boolean bool);
}
