/*
 * Holds one permission name as a string constant for other code to reference.
 */
package com.renrato.app_dbc1;

public final class Manifest {
    public static final class permission {
        public static final String app_dbc1 = "getui.permission.GetuiService.com.bdcbdcbdc.app_dbc1";
    }
}
