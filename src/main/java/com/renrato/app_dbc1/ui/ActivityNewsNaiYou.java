/*
 * Displays one news article: it loads the article's HTML into a WebView with its title, source and
 * time, and lets a signed-in user toggle a favorite through the korekushon icon. onCreate calls
 * init first, because data and getuserInfo use the token and the article id that init reads. data
 * records in koreSc whether the article is already a favorite; the click handler reads it to
 * choose between the delete and save requests and updates it on success. getuserInfo decides
 * whether the icon is shown and can clear auth, and an empty auth makes an icon click open the
 * login dialog instead. The share button opens a share dialog with fixed texts.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.KoreDelEntity;
import com.renrato.app_dbc1.bean.NewsKoreEntity;
import com.renrato.app_dbc1.bean.NewsNaiYouBean;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ActivityNewsNaiYou extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.news_share)
    ImageView newsShare;
    @BindView(R.id.newsNaiYou)
    WebView newsNaiYou;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.detils)
    TextView detils;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.korekushon)
    ImageView korekushon;
    private String content;
    /**
     * Login token from PreferenceCache; it is set to null when the user check fails, and a null or
     * empty value sends icon clicks to the login dialog.
     */
    private String auth = "";
    /**
     * Article id passed in the intent under intentKey; it is used for loading the article and for
     * saving and deleting the favorite.
     */
    private String newsID;
    private MyApplication myApplication;
    /**
     * Favorite flag from the last article load; the click handler reads koreSc, not this field.
     */
    private boolean isSc = false;
    /**
     * 1 means the article is a favorite and the next icon click deletes it; 0 means the next click
     * saves it.
     */
    private int koreSc = 0;//收藏传入0

    /**
     * Reloads the article, which also resets koreSc and the icon from the server's answer.
     */
    @Override
    public void refreshData() {
        data();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsnaiyou);
        ButterKnife.bind(this);
        // init must run before data and getuserInfo, which read newsID and auth.
        init();
        data();
        getuserInfo();

    }

    private void init() {
        title.setText("资讯中心");
        auth = PreferenceCache.getToken();
        // A missing extra leaves newsID null, and it is passed to the requests as null.
        newsID = getIntent().getStringExtra("intentKey");

    }

    private void data() {
        MyDialog.showProgressDialog(this);
        RetrofitService.anews(newsID, auth)
                .subscribe(new Observer<NewsNaiYouBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(@NonNull NewsNaiYouBean newsNaiYouBean) {
                        // Closed before the result code is checked, so the dialog goes away for
                        // every response; onError closes it on failure.
                        MyDialog.closeProgressDialog();
                        if (newsNaiYouBean.getResult_code().equals("200")) {
                            content = newsNaiYouBean.getResult().getData().getContent();
                            // The raw content is passed through getHtmlData first, and the
                            // view-count line is appended to its result.
                            content = getHtmlData(content);
                            //添加的内容
                            content = content + "<br /> <font color=\"#9B9B9B\">浏览:" + newsNaiYouBean.getResult().getData().getHotup() + "</font>";
                            // Loaded with a base URL so the string is taken as-is, and '#' or '%'
                            // in the text are kept. The charset is passed as the encoding.
                            newsNaiYou.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                            isSc = newsNaiYouBean.getResult().isSc();
                            // The server's favorite flag sets both koreSc and the icon, so the two
                            // agree after each load.
                            if (isSc) {
                                koreSc = 1;
                                korekushon.setImageResource(R.mipmap.kored);
                            } else {
                                koreSc = 0;
                                korekushon.setImageResource(R.mipmap.kore);
                            }
                            newsTitle.setText(newsNaiYouBean.getResult().getData().getTitle());
                            String source = "";
                            // If reading the source throws, source stays "" and the
                            // separator is still shown before the time.
                            try {
                                source = newsNaiYouBean.getResult().getData().getSource();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String time = newsNaiYouBean.getResult().getData().getCreateDate();
                            // A null source shows only the time. Otherwise &ldquo; becomes a plain
                            // double quote and the parts are joined, so &ldquo;Daily becomes
                            // "Daily, followed by four spaces, a bar, four spaces and the time.
                            if (source != null) {
                                detils.setText(source.replaceAll("&ldquo;", "\"") + "    |    " + time);
                            } else {
                                detils.setText(time);
                            }
                        }
                        // A 500 result shows the server's message in a short toast, not the code.
                        if (newsNaiYouBean.getResult_code().equals("500")) {
                            Toast.makeText(ActivityNewsNaiYou.this, newsNaiYouBean.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyDialog.closeProgressDialog();
                        // A missing network opens showNetWorkErrorPopup; any other error shows its
                        // message in a long toast, and both cases are logged.
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                        Logger.e("LogTAG", "NewsNaiYou: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("LogTAG", "NewsNaiYouOnComolete");
                    }
                });
    }

    private void getuserInfo() {
        RetrofitService.getUserInfo(auth)
                .subscribe(new Observer<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserInfoEntity userInfoEntity) {
                        // Any code other than 200 hides the favorite icon; a 500 also clears auth,
                        // so a later icon click asks for login.
                        if (userInfoEntity.getResult_code().equals("200")) {
                            korekushon.setVisibility(View.VISIBLE);
                        } else {
                            korekushon.setVisibility(View.GONE);
                        }
                        if (userInfoEntity.getResult_code().equals("500")) {
                            auth = null;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure hides the icon; only a failure other than a missing network
                        // also clears auth, so a network outage keeps the token.
                        korekushon.setVisibility(View.GONE);

                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                            auth = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("LogTAG", "onComolete");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.news_share, R.id.korekushon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.news_share:
                //分享
                showShare();
                break;

            case R.id.korekushon:
                // TextUtils.isEmpty covers both null and "", so a cleared or never-set token opens
                // the login dialog and sends no request.
                if (TextUtils.isEmpty(auth)) {
                    alertDialodLogin(this);
                    break;
                }
                // koreSc picks the request: 1 deletes the favorite, 0 saves it.
                if (koreSc == 1) {
                    //删除收藏
                    if (!isFinishing()) MyDialog.showProgressDialog(this);
                    RetrofitService.newsDel(newsID, "1", auth)
                            .subscribe(new Observer<KoreDelEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(KoreDelEntity koreDelEntity) {
                                    // On 200 the icon and koreSc switch to not-favorite; any other
                                    // code only shows the server's message and leaves the state
                                    // unchanged.
                                    if (koreDelEntity.getResult_code().equals("200")) {
                                        Toast.makeText(ActivityNewsNaiYou.this, koreDelEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                        korekushon.setImageResource(R.mipmap.kore);
                                        koreSc = 0;
                                    } else {
                                        Toast.makeText(ActivityNewsNaiYou.this, koreDelEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    MyDialog.closeProgressDialog();
                                    if (e instanceof NoNetworkException) {
                                        showNetWorkErrorPopup();
                                    } else {
                                        MToast.showLong(e.getMessage());
                                    }

                                }

                                @Override
                                public void onComplete() {
                                    MyDialog.closeProgressDialog();

                                }
                            });
                } else {
                    //保存收藏的
                    if (!isFinishing()) MyDialog.showProgressDialog(this);
                    RetrofitService.newsSave(newsID, "1", auth)
                            .subscribe(new Observer<NewsKoreEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(NewsKoreEntity newsKoreEntity) {
                                    // On 200 the icon and koreSc switch to favorite; a 500 only
                                    // shows the server's message; other codes change nothing here.
                                    if (newsKoreEntity.getResult_code().equals("200")) {
                                        Toast.makeText(ActivityNewsNaiYou.this, newsKoreEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                        korekushon.setImageResource(R.mipmap.kored);
                                        koreSc = 1;
                                    } else if (newsKoreEntity.getResult_code().equals("500")) {
                                        Toast.makeText(ActivityNewsNaiYou.this, newsKoreEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.e("LogTAG", "newsSave: " + e.getMessage());
                                    MyDialog.closeProgressDialog();
                                    if (e instanceof NoNetworkException) {
                                        showNetWorkErrorPopup();
                                    } else {
                                        MToast.showLong(e.getMessage());
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    Logger.e("LogTAG", "newsSaveOnComolete");
                                    MyDialog.closeProgressDialog();
                                }
                            });
                }
                break;
        }
    }

    /**
     * The share content is fixed and does not carry this article's title or id; the dialog opens
     * over this activity.
     */
    private void showShare() {
        //分享
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("示例房屋服务平台");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://download.example:8088/fx/download.html");
        // text是分享文本
        oks.setText("示例房屋服务平台");
        oks.setImageUrl("https://download.example/images/share.png");
        oks.setUrl("http://download.example:8088/fx/download.html");
        oks.setComment("示例房屋服务平台");


        // 启动分享GUI
        oks.show(this);
        }

    }
