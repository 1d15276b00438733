/*
 * Shows a static screen: the fragment only inflates fragment_newskore without attaching it,
 * leaving that to the fragment manager, and holds no data, requests or listeners.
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

public class FragmentNewsKore extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newskore, container, false);
    }

}
