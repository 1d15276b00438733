/*
 * Keeps three tab fragments in one container and switches between them by hiding the shown one and
 * showing or lazily adding the chosen one, so each tab keeps its state while hidden. The fragments
 * array and the current index are the shared state. After onCreate restores any fragments the
 * system brought back, showTab is the only place that changes them. A version check runs once per
 * onCreate.
 */
package com.renrato.app_dbc1.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.APPVersionEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.UpdatePopupWindow;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The main screen: the home, service and me tabs at the bottom, each showing its fragment. On opening it asks the
 * server for the app's newest version and offers the update (UpdatePopupWindow) when it is newer than this one.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Slot i holds tab i's fragment, or null until that tab is first shown; its tag is "tab" plus
     * i.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    /**
     * Index of the shown tab; -1 means none, so the first showTab call hides nothing.
     */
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
        // After re-creation the fragment manager has already re-added the tab fragments. Finding
        // them by tag and hiding them stops them showing on top of each other and stops showTab
        // adding duplicates.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    restored.hide(fragments[i]);
                }
            }
            restored.commit();
        }
        // Opens on the first tab even after re-creation, since current starts at -1.
        showTab(0);
        checkVersion();
    }

    private void checkVersion() {
        String version;
        try {
            // Without its own version name the check is skipped.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        RetrofitService.appVersion(version).subscribe(new Observer<APPVersionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(APPVersionEntity entity) {
                APPVersionEntity.ResultBean latest = entity.getResult();
                // The popup shows only for code "200" with a non-null result flagged as an update,
                // and only while the activity is not closing, since a closing activity's window
                // could no longer host it.
                if ("200".equals(entity.getResult_code()) && latest != null && latest.isUpdate() && !isFinishing()) {
                    new UpdatePopupWindow(MainActivity.this, latest.getVersionNo(), latest.getUpdateTime(), latest.getUpdateContent())
                            .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No answer: the app goes on with this version; the tabs show the no-network popup themselves.
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // Example: from tab 0, tapping tab 2 hides fragment 0 and adds a new FragmentMe under tag
        // "tab2". Tapping tab 0 again hides it and shows fragment 0 without creating it again.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new FragmentMenu() : index == 1 ? new FragmentService() : new FragmentMe();
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        tabs[index].setSelected(true);
        current = index;
    }
}
