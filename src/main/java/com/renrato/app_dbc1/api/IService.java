/*
 * Declares the HTTP API of the app as a Retrofit service: Retrofit builds a proxy from this
 * interface, and each method becomes a request whose path is resolved against the base URL of the
 * Retrofit instance that created it. Most methods return an RxJava Observable, so nothing is sent
 * until the caller subscribes, and that needs an RxJava 2 call adapter registered on that Retrofit
 * instance. The caller passes the Authorization token on each call, and the interface holds no
 * shared state. Arguments travel mostly as URL query parameters, even on POST. Uploads go as
 * multipart parts, and some replies are left as raw ResponseBody for the caller to parse.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.APPVersionEntity;
import com.renrato.app_dbc1.bean.ApplyPersonListEntity;
import com.renrato.app_dbc1.bean.CerInfoEntity;
import com.renrato.app_dbc1.bean.CertificationQueryResultEntity;
import com.renrato.app_dbc1.bean.ChangePassEntity;
import com.renrato.app_dbc1.bean.CommunityEntity;
import com.renrato.app_dbc1.bean.ConfirmRwmEntity;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.renrato.app_dbc1.bean.DailiDescEntity;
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
import com.renrato.app_dbc1.bean.ImSigEntity;
import com.renrato.app_dbc1.bean.KoreDelEntity;
import com.renrato.app_dbc1.bean.LPDTListEntity;
import com.renrato.app_dbc1.bean.LPDTNaiyouEntity;
import com.renrato.app_dbc1.bean.LPListEntity;
import com.renrato.app_dbc1.bean.LoginEntity;
import com.renrato.app_dbc1.bean.MainBannerEntity;
import com.renrato.app_dbc1.bean.MapEntity;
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
import com.renrato.app_dbc1.bean.ScanRwmEntity;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.bean.ShowMenuEntity;
import com.renrato.app_dbc1.bean.SysGywmEntity;
import com.renrato.app_dbc1.bean.SysXypzEntity;
import com.renrato.app_dbc1.bean.SysYyxyEntity;
import com.renrato.app_dbc1.bean.TJZFEntity;
import com.renrato.app_dbc1.bean.UpCardMaeEntity;
import com.renrato.app_dbc1.bean.UpCardMaeFMEntity;
import com.renrato.app_dbc1.bean.UpdateEntity;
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
import com.renrato.app_dbc1.bean.ZsHistoryEntity;
import com.renrato.app_dbc1.bean.dailiServiceRequestEntity;
import com.renrato.app_dbc1.bean.updateUserMobileinfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IService {

    /**
     * 获取字典表
     * @param type
     * @return
     */
    @POST("base/getDictList")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<DictionaryEntity> getDictList(@Query("type") String type);

    /**
     * 获取App 版本信息
     * @param version
     * @return
     */
    @POST("edition/appisnew")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<APPVersionEntity> appVersion(@Query("version") String version);

    /**
     * 获取设备令牌
     * @param rwm
     * @return
     */
    @POST("smdr/scanRwm")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ScanRwmEntity>scanRwm(@Query("rwm") String rwm, @Header("Authorization") String token);


    /**
     * 手机端点击扫码确定
     * @param rwm
     * @return
     */
    @POST("smdr/confirmRwm")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ConfirmRwmEntity>confirmRwm(@Query("rwm") String rwm, @Header("Authorization") String token);



    /**
     * 下载二维码
     * @param url
     * @return
     */
    @GET
    @Streaming
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ResponseBody> downloadHomePhoto(@Url String url);



    /**
     * 确权登记
     * @param id 身份证号
     * @param password 密码
     * @param deviceId 客户端ID推送
     * @return
     */
    @POST("login")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<LoginEntity> login(@Query("username") String id,
                                  @Query("password") String password,
                                  @Query("device_id") String deviceId);


    /**
     * 注册
     * @param moblie
     * @param password
     * @param code
     * @return
     */
    @POST("userNew/regist")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<RegistEntity> regist(@Query("mobile") String moblie,
                                    @Query("password") String password,
                                    @Query("capth") String code);


    /**
     * 忘记密码储存
     * @param code
     * @param moblie
     * @param new_password
     * @return
     */
    @POST("user/savePwd")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<FindPassEntity>savePwd(@Query("captch") String code,
                                      @Query("mobile") String moblie,
                                      @Query("newPassword") String new_password);



    /**
     * 获取个人信息
     * @param token
     * @return
     */
    @POST("user/getUserInfo")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<UserInfoEntity>getUserInfo(@Header("Authorization") String token);


    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword
     * @param token
     * @return
     */
    @POST("user/updatePwd")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ChangePassEntity>updatePwd(@Query("oldPassword") String oldPassword,
                                          @Query("newPassword") String newPassword,
                                          @Header("Authorization") String token);

    /**
     * 注册后上传头像
     * @param params
     * @param token
     * @return
     */
    @Multipart
    @POST("user/updateUserPhoto")
    Observable<ResponseBody>updateUserPhoto(
            @Part List<MultipartBody.Part> params,
            @Header("Authorization") String token);

    /**
     * 更新信息
     * @param cs
     * @param token
     * @return
     */
    @POST("user/updateUserMobileinfo")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<updateUserMobileinfoEntity>updateUserMobileinfo(@Query("cs") String cs,
                                                               @Header("Authorization") String token);


    /**
     * 默认队列
     * @return
     */
    @POST("hot/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<PopularWordEntity>getPopularWord();


    /**
     * 模糊搜索数据
     * @param title
     * @return
     */
    @POST("menu/getmsg")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<MenuSearchEntity>getMenuList(@Query("title") String title);

    /**
     * 页面输出
     * @param ids
     * @param token
     * @return
     */
    @POST("menu/showmenu")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ShowMenuEntity>showMenu(@Query("ids") String ids,
                                       @Header("Authorization") String token);




    /**
     * 获取全部证书列表
     * @param flush
     * @param code
     * @param id
     * @param token
     * @return
     */
    @POST("zssel/getCerInfo")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<CerInfoEntity>getCerInfo(@Query("flush") String flush,
                                        @Query("cqzh") String code,
                                        @Query("id") String id,
                                        @Header("Authorization") String token);

    /**
     * 获取权证列表
     * @param flush
     * @param token
     * @return
     */
    @POST("zssel/getCqzhList")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<CqzhListEntity>getCqzhList(@Query("flush") String flush,
                                           @Header("Authorization") String token);

    /**
     * 获取历史浏览记录
     * @param token
     * @return
     */
    @POST("zssel/getZsjl")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ZsHistoryEntity>getZsHistory(@Header("Authorization") String token);


    /**
     *
     * @param id
     * @return
     */
    @POST("annex/getGrFjList")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<GrFjListEntity>getGrFjList(@Query("id") String id,
                                          @Query("yhType") String yhType,
                                          @Header("Authorization") String token);



    /**
     * 点击查看证书图片
     * @param qzzh
     * @return
     */
    @POST("zssel/getImg")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<CertificationQueryResultEntity>queryCertification(@Query("cqzh") String qzzh,
                                                                 @Query("flush") String flush,
                                                                 @Header("Authorization") String token);

    /**
     * App 更新
     * app更新接口
     * @param version
     * @param device
     * @return
     */
    @POST("edition/appisnew")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<UpdateEntity> update(@Query("version") String version,
                                    @Query("device") String device);


    /**
     * 服务菜单列表
     * @return
     */
    @POST("menu/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ServiceMenuEntity>serviceMenu();

    /**
     * 获取个人天气
     * @return
     */
    @POST("weather/getw")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<WeatherEntity>getWeather();

    /**
     * 获取手机验证码
     * @param type
     * @param phone
     * @param token
     * @return
     */
    @POST("user/sendMAS")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YZMEntity> sendMAS(@Query("type") String type,
                                  @Query("mobile") String phone,
                                  @Header("Authorization") String token);


    /**
     * 点击申请证明
     * @param token
     * @return
     */
    @POST("annex/getlxList")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ApplyPersonListEntity> getApplyPersonList(@Header("Authorization") String token);

    /**
     * 点击更新用户信息
     * @return
     */
    @POST("userNew/auth")
    @Multipart
    Observable<UserAuthEntity>userAuth(@Part List<MultipartBody.Part> params,
                                       @Part List<MultipartBody.Part> part2,
                                       @Header("Authorization") String token);


    /**
     * 生成二维码
     * @return
     */
    @POST("userNew/auth2")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ResponseBody>userAuthQR(@Query("id") String id,
                                       @Header("Authorization") String token);



    /**
     * 查询二维码审核状况
     * @return
     */
    @POST("userNew/auth3")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<UserAuthQueryEntity>userAuthQuery(@Query("id") String id,
                                                 @Header("Authorization") String token);

    /**
     * 获取人详细信息
     * @return
     */
    @POST("userbsxx/gyr")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<UserBsxxGyrEntity>userBsxxGyr(@Query("id") String id,
                                             @Header("Authorization") String token);

    /**
     * 新闻列表获取
     * @return
     */
    @POST("news/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<NewsEntity>newList(@Query("im_title") String title,
                                  @Query("pageNo") String no,
                                  @Query("type") String type,
                                  @Query("modeltype") String modeltype);


    /**
     * 工业局详情
     * @param id
     * @param token
     * @return
     */
    @POST("news/anews")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<NewsNaiYouBean>anews(@Query("id") String id,
                                    @Header("Authorization") String token);


    /**
     * 行业数据
     * @param token
     * @return
     */
    @POST("Yyren/ywlist")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YwlistEntity>ywlist(@Header("Authorization") String token);

    /**
     * 业务事件段
     * @param ywlx
     * @param date
     * @return
     */
    @POST("Yyren/sjd")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YwsjdEntity>yySjd(@Query("ywlxid") String ywlx,
                                 @Query("date") String date,
                                 @Query("pcid") String pcid,
                                 @Header("Authorization") String token);


    /**
     * 发起预约
     * @param pc
     * @param ywlx
     * @param sjd
     * @param date
     * @param pcid
     * @param lxid
     * @param token
     * @return
     */
    @POST("Yyren/save")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YySaveEntity>yySave(@Query("pc") String pc,
                                   @Query("ywlx") String ywlx,
                                   @Query("sjd") String sjd,
                                   @Query("yydate") String date,
                                   @Query("pcid") String pcid,
                                   @Query("lxid") String lxid,
                                   @Header("Authorization") String token);

    /**
     * 预约日期
     * @param token
     * @return
     */
    @POST("Yyren/date")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YyDataEntity>yyDate(@Header("Authorization") String token);

    /**
     * 获取人详细信息
     * @return
     */
    @POST("userbsxx/usersave")
    @Multipart
    Observable<ResponseBody>userbsxxUsersave(@QueryMap Map<String,String> params,
                                             @Part List<MultipartBody.Part> parts,
                                             @Header("Authorization") String token);


    /**
     * 预约列表接口
     * @param token
     * @return
     */
    @POST("Yyren/useryy")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YyUserInfo>yyUserInfo(@Query("pageNo") String pageNo,
                                     @Header("Authorization") String token);

    /**
     * 获取预约取消
     * @param id
     * @param token
     * @return
     */
    @POST("Yyren/userdel")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YyDelEntity>yyDel(@Query("id") String id,
                                    @Header("Authorization") String token);


    /**
     * 获取项目进度
     * @return
     */
    @POST("news/movelist")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<MoveListEntity>queryProgress();

    /**
     * 进度查询详情
     * @param slbh
     * @param token
     * @return
     */
    @POST("jdcx/jdcxDetail")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ProgressQueryResultEntity>queryProgress(@Query("slbh") String slbh,
                                                       @Header("Authorization") String token);


    /**
     * 获取百度地图经纬度
     * @param address
     * @param outpat
     * @param ak
     * @return
     */
    @POST("geocoder/v2/")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<MapEntity>mapLatLng(@Query("address") String address,
                                   @Query("output") String outpat,
                                   @Query("ak") String ak);

    /**
     * app下载
     * @return
     */
    @POST("edition/downapp")
    @Streaming
    Observable<ResponseBody>downapp();


    @GET("edition/downapp")
    @Streaming
    Call<ResponseBody> downloadFile(@Query("device") String device);

    /**
     * 网签申请约定
     * @return
     */
    @POST("sysj/sysSqxy")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<NettoApplyAppmentEntity>nettoApplyAppment();

    /**
     * 某工作无法获取
     * @param blockid
     * @param pageNo
     * @param token
     * @return
     */
    @POST("homemsg/same")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<SameHomeEntity>sameHome(@Query("blockid") String blockid,
                                       @Query("pageNo") String pageNo,
                                       @Header("Authorization") String token);

    /**
     * 推荐列表
     * @param typeid 类型
     * @param pageNo 页码
     * @param type
     * @param token
     * @return
     */
    @POST("homemsg/recommend")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<RecommendEntity>recommend(@Query("id") String typeid,
                                         @Query("pageNo") String pageNo,
                                         @Query("type") String type,
                                         @Header("Authorization") String token);

    /**
     * 点击详情
     * @param id 类型
     * @param token
     * @return
     */
    @POST("homemsg/getOne")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HMoreEntity>homeMore(@Query("id") String id,
                                         @Header("Authorization") String token);


    /**
     * 二手房详情
     * @param id 类型
     * @return
     */
    @POST("newhome/houses/view")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HouseNewEntity>newhomeMore(@Query("id") String id,
                                          @Header("Authorization") String token);


    /**
     * 二手房列表
     * @param maps 类型
     * @return
     */
    @POST("newhome/houses/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<LPListEntity>newhomeList(@QueryMap Map<String,String> maps,
                                           @Header("Authorization") String token);

    /**
     * 获取期房楼盘动态列表
     * @param pageNo
     * @param modelid
     * @param type
     * @param token
     * @return
     */
    @POST("newhome/news/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<LPDTListEntity>newhomeMoreLPDTMore(@Query("pageNo") String pageNo,
                                                  @Query("modelid") String modelid,
                                                  @Query("type") String type,
                                                  @Header("Authorization") String token);

    /**
     * 获取期房楼盘动态内容
     * @param id
     * @param token
     * @return
     */
    @POST("newhome/news/view")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<LPDTNaiyouEntity>newhomeMoreLPDTNaiyouMore(@Query("id") String id,
                                                          @Header("Authorization") String token);


    /**
     * homemsg/list
     * @param maps 类型
     * @return
     */
    @POST("homemsg/list")
    Observable<HouseListEntity>getHouseList(@QueryMap Map<String,String> maps,
                                            @Header("Authorization") String token);

    /**
     * 发布房屋
     * @param maps 类型
     * @return
     */
    @POST("homemsg/save")
    @Multipart
    Observable<ResponseBody>releaseHouses(@QueryMap Map<String,String> maps,
                                          @Part List<MultipartBody.Part> part,
                                          @Header("Authorization") String token);


    /**
     * 获取新建二手房社区信息
     * @return
     */
    @POST("homemsg/site")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<CommunityEntity> getCommunityList(@Query("areaid") String areaId);

    /**
     * 反馈
     * @param maps 类型
     * @return
     */
    @POST("workmsg/wtfksave")
    @Multipart
    Observable<ResponseBody>feedbackSave(@QueryMap Map<String,String> maps,
                                          @Part List<MultipartBody.Part> part,
                                          @Header("Authorization") String token);


    /**
     * 二手房房价发布
     * @param maps
     * @param token
     * @return
     */
    @POST("newhome/comment/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<PLListEntity>newhomeCommentList(@QueryMap Map<String,String> maps,
                                               @Header("Authorization") String token);


    /**
     * 期房楼盘动态
     * @param id
     * @param token
     * @return
     */
    @POST("newhome/housetype/view")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HousetypeEntity> housetype(@Query("id") String id,
                                          @Header("Authorization") String token);

    /**
     * 点赞操作
     * @param commentid
     * @param token
     * @return
     */
    @POST("newhome/comment/saveDz")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<XFMoreDZEntity> newhomeDz(@Query("commentid") String commentid,
                                         @Header("Authorization") String token);

    /**
     * 风险报告
     * @param homemsgid
     * @param tipmsg
     * @param type
     * @param token
     * @return
     */
    @POST("homemsg/tip")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HomeReportEntity> homeReport(@Query("homemsgid") String homemsgid,
                                            @Query("tipmsg") String tipmsg,
                                            @Query("type") String type,
                                            @Header("Authorization") String token);

    /**
     * 获取房屋下架，删除，回复(修改后上架)
     * @return
     */
    @POST("homemsg/putawayOrBackOrDelete")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<PutawayOrBackOrDeleteEntity> putawayOrBackOrDelete(@Query("id") String id,
                                                                  @Query("flag") String flag,
                                                                  @Header("Authorization") String token);

    /**
     * Lists rental listings with filter criteria supplied as a map. Each map entry becomes one
     * query parameter, in the map's iteration order. For example, a map holding pageNo=1 and
     * type=2 yields houseRent/list?pageNo=1&type=2. Retrofit throws IllegalArgumentException if
     * the map itself, any key or any value is null, so callers must leave out unset filters rather
     * than store null for them. An empty map sends the bare path with no query string. Unlike most
     * requests in this interface, it sets no Cache-Control header, so it adds no extra cache
     * allowance to the request.
     */
    @POST("houseRent/list")
    Observable<HouseRentListEntity> houseRentList(@QueryMap Map<String,String> maps,
                                                  @Header("Authorization") String token);

    @GET("houseRent/getOne")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HouseRentEntity> houseRentMore(@Query("id") String id,
                                              @Header("Authorization") String token);


    /**
     * 获取房屋下架，删除，回复(修改后上架)
     * @return
     */
    @POST("houseRent/putawayOrBackOrDelete")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<RentPutawayOrBackOrDeleteEntity> houseRentPutawayOrBackOrDelete(@Query("id") String id,
                                                                  @Query("flag") String flag,
                                                                  @Header("Authorization") String token);


    /**
     * 推荐房源
     *
     * @param isAll
     * @param number
     * @param pageNO
     * @param token
     * @return
     */
    @GET("houseRent/retjList")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HouseRentRetjEntity> houseRentRetj(@Query("isAll") String isAll,
                                                  @Query("number") String number,
                                                  @Query("pageNo") String pageNO,
                                                  @Header("Authorization") String token);

    /**
     * 推荐租房
     *
     * @param id
     * @param isAll
     * @param number
     * @param pageNO
     * @param token
     * @return
     */
    @POST("houseRent/getXqHome")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<TJZFEntity> getXqHome(@Query("id") String id,
                                     @Query("isAll") String isAll,
                                     @Query("number") String number,
                                     @Query("pageNo") String pageNO,
                                     @Header("Authorization") String token);


    /**
     * 先发布房源
     *
     * @param map
     * @param parts
     * @param token
     * @return
     */
    @POST("houseRent/save")
    @Multipart
    Observable<ResponseBody> houseRentSave(@QueryMap Map<String, String> map,
                                           @Part List<MultipartBody.Part> parts,
                                           @Header("Authorization") String token);

    /**
     * 云端管家
     *
     * @return
     */
    @POST("workmsg/msg")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<DailiIchiEntity> getDailiIchiList(@Header("Authorization") String token);

    /**
     * Sends a service request for the item given by id, with the free-text msg as a query
     * parameter. Because the query is not marked encoded, Retrofit percent-encodes msg, so spaces,
     * non-ASCII text and reserved characters such as & or = arrive as one intact value. The
     * message travels in the URL rather than a request body, so its length is limited by what the
     * URL can carry. The reply is parsed into dailiServiceRequestEntity by the converter
     * registered on the Retrofit instance.
     */
    @POST("workmsg/serviceRequest")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<dailiServiceRequestEntity> dailiServiceRequest(@Query("id") String id,
                                                              @Query("msg") String msg,
                                                              @Header("Authorization") String token);

    @POST("workmsg/desc")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<DailiDescEntity> dailiDesc(@Query("id") String id,
                                          @Header("Authorization") String token);

    /**
     * 人脸识别
     * @param params
     * @param file
     * @param token
     * @return
     */
    @POST("Compare/match")
    @Multipart
    Observable<ResponseBody>faceRecognition(@QueryMap Map<String,String> params,
                                            @Part MultipartBody.Part file,
                                            @Header("Authorization") String token);


    /**
     * 保存自然人信息
     * @param token
     * @return
     */
    @POST("qybsxx/qysave")
    @Multipart
    Observable<ResponseBody>qybsxxQysave(@QueryMap Map<String,String> params,
                                         @Part List<MultipartBody.Part> parts,
                                         @Header("Authorization") String token);


    /**
     * 人脸正面照
     * @param params
     * @return
     */
    @POST("Compare/cardfm")
    @Multipart
    Observable<UpCardMaeFMEntity>cardCertFM(@Part List<MultipartBody.Part> params,
                                            @Header("Authorization") String token);



    /**
     * 人脸反面照
     * @param params
     * @return
     */
    @POST("Compare/cardzm")
    @Multipart
    Observable<UpCardMaeEntity>cardCertZM(@Part List<MultipartBody.Part> params,
                                          @Header("Authorization") String token);


    /**
     * 获取首页banner图
     * @return
     */
    @POST("sysj/sysGgwone")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<MainBannerEntity>sysGgwone();

    /**
     * 获取系统意义
     * @return
     */
    @POST("sysj/sysXypz")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<SysXypzEntity>sysXypz();

    /**
     * 获取系统意义
     * @return
     */
    @POST("sysj/sysGywm")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<SysGywmEntity>sysGywm(@Query("device") String device);


    /**
     * 获取预约服务约定
     * @return
     */
    @POST("sysj/sysYyxy")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<SysYyxyEntity>sysYyxy();


    /**
     * 我的房屋记录
     * @param token
     * @return
     */
    @POST("bdclljl/list")
    Observable<ResponseBody>getHousesRecordList(@Query("type")String type,
                                                @Query("pageNo") String pageNo,
                                                @Header("Authorization") String token);

    /**
     * 获取房屋记录
     * @param token
     * @return
     */
    @POST("bdclljl/list")
    Observable<MyNewsRecordEntity>getNewsRecordList(@Query("type")String type,
                                                @Query("pageNo") String pageNo,
                                                @Header("Authorization") String token);



    /**
     * 获取房屋记录删除
     * @param token
     * @return
     */
    @POST("bdclljl/del")
    Observable<ResponseBody> clearRecordList(@Query("type")String type,
                                             @Query("ids") String ids,
                                             @Header("Authorization") String token);


    /**
     * 房屋收藏
     * @param xmid
     * @param type
     * @param token
     * @return
     */
    @POST("bdcsc/save")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<NewsKoreEntity>newsSave(@Query("xmid") String xmid,
                                                  @Query("type") String type,
                                                  @Header("Authorization") String token);


    /**
     * 获取新闻收藏列表
     * @param token
     * @return
     */
    @POST("bdcsc/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<MyNewsKoreEntity>myKoreNewsSave(@Query("type")String type,
                                                @Query("pageNo") String pageNo,
                                                @Header("Authorization") String token);

    /**
     * 获取租房收藏列表
     * @param token
     * @return
     */
    @POST("bdcsc/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<MyRentKoreEntity>myKoreRentSave(@Query("type")String type,
                                               @Query("pageNo") String pageNo,
                                                @Header("Authorization") String token);


    /**
     * 删除房屋收藏
     * @param ids
     * @param type
     * @param token
     * @return
     */
    @POST("bdcsc/del")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<KoreDelEntity> newsDel(@Query("ids")String ids,
                                               @Query("type") String type,
                                               @Header("Authorization") String token);


    /**
     * 获取房屋收藏列表
     * @param token
     * @return
     */
    @POST("bdcsc/list")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<HouseKoreEntity>myKoreHousesSave(@Query("type")String type,
                                                @Query("pageNo") String pageNo,
                                                @Header("Authorization") String token);

    /**
     * 获取已联系列表
     * @param token
     * @return
     */
    @POST("newhome/houses/yxlist")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<YXHouseListEntity>yxHouseList(@Query("pageNo") String pageNO,
                                             @Header("Authorization") String token);


    /**
     * 获取IM签名
     * @param mobile
     * @return
     */
    @GET("im/genSig")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ImSigEntity> getImSig(@Query("account") String mobile,
                                     @Header("Authorization") String token);


    /**
     * 点击阅读协议
     * @param token
     * @return
     */
    @POST("readAgreement/save")
    @Headers("Cache-Control: public, max-age=3600")
    Observable<ReadAgreementEntity> readAgreement(@Query("readingType") String type,
                                                  @Query("device") String device,
                                                  @Header("Authorization") String token);
}
