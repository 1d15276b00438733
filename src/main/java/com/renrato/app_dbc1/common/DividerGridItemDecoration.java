package com.renrato.app_dbc1.common;

import android.content.Context;

import com.renrato.app_dbc1.utils.GridDividerItemDecoration;

/**
 * Gaps of a fixed width (in pixels) between the cells of a grid, painted in one colour (see
 * GridDividerItemDecoration).
 */
public class DividerGridItemDecoration extends GridDividerItemDecoration {

    public DividerGridItemDecoration(Context context, int space, int color) {
        super(space, color);
    }
}
