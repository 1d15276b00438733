/*
 * Supplies a fragment whose view is only the fragment_housekore layout, with no bindings or
 * listeners of its own.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.BaseFragment;

public class FragmentHouseKore extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the FragmentManager add the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_housekore, container, false);
    }


}
