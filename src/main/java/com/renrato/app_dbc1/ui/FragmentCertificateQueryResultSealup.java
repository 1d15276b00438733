/*
 * A Fragment whose onCreateView inflates the fragment_certificatequery_result_sealup layout and
 * passes the inflated root to initView. initView looks up seven text views and one linear layout
 * by id and stores them in fields.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

public class FragmentCertificateQueryResultSealup extends Fragment {

    /**
     * Each of these view fields is null until initView runs. After that, each refers to the views
     * of the most recent inflation.
     */
    private TextView mTvCertificatequeryResultSealup;
    private TextView mTvCertificatequeryResultSealuporgan;
    private TextView mTvCertificatequeryResultSealupno;
    private TextView mTvCertificatequeryResultSealupstartdate;
    private TextView mTvCertificatequeryResultSealupenddate;
    private TextView mTvCertificatequeryResultSealupyears;
    private TextView mTvCertificatequeryResultRecorddate;
    private LinearLayout mLlayoutCertificatequeryResultSealup;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_certificatequery_result_sealup,container,false);
        initView(view);
        return view;
    }

    /**
     * Must be given the freshly inflated root. findViewById returns null for any id the layout
     * lacks, so renaming an id in the layout leaves the matching field null.
     */
    private void initView(View view) {
        mTvCertificatequeryResultSealup = view.findViewById(R.id.tv_certificatequery_result_sealup);
        mTvCertificatequeryResultSealuporgan = view.findViewById(R.id.tv_certificatequery_result_sealuporgan);
        mTvCertificatequeryResultSealupno = view.findViewById(R.id.tv_certificatequery_result_sealupno);
        mTvCertificatequeryResultSealupstartdate = view.findViewById(R.id.tv_certificatequery_result_sealupstartdate);
        mTvCertificatequeryResultSealupenddate = view.findViewById(R.id.tv_certificatequery_result_sealupenddate);
        mTvCertificatequeryResultSealupyears = view.findViewById(R.id.tv_certificatequery_result_sealupyears);
        mTvCertificatequeryResultRecorddate = view.findViewById(R.id.tv_certificatequery_result_recorddate);
        mLlayoutCertificatequeryResultSealup = view.findViewById(R.id.llayout_certificatequery_result_sealup);
    }

}
