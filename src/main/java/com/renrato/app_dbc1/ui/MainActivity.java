package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

/**
 * The main screen: the home, service and me tabs at the bottom, each showing its fragment.
 */
public class MainActivity extends MyBaseActivity {

    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_menu), findViewById(R.id.tab_service), findViewById(R.id.tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new FragmentMenu() : index == 1 ? new FragmentService() : new FragmentMe();
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        tabs[index].setSelected(true);
        current = index;
    }
}
