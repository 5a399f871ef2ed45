/*
 * Declares the app's HTTP endpoints as a Retrofit interface; each method returns an unexecuted
 * Call that the caller runs synchronously or enqueues. Relative paths such as "user/login" are
 * resolved against the base URL of the Retrofit instance that builds this interface. The payment
 * methods take a full @Url instead and send form fields or query values. Authenticated calls take
 * the token as a parameter and put it in the Authorization header. TokenInterceptor swaps that
 * header for a bare refreshed token when the server reports code 401, so the stored token is sent
 * unchanged with no prefix. Many endpoints reuse WantNewsResponse as a generic result type.
 */
package com.example.harper_zhang.investrentapplication.model.net;

import com.example.harper_zhang.investrentapplication.model.bean.AccountInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.AddBrandRequest;
import com.example.harper_zhang.investrentapplication.model.bean.AddBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.AliCheckResponse;
import com.example.harper_zhang.investrentapplication.model.bean.AliOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CashOutRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ChangePsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CodeBean;
import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ExpiredResponse;
import com.example.harper_zhang.investrentapplication.model.bean.FindPsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Intro4RequestBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro4Response;
import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OffLinePayRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PlayVideoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RefreshTokenBean;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.TransPointRequest;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WeixinOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit请求的接口文件
 */
public interface ApiManager {

    //注册接口
    @POST("member/applyregist")
    Call<WantNewsResponse> register(@Body RegisterRequest registerData);

    //注册文件上传
    @Multipart
    @POST("oss/uploadCompanyLicense")
    Call<WantNewsResponse> registerUpload(@Part MultipartBody.Part multipartFile, @Part("desc") RequestBody desc,
                                          @Part("mimetype") RequestBody mimetype, @Query("source") Integer source);

    //检验会员字段
    @POST("member/checkdupfields")
    Call<CheckRegMemResponse> checkRegMemFileds(@Body CheckRegMemRequest checkData);

    //登录接口
    @POST("user/login")
    Call<LoginResponse> login(@Body LoginRequest loginData);

    /**
     * Phone-code login returns the same LoginResponse as password login. Its data therefore
     * carries the token and refresh token that TokenInterceptor later stores, and callers can
     * handle both login paths the same way. Only the request body differs: a LoginPhoneRequest
     * instead of a LoginRequest.
     */
    @POST("user/loginbyphonecode")
    Call<LoginResponse> loginPhoneCode(@Body LoginPhoneRequest loginPhoneRequest);

    //获取手机验证码
    @POST("user/getconfirmcode")
    Call<WantNewsResponse> getPhoneCode(@Body CodeBean codeBean);

    //修改密码
    @POST("member/changepass")
    Call<WantNewsResponse> changePsd(@Header("Authorization") String token, @Body ChangePsdRequest request);

    //找回密码
    @POST("user/forgetpass")
    Call<WantNewsResponse> findPsd(@Body FindPsdRequest request);

    //忘记密码
    @POST("user/forgetpass")
    Call<WantNewsResponse> forgetPsd(@Header("Authorization") String token, @Body ChangePsdRequest request);

    //更换token接口
    @POST("user/refreshtoken")
    Call<LoginResponse> refreshToken(@Body RefreshTokenBean request);

    //我的收藏接口
    @POST("collection/my")
    Call<MyCollectionListResponse> getCollectionList(@Header("Authorization") String token, @Body MyCollectionListRequest request);

    //收藏接口
    @POST("collection/do")
    Call<WantNewsResponse> doCollect(@Header("Authorization") String token, @Body DoCollectRequest request);

    //多项收藏接口
    @POST("collection/domulti")
    Call<DoColResponse> doMulti(@Header("Authorization") String token, @Body DoCollectRequest request);

    //专家推荐接口
    @POST("recommend/get")
    Call<RecommandResponse> getRecommandList(@Header("Authorization") String token, @Body MyCollectionListRequest request);

    //获取业态信息
    @POST("busstype/getbusstype")
    Call<YeTaiResponse> getYeTaiData(@Body YeTaiRequest yeTaiRequest);

    //获取商场动态
    @POST("mallnews/list")
    Call<MallNewsResponse> getNews(@Body MallNewsRequest mallNewsRequest);

    //获取未读信息
    @POST("notifymsg/mylatestlist")
    Call<NotifyDataResponse> getMylatestlist(@Header("Authorization") String token, @Body NotifyDataRequest notifyDataRequest);

    //删除消息
    @POST("notifymsg/deletes")
    Call<NotifyDeleteDataResponse> deleteNotifyData(@Header("Authorization") String token, @Body List<NotifyDeleteBean.NotifyIdBean> notifyIdBeans);

    //按区域获取楼宇信息
    @POST("shop/getbuildinfosbyarea")
    Call<BuildingInfoResponse> getBuildinfoByArea(@Body BuildingInfoRequest mallNewsRequest);

    //获取预期商家和商家信息
    @POST("shop/listbybuild")
    Call<ShopsInfoResponse> getShopsInfoList(@Body ShopsInfoRequest shopsInfoRequest);

    /**
     * Overload of getShopsInfoList for the same shop/listbybuild path that also sends an
     * Authorization header; Retrofit treats each overload as a separate annotated method. Use it
     * when a token is available. If the server answers code 401, TokenInterceptor refreshes the
     * token and replays this request, while the tokenless overload sends no Authorization header
     * at all.
     */
    @POST("shop/listbybuild")
    Call<ShopsInfoResponse> getShopsInfoList(@Header("Authorization") String token, @Body ShopsInfoRequest shopsInfoRequest);

    //获取预期商家和商家信息
    @POST("shop/getbyid")
    Call<ShopsInfoResponse> getShopsInfoById(@Body ShopsInfoRequest shopsInfoRequest);

    //根据关键字查找商城信息
    @POST("shop/quicksearch")
    Call<RecommandResponse> quickSearchStore(@Body SearchRequest request);

    /**
     * Tokened overload of quickSearchStore; it posts the same SearchRequest to shop/quicksearch
     * and differs only in adding the Authorization header, so 401 handling in TokenInterceptor can
     * refresh and replay it.
     */
    @POST("shop/quicksearch")
    Call<RecommandResponse> quickSearchStore(@Header("Authorization") String token, @Body SearchRequest request);

    //查找我的品牌信息
    @POST("brandmembermap/listobjbymemberid")
    Call<MemBrandResponse> getMemBrandContent(@Header("Authorization") String token, @Body MyCollectionListRequest request);

    //获取用户信息
    @POST("member/profile")
    Call<MemInfoResponse> getMemInfo(@Header("Authorization") String token);

    //查询会员是否存在
    @POST("member/memberexisted")
    Call<WantNewsResponse> isMemExist(@Body MemExistRequest memExistRequest);

    //用户信息编辑
    @POST("member/edit")
    Call<WantNewsResponse> editMemInfo(@Header("Authorization") String token, @Body EditMemInfoRequest request);

    //获取文件接口
    @GET
    Call<ResponseBody> getJson(@Url String url);

    //请求提交心愿信息
    @POST("wantnews/apply")
    Call<WantNewsResponse> submitNews(@Body WantNewsRequest request);

    //获取我的积分记录
    @POST("pointrecord/getstatisticsinfo")
    Call<PointInfoResponse> getPointInfo(@Header("Authorization") String token, @Body PointInfoRequest request);

    //获取我的积分列表
    @POST("pointrecord/getbypage")
    Call<PointRecordsResponse> getPointRecords(@Header("Authorization") String token, @Body PointRecordRequest request);

    //申请提现
    @POST("pointrecord/applycashout")
    Call<WantNewsResponse> getCashOut(@Header("Authorization") String token, @Body CashOutRequest request);

    //积分转出
    @POST("trade/transfer")
    Call<WantNewsResponse> transferPoint(@Header("Authorization") String token, @Body TransPointRequest request);

    //获取积分转出需要的验证码
    @POST("trade/gettoken4receive")
    Call<WantNewsResponse> getReceiveCode(@Header("Authorization") String token);

    //获取微信订单信息
    @GET
    Call<WeixinOrderResponse> getWeiXinOrder(@Url String url, @Query("TotlePrice") int totlePrice, @Query("OrderNo") String orderNo, @Query("app") String app);

    //获取微信订单信息
    @FormUrlEncoded
    @POST
    Call<WeixinOrderResponse> getWXOrder(@Header("token") String token, @Url String url, @Field("OrderNo") String orderNo, @Field("TotlePrice") int totlePrice, @Field("App") String app, @Field("Param") String param);

    //校验微信订单
    @GET
    Call<AliCheckResponse> checkWXOrder(@Url String url, @Query("OrderNo") String orderNo);

    //获取阿里订单信息
    @GET
    Call<AliOrderResponse> getAliOrder(@Url String url, @Query("TotlePrice") int totlePrice, @Query("OrderNo") String orderNo, @Query("app") String app);

    //校验阿里订单
    @FormUrlEncoded
    @PUT
    Call<AliCheckResponse> checkAliOrder(@Url String url, @Field("pay") String token1, @Field("token") String token);

    //获取提现账户列表
    @POST("rechargeaccountinfo/getused")
    Call<AccountInfoResponse> getAccountList(@Header("Authorization") String token);

    //查看新闻详情
    @POST("mallnews/get")
    Call<NewsOneResponse> getNewsOne(@Body NewsOneRequest newsOneRequest);

    //标记消息已读
    @POST("notifymsg/setreadmulti")
    Call<WantNewsResponse> setReadMsgs(@Header("Authorization") String token, @Body List<NewsOneRequest> newsOneRequests);

    //取消收藏
    @POST("collection/undo")
    Call<WantNewsResponse> undoCollect(@Header("Authorization") String token, @Body UndoCollectRequest request);

    //多项取消收藏
    @POST("collection/undomulti")
    Call<WantNewsResponse> unDoMulti(@Header("Authorization") String token, @Body UndoCollectRequest request);

    //品牌logo文件上传
    @Multipart
    @POST("oss/uploadBrandLogo")
    Call<WantNewsResponse> uploadBrandLogo(@Part MultipartBody.Part multipartFile, @Part("desc") RequestBody desc,
                                           @Part("mimetype") RequestBody mimetype, @Query("source") Integer source, @Query("refid") String brandId);

    //新增品牌
    @POST("brand/create")
    Call<AddBrandResponse> addBrand(@Body AddBrandRequest request);

    //获取品牌列表
    @POST("brand/list")
    Call<BrandListResponse> getBrandList(@Body MyCollectionListRequest request);

    //修改用户品牌列表
    @POST("brandmembermap/reset")
    Call<WantNewsResponse> resetBrandAndMem(@Header("Authorization") String token, @Body List<BrandCreateRequest> brandCreateRequests);

    //创建会员品牌关系
    @POST("brandmembermap/create")
    Call<WantNewsResponse> createBrandAndMem(@Header("Authorization") String token, @Body BrandCreateRequest brandCreateRequest);

    //获取等待支付信息
    @POST("order/getpay0expired")
    Call<ExpiredResponse> getPayExpired(@Header("Authorization") String token);

    //获取用户订单信息
    @POST("order/my")
    Call<OrderListResponse> getOrderList(@Header("Authorization") String token, @Body MyCollectionListRequest myCollectionListRequest);

    //联系我们
    @POST("contactus/apply")
    Call<WantNewsResponse> contactUs(@Body ContactRequest contactRequest);

    //创建订单
    @POST("order/create")
    Call<WantNewsResponse> createOrder(@Header("Authorization") String token, @Body OrderBean orderBean);

    //线下支付信息(押金)
    @POST("order/getprepayofflineinfo")
    Call<Pay5BillResponse> getOfflineAomount(@Header("Authorization") String token, @Body NewsOneRequest newsOneRequest);

    //取消订单
    @POST("order/cancel")
    Call<WantNewsResponse> orderCancel(@Header("Authorization") String token, @Body OrderCancelRequest orderCancelRequest);

    //订单金额更新
    @POST("order/get5payamount")
    Call<ExpiredResponse> getOrder5Amount(@Header("Authorization") String token, @Body NewsOneRequest newsOneRequest);

    //线下支付请求
    @POST("order/fill5payofflineinfo")
    Call<Pay5BillResponse> offlinePay5(@Header("Authorization") String token, @Body OffLinePayRequest transferRequest);

    //线下支付请求(押金)
    @POST("order/fillprepayofflineinfo")
    Call<Pay5BillResponse> offlinePay(@Header("Authorization") String token, @Body OffLinePayRequest transferRequest);

    //线下支付文件上传
    @Multipart
    @POST("oss/uploadOrderOffinePayCert")
    Call<WantNewsResponse> offLinePayUpload(@Part MultipartBody.Part multipartFile, @Part("desc") RequestBody desc,
                                            @Part("mimetype") RequestBody mimetype, @Query("refid") String orderNo,
                                            @Query("source") Integer source, @Query("usetype") Integer useType);

    //线下支付信息(5%)
    @POST("order/get5payofflineinfo")
    Call<Pay5BillResponse> getOrderBillData(@Header("Authorization") String token, @Body NewsOneRequest newsOneRequest);

    //获取订单费用数据(POS)
    @POST("order/orderfeedata")
    Call<OrderPOSDataResponse> getOrderPOSData(@Header("Authorization") String token);

    //获取引导页视频列表
    @POST("microanime/lstmicroanime")
    Call<Intro4Response> getVideoList(@Body Intro4RequestBean intro4RequestBean);

    //播放视频
    @POST("microanime/onplay")
    Call<WantNewsResponse> playVideo(@Body PlayVideoRequest playVideoRequest);

    //获取订单详情
    @POST("order/getfullbyid")
    Call<OrderDetailResponse> getOrderDetail(@Header("Authorization") String token, @Body NewsOneRequest newsOneRequest);
}
