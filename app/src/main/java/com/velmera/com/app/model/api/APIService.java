/*
 * Declares the app's REST calls as a Retrofit interface. Each method maps one HTTP verb and
 * relative path to a typed response bean wrapped in an RxJava 1 Observable, and any @Body argument
 * is serialized as the request body. Most calls take the session token for the Authorization
 * header, while login, version check, verification code, latest news, OAuth login and phone
 * binding send none. Some paths serve more than one method with different body or bean types, such
 * as order/shoppingCart, order/orderList and circle/comment, so a server path change can touch
 * several methods. Uploads use three multipart methods, taking either a part map or a list of
 * prepared parts.
 */
package com.velmera.com.app.model.api;

import com.velmera.com.app.model.bean.AboutUsBean;
import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.app.model.bean.AreaBean;
import com.velmera.com.app.model.bean.AwayBuyBean;
import com.velmera.com.app.model.bean.BindPhoneBean;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.ChooseCategoryBean;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.app.model.bean.CommentListBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.app.model.bean.DeliveryModeBean;
import com.velmera.com.app.model.bean.EnterInfoBean;
import com.velmera.com.app.model.bean.EnterStep1Bean;
import com.velmera.com.app.model.bean.FavoriteShopBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.app.model.bean.GroupBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.app.model.bean.HelpCenterBean;
import com.velmera.com.app.model.bean.HomeOrderBean;
import com.velmera.com.app.model.bean.IndexBanderBean;
import com.velmera.com.app.model.bean.LoginBean;
import com.velmera.com.app.model.bean.MakeOrderSelectAddressBean;
import com.velmera.com.app.model.bean.MakeSureOrderBean;
import com.velmera.com.app.model.bean.MoreNewsBean;
import com.velmera.com.app.model.bean.MoreNewsManageBean;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.OnLinePayBean;
import com.velmera.com.app.model.bean.OrderDetailsBean;
import com.velmera.com.app.model.bean.Pay1Bean;
import com.velmera.com.app.model.bean.PayModeBean;
import com.velmera.com.app.model.bean.ProductCategoryBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.app.model.bean.PushInfoBean;
import com.velmera.com.app.model.bean.ReBuyBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SameBean;
import com.velmera.com.app.model.bean.SearchResult;
import com.velmera.com.app.model.bean.SellerProfileBean;
import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.app.model.bean.SellerShopBean;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.app.model.bean.ServiceDetailsBean;
import com.velmera.com.app.model.bean.ServiceListBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.ShopCategoryBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.bean.SortBean;
import com.velmera.com.app.model.bean.SubmitOrderBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.bean.TopNewsBean;
import com.velmera.com.app.model.bean.UpLoadImageBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.bean.UpdateVersionBean;
import com.velmera.com.app.model.bean.UploadAvatarBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.app.model.bean.WxRegisterBean;
import com.velmera.com.app.model.bean.YouLikeBean;
import com.velmera.com.app.model.bean.ZxingStartBean;
import com.velmera.com.app.model.body.AddFavouriteBody;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.app.model.body.AddressBody;
import com.velmera.com.app.model.body.ApplyFeedBackBody;
import com.velmera.com.app.model.body.ApplyServiceBody;
import com.velmera.com.app.model.body.BindPhoneBody;
import com.velmera.com.app.model.body.BindQQBody;
import com.velmera.com.app.model.body.BindWechatBody;
import com.velmera.com.app.model.body.BulidGroupBody;
import com.velmera.com.app.model.body.ChooseCategoryBody;
import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.app.model.body.CircleFavortBody;
import com.velmera.com.app.model.body.CommitSellerBody;
import com.velmera.com.app.model.body.CommitSellerUpdateBody;
import com.velmera.com.app.model.body.DelGroupBody;
import com.velmera.com.app.model.body.DelSingleShopCartBody;
import com.velmera.com.app.model.body.DeleteAdressBody;
import com.velmera.com.app.model.body.DetailsSortBody;
import com.velmera.com.app.model.body.EditGroupBody;
import com.velmera.com.app.model.body.FeedBackBody;
import com.velmera.com.app.model.body.LoginBody;
import com.velmera.com.app.model.body.MakeOrderSelectAddressBody;
import com.velmera.com.app.model.body.MoreFavoriteBody;
import com.velmera.com.app.model.body.OnLinePayBody;
import com.velmera.com.app.model.body.OrderDetailsShopCartBody;
import com.velmera.com.app.model.body.Pay1Body;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.app.model.body.RemoveGroupBody;
import com.velmera.com.app.model.body.ServiceCancelBody;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.SubmitOrderBody;
import com.velmera.com.app.model.body.SureShouHuoStepBody;
import com.velmera.com.app.model.body.UnBindOauthBody;
import com.velmera.com.app.model.body.UpdatNickNameBody;
import com.velmera.com.app.model.body.UpdatePhoneBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.app.model.body.UpdateVersionBody;
import com.velmera.com.app.model.body.UploadTransBody;
import com.velmera.com.app.model.body.UserIdentifiBody;
import com.velmera.com.app.model.body.WaitPayCancelOrderBody;
import com.velmera.com.app.model.body.WxRegisterBody;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface APIService {


    //登录
    @PUT("auth/login")
    Observable<LoginBean> getLoginInfo(@Body LoginBody loginbody);

    //更新版本信息
    @POST("app/checkUpdate")
    Observable<UpdateVersionBean> getUpdateVersion(@Body UpdateVersionBody updateVersionBody);

    //发送验证码
    @PUT("sms/sendVerification")
    Observable<SmsCodeBean> getRegisterCode(@Body SmsCodeBody smsCodeBody);

    //用户信息获取
    @GET("user/info")
    Observable<UserInfoBean> getUserMessage(@Header("Authorization") String token);

    //用户登录记录登陆信息
    @PUT("user/loginRecord")
    Observable<CommonBean> getRecord(@Header("Authorization") String token);

    //工商地址省市区
    @GET("user/getProvinceCityArea")
    Observable<AreaBean> getProvinceCityArea(@Header("Authorization") String token, @Query("provinceId") String provinceId, @Query("cityId") String cityId, @Query("areaId") String areaId);

    //入驻上传图片
    @Multipart
    @POST("user/uploadPics")
    Observable<UploadFilesBean> getUploadPics(@Header("Authorization") String token, @PartMap Map<String, RequestBody> uploadFile, @Query("uploadType") String uploadType, @Query("recordType") String recordType);

    //入驻提交
    @POST("user/merchantSettledStep2")
    Observable<CommonBean> getEnterStep2(@Header("Authorization") String token, @Body CommitSellerBody commitSellerBody);

    //商家入驻信息
    @GET("user/getSellerUserInfo")
    Observable<EnterInfoBean> getEnterInfo(@Header("Authorization") String token);

    //商家入驻信息修改
    @POST("user/merchantSettledStep2")
    Observable<CommonBean> getEnterStepUpdate2(@Header("Authorization") String token, @Body CommitSellerUpdateBody commitSellerUpdateBody);

    //修改昵称
    @POST("user/updateName")
    Observable<CommonBean> getUpdatNickName(@Header("Authorization") String token, @Body UpdatNickNameBody updateNickNameBody);

    //更改手机号发送验证码
    @PUT("sms/sendUpdateCellphoneNumberVerification")
    Observable<SmsCodeBean> getUpdatePhoneCode(@Header("Authorization") String token, @Body SmsCodeBody smsCodeBody);

    //修改手机号
    @POST("user/updateCellphoneNumber")
    Observable<CommonBean> getUpdatphone(@Header("Authorization") String token, @Body UpdatePhoneBody updatePhoneBody);

    //提交反馈
    @POST("app/suggest")
    Observable<CommonBean> getFeedBack(@Header("Authorization") String token, @Body FeedBackBody feedBackBody);

    //获取系统分类
    @GET("user/getParentSystemCategory")
    Observable<SortBean> getSortList(@Header("Authorization") String token);

    //获取系统明细分类
    @POST("user/getDefiniteSystemCategory")
    Observable<SortBean> getDetailsSortList(@Header("Authorization") String token, @Body DetailsSortBody detailsSortBody);

    //添加地址
    @POST("user/saveOrUpdateBuyerShoppingAddress")
    Observable<CommonBean> getAddAddress(@Header("Authorization") String token, @Body AddressBody addressBody);

    //地址列表
    @GET("user/getBuyerShoppingAddress")
    Observable<AddressBean> getAddressList(@Header("Authorization") String token);

    //删除地址
    @POST("user/delBuyerShoppingAddress")
    Observable<CommonBean> getDeleteAddress(@Header("Authorization") String token, @Body DeleteAdressBody deleteAdressBody);

    //首页获取Banner图
    @GET("index/banner")
    Observable<IndexBanderBean> getIndexBander(@Header("Authorization") String token);

    //首页获取最新新闻
    @GET("index/lastNews")
    Observable<TopNewsBean> getTopNews();

    //首页获取最近订单
    @GET("index/lastOrder")
    Observable<HomeOrderBean> getHomeOrder(@Header("Authorization") String token);

    //首页获取关注的商家
    @GET("index/attentionShop")
    Observable<FavoriteShopBean> getFavoriteShop(@Header("Authorization") String token);

    //首页获取最火爆新闻分类
    @GET("index/newsTypeList")
    Observable<MoreNewsManageBean> getMoreNewsManage(@Header("Authorization") String token);

    //首页获取最火爆新闻列表
    @GET("index/moreNews")
    Observable<MoreNewsBean> getMoreNews(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("typeId") int typeId);

    //首页获取你可以喜欢
    @GET("index/hotSale")
    Observable<YouLikeBean> getYouLike(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    //下单选择默认收货地址
    @PUT("order/chooseDefaultAddress")
    Observable<MakeOrderSelectAddressBean> getMakeOrderSelectAddress(@Header("Authorization") String token, @Body MakeOrderSelectAddressBody makeOrderSelectAddressBody);

    //确认订单
    @GET("order/makeSureOrder")
    Observable<MakeSureOrderBean> getMakeSureOrder(@Header("Authorization") String token, @Query("systemShoppingCartStr") String systemShoppingCartStr);

    //微信登录
    @POST("oauth/login")
    Observable<WxRegisterBean> getWxRegister(@Body WxRegisterBody wxRegisterBody);

    //提交订单
    @POST("order/submitOrder")
    Observable<SubmitOrderBean> getSubmitOrder(@Header("Authorization") String token, @Body SubmitOrderBody submitOrderBody);


    //立即购买
    @POST("order/buyNow")
    Observable<AwayBuyBean> getAwayBuy(@Header("Authorization") String token, @Body AddShopCartBody addShopCartBody);

    //加入购物车
    @POST("order/shoppingCart")
    Observable<CancelOrderBean> getAddShopCart(@Header("Authorization") String token, @Body AddShopCartBody addShopCartBody);

    //订单详情加入购物车
    @POST("order/shoppingCart")
    Observable<CancelOrderBean> getOrderDetailsShopCart(@Header("Authorization") String token, @Body OrderDetailsShopCartBody orderDetailsShopCartBody);

    //确认支付
    @PUT("order/confirmPayment")
    Observable<Pay1Bean> getPay1(@Header("Authorization") String token, @Body Pay1Body pay1Body);

    //立即支付选择方式
    @GET("order/showPayMethod")
    Observable<PayModeBean> getPayMode(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //配送方式
    @GET("order/showChooseDeliveryMode")
    Observable<DeliveryModeBean> getDeliveryMode(@Header("Authorization") String token, @Query("systemShoppingCartStr") String systemShoppingCartStr, @Query("paymentMethod") String paymentMethod, @Query("sellerUserId") int sellerUserId);

    //在线支付
    @POST("order/confirmPayment")
    Observable<OnLinePayBean> getOnLinePay(@Header("Authorization") String token, @Body OnLinePayBody onLinePayBody);

    //付款成功通知
    @GET("pay/payOrder")
    Observable<CommonBean> getPay(@Header("Authorization") String token, @Query("orderNumber") String orderNumber);

    //线下支付
    @POST("order/offlinePayment")
    Observable<CommonBean> getUnlinePay(@Header("Authorization") String token, @Body SureShouHuoStepBody sureShouHuoStepBody);

    //待支付取消订单
    @POST("order/paymentPendingCancelOrder")
    Observable<CancelOrderBean> getWaitPayCancalOrder(@Header("Authorization") String token, @Body WaitPayCancelOrderBody waitPayCancelOrderBody);

    //我的待付款，待发货，待收货，已退货/退款/售后
    @GET("order/orderList")
    Observable<MyOrderListBean> getMyOrderList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("orderStatus") int orderStatus);

    //查看订单详情
    @GET("order/orderDetails")
    Observable<OrderDetailsBean> getOrderDetails(@Header("Authorization") String token, @Query("orderId") int orderId);

    //弹层取消服务
    @POST("order/revokeAfterSale")
    Observable<ApplyServiceBean> getPopupServiceCancel(@Header("Authorization") String token, @Body ServiceCancelBody serviceCancelBody);

    //确认收货
    @POST("order/confirmReceive")
    Observable<CommonBean> getServiceConfirm(@Header("Authorization") String token, @Body DelGroupBody delGroupBody);

    //再次购买
    @POST("repeat/buyAgain")
    Observable<ReBuyBtnBean> getReBuyBtn(@Header("Authorization") String token, @Body ReBuyBtnBody reBuyBtnBody);

    //订单申请售后状态
    @PUT("order/applyForAfterSale")
    Observable<ApplyServiceBean> getApplyServiceInfo(@Header("Authorization") String token, @Body ApplyServiceBody applyServiceBody);

    //售后列表
    @GET("order/afterSaleList")
    Observable<ServiceListBean> getServiceList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    //售后详情
    @GET("order/afterSaleDetails")
    Observable<ServiceDetailsBean> getServiceDetails(@Header("Authorization") String token, @Query("afterSaleId") int afterSaleId);

    //留言
    @PUT("order/afterSaleComplaint")
    Observable<CommonBean> getApplyFeedBackInfo(@Header("Authorization") String token, @Body ApplyFeedBackBody applyFeedBackBody);

    //删除订单
    @POST("order/deleteOrder")
    Observable<CommonBean> getDelOrder(@Header("Authorization") String token, @Body ReBuyBtnBody reBuyBtnBody);

    //关于我们
    @GET("system/getAboutMeInfo")
    Observable<AboutUsBean> getAboutUs(@Header("Authorization") String token);

    //再次购买列表
    @GET("order/orderList")
    Observable<ReBuyBean> getReBuyList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("orderStatus") int orderStatus);

    //搜索订单
    @GET("order/searchOrder")
    Observable<MyOrderListBean> getOrderSearch(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("keyword") String keyword, @Query("searchType") int searchType);

    //帮助中心
    @GET("getHelpList")
    Observable<HelpCenterBean> getHelpCenter(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    //商家信息
    @GET("index/getSellerInfo")
    Observable<SellerShopBean> getSellerInfo(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //商家简介
    @GET("shop/getShopInfo")
    Observable<SellerProfileBean> getSellerProfile(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //商家推荐部分
    @GET("shop/recommendProductList")
    Observable<SellerShopHomeBean> getSellerShopIntro(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //商家热销部分
    @GET("shop/getHotProduct")
    Observable<SellerShopHomeBean> getSellerShopHot(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //商家空间部分
    @GET("shop/getFriendCircle")
    Observable<CircleBean> getSellerZone(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("sellerUserId") int sellerUserId);

    //商家收藏部分
    @GET("shop/getFavouriteProduct")
    Observable<SellerShopHomeBean> getFavorite(@Header("Authorization") String token);

    //商品详情
    @GET("shop/getProduct")
    Observable<ProductDetailsBean> getProductDetails(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId, @Query("productId") int productId);

    //商家分类部分
    @GET("shop/getProductCategory")
    Observable<ShopCategoryBean> getShopCategory(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //商家分类全部
    @GET("shop/getProductList")
    Observable<SellerShopAllBean> getSellerShopAll(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("sellerUserId") int sellerUserId, @Query("orderType") String orderType);

    //商家分类全部部分
    @GET("shop/getProductList")
    Observable<SellerShopAllBean> getShopCategoryAll(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("sellerUserId") int sellerUserId, @Query("categoryId") int categoryId, @Query("orderType") String orderType, @Query("filterType") String filterType);

    //模糊搜索商家
    @GET("shop/searchProductLikeName")
    Observable<SellerShopAllBean> getSearch(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("orderType") String orderType, @Query("keyword") String keyword);

    //添加收藏和购物车商家
    @POST("shop/favourite")
    Observable<CommonBean> getAddFavourite(@Header("Authorization") String token, @Body AddFavouriteBody addFavouriteBody);

    //批量移入收藏
    @PUT("shop/move2Favorite")
    Observable<SameBean> getMoreFavorite(@Header("Authorization") String token, @Body MoreFavoriteBody moreFavoriteBody);

    //已添加购物车再次或允许购买
    @GET("repeat/repeatShopCart")
    Observable<ShopCartBean> getPopupAgainBuy(@Header("Authorization") String token);

    //已添加购物车删除商品
    @DELETE("repeat/removeShoppingCart")
    Observable<CommonBean> getDelReaptAllShopCart(@Header("Authorization") String token);

    //删除单体商品
    @POST("repeat/commonProductItem")
    Observable<CommonBean> getDelSingleShopCart(@Header("Authorization") String token, @Body DelSingleShopCartBody delSingleShopCartBody);

    //更新商品数量
    @PUT("repeat/productItemCount")
    Observable<UpdateProductCountBean> getUpdateProductCount(@Header("Authorization") String token, @Body UpdateProductCountBody updateProductCountBody);

    //订单再次购买
    @PUT("order/buyAgain")
    Observable<ReBuyBtnBean> getOrderReBuyBtn(@Header("Authorization") String token, @Body ReBuyBtnBody reBuyBtnBody);

    //删除购物车商品
    @DELETE("repeat/shoppingCart")
    Observable<CommonBean> getDelAllShopCart(@Header("Authorization") String token);

    //购物车列表
    @GET("repeat/shoppingCartList ")
    Observable<ShopCartBean> getShopCart(@Header("Authorization") String token);

    //绑定手机
    @POST("auth/oauthBindPhone")
    Observable<BindPhoneBean> getBindPhone(@Body BindPhoneBody bindPhoneBody);

    //扫码生成标志
    @GET("common/scanQrCode")
    Observable<ZxingStartBean> getZxingStart(@Header("Authorization") String token, @Query("url") String url);

    //商家关注
    @GET("circle/concernedMerchant")
    Observable<ContactSellerBean> getContactSeller(@Header("Authorization") String token);

    //系统分组
    @GET("circle/listSystemGroupping")
    Observable<GroupBean> getGroup(@Header("Authorization") String token);

    //新增分组
    @POST("circle/saveOrUpdateSystemGroupping")
    Observable<CommonBean> getBulidGroup(@Header("Authorization") String token, @Body BulidGroupBody bulidGroupBody);

    //编辑分组
    @POST("circle/saveOrUpdateSystemGroupping")
    Observable<CommonBean> getEditGroup(@Header("Authorization") String token, @Body EditGroupBody editGroupBody);

    //删除分组
    @POST("circle/deleteSystemGroupping")
    Observable<CommonBean> getDelGroup(@Header("Authorization") String token, @Body DelGroupBody delGroupBody);

    //获取客户分组详情
    @GET("circle/detailList")
    Observable<GroupDetailsBean> getGroupDetails(@Header("Authorization") String token, @Query("systemGrouppingId") int systemGrouppingId);

    //从客户组中删除
    @PUT("message/removeCustomer")
    Observable<CommonBean> getRemoveGroup(@Header("Authorization") String token, @Body RemoveGroupBody removeGroupBody);

    //绑定微信
    @POST("user/bundleWechat")
    Observable<CommonBean> getBindWechat(@Header("Authorization") String token, @Body BindWechatBody bindWechatBody);

    //绑定QQ
    @POST("user/bundleQQ")
    Observable<CommonBean> getBindQQ(@Header("Authorization") String token, @Body BindQQBody bindQQBody);

    //解绑微信和QQ
    @POST("user/unboundOauth")
    Observable<CommonBean> getUnBindOauth(@Header("Authorization") String token, @Body UnBindOauthBody unBindOauthBody);

    //更新已添加购物车产品分类
    @PUT("repeat/chooseProductCategory")
    Observable<ChooseCategoryBean> getchooseProductCategory(@Header("Authorization") String token, @Body ChooseCategoryBody chooseCategoryBody);

    //显示商家产品分类信息
    @GET("repeat/shoppingCartProductItem")
    Observable<ProductCategoryBean> getshowProductCategory(@Header("Authorization") String token, @Query("shoppingCartId") int shoppingCartId);

    //取消收藏
    @DELETE("shop/delFavourite")
    Observable<CommonBean> getCannelFavourite(@Header("Authorization") String token, @Query("productId") int productId);

    //空间点赞
    @POST("circle/like")
    Observable<CircleFavortBean> getCircleFavort(@Header("Authorization") String token, @Body CircleFavortBody circleFavortBody);

    //空间评论
    @POST("circle/comment")
    Observable<CircleComentBean> getCircleComent(@Header("Authorization") String token, @Body CircleComentBody circleComentBody);

    //空间评论回复
    @POST("circle/comment")
    Observable<CircleComentBean> getCircleComent(@Header("Authorization") String token, @Body CircleComentIdBody circleComentIdBody);

    //圈子好友评论列表
    @GET("circle/getCommentList")
    Observable<CommentListBean> getCommentList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    //圈子首页数据
    @GET("circle/friend")
    Observable<CircleBean> getCircle(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    //推广码生成
    @GET("circle/promotionCodeUrl")
    Observable<GenrerateUrlBean> getGenrerateUrl(@Header("Authorization") String token, @Query("sellerUserId") int sellerUserId);

    //消息记录
    @GET("user/getPushMessageList")
    Observable<PushInfoBean> getPushInfo(@Header("Authorization") String token);

    //上传物流单号
    @POST("order/uploadAfterSaleLogistics ")
    Observable<CommonBean> getUploadTrans(@Header("Authorization") String token, @Body UploadTransBody uploadTransBody);

    //我的物流报文
    @GET("order/logisticsInfo")
    Observable<SearchResult> getTransResult(@Header("Authorization") String token, @Query("orderId") int orderId);

    //首页更多手机号登陆和密码登录
    @PUT("auth/login")
    Observable<LoginBean> getlogin(@Body LoginBody loginbody);

    //确认收件
    @GET("order/confirmGoodsStep1")
    Observable<SureShouHuoBean> getSureShouHuo(@Header("Authorization") String token, @Query("orderId") int orderId);

    //确认收货物流
    @POST("order/confirmGoodsStep2")
    Observable<CommonBean> getSureShouHuoStepTwo(@Header("Authorization") String token, @Body SureShouHuoStepBody sureShouHuoStepBody);

    //提醒发货
    @POST("order/remindDelivery")
    Observable<CommonBean> getRemindFaHuo(@Header("Authorization") String token, @Body ReBuyBtnBody reBuyBtnBody);

    //认证
    @POST("user/certification")
    Observable<CommonBean> getUserIdentifi(@Header("Authorization") String token, @Body UserIdentifiBody bodyInfo);

    //入驻step1
    @GET("user/merchantSettledStep1")
    Observable<EnterStep1Bean> getEnterStep1(@Header("Authorization") String token);

    //拼接uploadFile
    @Multipart
    @POST("user/uploadPic")
    Observable<UpLoadImageBean> getUploadLicenseInfo(@Header("Authorization") String token,
                                                     @Part List<MultipartBody.Part> uploadFile,
                                                     @Query("recordType") String recordType);

    //拼接Multibody.part
    @Multipart
    @POST("user/uploadPics")
    Observable<UploadFilesBean> getUploadFilesInfo(@Header("Authorization") String token,
                                                   @Part List<MultipartBody.Part> uploadFile,
                                                   @Query("uploadType") String uploadType,
                                                   @Query("recordType") String recordType
    );

    //onePart
    @Multipart
    @POST("user/uploadLogo")
    Observable<UploadAvatarBean> getUploadAvatarInfo(@Header("Authorization") String token,
                                                     @PartMap Map<String, RequestBody> uploadFile);

}
