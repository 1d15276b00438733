/*
 * Shows a no-network screen whose single reload button closes it, which returns control to the
 * activity beneath it in the task.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;

public class ActivityNoNetwork extends AppCompatActivity {


    @BindView(R.id.tv_reload)
    Button tvReload;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
        ButterKnife.bind(this);

    }

    /**
     * Only tv_reload is routed here, so the switch has a single case.
     */
    @OnClick(R.id.tv_reload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
