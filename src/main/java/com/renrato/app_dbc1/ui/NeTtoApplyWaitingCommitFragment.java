/*
 * Provides its page by inflating one fixed layout into rootView; firstTimeVisible, inherited from
 * LazyBaseFragment, is left empty, so showing the page triggers no loading.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;

/**
 * 申请-待提交
 */
public class NeTtoApplyWaitingCommitFragment extends LazyBaseFragment {
    private View rootView;

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so nothing is attached here; the fragment manager puts the returned
        // view into container.
        rootView = inflater.inflate(R.layout.fragment_netto_apply_waiting_commit, null);
        return rootView;
    }

    @Override
    protected void firstTimeVisible() {

    }

}
