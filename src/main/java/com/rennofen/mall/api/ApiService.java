/*
 * Declares the app's HTTP contract as one Retrofit interface: each abstract method pairs an HTTP
 * verb and a relative path template with its parameters, and Retrofit builds the implementation at
 * run time. Every call returns an RxJava Observable that sends nothing until subscribed and sends
 * a fresh request for each subscription. Most responses are parsed into BaseModel wrapping the
 * payload type, paged ones nest BaseModel2 inside it, and a few parse straight into a model.
 * Placeholders are filled from @Path arguments, and bodies are either prebuilt RequestBody objects
 * passed through untouched or model objects and maps serialized by the configured converter.
 */
package com.rennofen.mall.api;

import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.model.MemberResultModel;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.model.amguest.AMGuestBannerModel;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.model.amguest.AMGuestDataInfo;
import com.rennofen.mall.model.amguest.AMGuestGoodsOrderModel;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.amguest.AMUpgradeModel;
import com.rennofen.mall.model.amguest.ActivityGoodsRewardModel;
import com.rennofen.mall.model.amguest.ActivityMoneyRewardModel;
import com.rennofen.mall.model.amguest.AmGuestGoodsOrderResultModel;
import com.rennofen.mall.model.amguest.AmkReleaseModel;
import com.rennofen.mall.model.amguest.CategoryStatisticeModel;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.amguest.ExaminationPaperModel;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.model.amguest.GoodsStatisticeModel;
import com.rennofen.mall.model.amguest.HomePageDialogResultModel;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.model.amguest.PrivilegeListModel;
import com.rennofen.mall.model.amguest.PrizeCenterModel;
import com.rennofen.mall.model.amguest.TeamDataModel;
import com.rennofen.mall.model.amguest.TeamRewardModel;
import com.rennofen.mall.model.amguest.TeamSaleModel;
import com.rennofen.mall.model.cart.ActTypeModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.cart.BuyCouponModel;
import com.rennofen.mall.model.cart.CartDelModel;
import com.rennofen.mall.model.cart.CartListModel;
import com.rennofen.mall.model.cart.CartListModelNew;
import com.rennofen.mall.model.cart.CollectModel;
import com.rennofen.mall.model.cart.ConsultHistoryModel;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.EstoreGoodsModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.FreightPriceModel;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsCommentModel;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsExpressDetailModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;
import com.rennofen.mall.model.cart.IdCardModel;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.cart.OrderListModel;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.OrderPayTypeModel;
import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.model.cart.PayWechatOrderModel;
import com.rennofen.mall.model.cart.RemindGoodsListModel;
import com.rennofen.mall.model.cart.ReturnApplyModel;
import com.rennofen.mall.model.cart.ReturnApplyResultModel;
import com.rennofen.mall.model.cart.ReturnDetailModel;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.rennofen.mall.model.cart.ShopBaseInfoModel;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.model.cart.StoreClassifyModel;
import com.rennofen.mall.model.cart.StoreDynamicModel;
import com.rennofen.mall.model.cart.StoreFollowModel;
import com.rennofen.mall.model.cart.VolumeDetailsModel;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.CouponReservationEntity;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.rennofen.mall.model.coupon.HomeStoreEntity;
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.model.coupon.ProjectDetailEntity;
import com.rennofen.mall.model.coupon.ReservationHistoryEntity;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.coupon.StoreCouponCashEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreProjectEntity;
import com.rennofen.mall.model.coupon.StoreTicketEntity;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;
import com.rennofen.mall.model.discovery.GoodsOrderModel;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.MyGrassListModel;
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.rennofen.mall.model.discovery.ReleaseModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.model.estore.AmGuestShopModel;
import com.rennofen.mall.model.estore.ESotreFansRemarkModel;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.model.estore.EStoreListModel;
import com.rennofen.mall.model.estore.EStoreMyShopMoneyModel;
import com.rennofen.mall.model.estore.EStoreO2OModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOrderGenerateModel;
import com.rennofen.mall.model.estore.EStoreOrderListModel;
import com.rennofen.mall.model.estore.EStoreOrderListModel2;
import com.rennofen.mall.model.estore.EstoreExplosiveGoodsListsModel;
import com.rennofen.mall.model.estore.FreezeBalanceLogModel;
import com.rennofen.mall.model.estore.MKListsModel;
import com.rennofen.mall.model.estore.ProjectCategoryEntity;
import com.rennofen.mall.model.estore.ShopAchievementModel;
import com.rennofen.mall.model.estore.ShopBalanceLogModel;
import com.rennofen.mall.model.estore.ShopHearBalanceModel;
import com.rennofen.mall.model.facial.BaseBeautyCouponModel;
import com.rennofen.mall.model.facial.BeautyCouponDetailModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.BeautyStoreModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.facial.SubscribeListModel;
import com.rennofen.mall.model.family.FamilyAddressShareModel;
import com.rennofen.mall.model.family.FamilyBadgeModel;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.family.FamilyDrawResultModel;
import com.rennofen.mall.model.family.FamilyEjectListModel;
import com.rennofen.mall.model.family.FamilyIntegralHistoryModel;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.rennofen.mall.model.family.FamilyMsgModel;
import com.rennofen.mall.model.family.FamilyNameRecordModel;
import com.rennofen.mall.model.family.FamilyOrderShareModel;
import com.rennofen.mall.model.family.FamilyRoleModel;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.model.famousteacher.FTSpecialModel;
import com.rennofen.mall.model.famousteacher.FTSpecialPublishModel;
import com.rennofen.mall.model.famousteacher.FamousTeacherModel;
import com.rennofen.mall.model.famousteacher.PublishLabelHistoryModel;
import com.rennofen.mall.model.life.BreakfastCouponModel;
import com.rennofen.mall.model.life.BreakfastLifeListModel;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.model.life.BreakfastOrderModel;
import com.rennofen.mall.model.life.BreakfastReserveModel;
import com.rennofen.mall.model.life.BreakfastShopDetailsMoel;
import com.rennofen.mall.model.life.BreakfastWorkDayModel;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.model.life.LifeCommentModel;
import com.rennofen.mall.model.life.LifePayResultModel;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.model.live.LiveSearchResultModel;
import com.rennofen.mall.model.main.BrandHallModel;
import com.rennofen.mall.model.main.EBookayOrderModel;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.rennofen.mall.model.main.HomeIndexModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.model.main.HomeThemeModel;
import com.rennofen.mall.model.main.RedPacketByDateModel;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.model.main.StartPageModel;
import com.rennofen.mall.model.message.LogisticsMsgModel;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.model.message.MsgNotityModel;
import com.rennofen.mall.model.message.NoticeMsgModel;
import com.rennofen.mall.model.message.QuestionMsgModel;
import com.rennofen.mall.model.message.SocketServerHostModel;
import com.rennofen.mall.model.message.TotalUnReadCountModel;
import com.rennofen.mall.model.mine.BankCardModel;
import com.rennofen.mall.model.mine.BankNameModel;
import com.rennofen.mall.model.mine.BeautyCardListModel;
import com.rennofen.mall.model.mine.BeautyCardModel;
import com.rennofen.mall.model.mine.BeautyCardRecordModel;
import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorMouthModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.model.mine.HistoryModel;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.MailListModel;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.model.mine.MemberInfoModel;
import com.rennofen.mall.model.mine.MyBalanceModel;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.model.mine.MyIntegralModel;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.model.mine.OneCardBuyModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.model.mine.OneCardOrderModel;
import com.rennofen.mall.model.mine.OneCardRecordListModel;
import com.rennofen.mall.model.mine.OneCardThemeModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.model.mine.PlatinumCardModel;
import com.rennofen.mall.model.mine.PlatinumTheme;
import com.rennofen.mall.model.mine.ShopFollowListModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.model.mine.VersionModel;
import com.rennofen.mall.model.mine.WithdrawalResultModel;
import com.rennofen.mall.model.mine.WithdrawalsNoticeModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    //==============================================================会员API======================================================================

    /**
     * 获取升级数据
     */
    @GET("amGuestInfo/findAmUpgradeData")
    Observable<BaseModel<AMUpgradeModel>> getAmUpgrade();

    /**
     * 关闭升级
     */
    @GET("amGuestInfo/closeUpgrade")
    Observable<BaseModel<Object>> closeAmUpgrade();

    @POST("community/get/{memberId}/{type}/{page}/{size}/attention")
    Observable<BaseModel<List<MemberInfoModel>>> getFollowList(@Path("memberId") int memberId, @Path("type") int type, @Path("page") int page, @Path("size") int size);


    /**
     * 交易汇总
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/shop/bill/{page}")
    Observable<BaseModel<List<EStoreMyShopMoneyModel>>> getShopBillPage(@Path("page") int page);


    /**
     * 交易汇总
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/shop/bill/date/{page}")
    Observable<BaseModel<List<EStoreMyShopMoneyModel>>> getShopBillDatePage(@Path("page") int page, @Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/historySaleGoodsList")
    Observable<BaseModel<EstoreGoodsModel>> getHistorySaleGoods(@Body RequestBody body);

    /**
     * Takes the same JSON body as findStraight but posts it to a different amGuestTeam endpoint.
     * The response parses into the same MyTeamModel, so callers can share handling between the
     * two.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestTeam/findStraightAmGuest")
    Observable<BaseModel<MyTeamModel>> findStraightEStore(@Body RequestBody body);

    /**
     * 我的战队
     */
    @GET("amGuestTeam/findTeamHeadler")
    Observable<BaseModel<TeamDataModel>> getTeamHead();

    /**
     * 查询团队会员
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestTeam/findTeamAmGuest/{status}")
    Observable<BaseModel<MyTeamModel>> findTeamAmGuest(@Body RequestBody body, @Path("status") int status);

    /**
     * 我的团队 查询直属会员
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestTeam/findStraight")
    Observable<BaseModel<MyTeamModel>> findStraight(@Body RequestBody body);

    /**
     * 我的团队 查询间接会员
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestTeam/findIndirect")
    Observable<BaseModel<MyTeamModel>> findIndirect(@Body RequestBody body);

    /**
     * 我的团队 查询上级会员
     */
    @GET("amGuestTeam/findSuperiorAmGuest")
    Observable<BaseModel<MyTeamModel.MyTeamBean>> findSuperiorEStore();

    /**
     * 会员服务 查询会员特权列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/findEcardAmGuest")
    Observable<BaseModel<PrivilegeListModel>> findEcardAmGuest(@Body RequestBody body);

    /**
     * 礼包详情
     */
    @GET("amk/gift/v2/{packCode}")
    Observable<BaseModel<GiftPkgDetailsModel>> getAmkGiftDetails(@Path("packCode") String packCode);

    /**
     * Uses the same path as getAmkGiftDetails but sends a POST with an empty body and parses the
     * reply into GiftPackageListModel. packCode is escaped with path rules, so a "/" inside it
     * becomes %2F and stays in one segment.
     */
    @POST("amk/gift/v2/{packCode}")
    Observable<BaseModel<GiftPackageListModel>> getGiftPackage(@Path("packCode") String packCode);

    /**
     * 礼包分页列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amk/gift/v2/page")
    Observable<BaseModel<List<GiftPackageListModel>>> getGiftPackageList(@Body RequestBody body);

    /**
     * 分享礼包
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amk/gift/shareGift")
    Observable<BaseModel<String>> shareGiftByPackageCode(@Body RequestBody body);

    /**
     * 热门课程
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amk/school/hot")
    Observable<BaseModel<List<CourseListModel>>> getAmkSchoolHot(@Body RequestBody body);

    /**
     * 课程分页列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amk/school/page")
    Observable<BaseModel<List<CourseListModel>>> getAmkSchoolPageList(@Body RequestBody body);

    /**
     * 课程详情
     */
    @GET("amk/school/findById/{id}")
    Observable<BaseModel<CourseListModel>> getAmkSchoolById(@Path("id") String id);

    /**
     * 考试信息
     */
    @GET("am_examination/get/{memberId}/am/examination")
    Observable<BaseModel<ExaminationModel>> getExamination(@Path("memberId") int memberId);

    /**
     * 考试试卷
     */
    @GET("am_examination/get/{type}")
    Observable<BaseModel<ExaminationPaperModel>> getAmExamination(@Path("type") int type);

    /**
     * 提交考试
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("am_examination/add/examination")
    Observable<BaseModel<Object>> addExamination(@Body RequestBody body);

    /**
     * 行为
     */
    @GET("action/statistics/usercenter")
    Observable<BaseModel<NewBehavoirDataModel>> getBehaviorData();

    /**
     * The Java parameter is named afterDate but is bound to the dateOffset placeholder, and only
     * the annotation name has to match the template. An argument of -3 produces
     * action/statistics/byDate/-3.
     */
    @GET("action/statistics/byDate/{dateOffset}")
    Observable<BaseModel<NewBehavoirDataModel>> getBehaviorByDate(@Path("dateOffset") int afterDate);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("action/statistics/byMonth/{year}/{month}")
    Observable<BaseModel<BehaviorMouthModel>> getBehaviorDataByMonth(@Path("year") int year, @Path("month") int month);

    /**
     * The three ints are written with no padding, so month 5 is sent as "5" and not "05".
     * Placeholders are matched by name, so argument order in the signature does not affect the
     * URL.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("action/statistics/getRecordsByMonth/{year}/{month}/{dataReportType}")
    Observable<BaseModel<BehaviorMouthDetailsModel>> getBehaviorDataByMonthAndReportType(@Path("year") int year, @Path("month") int month, @Path("dataReportType") int dataReportType);

    /**
     * Parameterless GET whose reply parses into NewBehavoirDataModel, the same type returned by
     * getBehaviorData and getBehaviorByDate. A change to that model affects all three responses.
     */
    @GET("action/statistics/lastWeek")
    Observable<BaseModel<NewBehavoirDataModel>> getBehaviorLastWeek();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("action/statistics/byYear")
    Observable<BaseModel<NewBehavoirDataModel>> getMyBehaviorData();

    /**
     * Shaped like getBehaviorDataByMonth, with quarter in place of month, and it returns the same
     * BehaviorMouthModel. The quarter int is written as given, with no range check on the client
     * side.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("action/statistics/byQuarter/{year}/{quarter}")
    Observable<BaseModel<BehaviorMouthModel>> getBehaviorDataByQuarter(@Path("year") int year, @Path("quarter") int quarter);

    /**
     * Fills year, quarter and dataReportType by placeholder name and parses into
     * BehaviorQuarterDetailsModel. The monthly counterpart returns BehaviorMouthDetailsModel, so
     * the two detail replies use different types.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("action/statistics/getSummaryByQuarter/{year}/{quarter}/{dataReportType}")
    Observable<BaseModel<BehaviorQuarterDetailsModel>> getBehaviorDataByQuarterAndReportType(@Path("year") int year, @Path("quarter") int quarter, @Path("dataReportType") int dataReportType);

    /**
     * 活动列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("act/amk/actList/{state}")
    Observable<BaseModel<List<AMGuestActivityModel>>> getAmkActList(@Path("state") int state, @Body RequestBody body);

    /**
     * 奖励活动列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("act/amk/rewardActList/{state}")
    Observable<BaseModel<List<AMGuestActivityModel>>> getAmkRewardList(@Path("state") int state, @Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("act/amk/actSku/{receiveCode}")
    Observable<BaseModel<PrizeCenterModel>> getAmkActSku(@Path("receiveCode") String receiveCode, @Body RequestBody body);


    /**
     * 获取现金奖励列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("act/amk/rewardCashList")
    Observable<BaseModel<List<ActivityMoneyRewardModel>>> getAmkRewardCashList(@Body RequestBody body);

    /**
     * 获取商品奖励列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("act/amk/rewardSkuList/{rewardDay}")
    Observable<BaseModel<List<ActivityGoodsRewardModel>>> getAmkRewardSkuList(@Path("rewardDay") String rewardDay, @Body RequestBody body);


    /**
     * 主题商品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("act/amk/amkTheme")
    Observable<BaseModel<List<AMGuestSkuModel>>> getAmkSkuList(@Body RequestBody body);


    /**
     * 主题背景图
     */
    @GET("act/amk/amkThemeBanner")
    Observable<BaseModel<AMGuestBannerModel>> getAmkThemeBanner();

    /**
     * 首次登录app礼包
     */
    @POST("activityRewardLog/receiveMyFirstLoginAppAward/{actType}")
    Observable<BaseModel<Object>> receiveMyFirstLoginAppAward(@Path("actType") int actType);

    /**
     * The reply's payload is typed as a plain String inside BaseModel. Any structure inside that
     * string is left to the caller to parse.
     */
    @GET("user/getTokenCodeResult")
    Observable<BaseModel<String>> getTokenCode();

    /**
     * The payload is a boxed Boolean, so a null value can reach the caller. It has to be checked
     * before unboxing to a primitive boolean, or a NullPointerException follows.
     */
    @GET("goodsOrder/check/amGuest")
    Observable<BaseModel<Boolean>> checkAMGuest();

    /**
     * Parameterless GET into AMGuestCenterModel. It pairs with getAMGuestDataInfo, which reads a
     * sibling amGuestInfo endpoint into a different model.
     */
    @GET("amGuestInfo/getAmGuestInfo")
    Observable<BaseModel<AMGuestCenterModel>> getAmGuestInfo();

    /**
     * Differs from getAmGuestInfo only in its endpoint and its model type. Both calls take no
     * arguments and can be subscribed independently.
     */
    @GET("amGuestInfo/getAmGuestDataInfo")
    Observable<BaseModel<AMGuestDataInfo>> getAMGuestDataInfo();

    /**
     * Parameterless GET whose reply parses into AmGuestGoodsOrderResultModel. No paging or filter
     * values are sent.
     */
    @GET("goodsOrder/get/amGuestGoodsOrder")
    Observable<BaseModel<AmGuestGoodsOrderResultModel>> getAmGuestGoodsOrder();

    /**
     * Parameterless GET into AmkReleaseModel. Each subscription issues a new request, and nothing
     * is cached here.
     */
    @GET("act/amk/releaseDialog")
    Observable<BaseModel<AmkReleaseModel>> getAmkReleaseDialog();

    /**
     * mobile is placed in the path with Retrofit's path escaping, so a space becomes %20 and a "/"
     * becomes %2F, while digits pass through unchanged. A GET carries no body.
     */
    @GET("amGuest/updatePid/{mobile}")
    Observable<BaseModel<Object>> updatePid(@Path("mobile") String mobile);

    /**
     * Parameterless GET whose reply parses into RedPacketByDateModel. The ids inside it can then
     * be passed to getRedPacketRecord or grabRedPacket.
     */
    @GET("redPacketActivity/get/list")
    Observable<BaseModel<RedPacketByDateModel>> getRedPacketList();

    /**
     * redPacketId fills the path. The reply parses into GrabRedPacketResultModel, the same type
     * grabRedPacket returns, so both results can be shown the same way.
     */
    @GET("redPacketActivity/get/redPacketActivityRecord/{redPacketId}")
    Observable<BaseModel<GrabRedPacketResultModel>> getRedPacketRecord(@Path("redPacketId") String redPacketId);

    /**
     * 添加至用户领取记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("redPacketActivity/addRedRecord/{id}")
    Observable<BaseModel> addRedRecord(@Path("id") String redPacketId);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("redPacketActivity/addRedPacket/{id}")
    Observable<BaseModel<GrabRedPacketResultModel>> grabRedPacket(@Path("id") String id);

    /**
     * The payload is a String inside BaseModel, so any number it holds must be parsed by the
     * caller. redCredit and redAmGuestNum follow the same shape.
     */
    @GET("userHome/redUseBalance")
    Observable<BaseModel<String>> redUseBalance();

    /**
     * Same String-payload shape as redUseBalance. It only differs in the userHome endpoint it
     * reads.
     */
    @GET("userHome/redCredit")
    Observable<BaseModel<String>> redCredit();

    /**
     * Same String-payload shape as redUseBalance and redCredit. It reads a third userHome
     * endpoint.
     */
    @GET("userHome/redAmGuestNum")
    Observable<BaseModel<String>> redAmGuestNum();


    /**
     * This is the no-argument overload of getEStoreInfo and reads the fixed amGuest/shop/mine
     * path. The two-argument overload reads another shop by shopCode and isShare into the same
     * EStoreInfoModel.
     */
    @GET("amGuest/shop/mine")
    Observable<BaseModel<EStoreInfoModel>> getEStoreInfo();

    /**
     * 获取其他会员店铺信息
     */
    @GET("amGuest/shop/other/{shopCode}/{isShare}")
    Observable<BaseModel<EStoreInfoModel>> getEStoreInfo(@Path("shopCode") String shopCode, @Path("isShare") int isShare);

    /**
     * 其他会员店铺的在售商品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/other/saleGoodsList/{shopCode}")
    Observable<BaseModel<EstoreGoodsModel>> getEstoreGoods(@Body RequestBody body, @Path("shopCode") String shopCode);

    /**
     * 店铺首页
     */
    @GET("amGuest/shop/home")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseModel<AmGuestShopModel>> amGuestShopHome();

    /**
     * 收藏店铺
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/collect/{shopCode}")
    Observable<BaseModel> collectEStore(@Path("shopCode") String shopCode);

    /**
     * 取消收藏店铺
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/collect/cancel/{shopCode}")
    Observable<BaseModel> cancelCollectEStore(@Path("shopCode") String shopCode);

    /**
     * Posts a JSON filter and parses the reply into TeamSaleModel. getTeamRewards reaches a
     * findTeamSale path too, but by GET with a year segment and a list reply.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestTeam/findTeamSale")
    Observable<BaseModel<TeamSaleModel>> findTeamSale(@Body RequestBody body);


    /**
     * The return type uses BaseModel with no type argument, so the payload is left untyped.
     * Callers only get what BaseModel itself exposes.
     */
    @GET("amShopStore/getBindCode/{mobile}")
    Observable<BaseModel> sendBindCode(@Path("mobile") String mobile);


    /**
     * yearMonth is inserted as a single escaped path segment in whatever format the caller builds.
     * A "/" inside it would be sent as %2F and would not split the path.
     */
    @GET("amGuestTeam/findMonthSale/{yearMonth}")
    Observable<BaseModel<TeamRewardModel>> getMonthSale(@Path("yearMonth") String yearMonth);

    /**
     * year is a String here, unlike the int years in the behavior statistics calls. It is inserted
     * unchanged, and the reply is a list of TeamRewardModel.
     */
    @GET("amGuestTeam/findTeamSale/{year}")
    Observable<BaseModel<List<TeamRewardModel>>> getTeamRewards(@Path("year") String year);

    /**
     * Posts a JSON body and parses a list of EStoreMyShopMoneyModel. The billing-page calls above
     * return the same element type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/member/bill/list")
    Observable<BaseModel<List<EStoreMyShopMoneyModel>>> getMemberBillList(@Body RequestBody body);

    /**
     * Posts a JSON body and parses ShopAchievementModel. getMemberBillMoneyAll and
     * getOnlineShopIncome return the same type from neighbouring endpoints.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/member/bill/date/list")
    Observable<BaseModel<ShopAchievementModel>> getBranchIncome(@Body RequestBody body);
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/member/bill/money/all")
    Observable<BaseModel<ShopAchievementModel>> getMemberBillMoneyAll();
    /**
     * Shares ShopAchievementModel with getBranchIncome but posts its JSON body to the
     * date/money/all endpoint.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/member/bill/date/money/all")
    Observable<BaseModel<ShopAchievementModel>> getOnlineShopIncome(@Body RequestBody body);

    //==============================================================购物API======================================================================

    @GET("address/findByMemberId")
    Observable<BaseModel<List<AddressModel>>> getAddressList();

    /**
     * addressId is a primitive int, so it can never be null. It is written in decimal, for example
     * 42 gives address/findById/42.
     */
    @GET("address/findById/{addressId}")
    Observable<BaseModel<AddressModel>> getAddressById(@Path("addressId") int addressId);

    /**
     * platformOrderNo is escaped with path rules. A null String throws IllegalArgumentException
     * while the request is built, before anything is sent.
     */
    @GET("platformOrder/get/{platformOrderNo}")
    Observable<BaseModel<OrderGenerateResultModel>> getPayResult(@Path("platformOrderNo") String platformOrderNo);

    /**
     * The reply nests two wrappers: BaseModel holds a BaseModel2, which holds the list of
     * GoodsOrderIdCardModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderIdCard/getPageByMemberId")
    Observable<BaseModel<BaseModel2<List<GoodsOrderIdCardModel>>>> fetchIdCardList(@Body RequestBody body);

    /**
     * Posts a JSON body to addGoodsOrderIdCard. The reply parses into GoodsOrderIdCardModel, as do
     * the other goodsOrderIdCard write calls.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderIdCard/addGoodsOrderIdCard")
    Observable<BaseModel<GoodsOrderIdCardModel>> saveIdCard(@Body RequestBody body);

    /**
     * Same body and reply shape as saveIdCard, but aimed at setGoodsOrderIdCard.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderIdCard/setGoodsOrderIdCard")
    Observable<BaseModel<GoodsOrderIdCardModel>> saveOrderIdCard(@Body RequestBody body);

    /**
     * Same shape as saveOrderIdCard, aimed at the setGoodsOrderIdCardNew endpoint.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderIdCard/setGoodsOrderIdCardNew")
    Observable<BaseModel<GoodsOrderIdCardModel>> bindOrderIdCard(@Body RequestBody body);

    /**
     * Sends the ids inside the JSON body, not in the path, so no path escaping applies to them.
     * The reply parses into GoodsOrderIdCardModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderIdCard/deleteIdentityByIds")
    Observable<BaseModel<GoodsOrderIdCardModel>> deleteIdCard(@Body RequestBody body);

    /**
     * areaId is a long, so values beyond the int range are written intact; 4294967296 is sent as
     * that decimal string.
     */
    @GET("address/get/{areaId}")
    Observable<BaseModel<List<AddressSelectModel>>> getAddressByArea(@Path("areaId") long areaId);

    /**
     * The delete is issued as a GET with the id in the path and no body. Since it is a GET, HTTP
     * layers may treat it as repeatable.
     */
    @GET("address/delete/{id}")
    Observable<BaseModel> deleteAddress(@Path("id") int addressId);

    /**
     * The addressId goes in the path, and the reply payload is a String.
     */
    @GET("address/updateDefault/{addressId}")
    Observable<BaseModel<String>> updateAddressDefault(@Path("addressId") int addressId);

    /**
     * Posts the address as JSON and parses the stored result into AddressModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("address/save")
    Observable<BaseModel<AddressModel>> saveAddress(@Body RequestBody body);

    /**
     * The path literal address/udpate is sent exactly as written. The reply parses into
     * AddressModel, like saveAddress.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("address/udpate")
    Observable<BaseModel<AddressModel>> updateAddress(@Body RequestBody body);

    /**
     * 获取运费
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/get/freightPrice")
    Observable<BaseModel<FreightPriceModel>> getFreightPrice(@Body RequestBody body);

    /**
     * 商品分类
     */
    @GET("goods/category/{parentId}")
    Observable<BaseModel<List<GoodsCategoryModel>>> getGoodsCategoryList(@Path("parentId") String classifyId);

    /**
     * 商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods/search")
    Observable<BaseModel<List<GoodsListModel>>> searchGoods(@Body RequestBody body);

    /**
     * 获取联想搜索
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("search/suggest")
    Observable<BaseModel<List<String>>> getSearchSuggest(@Body RequestBody body);

    /**
     * 获取热词搜索
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("search/hotKeyWords")
    Observable<BaseModel<List<SearchKeyModel>>> getSearchHotKeyWords(@Body RequestBody body);

    /**
     * 获取历史搜索
     */
    @GET("user/search/history")
    Observable<BaseModel<List<SearchHistoryModel>>> getSearchHistory();

    /**
     * 删除搜索记录
     */
    @GET("user/search/delHistory/{id}")
    Observable<BaseModel> deleteSearchHistory(@Path("id") long id);

    /**
     * 获取相似商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods/similarGoods")
    Observable<BaseModel<List<GoodsListModel>>> getSimilarGoods(@Body RequestBody body);

    /**
     * 商品详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods/detail/v2/{goodsId}")
    Observable<BaseModel<GoodsDetailsModel>> getGoodsDetailsByAddress(@Path("goodsId") int goodsId, @Body RequestBody body);

    /**
     * 活动商品详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods/actGoodsDetail/{goodsId}")
    Observable<BaseModel<GoodsDetailsModel>> getGoodsDetails(@Path("goodsId") int goodsId, @Body RequestBody body);

    /**
     * 商品详情
     */
    @GET("goods/detail/{goodsId}")
    Observable<BaseModel<GoodsDetailsModel>> getGoodsDetails(@Path("goodsId") int goodsId);

    /**
     * 相关商品
     */
    @GET("goods/aboutGoods/{categoryId}")
    Observable<BaseModel<List<GoodsDetailsModel>>> getRelatedGoods(@Path("categoryId") int categoryId);

    /**
     * 商品评价
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods/comments/{goodsId}/{starLevel}")
    Observable<BaseModel<GoodsCommentModel>> getGoodsComments(@Path("goodsId") long goodsId, @Path("starLevel") int starLevel, @Body RequestBody body);

    /**
     * 加入购物车
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/commonGoods/add")
    Observable<BaseModel> addCart(@Body RequestBody body);

    /**
     * 查询购物车商品数量
     */
    @GET("cart/commonGoods/count")
    Observable<BaseModel<Integer>> getCartGoodsCount();

    /**
     * 获取购物车
     */
    @GET("cart/commonGoods/list")
    Observable<BaseModel<CartListModel>> getCommonGoodsList();

    /**
     * 批量加入购物车
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/commonGoods/addList")
    Observable<BaseModel> addCartList(@Body RequestBody body);

    /**
     * 获取购物车
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/list")
    Observable<BaseModel<CartListModelNew>> getCartListNew();

    /**
     * Posts a JSON body, and the reply is an untyped raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/commonGoods/modify")
    Observable<BaseModel> modifyCartGoods(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into CartDelModel. deleteCartGoodsList does the batch
     * form with an Integer reply.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/commonGoods/del")
    Observable<BaseModel<CartDelModel>> deleteCartGoods(@Body RequestBody body);

    /**
     * The payload is a boxed Integer, so a null value must be checked before unboxing.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/commonGoods/batch/del")
    Observable<BaseModel<Integer>> deleteCartGoodsList(@Body RequestBody body);

    /**
     * Parameterless GET that returns a list of GoodsListModel.
     */
    @GET("commonGoodsOrder/get/sales/goods/list")
    Observable<BaseModel<List<GoodsListModel>>> getCommonGoodsOrder();

    /**
     * The reply is a boxed Double carried in BaseModel. Money as a binary double can show
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so callers that format it should
     * round.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/commonGoods/card/money")
    Observable<BaseModel<Double>> updateCartSelected(@Body RequestBody body);

    /**
     * 订单列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/list/page/{page}/size/{size}")
    Observable<BaseModel<OrderListModel>> getPlatformOrderList(@Path("page") int page, @Path("size") int size, @Body RequestBody body);

    /**
     * goodsOrderNo is escaped into the path. getEStoreOrderDetail returns the same OrderItemModel
     * from a different endpoint.
     */
    @GET("goodsOrder/{goodsOrderNo}")
    Observable<BaseModel<OrderItemModel>> getOrderDetails(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * Same OrderItemModel as getOrderDetails, read from the am/guest/shop path.
     */
    @GET("goodsOrder/am/guest/shop/{goodsOrderNo}")
    Observable<BaseModel<OrderItemModel>> getEStoreOrderDetail(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * 搜索订单商品
     */
    @POST("goodsOrder/get/search/order")
    Observable<BaseModel<List<GoodsListModel>>> searchOrderGoods(@Body GoodsOrderModel body);

    /**
     * platformOrderNo fills the path, and the reply parses into CouponRefundInfoModel.
     */
    @GET("goodsOrder/coupon/refundInfo/{platformOrderNo}")
    Observable<BaseModel<CouponRefundInfoModel>> getCouponRefundInfo(@Path("platformOrderNo") String platformOrderNo);

    /**
     * Posts a JSON body, and the reply is an untyped raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userCoupon/findByMemberCouponDiscountPage")
    Observable<BaseModel> getMemberCouponDiscountPage(@Body RequestBody body);

    /**
     * 生成订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/generate")
    Observable<BaseModel<OrderGenerateResultModel>> submitOrder(@Body RequestBody body);

    /**
     * The template fixes a literal 0 between the two placeholders. orderType 1 and addressId 42
     * give platformOrder/before/generateOrder/1/0/42, and the JSON body carries the rest.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/before/generateOrder/{orderType}/0/{addressId}")
    Observable<BaseModel<OrderGenerateModel>> getGenerateOrder(@Path("orderType") int orderType, @Path("addressId") int addressId, @Body RequestBody body);

    /**
     * 设置订单地址
     */
    @POST("goodsOrder/set/address/{addressId}")
    Observable<BaseModel> setAmGuestGiftPackageAddress(@Path("addressId") Integer addressId);


    /**
     * Both parameters are boxed Integers, and a null in either throws IllegalArgumentException
     * while the request is built. Non-null values are written in decimal.
     */
    @POST("goodsOrder/set/amGuest/address/{giftSpecId}/{addressId}")
    Observable<BaseModel> setAddress(@Path("giftSpecId") Integer giftSpecId, @Path("addressId") Integer addressId);


    //==============================================================首页API======================================================================

    /**
     * 获取首页数据
     */
    @GET("home/index/HOME_MYZP_APP")
    @Headers({"Cache-Control:public ,max-age=60"})
    Observable<HomeIndexModel> getHomeIndex();

    /**
     * 获取主题页数据
     */
    @GET("home/theme/{pageId}")
    Observable<HomeThemeModel> getHomeTheme(@Path("pageId") String pageId);

    /**
     * 获取首页弹窗活动
     */
    @POST("activity/findActivityIndexList")
    Observable<BaseModel<List<HomePageDialogResultModel>>> findActivityIndexList();

    /**
     * 获取首页滚动文字
     */
    @GET("scroll/1")
    Observable<BaseModel<List<HomeScrollModel>>> getHomeScroll();

    /**
     * 获取版本更新信息
     */
    @GET("appVersion/getLatestVersion")
    Observable<BaseModel<VersionModel>> getVersionInfo();

    /**
     * 获取最新版本信息
     */
    @GET("appVersion/getMerryLatestVersion")
    Observable<BaseModel<VersionModel>> getMerryLatestVersion();


    /**
     * 获取启动页信息
     */
    @POST("appStartPage/index")
    Observable<BaseModel<StartPageModel>> getAppStartPage();

    /**
     * 获取店铺信息
     */
    @GET("userShop/shopInfo/{shopId}")
    Observable<BaseModel<ShopInfoModel>> getShopById(@Path("shopId") int shopId);

    /**
     * 检查是否需要更新
     */
    @GET("appVersion/checkNeedUpdate/{numVersion}")
    Observable<BaseModel> checkNeedUpdate(@Path("numVersion") int versionCode);

    /**
     * 下载资源
     */
    @Streaming
    @GET
    Observable<ResponseBody> getStreamingUrl(@Url String url);

    /**
     * 获取首页模块项
     */
    @GET("home/moduleItem/{subItemId}")
    Observable<BaseModel<HomeItemsBean>> getModuleItemInfo(@Path("subItemId") String subItemId);

    /**
     * 读取标签
     */
    @GET("community/get/label")
    Observable<DiscoveryLabelModel> getDiscoveryLabels();

    /**
     * Unlike most methods, the reply parses straight into DiscoveryLabelModel with no BaseModel
     * wrapper. The int type is appended to the label path.
     */
    @GET("community/get/label/{type}")
    Observable<DiscoveryLabelModel> getDiscoveryLabel(@Path("type") int type);

    /**
     * Parameterless GET returning a list of NewBannerBean inside BaseModel.
     */
    @GET("community/get/banner")
    Observable<BaseModel<List<NewBannerBean>>> getBannerList();

    /**
     * Same element type as getBannerList, with the int type appended to the path.
     */
    @GET("community/get/banner/{type}")
    Observable<BaseModel<List<NewBannerBean>>> getDiscoveryBanners(@Path("type") int type);

    /**
     * Parameterless GET returning a list of BrandHallModel.
     */
    @GET("goods/brands")
    Observable<BaseModel<List<BrandHallModel>>> getBrandsList();


    /**
     * 获取阿里云STS token
     */
    @GET("aliyun/sts/get/rtm/token")
    Observable<BaseModel<StsTokenModel>> getStsToken();

    /**
     * 发布动态
     */
    @POST("community/add")
    Observable<BaseModel<Object>> releaseCommunity(@Body ReleaseModel body);

    /**
     * Posts a JSON paging body. The reply nests BaseModel2 inside BaseModel around the list of
     * FTSpecialModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("community/famous/community/page")
    Observable<BaseModel<BaseModel2<List<FTSpecialModel>>>> getFTSpecialList(@Body RequestBody body);

    /**
     * Same paging shape as getFTSpecialList, with FamousTeacherModel items.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("community/famous/page")
    Observable<BaseModel<BaseModel2<List<FamousTeacherModel>>>> getFamousTeacherPage(@Body RequestBody body);

    /**
     * This is the RequestBody overload of getGoodsCommunityList. The int overload posts to a
     * different path and returns GrowgrassListModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("community/famous/community/goodsDetail/page")
    Observable<BaseModel<BaseModel2<List<FTSpecialModel>>>> getGoodsCommunityList(@Body RequestBody body);

    /**
     * 发布动态
     */
    @POST("community/add")
    Observable<BaseModel<Object>> publishFTSpecial(@Body FTSpecialPublishModel body);

    /**
     * 删除动态
     */
    @POST("community/del/{id}/community")
    Observable<BaseModel<Object>> deleteGrowgrass(@Path("id") int communityId);

    /**
     * 添加用户操作
     */
    @POST("community/add/action")
    Observable<BaseModel<Object>> userAction(@Body UserActionModel body);

    /**
     * 更新达人动态
     */
    @POST("community/famous/community/updateCommunityFamous")
    Observable<BaseModel<Object>> updateFTSpecial(@Body FTSpecialPublishModel body);

    @POST("community/famous/community/cancelVerify/{communityId}")
    Observable<BaseModel> cancelCommunityVerify(@Path("communityId") long communityId);

    /**
     * Extends the cancelVerify path with isShow, so communityId 10 and isShow 1 give
     * community/famous/community/cancelVerify/10/1.
     */
    @POST("community/famous/community/cancelVerify/{communityId}/{isShow}")
    Observable<BaseModel> saveShowCommunity(@Path("communityId") long communityId, @Path("isShow") int isShow);


    /**
     * 获取动态评论
     */
    @POST("community/list/comment/{communityId}/{page}/{size}")
    Observable<BaseModel<CommentPageModel>> getCommentList(@Path("communityId") int communityId, @Path("page") int page, @Path("size") int size);

    /**
     * 获取动态列表
     */
    @POST("community/list/{type}/{communityType}/{page}/{size}")
    Observable<GrowgrassListModel> getGrowgrassList(@Path("type") int type, @Path("communityType") int communityType, @Path("page") int page, @Path("size") int size);

    /**
     * 获取动态列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("community/list/{page}/{size}")
    Observable<GrowgrassListModel> getGrowgrassList(@Body RequestBody body, @Path("page") int page, @Path("size") int size);

    /**
     * 按商品类型获取动态
     */
    @POST("community/list/{id}/{page}/{size}/goodsType")
    Observable<BaseModel<List<GrowgrassPageModel>>> growgrassList(@Path("id") int id, @Path("page") int page, @Path("size") int size);

    /**
     * 获取用户主页动态
     */
    @POST("community/get/community/userIndex/{page}/{size}")
    Observable<BaseModel<MyGrassListModel>> getMemberGrowgrassList(@Path("page") int page, @Path("size") int size, @Body RequestBody body);

    /**
     * 获取会员动态
     */
    @POST("community/list/{otherMemberId}/{type}/{page}/{size}/member")
    Observable<GrowgrassListModel> getGrowgrassListToMember(@Path("otherMemberId") int otherMemberId, @Path("type") int type, @Path("page") int page, @Path("size") int size);

    /**
     * The literal 0 in the template is the only thing that separates this call from the two that
     * follow, which use 1 and 2.
     */
    @POST("community/list/0/{pageNo}/{pageSize}/collection")
    Observable<GrowgrassListModel> getCollectKnowledgeList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Same template as getCollectKnowledgeList with the literal 1 in the first segment.
     */
    @POST("community/list/1/{pageNo}/{pageSize}/collection")
    Observable<GrowgrassListModel> getCollectQuestionList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Same template with the literal 2 in the first segment. All three parse into
     * GrowgrassListModel.
     */
    @POST("community/list/2/{pageNo}/{pageSize}/collection")
    Observable<GrowgrassListModel> getCollectGrowgrassList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * 查询商品相关的动态
     */
    @POST("community/list/{goodsId}/{page}/{size}/goodsId")
    Observable<GrowgrassListModel> getGoodsCommunityList(@Path("goodsId") int goodsId, @Path("page") int pageNo, @Path("size") int pageSize);


    /**
     * 获取某条动态评论的二级回复
     */
    @POST("community/list/comment/{commentId}/reply")
    Observable<BaseModel<CommentListModel>> getCommentList(@Path("commentId") int commentId);

    /**
     * 查询动态详情
     */
    @POST("community/get/community/{communityId}")
    Observable<BaseModel<GrowgrassPageModel>> getCommunityDetails(@Path("communityId") long communityId);

    /**
     * 关注会员
     */
    @POST("community/attention/{attentionMemberId}")
    Observable<BaseModel<Object>> setAttention(@Path("attentionMemberId") int memberId);

    /**
     * 获取店铺背景图
     */
    @GET("amGuest/shop/background")
    Observable<BaseModel<List<String>>> getEStoreImgList();

    /**
     * 获取我的关注
     */
    @POST("community/get/user/attention/list")
    Observable<BaseModel<List<UserInfoModel>>> getAttentionList();

    /**
     * 发布动态评论
     */
    @POST("community/add/comment")
    Observable<BaseModel<Integer>> addComment(@Body CommentModel body);

    /**
     * 添加商品行为
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsAction/add")
    Observable<BaseModel<Object>> goodsAction(@Body RequestBody body);

    /**
     * 获取分类统计
     */
    @GET("goodsAction/get/category/statistics")
    Observable<BaseModel<List<CategoryStatisticeModel>>> getCategoryStatistics();

    /**
     * 获取商品统计
     */
    @GET("goodsAction/get/goods/statistics")
    Observable<BaseModel<List<GoodsStatisticeModel>>> getGoodsStatistics();

    //==============================================================聊天API======================================================================

    /**
     * 加入常用联系人
     */
    @GET("chat/server/chatAddressBook/joinCommonFriendShip/{friendMobile}")
    Observable<BaseModel<MessageModel>> chatJoinFriendShip(@Path("friendMobile") String friendMobile);

    /**
     * 加入群组
     */
    @Deprecated
    @GET("chat/server/chatAddressBook/joinGroup/{groupId}")
    Observable<BaseModel<MessageModel>> chatJoinGroup(@Path("groupId") int groupId);

    /**
     * 加入常用联系人
     */
    @GET("chat/server/chatAddressBook/joinCommonFriendShip/{friendMobile}")
    Observable<BaseModel<MessageModel>> getImFriendShip(@Path("friendMobile") String friendMobile);

    /**
     * 通讯录列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8;")
    @POST("chat/server/chatAddressBook/findListByUuid")
    Observable<BaseModel<List<MessageModel>>> getMessageList(@Body RequestBody body);

    /**
     * 更新好友未读数
     */
    @GET("chat/server/chatAddressBook/updateFriendAddressUnreadCount/{addressId}")
    Observable<BaseModel> updateFriendAddressUnreadCount(@Path("addressId") String addressId);

    /**
     * 更新群组未读数
     */
    @GET("chat/server/chatAddressBook/updateUnreadGroupCount/{addressId}")
    Observable<BaseModel> updateUnreadGroupCount(@Path("addressId") String addressId);

    /**
     * 获取物流信息
     */
    @Deprecated
    @GET("notify/pull/2")
    Observable<BaseModel<List<LogisticsMsgModel>>> getLogisticsMsgs();

    /**
     * 获取通知信息
     */
    @Deprecated
    @GET("notify/pull/3")
    Observable<BaseModel<List<NoticeMsgModel>>> getNoticeMsgs();

    /**
     * Shares this endpoint with getLogisticsMsgList and getNoticeMsgList. Only the declared reply
     * type differs, and here it is Object, so the converter produces generic structures.
     */
    @GET("notify/findUserNotifyByPage/{type}/{pageNo}/{pageSize}")
    Observable<BaseModel<Object>> findUserNotifyPage(@Path("type") int type, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Same endpoint as findUserNotifyPage, but the reply parses into LogisticsMsgModel. The caller
     * chooses the method whose model fits the type value it sends.
     */
    @GET("notify/findUserNotifyByPage/{type}/{pageNo}/{pageSize}")
    Observable<BaseModel<LogisticsMsgModel>> getLogisticsMsgList(@Path("type") int type, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Same endpoint again, with the reply parsed into NoticeMsgModel.
     */
    @GET("notify/findUserNotifyByPage/{type}/{pageNo}/{pageSize}")
    Observable<BaseModel<NoticeMsgModel>> getNoticeMsgList(@Path("type") int type, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * 获取Socket服务地址
     */
    @GET("chat/server/getSocketServerHostByUuid")
    Observable<BaseModel<List<SocketServerHostModel>>> getSocketServerHosts();


    /**
     * 查询疑问咨询聊天记录
     */
    @GET("chat/server/chatGroup/qa/getQuestionsByUuId/{uuid}")
    Observable<BaseModel<List<QuestionMsgModel>>> getChatQuestions(@Path("uuid") String uuid);

    /**
     * 查询客服聊天记录
     */
    @GET("chat/server/chatGroup/qa/getQuestionsByGroupId/{groupId}")
    Observable<BaseModel<List<QuestionMsgModel>>> getChatQuestions(@Path("groupId") long groupId);

    /**
     * 群聊天记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("chat/server/chatMessage/findGroupMessageList")
    Observable<BaseModel<List<MessageBodyModel>>> findGroupMessageList(@Body RequestBody body);

    /**
     * 好友聊天记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("chat/server/chatMessage/findMyFriendMessageList")
    Observable<BaseModel<List<MessageBodyModel>>> findMyFriendMessageList(@Body RequestBody body);

    /**
     * 查询通知信息
     */
    @POST("notify/detail/{id}")
    Observable<BaseModel> getNotifyDetail(@Path("id") long id);

    /**
     * 获取通知
     */
    @GET("notify/")
    Observable<BaseModel<MsgNotityModel>> getMsgNotify();

    /**
     * 到货提醒
     */
    @POST("notify/add/replenishment")
    Observable<BaseModel> addReplenishmentNotice(@Body RequestBody body);

    /**
     * 查询总未读数
     */
    @GET("chat/server/chatAddressBook/getTotalUnReadCountByUuid")
    Observable<BaseModel<TotalUnReadCountModel>> getTotalUnReadCountByUuid();

    /**
     * 获取平台客服
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/im/get/platform/customer/service")
    Observable<BaseModel<Integer>> getImPlatformServiceId();

    /**
     * Im get userSig
     */
    @GET("user/im/get/userSig")
    Observable<BaseModel<String>> getImUserSig();

    /**
     * 获取SKU详情
     */
    @GET("goods/sku/{skuId}")
    Observable<BaseModel<GoodsDetailsModel.SkuBean>> getSku(@Path("skuId") int skuId);

    //==============================================================用户API======================================================================

    /**
     * 登录
     */
    @POST("user/login/mobile")
    Observable<BaseModel<MemberResultModel>> loginByMobile(@Body Map body);

    /**
     * The raw Map body is serialized by the configured converter, and no Content-Type is declared
     * here. The media type therefore comes from that converter.
     */
    @POST("user/login/username")
    Observable<BaseModel<MemberResultModel>> loginByPassword(@Body Map body);

    /**
     * 重置密码
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/resetPassword")
    Observable<BaseModel<MemberResultModel>> updatePasswordByMobile(@Body RequestBody body);

    /**
     * 获取会员token
     */
    @GET("user/getMemberToken")
    Observable<BaseModel<MemberResultModel>> getMemberInfo();

    /**
     * Both mobile and validateCode are placed in the URL path, so they appear in the request line
     * and in any log of URLs.
     */
    @GET("user/notLogin/judgeLogin/{mobile}/{validateCode}")
    Observable<BaseModel<Boolean>> checkPhoneCode(@Path("mobile") String mobile, @Path("validateCode") String validateCode);

    /**
     * The payload is a boxed Boolean and should be checked for null before unboxing.
     */
    @GET("user/getRegisterCode/{mobile}")
    Observable<BaseModel<Boolean>> sendSmsCode(@Path("mobile") String mobile);

    /**
     * 通过原密码修改密码
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/updatePassWordByPassword")
    Observable<BaseModel<Object>> updatePassword(@Body RequestBody body);

    /**
     * 通过手机号获取验证码 忘记密码
     */
    @GET("user/new/getPasswordCode/{mobile}")
    Observable<BaseModel> sendPhoneCode(@Path("mobile") String mobile);

    /**
     * 更新用户信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/updateMember")
    Observable<BaseModel> updateAvatar(@Body RequestBody body);

    /**
     * 用户信息
     */
    @GET("userHome/userInfo")
    @Headers({"Cache-Control:public ,max-age=60"})
    Observable<BaseModel<UserInfoModel>> getUserInfo();

    /**
     * Shares the user/info path with userInfo. This overload parses the reply into MemberInfo.
     */
    @POST("user/info/{memberId}")
    Observable<BaseModel<MemberInfo>> getMemberInfo(@Path("memberId") int memberId);

    /**
     * Same path as getMemberInfo(int) but parses into MyInfoModel. Each subscription sends its own
     * POST with an empty body.
     */
    @POST("user/info/{memberId}")
    Observable<BaseModel<MyInfoModel>> userInfo(@Path("memberId") int memberId);

    /**
     * 获取用户是否设置交易密码
     */
    @GET("user/judgePayPasswrod")
    Observable<BaseModel<Boolean>> judgePayPassword();


    /**
     * 根据用户名或mobile查询用户信息
     */
    @GET("user/findByUserNameOrMobie/{content}")
    Observable<BaseModel<UserInfoModel>> findByUserNameOrMobile(@Path("content") String content);

    /**
     * 用户绑定身份证(提交认证)
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("certification/save")
    Observable<BaseModel<IdentityModel>> updateCertification(@Body RequestBody body);

    /**
     * 获取用户身份信息
     */
    @GET("certification/findByMemberId")
    Observable<BaseModel<IdentityModel>> findCertificationByMemberId();

    /**
     * ocr识别
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("ocrIdCard/getOcrIdCard")
    Observable<BaseModel<IdCardModel>> getOcrIdCard(@Body RequestBody body);

    /**
     * 推送token上报
     */
    @POST("umengPushToken/addOrUpdate")
    Observable<BaseModel<Object>> uploadUmToken(@Body RequestBody body);


    /**
     * Parameterless GET, and the reply is an untyped raw BaseModel.
     */
    @GET("user/getPayPasswordCode")
    Observable<BaseModel> getPayPasswordCode();

    /**
     * mobile is escaped into the path, and the reply is a raw BaseModel.
     */
    @GET("userBankCard/getCode/{mobile}")
    Observable<BaseModel> getBindBankCode(@Path("mobile") String mobile);

    /**
     * Same shape as getBindBankCode, aimed at getUnbindCode.
     */
    @GET("userBankCard/getUnbindCode/{mobile}")
    Observable<BaseModel> getUnbindCode(@Path("mobile") String mobile);

    /**
     * Parameterless GET returning a list of BankCardModel.
     */
    @GET("userBankCard/findByMemberId")
    Observable<BaseModel<List<BankCardModel>>> findBankCardInfo();

    /**
     * The Java parameter code binds to the validateCode placeholder. id 3, mobile and code fill
     * three segments in template order.
     */
    @GET("userBankCard/delete/{id}/{mobile}/{validateCode}")
    Observable<BaseModel> deleteBankCard(@Path("id") int id, @Path("mobile") String mobile, @Path("validateCode") String code);


    /**
     * Posts the card as JSON, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userBankCard/save")
    Observable<BaseModel> saveBankCard(@Body RequestBody body);

    /**
     * bankNo is escaped into the path, and the reply parses into BankNameModel.
     */
    @GET("userBankCard/getBankName/{bankNo}")
    Observable<BaseModel<BankNameModel>> getBankName(@Path("bankNo") String bankNo);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/updateSex")
    Observable<BaseModel> updateSex(@Body RequestBody body);

    /**
     * Targets the literal path user/updateNikeName and posts a JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/updateNikeName")
    Observable<BaseModel> updateNickName(@Body RequestBody body);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/updateSignature")
    Observable<BaseModel> updateSignature(@Body RequestBody body);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/updateBirthday")
    Observable<BaseModel> updateBirthday(@Body RequestBody body);


    /**
     * 用户浏览足迹 分页 分组
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userBrowseHistory/findAllByPage")
    Observable<BaseModel<Map<String, List<HistoryModel>>>> getBrowseHistoryList(@Body RequestBody body);

    /**
     * 删除浏览足迹
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userBrowseHistory/delete")
    Observable<BaseModel> deleteBrowseHistory(@Body RequestBody body);

    /**
     * 收藏商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userCollection/findAllByPage")
    Observable<BaseModel<CollectGoodsModel>> getCollectGoodsList(@Body RequestBody body);

    /**
     * 家庭共享地址
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyShare/getAddress/page/{page}/size/{size}")
    Observable<BaseModel<BaseModel2<List<FamilyAddressShareModel>>>> getFamilyShareAddress(@Path("page") int pageNo, @Path("size") int pageSize);


    /**
     * 收藏商品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userCollection/save")
    Observable<BaseModel<CollectModel>> collect(@Body RequestBody body);

    /**
     * 取消收藏
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userCollection/delete")
    Observable<BaseModel> deleteCollect(@Body RequestBody body);

    /**
     * 关注店铺
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userShopFollow/save")
    Observable<BaseModel<StoreFollowModel>> saveShopFollow(@Body RequestBody body);

    /**
     * 取消关注
     */
    @GET("userShopFollow/cancelFollow/{storeId}")
    Observable<BaseModel> cancelShopFollow(@Path("storeId") int storeId);

    /**
     * 取消关注
     */
    @GET("userShopFollow/cancelFollow/{ids}")
    Observable<BaseModel> deleteShopFollow(@Path("ids") int storeId);

    /**
     * 我的关注
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userShopFollow/findAllByPage")
    Observable<BaseModel<ShopFollowListModel>> getShopFollowList(@Body RequestBody body);

    /**
     * 店铺搜索
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userShop/search")
    Observable<BaseModel<List<ShopListModel>>> getShopList(@Body RequestBody body);


    /**
     * 获取用户余额相关信息
     */
    @GET("balance/findByMemberId")
    Observable<BaseModel<MyBalanceModel>> getMyBalance();

    /**
     * 获取用户提现信息
     */
    @GET("userWithdrawls/withdrawlsInfo")
    Observable<BaseModel<WithdrawlsInfoModel>> getWithdrawlsInfo();

    /**
     * 获取提现公告
     */
    @GET("withdrawalsNotice/getWithdrawalsNotice")
    Observable<BaseModel<WithdrawalsNoticeModel>> getWithdrawalsNotice();

    /**
     * 提现
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("balance/withdraw")
    Observable<BaseModel<WithdrawalResultModel>> balanceWithdraw(@Body RequestBody body);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/set/payPassword")
    Observable<BaseModel> setPayPassword(@Body RequestBody body);

    /**
     * The reply is a boxed Boolean, so check it for null before unboxing.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/matchPayPasswrod")
    Observable<BaseModel<Boolean>> matchPayPassword(@Body RequestBody body);

    /**
     * page and size go in the path while filters travel in the JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("notice/findByMemberId/{page}/{size}")
    Observable<BaseModel<NoticeModel>> getNoticeFindByMemberId(@Path("page") int page, @Path("size") int size, @Body RequestBody body);

    /**
     * type is written in decimal, and the reply is a boxed Integer count.
     */
    @GET("notice/count/notice/{type}")
    Observable<BaseModel<Integer>> getNoticeNum(@Path("type") int type);

    /**
     * ids is one String segment; a "/" inside it becomes %2F, while other characters such as
     * commas pass through unescaped.
     */
    @GET("notice/set/notice/status/{ids}")
    Observable<BaseModel> setNoticeStatus(@Path("ids") String ids);

    /**
     * Marks notices by type using the literal all segment. It is a GET with no body.
     */
    @GET("notice/set/notice/status/all/{type}")
    Observable<BaseModel> setAllNoticeStatus(@Path("type") int type);


    /**
     * Parallels getGoodsCategoryList, but under amGuest/shop. The String classifyId binds to
     * parentId.
     */
    @GET("amGuest/shop/category/{parentId}")
    Observable<BaseModel<List<GoodsCategoryModel>>> getShopCategory(@Path("parentId") String classifyId);

    //==============================================================订单API======================================================================

    /**
     * 生活订单列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/get/lifeOrder/list/{page}/{size}")
    Observable<BaseModel<List<LifeCardTicketModel>>> getLifeCardTickets(@Path("page") int page, @Path("size") int size,@Body RequestBody body);

    /**
     * 获取支付结果
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/get/platformOrder/{platformOrderNo}")
    Observable<BaseModel<LifePayResultModel>> getLifePayResult(@Path("platformOrderNo") String platformOrderNo);


    /**
     * 获取生活订单详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/get/lifeOrder/{orderNo}")
    Observable<BaseModel<LifeCardTicketModel>> getLifeCardTicket(@Path("orderNo") String orderNo);

    /**
     * The model body is serialized by the converter. Without a Content-Type annotation, its media
     * type comes from that converter.
     */
    @POST("platformOrder/generate/amGuestGoodsOrder")
    Observable<BaseModel<OrderGenerateResultModel>> generateAmGuestGoodsOrder(@Body AMGuestGoodsOrderModel body);


    /**
     * 绑定次卡
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("oneCard/bindOneCard")
    Observable<BaseModel<OneCardModel>> bindOneCard(@Body RequestBody body);


    /**
     * 次卡月度金额
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("oneCard/getMonthMoney")
    Observable<BaseModel<OneCardTotalReordModel>> getOneCardTotalRecord(@Body RequestBody body);


    /**
     * 次卡记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("oneCard/findOneCardLogByPage")
    Observable<BaseModel<OneCardRecordListModel>> getOneCardRecordList(@Body RequestBody body);

    /**
     * 次卡支付
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/oneCard")
    Observable<BaseModel> payOneCard(@Body RequestBody body);

    /**
     * 生成次卡订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/generate/oneCardOrder/buy")
    Observable<BaseModel<OneCardOrderModel>> buyOneCard(@Body OneCardBuyModel body);

    /**
     * 生成次卡充值订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/generate/oneCardOrder/topUp")
    Observable<BaseModel<OneCardOrderModel>> rechargeOneCard(@Body OneCardBuyModel body);


    /**
     * 我的次卡
     */
    @GET("oneCard/findAppByMemberId")
    Observable<BaseModel<OneCardThemeModel>> findTypeOneCards();

    /**
     * 次卡订单list列表
     */
    @GET("platformOrder/orderOneCardList/{orderNo}")
    Observable<BaseModel<OrderOneCardModel>> getOrderOneCardList(@Path("orderNo") String orderNo);

    /**
     * 余额记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("balance/findBalanceLogByPage")
    Observable<BaseModel<OneCardRecordListModel>> getOneCardRecords(@Body RequestBody body);

    /**
     * 冻结余额记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("balance/findFreezeBalanceLogByPage")
    Observable<BaseModel<OneCardRecordListModel>> findFreezeBalanceLogByPage(@Body RequestBody body);

    /**
     * 余额月度金额
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("balance/getMonthMoney")
    Observable<BaseModel<OneCardTotalReordModel>> getOneCardTotalReord(@Body RequestBody body);

    /**
     * 积分记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("creditLog/findAllByPage")
    Observable<BaseModel<OneCardRecordListModel>> oneCardRecordList(@Body RequestBody body);

    /**
     * 积分月度汇总
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("creditLog/getMonthCredit")
    Observable<BaseModel<OneCardTotalReordModel>> oneCardTotalRecord(@Body RequestBody body);


    /**
     * 取消退货单
     */
    @POST("returnOrder/cancel/{returnOrderNo}")
    Observable<BaseModel> cancelReturnOrder(@Path("returnOrderNo") String returnOrderNo);

    /**
     * 退货确认
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("returnOrder/confirm")
    Observable<BaseModel<ReturnApplyModel>> returnOrderConfirm(@Body RequestBody body);

    /**
     * 生成退货单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("returnOrder/generate")
    Observable<BaseModel<ReturnApplyResultModel>> returnOrderGenerate(@Body RequestBody body);

    /**
     * 填写退货物流信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("returnOrder/add/return/goods/info")
    Observable<BaseModel> saveReturnOrderInfo(@Body RequestBody body);

    /**
     * 退货协商历史
     */
    @GET("returnOrder/get/{returnOrderNo}/history")
    Observable<BaseModel<List<ConsultHistoryModel>>> getReturnHistory(@Path("returnOrderNo") String returnOrderNo);


    /**
     * 确认收货
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrder/confirm/receive/{goodsOrderNo}")
    Observable<BaseModel> confirmOrderReceive(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * 催付款
     */
    @GET("commonGoodsOrder/am/guest/urge/send/pay/{goodsOrderNo}")
    Observable<BaseModel> orderUrgePay(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * 催发货
     */
    @GET("commonGoodsOrder/urge/send/goods/{goodsOrderNo}")
    Observable<BaseModel> orderUrgeSend(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * 删除订单
     */
    @POST("commonGoodsOrder/delete/{goodsOrderNo}")
    Observable<BaseModel> deleteGoodsOrder(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * 获取支付宝订单信息
     */
    @GET("alipay/pay/app/order")
    Observable<BaseModel<String>> getAliPayOrder(@Query("payRecordNo") String payRecordNo);

    /**
     * 获取支付宝订单信息
     */
    @GET("alipay/pay/app/order")
    Observable<BaseModel<String>> getLifeAliPayOrder(@Query("payRecordNo") String payRecordNo);

    /**
     * 取消订单
     */
    @POST("platformOrder/cancel/{goodsOrderNo}")
    Observable<BaseModel> cancelGoodsOrder(@Path("goodsOrderNo") String goodsOrderNo);


    /**
     * 获取订单物流
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderLogistics/findByGoodsOrderNo/{goodsOrderNo}")
    Observable<BaseModel<List<GoodsExpressDetailModel>>> getGoodsExpressDetail(@Path("goodsOrderNo") String goodsOrderNo);

    /**
     * validateCode is placed in the URL path. The reply is a boxed Boolean.
     */
    @GET("user/judgePay/{validateCode}")
    Observable<BaseModel<Boolean>> checkPayPasswordCode(@Path("validateCode") String validateCode);


    /**
     * 生成积分商品订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/generateCreditsGoodsOrder")
    Observable<BaseModel<OrderGenerateResultModel>> submitCreditsOrder(@Body RequestBody body);


    /**
     * 微信支付
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/weixin/app")
    Observable<BaseModel<PayWechatOrderModel>> getWechatPayOrder(@Body RequestBody body);

    /**
     * 获取支付方式
     */
    @Headers({"Cache-Control:public ,max-age=60"})
    @GET("orderPayType/getOrderPayType/{orderNo}")
    Observable<BaseModel<OrderPayTypeModel>> getOrderPayType(@Path("orderNo") String orderNo);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/balance")
    Observable<BaseModel> payBalance(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into PayRecordModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("payRecord/create")
    Observable<BaseModel<PayRecordModel>> createPayRecord(@Body RequestBody body);

    /**
     * Same reply type as createPayRecord, under the third path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("payRecord/third/create")
    Observable<BaseModel<PayRecordModel>> createThirdPayRecord(@Body RequestBody body);

    /**
     * The reply nests a String inside BaseModel2 inside BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/get/e/aliPay")
    Observable<BaseModel<BaseModel2<String>>> getEBookayAliOrder(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into EBookayOrderModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/get/eBook/wechat")
    Observable<BaseModel<EBookayOrderModel>> getEBookayWechatOrder(@Body RequestBody body);

    /**
     * Same PayWechatOrderModel as getWechatPayOrder, from the third endpoint.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/third/weixin/app")
    Observable<BaseModel<PayWechatOrderModel>> getLifeWechatPayOrder(@Body RequestBody body);

    /**
     * 获取退款详情
     */
    @GET("returnOrder/{id}")
    Observable<BaseModel<ReturnDetailModel>> getRefundOnlyDetail(@Path("id") String returnOrderNo);

    /**
     * 获取退货的赠品信息
     */
    @GET("returnOrder/{id}/gift")
    Observable<BaseModel<ReturnDetailModel>> getReturnGoodsDetail(@Path("id") String returnOrderNo);


    /**
     * 物流单号查询
     */
    @GET("/notify/express/detail/{waybillNo}")
    Observable<BaseModel> getExpressDetail(@Path("waybillNo") String waybillNo);

    /**
     * 物流单号查询
     */
    @GET("notify/express/detail/{waybillNo}")
    Observable<BaseModel<ExpressDetailModel>> getExpressNotify(@Path("waybillNo") String waybillNo);

    /**
     * 精选商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("boutique/goodsList/{shopCode}")
    Observable<BaseModel<List<GoodsListModel>>> getStoreExplosiveGoodsList(@Path("shopCode") String shopCode, @Body RequestBody body);

    /**
     * 搜索家庭礼品
     */
    @POST("goods/searchFamilyGift")
    Observable<BaseModel<List<GoodsListModel>>> getFamilyGiftList(@Body RequestBody body);

    /**
     * 获取爆品分类
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("boutique/categoryList/{shopCode}")
    Observable<BaseModel<EstoreExplosiveGoodsListsModel>> getStoreExplosiveList(@Path("shopCode") String shopCode);

    /**
     * 获取浏览过
     */
    @POST("goods/browsedGoods")
    Observable<BaseModel<List<GoodsListModel>>> getBrowseGoods(@Body RequestBody body);

    /**
     * 获取店铺信息
     */
    @GET("userShop/getShopInfoById/{shopId}")
    Observable<BaseModel<ShopInfoModel>> getShopInfoById(@Path("shopId") int shopId);

    /**
     * 获取店铺证书信息
     */
    @GET("userShop/getShopCertificateByMemberId/{memberId}")
    Observable<BaseModel<ShopBaseInfoModel>> getShopBaseInfoById(@Path("memberId") int memberId);

    /**
     * 获取店铺动态
     */
    @GET("userShop/topNews/{shopId}")
    Observable<BaseModel<StoreDynamicModel>> getShopTopNews(@Path("shopId") int shopId);

    /**
     * 获取店铺商品分类
     */
    @GET("userShop/goodsClass/{shopId}")
    Observable<BaseModel<List<StoreClassifyModel>>> getShopGoodsClass(@Path("shopId") int shopId);

    /**
     * 获取店铺uuid
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userShop/get/shop/uuid/{shopId}")
    Observable<BaseModel<String>> getImShopUuid(@Path("shopId") int shopId);

    /**
     * 获取平台积分
     */
    @GET("memberCredit/findByMemberId")
    Observable<BaseModel<MyIntegralModel>> oneCardTotal();

    /**
     * 赠送积分
     */
    @POST("memberCredit/creditPresenter")
    Observable<BaseModel> creditGive(@Body RequestBody body);

    /**
     * 积分活动类型
     */
    @GET("activity/credit/findByActType")
    Observable<BaseModel<ActTypeModel>> queryActType();

    /**
     * Uses the same path as getMyBalance, but parses the reply into UserBalanceModel instead of
     * MyBalanceModel.
     */
    @GET("balance/findByMemberId")
    Observable<BaseModel<UserBalanceModel>> getUserBalance();

    /**
     * 我的退货单列表
     */
    @GET("returnOrder/my/returnOrder/list/page/{page}/size/{size}")
    Observable<BaseModel<OrderReturnItemModel>> getReturnOrderList(@Path("page") int page, @Path("size") int size);

    /**
     * 热门直播
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/activityLiveBroadcast/hot")
    Observable<BaseModel<List<LiveListModel>>> getLiveHotList();

    /**
     * This getAnchorLiveList overload is a GET keyed by an int shopId. The RequestBody overload
     * posts to a different path and returns a page.
     */
    @GET("liveBroadcast/anchor/activityLiveBroadcast/{shopId}")
    Observable<BaseModel<LiveListModel>> getAnchorLiveList(@Path("shopId") int shopId);

    /**
     * anchorCode is escaped into the path, and the reply parses into LivePlayerModel.
     */
    @GET("liveBroadcast/anchor/index/{anchorCode}")
    Observable<BaseModel<LivePlayerModel>> getLiveAnchor(@Path("anchorCode") String anchorCode);

    /**
     * Uses GET with anchorCode in the path, and the reply is a raw BaseModel.
     */
    @GET("liveBroadcast/addAttentionByAnchorCode/{anchorCode}")
    Observable<BaseModel> followLiveAnchor(@Path("anchorCode") String anchorCode);

    /**
     * Mirror of followLiveAnchor, on the cancel path.
     */
    @GET("liveBroadcast/cancelAttentionByAnchorCode/{anchorCode}")
    Observable<BaseModel> cancelFollowLiveAnchor(@Path("anchorCode") String anchorCode);

    /**
     * The long id is written in decimal. The JSON-labeled POST carries an empty body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/liveBroadcastDetail/{liveBroadcastId}")
    Observable<BaseModel<LiveRoomModel>> getLiveRoomDetail(@Path("liveBroadcastId") long liveBroadcastId);

    /**
     * Uses GET with the long id in the path, and the reply is a raw BaseModel.
     */
    @GET("liveBroadcast/addAttention/{liveBroadcastId}")
    Observable<BaseModel> attentionLive(@Path("liveBroadcastId") long liveBroadcastId);

    /**
     * Same shape as attentionLive, on the addThumbUp path.
     */
    @GET("liveBroadcast/addThumbUp/{liveBroadcastId}")
    Observable<BaseModel> likeLive(@Path("liveBroadcastId") long liveBroadcastId);

    /**
     * Posts a JSON paging body, and the reply nests BaseModel2 in BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/page")
    Observable<BaseModel<BaseModel2<List<LiveListModel>>>> getLiveList(@Body RequestBody body);

    /**
     * RequestBody overload of getAnchorLiveList, which returns a page of LiveListModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/anchor/indexPage")
    Observable<BaseModel<BaseModel2<List<LiveListModel>>>> getAnchorLiveList(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into LiveSearchResultModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/searchResult")
    Observable<BaseModel<LiveSearchResultModel>> searchLive(@Body RequestBody body);

    /**
     * Posts a JSON paging body, and the page holds LivePlayerModel items.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/findLiveBroadcastAnchor")
    Observable<BaseModel<BaseModel2<List<LivePlayerModel>>>> getFollowLiveList(@Body RequestBody body);

    /**
     * Posts a JSON paging body, and the page holds LiveGoodsModel items.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/liveBroadcastGoodsList")
    Observable<BaseModel<BaseModel2<List<LiveGoodsModel>>>> getLiveGoodsList(@Body RequestBody body);

    /**
     * Posts a JSON paging body, and the page holds LiveListModel items.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/findSlidePage")
    Observable<BaseModel<BaseModel2<List<LiveListModel>>>> getLiveWatchRecommendList(@Body RequestBody body);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("liveBroadcast/liveBroadcastTip")
    Observable<BaseModel> tipOffLive(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into BeautyCouponModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("reservationCoupon/findReservationCoupon")
    Observable<BaseModel<BeautyCouponModel>> findReservationCoupon(@Body RequestBody body);

    /**
     * pageNo and pageSize are written in decimal, and the reply parses into BeautyCouponModel.
     */
    @GET("reservationCoupon/findReservationCoupon/{pageNo}/{pageSize}")
    Observable<BaseModel<BeautyCouponModel>> getBeautyCouponList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * storeId is added before the paging segments, so the values are 3, 1 and 20 in that order.
     */
    @GET("reservationCoupon/findStoreUseReservationCoupon/{storeId}/{pageNo}/{pageSize}")
    Observable<BaseModel<BeautyCouponModel>> getStoreUserCoupon(@Path("storeId") int storeId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Shares this endpoint with getMyReservation, but leaves the payload untyped.
     */
    @GET("reservationCoupon/findMyReservation/{pageNo}/{pageSize}")
    Observable<BaseModel> findMyReservation(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Same endpoint as findMyReservation, but parses the reply into SubscribeListModel.
     */
    @GET("reservationCoupon/findMyReservation/{pageNo}/{pageSize}")
    Observable<BaseModel<SubscribeListModel>> getMyReservation(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * This endpoint is shared with receiveProCouponOrder and receiveReservationCoupon. Here the
     * payload is parsed as Object.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("reservationCoupon/receiveReservationCoupon")
    Observable<BaseModel<Object>> receiveReservationCouponResult(@Body RequestBody body);

    /**
     * Same endpoint, with the payload parsed as a boxed Integer.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("reservationCoupon/receiveReservationCoupon")
    Observable<BaseModel<Integer>> receiveProCouponOrder(@Body RequestBody body);

    /**
     * Same endpoint, with the payload parsed as BaseBeautyCouponModel of Integer.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("reservationCoupon/receiveReservationCoupon")
    Observable<BaseModel<BaseBeautyCouponModel<Integer>>> receiveReservationCoupon(@Body RequestBody body);

    /**
     * 获取美容卡信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("merryCard/findAllByPage")
    Observable<BaseModel<BeautyCardListModel>> findBeautyCardPage(@Body RequestBody body);

    /**
     * 按类型获取美容卡
     */
    @GET("merryCard/findByMemberIdAndType/{type}")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseModel<BeautyCardListModel>> findBeautyCardsByType(@Path("type") String type);

    /**
     * 我的美容卡
     */
    @GET("merryCard/findByMemberId")
    Observable<BaseModel<BeautyCardModel>> findMerryCard();

    /**
     * 美容卡支付
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/merryCard")
    Observable<BaseModel> payMyt(@Body RequestBody body);

    /**
     * 获取预约券数量
     */
    @GET("reservationCoupon/getReservationCouponCount/{status}")
    Observable<BaseModel<Integer>> getBeautyCouponCount(@Path("status") int activityType);


    /**
     * 美容卡记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("merryCard/findAllByPage")
    Observable<BaseModel<BaseModel2<List<BeautyCardRecordModel>>>> getBeautyCardRecords(@Body RequestBody body);

    /**
     * 美容卡领取
     */
    @POST("merryCard/receive")
    Observable<BaseModel> receiveBeautyCard(@Body RequestBody body);

    /**
     * 获取预约券
     */
    @GET("reservationCoupon/getReservationCoupon/{money}")
    Observable<BaseModel<BuyCouponModel>> getReservationCoupon(@Path("money") double money);

    /**
     * 获取预约券列表
     */
    @GET("reservationCoupon/getReservationCouponList/{money}")
    Observable<BaseModel<List<BuyCouponModel>>> getBuyCouponList(@Path("money") double money);

    /**
     * 获取活动金额列表
     */
    @GET("reservationCoupon/findActivityMoney")
    Observable<BaseModel<List<Double>>> findActivityMoney();

    /**
     * 删除预约券
     */
    @GET("mrb/reservationCoupon/del/ticket/{ticketId}")
    Observable<BaseModel> deleteProTicket(@Path("ticketId") int ticketId);

    /**
     * longitude and latitude are Strings, so they pass as given. "-12.5" is sent unchanged,
     * because "-" and "." are not escaped in path segments.
     */
    @GET("platformOrder/receive/{longitude}/{latitude}/{platformOrderNo}")
    Observable<BaseModel<VolumeDetailsModel>> receiveVolume(@Path("longitude") String longitude, @Path("latitude") String latitude, @Path("platformOrderNo") String platformOrderNo);

    /**
     * mobile and code go in the path, and the JSON body carries the store data.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/save/{mobile}/{code}")
    Observable<BaseModel<AmShopCodeModel>> saveShopStoreByMobileCode(@Path("mobile") String mobile, @Path("code") String code, @Body RequestBody body);

    /**
     * 获取用户二维码信息
     */
    @GET("user/findByQrcode")
    Observable<BaseModel<MyInfoModel>> qrcode();

    /**
     * 获取美容券元数据
     */
    @GET("http://hn216.api.okayapi.com/?service=App.Main_Meta.Get&key=AmBeautyCoupon&app_key=YOUR_APP_KEY")
    Observable<BeautyCouponModel> getBeautyCouponMeta();

    /**
     * 美容卡退款
     */
    @GET("merryCard/refund/{id}")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseModel> refund(@Path("id") int id);

    /**
     * 获取赠送电话
     */
    @GET("merryCard/getGiveMobile")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseModel<List<MailListModel>>> getMailList();

    /**
     * 美容卡赠送
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("merryCard/give")
    Observable<BaseModel<Object>> giveBeautyCard(@Body RequestBody body);

    /**
     * 获取门店分页
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findAppByPage/{pageNo}/{pageSize}")
    Observable<BaseModel<StoreOfflineListModel>> getStoreOfflineList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body RequestBody body);

    /**
     * 获取门店详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findStoreDetailInfo")
    Observable<BaseModel<BeautyStoreModel>> findStoreDetailInfo(@Body RequestBody body);

    /**
     * 可预约门店分页
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findUseReservationStoreList/{pageNo}/{pageSize}")
    Observable<BaseModel<StoreOfflineListModel>> getCouponUserStoreList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body RequestBody body);

    /**
     * 自提门店分页
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findPickUpStoreByPage/{pageNo}/{pageSize}")
    Observable<BaseModel<StoreOfflineListModel>> getStorePickupList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body RequestBody body);


    /**
     * 获取使用过的省市区
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findAppUseArea")
    Observable<BaseModel<List<AddressSelectModel>>> findAppUseArea(@Body RequestBody body);

    /**
     * 自提门店省市区
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findPickUpArea")
    Observable<BaseModel<List<AddressSelectModel>>> findPickUpArea(@Body RequestBody body);

    /**
     * 获取所有的省市区
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/findArea")
    Observable<BaseModel<List<AddressSelectModel>>> getStoreAreaById(@Body RequestBody body);

    /**
     * 预约门店
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("storeInfo/reservationStoreInfo")
    Observable<BaseModel<Object>> reservationStore(@Body RequestBody body);

    /**
     * 预约券详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("reservationCoupon/findReservationCouponDetail")
    Observable<BaseModel<BeautyCouponDetailModel>> findReservationCouponDetail(@Body RequestBody body);

    /**
     * 店铺余额记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/findShopBalanceLog")
    Observable<BaseModel<BaseModel2<List<FreezeBalanceLogModel>>>> getFreezeBalanceLogList(@Body RequestBody body);

    /**
     * 店铺余额记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/findShopBalanceLog/{shopCode}/{pageNo}/{pageSize}")
    Observable<BaseModel<ShopBalanceLogModel>> a(@Path("shopCode") String shopCoe, @Path("pageNo") Integer pageNo, @Path("pageSize") Integer pageSize);

    /**
     * The JSON-labeled POST has no body, so an empty body is sent.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/findShopHearBalance")
    Observable<BaseModel<ShopHearBalanceModel>> getShopHearBalance();

    /**
     * 门店数量
     */
    @GET("amShopStore/findByAmShopCount/{amShopCode}")
    Observable<BaseModel<AmShopCodeModel>> findByAmShopCount(@Path("amShopCode") String amShopCode);

    /**
     * 删除门店
     */
    @GET("amShopStore/delete/{amShopCode}/{storeIds}")
    Observable<BaseModel<AmShopCodeModel>> deleteShopStores(@Path("amShopCode") String amShopCode, @Path("storeIds") String storeIds);

    /**
     * amShopCode is escaped into the path, and the reply is a list of EStoreO2OModel.
     */
    @GET("amShopStore/findByAmShopCode/{amShopCode}")
    Observable<BaseModel<List<EStoreO2OModel>>> getEStoreO2OList(@Path("amShopCode") String amShopCode);

    /**
     * Parameterless apart from the path code, and the reply parses into AmShopCodeModel.
     */
    @GET("amShopStore/findByAmShopCodeCount/{amShopCode}")
    Observable<BaseModel<AmShopCodeModel>> findByAmShopCodeCount(@Path("amShopCode") String amShopCode);

    /**
     * Posts a JSON body and parses the reply into AmShopCodeModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/save")
    Observable<BaseModel<AmShopCodeModel>> saveAmShopStore(@Body RequestBody body);

    /**
     * 店铺意见反馈
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopSuggestion/save")
    Observable<BaseModel> submitFeedback(@Body RequestBody body);

    /**
     * 商家好物单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("kangMei/categoryList")
    Observable<BaseModel<MKListsModel>> getStoreMKList();

    /**
     * 商家好物单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("kangMei/goodsList")
    Observable<BaseModel<List<GoodsListModel>>> getStoreMKGoodsList(@Body RequestBody body);

    /**
     * O2O店铺列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/o2oShopList")
    Observable<BaseModel<List<EStoreListModel>>> getO2OShopList(@Body RequestBody body);

    /**
     * 上传分享的商品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("share/item/save")
    Observable<BaseModel> behaviorDataShare(@Body RequestBody body);

    /**
     * 更新店铺
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/update")
    Observable<BaseModel> saveEStoreInfo(@Body RequestBody body);

    /**
     * 可选商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/selectGoodsList")
    Observable<BaseModel<EstoreGoodsModel>> getEstoreSelectGoodsList(@Body RequestBody body);

    /**
     * 获取在售商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/saleGoodsList")
    Observable<BaseModel<EstoreGoodsModel>> getMyEstoreSaleGoods(@Body RequestBody body);

    /**
     * 上架商品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/upSaleShopGoods")
    Observable<BaseModel> upSaleShopGoods(@Body RequestBody body);

    /**
     * 下架商品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/offSaleShopGoods")
    Observable<BaseModel> offSaleShopGoods(@Body RequestBody body);

    /**
     * 收藏店铺列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/collectList")
    Observable<BaseModel<List<EStoreInfoModel>>> getCollectEStoreList(@Body RequestBody body);

    /**
     * 保存备注
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestRemark/save")
    Observable<BaseModel> saveAmguestRemark(@Body RequestBody body);

    /**
     * 获取备注
     */
    @GET("amGuestRemark/findByMemberIdAndSubId/{subId}")
    Observable<BaseModel<ESotreFansRemarkModel>> getAmguestRemark(@Path("subId") int subId);

    /**
     * 备注标签
     */
    @GET("amGuestRemark/findByLabel")
    Observable<BaseModel<ArrayList<String>>> getAmguestRemarkLabel();

    /**
     * 确认下单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestShop/order/confirm")
    Observable<BaseModel<EStoreOrderGenerateModel>> getEStoreOrderGenerate(@Body RequestBody body);

    /**
     * 查询店铺门店
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/findStoreByAmShopCode/{shopCode}/{bool}")
    Observable<BaseModel<EStoreOfflineStoreModel>> getShopStoreList(@Path("shopCode") String shopCode, @Path("bool") boolean bool, @Body RequestBody body);

    /**
     * 查询店铺优惠券
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/findCouponByAmShopCode/{shopCode}/{bool}")
    Observable<BaseModel<CouponReservationEntity>> getReservationCoupons(@Body RequestBody body, @Path("shopCode") String shopCode, @Path("bool") boolean bool);

    /**
     * 查询服务门店
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amShopStore/findServiceStore/{shopCode}")
    Observable<BaseModel<EStoreOfflineStoreModel>> getOfflineStores(@Path("shopCode") String shopCode, @Body RequestBody body);

    /**
     * 获取可用的平台优惠券
     */
    @POST("goodsOrderCoupon/get/list")
    Observable<BaseModel<List<OrderGenerateResultModel>>> findNotReceiveCoupon(@Body RequestBody body);

    /**
     * 获取可用的平台优惠券
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goodsOrderCoupon/get/list")
    Observable<BaseModel<OrderCouponThemeModel>> goodsOrderCoupon(@Body RequestBody body);

    /**
     * 生成店铺订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuestShop/order/generate")
    Observable<BaseModel<OrderGenerateResultModel>> submitEStoreOrderGenerate(@Body RequestBody body);

    /**
     * 店铺订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/get/shop/order/{status}/{returnStatus}/{page}")
    Observable<BaseModel<EStoreOrderListModel2>> getAmkOrderListV2(@Path("status") int status, @Path("returnStatus") int returnStatus, @Path("page") int page);

    /**
     * The status, commentStatus and page ints fill the path, and a JSON body is sent alongside
     * them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/goodsOrderAmGuest/get/{status}/{commentStatus}/{page}")
    Observable<BaseModel<EStoreOrderListModel>> getAmkOrderList(@Path("status") int status, @Path("commentStatus") int commentStatus, @Path("page") int page, @Body RequestBody body);

    /**
     * The order number is escaped into the path. The JSON-labeled POST has an empty body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("amGuest/shop/del/{amGuestShopOrderNo}")
    Observable<BaseModel> deleteAmkOrder(@Path("amGuestShopOrderNo") String amGuestShopOrderNo);

    /**
     * 早餐详情
     */
    @GET("lifeBreakfast/get/breakfast/details/{breakfastId}")
    Observable<BaseModel<BreakfastShopDetailsMoel>> getBreakfastShopDetails(@Path("breakfastId") int breakfastId);

    /**
     * Parameterless GET returning a list of BreakfastLifePackageModel.
     */
    @GET("lifeBreakfast/get/breakfastType/list")
    Observable<BaseModel<List<BreakfastLifePackageModel>>> getBreakfastLifeCategory();

    /**
     * Paging ints go in the path, and the reply is a list of the nested BreakfastsBean.
     */
    @GET("lifeBreakfast/get/breakfast/{page}/{pageSize}")
    Observable<BaseModel<List<BreakfastLifePackageModel.BreakfastsBean>>> getBreakfastList(@Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * The literal 0 in the template separates this call from getBreakfastTypeList1, which uses 1.
     */
    @GET("lifeBreakfast/get/breakfastType/list/0/{page}/{pageSize}")
    Observable<BaseModel<List<BreakfastLifeListModel>>> getBreakfastTypeList0(@Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * breakfastTypeId and type are written in decimal, and the reply parses into
     * BreakfastLifePackageModel.
     */
    @GET("lifeBreakfast/get/breakfastType/{breakfastTypeId}/{type}")
    Observable<BaseModel<BreakfastLifePackageModel>> getBreakfastPackage(@Path("breakfastTypeId") int breakfastTypeId, @Path("type") int type);

    /**
     * Same template as getBreakfastTypeList0 with the literal 1.
     */
    @GET("lifeBreakfast/get/breakfastType/list/1/{page}/{pageSize}")
    Observable<BaseModel<List<BreakfastLifeListModel>>> getBreakfastTypeList1(@Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * Parameterless GET, and the reply is a raw BaseModel.
     */
    @GET("lifeBreakfast/getOpenArea")
    Observable<BaseModel> getLifeOpenArea();

    /**
     * 工作日列表
     */
    @GET("holidaysWorkDay/getDays/{pageNo}/{pageSize}")
    Observable<BaseModel<List<BreakfastWorkDayModel>>> getWorkDays(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Posts a JSON body and parses the reply into BreakfastOrderModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/generate")
    Observable<BaseModel<BreakfastOrderModel>> createBreakfastOrder(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into BreakfastReserveModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/generate/lifeOrderShop")
    Observable<BaseModel<BreakfastReserveModel>> submitBreakfastReserve(@Body RequestBody body);

    /**
     * The reply parses into the nested LifeOrderRefundBean.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/generate/lifeOrderRefund")
    Observable<BaseModel<LifeCardTicketModel.LifeOrderRefundBean>> generateLifeOrderRefund(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into BreakfastCouponModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/confirm")
    Observable<BaseModel<BreakfastCouponModel>> getBreakfastCoupon(@Body RequestBody body);

    /**
     * Posts a JSON body and parses the reply into PayRecordModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/create/payRecord")
    Observable<BaseModel<PayRecordModel>> createLifePayRecord(@Body RequestBody body);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/generate/comment")
    Observable<BaseModel> generateComment(@Body RequestBody body);

    /**
     * The body comes first in the signature, but placeholders are matched by name, so argument
     * order does not matter.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeOrder/get/comment/list/{page}/{size}")
    Observable<BaseModel<List<LifeCommentModel>>> getLifeCommentList(@Body RequestBody body, @Path("page") int page, @Path("size") int size);

    /**
     * Posts a JSON body, and the reply is a page of StoreDetailsEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeBreakfastCouponStore/findStore")
    Observable<BaseModel<BaseModel2<List<StoreDetailsEntity>>>> getBreakfastSuitableStores(@Body RequestBody body);

    /**
     * Same page shape as getBreakfastSuitableStores, aimed at findGoToStore.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("lifeBreakfastCouponStore/findGoToStore")
    Observable<BaseModel<BaseModel2<List<StoreDetailsEntity>>>> getBreakfastGoToStores(@Body RequestBody body);

    /**
     * 检查是否能够抢券
     */
    @GET("lifeOrder/get/checkGrabCoupon")
    Observable<BaseModel<Boolean>> checkGrabCoupon();

    /**
     * The JSON-labeled POST has no body, so an empty body is sent.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/familyDetail")
    Observable<BaseModel<FamilyDetailModel>> getFamilyDetail();

    /**
     * The JSON-labeled POST sends an empty body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/save")
    Observable<BaseModel> createFamily();

    /**
     * Sends an empty JSON-labeled body and parses a list of FamilyRoleModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/familyRoleList")
    Observable<BaseModel<List<FamilyRoleModel>>> familyRoleList();

    /**
     * Sends an empty JSON-labeled body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/delMemberFamily")
    Observable<BaseModel> delMemberFamily();

    /**
     * Same empty-body shape as delMemberFamily.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/exitMemberFamily")
    Observable<BaseModel> exitMemberFamily();

    /**
     * Sends an empty body, and the reply is a boxed Integer.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/familyNotNotifyCount")
    Observable<BaseModel<Integer>> getFamilyNotNotifyCount();

    /**
     * 更新次卡绑定状态
     */
    @GET("oneCard/updateIsBinding/{oneCardId}")
    Observable<BaseModel> updateIsBinding(@Path("oneCardId") int oneCardId);

    /**
     * 白金卡信息
     */
    @GET("ebcard/findByMemberId")
    Observable<BaseModel<PlatinumCardModel>> getPlatinumCardInfo();

    /**
     * 绑定白金卡
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("ebcard/bindEcard")
    Observable<BaseModel<Object>> bindEcard(@Body RequestBody body);

    /**
     * 白金卡记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("ebcard/findByEcardLogPage")
    Observable<BaseModel<PlatinumTheme>> findByEcardLogPage(@Body RequestBody body);

    /**
     * Shares this path with getOrderList. This is the GET form, with no body.
     */
    @GET("platformOrder/myOrderList/page/{page}/size/{size}")
    Observable<BaseModel<OrderListModel>> getMyOrderList(@Path("page") int page, @Path("size") int size);

    /**
     * Same path as getMyOrderList, but as a POST with a JSON filter body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/myOrderList/page/{page}/size/{size}")
    Observable<BaseModel<OrderListModel>> getOrderList(@Path("page") int page, @Path("size") int size, @Body RequestBody body);

    /**
     * 生成秒杀订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/generate/secondKillOrder")
    Observable<BaseModel<OrderGenerateResultModel>> submitFlashSaleOrder(@Body RequestBody body);

    /**
     * 秒杀场次列表
     */
    @GET("activity/flashSale/saleTimeList")
    Observable<BaseModel<SeckillTimeModel>> getSeckillTime();

    /**
     * 秒杀场次详情
     */
    @GET("activity/flashSale/saleTimeDetail/{flashSaleCode}")
    Observable<BaseModel<SeckillTimeModel>> getSeckillTime(@Path("flashSaleCode") String flashSaleCode);

    /**
     * 秒杀商品列表
     */
    @POST("activity/flashSale/skuList/{flashSaleCode}")
    Observable<BaseModel<List<SeckillGoodsModel>>> getSeckillGoods(@Path("flashSaleCode") String flashSaleCode, @Body RequestBody body);

    /**
     * 添加秒杀提醒
     */
    @POST("activity/flashSale/call/add")
    Observable<BaseModel> addSeckillRemind(@Body RequestBody body);

    /**
     * 删除秒杀提醒
     */
    @POST("activity/flashSale/call/delete/{flashSaleCode}/{skuId}")
    Observable<BaseModel> cancelSeckillRemind(@Path("flashSaleCode") String flashSaleCode, @Path("skuId") String skuId);

    /**
     * 秒杀提醒列表
     */
    @POST("activity/flashSale/call/list/{actCode}")
    Observable<BaseModel<List<RemindGoodsListModel>>> getRemindGoodsList(@Path("actCode") String actCode, @Body RequestBody body);

    /**
     * 保存评价
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("comment/save")
    Observable<BaseModel> saveOrderComment(@Body RequestBody body);

    /**
     * Parameterless GET on the same base path as findMemberFamousByMemberId.
     */
    @GET("memberFamous/findMemberFamousByMemberId")
    Observable<BaseModel<FTHomePageModel>> famousTeacher();

    /**
     * Posts a JSON body and parses the reply into FTHomePageModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamous/save")
    Observable<BaseModel<FTHomePageModel>> saveFamousTeacher(@Body RequestBody body);

    /**
     * Appends memberId to the path used by famousTeacher.
     */
    @GET("memberFamous/findMemberFamousByMemberId/{memberId}")
    Observable<BaseModel<FTHomePageModel>> findMemberFamousByMemberId(@Path("memberId") int memberId);

    /**
     * Uses the same path as getCommunityDetails, but takes an int id rather than a long.
     */
    @POST("community/get/community/{communityId}")
    Observable<BaseModel<GrowgrassPageModel>> getGrowgrassById(@Path("communityId") int communityId);

    //==============================================================优惠券API======================================================================

    /**
     * 生成抽奖订单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("platformOrder/generateLottery")
    Observable<BaseModel<OrderGenerateResultModel>> generateFamilyLotteryOrder(@Body RequestBody body);

    /**
     * page, size and orderStatus fill the path, and a JSON body is sent too.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyShare/getOrderListByOrderStatus/page/{page}/size/{size}/{orderStatus}")
    Observable<BaseModel<BaseModel2<List<FamilyOrderShareModel>>>> getFamilyShareOrders(@Path("page") int page, @Path("size") int size, @Path("orderStatus") int orderStatus, @Body RequestBody body);

    /**
     * The reply is a Map from String keys to lists of FamilyCompositionModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyShare/findFamilyCompositionShare/{memberFamilyId}/{type}")
    Observable<BaseModel<Map<String, List<FamilyCompositionModel>>>> getFamilyCompositionShare(@Path("memberFamilyId") long memberFamilyId, @Path("type") int type, @Body RequestBody body);

    /**
     * Posts a JSON body, and the reply is a raw BaseModel.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyShare/saveMemberFamilyAddress")
    Observable<BaseModel> saveFamilyAuthorize(@Body RequestBody body);

    /**
     * 平台获取优惠券列表
     */
    @POST("cash/coupon/all")
    Observable<BaseModel<List<CouponCashEntity>>> findAllCashCoupon(@Body RequestBody body);

    /**
     * 我的现金券
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cash/coupon/mine/v2/{state}")
    Observable<BaseModel<BaseModel2<List<CouponCashEntity>>>> getCashCouponList(@Path("state") int state, @Body RequestBody body);

    /**
     * 赠送优惠券
     */
    @GET("cash/coupon/share/{verifyCode}")
    Observable<BaseModel> shareCouponCash(@Path("verifyCode") String verifyCode);

    /**
     * 可用门店
     */
    @POST("cash/coupon/useAbleStore/{couponCode}")
    Observable<BaseModel<List<StoreCouponCashEntity>>> getCouponCashStoreList(@Path("couponCode") String couponCode, @Body RequestBody body);

    /**
     * couponCode is escaped into the path, and the reply parses into CouponCashDetailsEntity.
     */
    @GET("cash/coupon/{couponCode}")
    Observable<BaseModel<CouponCashDetailsEntity>> getCashCouponDetails(@Path("couponCode") String couponCode);

    /**
     * 删除优惠券
     */
    @POST("cash/coupon/delete/{verifyCode}")
    Observable<BaseModel> deleteCashCoupon(@Path("verifyCode") String couponCode);

    /**
     * 预约详情
     */
    @GET("cash/coupon/appointmentDetail/{id}")
    Observable<BaseModel<MyProTicketOrderDetailsEntity>> findMyCouponCashDetail(@Path("id") int couponId);

    /**
     * 获取用户领取的现金券
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cash/coupon/mine/{state}")
    Observable<BaseModel<List<CouponCashEntity>>> getMineCashCoupons(@Path("state") int state, @Body RequestBody body);

    /**
     * 获取领取的现金券
     */
    @GET("cash/coupon/received/{verifyCode}")
    Observable<BaseModel<CouponCashDetailsEntity>> getReceivedCashCouponDetails(@Path("verifyCode") String verifyCode);

    /**
     * 领取用户的现金券
     */
    @POST("cash/coupon/receive/{couponCode}/{platformOrderNo}")
    Observable<BaseModel<String>> receiveCashCouponOrder(@Path("couponCode") String couponCode, @Path("platformOrderNo") String platformOrderNo);

    /**
     * 获取美容项目券
     */
    @POST("reservationCoupon/mrb/findMrbAllCoupon")
    Observable<BaseModel<CouponReservationEntity>> findMrbAllCoupon(@Body RequestBody body);

    /**
     * 现金券预约
     */
    @POST("cash/coupon/appointment")
    Observable<BaseModel<Integer>> subscribeCouponCash(@Body RequestBody body);

    /**
     * 我的预约券详情
     */
    @GET("mrb/reservationCoupon/findMyReservationTicket/detail/{id}")
    Observable<BaseModel<MyProTicketOrderDetailsEntity>> findMyProjectTicketOrderDetail(@Path("id") int id);

    /**
     * 预约券的预约记录
     */
    @POST("mrb/reservationCoupon/find/ticket/reservation/{ticketId}")
    Observable<BaseModel<BaseModel2<List<ReservationHistoryEntity>>>> getReservationHistoryList(@Path("ticketId") int ticketId);

    /**
     * 门店分类
     */
    @GET("mrb/store/getStoreCategory")
    Observable<BaseModel<List<StoreCategoryEntity>>> getStoreCategory();

    /**
     * 门店详情
     */
    @POST("mrb/store/detail/info")
    Observable<BaseModel<StoreDetailsEntity>> getStoreDetails(@Body RequestBody body);

    /**
     * 赠送预约券
     */
    @GET("/reservationCoupon/sendReservationCoupon/{memberId}/{couponId}")
    Observable<BaseModel<MyProTicketOrderDetailsEntity>> sendReservationCoupon(@Path("memberId") int memberId, @Path("couponId") int couponId);

    /**
     * 获取门店地址详情
     */
    @POST("mrb/store/address/info")
    Observable<BaseModel<List<AddressInfoEntity>>> getStoreAddressInfo(@Body RequestBody body);

    /**
     * 获取所在城市
     */
    @POST("mrb/store/address/areaName")
    Observable<BaseModel<AddressInfoEntity>> getAddressInfoByName(@Body RequestBody body);

    /**
     * 活动券门店列表
     */
    @POST("mrb/store/activityTicket/listStore")
    Observable<BaseModel<BaseModel2<List<HomeStoreEntity>>>> getHomeStoreList(@Body RequestBody body);

    /**
     * 美容项目券详情
     */
    @POST("reservationCoupon/mrb/findMrbAllCouponDetail")
    Observable<BaseModel<ProjectDetailEntity>> getProjectDetail(@Body RequestBody body);

    /**
     * 获取我的美容券
     */
    @POST("mrb/reservationCoupon/findMyReservationTicket")
    Observable<BaseModel<BaseModel2<List<MyProjectCouponEntity>>>> findMyReservationTicket(@Body RequestBody body);

    /**
     * The body is a RequestBody with no Content-Type annotation, so its own media type is kept.
     */
    @POST("mrb/reservationCoupon/reservation/storeService")
    Observable<BaseModel> subscribeCouponPro(@Body RequestBody body);

    /**
     * 保存项目评价
     */
    @POST("mrb/project/comment/save")
    Observable<BaseModel> publishComment(@Body RequestBody body);

    /**
     * 我的项目评价
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("mrb/project/comment/mine/list")
    Observable<BaseModel<List<MineCommentEntity>>> getMineCommentList(@Body RequestBody body);

    /**
     * 项目评价列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("mrb/project/comment/list/{ticketId}")
    Observable<BaseModel<List<MineCommentEntity>>> getProjectCommentList(@Path("ticketId") int ticketId, @Body RequestBody body);

    /**
     * Same endpoint as getAddressInfoByName, with the same reply type.
     */
    @POST("mrb/store/address/areaName")
    Observable<BaseModel<AddressInfoEntity>> getStoreAreaInfo(@Body RequestBody body);

    /**
     * 获取美容品牌列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("mrb/store/get/brand")
    Observable<BaseModel<List<StoreBrandEntity>>> getStoreBrandList(@Body RequestBody body);

    /**
     * Posts a body, and the reply is a page of StoreProjectEntity.
     */
    @POST("mrb/reservationCoupon/findStoreProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getStoreProjectList(@Body RequestBody body);

    /**
     * Posts a body, and the reply is a page of StoreTicketEntity.
     */
    @POST("mrb/reservationCoupon/findReservationTicket")
    Observable<BaseModel<BaseModel2<List<StoreTicketEntity>>>> getStoreTicketList(@Body RequestBody body);

    /**
     * 预约次数
     */
    @POST("mrb/reservationCoupon/findReservationCount/{ticketId}")
    Observable<BaseModel<Double>> getReservationHistoryCount(@Path("ticketId") int ticketId);

    /**
     * 门店列表
     */
    @POST("mrb/store/getStoreInfoList")
    Observable<BaseModel<EStoreOfflineStoreModel>> getOfflineStoreList(@Body RequestBody body);

    /**
     * 通过门店ID获取门店信息
     */
    @POST("amShopStore/findStoreByStoreCode")
    Observable<BaseModel<StoreDetailsEntity>> getStoreListByStoreCode(@Body RequestBody body);

    /**
     * actionMoney is a String, so its text is sent as given, for example "99.50" stays "99.50".
     */
    @POST("mrb/reservationCoupon/getTicket/{actionMoney}")
    Observable<BaseModel<GoodsDetailsVolumeEntity>> findTickets(@Path("actionMoney") String actionMoney, @Body RequestBody body);

    /**
     * Posts a body and parses the reply into GoodsCouponEntity.
     */
    @POST("mrb/reservationCoupon/findNextTicket")
    Observable<BaseModel<GoodsCouponEntity>> findNextTicket(@Body RequestBody body);


    //==============================================================专业美容API======================================================================

    /**
     * 我的预约券
     */
    @GET("reservationCoupon/findMyReservationCoupon/{status}/{pageNo}/{pageSize}")
    Observable<BaseModel<BeautyCouponModel>> getMyBeautyCoupon(@Path("status") int status, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * 服务类型列表
     */
    @GET("mrb/reservationCoupon/list/serveType/{parentId}/{deepFlag}")
    Observable<BaseModel<List<ProjectCategoryEntity>>> getProjectCategoryList(@Path("parentId") Integer parentId, @Path("deepFlag") Integer deepFlag);

    //==============================================================家庭API======================================================================

    /**
     * 修改家庭名称
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/updateFamilyName")
    Observable<BaseModel> updateFamilyName(@Body RequestBody body);

    /**
     * 家庭名称修改记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/familyNameRecord")
    Observable<BaseModel<FamilyNameRecordModel>> familyNameRecord(@Body RequestBody body);

    /**
     * 修改家庭角色
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/updateFamilyRole")
    Observable<BaseModel> updateFamilyRole(@Body RequestBody body);

    /**
     * 修改家庭管理员
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/updateFamilyAdmin")
    Observable<BaseModel> updateFamilyAdmin(@Body RequestBody body);

    /**
     * 保存家庭成员组成
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/saveFamilyComposition")
    Observable<BaseModel> saveFamilyComposition(@Body RequestBody body);

    /**
     * 家庭共享积分
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/shareCredit")
    Observable<BaseModel> shareFamilyCredit(@Body RequestBody body);

    /**
     * 按家庭ID获取家庭详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/familyDetailByFamilyId")
    Observable<BaseModel<FamilyDetailModel>> getFamilyDetailById(@Body RequestBody body);

    /**
     * 家庭消息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberFamily/familyNotify")
    Observable<BaseModel<BaseModel2<List<FamilyMsgModel>>>> getFamilyNotify(@Body RequestBody body);

    /**
     * 家庭徽章列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/FamilyBadgeList")
    Observable<BaseModel<List<FamilyBadgeModel>>> getFamilyBadgeList();

    /**
     * 获取家庭的抽奖活动
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/page")
    Observable<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>> getFamilyActivityPage(@Body RequestBody body);

    /**
     * 家庭活动详情
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/detail")
    Observable<BaseModel<FamilyLuckyDrawDetailsModel>> getFamilyLuckyDrawDetails(@Body RequestBody body);

    /**
     * 抽奖记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/drawRecordNew")
    Observable<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>> getFamilyLuckyDrawList(@Body RequestBody body);

    /**
     * 中奖记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/winRecord")
    Observable<BaseModel<BaseModel2<List<FamilyDrawResultModel>>>> getFamilyWinRecord(@Body RequestBody body);

    /**
     * 家庭积分明细
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/creditLog")
    Observable<BaseModel<BaseModel2<List<FamilyIntegralHistoryModel>>>> getFamilyIntegralHistory(@Body RequestBody body);

    /**
     * 抽奖记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/drawRecord/{type}")
    Observable<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>> getFamilyDrawRecord(@Path("type") int type, @Body RequestBody body);

    /**
     * 参与家庭活动
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/join")
    Observable<BaseModel> joinFamilyLuckyDraw(@Body RequestBody body);

    /**
     * 更新领取状态
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/updateReceiveState")
    Observable<BaseModel> updateFamilyReceiveState(@Body RequestBody body);

    /**
     * 批量保存弹窗记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("familyActivity/saveBatchEjectRecord")
    Observable<BaseModel> saveBadgeShowRecord(@Body RequestBody body);

    /**
     * 弹窗列表
     */
    @POST("familyActivity/ejectList")
    Observable<BaseModel<FamilyEjectListModel>> getFamilyEjectList();

    /**
     * 分享家庭活动
     */
    @POST("familyActivity/share/1")
    Observable<BaseModel> saveFamilyLuckyDrawShare();

    //==============================================================发现API======================================================================

    /**
     * 获取发布的动态历史记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("community/famous/community/findContentHistorylimit10")
    Observable<BaseModel<List<PublishLabelHistoryModel>>> findContentHistorylimit10(@Body RequestBody body);

    /**
     * 清空发布的动态历史记录
     */
    @POST("community/famous/community/removeAllCommunityContetHistory")
    Observable<BaseModel> removeAllCommunityContetHistory();

    /**
     * 获取发布的动态组合记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("community/famous/community/findComboHistorylimit10")
    Observable<BaseModel<List<CombinationModel>>> findComboHistorylimit10(@Body RequestBody body);

    /**
     * 清空发布的动态组合记录
     */
    @POST("community/famous/community/removeAllComboHistory")
    Observable<BaseModel> removeAllComboHistory();
}
