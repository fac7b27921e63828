/* Stand-in for the shop's backend: the calls of the shopping jobs (start, sign-in, home, search, goods,
   cart, order confirm and pay, orders, after-sales, addresses, stores and seckill, mine, pay password),
   one line per ApiService path. Goods, shops and regions come from goods.json / shops.json / app.json;
   what the app posts is kept per user (Shop.User lists). System property mall.appVersion (JSON) sets
   fields of the latest app version over app.json's. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Shop.a;
import static backend.Shop.arr;
import static backend.Shop.b;
import static backend.Shop.d;
import static backend.Shop.find;
import static backend.Shop.i;
import static backend.Shop.money;
import static backend.Shop.need;
import static backend.Shop.now;
import static backend.Shop.o;
import static backend.Shop.obj;
import static backend.Shop.s;
import static backend.Shop.slice;
import static backend.Shop.where;
import static backend.ShopServer.fail;
import static backend.ShopServer.p;
import static backend.ShopServer.r;

final class MallRoutes {

    private MallRoutes() {
    }

    static void init() {
        // ---- 1 start: splash, version, main screen badges
        p("POST appStartPage/index", q -> obj("app.startPage"));
        p("GET appVersion/getLatestVersion", q -> latestVersion());
        p("GET appVersion/getMerryLatestVersion", q -> latestVersion());
        p("GET appVersion/checkNeedUpdate/{numVersion}", q -> q.pi("numVersion") < i(latestVersion(), "numVersion"));
        r("GET user/im/get/userSig", q -> "sig" + s(q.u().m, "uuid"));
        r("GET cart/commonGoods/count", q -> q.u().l("cart").size());
        r("GET userHome/userInfo", q -> userInfo(q.u()));
        r("POST activityRewardLog/receiveMyFirstLoginAppAward/{actType}", q -> firstAward(q.u()));
        r("POST umengPushToken/addOrUpdate", q -> {
            q.u().m.add("pushToken", q.b().get("token"));
            return null;
        });

        // ---- 2 sign in, register, password reset
        p("GET user/getRegisterCode/{mobile}", q -> sent(q.p("mobile"), Shop.byMobile(q.p("mobile")) == null));
        p("GET user/new/getPasswordCode/{mobile}", q -> sent(registered(q.p("mobile")).mobile(), true));
        p("GET user/notLogin/judgeLogin/{mobile}/{validateCode}", q -> q.p("validateCode").equals(Shop.SMS.get(q.p("mobile"))));
        p("POST user/login/mobile", MallRoutes::loginMobile);
        p("POST user/login/username", q -> {
            Shop.User u = Shop.byMobile(q.bs("userName"));
            if (u != null && u.pwd == null) {
                throw new ShopServer.Fail("1002", "该账号未设置密码，请使用验证码登录");
            }
            if (u == null || !u.pwd.equals(q.bs("password"))) {
                throw fail("账号或密码错误");
            }
            return loginResult(u);
        });
        p("POST user/resetPassword", q -> {
            Shop.User u = registered(q.bs("mobile"));
            Shop.checkCode(q.bs("mobile"), q.bs("validateCode"));
            u.pwd = q.bs("password");
            return loginResult(u);
        });
        r("GET user/getMemberToken", q -> loginResult(q.u()));
        r("POST user/updatePassWordByPassword", q -> {
            Shop.User u = q.u();
            if (u.pwd != null && !u.pwd.equals(q.bs("oldPassWord"))) {
                throw fail("原密码错误");
            }
            u.pwd = q.bs("passWord");
            return null;
        });
        r("GET user/getTokenCodeResult", q -> Shop.login(q.u()));

        // ---- 3 home: pages, modules, banners, brand hall, red packets, integral
        p("GET home/index/HOME_MYZP_APP", q -> homeIndex());
        p("GET home/theme/{pageId}", q -> homePage(q.p("pageId")));
        p("GET home/moduleItem/{subItemId}", q -> moduleItem(q.p("subItemId")));
        p("GET scroll/1", q -> arr("app.scrolls"));
        p("POST activity/findActivityIndexList", q -> arr("app.dialogs"));
        p("GET goods/brands", q -> brandHall());
        p("GET activity/credit/findByActType", q -> obj("app.creditAct"));
        p("GET redPacketActivity/get/list", q -> redPackets(q.opt()));
        r("GET redPacketActivity/get/redPacketActivityRecord/{redPacketId}",
                q -> need(q.u().l("redRecords"), "id", q.p("redPacketId"), "领取记录"));
        r("POST redPacketActivity/addRedRecord/{id}", q -> grab(q.u(), q.p("id")));
        r("POST redPacketActivity/addRedPacket/{id}", q -> grab(q.u(), q.p("id")));

        // ---- 4 search and goods lists
        p("GET goods/category/{parentId}", q -> categories(q.pi("parentId")));
        p("GET amGuest/shop/category/{parentId}", q -> categories(q.pi("parentId")));
        p("POST goods/search", q -> searchGoods(q, null));
        p("POST goods/searchFamilyGift", q -> searchGoods(q, g -> i(g, "commend") == 1));
        p("POST goods/similarGoods", q -> {
            JsonObject g = goods(q.bi("goodsId"));
            return slice(rows(where(arr("goods.goods"), x -> g == null || i(x, "appCategory1") == i(g, "appCategory1"))), q.page(), q.size());
        });
        p("GET goods/aboutGoods/{categoryId}", q -> details(where(arr("goods.goods"), g -> i(g, "appCategory2") == q.pi("categoryId")
                || i(g, "appCategory1") == q.pi("categoryId")), null));
        p("POST search/suggest", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : arr("goods.goods")) {
                String n = s(e.getAsJsonObject(), "goodsName");
                if (n.contains(text(q))) {
                    r.add(n);
                }
            }
            return r;
        });
        p("POST search/hotKeyWords", q -> arr("goods.hotKeys"));
        r("GET user/search/history", q -> q.u().l("searches"));
        r("GET user/search/delHistory/{id}", q -> {
            JsonArray h = q.u().l("searches");
            if (!Shop.remove(h, "id", q.p("id"))) {
                while (h.size() > 0) {
                    h.remove(0);
                }
            }
            return null;
        });
        p("POST userShop/search", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : where(arr("shops.shops"), x -> Shop.has(x, "shopName", text(q))
                    || where(arr("goods.goods"), g -> i(g, "shopId") == i(x, "id") && Shop.has(g, "goodsName", text(q))).size() > 0)) {
                JsonObject sh = e.getAsJsonObject();
                r.add(o("shopId", i(sh, "id"), "shopName", s(sh, "shopName"), "shopLogo", s(sh, "shopAvatar"),
                        "shopYear", sh.get("shopYear"), "star", sh.get("star"),
                        "goodsList", rows(where(arr("goods.goods"), g -> i(g, "shopId") == i(sh, "id")))));
            }
            return slice(r, q.page(), q.size());
        });

        // ---- 5 goods details, specs, comments, collect, add to cart
        p("POST goods/detail/v2/{goodsId}", q -> detail(needGoods(q.pi("goodsId")), q.opt()));
        p("POST goods/actGoodsDetail/{goodsId}", q -> detail(needGoods(q.pi("goodsId")), q.opt()));
        p("GET goods/detail/{goodsId}", q -> detail(needGoods(q.pi("goodsId")), q.opt()));
        p("GET goods/sku/{skuId}", q -> {
            JsonObject[] gs = sku(q.pi("skuId"));
            return skuRow(gs[0], gs[1]);
        });
        p("POST goods/comments/{goodsId}/{starLevel}", MallRoutes::goodsComments);
        r("POST cart/commonGoods/add", q -> {
            cartAdd(q.u(), q.b());
            return new ShopServer.Ans("加入购物车成功", null);
        });
        r("POST cart/commonGoods/addList", q -> {
            for (JsonElement e : q.body.isJsonArray() ? q.ba() : a(q.body)) {
                cartAdd(q.u(), e.getAsJsonObject());
            }
            return null;
        });
        r("POST userCollection/save", q -> {
            JsonObject g = needGoods(q.bi("goodsId"));
            JsonArray c = q.u().l("collects");
            if (find(c, "goodsId", i(g, "goodsId")) == null) {
                c.add(o("id", Shop.nextId(), "goodsId", i(g, "goodsId"), "collectTime", now()));
            }
            return o("id", i(find(c, "goodsId", i(g, "goodsId")), "id"));
        });
        r("POST userCollection/delete", q -> {
            for (int id : ids(q)) {
                if (!Shop.remove(q.u().l("collects"), "goodsId", id)) {
                    Shop.remove(q.u().l("collects"), "id", id);
                }
            }
            return null;
        });
        r("POST userCollection/findAllByPage", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : q.u().l("collects")) {
                JsonObject g = goods(i(e.getAsJsonObject(), "goodsId"));
                if (g != null) {
                    r.add(o("goodsId", i(g, "goodsId"), "goodsName", s(g, "goodsName"), "goodsState", 1,
                            "image", s(g, "imgUrl"), "plantCommentNum", i(g, "plantCommentNum"), "price", d(g, "price")));
                }
            }
            return o("list", slice(r, q.page(), q.size()));
        });
        r("POST goodsAction/add", q -> {
            visit(q.u(), q.bi("goodsId"));
            return null;
        });
        r("POST notify/add/replenishment", q -> new ShopServer.Ans("到货后将通知您", null));
        p("POST goods/browsedGoods", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : q.opt() == null ? new JsonArray() : q.opt().l("history")) {
                JsonObject g = goods(i(e.getAsJsonObject(), "goodsId"));
                if (g != null) {
                    r.add(row(g));
                }
            }
            return slice(r, q.page(), q.size());
        });

        // ---- 6 cart
        r("POST cart/list", q -> cartNew(q.u()));
        r("GET cart/commonGoods/list", q -> cartOld(q.u()));
        r("POST cart/commonGoods/modify", q -> {
            JsonArray cart = q.u().l("cart");
            JsonObject it = need(cart, "skuId", q.bi("skuId"), "购物车商品");
            int newSku = q.bi("newSkuId");
            if (newSku > 0 && newSku != i(it, "skuId")) {
                JsonObject[] gs = sku(newSku);
                JsonObject same = find(cart, "skuId", newSku);
                if (same != null) {
                    cart.remove(same);
                }
                it.addProperty("skuId", i(gs[1], "id"));
            }
            int num = q.bi("num");
            if (num <= 0) {
                cart.remove(it);
            } else {
                checkStock(sku(i(it, "skuId"))[1], num);
                it.addProperty("num", num);
            }
            return null;
        });
        r("POST cart/commonGoods/del", q -> {
            Shop.remove(q.u().l("cart"), "skuId", q.bi("skuId"));
            return new JsonObject();
        });
        r("POST cart/commonGoods/batch/del", q -> {
            int n = 0;
            for (int id : ids(q)) {
                n += Shop.remove(q.u().l("cart"), "skuId", id) ? 1 : 0;
            }
            return n;
        });
        r("POST cart/commonGoods/card/money", q -> {
            JsonArray cart = q.u().l("cart");
            for (JsonElement e : q.ba()) {
                JsonObject sel = e.getAsJsonObject();
                JsonObject it = find(cart, "skuId", i(sel, "skuId"));
                if (it != null) {
                    it.addProperty("selected", b(sel, "selected"));
                    if (i(sel, "num") > 0) {
                        it.addProperty("num", i(sel, "num"));
                    }
                }
            }
            return d(cartNew(q.u()), "money");
        });

        // ---- 7 order confirm, submit and pay
        r("POST platformOrder/before/generateOrder/{orderType}/0/{addressId}", MallRoutes::orderPreview);
        r("POST platformOrder/get/freightPrice", q -> {
            // the freight the order preview charges: per shop, by its goods total
            JsonObject shops = new JsonObject();
            JsonObject skus = new JsonObject();
            for (java.util.Map.Entry<Integer, JsonArray> e : byShop(items(q)).entrySet()) {
                shops.addProperty(String.valueOf(e.getKey()), offer(e.getKey(), sum(e.getValue(), false))[1]);
                for (JsonElement l : e.getValue()) {
                    skus.addProperty(s(l.getAsJsonObject(), "skuId"), d(l.getAsJsonObject(), "freightPrice"));
                }
            }
            return o("shopFreightPriceMap", shops, "skuFreightPriceMap", skus);
        });
        r("POST platformOrder/generate", MallRoutes::orderSubmit);
        r("POST platformOrder/generate/secondKillOrder", MallRoutes::orderSubmit);
        r("POST platformOrder/generateCreditsGoodsOrder", MallRoutes::orderSubmit);
        r("GET platformOrder/get/{platformOrderNo}", q -> result(q.u(), q.p("platformOrderNo")));
        r("GET platformOrder/orderOneCardList/{orderNo}", q -> {
            Shop.User u = q.u();
            JsonObject res = result(u, q.p("orderNo"));
            res.addProperty("status", i(res, "payStatus") == 1 ? 1 : 0);
            return o("platformOrder", res, "payPassWord", u.payPwd != null, "memberBalance", o("usableBalance", money(u.balance)),
                    "memberMerryCard", beautyCard(u), "memberOneCardList", u.l("oneCards"));
        });
        r("GET orderPayType/getOrderPayType/{orderNo}", q -> {
            result(q.u(), q.p("orderNo"));
            return obj("mine.payTypes");
        });
        r("POST payRecord/create", MallRoutes::payRecord);
        r("POST payRecord/third/create", MallRoutes::payRecord);
        r("POST pay/balance", q -> pay(q, "balance"));
        r("POST pay/oneCard", q -> pay(q, "oneCard"));
        r("POST pay/merryCard", q -> pay(q, "merryCard"));
        r("POST pay/weixin/app", MallRoutes::wechatOrder);
        r("POST pay/third/weixin/app", MallRoutes::wechatOrder);
        // This order string holds only a fixed app_id and the pay record number as biz_content. An
        // Alipay app order string also carries the method, charset, timestamp and a sign, so the
        // Alipay SDK would refuse this one. The call only checks that the user has the pay record.
        r("GET alipay/pay/app/order", q -> "app_id=stand-in&biz_content=" + record(q.u(), q.query.get("payRecordNo")));
        r("POST pay/get/e/aliPay", q -> o("result", "payRecordNo=" + record(q.u(), q.bs("tradeNo"))));
        r("POST pay/get/eBook/wechat", q -> o("payCode", "wx" + record(q.u(), q.bs("tradeNo"))));
        r("GET user/judgePayPasswrod", q -> q.u().payPwd != null);

        // ---- 8 orders: list, details, cancel, receive, logistics, comments
        r("POST platformOrder/list/page/{page}/size/{size}", MallRoutes::orderList);
        r("POST platformOrder/myOrderList/page/{page}/size/{size}", MallRoutes::orderList);
        r("GET platformOrder/myOrderList/page/{page}/size/{size}", MallRoutes::orderList);
        r("GET goodsOrder/{goodsOrderNo}", q -> withCoupon(q.u(), order(q.u(), q.p("goodsOrderNo"))));
        r("GET goodsOrder/am/guest/shop/{goodsOrderNo}", q -> withCoupon(q.u(), order(q.u(), q.p("goodsOrderNo"))));
        r("POST platformOrder/cancel/{goodsOrderNo}", q -> {
            for (JsonObject go : orders(q.u(), q.p("goodsOrderNo"))) {
                if (i(go, "status") != 0) {
                    throw fail("订单当前状态不能取消");
                }
                go.addProperty("status", 30);
            }
            return new ShopServer.Ans("订单已取消", null);
        });
        r("POST goodsOrder/confirm/receive/{goodsOrderNo}", q -> {
            JsonObject go = order(q.u(), q.p("goodsOrderNo"));
            if (i(go, "status") != 2) {
                throw fail("订单当前状态不能确认收货");
            }
            go.addProperty("status", 3);
            return new ShopServer.Ans("已确认收货", null);
        });
        r("POST commonGoodsOrder/delete/{goodsOrderNo}", q -> {
            JsonObject go = order(q.u(), q.p("goodsOrderNo"));
            if (i(go, "status") != 30 && i(go, "status") != 10 && i(go, "status") != 3) {
                throw fail("订单当前状态不能删除");
            }
            q.u().l("orders").remove(go);
            return null;
        });
        r("GET commonGoodsOrder/urge/send/goods/{goodsOrderNo}", q -> ship(order(q.u(), q.p("goodsOrderNo"))));
        r("GET commonGoodsOrder/am/guest/urge/send/pay/{goodsOrderNo}", q -> {
            // the e-store owner reminds the buyer of an order placed through the owner's shop
            JsonObject go = null;
            for (Shop.User x : Shop.USERS.values()) {
                JsonObject f = find(x.l("orders"), "goodsOrderNo", q.p("goodsOrderNo"));
                if (f != null && find(f.getAsJsonArray("goodsOrderItemList"), "shopCode", MoreRoutes.shopCode(q.u())) != null) {
                    expire(f);
                    go = f;
                }
            }
            if (go == null) {
                throw fail("订单不存在");
            }
            if (i(go, "status") != 0) {
                throw fail("订单当前状态不能催付款");
            }
            return new ShopServer.Ans("已提醒付款", null);
        });
        r("POST goodsOrderLogistics/findByGoodsOrderNo/{goodsOrderNo}", q -> {
            JsonObject go = order(q.u(), q.p("goodsOrderNo"));
            return s(go, "logisticsOrderNo").isEmpty() ? new JsonArray() : a(o("logisticsCompany", s(go, "logisticsCompanyName"),
                    "logisticsCompanyPhone", "95338", "logisticsNo", s(go, "logisticsOrderNo"), "logisticsText", s(go, "logisticsText"),
                    "createTime", s(go, "shipTime"), "logisticsUpdateTime", s(go, "shipTime"), "expressVo", express(go),
                    "goodsOrderItemList", go.get("goodsOrderItemList")));
        });
        r("GET notify/express/detail/{waybillNo}", q -> o("expressVo",
                express(need(q.u().l("orders"), "logisticsOrderNo", q.p("waybillNo"), "物流单"))));
        r("POST comment/save", MallRoutes::orderComment);
        r("POST goodsOrder/get/search/order", q -> orderedGoods(q.u(), q));
        r("GET commonGoodsOrder/get/sales/goods/list", q -> orderedGoods(q.u(), q));
        r("GET goodsOrder/coupon/refundInfo/{platformOrderNo}", q -> couponRefund(q.u(), q.p("platformOrderNo")));
        r("POST goodsOrder/set/address/{addressId}", q -> {
            JsonObject ad = need(q.u().l("addresses"), "id", q.p("addressId"), "地址");
            // the AM guest gift package waiting to be received is sent there
            for (JsonElement e : where(q.u().l("orders"), go -> s(go, "kind").equals("amGuest") && !b(go, "resultShown"))) {
                sendTo(e.getAsJsonObject(), ad);
            }
            return null;
        });

        // ---- 9 after-sales and returns
        r("POST returnOrder/confirm", q -> {
            JsonObject go = order(q.u(), q.bs("goodsOrderNo"));
            JsonObject it = need(go.getAsJsonArray("goodsOrderItemList"), "skuId", q.bi("skuId"), "订单商品");
            return o("goodsOrderItem", it, "goodsOrderItemList", go.get("goodsOrderItemList"),
                    "orderStatus", i(go, "status"), "orderType", i(go, "orderType"));
        });
        r("POST returnOrder/generate", MallRoutes::returnApply);
        r("GET returnOrder/my/returnOrder/list/page/{page}/size/{size}", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : q.u().l("returns")) {
                JsonObject ro = e.getAsJsonObject();
                JsonObject it = ro.getAsJsonObject("returnOrderItem");
                r.add(o("returnOrderNo", s(ro, "returnOrderNo"), "returnStatus", i(ro, "returnStatus"), "returnPrice", d(ro, "returnPrice"),
                        "originalPrice", d(ro, "returnPrice"), "freightPrice", 0, "orderType", 0, "shopId", i(ro, "shopId"),
                        "shopName", s(ro, "shopName"), "returnOrderItemList", a(o("goodsName", s(it, "goodsName"),
                                "imageUrl", s(it, "imageUrl"), "num", i(it, "num"), "returnOrderNo", s(ro, "returnOrderNo"), "spec", s(it, "spec")))));
            }
            return o("content", slice(r, q.page(), q.size()));
        });
        r("GET returnOrder/{id}", q -> need(q.u().l("returns"), "returnOrderNo", q.p("id"), "退货单"));
        r("GET returnOrder/{id}/gift", q -> need(q.u().l("returns"), "returnOrderNo", q.p("id"), "退货单"));
        r("POST returnOrder/cancel/{returnOrderNo}", q -> {
            JsonObject ro = need(q.u().l("returns"), "returnOrderNo", q.p("returnOrderNo"), "退货单");
            ro.addProperty("returnStatus", 2);
            ro.addProperty("cancelTime", now());
            history(ro, 1, "买家撤销了退货申请");
            item(q.u(), ro).addProperty("returnStatus", 2);
            return null;
        });
        r("POST returnOrder/add/return/goods/info", q -> {
            JsonObject ro = need(q.u().l("returns"), "returnOrderNo", q.bs("returnOrderNo"), "退货单");
            ro.addProperty("logisticsOrderNo", q.bs("logisticsOrderNo"));
            ro.addProperty("logisticsCompany", q.bs("logisticsCompany"));
            ro.addProperty("memberInputGoodsInfo", true);
            history(ro, 1, "买家已寄回商品：" + q.bs("logisticsCompany") + " " + q.bs("logisticsOrderNo"));
            return null;
        });
        r("GET returnOrder/get/{returnOrderNo}/history",
                q -> need(q.u().l("returns"), "returnOrderNo", q.p("returnOrderNo"), "退货单").get("history"));

        // ---- 10 addresses and regions
        r("GET address/findByMemberId", q -> q.u().l("addresses"));
        r("GET address/findById/{addressId}", q -> need(q.u().l("addresses"), "id", q.p("addressId"), "地址"));
        p("GET address/get/{areaId}", q -> ownLevel(regions(q.pi("areaId"))));
        p("POST storeInfo/findAppUseArea", q -> regions(regionParent(q)));
        p("POST storeInfo/findPickUpArea", q -> regions(regionParent(q)));
        p("POST storeInfo/findArea", q -> ownLevel(regions(regionParent(q))));
        r("GET address/delete/{id}", q -> {
            if (!Shop.remove(q.u().l("addresses"), "id", q.p("id"))) {
                throw fail("地址不存在");
            }
            return null;
        });
        r("GET address/updateDefault/{addressId}", q -> {
            setDefault(q.u(), need(q.u().l("addresses"), "id", q.p("addressId"), "地址"));
            return "设置成功";
        });
        r("POST address/save", q -> saveAddress(q, null));
        r("POST address/udpate", q -> saveAddress(q, need(q.u().l("addresses"), "id", q.bi("id"), "地址")));

        // ---- 11 stores, store classify, seckill
        p("GET userShop/shopInfo/{shopId}", q -> shopInfo(q.pi("shopId"), q.opt()));
        p("GET userShop/getShopInfoById/{shopId}", q -> shopInfo(q.pi("shopId"), q.opt()));
        p("GET userShop/getShopCertificateByMemberId/{memberId}",
                q -> need(arr("shops.shops"), "memberId", q.p("memberId"), "店铺").get("cert"));
        p("GET userShop/topNews/{shopId}", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : shop(q.pi("shopId")).getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject g = needGoods(i(n, "goodsId"));
                n.addProperty("goodsName", s(g, "goodsName"));
                n.addProperty("costPrice", d(g, "price"));
                n.addProperty("goodsImage", s(g, "imgUrl"));
                n.addProperty("imageUrl", s(g, "imgUrl"));
                r.add(n);
            }
            return o("content", r);
        });
        p("GET userShop/goodsClass/{shopId}", q -> shop(q.pi("shopId")).get("classes"));
        p("POST userShop/get/shop/uuid/{shopId}", q -> s(shop(q.pi("shopId")), "uuid"));
        r("POST userShopFollow/save", q -> {
            JsonObject sh = shop(q.bi("shopId"));
            JsonArray f = q.u().l("follows");
            if (find(f, "shopId", i(sh, "id")) == null) {
                f.add(o("id", Shop.nextId(), "shopId", i(sh, "id"), "followTime", now()));
            }
            return o("id", i(find(f, "shopId", i(sh, "id")), "id"));
        });
        r("GET userShopFollow/cancelFollow/{ids}", q -> {
            for (String id : q.p("ids").split(",")) {
                if (!Shop.remove(q.u().l("follows"), "id", id)) {
                    Shop.remove(q.u().l("follows"), "shopId", id);
                }
            }
            return null;
        });
        r("POST userShopFollow/findAllByPage", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : q.u().l("follows")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject sh = shop(i(f, "shopId"));
                JsonArray gl = rows(where(arr("goods.goods"), g -> i(g, "shopId") == i(sh, "id")));
                r.add(o("id", i(f, "id"), "shopId", i(sh, "id"), "shopName", s(sh, "shopName"), "shopAvatar", s(sh, "shopAvatar"),
                        "shopMain", s(sh, "shopPresales"), "followState", 1, "followTime", s(f, "followTime"), "memberId", q.u().id,
                        "hotCount", gl.size(), "isShield", 0, "liveBroadcastState", 0, "goodss", gl));
            }
            return o("content", slice(r, q.page(), q.size()));
        });
        p("GET activity/flashSale/saleTimeList", q -> seckill(null, q.opt()));
        p("GET activity/flashSale/saleTimeDetail/{flashSaleCode}", q -> seckill(q.p("flashSaleCode"), q.opt()));
        p("POST activity/flashSale/skuList/{flashSaleCode}", q -> seckillSkus(q.p("flashSaleCode"), q.opt()));
        r("POST activity/flashSale/call/add", q -> {
            JsonArray c = q.u().l("reminds");
            if (find(c, "key", q.bs("flashSaleCode") + "/" + q.bs("skuId")) == null) {
                c.add(o("key", q.bs("flashSaleCode") + "/" + q.bs("skuId"), "flashSaleCode", q.bs("flashSaleCode"), "skuId", q.bi("skuId")));
            }
            return new ShopServer.Ans("设置提醒成功", null);
        });
        r("POST activity/flashSale/call/delete/{flashSaleCode}/{skuId}", q -> {
            Shop.remove(q.u().l("reminds"), "key", q.p("flashSaleCode") + "/" + q.p("skuId"));
            return new ShopServer.Ans("已取消提醒", null);
        });
        r("POST activity/flashSale/call/list/{actCode}", q -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : obj("goods.flashSale").getAsJsonArray("sessions")) {
                JsonObject se = e.getAsJsonObject();
                JsonArray skus = where(seckillSkus(s(se, "flashSaleCode"), q.u()), k -> i(k, "tipsState") == 1);
                if (skus.size() > 0) {
                    r.add(o("title", s(se, "title"), "seckillStatus", seckillStatus(se), "skuList", skus));
                }
            }
            return r;
        });

        // ---- 12 mine: profile, balance, withdrawal, bank cards, integral, collects, history
        r("POST user/info/{memberId}", q -> memberInfo(q.pi("memberId"), q.u()));
        r("GET user/findByUserNameOrMobie/{content}", q -> {
            Shop.User u = Shop.byMobile(q.p("content"));
            if (u == null) {
                throw fail("用户不存在");
            }
            JsonObject r = userInfo(u);
            r.addProperty("exist", true);
            return r;
        });
        r("GET user/findByQrcode", q -> {
            JsonObject m = q.u().m.deepCopy();
            m.addProperty("qrcodeAddressUrl", "mall://member?uuid=" + s(m, "uuid"));
            return m;
        });
        r("POST user/updateMember", q -> edit(q, "avatarUrl", "email", "nikeName", "realName", "sex"));
        r("POST user/updateSex", q -> content(q, "sex"));
        r("POST user/updateNikeName", q -> content(q, "nikeName"));
        r("POST user/updateSignature", q -> content(q, "signature"));
        r("POST user/updateBirthday", q -> content(q, "birthday"));
        r("GET balance/findByMemberId", q -> balance(q.u()));
        r("GET userWithdrawls/withdrawlsInfo", q -> {
            Shop.User u = q.u();
            JsonArray cards = u.l("bankCards");
            JsonObject idt = u.l("identity").size() > 0 ? u.l("identity").get(0).getAsJsonObject() : null;
            return o("certification", idt == null ? -1 : 1, "certificationUserName", idt == null ? "" : s(idt, "realName"),
                    "memberBankCard", cards.size() > 0 ? cards.get(0) : null, "usableBalance", money(u.balance));
        });
        p("GET withdrawalsNotice/getWithdrawalsNotice", q -> obj("mine.withdrawNotice"));
        r("POST balance/withdraw", MallRoutes::withdraw);
        r("POST balance/findBalanceLogByPage", q -> logPage(q, "balanceLog"));
        r("POST balance/findFreezeBalanceLogByPage", q -> logPage(q, "freezeLog"));
        r("POST balance/getMonthMoney", q -> monthTotal(q, "balanceLog"));
        r("GET memberCredit/findByMemberId", q -> o("totalCredit", q.u().credit, "usableCredit", q.u().credit));
        r("POST memberCredit/creditPresenter", q -> {
            Shop.User u = q.u();
            Shop.User to = Shop.byMobile(q.bs("receiveName"));
            int n = q.bi("credit");
            if (to == null || to == u) {
                throw fail("受赠用户不存在");
            }
            if (u.payPwd == null || !u.payPwd.equals(q.bs("password"))) {
                throw fail("支付密码错误");
            }
            if (n <= 0 || n > u.credit) {
                throw fail("积分不足");
            }
            u.credit -= n;
            to.credit += n;
            log(u, "creditLog", 2, 0, -n, "赠送积分给" + to.mobile());
            log(to, "creditLog", 1, 0, n, "收到" + u.mobile() + "赠送的积分");
            return new ShopServer.Ans("赠送成功", null);
        });
        r("POST creditLog/findAllByPage", q -> logPage(q, "creditLog"));
        r("POST creditLog/getMonthCredit", q -> monthTotal(q, "creditLog"));
        r("GET userBankCard/findByMemberId", q -> q.u().l("bankCards"));
        r("GET userBankCard/getCode/{mobile}", q -> sent(q.p("mobile"), true));
        r("GET userBankCard/getUnbindCode/{mobile}", q -> sent(q.p("mobile"), true));
        r("GET userBankCard/getBankName/{bankNo}", q -> o("bankName", bankName(q.p("bankNo"))));
        r("POST userBankCard/save", q -> {
            Shop.checkCode(q.bs("mobile"), q.bs("validateCode"));
            if (q.bs("cardNumber").length() < 12) {
                throw fail("银行卡号不正确");
            }
            JsonObject c = q.b().deepCopy();
            c.remove("validateCode");
            c.addProperty("id", Shop.nextId());
            if (s(c, "openBank").isEmpty()) {
                c.addProperty("openBank", bankName(q.bs("cardNumber")));
            }
            q.u().l("bankCards").add(c);
            return null;
        });
        r("GET userBankCard/delete/{id}/{mobile}/{validateCode}", q -> {
            Shop.checkCode(q.p("mobile"), q.p("validateCode"));
            if (!Shop.remove(q.u().l("bankCards"), "id", q.p("id"))) {
                throw fail("银行卡不存在");
            }
            return null;
        });
        r("POST userBrowseHistory/findAllByPage", q -> {
            JsonObject byDay = new JsonObject();
            for (JsonElement e : slice(q.u().l("history"), q.page(), q.size())) {
                JsonObject h = e.getAsJsonObject();
                JsonObject g = goods(i(h, "goodsId"));
                String day = s(h, "time").substring(0, 10);
                if (g != null) {
                    if (!byDay.has(day)) {
                        byDay.add(day, new JsonArray());
                    }
                    byDay.getAsJsonArray(day).add(o("id", s(h, "id"), "goodsId", i(g, "goodsId"), "goodsName", s(g, "goodsName"),
                            "image", s(g, "imgUrl"), "price", d(g, "price")));
                }
            }
            return byDay;
        });
        r("POST userBrowseHistory/delete", q -> {
            for (int id : ids(q)) {
                Shop.remove(q.u().l("history"), "id", String.valueOf(id));
            }
            return null;
        });
        r("POST amShopSuggestion/save", q -> {
            if (q.bs("content").trim().isEmpty()) {
                throw fail("请填写反馈内容");
            }
            q.u().l("feedback").add(q.body);
            return new ShopServer.Ans("感谢您的反馈", null);
        });

        // ---- 13 pay password and identity verification
        r("GET user/getPayPasswordCode", q -> sent(q.u().mobile(), true));
        r("GET user/judgePay/{validateCode}", q -> q.p("validateCode").equals(Shop.SMS.get(q.u().mobile())));
        r("POST user/set/payPassword", q -> {
            Shop.User u = q.u();
            if (u.payPwd != null || !q.bs("validateCode").isEmpty()) {
                Shop.checkCode(u.mobile(), q.bs("validateCode"));
            }
            u.payPwd = q.bs("payPassword");
            return new ShopServer.Ans("支付密码设置成功", null);
        });
        r("POST user/matchPayPasswrod", q -> q.bs("payPassword").equals(q.u().payPwd));
        r("POST certification/save", q -> {
            if (!q.bs("idcardNumber").matches("\\d{17}[\\dXx]")) {
                throw fail("身份证号码不正确");
            }
            JsonObject c = o("id", Shop.nextId(), "realName", q.bs("realName"), "idcardNumber", q.bs("idcardNumber"),
                    "verify", "1", "verifyReason", "");
            JsonArray l = q.u().l("identity");
            while (l.size() > 0) {
                l.remove(0);
            }
            l.add(c);
            q.u().m.addProperty("realName", q.bs("realName"));
            return c;
        });
        r("GET certification/findByMemberId", q -> q.u().l("identity").size() > 0 ? q.u().l("identity").get(0) : null);
        r("POST goodsOrderIdCard/getPageByMemberId", q -> Shop.page(q.u().l("idCards"), q.page(), q.size()));
        r("POST goodsOrderIdCard/addGoodsOrderIdCard", MallRoutes::saveIdCard);
        r("POST goodsOrderIdCard/setGoodsOrderIdCard", MallRoutes::saveIdCard);
        r("POST goodsOrderIdCard/setGoodsOrderIdCardNew", MallRoutes::saveIdCard);
        r("POST goodsOrderIdCard/deleteIdentityByIds", q -> {
            for (int id : ids(q)) {
                Shop.remove(q.u().l("idCards"), "id", id);
            }
            return null;
        });
        r("POST ocrIdCard/getOcrIdCard", q -> {
            // No recognition engine here: the fields the photo carries in a QR code are read; any other photo is refused.
            JsonObject c = cardInPhoto(q.bs("idCardImg"));
            if (c == null) {
                throw fail("未能识别身份证，请手动填写");
            }
            return o("ocrFront", c, "ocrBackSide", c);
        });
    }

    /** The latest app version: app.json's, with the fields that system property mall.appVersion (JSON) sets over it. */
    private static JsonObject latestVersion() {
        JsonObject v = obj("app.version").deepCopy();
        String set = System.getProperty("mall.appVersion");
        if (set != null) {
            for (java.util.Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(set).getAsJsonObject().entrySet()) {
                v.add(e.getKey(), e.getValue());
            }
        }
        return v;
    }

    // ================================================================ sign-in

    static ShopServer.Ans sentCode(String mobile) {
        return sent(mobile, null);
    }

    private static ShopServer.Ans sent(String mobile, Object data) {
        Shop.sendCode(mobile);
        return new ShopServer.Ans("验证码已发送", data);
    }

    private static Shop.User registered(String mobile) {
        Shop.User u = Shop.byMobile(mobile);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        return u;
    }

    private static Object loginMobile(ShopServer.Q q) {
        String mobile = q.bs("mobile");
        Shop.checkCode(mobile, q.bs("validateCode"));
        Shop.User u = Shop.byMobile(mobile);
        boolean first = u == null;
        if (first) {
            u = Shop.newUser(mobile);
            String code = q.bs("storeCode");
            Shop.User ref = code.startsWith("AM") ? Shop.USERS.get(Shop.toInt(code.substring(2))) : Shop.byMobile(code);
            if (ref != null) {
                u.m.addProperty("refereesMemberId", ref.id);
            }
            if (q.bi("familyId") > 0) {
                MoreRoutes.joinFamily(u, q.bi("familyId"));
            }
        }
        if (!q.bs("password").isEmpty()) {
            u.pwd = q.bs("password");
        }
        JsonObject r = loginResult(u);
        r.addProperty("hasFirstLogin", first);
        return r;
    }

    private static JsonObject loginResult(Shop.User u) {
        return o("token", Shop.login(u), "member", u.m, "hasPassword", u.pwd != null, "hasFirstLogin", false,
                "actType", 0, "activityUrl", s(obj("mine.newUser"), "activityUrl"), "firstLoginBegin", s(obj("mine.newUser"), "firstLoginBegin"),
                "endLoginBegin", s(obj("mine.newUser"), "endLoginBegin"), "storeUrl", "");
    }

    private static Object firstAward(Shop.User u) {
        if (b(u.m, "firstAward")) {
            throw fail("已领取过新人礼");
        }
        u.m.addProperty("firstAward", true);
        int n = i(obj("mine.newUser"), "firstLoginCredit");
        u.credit += n;
        log(u, "creditLog", 1, 0, n, "新人首次登录奖励");
        return new ShopServer.Ans("领取成功", null);
    }

    /** UserInfoModel: profile plus counts worked out from the user's lists. */
    static JsonObject userInfo(Shop.User u) {
        JsonObject r = u.m.deepCopy();
        int[] st = new int[4];
        for (JsonElement e : u.l("orders")) {
            int s = i(e.getAsJsonObject(), "status");
            if (s >= 0 && s < 4) {
                st[s]++;
            }
        }
        r.addProperty("payCount", st[0]);
        r.addProperty("sendCount", st[1]);
        r.addProperty("receiveCount", st[2]);
        r.addProperty("appraiseCount", st[3]);
        r.addProperty("refundsCount", where(u.l("returns"), x -> i(x, "returnStatus") == 1).size());
        r.addProperty("goodsCount", u.l("collects").size());
        r.addProperty("shopCount", u.l("follows").size());
        r.addProperty("browerCount", u.l("history").size());
        r.addProperty("bankCardNum", u.l("bankCards").size());
        r.addProperty("cardNum", u.l("oneCards").size());
        r.addProperty("couponNum", u.l("cashCoupons").size());
        r.addProperty("cashCouponCount", u.l("cashCoupons").size());
        r.addProperty("totalBalance", money(u.balance));
        r.addProperty("useBalance", money(u.balance));
        r.addProperty("totalCredit", u.credit);
        r.addProperty("passWord", u.pwd != null);
        r.addProperty("payPassWord", u.payPwd != null);
        r.addProperty("certification", u.l("identity").size());
        r.addProperty("certificationStatus", u.l("identity").size());
        r.addProperty("hasFirstLogin", !b(u.m, "firstAward"));
        r.addProperty("exist", true);
        // the cards the member holds: an opened beauty card, a one card or a bound platinum card
        JsonObject card = beautyCard(u);
        r.addProperty("hasMerryCard", i(card, "status") == 1);
        r.addProperty("merryCardBalance", d(card, "balance"));
        r.addProperty("isEcadBoss", u.l("oneCards").size() > 0 || u.l("ebcardLog").size() > 0 ? 1 : 0);
        return r;
    }

    /** The app sends one field's new value as {"content": …} (ApiRequests.buildContentBody). */
    static Object content(ShopServer.Q q, String key) {
        q.u().m.add(key, q.b().get("content"));
        return null;
    }

    static Object edit(ShopServer.Q q, String... keys) {
        for (String k : keys) {
            if (q.b().has(k) && !q.b().get(k).isJsonNull()) {
                q.u().m.add(k, q.b().get(k));
            }
        }
        return null;
    }

    // ================================================================ home

    private static JsonArray homeIndex() {
        JsonArray pages = arr("app.pages");
        JsonArray r = new JsonArray();
        for (JsonElement id : arr("app.tabs")) {
            JsonObject pg = find(pages, "pageId", id.getAsString());
            pg.remove("modules");
            r.add(pg);
        }
        return r;
    }

    /** A module item: of app.json's moduleItems, or one that a home page's module names. */
    private static JsonObject moduleItem(String id) {
        JsonObject it = find(arr("app.moduleItems"), "id", id);
        for (JsonElement pg : arr("app.pages")) {
            for (JsonElement m : pg.getAsJsonObject().getAsJsonArray("modules")) {
                it = it != null ? it : find(m.getAsJsonObject().getAsJsonArray("items"), "id", id);
            }
        }
        if (it == null) {
            throw fail("栏目不存在");
        }
        return it;
    }

    private static JsonObject homePage(String pageId) {
        JsonObject pg = need(arr("app.pages"), "pageId", pageId, "专题");
        long nowMs = System.currentTimeMillis();
        for (JsonElement e : pg.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("flashSaleCode")) {
                JsonObject se = need(obj("goods.flashSale").getAsJsonArray("sessions"), "flashSaleCode", s(m, "flashSaleCode"), "秒杀场次");
                JsonArray skus = new JsonArray();
                for (JsonElement k : seckillSkus(s(se, "flashSaleCode"), null)) {
                    JsonObject sk = k.getAsJsonObject();
                    skus.add(o("actPrice", d(sk, "actPrice"), "goodsName", s(sk, "goodsName"), "imgUrl", s(sk, "imgUrl"),
                            "originalPrice", d(sk, "originalPrice")));
                }
                m.add("flashSaleInfo", o("startTimeMillis", hours(se, "startHour"), "endTimeMillis", hours(se, "endHour"),
                        "serverTimeMillis", nowMs, "skuList", skus));
            }
        }
        return pg;
    }

    private static JsonArray brandHall() {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr("goods.brands")) {
            JsonObject br = e.getAsJsonObject();
            JsonObject grp = find(r, "initial", s(br, "initial"));
            if (grp == null) {
                grp = o("initial", s(br, "initial"), "brandList", new JsonArray());
                r.add(grp);
            }
            grp.getAsJsonArray("brandList").add(br);
        }
        return r;
    }

    private static JsonObject redPackets(Shop.User u) {
        JsonArray l = arr("app.redPackets");
        for (JsonElement e : l) {
            JsonObject rp = e.getAsJsonObject();
            JsonObject rec = u == null ? null : find(u.l("redRecords"), "id", i(rp, "id"));
            rp.addProperty("startTime", minutesFromNow(i(rp, "startMinutes")));
            rp.addProperty("endTime", minutesFromNow(i(rp, "endMinutes")));
            rp.addProperty("hasJoin", rec == null ? 0 : 1);
            rp.add("redPacketActivityRecord", rec);
        }
        return o("date", now(), "redPacketActivityList", l);
    }

    /** A round's start or end, in minutes from now, so a round is always running while the app runs. */
    private static String minutesFromNow(int minutes) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    private static Object grab(Shop.User u, String id) {
        JsonObject rp = need(arr("app.redPackets"), "id", id, "红包活动");
        if (find(u.l("redRecords"), "id", i(rp, "id")) != null) {
            throw fail("您已经抢过这个红包了");
        }
        u.credit += i(rp, "credit");
        u.balance += d(rp, "balance");
        log(u, "balanceLog", 1, d(rp, "balance"), 0, "抢红包");
        JsonObject rec = o("id", i(rp, "id"), "type", i(rp, "type"), "credit", s(rp, "credit"), "balance", d(rp, "balance"));
        u.l("redRecords").add(rec);
        return rec;
    }

    /** The order is to be delivered to the address. */
    static void sendTo(JsonObject order, JsonObject address) {
        order.addProperty("receiveUserName", s(address, "userName"));
        order.addProperty("receiveUserMobile", s(address, "mobPhone"));
        order.addProperty("receiveGoodsAddress", s(address, "areaInfo") + s(address, "address"));
    }

    // ================================================================ goods

    static JsonObject goods(int id) {
        return find(arr("goods.goods"), "goodsId", id);
    }

    static JsonObject needGoods(int id) {
        JsonObject g = goods(id);
        if (g == null) {
            throw fail("商品不存在或已下架");
        }
        return g;
    }

    static JsonObject shop(int id) {
        return need(arr("shops.shops"), "id", id, "店铺");
    }

    /** [goods, sku] of a sku id. */
    static JsonObject[] sku(int skuId) {
        for (JsonElement e : arr("goods.goods")) {
            JsonObject k = find(e.getAsJsonObject().getAsJsonArray("sku"), "id", skuId);
            if (k != null) {
                return new JsonObject[]{e.getAsJsonObject(), k};
            }
        }
        throw fail("商品规格不存在");
    }

    /** GoodsListModel form of a goods entry. */
    static JsonObject row(JsonObject g) {
        JsonObject r = g.deepCopy();
        r.remove("sku");
        r.remove("spec");
        r.remove("goodsBody");
        r.addProperty("id", i(g, "goodsId"));
        r.addProperty("shopName", s(shop(i(g, "shopId")), "shopName"));
        r.addProperty("imgUrl", s(g, "imgUrl"));
        r.addProperty("imageUrl", s(g, "imgUrl"));
        r.addProperty("originalPrice", d(g, "marketPrice"));
        r.addProperty("area", "中国");
        // The home page's recommended list reads the goods under these names.
        r.addProperty("name", s(g, "goodsName"));
        r.addProperty("picture", s(g, "imgUrl"));
        r.addProperty("salesAmount", i(g, "goodsSaleNum"));
        return r;
    }

    static JsonArray rows(JsonArray gs) {
        JsonArray r = new JsonArray();
        for (JsonElement e : gs) {
            r.add(row(e.getAsJsonObject()));
        }
        return r;
    }

    static JsonObject skuRow(JsonObject g, JsonObject k) {
        JsonObject r = k.deepCopy();
        r.addProperty("goodsId", i(g, "goodsId"));
        r.addProperty("goodsName", s(g, "goodsName"));
        r.addProperty("fullSpecs", s(k, "specs"));
        r.addProperty("imageUrl", s(g, "imgUrl"));
        if (!r.has("integral")) {
            r.addProperty("integral", 0);
        }
        return r;
    }

    /** GoodsDetailsModel form: the goods with its shop, skus and whether the user collects it. */
    static JsonObject detail(JsonObject g, Shop.User u) {
        JsonObject r = g.deepCopy();
        JsonObject sh = shop(i(g, "shopId"));
        r.addProperty("shopName", s(sh, "shopName"));
        r.addProperty("shopLogo", s(sh, "shopAvatar"));
        r.addProperty("shopDescribeGrade", s(sh, "describeGrade"));
        r.addProperty("shopServiceGrade", s(sh, "shopServiceGrade"));
        r.addProperty("shopLogisticsServiceGrade", s(sh, "logisticsServiceGrade"));
        r.addProperty("shopDescribeGradeLevel", "高");
        r.addProperty("shopServiceGradeLevel", "高");
        r.addProperty("shopLogisticsServiceGradeLevel", "高");
        r.addProperty("imgUrl", s(g, "imgUrl"));
        r.add("banner", a(new com.google.gson.JsonPrimitive(s(g, "imgUrl"))));
        r.addProperty("goodsState", 1);
        r.addProperty("area", "中国");
        r.addProperty("goodsPcBody", s(g, "goodsBody"));
        // The app body is a JSON list of parts (type "text" or "img").
        r.addProperty("goodsBody", a(o("type", "text", "text", s(g, "goodsBody"))).toString());
        // Guarantees and banner pictures are JSON lists in strings, as the goods page parses them.
        r.addProperty("goodsGuarantee", a(o("name", "正品保障", "descr", "正品行货，放心购买"), o("name", "七天无理由退货", "descr", "签收后七天内可无理由退货")).toString());
        r.addProperty("goodsDisplay", a(o("type", "img", "text", s(g, "imgUrl"))).toString());
        r.addProperty("deliverGoodsTips", "付款后48小时内发货");
        r.addProperty("collect", u != null && find(u.l("collects"), "goodsId", i(g, "goodsId")) != null ? 1 : 0);
        r.addProperty("creditsBalance", u == null ? 0 : u.credit);
        r.addProperty("creditsCashRate", 100);
        JsonArray skus = new JsonArray();
        for (JsonElement k : g.getAsJsonArray("sku")) {
            JsonObject row = skuRow(g, k.getAsJsonObject());
            // a sku of a running seckill session: its sale, which buying at once names by the activity's code
            for (JsonElement e : obj("goods.flashSale").getAsJsonArray("sessions")) {
                JsonObject se = e.getAsJsonObject();
                JsonObject sale = seckillStatus(se) == 1 ? find(seckillSkus(s(se, "flashSaleCode"), u), "skuId", i(row, "id")) : null;
                if (sale != null) {
                    sale.addProperty("isFlashSale", 1);
                    sale.addProperty("actCode", s(obj("goods.flashSale"), "actCode"));
                    sale.addProperty("startTimeMillis", hours(se, "startHour"));
                    sale.addProperty("endTimeMillis", hours(se, "endHour"));
                    sale.addProperty("serverTimeMillis", System.currentTimeMillis());
                    row.add("flashSaleInfo", sale);
                }
            }
            skus.add(row);
        }
        r.add("sku", skus);
        if (u != null) {
            visit(u, i(g, "goodsId"));
        }
        return r;
    }

    static JsonArray details(JsonArray gs, Shop.User u) {
        JsonArray r = new JsonArray();
        for (JsonElement e : gs) {
            r.add(detail(e.getAsJsonObject(), u));
        }
        return r;
    }

    private static void visit(Shop.User u, int goodsId) {
        if (goods(goodsId) == null) {
            return;
        }
        JsonArray h = u.l("history");
        Shop.remove(h, "goodsId", goodsId);
        JsonArray fresh = a(o("id", String.valueOf(Shop.nextId()), "goodsId", goodsId, "time", now()));
        fresh.addAll(h);
        while (h.size() > 0) {
            h.remove(0);
        }
        h.addAll(fresh);
    }

    static String text(ShopServer.Q q) {
        for (String k : new String[]{"searchText", "condition", "goodsName", "text", "keyword", "searchFilter"}) {
            if (!q.bs(k).isEmpty()) {
                return q.bs(k);
            }
        }
        return "";
    }

    /** goods/search: the body's filters (text, categories, shop, flags, price range), sort and page. */
    static JsonArray searchGoods(ShopServer.Q q, java.util.function.Predicate<JsonObject> extra) {
        JsonObject f = q.b();
        String t = text(q);
        JsonArray hit = where(arr("goods.goods"), g -> (t.isEmpty() || s(g, "goodsName").contains(t))
                && same(f, g, "appCategory1") && same(f, g, "appCategory2") && same(f, g, "appCategory3")
                && same(f, g, "shopId") && same(f, g, "brandId") && inClass(f, g) && flag(f, g, "integralGoods", "isIntegralGoods")
                && flag(f, g, "selfShop", "selfShop") && flag(f, g, "newProd", "newProd") && flag(f, g, "commend", "commend")
                && (d(f, "startPrice") <= 0 || d(g, "price") >= d(f, "startPrice"))
                && (d(f, "endPrice") <= 0 || d(g, "price") <= d(f, "endPrice"))
                && (extra == null || extra.test(g)));
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        hit.forEach(e -> l.add(e.getAsJsonObject()));
        int sort = i(f, "sortType");
        if (sort == 3 || sort == 4) {
            l.sort((x, y) -> Double.compare(d(x, "price"), d(y, "price")) * (sort == 3 ? 1 : -1));
        } else if (sort == 2) {
            l.sort((x, y) -> i(y, "goodsSaleNum") - i(x, "goodsSaleNum"));
        }
        JsonArray r = new JsonArray();
        l.forEach(r::add);
        Shop.User u = q.opt();
        if (u != null && !t.isEmpty() && find(u.l("searches"), "labelHistory", t) == null) {
            u.l("searches").add(o("id", Shop.nextId(), "memberId", u.id, "labelHistory", t, "createTime", now(), "tf", 1));
        }
        return slice(rows(r), q.page(), q.size());
    }

    /** The store's goods class of the filter, or one of its sub-classes. */
    private static boolean inClass(JsonObject f, JsonObject g) {
        int c = i(f, "goodsClassId");
        if (c <= 0 || i(g, "goodsClassId") == c) {
            return true;
        }
        JsonArray classes = shop(i(g, "shopId")).getAsJsonArray("classes");
        JsonObject parent = classes == null ? null : find(classes, "id", c);
        return parent != null && parent.has("children") && find(parent.getAsJsonArray("children"), "id", i(g, "goodsClassId")) != null;
    }

    private static boolean same(JsonObject f, JsonObject g, String k) {
        return i(f, k) <= 0 || i(f, k) == i(g, k);
    }

    private static boolean flag(JsonObject f, JsonObject g, String fk, String gk) {
        return !b(f, fk) || b(g, gk);
    }

    private static JsonArray categories(int parentId) {
        return where(arr("goods.categories"), c -> i(c, "parentId") == parentId);
    }

    private static Object goodsComments(ShopServer.Q q) {
        JsonArray all = where(Shop.shared("goods.comments"), c -> i(c, "goodsId") == q.pi("goodsId"));
        int star = q.pi("starLevel");
        // The app's grades: 3 good, 2 medium, 1 bad (0 asks for all).
        int good = where(all, c -> i(c, "starLevel") == 3).size();
        int bad = where(all, c -> i(c, "starLevel") == 1).size();
        JsonArray list = where(all, c -> star == 0 || i(c, "starLevel") == star);
        JsonObject g = needGoods(q.pi("goodsId"));
        for (JsonElement e : list) {
            e.getAsJsonObject().addProperty("shopName", s(shop(i(g, "shopId")), "shopName"));
        }
        return o("commentTotal", all.size(), "goodComment", good, "mediumComment", all.size() - good - bad, "badComment", bad,
                "commentRank", all.size() == 0 ? 100 : good * 100 / all.size(), "result", slice(list, q.page(), q.size()));
    }

    // ================================================================ cart

    private static void checkStock(JsonObject sku, int num) {
        if (num > i(sku, "storage")) {
            throw fail("库存不足");
        }
    }

    private static void cartAdd(Shop.User u, JsonObject b) {
        JsonObject g = needGoods(i(b, "goodsId"));
        JsonObject k = i(b, "skuId") > 0 ? need(g.getAsJsonArray("sku"), "id", i(b, "skuId"), "商品规格")
                : g.getAsJsonArray("sku").get(0).getAsJsonObject();
        int num = Math.max(1, i(b, "num"));
        JsonArray cart = u.l("cart");
        JsonObject it = find(cart, "skuId", i(k, "id"));
        if (it == null) {
            it = o("goodsId", i(g, "goodsId"), "skuId", i(k, "id"), "shopId", i(g, "shopId"), "num", 0, "selected", true,
                    "shopCode", s(b, "shopCode"), "communityId", i(b, "communityId"), "liveId", i(b, "liveId"));
            cart.add(it);
        }
        checkStock(k, i(it, "num") + num);
        it.addProperty("num", i(it, "num") + num);
    }

    /** One cart or order line (CartGoodsListModel / CartGoodsListModelNew form). */
    private static JsonObject line(JsonObject it) {
        JsonObject[] gs = sku(i(it, "skuId"));
        return o("goodsId", i(gs[0], "goodsId"), "goodsName", s(gs[0], "goodsName"), "goodsSpec", s(gs[1], "specs"),
                "imageUrl", s(gs[0], "imgUrl"), "num", i(it, "num"), "count", i(it, "num"), "price", price(it, gs[1]),
                "shopId", i(gs[0], "shopId"), "shopCode", s(it, "shopCode"), "skuId", i(gs[1], "id"), "storage", i(gs[1], "storage"),
                "lastCount", i(gs[1], "storage"), "creditsNum", (int) d(gs[1], "integral"), "selected", !it.has("selected") || b(it, "selected"),
                "overseasPurchase", false, "selfPickup", false, "storeGoods", false, "freightPrice", 0,
                "freightTemplateId", shop(i(gs[0], "shopId")).has("freight") ? 1 : 0,
                "communityId", i(it, "communityId"), "liveId", i(it, "liveId"), "goodsGuaranteeList", new JsonArray());
    }

    /**
     * A line's unit price: the live room's price when the line comes from a live room that sells the sku, the
     * running seckill session's when the line carries the seckill's code (its activity or session code), else
     * the sku's own.
     */
    private static double price(JsonObject it, JsonObject sku) {
        JsonObject live = i(it, "liveId") > 0 ? find(Shop.shared("live.lives"), "id", i(it, "liveId")) : null;
        JsonObject act = live == null ? null : find(live.getAsJsonArray("skus"), "skuId", i(sku, "id"));
        JsonObject fs = obj("goods.flashSale");
        String code = s(it, "actCode");
        for (JsonElement e : fs.getAsJsonArray("sessions")) {
            JsonObject se = e.getAsJsonObject();
            if (act == null && !code.isEmpty() && (code.equals(s(fs, "actCode")) || code.equals(s(se, "flashSaleCode")))
                    && seckillStatus(se) == 1) {
                act = find(se.getAsJsonArray("skus"), "skuId", i(sku, "id"));
            }
        }
        return act != null ? d(act, "actPrice") : d(sku, "originalPrice");
    }

    /** Lines grouped by shop: shopId -> lines, in first-seen order. */
    private static java.util.Map<Integer, JsonArray> byShop(JsonArray items) {
        java.util.Map<Integer, JsonArray> m = new java.util.LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject l = line(e.getAsJsonObject());
            m.computeIfAbsent(i(l, "shopId"), k -> new JsonArray()).add(l);
        }
        return m;
    }

    private static double sum(JsonArray lines, boolean selectedOnly) {
        double t = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            if (!selectedOnly || b(l, "selected")) {
                t += d(l, "price") * i(l, "num");
            }
        }
        return money(t);
    }

    private static JsonObject cartNew(Shop.User u) {
        JsonArray shops = new JsonArray();
        double money = 0;
        int n = 0;
        for (java.util.Map.Entry<Integer, JsonArray> e : byShop(u.l("cart")).entrySet()) {
            money += sum(e.getValue(), true);
            n += where(e.getValue(), l -> b(l, "selected")).size();
            shops.add(o("shopId", e.getKey(), "shopName", s(shop(e.getKey()), "shopName"), "goodsCarDiscountList",
                    a(discountActivity(e.getKey(), e.getValue()))));
        }
        JsonArray list = shops.size() == 0 ? new JsonArray() : a(o("effective", true, "shopCarDiscountList", shops));
        return o("money", money(money), "selectedNum", n, "shoppingCartList", list);
    }

    /** A shop's cart activity (shops.json "discountActivity": title, who may join, its full-reduction rules). */
    private static JsonObject discountActivity(int shopId, JsonArray lines) {
        JsonObject act = shop(shopId).getAsJsonObject("discountActivity");
        return act == null ? o("disActTitle", "", "actType", 0, "partakeUser", 0, "discountType", 0, "cartGoodsList", lines,
                "discountActivityRuleList", new JsonArray())
                : o("disActTitle", s(act, "disActTitle"), "actType", i(act, "actType"), "partakeUser", i(act, "partakeUser"),
                "discountType", 1, "cartGoodsList", lines, "discountActivityRuleList", act.get("rules"));
    }

    /**
     * [reduction, freight] of one shop's goods total: the largest "full money" rule the total reaches takes its
     * money off; a shop with "freight" charges its price below its free-shipping amount.
     */
    private static double[] offer(int shopId, double total) {
        JsonObject sh = shop(shopId);
        double cut = 0;
        if (sh.has("discountActivity")) {
            for (JsonElement e : sh.getAsJsonObject("discountActivity").getAsJsonArray("rules")) {
                JsonObject rule = e.getAsJsonObject();
                if (total >= d(rule, "fullMoney") && d(rule, "discountMoney") > cut) {
                    cut = d(rule, "discountMoney");
                }
            }
        }
        JsonObject f = sh.getAsJsonObject("freight");
        return new double[]{cut, f != null && total < d(f, "freeAbove") ? d(f, "price") : 0};
    }

    private static JsonObject cartOld(Shop.User u) {
        JsonArray shops = new JsonArray();
        double money = 0;
        for (java.util.Map.Entry<Integer, JsonArray> e : byShop(u.l("cart")).entrySet()) {
            money += sum(e.getValue(), true);
            shops.add(o("shopId", e.getKey(), "shopName", s(shop(e.getKey()), "shopName"), "date", now(),
                    "cartGoodsList", e.getValue(), "discountList", new JsonArray()));
        }
        return o("money", money(money), "selectedNum", u.l("cart").size(), "giveCouponCondition", 0,
                "userCartResultList", shops.size() == 0 ? new JsonArray() : a(o("effective", true, "shopCartList", shops)));
    }

    // ================================================================ orders

    /**
     * The goods lines a call sends (a bare array, or the body's cartGoodsList), with the e-store code and live
     * room the cart line had, and the live room and seckill code the body names for all its lines.
     */
    private static JsonArray items(ShopServer.Q q) {
        JsonArray l = q.body.isJsonArray() ? q.ba() : q.b().has("cartGoodsList") ? q.b().getAsJsonArray("cartGoodsList") : new JsonArray();
        Shop.User u = q.opt();
        for (JsonElement e : l) {
            JsonObject it = e.getAsJsonObject();
            JsonObject c = u == null ? null : find(u.l("cart"), "skuId", i(it, "skuId"));
            if (s(it, "shopCode").isEmpty() && c != null) {
                it.addProperty("shopCode", s(c, "shopCode"));
            }
            if (i(it, "liveId") == 0) {
                it.addProperty("liveId", q.bi("liveId") > 0 ? q.bi("liveId") : i(c, "liveId"));
            }
            if (s(it, "actCode").isEmpty()) {
                it.addProperty("actCode", q.bs("actCode"));
            }
        }
        return l;
    }

    static JsonObject address(Shop.User u, int id) {
        JsonArray l = u.l("addresses");
        JsonObject ad = id > 0 ? find(l, "id", id) : null;
        if (ad == null) {
            ad = find(l, "isDefault", 1);
        }
        return ad == null && l.size() > 0 ? l.get(0).getAsJsonObject() : ad;
    }

    private static Object orderPreview(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonArray lines = items(q);
        if (lines.size() == 0) {
            throw fail("请选择要结算的商品");
        }
        JsonObject ad = address(u, q.pi("addressId"));
        JsonArray shops = new JsonArray();
        for (java.util.Map.Entry<Integer, JsonArray> e : byShop(lines).entrySet()) {
            for (JsonElement l : e.getValue()) {
                checkStock(sku(i(l.getAsJsonObject(), "skuId"))[1], i(l.getAsJsonObject(), "num"));
            }
            double[] offer = offer(e.getKey(), sum(e.getValue(), false));
            shops.add(o("shopId", e.getKey(), "shopName", s(shop(e.getKey()), "shopName"), "cartGoodsList", e.getValue(),
                    "normalGoodsList", e.getValue(), "selfPickupGoodsList", new JsonArray(), "discountList", new JsonArray(),
                    "discountType", 0, "actDiscountMoney", offer[0], "bjDiscountMoney", 0, "freightPrice", offer[1], "freeFreight", offer[1] == 0,
                    "memberLeaveMessage", "", "total", sum(e.getValue(), false)));
        }
        return o("memberAddressId", ad == null ? 0 : i(ad, "id"), "userName", s(ad, "userName"), "userMobile", s(ad, "mobPhone"),
                "province", s(ad, "areaInfo"), "city", "", "area", "", "address", s(ad, "address"), "cardNo", s(ad, "cardNo"),
                "creditsCashRate", 100, "originalCreditsCashRate", 100, "memberCreditsNum", u.credit, "platinumCardMoney", 0,
                "shopCartList", shops);
    }

    private static Object orderSubmit(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonObject b = q.b();
        JsonObject ad = find(u.l("addresses"), "id", i(b, "memberAddressId"));
        if (ad == null) {
            throw fail("请选择收货地址");
        }
        JsonArray lines = items(q);
        if (lines.size() == 0) {
            throw fail("请选择要结算的商品");
        }
        String pno = Shop.no("P");
        int orderType = i(b, "orderType");
        String addr = s(ad, "areaInfo") + s(ad, "address");
        JsonArray gos = new JsonArray();
        double total = 0;
        int credits = 0;
        for (java.util.Map.Entry<Integer, JsonArray> e : byShop(lines).entrySet()) {
            String gno = Shop.no("G");
            JsonArray its = new JsonArray();
            for (JsonElement le : e.getValue()) {
                JsonObject l = le.getAsJsonObject();
                JsonObject[] gs = sku(i(l, "skuId"));
                checkStock(gs[1], i(l, "num"));
                credits += (int) d(gs[1], "integral") * i(l, "num");
                its.add(o("id", Shop.nextId(), "goodsId", i(l, "goodsId"), "skuId", i(l, "skuId"), "goodsName", s(l, "goodsName"),
                        "goodsOrderNo", gno, "goodsPrice", d(l, "price"), "originalPrice", d(gs[1], "marketPrice"),
                        "imageUrl", s(l, "imageUrl"), "num", i(l, "num"), "specs", s(l, "goodsSpec"), "shopId", e.getKey(),
                        "totalPrice", money(d(l, "price") * i(l, "num")), "shopCode", s(l, "shopCode"), "goodsType", 0, "returnStatus", 0, "returnOrderNo", "",
                        "comment", false, "lottery", false, "releaseCommunity", false, "return", false, "communityId", 0));
                Shop.remove(u.l("cart"), "skuId", i(l, "skuId"));
            }
            double price = sum(e.getValue(), false);
            double[] offer = offer(e.getKey(), price);
            double pay = money(price + offer[1] - offer[0]);
            total += pay;
            JsonObject info = find(b.has("memberShopOrderInfoList") ? b.getAsJsonArray("memberShopOrderInfoList") : new JsonArray(),
                    "shopId", e.getKey());
            gos.add(o("goodsOrderNo", gno, "platformOrderNo", pno, "shopId", e.getKey(), "shopName", s(shop(e.getKey()), "shopName"),
                    "status", 0, "payStatus", 0, "payType", 0, "orderType", orderType, "createTime", now(), "createMillis",
                    System.currentTimeMillis(), "payTime", "", "goodsPrice", price, "freightPrice", offer[1], "payPrice", pay, "credits", 0,
                    "creditsPercent", 0, "oneCardDiscountMoney", 0, "memberLeaveMessage", s(info, "memberLeaveMessage"),
                    "receiveUserName", s(ad, "userName"), "receiveUserMobile", s(ad, "mobPhone"), "receiveGoodsAddress", addr,
                    "logisticsCompanyName", "", "logisticsOrderNo", "", "logisticsText", "", "clientChannel", 200, "creditsGoods",
                    credits > 0, "overseaPurchase", false, "share", false, "goodsOrderItemList", its,
                    "goodsOrderDiscountActivityList", offer[0] > 0 ? a(o("discountMoney", offer[0])) : new JsonArray()));
        }
        if (credits > u.credit) {
            throw fail("积分不足");
        }
        JsonArray mine = u.l("orders");
        JsonArray fresh = new JsonArray();
        fresh.addAll(gos);
        fresh.addAll(mine);
        while (mine.size() > 0) {
            mine.remove(0);
        }
        mine.addAll(fresh);
        u.l("porders").add(o("platformOrderNo", pno, "orderType", orderType, "credits", credits, "totalPrice", money(total),
                "payPrice", money(total), "receiveUserName", s(ad, "userName"), "receiveUserMobile", s(ad, "mobPhone"),
                "receiveGoodsAddress", addr));
        if (total <= 0) {
            u.credit -= credits;
            log(u, "creditLog", 2, 0, -credits, "积分兑换");
            for (JsonElement e : gos) {
                paid(u, e.getAsJsonObject(), 0);
            }
        }
        return result(u, pno);
    }

    /** Goods orders of a platform or goods order number. */
    private static java.util.List<JsonObject> orders(Shop.User u, String no) {
        java.util.List<JsonObject> r = new java.util.ArrayList<>();
        for (JsonElement e : u.l("orders")) {
            JsonObject go = e.getAsJsonObject();
            if (no.equals(s(go, "platformOrderNo")) || no.equals(s(go, "goodsOrderNo"))) {
                expire(go);
                r.add(go);
            }
        }
        if (r.isEmpty()) {
            throw fail("订单不存在");
        }
        return r;
    }

    static JsonObject order(Shop.User u, String no) {
        return orders(u, no).get(0);
    }

    /** An unpaid order closes itself after its 30 minutes. */
    private static void expire(JsonObject go) {
        long left = 1800 - (System.currentTimeMillis() - go.get("createMillis").getAsLong()) / 1000;
        go.addProperty("payRemainingSecond", Math.max(0, left));
        if (i(go, "status") == 0 && left <= 0) {
            go.addProperty("status", 30);
        }
    }

    /** OrderGenerateResultModel of a platform (or goods) order number. */
    static JsonObject result(Shop.User u, String no) {
        java.util.List<JsonObject> gos = orders(u, no);
        JsonObject po = find(u.l("porders"), "platformOrderNo", s(gos.get(0), "platformOrderNo"));
        JsonObject r = po.deepCopy();
        JsonArray l = new JsonArray();
        double pay = 0;
        boolean allPaid = true;
        for (JsonObject go : gos) {
            l.add(go);
            pay += d(go, "payPrice");
            allPaid &= i(go, "payStatus") == 1;
        }
        r.add("goodsOrderList", l);
        r.addProperty("goodsOrderNo", s(gos.get(0), "goodsOrderNo"));
        r.addProperty("payPrice", money(pay));
        r.addProperty("payStatus", allPaid ? 1 : 0);
        r.addProperty("overseaPurchase", false);
        return r;
    }

    private static void paid(Shop.User u, JsonObject go, int payType) {
        go.addProperty("status", 1);
        go.addProperty("payStatus", 1);
        go.addProperty("payType", payType);
        go.addProperty("payTime", now());
        MoreRoutes.onPaid(u, go);
    }

    private static Object payRecord(ShopServer.Q q) {
        return payRecordFor(q.u(), q.bs("orderNo"), q.bi("payType"), q.bi("payCardId"));
    }

    static JsonObject payRecordFor(Shop.User u, String orderNo, int payType, int payCardId) {
        JsonObject res = result(u, orderNo);
        if (i(res, "payStatus") == 1) {
            throw fail("订单已支付");
        }
        for (JsonElement e : res.getAsJsonArray("goodsOrderList")) {
            if (i(e.getAsJsonObject(), "status") == 30) {
                throw fail("订单已关闭");
            }
        }
        JsonObject rec = o("payRecordNo", Shop.no("R"), "orderNo", orderNo, "payPrice", d(res, "payPrice"),
                "payType", payType, "payCardId", payCardId);
        u.l("payRecords").add(rec);
        return rec;
    }

    private static String record(Shop.User u, String payRecordNo) {
        need(u.l("payRecords"), "payRecordNo", payRecordNo, "支付单");
        return payRecordNo;
    }

    private static Object wechatOrder(ShopServer.Q q) {
        String no = record(q.u(), q.bs("tradeNo").isEmpty() ? q.bs("payRecordNo") : q.bs("tradeNo"));
        // When ShopServer.wechatPays is set, this stub marks every goods order of the record paid
        // at once, with pay type 1, as soon as the app asks for the payment parameters. WeChat Pay
        // confirms an app payment only through its payment notice after the user pays.
        if (ShopServer.wechatPays) {
            for (JsonObject go : orders(q.u(), s(need(q.u().l("payRecords"), "payRecordNo", no, "支付单"), "orderNo"))) {
                paid(q.u(), go, 1);
            }
        }
        // The appid and partnerid here are fixed strings, and the sign is only the hex hash code
        // of the record number. WeChat Pay app payments need these parameters signed with the
        // merchant's key, so the WeChat SDK would refuse them. The prepayid is the pay record
        // number itself.
        return o("result", true, "resultData", o("appid", "stand-in", "partnerid", "stand-in", "prepayid", no,
                "noncestr", Long.toHexString(Shop.RND.nextLong()), "package", "Sign=WXPay",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(no.hashCode())));
    }

    /** Pays a pay record from the balance, a one-card or the beauty card, after the pay password. */
    private static Object pay(ShopServer.Q q, String from) {
        Shop.User u = q.u();
        if (u.payPwd == null) {
            throw fail("请先设置支付密码");
        }
        if (!u.payPwd.equals(q.bs("payPassword"))) {
            throw fail("支付密码错误");
        }
        JsonObject rec = need(u.l("payRecords"), "payRecordNo", q.bs("tradeNo"), "支付单");
        if (i(result(u, s(rec, "orderNo")), "payStatus") == 1) {
            throw fail("订单已支付");
        }
        double amount = d(rec, "payPrice");
        if (from.equals("balance")) {
            if (u.balance < amount) {
                throw fail("余额不足");
            }
            u.balance -= amount;
            log(u, "balanceLog", 2, -amount, 0, "购物消费");
        } else {
            JsonObject card = from.equals("oneCard") ? oneCard(u, i(rec, "payCardId")) : beautyCard(u);
            if (d(card, "balance") < amount) {
                throw fail("卡内余额不足");
            }
            card.addProperty("balance", money(d(card, "balance") - amount));
            if (from.equals("oneCard")) {
                cardLog(u, card, 2, -amount, "购物消费");
            } else {
                log(u, "beautyLog", 2, -amount, 0, "购物消费");
            }
        }
        for (JsonObject go : orders(u, s(rec, "orderNo"))) {
            paid(u, go, from.equals("balance") ? 4 : from.equals("oneCard") ? 3 : 8);
        }
        return new ShopServer.Ans("支付成功", null);
    }

    private static Object orderList(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonObject f = q.b();
        String name = s(f, "goodsName");
        JsonArray l = where(u.l("orders"), go -> {
            expire(go);
            if (!s(go, "kind").isEmpty() && !s(go, "kind").equals("amGuest")) {
                return false;
            }
            int st = i(go, "status");
            if (b(f, "comment")) {
                return st == 3 && where(go.getAsJsonArray("goodsOrderItemList"), it -> !b(it, "comment")).size() > 0;
            }
            if (b(f, "share")) {
                return st == 3 || st == 10;
            }
            if (f.has("orderStatus") && i(f, "orderStatus") >= 0) {
                return st == i(f, "orderStatus");
            }
            return name.isEmpty() || go.get("goodsOrderItemList").toString().contains(name);
        });
        return o("content", slice(l, q.page(), q.size()));
    }

    /** The stand-in merchant ships a paid order when the buyer asks for it (催发货). */
    private static Object ship(JsonObject go) {
        if (i(go, "status") != 1) {
            throw fail("订单当前状态不能催发货");
        }
        go.addProperty("status", 2);
        go.addProperty("logisticsCompanyName", "顺丰速运");
        go.addProperty("logisticsOrderNo", Shop.no("SF"));
        go.addProperty("logisticsText", "商家已发货");
        go.addProperty("shipTime", now());
        return new ShopServer.Ans("商家已发货", null);
    }

    private static JsonObject express(JsonObject go) {
        return o("number", s(go, "logisticsOrderNo"), "deliverystatus", i(go, "status") >= 3 ? 3 : 1,
                "list", i(go, "status") >= 3 ? a(o("status", "已签收", "time", now()), o("status", "商家已发货", "time", s(go, "shipTime")))
                        : a(o("status", "商家已发货", "time", s(go, "shipTime"))));
    }

    private static Object orderComment(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonObject shopC = q.b().getAsJsonObject("shopComment");
        JsonObject go = order(u, s(shopC, "orderNo"));
        if (i(go, "status") != 3) {
            throw fail("订单当前状态不能评价");
        }
        for (JsonElement e : q.b().getAsJsonArray("goodsComments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject it = need(go.getAsJsonArray("goodsOrderItemList"), "skuId", i(c, "skuId"), "订单商品");
            it.addProperty("comment", true);
            JsonArray imgs = c.has("images") ? c.getAsJsonArray("images") : new JsonArray();
            Shop.shared("goods.comments").add(o("goodsId", i(c, "goodsId"), "starLevel", i(c, "commentStar"),
                    "nikeName", "1".equals(s(c, "isAnonymous")) ? "匿名用户" : s(u.m, "nikeName"), "avatarUrl", s(u.m, "avatarUrl"),
                    "commentContent", s(c, "commentContent"), "commentLogo", imgs.size() > 0 ? imgs.get(0).getAsString() : "",
                    "createTime", now(), "specs", s(c, "specs"), "shopsReply", ""));
        }
        if (where(go.getAsJsonArray("goodsOrderItemList"), it -> !b(it, "comment")).size() == 0) {
            go.addProperty("status", 10);
        }
        return new ShopServer.Ans("评价成功", null);
    }

    private static JsonArray orderedGoods(Shop.User u, ShopServer.Q q) {
        JsonArray r = new JsonArray();
        String t = text(q);
        for (JsonElement e : u.l("orders")) {
            for (JsonElement it : e.getAsJsonObject().getAsJsonArray("goodsOrderItemList")) {
                JsonObject g = goods(i(it.getAsJsonObject(), "goodsId"));
                if (g != null && find(r, "goodsId", i(g, "goodsId")) == null && s(g, "goodsName").contains(t)) {
                    r.add(row(g));
                }
            }
        }
        return slice(r, q.page(), q.size());
    }

    /** The order with the coupon received with its platform order, if any (status 0: received, to be used). */
    private static JsonObject withCoupon(Shop.User u, JsonObject go) {
        String pno = s(go, "platformOrderNo");
        JsonObject t = find(u.l("tickets"), "platformOrderNo", pno);
        JsonObject c = t != null ? t : find(u.l("cashCoupons"), "platformOrderNo", pno);
        JsonObject r = go.deepCopy();
        if (c != null && !pno.isEmpty()) {
            r.add("goodsOrderCoupon", o("id", i(c, "id"), "couponId", s(c, t != null ? "ticketId" : "couponCode"), "status", 0,
                    "endTime", s(c, t != null ? "pastTime" : "endTime"), "shopCode", ""));
        }
        return r;
    }

    /**
     * The coupon got with an order (a project coupon by its own order number or its platform order's, or a cash
     * coupon by its platform order): its state (0 to use, 1 reserved, 2 used) and the refunds of that order.
     */
    private static JsonObject couponRefund(Shop.User u, String no) {
        JsonObject t = find(u.l("tickets"), "orderNumber", no);
        JsonObject c = t != null ? t : find(u.l("tickets"), "platformOrderNo", no);
        JsonObject cash = find(u.l("cashCoupons"), "platformOrderNo", no);
        if (c == null && cash == null) {
            result(u, no);
        }
        String pno = c != null ? s(c, "platformOrderNo") : no;
        int state = c != null ? i(c, "status") : cash != null && i(cash.getAsJsonObject("state"), "value") >= 2 ? 2 : 0;
        JsonArray refunds = where(u.l("returns"), x -> !pno.isEmpty() && pno.equals(s(x, "platformOrderNo")));
        return o("couponState", state, "refundCount", refunds.size(), "currentTime", now(),
                "refundTime", refunds.size() == 0 ? "" : s(refunds.get(refunds.size() - 1).getAsJsonObject(), "createTime"));
    }

    // ================================================================ after-sales

    private static Object returnApply(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonObject go = order(u, q.bs("goodsOrderNo"));
        if (i(go, "status") < 1 || i(go, "status") == 30) {
            throw fail("订单当前状态不能申请售后");
        }
        JsonObject it = need(go.getAsJsonArray("goodsOrderItemList"), "skuId", q.bi("skuId"), "订单商品");
        if (i(it, "returnStatus") == 1) {
            throw fail("该商品已在售后中");
        }
        String rno = Shop.no("T");
        it.addProperty("returnStatus", 1);
        it.addProperty("returnOrderNo", rno);
        it.addProperty("return", true);
        JsonObject sh = shop(i(go, "shopId"));
        JsonObject ro = o("id", Shop.nextId(), "returnOrderNo", rno, "goodsOrderNo", s(go, "goodsOrderNo"),
                "platformOrderNo", s(go, "platformOrderNo"), "shopId", i(go, "shopId"), "shopName", s(sh, "shopName"),
                "shopPhone", s(sh, "shopPhone"), "memberId", u.id, "memberName", s(u.m, "nikeName"), "returnStatus", 1, "status", 1,
                "returnType", q.bi("returnType"), "returnReasonId", q.bi("returnReasonId"), "returnReason", q.bs("returnReason"),
                "returnDesc", q.bs("returnDesc"), "returnPrice", d(it, "totalPrice"), "goodsPrice", d(it, "totalPrice"),
                "originalPrice", d(it, "totalPrice"), "freightPrice", 0, "shopOpinion", 0, "createTime", now(), "updateTime", now(),
                "returnOrderImageList", q.b().has("returnOrderImageList") ? q.b().get("returnOrderImageList") : new JsonArray(),
                "returnOrderItem", o("goodsId", i(it, "goodsId"), "skuId", i(it, "skuId"), "goodsName", s(it, "goodsName"),
                        "imageUrl", s(it, "imageUrl"), "spec", s(it, "specs"), "num", i(it, "num")),
                "history", new JsonArray(), "memberInputGoodsInfo", false);
        ro.add("returnOrderItemList", a(ro.get("returnOrderItem")));
        JsonObject cert = sh.getAsJsonObject("cert");
        ro.addProperty("logisticsShopUserName", s(cert, "contactsName"));
        ro.addProperty("logisticsShopAddress", s(cert, "companyAddress") + s(cert, "companyAddressDetail"));
        history(ro, 1, "买家发起了" + (q.bi("returnType") == 1 ? "退货退款" : "仅退款") + "申请：" + q.bs("returnReason"));
        u.l("returns").add(ro);
        return ro;
    }

    private static void history(JsonObject ro, int type, String text) {
        ro.getAsJsonArray("history").add(o("type", type, "text", text, "updateTime", now(), "shopName", s(ro, "shopName"),
                "memberUrl", ""));
        ro.addProperty("updateTime", now());
    }

    private static JsonObject item(Shop.User u, JsonObject ro) {
        JsonObject go = order(u, s(ro, "goodsOrderNo"));
        return need(go.getAsJsonArray("goodsOrderItemList"), "returnOrderNo", s(ro, "returnOrderNo"), "订单商品");
    }

    // ================================================================ addresses and regions

    /** Rows under a region id (0 = provinces) in the AddressSelectModel form. */
    static JsonArray regions(int parent) {
        JsonArray r = new JsonArray();
        walk(arr("shops.regions"), parent, 0, new JsonObject(), r);
        return r;
    }

    /** The rows with only their own level's id and name: the address picker shows the first level id it finds. */
    private static JsonArray ownLevel(JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            for (String k : new String[]{"province", "city"}) {
                if (i(row, k + "Id") != i(row, "areaId")) {
                    row.remove(k + "Id");
                    row.remove(k + "Name");
                }
            }
        }
        return rows;
    }

    private static void walk(JsonArray level, int parent, int depth, JsonObject up, JsonArray out) {
        String[] keys = {"province", "city", "area"};
        for (JsonElement e : level) {
            JsonObject reg = e.getAsJsonObject();
            JsonObject row = up.deepCopy();
            row.addProperty(keys[depth] + "Id", i(reg, "id"));
            row.addProperty(keys[depth] + "Name", s(reg, "name"));
            if (parent == 0 || (depth > 0 && i(up, keys[depth - 1] + "Id") == parent)) {
                row.addProperty("areaId", i(reg, "id"));
                row.addProperty("areaName", s(reg, "name"));
                out.add(row);
            } else if (reg.has("c") && depth < 2) {
                walk(reg.getAsJsonArray("c"), parent, depth + 1, row, out);
            }
        }
    }

    private static int regionParent(ShopServer.Q q) {
        return q.bi("cityId") > 0 ? q.bi("cityId") : q.bi("provinceId");
    }

    private static String regionName(int id) {
        JsonObject f = findRegion(arr("shops.regions"), id);
        return f == null ? "" : s(f, "name");
    }

    private static JsonObject findRegion(JsonArray level, int id) {
        for (JsonElement e : level) {
            JsonObject reg = e.getAsJsonObject();
            if (i(reg, "id") == id) {
                return reg;
            }
            JsonObject f = reg.has("c") ? findRegion(reg.getAsJsonArray("c"), id) : null;
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static void setDefault(Shop.User u, JsonObject ad) {
        for (JsonElement e : u.l("addresses")) {
            e.getAsJsonObject().addProperty("isDefault", 0);
        }
        ad.addProperty("isDefault", 1);
    }

    private static Object saveAddress(ShopServer.Q q, JsonObject old) {
        Shop.User u = q.u();
        JsonObject b = q.b();
        if (s(b, "userName").trim().isEmpty() || !s(b, "mobPhone").matches("1\\d{10}")) {
            throw fail("请填写正确的收货人和手机号");
        }
        if (i(b, "provinceId") == 0 || i(b, "cityId") == 0 || s(b, "address").trim().isEmpty()) {
            throw fail("请填写完整的收货地址");
        }
        JsonObject ad = old == null ? new JsonObject() : old;
        for (String k : b.keySet()) {
            ad.add(k, b.get(k));
        }
        ad.addProperty("id", old == null ? Shop.nextId() : i(old, "id"));
        ad.addProperty("memberId", u.id);
        ad.addProperty("provinceStr", regionName(i(b, "provinceId")));
        ad.addProperty("cityStr", regionName(i(b, "cityId")));
        ad.addProperty("streetStr", regionName(i(b, "areaId")));
        if (s(ad, "areaInfo").isEmpty()) {
            ad.addProperty("areaInfo", s(ad, "provinceStr") + s(ad, "cityStr") + s(ad, "streetStr"));
        }
        if (old == null) {
            u.l("addresses").add(ad);
        }
        if (i(b, "isDefault") == 1 || u.l("addresses").size() == 1) {
            setDefault(u, ad);
        }
        return ad;
    }

    // ================================================================ stores and seckill

    private static JsonObject shopInfo(int id, Shop.User u) {
        JsonObject r = shop(id).deepCopy();
        JsonArray gl = where(arr("goods.goods"), g -> i(g, "shopId") == id);
        JsonObject f = u == null ? null : find(u.l("follows"), "shopId", id);
        r.addProperty("followState", f == null ? 0 : 1);
        r.addProperty("followId", f == null ? 0 : i(f, "id"));
        int fans = 0;
        for (Shop.User x : Shop.USERS.values()) {
            fans += find(x.l("follows"), "shopId", id) != null ? 1 : 0;
        }
        r.addProperty("shopCollect", fans);
        JsonArray cs = where(Shop.shared("goods.comments"), c -> find(gl, "goodsId", i(c, "goodsId")) != null);
        r.addProperty("commentRate", (cs.size() == 0 ? 100 : where(cs, c -> i(c, "starLevel") == 3).size() * 100 / cs.size()) + "%");
        for (String[] k : new String[][]{{"describeGrade", "thanDescribeGrade"}, {"shopServiceGrade", "thanShopServiceGrade"},
                {"logisticsServiceGrade", "thanLogisticsServiceGrade"}}) {
            double all = 0;
            for (JsonElement e : arr("shops.shops")) {
                all += d(e.getAsJsonObject(), k[0]);
            }
            double avg = all / arr("shops.shops").size();
            r.addProperty(k[1], String.valueOf(Math.round((d(r, k[0]) - avg) / avg * 10000) / 10000.0));
        }
        r.addProperty("allGoodsCount", gl.size());
        r.addProperty("hotGoodsCount", where(gl, g -> i(g, "commend") == 1).size());
        r.addProperty("newGoodsCount", where(gl, g -> i(g, "newProd") == 1).size());
        r.addProperty("dynamicCount", r.getAsJsonArray("news").size());
        r.addProperty("onShelf", 1);
        r.add("shopCertificateVo", r.get("cert"));
        r.add("shopBannerList", new JsonArray());
        r.addProperty("shopManagerNickName", s(r.getAsJsonObject("cert"), "contactsName"));
        return r;
    }

    private static long hours(JsonObject se, String k) {
        long hour = 3600_000L;
        return (System.currentTimeMillis() / hour + i(se, k)) * hour;
    }

    private static int seckillStatus(JsonObject se) {
        long now = System.currentTimeMillis();
        return now < hours(se, "startHour") ? 0 : now < hours(se, "endHour") ? 1 : 2;
    }

    private static JsonArray seckillSkus(String code, Shop.User u) {
        JsonObject se = need(obj("goods.flashSale").getAsJsonArray("sessions"), "flashSaleCode", code, "秒杀场次");
        JsonArray r = new JsonArray();
        for (JsonElement e : se.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject[] gs = sku(i(k, "skuId"));
            r.add(o("flashSaleCode", code, "skuId", i(k, "skuId"), "goodsId", i(gs[0], "goodsId"), "goodsName", s(gs[0], "goodsName"),
                    "goodsTag", s(gs[0], "goodsTag"), "imgUrl", s(gs[0], "imgUrl"), "originalPrice", d(gs[1], "originalPrice"),
                    "actPrice", d(k, "actPrice"), "actStock", i(k, "actStock"), "totalStock", i(k, "actStock"), "buyLimit", i(k, "buyLimit"),
                    "seckillStatus", seckillStatus(se), "overseasPurchase", false, "selfPickup", false,
                    "tipsState", u != null && find(u.l("reminds"), "key", code + "/" + i(k, "skuId")) != null ? 1 : 0));
        }
        return r;
    }

    private static JsonObject seckill(String code, Shop.User u) {
        JsonObject fs = obj("goods.flashSale");
        JsonArray times = new JsonArray();
        for (JsonElement e : fs.getAsJsonArray("sessions")) {
            JsonObject se = e.getAsJsonObject();
            if (code != null && !code.equals(s(se, "flashSaleCode"))) {
                continue;
            }
            JsonArray skus = seckillSkus(s(se, "flashSaleCode"), u);
            times.add(o("flashSaleCode", s(se, "flashSaleCode"), "title", s(se, "title"), "subTitle", s(se, "subTitle"),
                    "startTimeMillis", hours(se, "startHour"), "endTimeMillis", hours(se, "endHour"), "seckillStatus", seckillStatus(se),
                    "select", times.size() == 0, "topItem", o("title", s(se, "title"), "skuList", skus),
                    "bottomItem", o("skuList", skus, "userType", 0, "timeItemCode", s(se, "flashSaleCode"))));
        }
        fs.remove("sessions");
        fs.add("saleTimeList", times);
        fs.addProperty("serverTimeMillis", System.currentTimeMillis());
        return fs;
    }

    // ================================================================ mine

    static JsonObject memberInfo(int memberId, Shop.User me) {
        Shop.User u = memberId == 0 ? me : Shop.USERS.get(memberId);
        if (u == null) {
            throw fail("用户不存在");
        }
        JsonObject r = u.m.deepCopy();
        int fans = 0;
        for (Shop.User x : Shop.USERS.values()) {
            fans += find(x.l("attention"), "memberId", u.id) != null ? 1 : 0;
        }
        int likes = 0;
        for (JsonElement e : Shop.shared("posts.posts")) {
            likes += i(e.getAsJsonObject(), "memberId") == u.id ? i(e.getAsJsonObject(), "upvoteAmount") : 0;
        }
        r.addProperty("attentionAmount", u.l("attention").size());
        r.addProperty("fanAmount", fans);
        r.addProperty("upvoteAmount", likes);
        r.addProperty("isAttentionMember", find(me.l("attention"), "memberId", u.id) == null ? 0 : 1);
        r.addProperty("famous", i(u.m, "isFamous") == 1);
        r.add("labelsList", new JsonArray());
        r.add("communityNotice", o("commentTotal", 0, "liveTotal", 0, "noticeTotal", u.l("notices").size()));
        r.addProperty("qrcodeAddressUrl", "mall://member?uuid=" + s(u.m, "uuid"));
        return r;
    }

    static JsonObject balance(Shop.User u) {
        double freeze = 0;
        for (JsonElement e : u.l("withdrawals")) {
            freeze += i(e.getAsJsonObject(), "dueStatus") == 0 ? d(e.getAsJsonObject(), "money") : 0;
        }
        return o("usableBalance", money(u.balance), "totalBalance", money(u.balance + freeze), "freezeBalance", money(freeze),
                "withdrawBalance", money(u.balance), "cardTotalBalance", 0, "cardTotal", 0, "cardFreeze", 0, "cardWithdraw", 0,
                "amTotal", 0, "amFreeze", 0, "amWithdraw", 0, "amStraight", 0, "amIndirect", 0, "amTeam", 0, "amActivity", 0,
                "amSeeding", 0, "amStraightNum", 0, "amIndirectNum", 0);
    }

    private static Object withdraw(ShopServer.Q q) {
        Shop.User u = q.u();
        double amount = q.bd("balance");
        JsonObject card = need(u.l("bankCards"), "id", q.bi("bankCardId"), "银行卡");
        if (u.payPwd == null || !u.payPwd.equals(q.bs("payPassword"))) {
            throw fail("支付密码错误");
        }
        if (amount <= 0 || amount > u.balance) {
            throw fail("可提现余额不足");
        }
        u.balance -= amount;
        log(u, "balanceLog", 2, -amount, 0, "提现");
        log(u, "freezeLog", 1, amount, 0, "提现冻结");
        JsonObject w = o("id", Shop.nextId(), "memberId", u.id, "bankCardId", i(card, "id"), "orderNo", Shop.no("W"),
                "serialNo", Shop.no("S"), "beforeMoney", money(u.balance + amount), "money", amount, "commissionMoney", 0,
                "calcMoney", amount, "applyTime", now(), "planDate", "3个工作日内", "dueBank", s(card, "openBank"),
                "dueNumber", s(card, "cardNumber"), "openName", s(card, "openName"), "dueStatus", 0, "remark", "");
        u.l("withdrawals").add(w);
        return w;
    }

    /**
     * A money or credit record on one of the user's logs (OneCardRecordModel form): the balance pages show its
     * "balance" as the row's amount, signed by its action.
     */
    static void log(Shop.User u, String list, int type, double amount, int credit, String cause) {
        JsonArray l = u.l(list);
        JsonArray fresh = a(o("type", type, "action", type, "money", money(amount), "credit", credit, "cause", cause,
                "balance", money(Math.abs(amount)), "createTime", now(), "orderNo", "", "payTypeStr", cause));
        fresh.addAll(l);
        while (l.size() > 0) {
            l.remove(0);
        }
        l.addAll(fresh);
    }

    /** A page of the log's records of the entity's type and action, made between its createTime and updateTime when it gives them. */
    static Object logPage(ShopServer.Q q, String list) {
        JsonObject ent = q.b().has("entity") ? q.b().getAsJsonObject("entity") : new JsonObject();
        JsonArray l = where(q.u().l(list), x -> (i(ent, "type") == 0 || i(x, "type") == i(ent, "type"))
                && (i(ent, "action") == 0 || i(x, "action") == i(ent, "action"))
                && s(x, "createTime").compareTo(s(ent, "createTime")) >= 0
                && (s(ent, "updateTime").isEmpty() || s(x, "createTime").compareTo(s(ent, "updateTime")) <= 0));
        return Shop.page(l, q.page(), q.size());
    }

    /** A one card of the user as the app names it: by its card type (a member has one card of a type), else by its own id. */
    static JsonObject oneCard(Shop.User u, int id) {
        JsonArray ofType = where(u.l("oneCards"), c -> i(c.getAsJsonObject("typeOneCard"), "id") == id);
        return ofType.size() > 0 ? ofType.get(0).getAsJsonObject() : need(u.l("oneCards"), "id", id, "一卡通");
    }

    /** A record on the one-card log, of the card it was made on. */
    static void cardLog(Shop.User u, JsonObject card, int type, double amount, String cause) {
        log(u, "oneCardLog", type, amount, 0, cause);
        u.l("oneCardLog").get(0).getAsJsonObject().addProperty("oneCardId", i(card, "id"));
    }

    /** Income and spending of the log's records made between monthStartTime and monthEndTime (of one card when it names one). */
    static Object monthTotal(ShopServer.Q q, String list) {
        double in = 0;
        double out = 0;
        int cin = 0;
        int cout = 0;
        String from = q.bs("monthStartTime");
        String to = q.bs("monthEndTime");
        JsonObject card = q.bi("oneCardId") > 0 ? oneCard(q.u(), q.bi("oneCardId")) : null;
        for (JsonElement e : q.u().l(list)) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "createTime").compareTo(from) < 0 || !to.isEmpty() && s(x, "createTime").compareTo(to) > 0
                    || card != null && i(x, "oneCardId") != i(card, "id")) {
                continue;
            }
            in += Math.max(0, d(x, "money"));
            out -= Math.min(0, d(x, "money"));
            cin += Math.max(0, i(x, "credit"));
            cout -= Math.min(0, i(x, "credit"));
        }
        return o("incomeMoney", money(in), "spendingMoney", money(out), "incomeCredit", cin, "spendingCredit", cout,
                "memberId", q.u().id, "monthStartTime", q.bs("monthStartTime"), "monthEndTime", q.bs("monthEndTime"), "types", "APP",
                "oneCardId", q.bi("oneCardId"));
    }

    /** The member's beauty card: the one issued to their mobile (mine.json issuedBeautyCards), else a new empty one. */
    static JsonObject beautyCard(Shop.User u) {
        JsonArray l = u.l("beautyCard");
        if (l.size() == 0) {
            JsonObject card = obj("mine.beautyCard");
            JsonObject issued = find(arr("mine.issuedBeautyCards"), "mobile", u.mobile());
            if (issued != null) {
                card.addProperty("balance", d(issued, "balance"));
                card.addProperty("status", 1);
            }
            l.add(card);
        }
        return l.get(0).getAsJsonObject();
    }

    private static String bankName(String no) {
        for (JsonElement e : arr("mine.banks")) {
            if (no.startsWith(s(e.getAsJsonObject(), "bin"))) {
                return s(e.getAsJsonObject(), "bankName");
            }
        }
        throw fail("暂不支持该银行卡");
    }

    private static Object saveIdCard(ShopServer.Q q) {
        JsonObject b = q.b();
        JsonObject front = b.has("ocrFront") ? b.getAsJsonObject("ocrFront") : b;
        JsonObject back = b.has("ocrBackSide") ? b.getAsJsonObject("ocrBackSide") : b;
        JsonArray l = q.u().l("idCards");
        int id = b.has("identityId") ? i(b, "identityId") : i(b, "id");
        JsonObject c = id > 0 ? find(l, "id", id) : null;
        if (c == null) {
            c = o("id", Shop.nextId());
            l.add(c);
        }
        // binding a saved card to an order sends only its id and the order
        if (b.has("ocrFront") || b.has("name")) {
            for (String k : new String[]{"name", "cardNo", "address", "sex", "nation", "dateOfBirth"}) {
                c.addProperty(k, s(front, k));
            }
            for (String k : new String[]{"issue", "startDate", "endDate"}) {
                c.addProperty(k, s(back, k));
            }
            c.addProperty("frontImg", s(front, "idCardImg"));
            c.addProperty("backSideImg", s(back, "idCardImg"));
        }
        if (!s(b, "platformOrderNo").isEmpty()) {
            for (JsonObject go : orders(q.u(), s(b, "platformOrderNo"))) {
                go.add("goodsOrderIdCard", c);
            }
        }
        return c;
    }

    /** The card fields (JSON of the OCR names) that a photo, Base64 of a JPEG or PNG, carries in a QR code; else null. */
    private static JsonObject cardInPhoto(String base64) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                    java.util.Base64.getMimeDecoder().decode(base64)));
            int w = img.getWidth();
            int h = img.getHeight();
            com.google.zxing.Result r = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w)))));
            return com.google.gson.JsonParser.parseString(r.getText()).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static int[] ids(ShopServer.Q q) {
        JsonArray l = q.body.isJsonArray() ? q.ba() : q.b().has("ids") ? q.b().getAsJsonArray("ids") : a(q.b().get("id"));
        int[] r = new int[l.size()];
        for (int k = 0; k < r.length; k++) {
            r[k] = l.get(k) == null || l.get(k).isJsonNull() ? 0 : Shop.toInt(l.get(k).getAsString());
        }
        return r;
    }
}
