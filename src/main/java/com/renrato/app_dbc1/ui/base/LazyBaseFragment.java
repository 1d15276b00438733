package com.renrato.app_dbc1.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A fragment that loads its data the first time it is shown to the user (as a page of a ViewPager), not when it is
 * created.
 */
public abstract class LazyBaseFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean loaded;

    protected abstract void firstTimeVisible();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadOnce();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    private void loadOnce() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            firstTimeVisible();
        }
    }
}
