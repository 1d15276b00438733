/*
 * A Fragment subclass with no members, behaving exactly like Fragment.
 */
package com.renrato.app_dbc1.ui.dropdownmenu;

import android.app.Fragment;

public class FirstDDMView extends Fragment {
}
