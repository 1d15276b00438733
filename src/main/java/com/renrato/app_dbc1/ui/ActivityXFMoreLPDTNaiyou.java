/*
 * Shows the text content of one entry, whose ID arrives in the "intentKey" intent extra. onCreate
 * sets the title and the ID, then sends a single request with the stored token. Only a 200 result
 * code fills the text view; other codes leave it unchanged, and a failed request shows a short
 * toast.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.LPDTNaiyouEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityXFMoreLPDTNaiyou extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.lpdt_data)
    TextView lpdtData;

    /**
     * Set in initView, which onCreate runs before data(), because the request sends this ID.
     */
    String lpID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_lpdt_naiyou);
        ButterKnife.bind(this);
        initView();
        data();
    }

    private void initView() {
        title.setText("楼盘资讯");
        lpID = getIntent().getStringExtra("intentKey");

    }

    private void data() {
        // The entry ID and the token from PreferenceCache are sent together.
        RetrofitService.newhomeMoreLPDTNaiyouMore(lpID,PreferenceCache.getToken()).subscribe(new Observer<LPDTNaiyouEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LPDTNaiyouEntity entity) {
                // Only "200" changes the view; "500", "505" and any other code leave the text as
                // it was.
                switch (entity.getResult_code()) {
                    case "200":
                        lpdtData.setText(entity.getResult().getContent());
                        break;
                    case "500":

                        break;
                    case "505":

                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure gets the same toast, whatever the cause.
                Toast.makeText(ActivityXFMoreLPDTNaiyou.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
