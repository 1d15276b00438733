/*
 * Each static method wraps one IService endpoint. It gets the shared service, calls the endpoint
 * with the same arguments in the same order, and passes the result through schedule. The one
 * IService, its OkHttpClient and the interceptor are built on first use and then shared by every
 * caller for the life of the process. The returned Observables are cold: nothing is sent until
 * something subscribes, and each subscription sends its own request. downloadFile is the one
 * method that returns a plain Call instead, leaving the thread to its caller.
 */
package com.renrato.app_dbc1.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.IService;
import com.renrato.app_dbc1.bean.APPVersionEntity;
import com.renrato.app_dbc1.bean.ApplyPersonListEntity;
import com.renrato.app_dbc1.bean.CerInfoEntity;
import com.renrato.app_dbc1.bean.CertificationQueryResultEntity;
import com.renrato.app_dbc1.bean.ChangePassEntity;
import com.renrato.app_dbc1.bean.CommunityEntity;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.renrato.app_dbc1.bean.DailiIchiEntity;
import com.renrato.app_dbc1.bean.DictionaryEntity;
import com.renrato.app_dbc1.bean.FindPassEntity;
import com.renrato.app_dbc1.bean.GrFjListEntity;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.renrato.app_dbc1.bean.HomeReportEntity;
import com.renrato.app_dbc1.bean.HouseKoreEntity;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.bean.HouseRentEntity;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.bean.HouseRentRetjEntity;
import com.renrato.app_dbc1.bean.HousetypeEntity;
import com.renrato.app_dbc1.bean.KoreDelEntity;
import com.renrato.app_dbc1.bean.LPDTListEntity;
import com.renrato.app_dbc1.bean.LPDTNaiyouEntity;
import com.renrato.app_dbc1.bean.LPListEntity;
import com.renrato.app_dbc1.bean.LoginEntity;
import com.renrato.app_dbc1.bean.MainBannerEntity;
import com.renrato.app_dbc1.bean.MenuSearchEntity;
import com.renrato.app_dbc1.bean.MoveListEntity;
import com.renrato.app_dbc1.bean.MyNewsKoreEntity;
import com.renrato.app_dbc1.bean.MyNewsRecordEntity;
import com.renrato.app_dbc1.bean.MyRentKoreEntity;
import com.renrato.app_dbc1.bean.NettoApplyAppmentEntity;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.bean.NewsKoreEntity;
import com.renrato.app_dbc1.bean.NewsNaiYouBean;
import com.renrato.app_dbc1.bean.PLListEntity;
import com.renrato.app_dbc1.bean.PopularWordEntity;
import com.renrato.app_dbc1.bean.ProgressQueryResultEntity;
import com.renrato.app_dbc1.bean.PutawayOrBackOrDeleteEntity;
import com.renrato.app_dbc1.bean.ReadAgreementEntity;
import com.renrato.app_dbc1.bean.RecommendEntity;
import com.renrato.app_dbc1.bean.RegistEntity;
import com.renrato.app_dbc1.bean.RentPutawayOrBackOrDeleteEntity;
import com.renrato.app_dbc1.bean.SameHomeEntity;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.bean.ShowMenuEntity;
import com.renrato.app_dbc1.bean.SysGywmEntity;
import com.renrato.app_dbc1.bean.SysXypzEntity;
import com.renrato.app_dbc1.bean.SysYyxyEntity;
import com.renrato.app_dbc1.bean.TJZFEntity;
import com.renrato.app_dbc1.bean.UpCardMaeEntity;
import com.renrato.app_dbc1.bean.UpCardMaeFMEntity;
import com.renrato.app_dbc1.bean.UserAuthEntity;
import com.renrato.app_dbc1.bean.UserAuthQueryEntity;
import com.renrato.app_dbc1.bean.UserBsxxGyrEntity;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.bean.WeatherEntity;
import com.renrato.app_dbc1.bean.XFMoreDZEntity;
import com.renrato.app_dbc1.bean.YXHouseListEntity;
import com.renrato.app_dbc1.bean.YZMEntity;
import com.renrato.app_dbc1.bean.YwlistEntity;
import com.renrato.app_dbc1.bean.YwsjdEntity;
import com.renrato.app_dbc1.bean.YyDataEntity;
import com.renrato.app_dbc1.bean.YyDelEntity;
import com.renrato.app_dbc1.bean.YySaveEntity;
import com.renrato.app_dbc1.bean.YyUserInfo;
import com.renrato.app_dbc1.bean.updateUserMobileinfoEntity;
import com.renrato.app_dbc1.ui.base.MyApplication;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls to its server: each runs on the io scheduler and answers on the main thread. The base URL is the
 * string resource server_url. No network, or no answer from the server, ends the call with NoNetworkException.
 */
public class RetrofitService {

    /**
     * Built lazily by getService and never reset. The wrappers read it only through getService, so
     * it always exists before use.
     */
    private static IService service;

    /**
     * Synchronized so that two threads calling at once cannot each build a client; the first
     * caller builds it and later callers get the same instance. MyApplication.getMyApplication()
     * must return the running application by that first call, since its context supplies both the
     * connectivity service and the base URL.
     */
    public static synchronized IService getService() {
        if (service == null) {
            // Captured by the interceptor lambda below and kept for as long as the shared client
            // lives.
            final Context context = MyApplication.getMyApplication();
            // No timeouts are set on the builder, so OkHttp's defaults apply to every call,
            // including downloadFile.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Runs once for each call passing through this client, before anything is
                        // sent. A missing ConnectivityManager is treated the same as having no
                        // active network.
                        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                        // A network that exists but is not yet connected also ends the call here,
                        // without contacting the server.
                        if (info == null || !info.isConnected()) {
                            throw new NoNetworkException();
                        }
                        // Any IOException from the rest of the chain, such as a timeout or a
                        // refused or dropped connection, is replaced by a new NoNetworkException.
                        // Callers therefore see one error type for both cases, and the original
                        // exception and its message are not passed on.
                        try {
                            return chain.proceed(chain.request());
                        } catch (IOException e) {
                            throw new NoNetworkException();
                        }
                    })
                    .build();
            // The Gson converter turns each JSON reply into the bean type that IService declares,
            // matching JSON keys to bean field names. Renaming a bean field such as result_code
            // stops that key from being read. The RxJava2 adapter is what lets IService methods
            // return Observable.
            service = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IService.class);
        }
        return service;
    }

    /**
     * RxJava2CallAdapterFactory.create() runs the HTTP call on whichever thread subscribes, so
     * subscribeOn(io) is what keeps the blocking request off the main thread.
     * observeOn(mainThread) then delivers onNext and onError on the main looper, where views may
     * be touched. Without subscribeOn, the request would block the subscriber's own thread.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * From here down, every wrapper except downloadFile has this same shape, so a new endpoint
     * follows the same pattern.
     */
    public static Observable<DictionaryEntity> getDictList(String type) {
        return schedule(getService().getDictList(type));
    }

    public static Observable<APPVersionEntity> appVersion(String version) {
        return schedule(getService().appVersion(version));
    }

    /**
     * Returns the raw ResponseBody instead of a bean, so the subscriber reads the bytes itself, in
     * onNext on the main thread.
     */
    public static Observable<ResponseBody> downloadHomePhoto(String url) {
        return schedule(getService().downloadHomePhoto(url));
    }

    /**
     * The three strings go to IService.login unchanged. Nothing here checks them for null or empty
     * values, so any validation is left to the caller.
     */
    public static Observable<LoginEntity> login(String id, String password, String deviceId) {
        return schedule(getService().login(id, password, deviceId));
    }

    /**
     * Exposed as register but forwards to IService.regist, with the parameter spelled moblie.
     * Search for regist when following this endpoint.
     */
    public static Observable<RegistEntity> register(String moblie, String password, String code) {
        return schedule(getService().regist(moblie, password, code));
    }

    /**
     * The order differs from register: the code comes first, then the number, then the new
     * password. Because all three are Strings, a swapped order still compiles.
     */
    public static Observable<FindPassEntity> savePwd(String code, String moblie, String new_password) {
        return schedule(getService().savePwd(code, moblie, new_password));
    }

    /**
     * Calls that need a signed-in user take the token as their last argument. It is forwarded as
     * given and is not checked here.
     */
    public static Observable<UserInfoEntity> getUserInfo(String token) {
        return schedule(getService().getUserInfo(token));
    }

    public static Observable<ChangePassEntity> updatePwd(String oldPassword, String newPassword, String token) {
        return schedule(getService().updatePwd(oldPassword, newPassword, token));
    }

    /**
     * The parts go out exactly as the caller built them; nothing here adds names or content types
     * to them.
     */
    public static Observable<ResponseBody> updateUserPhoto(List<MultipartBody.Part> params, String token) {
        return schedule(getService().updateUserPhoto(params, token));
    }

    public static Observable<updateUserMobileinfoEntity> updateUserMobileinfo(String cs, String token) {
        return schedule(getService().updateUserMobileinfo(cs, token));
    }

    public static Observable<PopularWordEntity> getPopularWord() {
        return schedule(getService().getPopularWord());
    }

    public static Observable<MenuSearchEntity> getMenuList(String title) {
        return schedule(getService().getMenuList(title));
    }

    public static Observable<ShowMenuEntity> showMenu(String ids, String token) {
        return schedule(getService().showMenu(ids, token));
    }

    /**
     * Forwards flush, code, id and token in that order. queryCertification below takes flush in
     * second place, so the same name sits at a different position in the two calls.
     */
    public static Observable<CerInfoEntity> getCerInfo(String flush, String code, String id, String token) {
        return schedule(getService().getCerInfo(flush, code, id, token));
    }

    public static Observable<CqzhListEntity> getCqzhList(String flush, String token) {
        return schedule(getService().getCqzhList(flush, token));
    }

    public static Observable<GrFjListEntity> getGrFjList(String id, String yhType, String token) {
        return schedule(getService().getGrFjList(id, yhType, token));
    }

    public static Observable<CertificationQueryResultEntity> queryCertification(String qzzh, String flush, String token) {
        return schedule(getService().queryCertification(qzzh, flush, token));
    }

    public static Observable<ServiceMenuEntity> serviceMenu() {
        return schedule(getService().serviceMenu());
    }

    public static Observable<WeatherEntity> getWeather() {
        return schedule(getService().getWeather());
    }

    /**
     * The reply is a YZMEntity, which exposes only result_code and result_msg.
     */
    public static Observable<YZMEntity> sendMAS(String type, String phone, String token) {
        return schedule(getService().sendMAS(type, phone, token));
    }

    public static Observable<ApplyPersonListEntity> getApplyPersonList(String token) {
        return schedule(getService().getApplyPersonList(token));
    }

    /**
     * Two part lists are forwarded as two separate arguments. Swapping them compiles but changes
     * which list IService receives in each position.
     */
    public static Observable<UserAuthEntity> userAuth(List<MultipartBody.Part> params, List<MultipartBody.Part> part2, String token) {
        return schedule(getService().userAuth(params, part2, token));
    }

    public static Observable<UserAuthQueryEntity> userAuthQuery(String id, String token) {
        return schedule(getService().userAuthQuery(id, token));
    }

    public static Observable<UserBsxxGyrEntity> userBsxxGyr(String id, String token) {
        return schedule(getService().userBsxxGyr(id, token));
    }

    /**
     * Needs no token, like getDictList, getPopularWord, serviceMenu, getWeather and the other
     * calls below that take none.
     */
    public static Observable<NewsEntity> newList(String title, String no, String type, String modeltype) {
        return schedule(getService().newList(title, no, type, modeltype));
    }

    public static Observable<NewsNaiYouBean> anews(String id, String token) {
        return schedule(getService().anews(id, token));
    }

    public static Observable<YwlistEntity> ywlist(String token) {
        return schedule(getService().ywlist(token));
    }

    /**
     * Takes four Strings in the order ywlx, date, pcid, token, and the reply is YwsjdEntity.
     */
    public static Observable<YwsjdEntity> yySjd(String ywlx, String date, String pcid, String token) {
        return schedule(getService().yySjd(ywlx, date, pcid, token));
    }

    /**
     * Seven Strings in the fixed order pc, ywlx, sjd, date, pcid, lxid, token. Since all of them
     * are Strings, swapping two still compiles and is not caught here.
     */
    public static Observable<YySaveEntity> yySave(String pc, String ywlx, String sjd, String date, String pcid, String lxid, String token) {
        return schedule(getService().yySave(pc, ywlx, sjd, date, pcid, lxid, token));
    }

    public static Observable<YyDataEntity> yyDate(String token) {
        return schedule(getService().yyDate(token));
    }

    public static Observable<ResponseBody> userbsxxUsersave(Map<String,String> params, List<MultipartBody.Part> parts, String token) {
        return schedule(getService().userbsxxUsersave(params, parts, token));
    }

    /**
     * pageNo is passed as a String. The YyUserInfo reply carries a lastPage flag alongside the
     * page's entries.
     */
    public static Observable<YyUserInfo> yyUserInfo(String pageNo, String token) {
        return schedule(getService().yyUserInfo(pageNo, token));
    }

    public static Observable<YyDelEntity> yyDel(String id, String token) {
        return schedule(getService().yyDel(id, token));
    }

    /**
     * Overloaded: this form takes no arguments and returns MoveListEntity, while the two-argument
     * form below returns ProgressQueryResultEntity. The arguments chosen therefore also decide the
     * reply type.
     */
    public static Observable<MoveListEntity> queryProgress() {
        return schedule(getService().queryProgress());
    }

    public static Observable<ProgressQueryResultEntity> queryProgress(String slbh, String token) {
        return schedule(getService().queryProgress(slbh, token));
    }

    /**
     * Scheduled like the rest, unlike downloadFile, so the whole reply reaches onNext on the main
     * thread as one ResponseBody.
     */
    public static Observable<ResponseBody> downapp() {
        return schedule(getService().downapp());
    }

    /**
     * Returns the Call unscheduled, so the caller picks the thread. DownloadUtil calls execute()
     * on a thread of its own; calling it on the main thread would block the UI. Here
     * NoNetworkException is thrown straight out of execute() rather than arriving through onError.
     * A Retrofit Call can be executed only once.
     */
    public static Call<ResponseBody> downloadFile(String device) {
        return getService().downloadFile(device);
    }

    public static Observable<NettoApplyAppmentEntity> nettoApplyAppment() {
        return schedule(getService().nettoApplyAppment());
    }

    /**
     * The paging calls that follow take the page number as a String, spelled pageNo in most and
     * pageNO in some; the spelling does not affect what is forwarded.
     */
    public static Observable<SameHomeEntity> sameHome(String blockid, String pageNo, String token) {
        return schedule(getService().sameHome(blockid, pageNo, token));
    }

    public static Observable<RecommendEntity> recommend(String typeid, String pageNo, String type, String token) {
        return schedule(getService().recommend(typeid, pageNo, type, token));
    }

    public static Observable<HMoreEntity> homeMore(String id, String token) {
        return schedule(getService().homeMore(id, token));
    }

    public static Observable<HomeReportEntity> homeReport(String homemsgid, String tipmsg, String type, String token) {
        return schedule(getService().homeReport(homemsgid, tipmsg, type, token));
    }

    public static Observable<HouseNewEntity> newhomeMore(String id, String token) {
        return schedule(getService().newhomeMore(id, token));
    }

    /**
     * All filters travel in one Map, so its keys have to match the names the endpoint expects.
     * Nothing here checks or adds keys.
     */
    public static Observable<LPListEntity> newhomeList(Map<String,String> maps, String token) {
        return schedule(getService().newhomeList(maps, token));
    }

    public static Observable<LPDTListEntity> newhomeMoreLPDTMore(String pageNo, String modelid, String type, String token) {
        return schedule(getService().newhomeMoreLPDTMore(pageNo, modelid, type, token));
    }

    public static Observable<LPDTNaiyouEntity> newhomeMoreLPDTNaiyouMore(String id, String token) {
        return schedule(getService().newhomeMoreLPDTNaiyouMore(id, token));
    }

    public static Observable<HouseListEntity> getHouseList(Map<String,String> maps, String token) {
        return schedule(getService().getHouseList(maps, token));
    }

    /**
     * Form fields go in the map and files in the part list. Both are forwarded together with the
     * token as one call.
     */
    public static Observable<ResponseBody> releaseHouses(Map<String,String> maps, List<MultipartBody.Part> part, String token) {
        return schedule(getService().releaseHouses(maps, part, token));
    }

    public static Observable<CommunityEntity> getCommunityList(String areaId) {
        return schedule(getService().getCommunityList(areaId));
    }

    /**
     * Same argument shape as releaseHouses and houseRentSave: a map of fields, a list of parts,
     * then the token.
     */
    public static Observable<ResponseBody> feedbackSave(Map<String,String> maps, List<MultipartBody.Part> part, String token) {
        return schedule(getService().feedbackSave(maps, part, token));
    }

    public static Observable<PLListEntity> newhomeCommentList(Map<String,String> maps, String token) {
        return schedule(getService().newhomeCommentList(maps, token));
    }

    public static Observable<HousetypeEntity> housetype(String id, String token) {
        return schedule(getService().housetype(id, token));
    }

    public static Observable<XFMoreDZEntity> newhomeDz(String commentid, String token) {
        return schedule(getService().newhomeDz(commentid, token));
    }

    /**
     * flag picks the action taken on the listing with this id. houseRentPutawayOrBackOrDelete
     * takes the same three arguments but calls another endpoint and returns another bean.
     */
    public static Observable<PutawayOrBackOrDeleteEntity> putawayOrBackOrDelete(String id, String flag, String token) {
        return schedule(getService().putawayOrBackOrDelete(id, flag, token));
    }

    public static Observable<HouseRentListEntity> houseRentList(Map<String,String> maps, String token) {
        return schedule(getService().houseRentList(maps, token));
    }

    public static Observable<HouseRentEntity> houseRentMore(String id, String token) {
        return schedule(getService().houseRentMore(id, token));
    }

    public static Observable<RentPutawayOrBackOrDeleteEntity> houseRentPutawayOrBackOrDelete(String id, String flag, String token) {
        return schedule(getService().houseRentPutawayOrBackOrDelete(id, flag, token));
    }

    public static Observable<HouseRentRetjEntity> houseRentRetj(String isAll, String number, String pageNO, String token) {
        return schedule(getService().houseRentRetj(isAll, number, pageNO, token));
    }

    /**
     * Takes houseRentRetj's paging arguments in the same order, with an extra leading id.
     */
    public static Observable<TJZFEntity> getXqHome(String id, String isAll, String number, String pageNO, String token) {
        return schedule(getService().getXqHome(id, isAll, number, pageNO, token));
    }

    public static Observable<ResponseBody> houseRentSave(Map<String, String> map, List<MultipartBody.Part> parts, String token) {
        return schedule(getService().houseRentSave(map, parts, token));
    }

    public static Observable<DailiIchiEntity> getDailiIchiList(String token) {
        return schedule(getService().getDailiIchiList(token));
    }

    public static Observable<ResponseBody> qybsxxQysave(Map<String,String> params, List<MultipartBody.Part> parts, String token) {
        return schedule(getService().qybsxxQysave(params, parts, token));
    }

    /**
     * cardCertFM and cardCertZM take the same argument shape but answer with different beans,
     * UpCardMaeFMEntity and UpCardMaeEntity, so do not swap them.
     */
    public static Observable<UpCardMaeFMEntity> cardCertFM(List<MultipartBody.Part> params, String token) {
        return schedule(getService().cardCertFM(params, token));
    }

    public static Observable<UpCardMaeEntity> cardCertZM(List<MultipartBody.Part> params, String token) {
        return schedule(getService().cardCertZM(params, token));
    }

    public static Observable<MainBannerEntity> sysGgwone() {
        return schedule(getService().sysGgwone());
    }

    public static Observable<SysXypzEntity> sysXypz() {
        return schedule(getService().sysXypz());
    }

    /**
     * The device string is forwarded unchanged; DownloadUtil passes "android" to the parameter of
     * the same name in downloadFile.
     */
    public static Observable<SysGywmEntity> sysGywm(String device) {
        return schedule(getService().sysGywm(device));
    }

    public static Observable<SysYyxyEntity> sysYyxy() {
        return schedule(getService().sysYyxy());
    }

    /**
     * Returns the raw ResponseBody, while the similar getNewsRecordList below returns a parsed
     * MyNewsRecordEntity. The subscriber of this call parses the reply itself.
     */
    public static Observable<ResponseBody> getHousesRecordList(String type, String pageNo, String token) {
        return schedule(getService().getHousesRecordList(type, pageNo, token));
    }

    public static Observable<MyNewsRecordEntity> getNewsRecordList(String type, String pageNo, String token) {
        return schedule(getService().getNewsRecordList(type, pageNo, token));
    }

    /**
     * ids arrives as one String, so joining several ids is the caller's job.
     */
    public static Observable<ResponseBody> clearRecordList(String type, String ids, String token) {
        return schedule(getService().clearRecordList(type, ids, token));
    }

    public static Observable<NewsKoreEntity> newsSave(String xmid, String type, String token) {
        return schedule(getService().newsSave(xmid, type, token));
    }

    /**
     * myKoreNewsSave, myKoreRentSave and myKoreHousesSave share the arguments type, pageNo and
     * token. They differ only in endpoint and reply bean.
     */
    public static Observable<MyNewsKoreEntity> myKoreNewsSave(String type, String pageNo, String token) {
        return schedule(getService().myKoreNewsSave(type, pageNo, token));
    }

    public static Observable<MyRentKoreEntity> myKoreRentSave(String type, String pageNo, String token) {
        return schedule(getService().myKoreRentSave(type, pageNo, token));
    }

    /**
     * Takes ids, then type, then token, the same order as clearRecordList above.
     */
    public static Observable<KoreDelEntity> newsDel(String ids, String type, String token) {
        return schedule(getService().newsDel(ids, type, token));
    }

    public static Observable<HouseKoreEntity> myKoreHousesSave(String type, String pageNo, String token) {
        return schedule(getService().myKoreHousesSave(type, pageNo, token));
    }

    public static Observable<YXHouseListEntity> yxHouseList(String pageNO, String token) {
        return schedule(getService().yxHouseList(pageNO, token));
    }

    /**
     * Forwards type, device and token in that order. This is the last wrapper, and like the others
     * it is scheduled onto io and answered on the main thread.
     */
    public static Observable<ReadAgreementEntity> readAgreement(String type, String device, String token) {
        return schedule(getService().readAgreement(type, device, token));
    }
}
