/* Stand-in for the shop's backend: the calls of the service jobs (cards, messages, discovery, live, family,
   beauty and project coupons, life/breakfast, famous teachers, the e-store, AM guests), one line per
   ApiService path where possible. Shared data comes from posts/live/family/messages/services/life/am.json;
   what the app posts is kept in Shop's shared lists or the user's own lists. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.MallRoutes.log;
import static backend.MallRoutes.logPage;
import static backend.MallRoutes.monthTotal;
import static backend.MallRoutes.row;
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
import static backend.Shop.page;
import static backend.Shop.s;
import static backend.Shop.shared;
import static backend.Shop.slice;
import static backend.Shop.where;
import static backend.ShopServer.fail;
import static backend.ShopServer.p;
import static backend.ShopServer.r;

final class MoreRoutes {

    private MoreRoutes() {
    }

    private static ShopServer.Ans done(String msg) {
        return new ShopServer.Ans(msg, null);
    }

    static void init() {
        cards();
        messages();
        discovery();
        live();
        family();
        coupons();
        life();
        estore();
        amGuest();
        amGuestMore();
    }

    // ================================================================ 14 one card, platinum card, beauty card

    private static void cards() {
        r("GET oneCard/findAppByMemberId", q -> {
            Shop.User u = q.u();
            JsonArray l = new JsonArray();
            for (JsonElement e : arr("services.oneCardTypes")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray mine = where(u.l("oneCards"), c -> i(c.getAsJsonObject("typeOneCard"), "id") == i(t, "id"));
                if (mine.size() == 0) {
                    l.add(o("id", 0, "cardNo", "", "balance", 0, "status", 0, "isBinding", 0, "expirationDate", "", "typeOneCard", t));
                }
                l.addAll(mine);
            }
            return o("oneCardList", l, "cardNum", u.l("oneCards").size());
        });
        r("GET oneCard/updateIsBinding/{oneCardId}", q -> {
            JsonObject c = need(q.u().l("oneCards"), "id", q.p("oneCardId"), "一卡通");
            for (JsonElement e : q.u().l("oneCards")) {
                e.getAsJsonObject().addProperty("isBinding", 0);
            }
            c.addProperty("isBinding", 1);
            return done("已设为默认支付卡");
        });
        r("POST oneCard/bindOneCard", q -> {
            JsonObject c = card(q, "oneCard");
            JsonObject t = need(arr("services.oneCardTypes"), "id", i(c, "typeId"), "卡类型");
            return addOneCard(q.u(), t, d(c, "balance"), s(c, "cardNo"));
        });
        r("POST oneCard/findOneCardLogByPage", q -> logPage(q, "oneCardLog"));
        r("POST oneCard/getMonthMoney", q -> monthTotal(q, "oneCardLog"));
        r("POST platformOrder/generate/oneCardOrder/buy", q -> {
            JsonObject t = need(arr("services.oneCardTypes"), "id", q.bi("typeOneCardId"), "卡类型");
            return cardOrder(q.u(), "oneCardBuy", s(t, "cardTypeName"), d(t, "quota"), o("typeId", i(t, "id")));
        });
        r("POST platformOrder/generate/oneCardOrder/topUp", q -> {
            // The recharge screens name the card by its type (a member has one card of a type).
            JsonArray ofType = where(q.u().l("oneCards"), x -> i(x.getAsJsonObject("typeOneCard"), "id") == q.bi("typeOneCardId"));
            JsonObject c = ofType.size() > 0 ? ofType.get(0).getAsJsonObject() : need(q.u().l("oneCards"), "id", q.bi("oneCardId"), "一卡通");
            if (q.bd("money") <= 0) {
                throw fail("请输入充值金额");
            }
            return cardOrder(q.u(), "oneCardTopUp", "一卡通充值", q.bd("money"), o("oneCardId", i(c, "id")));
        });
        r("GET ebcard/findByMemberId", q -> o("balance", money(d(q.u().m, "ebcardBalance"))));
        r("POST ebcard/bindEcard", q -> {
            JsonObject c = card(q, "ebcard");
            Shop.User u = q.u();
            u.m.addProperty("ebcardBalance", money(d(u.m, "ebcardBalance") + d(c, "balance")));
            log(u, "ebcardLog", 1, d(c, "balance"), 0, "绑定白金卡");
            return done("绑定成功");
        });
        r("POST ebcard/findByEcardLogPage", q -> o("content", slice(q.u().l("ebcardLog"), q.page(), q.size())));
        r("GET merryCard/findByMemberId", q -> MallRoutes.beautyCard(q.u()));
        // type 6: the cards given to the member, waiting to be received
        r("POST merryCard/findAllByPage", q -> i(q.b().getAsJsonObject("entity"), "type") == 6
                ? page(q.u().l("beautyGifts"), q.page(), q.size()) : logPage(q, "beautyLog"));
        r("GET merryCard/findByMemberIdAndType/{type}", q -> o("content", q.u().l("beautyGifts")));
        r("GET merryCard/getGiveMobile", q -> q.u().l("giveMobiles"));
        r("POST merryCard/give", q -> {
            Shop.User u = q.u();
            Shop.User to = Shop.byMobile(q.bs("mobile"));
            double total = money(q.bd("money") * Math.max(1, q.bi("counts")));
            if (to == null || to == u) {
                throw fail("受赠用户不存在");
            }
            payPassword(u, q.bs("password"));
            JsonObject card = MallRoutes.beautyCard(u);
            if (total <= 0 || total > d(card, "balance")) {
                throw fail("美容卡余额不足");
            }
            card.addProperty("balance", money(d(card, "balance") - total));
            beautyLog(u, -total, "赠送美容卡给" + to.mobile());
            to.l("beautyGifts").add(o("orderNo", Shop.no("B"), "money", total, "counts", Math.max(1, q.bi("counts")),
                    "giveName", s(u.m, "nikeName"), "giveAvatarUrl", s(u.m, "avatarUrl"), "remark", q.bs("remark")));
            if (find(u.l("giveMobiles"), "mobile", to.mobile()) == null) {
                u.l("giveMobiles").add(o("mobile", to.mobile(), "name", s(to.m, "nikeName")));
            }
            return done("赠送成功");
        });
        r("POST merryCard/receive", q -> {
            Shop.User u = q.u();
            JsonObject card = MallRoutes.beautyCard(u);
            for (JsonElement no : q.ba()) {
                JsonObject g = find(u.l("beautyGifts"), "orderNo", no.getAsString());
                if (g != null) {
                    u.l("beautyGifts").remove(g);
                    card.addProperty("balance", money(d(card, "balance") + d(g, "money")));
                    card.addProperty("status", 1);
                    beautyLog(u, d(g, "money"), "收到" + s(g, "giveName") + "赠送的美容卡");
                }
            }
            return done("领取成功");
        });
        r("GET merryCard/refund/{id}", q -> {
            Shop.User u = q.u();
            JsonObject card = MallRoutes.beautyCard(u);
            double amount = q.pi("id");
            if (amount <= 0 || amount > d(card, "balance")) {
                throw fail("美容卡余额不足");
            }
            card.addProperty("balance", money(d(card, "balance") - amount));
            u.balance += amount;
            beautyLog(u, -amount, "美容卡提现到余额");
            log(u, "balanceLog", 1, amount, 0, "美容卡提现");
            return done("提现成功");
        });
    }

    /** A card from services.json by number and password, bound once. */
    private static JsonObject card(ShopServer.Q q, String kind) {
        JsonObject c = find(arr("services.cards"), "cardNo", q.bs("cardNo"));
        if (c == null || !s(c, "kind").equals(kind) || !s(c, "password").equals(q.bs("password"))) {
            throw fail("卡号或密码错误");
        }
        JsonArray used = shared("services.usedCards");
        if (find(used, "cardNo", q.bs("cardNo")) != null) {
            throw fail("该卡已被绑定");
        }
        used.add(o("cardNo", q.bs("cardNo")));
        return c;
    }

    private static JsonObject addOneCard(Shop.User u, JsonObject type, double balance, String cardNo) {
        JsonObject c = o("id", Shop.nextId(), "cardNo", cardNo, "balance", money(balance), "status", 2,
                "isBinding", u.l("oneCards").size() == 0 ? 1 : 0, "expirationDate", "2099-12-31", "typeOneCard", type);
        u.l("oneCards").add(c);
        MallRoutes.cardLog(u, c, 1, balance, "开通" + s(type, "cardTypeName"));
        return c;
    }

    private static void beautyLog(Shop.User u, double amount, String cause) {
        JsonObject card = MallRoutes.beautyCard(u);
        log(u, "beautyLog", amount >= 0 ? 1 : 2, amount, 0, cause);
        JsonObject l = u.l("beautyLog").get(0).getAsJsonObject();
        l.addProperty("afterMoney", d(card, "balance"));
        l.addProperty("io", amount >= 0 ? "+" : "-");
        l.addProperty("remark", cause);
    }

    static void payPassword(Shop.User u, String pwd) {
        if (u.payPwd == null) {
            throw fail("请先设置支付密码");
        }
        if (!u.payPwd.equals(pwd)) {
            throw fail("支付密码错误");
        }
    }

    private static Object cardOrder(Shop.User u, String kind, String title, double price, JsonObject extra) {
        JsonObject res = serviceOrder(u, kind, title, price, extra);
        JsonObject go = res.getAsJsonArray("goodsOrderList").get(0).getAsJsonObject();
        return o("platformOrderNo", s(res, "platformOrderNo"), "totalPrice", price, "goodsPrice", price, "payPrice", price,
                "payStatus", 0, "status", 0, "orderType", 5, "orderTitle", title, "createTime", now(), "memberId", u.id,
                "memberPhone", u.mobile(), "memberName", s(u.m, "nikeName"), "goodsOrderList", new JsonArray(),
                "oneCardOrder", o("oneCardOrderNo", s(go, "goodsOrderNo"), "platformOrderNo", s(res, "platformOrderNo"),
                        "typeOneCardId", i(extra, "typeId"), "payPrice", price, "originalPrice", price, "payStatus", 0,
                        "orderTitle", title, "memberId", u.id, "memberPhone", u.mobile(), "createTime", now()));
    }

    /**
     * An order for something that is not shop goods (cards, breakfast coupons, gift packages): it is paid
     * like any order (payRecord/create, pay/balance…) and onPaid hands over what was bought.
     */
    static JsonObject serviceOrder(Shop.User u, String kind, String title, double price, JsonObject extra) {
        String pno = Shop.no("P");
        String gno = Shop.no("G");
        JsonObject go = o("goodsOrderNo", gno, "platformOrderNo", pno, "kind", kind, "extra", extra, "shopId", 0,
                "shopName", "平台自营", "status", 0, "payStatus", 0, "payType", 0, "orderType", 5, "createTime", now(),
                "createMillis", System.currentTimeMillis(), "payTime", "", "goodsPrice", price, "freightPrice", 0, "payPrice", price,
                "goodsOrderItemList", a(o("id", Shop.nextId(), "goodsName", title, "goodsOrderNo", gno, "num", 1, "goodsPrice", price,
                        "totalPrice", price, "imageUrl", "", "specs", "", "returnStatus", 0)));
        u.l("orders").add(go);
        u.l("porders").add(o("platformOrderNo", pno, "orderType", 5, "credits", 0, "totalPrice", price, "payPrice", price,
                "receiveUserName", s(u.m, "nikeName"), "receiveUserMobile", u.mobile(), "receiveGoodsAddress", ""));
        return MallRoutes.result(u, pno);
    }

    /** Hands over what a paid service order bought. */
    static void onPaid(Shop.User u, JsonObject go) {
        JsonObject x = go.getAsJsonObject("extra");
        switch (s(go, "kind")) {
            case "oneCardBuy":
                JsonObject t = need(arr("services.oneCardTypes"), "id", i(x, "typeId"), "卡类型");
                addOneCard(u, t, d(t, "quota"), "MS" + Shop.nextId());
                break;
            case "oneCardTopUp":
                JsonObject c = need(u.l("oneCards"), "id", i(x, "oneCardId"), "一卡通");
                c.addProperty("balance", money(d(c, "balance") + d(go, "payPrice")));
                MallRoutes.cardLog(u, c, 1, d(go, "payPrice"), "一卡通充值");
                break;
            case "life":
                for (int k = 0; k < i(x, "num"); k++) {
                    u.l("lifeTickets").add(o("orderNo", Shop.no("L"), "platformOrderNo", s(go, "platformOrderNo"),
                            "breakfastCouponId", i(x, "breakfastCouponId"), "breakfastCouponName", s(x, "name"),
                            "breakfastCouponType", i(x, "typeId"), "breakfastCouponActivityType", 0, "couponId", "",
                            "breakfastCouponExpiredTime", "2099-12-31 23:59:59", "breakfastCouponStartTime", now(), "status", 0,
                            "isReservation", 0, "refund", false, "price", d(x, "price")));
                    if (x.has("shop") && x.get("shop").isJsonObject()) {
                        reserved(u.l("lifeTickets").get(u.l("lifeTickets").size() - 1).getAsJsonObject(), x.getAsJsonObject("shop").deepCopy());
                    }
                }
                break;
            case "amGuest":
                u.m.addProperty("amGuestTypes", 1);
                u.m.addProperty("isShouAmGuestShop", 1);
                u.m.addProperty("amGuestTime", now());
                break;
            default:
                break;
        }
    }

    // ================================================================ 15 messages and chat

    private static void messages() {
        r("GET notify/", q -> {
            JsonArray n = notifies(q.u());
            return o("system", where(n, x -> i(x, "type") == 3 && i(x, "isRead") == 0).size(),
                    "express", where(n, x -> i(x, "type") == 2 && i(x, "isRead") == 0).size(), "custom", 0);
        });
        r("GET notify/pull/2", q -> a(o("content", where(notifies(q.u()), x -> i(x, "type") == 2))));
        r("GET notify/pull/3", q -> a(o("content", where(notifies(q.u()), x -> i(x, "type") == 3))));
        r("GET notify/findUserNotifyByPage/{type}/{pageNo}/{pageSize}",
                q -> o("content", slice(where(notifies(q.u()), x -> i(x, "type") == q.pi("type")), q.page(), q.size())));
        r("POST notify/detail/{id}", q -> {
            JsonObject n = need(notifies(q.u()), "id", q.p("id"), "消息");
            n.addProperty("isRead", 1);
            return n;
        });
        r("GET chat/server/chatAddressBook/getTotalUnReadCountByUuid", q -> {
            int n = 0;
            for (JsonElement e : chats(q.u())) {
                n += i(e.getAsJsonObject(), "unreadCount");
            }
            return o("totalUnReadCount", n);
        });
        r("POST chat/server/chatAddressBook/findListByUuid", q -> where(chats(q.u()),
                c -> q.bi("relationshipType") == 0 || i(c, "relationshipType") == q.bi("relationshipType")));
        r("GET chat/server/chatAddressBook/joinCommonFriendShip/{friendMobile}", q -> {
            Shop.User f = Shop.byMobile(q.p("friendMobile"));
            if (f == null) {
                throw fail("用户不存在");
            }
            JsonObject c = find(chats(q.u()), "friendUuid", s(f.m, "uuid"));
            if (c == null) {
                c = o("id", String.valueOf(Shop.nextId()), "friendUuid", s(f.m, "uuid"), "friendMobile", f.mobile(),
                        "nickname", s(f.m, "nikeName"), "headUrl", s(f.m, "avatarUrl"), "relationshipType", 1, "unreadCount", 0,
                        "lastMessageContent", "", "lastMessageTime", now(), "lastMessageType", 1);
                q.u().l("chats").add(c);
            }
            return c;
        });
        r("GET chat/server/chatAddressBook/joinGroup/{groupId}", q -> need(chats(q.u()), "groupId", q.p("groupId"), "群组"));
        r("GET chat/server/chatAddressBook/updateFriendAddressUnreadCount/{addressId}", q -> read(q, "id"));
        r("GET chat/server/chatAddressBook/updateUnreadGroupCount/{addressId}", q -> read(q, "groupId"));
        r("POST chat/server/chatMessage/findMyFriendMessageList", q -> chatMessages(q, "friendUuid", q.bs("uuid")));
        r("POST chat/server/chatMessage/findGroupMessageList", q -> chatMessages(q, "groupId", q.bs("groupId")));
        r("GET chat/server/getSocketServerHostByUuid", q -> new JsonArray());
        r("GET chat/server/chatGroup/qa/getQuestionsByUuId/{uuid}", q -> arr("messages.questions"));
        r("GET chat/server/chatGroup/qa/getQuestionsByGroupId/{groupId}", q -> arr("messages.questions"));
        r("POST user/im/get/platform/customer/service", q -> i(obj("messages.service"), "customerServiceId"));
        r("POST notice/findByMemberId/{page}/{size}", q -> o("list", slice(where(q.u().l("notices"),
                n -> q.bi("type") == 0 || i(n, "type") == q.bi("type")), q.page(), q.size())));
        r("GET notice/count/notice/{type}", q -> where(q.u().l("notices"),
                n -> i(n, "noticeStatus") == 0 && (q.pi("type") == 0 || i(n, "type") == q.pi("type"))).size());
        r("GET notice/set/notice/status/{ids}", q -> {
            for (String id : q.p("ids").split(",")) {
                JsonObject n = find(q.u().l("notices"), "id", id);
                if (n != null) {
                    n.addProperty("noticeStatus", 1);
                }
            }
            return null;
        });
        r("GET notice/set/notice/status/all/{type}", q -> {
            for (JsonElement e : q.u().l("notices")) {
                e.getAsJsonObject().addProperty("noticeStatus", 1);
            }
            return null;
        });
        // Answers with random hex strings made by Shop.RND, not credentials issued by Alibaba
        // Cloud STS, which hands out real temporary keys; a client that uses these with Alibaba
        // Cloud services cannot authenticate.
        r("GET aliyun/sts/get/rtm/token", q -> o("accessKeyId", "STS." + Long.toHexString(Shop.RND.nextLong()),
                "accessKeySecret", Long.toHexString(Shop.RND.nextLong()), "securityToken", Long.toHexString(Shop.RND.nextLong())));
    }

    /** The user's notifications: the platform's notices plus their own (shipping…), each with its read flag. */
    private static JsonArray notifies(Shop.User u) {
        JsonArray l = u.l("notifies");
        for (JsonElement e : arr("messages.system")) {
            if (find(l, "id", i(e.getAsJsonObject(), "id")) == null) {
                JsonObject n = e.getAsJsonObject();
                n.addProperty("isRead", 0);
                l.add(n);
            }
        }
        for (JsonElement e : u.l("orders")) {
            JsonObject go = e.getAsJsonObject();
            if (!s(go, "logisticsOrderNo").isEmpty() && find(l, "orderNo", s(go, "goodsOrderNo")) == null) {
                l.add(o("id", Shop.nextId(), "type", 2, "title", "订单已发货", "content", "您的订单已由" + s(go, "logisticsCompanyName")
                        + "发出，运单号" + s(go, "logisticsOrderNo"), "orderNo", s(go, "goodsOrderNo"), "logisticsCompanyName",
                        s(go, "logisticsCompanyName"), "notifyImage", "", "extraParams", "", "createTime", s(go, "shipTime"), "isRead", 0));
            }
        }
        return l;
    }

    private static JsonArray chats(Shop.User u) {
        JsonArray l = u.l("chats");
        if (find(l, "groupId", i(obj("messages.service"), "groupId")) == null) {
            JsonObject sv = obj("messages.service");
            sv.addProperty("unreadCount", 1);
            sv.addProperty("lastMessageTime", now());
            l.add(sv);
            u.l("chatMessages").add(o("id", String.valueOf(Shop.nextId()), "groupId", i(sv, "groupId"), "senderUuid",
                    s(sv, "friendUuid"), "receiverUuid", s(u.m, "uuid"), "content", s(sv, "lastMessageContent"), "type", 1,
                    "ct", now(), "readStatus", 0, "sendStatus", 1, "relationshipType", 3));
        }
        return l;
    }

    private static Object read(ShopServer.Q q, String key) {
        JsonObject c = need(chats(q.u()), key, q.p("addressId"), "会话");
        c.addProperty("unreadCount", 0);
        return null;
    }

    private static Object chatMessages(ShopServer.Q q, String key, String value) {
        JsonArray l = where(q.u().l("chatMessages"), m -> s(m, key).equals(value)
                || key.equals("friendUuid") && (s(m, "senderUuid").equals(value) || s(m, "receiverUuid").equals(value)));
        return slice(l, q.page(), q.size());
    }

    // ================================================================ 16 discovery posts, 22 famous teachers

    private static void discovery() {
        p("GET community/get/label", q -> arr("posts.labels"));
        p("GET community/get/label/{type}", q -> where(arr("posts.labels"), l -> i(l, "labelType") == q.pi("type") || i(l, "labelType") == 0));
        p("GET community/get/banner", q -> arr("posts.banners"));
        p("GET community/get/banner/{type}", q -> where(arr("posts.banners"), b -> i(b, "bannerType") == q.pi("type") || i(b, "bannerType") == 0));
        p("POST community/list/{type}/{communityType}/{page}/{size}", q -> posts(q, x -> typeOk(x, q.pi("communityType"))
                && (q.pi("type") != 2 || followed(q.opt(), i(x, "memberId")))));
        p("POST community/list/{page}/{size}", q -> {
            String t = q.bs("text");
            int m = t.matches("\\d+") ? Integer.parseInt(t) : -1;
            return posts(q, x -> typeOk(x, q.bi("type")) && (t.isEmpty() || i(x, "memberId") == m
                    || s(x, "title").contains(t) || s(x, "communityText").contains(t)));
        });
        p("POST community/list/{id}/{page}/{size}/goodsType", q -> posts(q, x -> hasGoods(x, q.pi("id"))));
        p("POST community/list/{goodsId}/{page}/{size}/goodsId", q -> posts(q, x -> hasGoods(x, q.pi("goodsId"))));
        r("POST community/list/{otherMemberId}/{type}/{page}/{size}/member", q -> posts(q, x -> i(x, "memberId") == q.pi("otherMemberId")
                && typeOk(x, q.pi("type"))));
        r("POST community/list/0/{pageNo}/{pageSize}/collection", q -> collected(q, 0));
        r("POST community/list/1/{pageNo}/{pageSize}/collection", q -> collected(q, 1));
        r("POST community/list/2/{pageNo}/{pageSize}/collection", q -> collected(q, 2));
        r("POST community/get/community/userIndex/{page}/{size}", q -> {
            Shop.User u = q.u();
            int mid = q.bi("memberId") > 0 ? q.bi("memberId") : u.id;
            JsonArray l = posts(q, x -> i(x, "memberId") == mid);
            return o("memberId", mid, "thisMemberId", u.id, "communityTotal", where(shared("posts.posts"), x -> i(x, "memberId") == mid).size(),
                    "liveTotal", 0, "communityFamous", 0, "collectFamous", 0, "type", 0, "clientChannel", 1, "communityVoList", l);
        });
        p("POST community/get/community/{communityId}", q -> {
            JsonObject x = need(shared("posts.posts"), "id", q.p("communityId"), "内容");
            x.addProperty("viewAmount", i(x, "viewAmount") + 1);
            return post(x, q.opt());
        });
        p("POST community/list/comment/{communityId}/{page}/{size}", q -> {
            JsonArray top = where(shared("posts.comments"), c -> i(c, "communityId") == q.pi("communityId") && i(c, "replyCommentId") == 0);
            JsonArray l = new JsonArray();
            for (JsonElement e : slice(top, q.page(), q.size())) {
                l.add(thread(e.getAsJsonObject(), q.opt()));
            }
            return o("data", l, "pageNo", q.page(), "pageSize", q.size(), "total", top.size(), "functionId", q.pi("communityId"));
        });
        p("POST community/list/comment/{commentId}/reply", q -> thread(need(shared("posts.comments"), "id", q.p("commentId"), "评论"), q.opt()));
        r("POST community/add/comment", q -> {
            Shop.User u = q.u();
            JsonObject x = need(shared("posts.posts"), "id", q.bi("communityId"), "内容");
            if (q.bs("commentText").trim().isEmpty()) {
                throw fail("请输入评论内容");
            }
            int id = Shop.nextId();
            shared("posts.comments").add(o("id", id, "communityId", i(x, "id"), "memberId", u.id, "memberName", s(u.m, "nikeName"),
                    "memberUrl", s(u.m, "avatarUrl"), "commentText", q.bs("commentText"), "createTime", now(), "upvoteAmount", 0,
                    "replyCommentId", q.bi("replyCommentId"), "replyMemberId", q.bi("replyMemberId"), "commentType", q.bi("commentType")));
            x.addProperty("commentAmount", i(x, "commentAmount") + 1);
            notice(i(x, "memberId"), u, 2, "评论了你的内容", q.bs("commentText"));
            return id;
        });
        r("POST community/add/action", q -> action(q.u(), q.bi("actionType"), q.bi("actionTypeId")));
        r("POST community/attention/{attentionMemberId}", q -> action(q.u(), followed(q.u(), q.pi("attentionMemberId")) ? 6 : 5,
                q.pi("attentionMemberId")));
        r("POST community/get/user/attention/list", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : q.u().l("attention")) {
                l.add(MallRoutes.userInfo(member(i(e.getAsJsonObject(), "memberId"))));
            }
            return l;
        });
        r("POST community/get/{memberId}/{type}/{page}/{size}/attention", q -> {
            int mid = q.pi("memberId") > 0 ? q.pi("memberId") : q.u().id;
            JsonArray ids = new JsonArray();
            if (q.pi("type") == 1) {
                for (Shop.User x : Shop.USERS.values()) {
                    if (find(x.l("attention"), "memberId", mid) != null) {
                        ids.add(x.id);
                    }
                }
            } else {
                for (JsonElement e : member(mid).l("attention")) {
                    ids.add(i(e.getAsJsonObject(), "memberId"));
                }
            }
            JsonArray l = new JsonArray();
            for (JsonElement id : slice(ids, q.page(), q.size())) {
                l.add(o("attentionMemberStatus", followed(q.u(), id.getAsInt()) ? 1 : 0, "member",
                        MallRoutes.memberInfo(member(id.getAsInt()).id, q.u())));
            }
            return l;
        });
        r("POST community/add", MoreRoutes::publish);
        r("POST community/del/{id}/community", q -> {
            JsonObject x = need(shared("posts.posts"), "id", q.p("id"), "内容");
            if (i(x, "memberId") != q.u().id) {
                throw fail("只能删除自己发布的内容");
            }
            shared("posts.posts").remove(x);
            return done("删除成功");
        });
        // famous teachers: their pages and specials (community type 6)
        p("POST community/famous/page", q -> page(arr("posts.famous"), q.page(), q.size()));
        p("POST community/famous/community/page", q -> page(specials(x -> q.bi("memberId") == 0 || i(x, "memberId") == q.bi("memberId")),
                q.page(), q.size()));
        p("POST community/famous/community/goodsDetail/page", q -> page(specials(x -> hasGoods(x, q.bi("goodsId"))), q.page(), q.size()));
        r("POST community/famous/community/updateCommunityFamous", q -> {
            JsonObject x = need(shared("posts.posts"), "id", q.bi("id"), "内容");
            for (String k : new String[]{"title", "communityText"}) {
                if (!q.bs(k).isEmpty()) {
                    x.addProperty(k, q.bs(k));
                }
            }
            if (q.b().has("communityContents")) {
                x.add("contents", q.b().get("communityContents"));
            }
            return done("修改成功");
        });
        r("POST community/famous/community/cancelVerify/{communityId}", q -> show(q, 0));
        r("POST community/famous/community/cancelVerify/{communityId}/{isShow}", q -> show(q, q.pi("isShow")));
        r("POST community/famous/community/findContentHistorylimit10", q -> slice(q.u().l("tagHistory"), 1, 10));
        r("POST community/famous/community/removeAllCommunityContetHistory", q -> clear(q.u().l("tagHistory")));
        r("POST community/famous/community/findComboHistorylimit10", q -> slice(q.u().l("comboHistory"), 1, 10));
        r("POST community/famous/community/removeAllComboHistory", q -> clear(q.u().l("comboHistory")));
        r("GET memberFamous/findMemberFamousByMemberId", q -> famous(q.u().id, q.u()));
        r("GET memberFamous/findMemberFamousByMemberId/{memberId}", q -> famous(q.pi("memberId"), q.u()));
        r("POST memberFamous/save", q -> {
            Shop.User u = q.u();
            JsonArray l = shared("posts.famous");
            JsonObject f = find(l, "memberId", u.id);
            if (f == null) {
                f = o("memberId", u.id, "nickName", s(u.m, "nikeName"), "avatarUrl", s(u.m, "avatarUrl"), "state", 0, "isFamous", 0);
                l.add(f);
            }
            for (String k : q.b().keySet()) {
                if (!k.equals("id") && !k.equals("memberId")) {
                    f.add(k, q.b().get(k));
                }
            }
            return famous(u.id, u);
        });
    }

    private static boolean typeOk(JsonObject x, int type) {
        return type <= 0 || i(x, "communityType") == type;
    }

    private static boolean hasGoods(JsonObject x, int goodsId) {
        return x.has("goodsIds") && x.get("goodsIds").toString().matches(".*\\b" + goodsId + "\\b.*");
    }

    private static boolean followed(Shop.User u, int memberId) {
        return u != null && find(u.l("attention"), "memberId", memberId) != null;
    }

    /** A member (a user, or an author from posts.json), as a User. */
    private static Shop.User member(int id) {
        Shop.User u = Shop.USERS.get(id);
        if (u == null) {
            JsonObject m = need(arr("posts.members"), "id", id, "用户");
            u = new Shop.User(id, m);
            Shop.USERS.put(id, u);
        }
        return u;
    }

    /** GrowgrassListModel: a page of posts (newest first) in the GrowgrassPageModel form, the envelope's data. */
    private static JsonArray posts(ShopServer.Q q, java.util.function.Predicate<JsonObject> f) {
        JsonArray hit = where(shared("posts.posts"), x -> i(x, "status") == 1 && f.test(x));
        JsonArray l = new JsonArray();
        for (JsonElement e : slice(hit, q.page(), q.size())) {
            l.add(post(e.getAsJsonObject(), q.opt()));
        }
        return l;
    }

    private static JsonObject post(JsonObject x, Shop.User u) {
        JsonObject au = member(i(x, "memberId")).m;
        JsonObject com = x.deepCopy();
        com.addProperty("memberName", s(au, "nikeName"));
        com.addProperty("facePath", s(au, "avatarUrl"));
        com.addProperty("isAttention", followed(u, i(x, "memberId")) ? 1 : 0);
        com.addProperty("show", true);
        // type 1: a member one may follow; the viewer's own posts have no follow button
        com.addProperty("memberType", u != null && u.id == i(x, "memberId") ? 0 : 1);
        JsonArray files = new JsonArray();
        for (JsonElement img : x.getAsJsonArray("imgUrls")) {
            files.add(o("communityFileType", 0, "communityPath", img.getAsString(), "previewPath", img.getAsString(),
                    "imageWidth", 750, "imageHeight", 750));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement id : x.has("goodsIds") ? x.getAsJsonArray("goodsIds") : new JsonArray()) {
            JsonObject g = MallRoutes.goods(id.getAsInt());
            if (g != null) {
                goods.add(o("communityId", i(x, "id"), "goodsId", i(g, "goodsId"), "goodsName", s(g, "goodsName"), "goodsPath", s(g, "imgUrl"),
                        "goodsUrl", s(g, "imgUrl"), "goodsState", 1, "price", d(g, "price") * 100, "marketPrice", d(g, "marketPrice") * 100,
                        "originalPrice", d(g, "price"), "goodsType", 0));
            }
        }
        boolean up = u != null && find(u.l("upvotes"), "id", i(x, "id")) != null;
        boolean col = u != null && find(u.l("postCollects"), "id", i(x, "id")) != null;
        return o("id", i(x, "id"), "memberId", i(x, "memberId"), "memberName", s(au, "nikeName"), "memberUrl", s(au, "avatarUrl"),
                "labels", x.get("labels"), "isUpvote", up ? 1 : 0, "isCollection", col ? 1 : 0, "collection", col,
                "isAttention", followed(u, i(x, "memberId")) ? 1 : 0, "isOwnMember", u != null && u.id == i(x, "memberId") ? 1 : 0,
                "famous", i(au, "isFamous") == 1, "community", com, "communityFileList", files, "communityGoodsList", goods,
                "communityCombos", new JsonArray(), "commodities", new JsonArray(), "communityContents", x.has("contents") ? x.get("contents") : new JsonArray());
    }

    private static JsonArray specials(java.util.function.Predicate<JsonObject> f) {
        JsonArray l = new JsonArray();
        for (JsonElement e : where(shared("posts.posts"), x -> i(x, "communityType") == 6 && f.test(x))) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            JsonObject p = post(x, null);
            x.add("communityFileList", p.get("communityFileList"));
            x.addProperty("famousName", s(member(i(x, "memberId")).m, "nikeName"));
            x.addProperty("fileAmount", p.getAsJsonArray("communityFileList").size());
            x.addProperty("goodsAmount", p.getAsJsonArray("communityGoodsList").size());
            x.addProperty("delete", false);
            l.add(x);
        }
        return l;
    }

    private static JsonObject thread(JsonObject c, Shop.User u) {
        JsonArray replies = where(shared("posts.comments"), r -> i(r, "replyCommentId") == i(c, "id"));
        for (JsonElement e : replies) {
            e.getAsJsonObject().addProperty("upvote", u != null && find(u.l("commentUpvotes"), "id", i(e.getAsJsonObject(), "id")) != null ? 1 : 0);
        }
        JsonObject top = c.deepCopy();
        top.addProperty("upvote", u != null && find(u.l("commentUpvotes"), "id", i(c, "id")) != null ? 1 : 0);
        return o("communityComment", top, "replyCommentList", replies, "replyTotal", replies.size());
    }

    private static JsonArray collected(ShopServer.Q q, int group) {
        Shop.User u = q.u();
        return posts(q, x -> find(u.l("postCollects"), "id", i(x, "id")) != null
                && (group == 0 || (group == 1 ? i(x, "communityType") == 6 : i(x, "communityType") != 6)));
    }

    /** Likes (3), collects (2), shares (4), follow (5) / unfollow (6), comment likes (7, 8), views (9). */
    private static Object action(Shop.User u, int type, int id) {
        switch (type) {
            case 2:
            case 3: {
                JsonObject x = need(shared("posts.posts"), "id", id, "内容");
                JsonArray l = u.l(type == 2 ? "postCollects" : "upvotes");
                String k = type == 2 ? "collectionAmount" : "upvoteAmount";
                boolean on = find(l, "id", id) == null;
                if (on) {
                    l.add(o("id", id));
                    notice(i(x, "memberId"), u, 1, type == 2 ? "收藏了你的内容" : "赞了你的内容", s(x, "title"));
                } else {
                    Shop.remove(l, "id", id);
                }
                x.addProperty(k, Math.max(0, i(x, k) + (on ? 1 : -1)));
                return o("state", on, "amount", i(x, k));
            }
            case 4: {
                JsonObject x = need(shared("posts.posts"), "id", id, "内容");
                x.addProperty("shareAmount", i(x, "shareAmount") + 1);
                return null;
            }
            case 5:
                member(id);
                if (id == u.id) {
                    throw fail("不能关注自己");
                }
                if (!followed(u, id)) {
                    u.l("attention").add(o("memberId", id, "time", now()));
                    notice(id, u, 3, "关注了你", "");
                }
                return done("关注成功");
            case 6:
                Shop.remove(u.l("attention"), "memberId", id);
                return done("已取消关注");
            case 7:
            case 8: {
                JsonObject c = need(shared("posts.comments"), "id", id, "评论");
                boolean on = find(u.l("commentUpvotes"), "id", id) == null;
                if (on) {
                    u.l("commentUpvotes").add(o("id", id));
                } else {
                    Shop.remove(u.l("commentUpvotes"), "id", id);
                }
                c.addProperty("upvoteAmount", Math.max(0, i(c, "upvoteAmount") + (on ? 1 : -1)));
                return o("state", on, "amount", i(c, "upvoteAmount"));
            }
            default:
                return null;
        }
    }

    /** A notice for a member about what another did to them (like, comment, follow). */
    private static void notice(int to, Shop.User from, int type, String title, String content) {
        Shop.User t = Shop.USERS.get(to);
        if (t != null && t != from) {
            t.l("notices").add(o("id", Shop.nextId(), "type", type, "title", s(from.m, "nikeName") + title, "content", content,
                    "ct", now(), "noticeStatus", 0, "status", 1, "member", o("avatarUrl", s(from.m, "avatarUrl")),
                    "noticeId", from.id, "remark", "", "url", "", "communityVideo", false));
        }
    }

    private static Object publish(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonObject b = q.b();
        if (s(b, "communityText").trim().isEmpty() && s(b, "title").trim().isEmpty()) {
            throw fail("请输入内容");
        }
        JsonArray imgs = new JsonArray();
        for (JsonElement e : b.has("fileList") ? b.getAsJsonArray("fileList") : new JsonArray()) {
            JsonObject f = e.getAsJsonObject();
            imgs.add(s(f, f.has("communityPath") ? "communityPath" : "path"));
        }
        JsonArray goods = b.has("goodsIdList") ? b.getAsJsonArray("goodsIdList") : new JsonArray();
        JsonArray labels = new JsonArray();
        if (b.has("communityContents")) {
            for (JsonElement e : b.getAsJsonArray("communityContents")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("communityGoods") && c.get("communityGoods").isJsonObject()) {
                    goods.add(i(c.getAsJsonObject("communityGoods"), "goodsId"));
                }
                if (i(c, "contentType") == 1 && imgs.size() == 0) {
                    imgs.add(s(c, "content"));
                }
            }
        }
        if (b.has("communityContentTags")) {
            for (JsonElement e : b.getAsJsonArray("communityContentTags")) {
                String tag = e.isJsonObject() ? s(e.getAsJsonObject(), "tagName") : e.getAsString();
                labels.add(tag);
                if (find(u.l("tagHistory"), "tagName", tag) == null) {
                    u.l("tagHistory").add(o("tagName", tag));
                }
            }
        }
        if (b.has("communityCombos")) {
            u.l("comboHistory").addAll(b.getAsJsonArray("communityCombos"));
        }
        JsonObject x = o("id", Shop.nextId(), "memberId", u.id, "communityType", Math.max(1, i(b, "communityType")),
                "title", s(b, "title"), "communityText", s(b, "communityText"), "imgUrls", imgs, "labels", labels, "goodsIds", goods,
                "createTime", now(), "upvoteAmount", 0, "commentAmount", 0, "collectionAmount", 0, "shareAmount", 0,
                "viewAmount", 0, "status", 1, "recommendStatus", 0, "contents", b.has("communityContents") ? b.get("communityContents") : new JsonArray());
        JsonArray all = shared("posts.posts");
        JsonArray fresh = a(x);
        fresh.addAll(all);
        clear(all);
        all.addAll(fresh);
        return new ShopServer.Ans("发布成功", i(x, "id"));
    }

    private static Object show(ShopServer.Q q, int show) {
        JsonObject x = need(shared("posts.posts"), "id", q.p("communityId"), "内容");
        x.addProperty("isShow", show);
        return null;
    }

    private static Object clear(JsonArray l) {
        while (l.size() > 0) {
            l.remove(0);
        }
        return null;
    }

    private static JsonObject famous(int memberId, Shop.User me) {
        JsonObject f = find(shared("posts.famous"), "memberId", memberId);
        if (f == null) {
            Shop.User m = member(memberId);
            f = o("memberId", memberId, "nickName", s(m.m, "nikeName"), "avatarUrl", s(m.m, "avatarUrl"), "state", i(m.m, "isFamous"),
                    "isFamous", i(m.m, "isFamous"));
        }
        JsonObject r = f.deepCopy();
        r.addProperty("id", memberId);
        r.addProperty("isAttentionMember", followed(me, memberId) ? 1 : 0);
        r.addProperty("collectFamous", specials(x -> i(x, "memberId") == memberId).size());
        return r;
    }

    // ================================================================ 17 live

    private static void live() {
        p("POST liveBroadcast/page", q -> page(lives(q.opt(), l -> q.bi("state") == 0 || i(l, "state") == q.bi("state")), q.page(), q.size()));
        p("POST liveBroadcast/findSlidePage", q -> page(lives(q.opt(), l -> true), q.page(), q.size()));
        p("POST liveBroadcast/activityLiveBroadcast/hot", q -> lives(q.opt(), l -> i(l, "state") == 1));
        p("GET liveBroadcast/anchor/activityLiveBroadcast/{shopId}", q -> {
            JsonArray l = lives(q.opt(), x -> i(x, "shopId") == q.pi("shopId"));
            if (l.size() == 0) {
                throw fail("该店铺暂无直播");
            }
            return l.get(0);
        });
        p("POST liveBroadcast/anchor/indexPage", q -> page(lives(q.opt(), l -> s(l, "anchorCode").equals(q.bs("anchorCode"))), q.page(), q.size()));
        p("GET liveBroadcast/anchor/index/{anchorCode}", q -> anchor(q.p("anchorCode"), q.opt()));
        p("POST liveBroadcast/liveBroadcastDetail/{liveBroadcastId}", q -> {
            JsonObject l = room(q.pi("liveBroadcastId"));
            l.addProperty("watchSumCount", i(l, "watchSumCount") + 1);
            JsonArray goods = liveGoods(l);
            return o("activityLiveBroadcast", liveRow(l, q.opt()), "attention", followed(q.opt(), -i(l, "id")) || anchorFollowed(q.opt(), l),
                    "liveGoodsList", goods, "totalGoods", goods.size(), "goodsPageNum", 1, "goodsPageSize", 20,
                    "groupHistoryMsgList", new JsonArray(), "sendMsg", "欢迎来到直播间");
        });
        p("POST liveBroadcast/liveBroadcastGoodsList", q -> {
            int id = q.bi("liveBroadcastId") > 0 ? q.bi("liveBroadcastId") : q.bi("activityShopBroadcastId");
            return page(liveGoods(room(id)), q.page(), q.size());
        });
        p("POST liveBroadcast/searchResult", q -> {
            JsonObject ent = q.b().has("entity") ? q.b().getAsJsonObject("entity") : new JsonObject();
            String t = ent.has("searchGoodsName") ? s(ent, "searchGoodsName") : MallRoutes.text(q);
            JsonArray goods = new JsonArray();
            JsonArray anchors = new JsonArray();
            for (JsonElement e : shared("live.lives")) {
                JsonObject l = e.getAsJsonObject();
                for (JsonElement g : liveGoods(l)) {
                    if (s(g.getAsJsonObject(), "goodsName").contains(t)) {
                        goods.add(g);
                    }
                }
                if (s(l, "anchorNickName").contains(t) && find(anchors, "anchorCode", s(l, "anchorCode")) == null) {
                    anchors.add(anchor(s(l, "anchorCode"), q.opt()));
                }
            }
            return o("activityGoodsBroadcasts", page(goods, q.page(), q.size()), "liveBroadcastAnchors", anchors);
        });
        r("POST liveBroadcast/findLiveBroadcastAnchor", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : q.u().l("anchors")) {
                l.add(anchor(s(e.getAsJsonObject(), "anchorCode"), q.u()));
            }
            return page(l, q.page(), q.size());
        });
        r("GET liveBroadcast/addAttentionByAnchorCode/{anchorCode}", q -> followAnchor(q.u(), q.p("anchorCode"), true));
        r("GET liveBroadcast/cancelAttentionByAnchorCode/{anchorCode}", q -> followAnchor(q.u(), q.p("anchorCode"), false));
        r("GET liveBroadcast/addAttention/{liveBroadcastId}", q -> {
            JsonObject l = room(q.pi("liveBroadcastId"));
            return followAnchor(q.u(), s(l, "anchorCode"), !anchorFollowed(q.u(), l));
        });
        r("GET liveBroadcast/addThumbUp/{liveBroadcastId}", q -> {
            JsonObject l = room(q.pi("liveBroadcastId"));
            l.addProperty("praiseSumCount", i(l, "praiseSumCount") + 1);
            return i(l, "praiseSumCount");
        });
        r("POST liveBroadcast/liveBroadcastTip", q -> {
            if (q.bs("remark").isEmpty() && q.bs("reason").isEmpty() && q.bs("content").isEmpty() && q.bs("tipReason").isEmpty()) {
                throw fail("请选择举报原因");
            }
            q.u().l("tipOffs").add(q.body);
            return done("举报已提交，我们会尽快处理");
        });
    }

    private static JsonObject room(int id) {
        return need(shared("live.lives"), "id", id, "直播间");
    }

    private static boolean anchorFollowed(Shop.User u, JsonObject l) {
        return u != null && find(u.l("anchors"), "anchorCode", s(l, "anchorCode")) != null;
    }

    private static Object followAnchor(Shop.User u, String code, boolean on) {
        JsonObject l = need(shared("live.lives"), "anchorCode", code, "主播");
        boolean was = anchorFollowed(u, l);
        if (on && !was) {
            u.l("anchors").add(o("anchorCode", code));
        } else if (!on && was) {
            Shop.remove(u.l("anchors"), "anchorCode", code);
        }
        return done(on ? "关注成功" : "已取消关注");
    }

    private static int followers(String code) {
        int n = 0;
        for (Shop.User x : Shop.USERS.values()) {
            n += find(x.l("anchors"), "anchorCode", code) != null ? 1 : 0;
        }
        return n;
    }

    private static JsonObject liveRow(JsonObject l, Shop.User u) {
        JsonObject r = l.deepCopy();
        r.remove("skus");
        JsonObject sh = MallRoutes.shop(i(l, "shopId"));
        long hour = 3600_000L;
        long base = System.currentTimeMillis() / hour * hour;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        r.addProperty("shopName", s(sh, "shopName"));
        r.addProperty("shopAvatar", s(sh, "shopAvatar"));
        r.addProperty("startTime", f.format(new java.util.Date(base + i(l, "startHour") * hour)));
        r.addProperty("activityEndTime", f.format(new java.util.Date(base + i(l, "endHour") * hour)));
        r.addProperty("createTime", r.get("startTime").getAsString());
        r.addProperty("focusSumCount", i(l, "focusSumCount") + followers(s(l, "anchorCode")));
        r.addProperty("goodsCount", l.getAsJsonArray("skus").size());
        r.addProperty("activityShopBroadcastId", i(l, "id"));
        r.addProperty("broadcastCode", "B" + i(l, "id"));
        r.addProperty("isDelete", 0);
        return r;
    }

    private static JsonArray lives(Shop.User u, java.util.function.Predicate<JsonObject> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : where(shared("live.lives"), f::test)) {
            r.add(liveRow(e.getAsJsonObject(), u));
        }
        return r;
    }

    private static JsonArray liveGoods(JsonObject l) {
        JsonArray r = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject[] gs = MallRoutes.sku(i(k, "skuId"));
            r.add(o("activityShopBroadcastId", i(l, "id"), "goodsId", i(gs[0], "goodsId"), "skuId", i(k, "skuId"),
                    "goodsName", s(gs[0], "goodsName"), "imgUrl", s(gs[0], "imgUrl"), "fullSpecs", s(gs[1], "specs"),
                    "originalPrice", d(gs[1], "originalPrice"), "actPrice", d(k, "actPrice"), "discountPrice", d(k, "actPrice"),
                    "actStock", i(k, "actStock"), "totalStock", i(k, "actStock"), "buyLimit", i(k, "buyLimit"), "shopId", i(gs[0], "shopId"),
                    "anchorNickName", s(l, "anchorNickName"), "anchorAvatar", s(l, "anchorAvatar"), "watchSumCount", i(l, "watchSumCount"),
                    "completeOrder", 0, "startTime", ""));
        }
        return r;
    }

    private static JsonObject anchor(String code, Shop.User u) {
        JsonObject l = need(shared("live.lives"), "anchorCode", code, "主播");
        JsonObject sh = MallRoutes.shop(i(l, "shopId"));
        JsonArray goods = liveGoods(l);
        return o("anchorCode", code, "anchorNickName", s(l, "anchorNickName"), "anchorAvatar", s(l, "anchorAvatar"),
                "shopId", i(l, "shopId"), "shopName", s(sh, "shopName"), "shopAvatar", s(sh, "shopAvatar"),
                "liveBroadcastId", s(l, "id"), "liveBroadcastState", i(l, "state"), "mainPicture", s(l, "mainPicture"),
                "followCount", i(l, "focusSumCount") + followers(code), "thumbUpCount", i(l, "praiseSumCount"),
                "goodsCount", goods.size(), "activityGoodsBroadcastInfoList", goods, "attention", anchorFollowed(u, l), "createTime", now());
    }

    // ================================================================ 18 family

    private static void family() {
        r("POST memberFamily/familyDetail", q -> {
            JsonObject f = myFamily(q.u());
            return f == null ? null : familyDetail(f, q.u());
        });
        p("POST memberFamily/familyDetailByFamilyId", q -> familyDetail(need(shared("family.families"), "id",
                q.bi("memberFamilyId") > 0 ? q.bi("memberFamilyId") : q.bi("familyId"), "家庭"), q.opt()));
        r("POST memberFamily/save", q -> {
            Shop.User u = q.u();
            if (myFamily(u) != null) {
                throw fail("您已加入家庭");
            }
            JsonObject f = o("id", Shop.nextId(), "familyName", s(u.m, "nikeName") + "的家", "createMemberId", u.id,
                    "createNickName", s(u.m, "nikeName"), "adminId", u.id, "familyCredit", 0, "createTime", now(),
                    "members", a(o("memberId", u.id, "roleId", 0, "roleName", "")), "names", new JsonArray());
            shared("family.families").add(f);
            familyMsg(f, "家庭创建成功", s(u.m, "nikeName") + "创建了家庭");
            return done("创建成功");
        });
        r("POST memberFamily/saveFamilyComposition", q -> {
            if (myFamily(q.u()) != null) {
                throw fail("您已加入家庭");
            }
            joinFamily(q.u(), q.bi("memberFamilyId"));
            return done("加入成功");
        });
        p("POST memberFamily/familyRoleList", q -> arr("family.roles"));
        r("POST memberFamily/delMemberFamily", q -> {
            JsonObject f = adminFamily(q.u());
            shared("family.families").remove(f);
            return done("家庭已解散");
        });
        r("POST memberFamily/exitMemberFamily", q -> {
            JsonObject f = needFamily(q.u());
            if (i(f, "adminId") == q.u().id) {
                throw fail("管理员请先转让管理员或解散家庭");
            }
            Shop.remove(f.getAsJsonArray("members"), "memberId", q.u().id);
            familyMsg(f, "成员退出", s(q.u().m, "nikeName") + "退出了家庭");
            return done("已退出家庭");
        });
        r("POST memberFamily/familyNotNotifyCount", q -> {
            JsonObject f = myFamily(q.u());
            return f == null ? 0 : where(f.getAsJsonArray("msgs"), m -> find(q.u().l("readFamilyMsgs"), "id", i(m, "id")) == null).size();
        });
        r("POST memberFamily/familyNotify", q -> {
            JsonObject f = needFamily(q.u());
            JsonArray l = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("msgs")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("read", find(q.u().l("readFamilyMsgs"), "id", i(m, "id")) != null);
                l.add(m);
                if (find(q.u().l("readFamilyMsgs"), "id", i(m, "id")) == null) {
                    q.u().l("readFamilyMsgs").add(o("id", i(m, "id")));
                }
            }
            return page(l, q.page(), q.size());
        });
        r("POST memberFamily/updateFamilyName", q -> {
            JsonObject f = needFamily(q.u());
            if (q.bs("familyName").trim().isEmpty()) {
                throw fail("请输入家庭名称");
            }
            f.addProperty("familyName", q.bs("familyName"));
            f.getAsJsonArray("names").add(o("nickName", s(q.u().m, "nikeName"), "createTime", now()));
            return done("修改成功");
        });
        r("POST memberFamily/familyNameRecord", q -> {
            JsonArray n = needFamily(q.u()).getAsJsonArray("names");
            return n.size() == 0 ? null : n.get(n.size() - 1);
        });
        r("POST memberFamily/updateFamilyRole", q -> {
            JsonObject m = need(needFamily(q.u()).getAsJsonArray("members"), "memberId", q.bi("id") > 0 ? q.bi("id") : q.u().id, "家庭成员");
            JsonObject role = need(arr("family.roles"), "id", q.bi("roleId"), "身份");
            m.addProperty("roleId", i(role, "id"));
            m.addProperty("roleName", s(role, "roleName"));
            return done("修改成功");
        });
        r("POST memberFamily/updateFamilyAdmin", q -> {
            JsonObject f = adminFamily(q.u());
            need(f.getAsJsonArray("members"), "memberId", q.bi("memberId"), "家庭成员");
            f.addProperty("adminId", q.bi("memberId"));
            return done("管理员已转让");
        });
        r("POST memberFamily/shareCredit", q -> {
            Shop.User u = q.u();
            JsonObject f = needFamily(u);
            int n = q.bi("credit");
            if (n <= 0 || n > u.credit) {
                throw fail("积分不足");
            }
            u.credit -= n;
            f.addProperty("familyCredit", i(f, "familyCredit") + n);
            log(u, "creditLog", 2, 0, -n, "分享积分给家庭");
            familyCredit(f, u, n, 1);
            return done("分享成功");
        });
        r("POST familyActivity/FamilyBadgeList", q -> {
            JsonObject f = myFamily(q.u());
            JsonArray l = arr("family.badges");
            for (JsonElement e : l) {
                JsonObject bdg = e.getAsJsonObject();
                boolean ok = f != null && i(f, "familyCredit") >= i(bdg, "familyCredit")
                        && f.getAsJsonArray("members").size() >= i(bdg, "compositionCount");
                bdg.addProperty("isComplete", ok ? 1 : 0);
                bdg.addProperty("accumulativeCredit", f == null ? 0 : i(f, "familyCredit"));
            }
            return l;
        });
        r("POST familyActivity/page", q -> page(draws(q.u()), q.page(), q.size()));
        r("POST familyActivity/detail", q -> drawDetail(q.bs("actCode"), q.u()));
        r("POST familyActivity/join", q -> {
            Shop.User u = q.u();
            JsonObject f = needFamily(u);
            JsonObject dr = need(arr("family.draws"), "actCode", q.bs("actCode"), "活动");
            if (find(u.l("drawJoins"), "actCode", s(dr, "actCode")) != null) {
                throw fail("您已参与该活动");
            }
            if (i(f, "familyCredit") < i(dr, "drawNeedCredit")) {
                throw fail("家庭积分不足");
            }
            f.addProperty("familyCredit", i(f, "familyCredit") - i(dr, "drawNeedCredit"));
            familyCredit(f, u, -i(dr, "drawNeedCredit"), 2);
            u.l("drawJoins").add(o("actCode", s(dr, "actCode"), "credit", i(dr, "drawNeedCredit"), "createTime", now(),
                    "nickName", s(u.m, "nikeName"), "avatarUrl", s(u.m, "avatarUrl"), "memberId", u.id));
            return done("参与成功");
        });
        r("POST familyActivity/drawRecordNew", q -> page(drawRecords(q.u(), false), q.page(), q.size()));
        r("POST familyActivity/drawRecord/{type}", q -> page(drawRecords(q.u(), q.pi("type") != 2), q.page(), q.size()));
        r("POST familyActivity/winRecord", q -> page(q.u().l("drawWins"), q.page(), q.size()));
        r("POST familyActivity/creditLog", q -> page(needFamily(q.u()).getAsJsonArray("credits"), q.page(), q.size()));
        r("POST familyActivity/updateReceiveState", q -> {
            JsonObject w = need(q.u().l("drawWins"), "actCode", q.bs("actCode"), "中奖记录");
            w.addProperty("receive", true);
            return done("领取成功");
        });
        r("POST familyActivity/saveBatchEjectRecord", q -> {
            q.u().l("badgeShown").addAll(q.body.isJsonArray() ? q.ba() : a(q.body));
            return null;
        });
        r("POST familyActivity/ejectList", q -> {
            JsonObject f = myFamily(q.u());
            JsonArray l = new JsonArray();
            for (JsonElement e : arr("family.badges")) {
                JsonObject bdg = e.getAsJsonObject();
                if (f != null && i(f, "familyCredit") >= i(bdg, "familyCredit") && find(q.u().l("badgeShown"), "badgeType", i(bdg, "badgeType")) == null) {
                    l.add(o("badgeType", i(bdg, "badgeType"), "credit", i(bdg, "familyCredit")));
                }
            }
            return o("familyId", f == null ? 0 : i(f, "id"), "ejectList", l);
        });
        r("POST familyActivity/share/1", q -> {
            // a lucky draw shared: the family hears of it
            familyMsg(needFamily(q.u()), "抽奖分享", s(q.u().m, "nikeName") + "分享了家庭抽奖活动");
            return done("分享成功");
        });
        r("POST familyShare/getAddress/page/{page}/size/{size}", q -> {
            JsonArray l = new JsonArray();
            for (Shop.User m : sharers(q.u(), 1)) {
                for (JsonElement ad : m.l("addresses")) {
                    l.add(o("memberFamilyShare", composition(m, needFamily(q.u())), "memberAddress", ad));
                }
            }
            return page(l, q.page(), q.size());
        });
        r("POST familyShare/getOrderListByOrderStatus/page/{page}/size/{size}/{orderStatus}", q -> {
            JsonArray l = new JsonArray();
            for (Shop.User m : sharers(q.u(), 2)) {
                for (JsonElement go : m.l("orders")) {
                    if (q.pi("orderStatus") < 0 || i(go.getAsJsonObject(), "status") == q.pi("orderStatus")) {
                        l.add(o("memberFamilyShare", composition(m, needFamily(q.u())), "goodsOrder", go));
                    }
                }
            }
            return page(l, q.page(), q.size());
        });
        r("POST familyShare/findFamilyCompositionShare/{memberFamilyId}/{type}", q -> {
            JsonObject f = needFamily(q.u());
            JsonObject r = new JsonObject();
            JsonArray l = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("members")) {
                int mid = i(e.getAsJsonObject(), "memberId");
                if (mid != q.u().id) {
                    JsonObject c = composition(Shop.USERS.get(mid), f);
                    c.addProperty("select", find(q.u().l("shares"), "key", mid + "/" + q.p("type")) != null);
                    l.add(c);
                }
            }
            r.add("list", l);
            return r;
        });
        r("POST familyShare/saveMemberFamilyAddress", q -> {
            Shop.User u = q.u();
            for (JsonElement e : q.body.isJsonArray() ? q.ba() : a(q.body)) {
                JsonObject s = e.getAsJsonObject();
                String key = i(s, "shareWithMemberId") + "/" + i(s, "type");
                Shop.remove(u.l("shares"), "key", key);
                if (i(s, "state") == 1) {
                    u.l("shares").add(o("key", key, "memberId", i(s, "shareWithMemberId"), "type", i(s, "type")));
                }
            }
            return done("保存成功");
        });
        r("POST platformOrder/generateLottery", q -> {
            JsonObject w = need(q.u().l("drawWins"), "actCode", q.bs("actCode"), "中奖记录");
            w.addProperty("receive", true);
            return MallRoutes.result(q.u(), s(w, "platformOrderNo"));
        });
    }

    static void joinFamily(Shop.User u, int familyId) {
        JsonObject f = need(shared("family.families"), "id", familyId, "家庭");
        if (myFamily(u) == null) {
            f.getAsJsonArray("members").add(o("memberId", u.id, "roleId", 0, "roleName", ""));
            familyMsg(f, "新成员加入", s(u.m, "nikeName") + "加入了家庭");
        }
    }

    private static JsonObject myFamily(Shop.User u) {
        for (JsonElement e : shared("family.families")) {
            if (find(e.getAsJsonObject().getAsJsonArray("members"), "memberId", u.id) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject needFamily(Shop.User u) {
        JsonObject f = myFamily(u);
        if (f == null) {
            throw fail("您还没有加入家庭");
        }
        return f;
    }

    private static JsonObject adminFamily(Shop.User u) {
        JsonObject f = needFamily(u);
        if (i(f, "adminId") != u.id) {
            throw fail("只有管理员可以操作");
        }
        return f;
    }

    private static JsonObject composition(Shop.User m, JsonObject f) {
        JsonObject fm = find(f.getAsJsonArray("members"), "memberId", m.id);
        return o("id", m.id, "memberId", m.id, "nickName", s(m.m, "nikeName"), "avatarUrl", s(m.m, "avatarUrl"),
                "avatalUrl", s(m.m, "avatarUrl"), "roleId", i(fm, "roleId"), "roleName", s(fm, "roleName"),
                "admin", i(f, "adminId") == m.id, "shareWithName", s(m.m, "nikeName"), "alreadyShare", false, "select", false);
    }

    private static JsonObject familyDetail(JsonObject f, Shop.User u) {
        JsonArray list = new JsonArray();
        JsonObject admin = null;
        JsonObject me = null;
        for (JsonElement e : f.getAsJsonArray("members")) {
            Shop.User m = Shop.USERS.get(i(e.getAsJsonObject(), "memberId"));
            JsonObject c = composition(m, f);
            if (i(f, "adminId") != m.id && m != u) {
                list.add(c);
            }
            admin = i(f, "adminId") == m.id ? c : admin;
            me = m == u ? c : me;
        }
        int badge = 0;
        for (JsonElement e : arr("family.badges")) {
            badge = i(f, "familyCredit") >= i(e.getAsJsonObject(), "familyCredit") ? i(e.getAsJsonObject(), "badgeType") : badge;
        }
        return o("id", i(f, "id"), "familyName", s(f, "familyName"), "createMemberId", i(f, "createMemberId"),
                "createNickName", s(f, "createNickName"), "createTime", s(f, "createTime"), "isDelete", 0, "familyCredit", i(f, "familyCredit"),
                "compositionCount", f.getAsJsonArray("members").size(), "memberFamilyCompositionList", list, "adminComposition", admin, "nowComposition", me,
                "badgeType", badge, "ejectBadgeTypeList", new JsonArray());
    }

    private static void familyMsg(JsonObject f, String title, String content) {
        if (!f.has("msgs")) {
            f.add("msgs", new JsonArray());
        }
        f.getAsJsonArray("msgs").add(o("id", Shop.nextId(), "title", title, "content", content, "createTime", now(), "notifyImage", "",
                "expressAgentType", false));
    }

    private static void familyCredit(JsonObject f, Shop.User u, int credit, int type) {
        if (!f.has("credits")) {
            f.add("credits", new JsonArray());
        }
        f.getAsJsonArray("credits").add(o("createTime", now(), "credit", credit, "memberNickname", s(u.m, "nikeName"), "type", type,
                "getAction", credit > 0));
    }

    /** Members of the user's family who share their addresses (type 1) or orders (type 2) with the user. */
    private static java.util.List<Shop.User> sharers(Shop.User u, int type) {
        java.util.List<Shop.User> l = new java.util.ArrayList<>();
        for (JsonElement e : needFamily(u).getAsJsonArray("members")) {
            Shop.User m = Shop.USERS.get(i(e.getAsJsonObject(), "memberId"));
            if (m != u && find(m.l("shares"), "key", u.id + "/" + type) != null) {
                l.add(m);
            }
        }
        return l;
    }

    private static JsonArray draws(Shop.User u) {
        JsonArray l = new JsonArray();
        for (JsonElement e : arr("family.draws")) {
            JsonObject dr = e.getAsJsonObject();
            l.add(o("actCode", s(dr, "actCode"), "createTime", s(dr, "createTime"), "credit", i(dr, "drawNeedCredit"),
                    "familyDraw", o("drawName", s(dr, "drawName"), "drawMainPicture", s(dr, "drawMainPicture"),
                            "drawNeedCredit", i(dr, "drawNeedCredit"), "shopName", s(dr, "shopName")),
                    "familyDrawPrizeList", prizes(dr), "mine", find(u.l("drawJoins"), "actCode", s(dr, "actCode")) != null,
                    "state", i(dr, "state") == 1, "nickName", "", "avatarUrl", ""));
        }
        return l;
    }

    private static JsonArray drawRecords(Shop.User u, boolean mine) {
        JsonArray l = new JsonArray();
        for (JsonElement e : draws(u)) {
            JsonObject dr = e.getAsJsonObject();
            if (!mine || b(dr, "mine")) {
                dr.addProperty("nickName", s(u.m, "nikeName"));
                dr.addProperty("avatarUrl", s(u.m, "avatarUrl"));
                l.add(dr);
            }
        }
        return l;
    }

    private static JsonObject drawDetail(String actCode, Shop.User u) {
        JsonObject dr = need(arr("family.draws"), "actCode", actCode, "活动");
        JsonArray joins = new JsonArray();
        int cur = 0;
        for (Shop.User x : Shop.USERS.values()) {
            JsonObject j = find(x.l("drawJoins"), "actCode", actCode);
            if (j != null) {
                joins.add(j);
                cur += i(j, "credit");
            }
        }
        dr.addProperty("drawCurrentCredit", cur);
        dr.addProperty("state", cur >= i(dr, "drawOpenCredit") ? 1 : i(dr, "state"));
        dr.addProperty("drawMemberCount", joins.size());
        dr.addProperty("isJoin", find(u.l("drawJoins"), "actCode", actCode) != null ? 1 : 0);
        JsonObject win = find(u.l("drawWins"), "actCode", actCode);
        dr.addProperty("isWin", win != null ? 1 : 0);
        dr.addProperty("isReceive", win != null && b(win, "receive") ? 1 : 0);
        dr.add("familyDrawMemberList", joins);
        dr.add("familyDrawRecordList", joins);
        dr.add("familyDrawPrizeList", prizes(dr));
        return dr;
    }

    /** A draw's prizes: none while the shops have withdrawn them. */
    private static JsonElement prizes(JsonObject dr) {
        return ShopServer.drawPrizesWithdrawn ? new JsonArray() : dr.get("prizes");
    }

    // ================================================================ 19 facial/beauty coupons, 20 coupons and project tickets

    private static void coupons() {
        p("POST storeInfo/findAppByPage/{pageNo}/{pageSize}", q -> storePage(q, st -> true));
        p("POST storeInfo/findUseReservationStoreList/{pageNo}/{pageSize}", q -> storePage(q, st -> i(st, "serviceId") == 1));
        p("POST storeInfo/findPickUpStoreByPage/{pageNo}/{pageSize}", q -> storePage(q, st -> true));
        p("POST storeInfo/findStoreDetailInfo", q -> {
            JsonObject st = store(q.bi("storeId") > 0 ? q.bi("storeId") : q.bi("id"), q.opt());
            JsonArray t = tickets(x -> i(x, "storeId") == i(st, "id"));
            return o("storeInfo", st, "ticketList", t, "platformTicketList", t);
        });
        r("POST storeInfo/reservationStoreInfo", MoreRoutes::reserve);
        p("POST mrb/store/getStoreInfoList", q -> o("content", slice(stores(q, st -> true), q.page(), q.size())));
        p("POST mrb/store/activityTicket/listStore", q -> page(stores(q, st -> true), q.page(), q.size()));
        p("POST mrb/store/detail/info", q -> store(q.bi("storeInfoId") > 0 ? q.bi("storeInfoId") : q.bi("storeId"), q.opt()));
        p("POST amShopStore/findStoreByStoreCode", q -> need(stores(q, st -> true), "storeCode", q.bs("storeCode"), "门店"));
        p("GET mrb/store/getStoreCategory", q -> arr("shops.storeCategories"));
        p("POST mrb/store/get/brand", q -> arr("services.storeBrands"));
        p("POST mrb/store/address/info", q -> MallRoutes.regions(q.bi("cityId") > 0 ? q.bi("cityId") : q.bi("provinceId")));
        p("POST mrb/store/address/areaName", q -> {
            // the app names the city it is in (areaName): its province and city ids
            for (JsonElement e : MallRoutes.regions(0)) {
                JsonObject pv = e.getAsJsonObject();
                for (JsonElement c : MallRoutes.regions(i(pv, "provinceId"))) {
                    JsonObject city = c.getAsJsonObject();
                    if (!q.bs("areaName").isEmpty() && s(city, "cityName").startsWith(q.bs("areaName"))) {
                        pv.add("cityInfo", city.deepCopy());
                        pv.addProperty("cityId", i(city, "cityId"));
                        pv.addProperty("cityName", s(city, "cityName"));
                        return pv;
                    }
                }
            }
            throw fail("暂未开通该地区");
        });
        p("GET mrb/reservationCoupon/list/serveType/{parentId}/{deepFlag}", q -> where(arr("services.serveTypes"),
                t -> i(t, "parentId") == q.pi("parentId")));
        p("POST mrb/reservationCoupon/findStoreProject", q -> page(projects(q.opt(), x -> q.bi("storeId") == 0 || i(x, "storeId") == q.bi("storeId")),
                q.page(), q.size()));
        p("POST mrb/reservationCoupon/findReservationTicket", q -> page(projects(q.opt(), x -> q.bi("storeId") == 0 || i(x, "storeId") == q.bi("storeId")),
                q.page(), q.size()));
        p("POST reservationCoupon/mrb/findMrbAllCoupon", q -> {
            JsonArray near = stores(q, st -> true);
            return o("result", slice(projects(q.opt(), x -> find(near, "id", i(x, "storeId")) != null), q.page(), q.size()));
        });
        p("POST amShopStore/findCouponByAmShopCode/{shopCode}/{bool}", q -> {
            Shop.User x = byShopCode(q.p("shopCode"));
            return o("result", projects(q.opt(), pj -> (find(x.l("boundStores"), "storeId", i(pj, "storeId")) != null) == "true".equals(q.p("bool"))));
        });
        p("POST reservationCoupon/mrb/findMrbAllCouponDetail", q -> projectDetail(q.bi("serviceId") > 0 ? q.bi("serviceId")
                : q.bi("id") > 0 ? q.bi("id") : q.bi("ticketId"), q.opt()));
        p("POST mrb/project/comment/list/{ticketId}", q -> slice(where(arr("services.comments"), c -> i(c, "projectId") == q.pi("ticketId")),
                q.page(), q.size()));
        r("POST mrb/project/comment/mine/list", q -> slice(q.u().l("projectComments"), q.page(), q.size()));
        r("POST mrb/project/comment/save", q -> {
            JsonObject t = myTicket(q.u(), q.bi("ticketId") > 0 ? q.bi("ticketId") : q.bi("id"));
            t.addProperty("isComment", 1);
            q.u().l("projectComments").add(o("projectName", s(t, "name"), "storeName", s(t, "storeName"), "content", q.bs("content"),
                    "avgStar", Math.max(1, q.bi("star")), "memberName", s(q.u().m, "nikeName"), "memberImage", s(q.u().m, "avatarUrl"),
                    "createTime", now(), "imageUrls", q.b().has("imageUrls") ? q.b().get("imageUrls") : new JsonArray(),
                    "projectPrice", d(t, "activityMoney"), "projectBanner", ""));
            return done("评价成功");
        });
        // beauty coupons (reservation coupons): the platform's tickets and the user's received ones
        p("POST reservationCoupon/findReservationCoupon", q -> page(tickets(x -> true), q.page(), q.size()));
        p("GET reservationCoupon/findReservationCoupon/{pageNo}/{pageSize}", q -> o("content", slice(tickets(x -> true), q.page(), q.size())));
        p("GET reservationCoupon/findStoreUseReservationCoupon/{storeId}/{pageNo}/{pageSize}",
                q -> o("content", slice(tickets(x -> i(x, "storeId") == q.pi("storeId")), q.page(), q.size())));
        p("POST reservationCoupon/findReservationCouponDetail", q -> {
            JsonObject t = need(tickets(x -> true), "id", q.bi("id") > 0 ? q.bi("id") : q.bi("ticketId"), "美丽券");
            JsonArray st = stores(q, x -> i(x, "id") == i(t, "storeInfoId"));
            return o("reservationCoupon", t, "storeInfoNum", st.size(), "storeInfoList", st);
        });
        r("POST reservationCoupon/receiveReservationCoupon", q -> {
            int id = q.bi("id") > 0 ? q.bi("id") : q.bi("ticketId") > 0 ? q.bi("ticketId") : q.bi("serviceId");
            JsonObject t = need(tickets(x -> true), "id", id, "美丽券");
            String no = q.bs("orderNumber");
            if (!no.isEmpty()) {
                // a coupon got with a paid order: one coupon an order
                if (find(q.u().l("tickets"), "platformOrderNo", no) != null) {
                    throw fail("该订单已领取过美丽券");
                }
                if (i(MallRoutes.result(q.u(), no), "payStatus") != 1) {
                    throw fail("订单未支付");
                }
            }
            giveTicket(q.u(), t);
            JsonObject mine = q.u().l("tickets").get(q.u().l("tickets").size() - 1).getAsJsonObject();
            mine.addProperty("platformOrderNo", no);
            // a receive on an order that names no activity (the order dialogs) is answered by the coupon it got
            return no.isEmpty() || q.b().has("activityId") ? o("code", 0, "msg", "领取成功", "datas", q.u().l("tickets").size()) : i(mine, "id");
        });
        r("GET reservationCoupon/findMyReservationCoupon/{status}/{pageNo}/{pageSize}",
                q -> o("content", slice(where(q.u().l("tickets"), t -> q.pi("status") < 0 || i(t, "status") == q.pi("status")), q.page(), q.size())));
        r("POST mrb/reservationCoupon/findMyReservationTicket", q -> {
            JsonObject ent = q.b().has("entity") ? q.b().getAsJsonObject("entity") : q.b();
            JsonObject pg = page(where(q.u().l("tickets"), t -> !ent.has("status") || i(t, "status") == i(ent, "status")), q.page(), q.size());
            pg.addProperty("flag", q.u().l("tickets").size()); // the count the coupon tab titles show
            return pg;
        });
        r("GET reservationCoupon/getReservationCouponCount/{status}", q -> where(q.u().l("tickets"), t -> i(t, "status") == q.pi("status")).size());
        r("GET mrb/reservationCoupon/findMyReservationTicket/detail/{id}", q -> myTicket(q.u(), q.pi("id")));
        r("GET cash/coupon/appointmentDetail/{id}", q -> myTicket(q.u(), q.pi("id")));
        r("GET mrb/reservationCoupon/del/ticket/{ticketId}", q -> {
            JsonObject t = myTicket(q.u(), q.pi("ticketId"));
            if (i(t, "status") == 0) {
                throw fail("未使用的券不能删除");
            }
            q.u().l("tickets").remove(t);
            return done("删除成功");
        });
        r("POST mrb/reservationCoupon/reservation/storeService", MoreRoutes::reserve);
        r("POST mrb/reservationCoupon/find/ticket/reservation/{ticketId}", q -> page(where(q.u().l("reservations"),
                x -> i(x, "ticketId") == q.pi("ticketId")), q.page(), q.size()));
        r("POST mrb/reservationCoupon/findReservationCount/{ticketId}", q -> (double) where(q.u().l("reservations"),
                x -> i(x, "ticketId") == q.pi("ticketId")).size());
        r("GET reservationCoupon/findMyReservation/{pageNo}/{pageSize}", q -> o("content", slice(q.u().l("reservations"), q.page(), q.size())));
        r("GET /reservationCoupon/sendReservationCoupon/{memberId}/{couponId}", q -> {
            JsonObject t = myTicket(q.u(), q.pi("couponId"));
            Shop.User to = Shop.USERS.get(q.pi("memberId"));
            if (to == null || to == q.u()) {
                throw fail("受赠用户不存在");
            }
            q.u().l("tickets").remove(t);
            t.addProperty("isGift", 1);
            t.addProperty("gift", true);
            to.l("tickets").add(t);
            return t;
        });
        p("GET reservationCoupon/findActivityMoney", q -> arr("services.beautyMoney"));
        p("GET reservationCoupon/getReservationCoupon/{money}", q -> {
            JsonArray l = buyCoupons(q.pi("money"));
            if (l.size() == 0) {
                throw fail("暂无该面额的美丽券");
            }
            return l.get(0);
        });
        p("GET reservationCoupon/getReservationCouponList/{money}", q -> buyCoupons(q.pi("money")));
        p("POST mrb/reservationCoupon/getTicket/{actionMoney}", q -> volume(q.pd("actionMoney")));
        p("POST mrb/reservationCoupon/findNextTicket", q -> {
            // the app sends the money paid as actionMoney: the best project ticket it reaches, then the next one up
            double pay = q.b().has("actionMoney") ? q.bd("actionMoney") : q.bd("payMoney");
            JsonObject got = null;
            JsonObject next = null;
            for (JsonElement e : projects(null, x -> true)) {
                JsonObject x = e.getAsJsonObject();
                if (d(x, "actionMoney") <= pay && (got == null || d(x, "actionMoney") > d(got, "actionMoney"))) {
                    got = x;
                } else if (d(x, "actionMoney") > pay && (next == null || d(x, "actionMoney") < d(next, "actionMoney"))) {
                    next = x;
                }
            }
            JsonObject two = next == null ? null : ticketBean(next, pay);
            if (two != null) {
                two.addProperty("addBuyMoney", money(d(next, "actionMoney") - pay));
            }
            return o("payMoney", pay, "hasOpenQualification", false, "enabledAmGuestAct", false, "amGuestActTip", "",
                    "firstTicketByMoney", got == null ? null : ticketBean(got, pay), "twoTicketByMoney", two);
        });
        r("GET platformOrder/receive/{longitude}/{latitude}/{platformOrderNo}", q -> {
            if (i(MallRoutes.result(q.u(), q.p("platformOrderNo")), "payStatus") != 1) {
                throw fail("订单未支付");
            }
            // the cash coupon of the nearest store that gives one, within 50 km of the buyer
            JsonObject cc = null;
            double best = 50;
            for (JsonElement e : arr("services.cashCoupons")) {
                JsonObject st = find(arr("shops.stores"), "id", i(e.getAsJsonObject(), "storeId"));
                double dy = (d(st, "latitude") - q.pd("latitude")) * 111;
                double dx = (d(st, "longitude") - q.pd("longitude")) * 111 * Math.cos(Math.toRadians(q.pd("latitude")));
                if (Math.hypot(dx, dy) < best) {
                    best = Math.hypot(dx, dy);
                    cc = e.getAsJsonObject();
                }
            }
            if (cc == null) {
                return new JsonObject();
            }
            JsonObject mine = giveCashCoupon(q.u(), cc, q.p("platformOrderNo"));
            return o("coupon", o("coupon", cc, "verifyCode", s(mine, "verifyCode"), "cashCouponId", i(cc, "id"), "useAbleStoreCount", 1));
        });
        // cash coupons
        p("POST cash/coupon/all", q -> arr("services.cashCoupons"));
        r("POST cash/coupon/mine/v2/{state}", q -> page(myCash(q.u(), q.pi("state")), q.page(), q.size()));
        r("POST cash/coupon/mine/{state}", q -> slice(myCash(q.u(), q.pi("state")), q.page(), q.size()));
        p("GET cash/coupon/{couponCode}", q -> o("coupon", need(arr("services.cashCoupons"), "couponCode", q.p("couponCode"), "代金券")));
        r("GET cash/coupon/received/{verifyCode}", q -> o("coupon", need(q.u().l("cashCoupons"), "verifyCode", q.p("verifyCode"), "代金券")));
        r("POST cash/coupon/receive/{couponCode}/{platformOrderNo}", q -> {
            JsonObject cc = need(arr("services.cashCoupons"), "couponCode", q.p("couponCode"), "代金券");
            return s(giveCashCoupon(q.u(), cc, q.p("platformOrderNo")), "verifyCode");
        });
        r("GET cash/coupon/share/{verifyCode}", q -> "mall://coupon?verifyCode=" + s(need(q.u().l("cashCoupons"), "verifyCode",
                q.p("verifyCode"), "代金券"), "verifyCode"));
        r("POST cash/coupon/delete/{verifyCode}", q -> {
            JsonObject c = need(q.u().l("cashCoupons"), "verifyCode", q.p("verifyCode"), "代金券");
            q.u().l("cashCoupons").remove(c);
            return done("删除成功");
        });
        p("POST cash/coupon/useAbleStore/{couponCode}", q -> {
            JsonObject cc = need(arr("services.cashCoupons"), "couponCode", q.p("couponCode"), "代金券");
            return stores(q, st -> i(st, "id") == i(cc, "storeId"));
        });
        r("POST cash/coupon/appointment", q -> {
            JsonObject c = need(q.u().l("cashCoupons"), "verifyCode", q.bs("verifyCode"), "代金券");
            c.addProperty("subscribeTime", q.bs("subscribeTime").isEmpty() ? q.bs("appointmentTime") : q.bs("subscribeTime"));
            c.addProperty("appointmentTime", s(c, "subscribeTime"));
            c.add("state", o("value", 1));
            return i(c, "id");
        });
        r("POST userCoupon/findByMemberCouponDiscountPage", q -> page(q.u().l("cashCoupons"), q.page(), q.size()));
        r("POST goodsOrderCoupon/get/list", q -> {
            JsonArray l = couponOrders(q.u());
            for (JsonElement e : l) {
                JsonObject r = e.getAsJsonObject();
                r.add("goodsOrderCoupon", o("platformOrderNo", s(r, "platformOrderNo"), "payMoney", d(r, "payPrice"),
                        "endTime", "2099-12-31 23:59:59"));
            }
            return l;
        });
    }

    private static JsonObject store(int id, Shop.User u) {
        return storeRow(need(arr("shops.stores"), "id", id, "门店"), u);
    }

    /** A store in every form the store screens read (ids, names, hours, distance, categories, tickets). */
    /** Breakfast stores with what each has left to pick up, day by day, for the next week: the day's stock less the tickets taken there. */
    private static JsonArray breakfastStock(JsonArray stores) {
        for (JsonElement e : stores) {
            JsonArray l = new JsonArray();
            java.util.Calendar c = java.util.Calendar.getInstance();
            for (int k = 0; k < 7; k++) {
                String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                int taken = 0;
                for (Shop.User x : Shop.USERS.values()) {
                    taken += where(x.l("lifeTickets"), t -> i(t, "status") != 3 && t.has("lifeOrderShop")
                            && i(t.getAsJsonObject("lifeOrderShop"), "shopId") == i(e.getAsJsonObject(), "id")
                            && s(t.getAsJsonObject("lifeOrderShop"), "reservationTime").startsWith(day)).size();
                }
                l.add(o("inventoryTime", day + " 00:00:00", "residueNum", Math.max(0, Shop.data("life.dailyStock").getAsInt() - taken)));
                c.add(java.util.Calendar.DATE, 1);
            }
            e.getAsJsonObject().add("lifeStoreBreakfastList", l);
        }
        return stores;
    }

    private static JsonObject storeRow(JsonObject st, Shop.User u) {
        JsonObject r = st.deepCopy();
        String[] hours = s(st, "businessHours").split("-");
        r.addProperty("storeInfoId", i(st, "id"));
        r.addProperty("name", s(st, "storeName"));
        r.addProperty("address", s(st, "storeAddress") + s(st, "storeAddressDetails"));
        r.addProperty("businessHoursOpen", hours[0]);
        r.addProperty("businessHours", hours[0]);
        r.addProperty("businessHoursClose", hours.length > 1 ? hours[1] : "");
        r.addProperty("endHours", hours.length > 1 ? hours[1] : "");
        r.addProperty("businessWeek", "周一,周二,周三,周四,周五,周六,周日");
        r.addProperty("rangeKm", Shop.toInt(s(st, "distance").replaceAll("[^\\d.]", "")));
        r.addProperty("distance", Double.parseDouble(s(st, "distance").replaceAll("[^\\d.]", "")));
        r.addProperty("star", d(st, "score"));
        r.addProperty("storeSn", s(st, "storeCode"));
        r.addProperty("waiterNum", 6);
        r.addProperty("isLeague", 1);
        r.addProperty("intro", s(st, "storeDesc"));
        r.addProperty("storeImgJson", o("storedoor", s(st, "storeLogo")).toString());
        JsonObject cat = find(arr("shops.storeCategories"), "id", i(st, "categoryId"));
        r.add("storeCategoryList", a(o("name", s(cat, "name"))));
        JsonArray pj = projects(u, x -> i(x, "storeId") == i(st, "id"));
        r.add("projectTicketList", pj);
        r.add("storeProjectList", pj);
        r.add("cashCouponList", where(arr("services.cashCoupons"), c -> i(c, "storeId") == i(st, "id")));
        r.add("storeTagList", new JsonArray());
        r.add("storeBeauticianList", new JsonArray());
        r.add("imageStoreCertificateList", new JsonArray());
        return r;
    }

    private static JsonArray stores(ShopServer.Q q, java.util.function.Predicate<JsonObject> f) {
        String t = MallRoutes.text(q);
        JsonArray r = new JsonArray();
        for (JsonElement e : arr("shops.stores")) {
            JsonObject st = e.getAsJsonObject();
            if (f.test(st) && (t.isEmpty() || s(st, "storeName").contains(t))
                    && (q.bi("provinceId") == 0 || q.bi("provinceId") == i(st, "provinceId"))
                    && (q.bi("cityId") == 0 || q.bi("cityId") == i(st, "cityId"))
                    && (q.bi("brandId") == 0 || q.bi("brandId") == i(st, "brandId"))
                    && (q.bi("serviceId") == 0 || q.bi("serviceId") == i(st, "serviceId"))) {
                r.add(storeRow(st, q.opt()));
            }
        }
        return r;
    }

    private static Object storePage(ShopServer.Q q, java.util.function.Predicate<JsonObject> f) {
        JsonArray l = stores(q, f);
        return o("content", slice(l, q.page(), q.size()), "totalPages", (l.size() + q.size() - 1) / q.size());
    }

    /** The projects, each with whether the member may receive its coupon (1) or is yet to shop for it (0). */
    private static JsonArray projects(Shop.User u, java.util.function.Predicate<JsonObject> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : where(arr("services.projects"), f::test)) {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("serviceTypeId", s(x, "serviceTypeId"));
            x.addProperty("rangeKm", 1);
            x.addProperty("isQualification", qualifies(u, d(x, "actionMoney")) ? 1 : 0);
            x.addProperty("enabledAmGuestAct", false);
            r.add(x);
        }
        return r;
    }

    /** A project coupon's condition: a paid order of the member, whose coupon is not yet received, of at least the money. */
    private static boolean qualifies(Shop.User u, double money) {
        for (JsonElement e : u == null ? new JsonArray() : couponOrders(u)) {
            if (d(e.getAsJsonObject(), "payPrice") >= money) {
                return true;
            }
        }
        return false;
    }

    /** The member's paid platform orders (their results) whose coupon, project or cash, is not yet received. */
    private static JsonArray couponOrders(Shop.User u) {
        JsonArray l = new JsonArray();
        for (JsonElement e : u.l("porders")) {
            String pno = s(e.getAsJsonObject(), "platformOrderNo");
            if (find(u.l("cashCoupons"), "platformOrderNo", pno) == null && find(u.l("tickets"), "platformOrderNo", pno) == null) {
                JsonObject res = MallRoutes.result(u, pno);
                if (i(res, "payStatus") == 1) {
                    l.add(res);
                }
            }
        }
        return l;
    }

    /** Beauty coupons (BeautyCouponModel.ContentBean form) made from the projects. */
    private static JsonArray tickets(java.util.function.Predicate<JsonObject> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : projects(null, x -> true)) {
            JsonObject x = e.getAsJsonObject();
            JsonObject st = need(arr("shops.stores"), "id", i(x, "storeId"), "门店");
            JsonObject t = o("id", i(x, "id"), "ticketId", i(x, "id"), "title", s(x, "title"), "name", s(x, "title"),
                    "serviceName", s(x, "serveTypeName"), "icon", s(x, "icon"), "image", s(x, "image"), "ticketImage", s(x, "image"),
                    "money", d(x, "money"), "ticketMoney", d(x, "discountsMoney"), "activityMoney", d(x, "actionMoney"),
                    "briefRemark", s(x, "briefRemark"), "projectRemark", s(x, "remark"), "ticketType", i(x, "type"), "type", i(x, "type"),
                    "brandId", i(x, "brandId"), "storeInfoId", i(st, "id"), "storeId", i(st, "id"), "storeName", s(st, "storeName"),
                    "storeAddress", s(st, "storeAddress") + s(st, "storeAddressDetails"), "storeTelephone", s(st, "storeTelephone"),
                    "validDay", i(x, "validDay"), "serveTime", s(x, "serveTime"), "areaName", s(st, "storeAddress"), "status", 0, "startTime", now(),
                    "endTime", "2099-12-31 23:59:59");
            t.addProperty("brandName", s(find(arr("services.storeBrands"), "id", i(x, "brandId")), "name"));
            if (f.test(t)) {
                r.add(t);
            }
        }
        return r;
    }

    private static void giveTicket(Shop.User u, JsonObject t) {
        JsonObject mine = t.deepCopy();
        int id = Shop.nextId();
        mine.addProperty("id", id);
        mine.addProperty("ticketId", i(t, "id"));
        mine.addProperty("verificationCode", String.format("%08d", Shop.RND.nextInt(100000000)));
        mine.addProperty("urlCode", ""); // no code picture: the app draws the QR code of verificationCode
        mine.addProperty("pastTime", s(t, "endTime"));
        mine.addProperty("orderNumber", Shop.no("Q"));
        mine.addProperty("typeName", s(t, "serviceName"));
        mine.addProperty("typeMoney", d(t, "money"));
        mine.addProperty("ticketIcon", s(t, "icon"));
        mine.addProperty("isComment", 0);
        mine.addProperty("name", ""); // on the user's coupon: who reserved it
        mine.addProperty("isGift", 0);
        mine.addProperty("createTime", now());
        u.l("tickets").add(mine);
    }

    static void verifyTicket(String code) {
        for (Shop.User u : Shop.USERS.values()) {
            JsonObject t = find(u.l("tickets"), "verificationCode", code);
            if (t != null) {
                t.addProperty("status", 2);
                t.addProperty("useTime", now());
                return;
            }
        }
        throw new IllegalArgumentException("no coupon " + code);
    }

    private static JsonObject myTicket(Shop.User u, int id) {
        return need(u.l("tickets"), "id", id, "项目券");
    }

    private static Object reserve(ShopServer.Q q) {
        Shop.User u = q.u();
        JsonObject st = need(arr("shops.stores"), "id", q.bi("storeInfoId") > 0 ? q.bi("storeInfoId") : q.bi("storeId"), "门店");
        String time = q.bs("subscribeTime");
        if (time.isEmpty() || q.bs("phone").isEmpty() && u.mobile().isEmpty()) {
            throw fail("请选择预约时间");
        }
        int tid = q.bi("id") > 0 ? q.bi("id") : q.bi("ticketId");
        JsonObject t = find(u.l("tickets"), "id", tid);
        if (t == null) { // named by the platform coupon it was got from ("我的领取" sends that id)
            JsonArray open = where(u.l("tickets"), x -> i(x, "ticketId") == tid && i(x, "status") == 0);
            t = open.size() > 0 ? open.get(0).getAsJsonObject() : null;
        }
        if (t != null) {
            t.addProperty("subscribeTime", time);
            t.addProperty("status", 1);
            t.addProperty("name", q.bs("memberName").isEmpty() ? s(u.m, "nikeName") : q.bs("memberName"));
        }
        u.l("reservations").add(o("id", Shop.nextId(), "ticketId", t == null ? 0 : i(t, "id"), "storeName", s(st, "storeName"),
                "storeAddress", s(st, "storeAddress") + s(st, "storeAddressDetails"), "storeTelephone", s(st, "storeTelephone"),
                "serviceName", t == null ? "到店服务" : s(t, "serviceName"), "memberName", q.bs("memberName").isEmpty() ? s(u.m, "nikeName")
                        : q.bs("memberName"), "subscribeTime", time, "remark", q.bs("remark"), "status", 0, "updateTime", now(),
                "verificationCode", t == null ? "" : s(t, "verificationCode"), "urlCode", t == null ? "" : s(t, "urlCode")));
        return done("预约成功");
    }

    private static JsonArray buyCoupons(int money) {
        JsonArray r = new JsonArray();
        for (JsonElement e : projects(null, x -> money <= 0 || (int) d(x, "actionMoney") <= money)) {
            JsonObject x = e.getAsJsonObject();
            JsonObject br = find(arr("services.storeBrands"), "id", i(x, "brandId"));
            r.add(o("id", i(x, "id"), "brandId", i(x, "brandId"), "brandName", s(br, "name"), "icon", s(x, "icon"),
                    "serviceMoney", d(x, "money"), "serviceName", s(x, "title"), "serviceTypeId", i(x, "serviceTypeId")));
        }
        return r;
    }

    private static JsonObject ticketBean(JsonObject x, double pay) {
        return o("title", s(x, "title"), "money", d(x, "money"), "actionMoney", d(x, "actionMoney"),
                "addBuyMoney", Math.max(0, money(d(x, "actionMoney") * 3 - pay)));
    }

    private static JsonObject volume(double money) {
        JsonArray t = projects(null, x -> d(x, "actionMoney") <= Math.max(money, 0) || money <= 0);
        JsonObject x = (t.size() > 0 ? t : projects(null, y -> true)).get(0).getAsJsonObject();
        JsonObject cc = arr("services.cashCoupons").get(0).getAsJsonObject();
        return o("count", t.size(), "couponPic", "", "projectTicketType", ticketBean(x, money), "twoTicketByMoney", ticketBean(x, money),
                "activitySendCoupon", o("couponCode", s(cc, "couponCode"), "couponMoney", d(cc, "couponWorth"), "couponType", 1));
    }

    private static JsonObject projectDetail(int id, Shop.User u) {
        JsonObject x = need(projects(u, y -> true), "id", id, "项目");
        JsonObject st = store(i(x, "storeId"), u);
        x.addProperty("ticketId", i(x, "id"));
        x.addProperty("commentCount", where(arr("services.comments"), c -> i(c, "projectId") == id).size());
        x.addProperty("useAbleStoreCount", 1);
        return o("collect", 0, "projectTicketType", x, "storeInfo", st);
    }

    private static JsonObject giveCashCoupon(Shop.User u, JsonObject cc, String platformOrderNo) {
        if (find(u.l("cashCoupons"), "platformOrderNo", platformOrderNo) != null && !platformOrderNo.isEmpty()) {
            throw fail("该订单已领取过代金券");
        }
        JsonObject c = cc.deepCopy();
        c.addProperty("id", Shop.nextId());
        c.addProperty("verifyCode", String.format("%08d", Shop.RND.nextInt(100000000)));
        c.addProperty("platformOrderNo", platformOrderNo);
        c.add("state", o("value", 0));
        c.addProperty("canReceive", false);
        c.addProperty("gift", false);
        u.l("cashCoupons").add(c);
        return c;
    }

    private static JsonArray myCash(Shop.User u, int state) {
        return where(u.l("cashCoupons"), c -> state <= 0 || (state == 1) == i(c.getAsJsonObject("state"), "value") < 2);
    }

    // ================================================================ 21 life and breakfast

    private static void life() {
        p("GET lifeBreakfast/get/breakfastType/list", q -> breakfastTypes());
        p("GET lifeBreakfast/get/breakfastType/{breakfastTypeId}/{type}", q -> {
            JsonObject t = need(breakfastTypes(), "id", q.p("breakfastTypeId"), "早餐券");
            // type 1: only the breakfasts of the type that are given free
            t.add("breakfasts", where(t.getAsJsonArray("breakfasts"), bf -> q.pi("type") != 1 || b(bf, "free")));
            return t;
        });
        p("GET lifeBreakfast/get/breakfast/{page}/{pageSize}", q -> slice(arr("life.breakfasts"), q.page(), q.size()));
        p("GET lifeBreakfast/get/breakfastType/list/0/{page}/{pageSize}", q -> slice(arr("life.breakfasts"), q.page(), q.size()));
        p("GET lifeBreakfast/get/breakfastType/list/1/{page}/{pageSize}", q -> slice(where(arr("life.breakfasts"), bf -> b(bf, "free")), q.page(), q.size()));
        p("GET lifeBreakfast/get/breakfast/details/{breakfastId}", q -> {
            JsonObject bf = need(arr("life.breakfasts"), "id", q.p("breakfastId"), "早餐");
            bf.add("lifeBreakfastFileList", a(o("fileType", "1", "url", s(bf, "imgUrl"))));
            return bf;
        });
        p("GET lifeBreakfast/getOpenArea", q -> {
            StringBuilder area = new StringBuilder();
            for (JsonElement e : arr("life.openArea")) {
                area.append(area.length() > 0 ? "、" : "").append(s(e.getAsJsonObject(), "provinceName")).append(s(e.getAsJsonObject(), "cityName"));
            }
            return area.toString();
        });
        p("GET holidaysWorkDay/getDays/{pageNo}/{pageSize}", q -> {
            JsonArray l = new JsonArray();
            java.util.Calendar c = java.util.Calendar.getInstance();
            for (int k = 0; k < q.size() && k < 14; k++) {
                int w = c.get(java.util.Calendar.DAY_OF_WEEK);
                l.add(o("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), "workDay",
                        w != java.util.Calendar.SATURDAY && w != java.util.Calendar.SUNDAY));
                c.add(java.util.Calendar.DATE, 1);
            }
            return l;
        });
        p("POST lifeBreakfastCouponStore/findStore", q -> page(breakfastStock(stores(q, st -> i(st, "serviceId") == 2)), q.page(), q.size()));
        p("POST lifeBreakfastCouponStore/findGoToStore", q -> page(breakfastStock(stores(q, st -> i(st, "serviceId") == 2)), q.page(), q.size()));
        p("POST lifeOrder/get/comment/list/{page}/{size}", q -> slice(where(arr("life.comments"),
                c -> q.bi("breakfastId") == 0 || i(c, "breakfastId") == q.bi("breakfastId")), q.page(), q.size()));
        r("GET lifeOrder/get/checkGrabCoupon", q -> q.u().l("lifeTickets").size() == 0);
        r("POST lifeOrder/confirm", q -> {
            JsonObject[] x = breakfast(q);
            int num = Math.max(1, q.bi("num"));
            return o("memberId", q.u().id, "breakfastCouponId", i(x[1], "id"), "num", num, "breakfastCouponName", s(x[1], "breakfastName"),
                    "breakfastAbbreviation", s(x[1], "breakfastAbbreviation"), "totalPrice", money(d(x[1], "originalPrice") * num),
                    "payPrice", money(d(x[1], "amount") * num), "discountPrice", money((d(x[1], "originalPrice") - d(x[1], "amount")) * num),
                    "clientChannel", 1, "appSystem", 1);
        });
        r("POST lifeOrder/generate", q -> {
            JsonObject[] x = breakfast(q);
            int num = Math.max(1, q.bi("num"));
            JsonObject res = serviceOrder(q.u(), "life", s(x[1], "breakfastName"), money(d(x[1], "amount") * num),
                    o("breakfastCouponId", i(x[1], "id"), "typeId", i(x[0], "id"), "num", num, "name", s(x[1], "breakfastName"),
                            "price", d(x[1], "amount"), "shop", q.b().has("lifeOrderShop") ? lifeShop(q.b().getAsJsonObject("lifeOrderShop")) : null));
            return o("platformOrderNo", s(res, "platformOrderNo"), "payPrice", d(res, "payPrice"), "payStatus", 0, "createTime", now(),
                    "breakfastCouponName", s(x[1], "breakfastName"), "lifeOrderList", a(o("breakfastCouponType", i(x[0], "id"))));
        });
        r("POST lifeOrder/create/payRecord", q -> MallRoutes.payRecordFor(q.u(), q.bs("orderNo").isEmpty() ? q.bs("orderNumber")
                : q.bs("orderNo"), q.bi("payType"), 0));
        r("POST lifeOrder/get/platformOrder/{platformOrderNo}", q -> {
            JsonObject res = MallRoutes.result(q.u(), q.p("platformOrderNo"));
            JsonObject go = res.getAsJsonArray("goodsOrderList").get(0).getAsJsonObject();
            return o("platformOrderNo", q.p("platformOrderNo"), "breakfastCouponId", i(go.getAsJsonObject("extra"), "breakfastCouponId"),
                    "num", i(go.getAsJsonObject("extra"), "num"), "lifeOrderList", where(q.u().l("lifeTickets"),
                            t -> s(t, "platformOrderNo").equals(q.p("platformOrderNo"))));
        });
        r("POST lifeOrder/get/lifeOrder/list/{page}/{size}", q -> slice(where(q.u().l("lifeTickets"),
                t -> !q.b().has("status") || i(t, "status") == q.bi("status")), q.page(), q.size()));
        r("POST lifeOrder/get/lifeOrder/{orderNo}", q -> need(q.u().l("lifeTickets"), "orderNo", q.p("orderNo"), "早餐券"));
        r("POST lifeOrder/generate/lifeOrderShop", q -> {
            JsonObject t = need(q.u().l("lifeTickets"), "orderNo", q.bs("orderNo"), "早餐券");
            reserved(t, lifeShop(q.b().has("lifeOrderShop") ? q.b().getAsJsonObject("lifeOrderShop") : q.b()));
            return new JsonObject();
        });
        r("POST lifeOrder/generate/lifeOrderRefund", q -> {
            JsonObject t = need(q.u().l("lifeTickets"), "orderNo", q.bs("orderNo"), "早餐券");
            if (i(t, "status") > 1 || b(t, "refund")) {
                throw fail("该券不能退款");
            }
            t.addProperty("refund", true);
            t.addProperty("status", 3);
            q.u().balance += d(t, "price");
            log(q.u(), "balanceLog", 1, d(t, "price"), 0, "早餐券退款");
            return o("breakfastCouponName", s(t, "breakfastCouponName"), "refundMoney", d(t, "price"), "refundTime", now());
        });
        r("POST lifeOrder/generate/comment", q -> {
            if (q.bs("text").trim().isEmpty()) {
                throw fail("请输入评价内容");
            }
            shared("life.comments").add(o("breakfastId", q.bi("breakfastId"), "memberName", s(q.u().m, "nikeName"),
                    "memberUrl", s(q.u().m, "avatarUrl"), "score", Math.max(1, q.bi("score")), "text", q.bs("text"), "createTime", now()));
            return done("评价成功");
        });
    }

    private static JsonArray breakfastTypes() {
        JsonArray l = arr("life.types");
        for (JsonElement e : l) {
            JsonObject t = e.getAsJsonObject();
            t.add("breakfasts", where(arr("life.breakfasts"), bf -> i(bf, "breakfastTypeId") == i(t, "id")));
        }
        return l;
    }

    /** A breakfast ticket reserved at a store and time (status 1: to be picked up there). */
    private static void reserved(JsonObject ticket, JsonObject shop) {
        ticket.add("lifeOrderShop", shop);
        ticket.addProperty("isReservation", 1);
        ticket.addProperty("status", 1);
    }

    /** [type, breakfast] of a breakfast coupon id in the body. */
    /** The store and time a breakfast ticket is picked up at, with the code shown at the counter. */
    private static JsonObject lifeShop(JsonObject shop) {
        JsonObject st = need(arr("shops.stores"), "id", i(shop, "shopId"), "门店");
        return o("shopId", i(st, "id"), "shopName", s(st, "storeName"), "reservationTime", s(shop, "reservationTime"),
                "orderCode", String.format("%06d", Shop.RND.nextInt(1000000)));
    }

    private static JsonObject[] breakfast(ShopServer.Q q) {
        JsonObject bf = need(arr("life.breakfasts"), "id", q.bi("breakfastCouponId"), "早餐券");
        return new JsonObject[]{need(arr("life.types"), "id", i(bf, "breakfastTypeId"), "早餐券"), bf};
    }

    // ================================================================ 23 e-store for shop owners

    private static void estore() {
        r("GET amGuest/shop/mine", q -> eshop(q.u(), q.u()));
        r("GET amGuest/shop/other/{shopCode}/{isShare}", q -> eshop(byShopCode(q.p("shopCode")), q.u()));
        r("GET amGuest/shop/home", q -> {
            Shop.User u = q.u();
            JsonObject es = eshop(u, u);
            JsonArray sales = shopOrders(u);
            double amount = 0;
            for (JsonElement e : sales) {
                amount += d(e.getAsJsonObject(), "payPrice");
            }
            es.addProperty("state", 1);
            es.addProperty("level", 1);
            es.addProperty("levelName", "普通店主");
            es.addProperty("shopBalance", d(shopBalance(u), "shopBalance"));
            es.addProperty("totalOrderNum", sales.size());
            es.addProperty("shopOrderCount", sales.size());
            es.addProperty("totalSaleAmount", money(amount));
            es.addProperty("shopAchievement", money(amount));
            es.addProperty("shareGoodsCount", u.l("shelf").size());
            es.add("onlineVo", o("totalOnlineSeconds", 0, "totalSignInCount", 0));
            return es;
        });
        r("GET amGuest/shop/background", q -> arr("am.shopImages"));
        r("POST amGuest/shop/update", q -> MallRoutes.edit(q, "shopName", "avatarUrl", "shopBanner"));
        r("POST amGuest/shop/collect/{shopCode}", q -> {
            byShopCode(q.p("shopCode"));
            if (find(q.u().l("eshops"), "shopCode", q.p("shopCode")) == null) {
                q.u().l("eshops").add(o("shopCode", q.p("shopCode")));
            }
            return done("收藏成功");
        });
        r("POST amGuest/shop/collect/cancel/{shopCode}", q -> {
            Shop.remove(q.u().l("eshops"), "shopCode", q.p("shopCode"));
            return done("已取消收藏");
        });
        r("POST amGuest/shop/collectList", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : q.u().l("eshops")) {
                l.add(eshop(byShopCode(s(e.getAsJsonObject(), "shopCode")), q.u()));
            }
            return slice(l, q.page(), q.size());
        });
        r("POST amGuest/shop/selectGoodsList", q -> shelfGoods(q, q.u(), false));
        r("POST amGuest/shop/saleGoodsList", q -> shelfGoods(q, q.u(), true));
        r("POST amGuest/shop/historySaleGoodsList", q -> shelfGoods(q, q.u(), true));
        r("POST amGuest/shop/other/saleGoodsList/{shopCode}", q -> shelfGoods(q, byShopCode(q.p("shopCode")), true));
        r("POST amGuest/shop/upSaleShopGoods", q -> shelf(q, true));
        r("POST amGuest/shop/offSaleShopGoods", q -> shelf(q, false));
        r("POST amGuest/shop/o2oShopList", q -> {
            JsonArray l = new JsonArray();
            for (Shop.User x : Shop.USERS.values()) {
                if (i(x.m, "amGuestTypes") > 0) {
                    JsonObject es = eshop(x, q.u());
                    JsonArray gl = shelfRows(x);
                    es.addProperty("goodsCount", gl.size());
                    es.add("goodsList", gl);
                    l.add(es);
                }
            }
            return slice(l, q.page(), q.size());
        });
        // status: -1 any; returnStatus: an after-sales status; commentStatus 1: those waiting for the buyer's comment (3)
        r("POST amGuest/shop/get/shop/order/{status}/{returnStatus}/{page}", q -> o("list", slice(where(shopOrders(q.u()),
                x -> shopOrderIs(x, q.pi("status"), q.pi("returnStatus"))), q.pi("page"), 20)));
        r("POST amGuest/shop/goodsOrderAmGuest/get/{status}/{commentStatus}/{page}", q -> o("list", slice(where(shopOrders(q.u()),
                x -> shopOrderIs(x, q.pi("commentStatus") == 1 ? 3 : q.pi("status"), 0)), q.pi("page"), 20)));
        r("POST amGuest/shop/del/{amGuestShopOrderNo}", q -> {
            JsonObject x = null;
            for (JsonElement e : shopOrders(q.u())) {
                JsonObject so = e.getAsJsonObject().getAsJsonObject("goodsOrderAmGuestShop");
                x = s(so, "amGuestShopOrderNo").equals(q.p("amGuestShopOrderNo")) ? so : x;
            }
            if (x == null) {
                throw fail("订单不存在");
            }
            if (i(x, "status") != 30) {
                throw fail("只能删除已关闭的订单");
            }
            q.u().l("deletedShopOrders").add(o("no", q.p("amGuestShopOrderNo")));
            return done("删除成功");
        });
        r("POST amGuest/shop/get/shop/bill/{page}", q -> bills(q.u(), q.b()));
        r("POST amGuest/shop/get/shop/bill/date/{page}", q -> bills(q.u(), q.b()));
        r("POST amGuest/shop/get/member/bill/list", q -> bills(q.u(), q.b()));
        r("POST amGuest/shop/get/member/bill/date/list", q -> achievement(q.u(), q.b()));
        r("POST amGuest/shop/get/member/bill/money/all", q -> achievement(q.u(), q.b()));
        r("POST amGuest/shop/get/member/bill/date/money/all", q -> achievement(q.u(), q.b()));
        r("POST amShopStore/findShopHearBalance", q -> shopBalance(q.u()));
        r("POST amShopStore/findShopBalanceLog", q -> {
            JsonElement entity = q.b().get("entity");
            return page(incomeLog(q.u(), entity != null && entity.isJsonObject() && entity.getAsJsonObject().has("statusList")
                    ? entity.getAsJsonObject().getAsJsonArray("statusList") : new JsonArray()), q.page(), q.size());
        });
        r("POST amShopStore/findShopBalanceLog/{shopCode}/{pageNo}/{pageSize}", q -> o("freezeBalanceLogList",
                page(incomeLog(byShopCode(q.p("shopCode")), new JsonArray()), q.page(), q.size()), "shopBalanceList", new JsonArray()));
        r("POST amGuestRemark/save", q -> {
            JsonObject rm = find(q.u().l("remarks"), "subId", q.bi("subId"));
            if (rm == null) {
                rm = o("subId", q.bi("subId"));
                q.u().l("remarks").add(rm);
            }
            rm.addProperty("label", q.bs("label"));
            rm.addProperty("remark", q.bs("remark"));
            return done("保存成功");
        });
        r("GET amGuestRemark/findByMemberIdAndSubId/{subId}", q -> {
            JsonObject rm = find(q.u().l("remarks"), "subId", q.pi("subId"));
            return rm == null ? o("label", "", "remark", "") : rm;
        });
        r("GET amGuestRemark/findByLabel", q -> arr("am.remarkLabels"));
        // offline stores bound to the e-store
        r("GET amShopStore/getBindCode/{mobile}", q -> MallRoutes.sentCode(q.p("mobile")));
        r("POST amShopStore/save", q -> bindStores(q, q.ba()));
        r("POST amShopStore/save/{mobile}/{code}", q -> {
            Shop.checkCode(q.p("mobile"), q.p("code"));
            return bindStores(q, q.body.isJsonArray() ? q.ba() : a(q.b().get("storeId")));
        });
        r("GET amShopStore/delete/{amShopCode}/{storeIds}", q -> {
            for (String id : q.p("storeIds").split(",")) {
                Shop.remove(q.u().l("boundStores"), "storeId", id);
            }
            return storeCount(q.u());
        });
        r("GET amShopStore/findByAmShopCount/{amShopCode}", q -> storeCount(byShopCode(q.p("amShopCode"))));
        r("GET amShopStore/findByAmShopCodeCount/{amShopCode}", q -> storeCount(byShopCode(q.p("amShopCode"))));
        r("GET amShopStore/findByAmShopCode/{amShopCode}", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : byShopCode(q.p("amShopCode")).l("boundStores")) {
                JsonObject st = store(i(e.getAsJsonObject(), "storeId"), null);
                l.add(o("storeId", i(st, "id"), "storeName", s(st, "storeName")));
            }
            return l;
        });
        r("POST amShopStore/findStoreByAmShopCode/{shopCode}/{bool}", q -> {
            Shop.User x = byShopCode(q.p("shopCode"));
            return o("content", stores(q, st -> (find(x.l("boundStores"), "storeId", i(st, "id")) != null) == "true".equals(q.p("bool"))));
        });
        r("POST amShopStore/findServiceStore/{shopCode}", q -> {
            Shop.User x = byShopCode(q.p("shopCode"));
            return o("content", stores(q, st -> find(x.l("boundStores"), "storeId", i(st, "id")) != null));
        });
        p("POST kangMei/categoryList", q -> o("categoryList", arr("am.boutique")));
        p("POST boutique/categoryList/{shopCode}", q -> o("categoryList", arr("am.boutique")));
        p("POST kangMei/goodsList", q -> boutique(q));
        p("POST boutique/goodsList/{shopCode}", q -> boutique(q));
        r("POST share/item/save", q -> {
            q.u().l("shares").add(q.body);
            return null;
        });
    }

    private static Shop.User byShopCode(String code) {
        for (Shop.User x : Shop.USERS.values()) {
            if (shopCode(x).equals(code) && i(x.m, "amGuestTypes") > 0) {
                return x;
            }
        }
        throw fail("店铺不存在");
    }

    static String shopCode(Shop.User u) {
        return "AM" + u.id;
    }

    private static JsonObject eshop(Shop.User owner, Shop.User me) {
        if (i(owner.m, "amGuestTypes") <= 0) {
            throw fail("您还没有开通店铺");
        }
        int fans = 0;
        for (Shop.User x : Shop.USERS.values()) {
            fans += find(x.l("eshops"), "shopCode", shopCode(owner)) != null ? 1 : 0;
        }
        String name = s(owner.m, "shopName").isEmpty() ? s(owner.m, "nikeName") + "的小店" : s(owner.m, "shopName");
        return o("shopCode", shopCode(owner), "shopName", name, "avatarUrl", s(owner.m, "avatarUrl"), "shopBanner", s(owner.m, "shopBanner"),
                "shopType", owner.l("boundStores").size() > 0 ? 2 : 1, "storeId", owner.l("boundStores").size() > 0 ? i(owner.l("boundStores").get(0).getAsJsonObject(), "storeId") : 0,
                "collectNum", fans, "couponNum", 0, "collect", find(me.l("eshops"), "shopCode", shopCode(owner)) != null);
    }

    private static JsonArray shelfRows(Shop.User owner) {
        JsonArray r = new JsonArray();
        for (JsonElement e : owner.l("shelf")) {
            JsonObject g = MallRoutes.goods(i(e.getAsJsonObject(), "goodsId"));
            if (g != null) {
                JsonObject row = row(g);
                row.addProperty("commissionRate", 10);
                row.addProperty("shareReward", money(d(g, "price") * 0.1));
                r.add(row);
            }
        }
        return r;
    }

    private static Object shelfGoods(ShopServer.Q q, Shop.User owner, boolean onSale) {
        JsonArray l;
        if (onSale) {
            l = shelfRows(owner);
        } else {
            l = MallRoutes.searchGoods(q, g -> find(owner.l("shelf"), "goodsId", i(g, "goodsId")) == null);
        }
        // on sale: the goods on the shelf; to select: how many goods there are still to put up (the most one may select)
        int total = onSale ? owner.l("shelf").size()
                : where(arr("goods.goods"), g -> find(owner.l("shelf"), "goodsId", i(g, "goodsId")) == null).size();
        return o("totalSaleGoodsNum", total, "goodsList", onSale ? slice(l, q.page(), q.size()) : l);
    }

    private static Object shelf(ShopServer.Q q, boolean up) {
        Shop.User u = q.u();
        eshop(u, u);
        JsonArray ids = q.body.isJsonArray() ? q.ba() : q.b().has("goodsIds") ? q.b().getAsJsonArray("goodsIds") : a(q.b().get("goodsId"));
        for (JsonElement e : ids) {
            int id = e.getAsInt();
            MallRoutes.needGoods(id);
            Shop.remove(u.l("shelf"), "goodsId", id);
            if (up) {
                u.l("shelf").add(o("goodsId", id));
            }
        }
        return done(up ? "上架成功" : "下架成功");
    }

    /** Orders placed through this owner's e-store (cart lines that carried its shop code). */
    private static JsonArray shopOrders(Shop.User owner) {
        JsonArray r = new JsonArray();
        String code = shopCode(owner);
        for (Shop.User x : Shop.USERS.values()) {
            for (JsonElement e : x.l("orders")) {
                JsonObject go = e.getAsJsonObject();
                JsonArray returns = where(go.getAsJsonArray("goodsOrderItemList"), it -> i(it, "returnStatus") > 0);
                int returnStatus = returns.size() > 0 ? i(returns.get(0).getAsJsonObject(), "returnStatus") : 0;
                if (find(go.getAsJsonArray("goodsOrderItemList"), "shopCode", code) != null
                        && find(owner.l("deletedShopOrders"), "no", s(go, "goodsOrderNo")) == null) {
                    r.add(o("goodsOrderAmGuestShop", o("amGuestShopOrderNo", s(go, "goodsOrderNo"), "createTime", s(go, "createTime"),
                            "payTime", s(go, "payTime"), "payPrice", d(go, "payPrice"), "status", i(go, "status"), "payType", i(go, "payType"),
                            "gainMoney", money(d(go, "payPrice") * 0.1), "goodsNum", go.getAsJsonArray("goodsOrderItemList").size(),
                            "freightPrice", 0, "credits", 0, "returnStatus", returnStatus, "return", returnStatus > 0),
                            "goodsOrderAmGuestShopInfoList", a(o("goodsOrder", o("goodsOrderNo", s(go, "goodsOrderNo"),
                                    "platformOrderNo", s(go, "platformOrderNo"), "memberName", s(x.m, "nikeName"),
                                    "memberPhone", x.mobile(), "memberUrl", s(x.m, "avatarUrl"), "payPrice", d(go, "payPrice"),
                                    "shopId", i(go, "shopId"), "shopName", s(go, "shopName"), "status", i(go, "status"),
                                    "logisticsCompanyName", s(go, "logisticsCompanyName"), "logisticsOrderNo", s(go, "logisticsOrderNo")),
                                    "goodsOrderItemList", go.get("goodsOrderItemList"))),
                            "payPrice", d(go, "payPrice"), "returningMoney", 0, "returnSuccessMoney", 0, "returnFaileMoney", 0));
                }
            }
        }
        return r;
    }

    /**
     * The owner's income log: one line per paid e-store order, credited (status 0) once the buyer has
     * received it, to be credited (1) before, lost to a refund (-1); filtered by the body's statusList.
     */
    private static JsonArray incomeLog(Shop.User owner, JsonArray want) {
        JsonArray r = new JsonArray();
        for (JsonElement e : shopOrders(owner)) {
            JsonObject so = e.getAsJsonObject().getAsJsonObject("goodsOrderAmGuestShop");
            int st = i(so, "status");
            if (st == 0 || st == 30) {
                continue;
            }
            int status = st >= 20 ? -1 : st == 3 || st == 10 ? 0 : 1;
            if (want.size() > 0 && !want.contains(new JsonPrimitive(status))) {
                continue;
            }
            JsonObject go = e.getAsJsonObject().getAsJsonArray("goodsOrderAmGuestShopInfoList").get(0).getAsJsonObject()
                    .getAsJsonObject("goodsOrder");
            r.add(o("type", 7, "cause", "网店收益", "balance", d(so, "gainMoney"), "status", status, "createTime", s(so, "payTime"),
                    "orderMoney", d(so, "payPrice"), "freezeLogOrderInfo", o("platformOrderNo", s(go, "platformOrderNo"),
                            "payName", s(go, "memberName"), "payTime", s(so, "payTime"))));
        }
        return r;
    }

    /** The owner's e-store bills: the paid orders, within the body's startDate and endDate and by its payTypeList when it gives them. */
    private static JsonArray bills(Shop.User u, JsonObject f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : shopOrders(u)) {
            JsonObject so = e.getAsJsonObject().getAsJsonObject("goodsOrderAmGuestShop");
            if (s(so, "payTime").isEmpty() || f.has("startDate") && !within(s(so, "payTime"), s(f, "startDate"), s(f, "endDate"))
                    || f.has("payTypeList") && !f.getAsJsonArray("payTypeList").contains(new JsonPrimitive(i(so, "payType")))) {
                continue;
            }
            r.add(o("type", 1, "shopCode", shopCode(u), "amGuestShopOrderNo", s(so, "amGuestShopOrderNo"), "payTime", s(so, "payTime"),
                    "payPrice", d(so, "payPrice"), "gainMoney", d(so, "gainMoney"), "goodsNum", i(so, "goodsNum"), "orderStstus", i(so, "status"),
                    "payType", i(so, "payType"), "freightPrice", 0, "totalDiscountMoney", 0, "refundPrice", 0));
        }
        return r;
    }

    private static JsonObject achievement(Shop.User u, JsonObject f) {
        JsonArray b = bills(u, f);
        double total = 0;
        double gain = 0;
        for (JsonElement e : b) {
            total += d(e.getAsJsonObject(), "payPrice");
            gain += d(e.getAsJsonObject(), "gainMoney");
        }
        return o("billMoney", money(gain), "orderTotal", b.size(), "totalPayPrice", money(total), "balancePayPrice", money(total),
                "wechatPayPrice", 0, "aliPayPrice", 0, "platinumCardPayPrice", 0, "oneCardPayPrice", 0, "merryCardPayPrice", 0,
                "goodsShopIncomeBillList", b);
    }

    /** An e-store order of the status (any when negative) and, when given, of the after-sales status. */
    private static boolean shopOrderIs(JsonObject x, int status, int returnStatus) {
        JsonObject so = x.getAsJsonObject("goodsOrderAmGuestShop");
        return (status < 0 || i(so, "status") == status) && (returnStatus == 0 || i(so, "returnStatus") == returnStatus);
    }

    /** Whether the time lies between the two (as the app writes them, "2024-3-01 00:00:00"); open ends when empty. */
    private static boolean within(String time, String from, String to) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-M-d HH:mm:ss");
        try {
            java.util.Date t = f.parse(time.trim());
            return (from.trim().isEmpty() || !t.before(f.parse(from.trim()))) && (to.trim().isEmpty() || !t.after(f.parse(to.trim())));
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The owner's income: credited (the buyer received the goods), in all and this year, less refunds; the team's share. */
    private static JsonObject shopBalance(Shop.User u) {
        double credited = 0;
        double total = 0;
        double year = 0;
        String thisYear = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        for (JsonElement e : incomeLog(u, new JsonArray())) {
            JsonObject l = e.getAsJsonObject();
            credited += i(l, "status") == 0 ? d(l, "balance") : 0;
            total += i(l, "status") >= 0 ? d(l, "balance") : 0;
            year += i(l, "status") >= 0 && s(l, "createTime").startsWith(thisYear) ? d(l, "balance") : 0;
        }
        double team = 0;
        for (JsonElement e : teamSales(u)) {
            JsonObject x = e.getAsJsonObject();
            team += i(x, "type") == 8 && i(x, "status") != 2 ? d(x, "balance") : 0;
            year += i(x, "type") == 8 && i(x, "status") != 2 && s(x, "createTime").startsWith(thisYear) ? d(x, "balance") : 0;
        }
        return o("shopBalance", money(credited), "subShopBalance", 0, "shareBalance", 0, "teamBalance", money(team), "cardTotal", 0,
                "totalBalance", money(total + team), "totalYearBalance", money(year));
    }

    private static Object bindStores(ShopServer.Q q, JsonArray ids) {
        Shop.User u = q.u();
        for (JsonElement e : ids) {
            int id = e.isJsonObject() ? i(e.getAsJsonObject(), "storeId") : e.getAsInt();
            store(id, null);
            if (find(u.l("boundStores"), "storeId", id) == null) {
                u.l("boundStores").add(o("storeId", id));
            }
        }
        return storeCount(u);
    }

    private static JsonObject storeCount(Shop.User u) {
        return o("amShopCodeCount", u.l("boundStores").size(), "totalCount", String.valueOf(arr("shops.stores").size()));
    }

    private static Object boutique(ShopServer.Q q) {
        JsonObject cat = find(arr("am.boutique"), "id", q.bi("classifyId") > 0 ? q.bi("classifyId") : q.bi("id"));
        return MallRoutes.searchGoods(q, g -> cat == null || i(g, "appCategory1") == i(cat, "category"));
    }

    // ================================================================ 24 AM guest

    private static void amGuest() {
        p("POST amk/gift/v2/page", q -> slice(arr("am.packages"), q.page(), q.size()));
        p("GET amk/gift/v2/{packCode}", q -> giftDetail(q.p("packCode")));
        p("POST amk/gift/v2/{packCode}", q -> need(arr("am.packages"), "packCode", q.p("packCode"), "礼包"));
        r("POST amk/gift/shareGift", q -> "mall://gift?packCode=" + q.bs("packCode") + "&shopCode=" + shopCode(q.u()));
        r("POST amGuestShop/order/confirm", q -> {
            JsonObject pk = giftDetail(q.bs("packCode"));
            JsonObject ad = MallRoutes.address(q.u(), q.bi("memberAddressId"));
            JsonObject es = q.bs("shopCode").isEmpty() ? o("shopName", "", "avatarUrl", "") : eshop(byShopCode(q.bs("shopCode")), q.u());
            JsonArray specs = new JsonArray();
            for (JsonElement e : pk.getAsJsonArray("specList")) {
                specs.add(o("spacName", s(e.getAsJsonObject(), "spacName"), "skuList", e.getAsJsonObject().get("skuList")));
            }
            return o("memberAddressId", ad == null ? 0 : i(ad, "id"), "userName", s(ad, "userName"), "userMobile", s(ad, "mobPhone"),
                    "province", s(ad, "areaInfo"), "city", "", "area", "", "address", s(ad, "address"), "totalPrice", d(pk, "price"),
                    "amGuestGift", o("packName", s(pk, "packName"), "packImg", s(pk, "packImg"), "price", d(pk, "price"), "specList", specs),
                    "amGuestShop", o("shopName", s(es, "shopName"), "avatarUrl", s(es, "avatarUrl")));
        });
        r("POST amGuestShop/order/generate", MoreRoutes::giftOrder);
        r("POST platformOrder/generate/amGuestGoodsOrder", MoreRoutes::giftOrder);
    }

    /** Buys a gift package (AM guest membership), through someone's e-store when a shop code is given. */
    private static Object giftOrder(ShopServer.Q q) {
        JsonObject pk = need(arr("am.packages"), "packCode", q.bs("packCode"), "礼包");
        JsonObject ad = need(q.u().l("addresses"), "id", q.bi("memberAddressId"), "收货地址");
        if (!q.bs("shopCode").isEmpty() && i(q.u().m, "refereesMemberId") == 0) {
            Shop.User owner = byShopCode(q.bs("shopCode"));
            if (owner != q.u()) {
                q.u().m.addProperty("refereesMemberId", owner.id);
            }
        }
        JsonObject res = serviceOrder(q.u(), "amGuest", s(pk, "packName"), d(pk, "price"), o("packCode", s(pk, "packCode")));
        JsonObject go = res.getAsJsonArray("goodsOrderList").get(0).getAsJsonObject();
        for (JsonObject x : new JsonObject[]{go, find(q.u().l("porders"), "platformOrderNo", s(res, "platformOrderNo"))}) {
            MallRoutes.sendTo(x, ad);
        }
        go.add("goodsOrderAmGuest", o("packCode", s(pk, "packCode"), "packName", s(pk, "packName"), "packImg", s(pk, "packImg")));
        return MallRoutes.result(q.u(), s(res, "platformOrderNo"));
    }

    private static void amGuestMore() {
        // a paid AM guest order whose result the app has not fetched yet
        r("GET goodsOrder/check/amGuest", q -> where(q.u().l("orders"), go -> s(go, "kind").equals("amGuest")
                && i(go, "payStatus") == 1 && !b(go, "resultShown")).size() > 0);
        r("GET goodsOrder/get/amGuestGoodsOrder", q -> {
            for (JsonElement e : q.u().l("orders")) {
                JsonObject go = e.getAsJsonObject();
                if (s(go, "kind").equals("amGuest") && i(go, "payStatus") == 1) {
                    go.addProperty("resultShown", true);
                    return o("goodsOrderNo", s(go, "goodsOrderNo"), "platformOrderNo", s(go, "platformOrderNo"), "payPrice", d(go, "payPrice"),
                            "receiveUserName", s(go, "receiveUserName"), "receiveUserMobile", s(go, "receiveUserMobile"),
                            "receiveGoodsAddress", s(go, "receiveGoodsAddress"));
                }
            }
            return null;
        });
        r("POST goodsOrder/set/amGuest/address/{giftSpecId}/{addressId}", q -> {
            JsonObject ad = need(q.u().l("addresses"), "id", q.p("addressId"), "收货地址");
            for (JsonElement e : q.u().l("orders")) {
                JsonObject go = e.getAsJsonObject();
                if (s(go, "kind").equals("amGuest")) {
                    MallRoutes.sendTo(go, ad);
                }
            }
            return done("地址已设置");
        });
        r("GET amGuestInfo/getAmGuestInfo", q -> center(q.u()));
        r("GET amGuestInfo/getAmGuestDataInfo", q -> center(q.u()).get("amGuestRealDataVo"));
        r("GET amGuestInfo/findAmUpgradeData", q -> {
            JsonObject c = center(q.u());
            c.addProperty("saleRate", 0);
            c.addProperty("straightRate", 0);
            c.addProperty("teamSaleRate", 0);
            c.addProperty("totalRate", 0);
            c.add("freezeRateList", new JsonArray());
            c.add("straightAmGuest", new JsonArray());
            c.add("indirectAmGuest", new JsonArray());
            return c;
        });
        r("GET amGuestInfo/closeUpgrade", q -> null);
        r("GET amGuestTeam/findTeamHeadler", q -> center(q.u()));
        r("POST amGuestTeam/findStraight", q -> team(q, direct(q.u())));
        r("POST amGuestTeam/findStraightAmGuest", q -> team(q, direct(q.u())));
        r("POST amGuestTeam/findIndirect", q -> team(q, indirect(q.u())));
        r("POST amGuestTeam/findTeamAmGuest/{status}", q -> {
            // status: 1 direct members, 2 indirect ones, else both
            java.util.List<Shop.User> all = q.pi("status") == 2 ? new java.util.ArrayList<>() : direct(q.u());
            if (q.pi("status") != 1) {
                all.addAll(indirect(q.u()));
            }
            return team(q, all);
        });
        r("GET amGuestTeam/findSuperiorAmGuest", q -> {
            Shop.User up = Shop.USERS.get(i(q.u().m, "refereesMemberId"));
            if (up == null) {
                throw fail("暂无上级");
            }
            return teamBean(up, q.u());
        });
        r("POST amGuestTeam/findTeamSale", q -> {
            JsonObject f = q.b().has("entity") ? q.b().getAsJsonObject("entity") : q.b();
            return page(where(teamSales(q.u()), x -> (!f.has("type") || i(x, "type") == i(f, "type"))
                    && within(s(x, "createTime"), s(f, "createTime"), s(f, "updateTime"))
                    && (!f.has("statusList") || f.getAsJsonArray("statusList").contains(new JsonPrimitive(i(x, "status"))))), q.page(), q.size());
        });
        r("GET amGuestTeam/findMonthSale/{yearMonth}", q -> monthSale(q.u(), q.p("yearMonth")));
        r("GET amGuestTeam/findTeamSale/{year}", q -> {
            JsonArray l = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                JsonObject ms = monthSale(q.u(), String.format("%s-%02d", q.p("year"), m));
                if (d(ms, "tatolSaleMoney") > 0) {
                    l.add(ms);
                }
            }
            return l;
        });
        r("POST amGuest/findEcardAmGuest", q -> {
            JsonArray l = new JsonArray();
            for (Shop.User x : direct(q.u())) {
                l.add(x.m);
            }
            return page(l, q.page(), q.size());
        });
        r("GET amGuest/updatePid/{mobile}", q -> {
            Shop.User up = Shop.byMobile(q.p("mobile"));
            if (up == null || up == q.u() || i(up.m, "amGuestTypes") <= 0) {
                throw fail("推荐人不存在");
            }
            q.u().m.addProperty("refereesMemberId", up.id);
            q.u().m.addProperty("isUpdatePid", 1);
            return done("修改成功");
        });
        r("GET userHome/redUseBalance", q -> String.valueOf(money(q.u().balance)));
        r("GET userHome/redCredit", q -> String.valueOf(q.u().credit));
        r("GET userHome/redAmGuestNum", q -> String.valueOf(direct(q.u()).size()));
        p("POST amk/school/hot", q -> slice(arr("am.courses"), 1, 3));
        p("POST amk/school/page", q -> slice(arr("am.courses"), q.page(), q.size()));
        p("GET amk/school/findById/{id}", q -> need(arr("am.courses"), "id", q.p("id"), "课程"));
        r("GET am_examination/get/{memberId}/am/examination", q -> {
            JsonObject ex = obj("am.exam");
            Shop.User m = Shop.USERS.get(q.pi("memberId"));
            if (m == null) {
                throw fail("用户不存在");
            }
            boolean passed = find(m.l("exams"), "examinationPaperId", i(ex, "paperId")) != null;
            return o("amGuestTypes", i(m.m, "amGuestTypes"), "amExaminationList", a(o("amGuestTypes", 1, "examination", passed,
                    "examinationPaperId", i(ex, "paperId"), "examinationPaperType", i(ex, "type"), "reward", d(ex, "reward"))));
        });
        p("GET am_examination/get/{type}", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : need(a(obj("am.exam"), obj("am.crystalExam")), "type", q.p("type"), "试卷").getAsJsonArray("questions")) {
                JsonObject x = e.getAsJsonObject();
                JsonArray ans = new JsonArray();
                for (JsonElement an : x.getAsJsonArray("answers")) {
                    ans.add(o("name", an.getAsString(), "right", ans.size() == i(x, "right")));
                }
                l.add(o("serialNumber", i(x, "serialNumber"), "title", s(x, "title"), "type", i(x, "type"), "answerList", ans));
            }
            return o("questionList", l);
        });
        r("POST am_examination/add/examination", q -> {
            JsonObject ex = obj("am.exam");
            if (q.bi("score") < 60) {
                throw fail("考试未通过，请再接再厉");
            }
            if (find(q.u().l("exams"), "examinationPaperId", q.bi("examinationPaperId")) == null) {
                q.u().l("exams").add(q.body);
                q.u().balance += d(ex, "reward");
                log(q.u(), "balanceLog", 1, d(ex, "reward"), 0, "考试奖励");
            }
            return done("恭喜通过考试");
        });
        // state 2: running, 3: ended
        r("POST act/amk/actList/{state}", q -> where(activities(q.u()), x -> i(x, "state") == q.pi("state")));
        r("POST act/amk/rewardActList/{state}", q -> where(activities(q.u()), x -> b(x, "completed") && i(x, "state") == q.pi("state")));
        r("POST act/amk/actSku/{receiveCode}", q -> o("lastTimeMillis", 0, "skuList", amSkus(q.u(), q.p("receiveCode"))));
        r("POST act/amk/rewardCashList", q -> q.u().l("amRewards"));
        r("POST act/amk/rewardSkuList/{rewardDay}", q -> {
            // the goods of the activities whose target was met that day: the day the last member needed joined
            JsonArray l = new JsonArray();
            java.util.List<String> joined = new java.util.ArrayList<>();
            for (Shop.User x : direct(q.u())) {
                joined.add(s(x.m, "amGuestTime").isEmpty() ? s(x.m, "registerTime") : s(x.m, "amGuestTime"));
            }
            java.util.Collections.sort(joined);
            for (JsonElement e : activities(q.u())) {
                JsonObject x = e.getAsJsonObject();
                if (b(x, "completed") && i(x, "recomNum") > 0 && joined.get(i(x, "recomNum") - 1).startsWith(q.p("rewardDay"))) {
                    JsonArray skus = amSkus(q.u(), s(x, "receiveCode"));
                    for (JsonElement k : skus) {
                        k.getAsJsonObject().addProperty("actTitle", s(k.getAsJsonObject(), "goodsName"));
                    }
                    l.add(o("actTitle", s(x, "actTitle"), "releaseTime", joined.get(i(x, "recomNum") - 1), "skuList", skus));
                }
            }
            return l;
        });
        r("POST act/amk/amkTheme", q -> amSkus(q.u(), null));
        p("GET act/amk/amkThemeBanner", q -> o("items", arr("app.moduleItems")));
        // the rewards of activities whose target was met, announced once
        r("GET act/amk/releaseDialog", q -> {
            int cash = 0;
            int skus = 0;
            for (JsonElement e : where(activities(q.u()), x -> b(x, "completed"))) {
                JsonObject x = e.getAsJsonObject();
                if (find(q.u().l("released"), "receiveCode", s(x, "receiveCode")) == null) {
                    q.u().l("released").add(o("receiveCode", s(x, "receiveCode")));
                    cash += i(x, "rewardType") == 2 ? (int) d(x, "rewardMoney") : 0;
                    skus += i(x, "rewardType") == 1 ? i(x, "skuNum") : 0;
                }
            }
            return o("isDialog", cash + skus > 0 ? 1 : 0, "skuNum", skus, "cashMoney", cash);
        });
        r("GET goodsAction/get/category/statistics", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : where(arr("goods.categories"), c -> i(c, "parentId") == 0)) {
                int id = i(e.getAsJsonObject(), "id");
                int pv = where(q.u().l("history"), h -> MallRoutes.goods(i(h, "goodsId")) != null
                        && i(MallRoutes.goods(i(h, "goodsId")), "appCategory1") == id).size();
                l.add(o("categoryName", s(e.getAsJsonObject(), "categoryName"), "pv", pv, "percent",
                        q.u().l("history").size() == 0 ? 0 : pv * 100 / q.u().l("history").size(), "color", 0));
            }
            return l;
        });
        r("GET goodsAction/get/goods/statistics", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : q.u().l("history")) {
                JsonObject g = MallRoutes.goods(i(e.getAsJsonObject(), "goodsId"));
                if (g != null) {
                    l.add(o("goodsId", i(g, "goodsId"), "goodsName", s(g, "goodsName"), "goodsUrl", s(g, "imgUrl"), "pv", 1, "uv", 1));
                }
            }
            return l;
        });
        r("GET action/statistics/usercenter", q -> behavior(q.u(), "", ""));
        r("POST action/statistics/byYear", q -> behavior(q.u(), day(0).substring(0, 4) + "-01-01 00:00:00", ""));
        r("GET action/statistics/byDate/{dateOffset}", q -> behavior(q.u(), day(q.pi("dateOffset")) + " 00:00:00", day(q.pi("dateOffset")) + " 23:59:59"));
        r("GET action/statistics/lastWeek", q -> behavior(q.u(), day(-6) + " 00:00:00", ""));
        r("POST action/statistics/byMonth/{year}/{month}", q -> behaviorRows(q.u(), q.pi("year"), q.pi("month"), 1, 0));
        r("POST action/statistics/getRecordsByMonth/{year}/{month}/{dataReportType}",
                q -> behaviorRows(q.u(), q.pi("year"), q.pi("month"), 1, q.pi("dataReportType")));
        r("POST action/statistics/byQuarter/{year}/{quarter}", q -> behaviorRows(q.u(), q.pi("year"), q.pi("quarter") * 3 - 2, 3, 0));
        r("POST action/statistics/getSummaryByQuarter/{year}/{quarter}/{dataReportType}",
                q -> behaviorRows(q.u(), q.pi("year"), q.pi("quarter") * 3 - 2, 3, q.pi("dataReportType")));
    }

    /** The date ("2024-03-01") the given number of days from today. */
    private static String day(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, offset);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * A month's (or a quarter's) figures, with a row a day (or a month): the orders it saw for report type 7, else the
     * money spent.
     */
    private static JsonObject behaviorRows(Shop.User u, int year, int firstMonth, int months, int reportType) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, firstMonth - 1, 1);
        String from = f.format(c.getTime());
        c.add(java.util.Calendar.MONTH, months);
        c.add(java.util.Calendar.DATE, -1);
        JsonObject bh = behavior(u, from + " 00:00:00", f.format(c.getTime()) + " 23:59:59");
        JsonArray rows = new JsonArray();
        JsonArray days = new JsonArray();
        c.clear();
        c.set(year, firstMonth - 1, 1);
        for (int k = 1; c.get(java.util.Calendar.MONTH) < firstMonth - 1 + months && c.get(java.util.Calendar.YEAR) == year; k++) {
            String start = f.format(c.getTime());
            c.add(months == 1 ? java.util.Calendar.DATE : java.util.Calendar.MONTH, 1);
            c.add(java.util.Calendar.DATE, -1);
            JsonObject one = behavior(u, start + " 00:00:00", f.format(c.getTime()) + " 23:59:59").getAsJsonObject("orderStatisVo");
            c.add(java.util.Calendar.DATE, 1);
            rows.add(o(months == 1 ? "day" : "month", months == 1 ? k : firstMonth - 1 + k, "data",
                    reportType == 7 ? s(one, "orderCount") : s(one, "consumption")));
            one.addProperty("createTime", start);
            days.add(one);
        }
        bh.add("cycleDataVos", rows);
        bh.add("orderStatisEverydayVo", days);
        bh.add("list", rows);
        bh.add("records", rows);
        return bh;
    }

    private static JsonObject giftDetail(String packCode) {
        JsonObject pk = need(arr("am.packages"), "packCode", packCode, "礼包");
        JsonArray skus = new JsonArray();
        for (JsonElement e : pk.getAsJsonArray("skuIds")) {
            JsonObject[] gs = MallRoutes.sku(e.getAsInt());
            skus.add(o("goodsName", s(gs[0], "goodsName"), "imageUrl", s(gs[0], "imgUrl"), "fullSpec", s(gs[1], "specs"),
                    "fullSpecs", s(gs[1], "specs"), "marketPrice", d(gs[1], "marketPrice"), "num", 1));
        }
        pk.addProperty("id", packCode.hashCode() & 0xffff);
        pk.add("skuList", skus);
        pk.add("specList", a(o("id", 1, "spacName", "标准装", "totalPrice", d(pk, "price"), "skuList", skus)));
        return pk;
    }

    private static java.util.List<Shop.User> direct(Shop.User u) {
        java.util.List<Shop.User> l = new java.util.ArrayList<>();
        for (Shop.User x : Shop.USERS.values()) {
            if (i(x.m, "refereesMemberId") == u.id) {
                l.add(x);
            }
        }
        return l;
    }

    private static java.util.List<Shop.User> indirect(Shop.User u) {
        java.util.List<Shop.User> l = new java.util.ArrayList<>();
        for (Shop.User x : direct(u)) {
            l.addAll(direct(x));
        }
        return l;
    }

    private static JsonObject teamBean(Shop.User x, Shop.User me) {
        JsonObject rm = find(me.l("remarks"), "subId", x.id);
        return o("memberId", x.id, "nikeName", s(x.m, "nikeName"), "userName", s(x.m, "userName"), "mobile", x.mobile(),
                "avatarUrl", s(x.m, "avatarUrl"), "level", i(x.m, "amGuestTypes"), "createTime", s(x.m, "registerTime"),
                "straightNum", direct(x).size(), "amShopCode", i(x.m, "amGuestTypes") > 0 ? shopCode(x) : "",
                "amShopName", s(x.m, "nikeName") + "的小店", "amGuestRemark", s(rm, "remark"), "amGuestLabel", s(rm, "label"));
    }

    private static Object team(ShopServer.Q q, java.util.List<Shop.User> members) {
        JsonArray l = new JsonArray();
        for (Shop.User x : members) {
            l.add(teamBean(x, q.u()));
        }
        return page(l, q.page(), q.size());
    }

    /**
     * The member's team sales: the orders through the own e-store (type 7, binding sales) and through the direct
     * members' e-stores (type 8, promotion sales, earning the team rate); status 0 credited, 1 pending, 2 refunded.
     */
    private static JsonArray teamSales(Shop.User u) {
        JsonArray r = new JsonArray();
        double rate = d(arr("am.levels").get(0).getAsJsonObject(), "teamRate");
        java.util.List<Shop.User> owners = new java.util.ArrayList<>(direct(u));
        owners.add(0, u);
        for (Shop.User x : owners) {
            for (JsonElement e : i(x.m, "amGuestTypes") > 0 ? incomeLog(x, new JsonArray()) : new JsonArray()) {
                JsonObject l = e.getAsJsonObject();
                JsonObject info = l.getAsJsonObject("freezeLogOrderInfo");
                r.add(o("type", x == u ? 7 : 8, "cause", x == u ? "绑定销售" : "推广销售", "orderNo", s(info, "platformOrderNo"),
                        "orderMoney", d(l, "orderMoney"), "balance", x == u ? d(l, "balance") : money(d(l, "orderMoney") * rate),
                        "status", i(l, "status") < 0 ? 2 : i(l, "status"), "createTime", s(l, "createTime"), "mobile", x.mobile(), "goodsUrl", ""));
            }
        }
        return r;
    }

    /** The month's ("2024-03") team sales by kind, and the team reward on them. */
    private static JsonObject monthSale(Shop.User u, String yearMonth) {
        double[] by = new double[13];
        for (JsonElement e : teamSales(u)) {
            JsonObject x = e.getAsJsonObject();
            by[i(x, "type")] += s(x, "createTime").startsWith(yearMonth) && i(x, "status") != 2 ? d(x, "orderMoney") : 0;
        }
        double total = by[7] + by[8] + by[12];
        return o("yearMonth", yearMonth, "memberId", u.id, "awardMoney", money(total * d(arr("am.levels").get(0).getAsJsonObject(), "teamRate")),
                "tatolSaleMoney", money(total), "straightSaleMoney", money(by[7]), "indirectSaleMoney", money(by[8]),
                "seedingSaleMoney", money(by[12]), "status", 0);
    }

    private static JsonObject center(Shop.User u) {
        if (i(u.m, "amGuestTypes") <= 0) {
            throw fail("您还不是AM会员");
        }
        JsonObject lv = arr("am.levels").get(0).getAsJsonObject();
        int st = direct(u).size();
        int ind = indirect(u).size();
        double[] sales = new double[9];
        for (JsonElement e : teamSales(u)) {
            sales[i(e.getAsJsonObject(), "type")] += i(e.getAsJsonObject(), "status") != 2 ? d(e.getAsJsonObject(), "orderMoney") : 0;
        }
        JsonObject data = o("toStraightNum", st, "toIndirectNum", ind, "monthStraightNum", st, "monthIndirectNum", ind,
                "toCount", 0, "monthCount", 0, "toMoney", 0, "monthMoney", 0, "pv", 0, "uv", 0, "monthPv", 0, "monthUv", 0);
        JsonObject r = o("memberId", u.id, "nikeName", s(u.m, "nikeName"), "avatarUrl", s(u.m, "avatarUrl"), "createTime", s(u.m, "amGuestTime"),
                "level", 1, "levelRule", 2, "straightNum", st, "indirectNum", ind, "teamNum", st + ind, "saleMoney", money(sales[7]), "teamSaleMoney", money(sales[8]),
                "teamRate", d(lv, "teamRate"), "crrentTeamRate", d(lv, "teamRate"), "isPrivileged", 0, "upgrade", false,
                "isUpdatePid", i(u.m, "isUpdatePid"), "pid", i(u.m, "refereesMemberId"), "gpid", "",
                "amStraight", 0, "amIndirect", 0, "amTeam", 0, "amTotal", 0, "amGuestRealDataVo", data,
                "amGuestActivity", where(activities(u), x -> i(x, "state") == 2), "amGuestSchool", slice(arr("am.courses"), 1, 3));
        for (String k : new String[]{"straightNumRule", "saleMoneyRule", "teamNumRule", "teamSaleMoneyRule"}) {
            r.add(k, lv.get(k));
        }
        return r;
    }

    private static JsonArray activities(Shop.User u) {
        JsonArray l = arr("am.activities");
        for (JsonElement e : l) {
            JsonObject x = e.getAsJsonObject();
            int done = direct(u).size();
            x.addProperty("lineCurrentData", done);
            x.addProperty("diffRecomNum", Math.max(0, i(x, "recomNum") - done));
            x.addProperty("completed", done >= i(x, "recomNum"));
            x.addProperty("receive", find(u.l("amRewards"), "receiveCode", s(x, "receiveCode")) != null);
            x.addProperty("currentTime", System.currentTimeMillis());
            x.addProperty("startTime", System.currentTimeMillis() - 86_400_000L);
        }
        return l;
    }

    private static JsonArray amSkus(Shop.User u, String receiveCode) {
        JsonArray l = new JsonArray();
        for (JsonElement e : arr("am.themeSkus")) {
            JsonObject k = e.getAsJsonObject();
            if (receiveCode == null || s(k, "receiveCode").equals(receiveCode)) {
                JsonObject[] gs = MallRoutes.sku(i(k, "skuId"));
                l.add(o("skuId", i(k, "skuId"), "goodsId", i(gs[0], "goodsId"), "goodsName", s(gs[0], "goodsName"), "imgUrl", s(gs[0], "imgUrl"),
                        "fullSpecs", s(gs[1], "specs"), "shopId", i(gs[0], "shopId"), "originalPrice", d(gs[1], "originalPrice"),
                        "actPrice", d(k, "actPrice"), "discountPrice", d(k, "actPrice"), "buyLimit", i(k, "buyLimit"), "buyedNum", 0,
                        "receiveCode", s(k, "receiveCode"), "actTags", gs[0].get("actTags"), "receive", false));
            }
        }
        return l;
    }

    /** The member's figures from one time to another ("yyyy-MM-dd HH:mm:ss"; open ends when empty). */
    private static JsonObject behavior(Shop.User u, String from, String to) {
        JsonArray mine = where(u.l("orders"), go -> within(s(go, "createTime"), from, to));
        int orders = mine.size();
        double spent = 0;
        for (JsonElement e : mine) {
            spent += i(e.getAsJsonObject(), "payStatus") == 1 ? d(e.getAsJsonObject(), "payPrice") : 0;
        }
        int posts = where(shared("posts.posts"), x -> i(x, "memberId") == u.id && within(s(x, "createTime"), from, to)).size();
        return o("totalBalance", money(u.balance), "seedingNum", posts, "shareGoodsCount", u.l("shelf").size(), "shopAchievement", 0,
                "subShopAchievement", 0, "onlineVo", o("totalOnlineSeconds", 0, "totalSignInCount", 0),
                "orderStatisVo", o("memberId", u.id, "userName", s(u.m, "userName"), "mobile", u.mobile(), "orderCount", orders,
                        "consumption", money(spent), "communityCount", posts, "salesAmount", 0, "signCount", 0, "shareCount", 0),
                "userCenterActionVo", o("communityCountWeek", posts, "consumptionWeek", money(spent), "consumptionSeason", money(spent),
                        "salesSeason", 0));
    }
}
