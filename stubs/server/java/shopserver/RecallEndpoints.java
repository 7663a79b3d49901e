// Stands in for the shop's backend: goods recall orders (quote and submit, list by tab, detail,
// cancel before payment, finish after receipt). Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class RecallEndpoints {

    /** Recall states: 10 to pay, 31 to send back, 32 sent back, 33 signed for, 34 done, 41 cancelled. */
    static final int TO_PAY = 10;
    static final int SENT = 32;
    static final int SIGNED = 33;
    static final int DONE = 34;
    static final int CANCELLED = 41;

    private RecallEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // orderState: 0 all, 1 to pay, 2 to send back, 3 sent back (sent, signed, done); pageIndex
        server.routeSignedIn("shop/appOrder/recall/list", call -> {
            int tab = call.intParam("orderState", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.ownedBy("recalls", call.seller)) {
                JsonObject recall = e.getAsJsonObject();
                int state = recall.get("state").getAsInt();
                if (tab == 0 || (tab == 1 && state == TO_PAY) || (tab == 2 && state == 31)
                        || (tab == 3 && state >= SENT && state <= DONE)) {
                    rows.add(row(store, recall, call.seller));
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", ShopStore.page(rows, call.intParam("pageIndex", 1), SellerEndpoints.PAGE_SIZE));
            data.addProperty("totalPage", (rows.size() + SellerEndpoints.PAGE_SIZE - 1) / SellerEndpoints.PAGE_SIZE);
            return data;
        });

        // orderId
        server.routeSignedIn("shop/appOrder/recall/detail", call -> {
            JsonObject recall = store.owned("recalls", "orderId", call.require("orderId"), call.seller);
            JsonObject data = recall.deepCopy();
            data.remove("userId");
            data.remove("goodsId");
            data.remove("addressId");
            int state = recall.get("state").getAsInt();
            data.addProperty("appStateName", stateName(state));
            data.addProperty("subAppStateName", state == SIGNED ? recall.get("postSignMsg").getAsString() : "");
            data.add("button", buttons(state));
            data.add("recallGoodsInfo", goodsInfo(store.owned("goods", "goodsId", recall.get("goodsId").getAsString(), call.seller)));
            data.add("userAddress", store.owned("addresses", "addressId", recall.get("addressId").getAsString(), call.seller));
            return data;
        });

        // JSON {goods: [{goodsId, num}]}: the quote of a recall, with a token for its submit.
        server.routeSignedIn("shop/appOrder/recall/toRecall", call -> {
            JsonObject goods = recallable(store, call);
            JsonObject data = new JsonObject();
            double cash = Double.parseDouble(store.owned("wallets", "userId", call.seller.get("userId").getAsString(), call.seller)
                    .get("cashBalance").getAsString());
            data.addProperty("expressFee", EXPRESS_FEE);
            data.addProperty("serviceFee", SERVICE_FEE);
            data.addProperty("discountAmount", 0);
            data.addProperty("totalFee", EXPRESS_FEE + SERVICE_FEE);
            data.addProperty("cashTotalFee", Math.min(cash, EXPRESS_FEE + SERVICE_FEE));
            data.addProperty("canUseCashFee", cash > 0 ? 1 : 0);
            String token = "T" + store.nextId();
            tokens(store).add(token);
            data.addProperty("orderToken", token);
            data.add("userAddress", SellerEndpoints.defaultAddress(store, call.seller));
            data.add("recallGoodsInfo", goodsInfo(goods));
            data.add("payWaySetting", payWays(store, ""));
            return data;
        });

        // JSON {money, verifyCode, selectCash, addressId, cashFee, payWay, orderToken, goods, ...}:
        // the recall order to pay; using the balance needs the SMS code of type 3.
        server.routeSignedIn("shop/appOrder/recall/submit", call -> {
            if (!tokens(store).remove(new com.google.gson.JsonPrimitive(call.require("orderToken")))) {
                throw new ShopServer.Failure(3104, "订单已失效,请重新下单");
            }
            JsonObject goods = recallable(store, call);
            store.owned("addresses", "addressId", call.require("addressId"), call.seller);
            double cashFee = 0;
            if ("1".equals(call.param("selectCash"))) {
                store.useCode(call.seller.get("mobile").getAsString(), "3", call.param("verifyCode"));
                cashFee = Double.parseDouble(call.require("cashFee"));
            }
            String money = new java.math.BigDecimal(call.require("money")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            JsonObject recall = new JsonObject();
            recall.addProperty("orderId", "R" + store.nextId());
            recall.add("userId", call.seller.get("userId"));
            recall.add("goodsId", goods.get("goodsId"));
            recall.addProperty("addressId", call.param("addressId"));
            recall.addProperty("state", TO_PAY);
            recall.addProperty("createTime", String.format(Locale.ROOT, "%tF %<tT", System.currentTimeMillis()));
            recall.addProperty("leftPayTime", 1800000);
            recall.addProperty("expressFee", EXPRESS_FEE);
            recall.addProperty("serviceFee", SERVICE_FEE);
            recall.addProperty("discountFee", 0);
            recall.addProperty("cashFee", cashFee);
            recall.addProperty("totalFee", EXPRESS_FEE + SERVICE_FEE);
            recall.addProperty("payFee", money);
            recall.addProperty("needFee", money);
            for (String field : new String[]{"payWayName", "payTime", "deliveryTime", "completeTime", "postSignMsg", "hintDesc"}) {
                recall.addProperty(field, "");
            }
            store.list("recalls").add(recall);
            // The cashier desk and the is-paid check read the pay order of the same id.
            JsonObject payOrder = new JsonObject();
            payOrder.add("orderId", recall.get("orderId"));
            payOrder.add("userId", call.seller.get("userId"));
            payOrder.addProperty("stateName", "待付款");
            payOrder.addProperty("needFee", Double.parseDouble(money));
            payOrder.addProperty("leftPayTime", 1800);
            payOrder.addProperty("isPay", 0);
            payOrder.add("agreement", com.google.gson.JsonNull.INSTANCE);
            store.list("payOrders").add(payOrder);
            JsonObject data = new JsonObject();
            data.add("orderId", recall.get("orderId"));
            data.addProperty("hintDesc", "");
            // The Yee ways' pay pages are the new order's.
            data.add("payType", payWays(store, "&orderId=" + recall.get("orderId").getAsString()));
            return data;
        });

        // orderId: only before payment.
        server.routeSignedIn("shop/appOrder/recall/cancel", call -> {
            JsonObject recall = store.owned("recalls", "orderId", call.require("orderId"), call.seller);
            if (recall.get("state").getAsInt() != TO_PAY) {
                throw new ShopServer.Failure(3101, "订单状态已改变,请刷新后重试");
            }
            recall.addProperty("state", CANCELLED);
            recall.addProperty("leftPayTime", 0);
            return new JsonObject();
        });

        // orderId: once the goods are back (sent or signed for).
        server.routeSignedIn("shop/appOrder/recall/finish", call -> {
            JsonObject recall = store.owned("recalls", "orderId", call.require("orderId"), call.seller);
            int state = recall.get("state").getAsInt();
            if (state != SENT && state != SIGNED) {
                throw new ShopServer.Failure(3102, "商品尚未回寄,不能完成");
            }
            recall.addProperty("state", DONE);
            recall.addProperty("completeTime", String.format(Locale.ROOT, "%tF %<tT", System.currentTimeMillis()));
            return new JsonObject();
        });
    }

    static final double EXPRESS_FEE = 20;
    static final double SERVICE_FEE = 30;

    /** The goods of the request's "goods" list: the seller's, on sale or off shelf. */
    private static JsonObject recallable(ShopStore store, ShopServer.Call call) {
        JsonArray goodsList = call.json == null ? null : call.json.getAsJsonArray("goods");
        if (goodsList == null || goodsList.size() == 0) {
            throw new ShopServer.Failure(1001, "缺少参数goods");
        }
        JsonObject goods = store.owned("goods", "goodsId", goodsList.get(0).getAsJsonObject().get("goodsId").getAsString(), call.seller);
        int state = goods.get("state").getAsInt();
        if (state != SellerEndpoints.ON_SALE && state != SellerEndpoints.OFF_SHELF) {
            throw new ShopServer.Failure(3103, "该商品不可召回");
        }
        return goods;
    }

    private static JsonArray tokens(ShopStore store) {
        if (!store.data().has("recallTokens")) {
            store.data().add("recallTokens", new JsonArray());
        }
        return store.data().getAsJsonArray("recallTokens");
    }

    private static JsonObject goodsInfo(JsonObject goods) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"goodsId", "brandName", "goodsName", "goodsThumb", "publishTime"}) {
            info.add(field, goods.get(field));
        }
        info.addProperty("usageStateName", goods.get("desc").getAsString());
        return info;
    }

    /** The pay ways in the shape of PayWaySetting / PayType. */
    private static JsonArray payWays(ShopStore store, String orderQuery) {
        JsonArray ways = new JsonArray();
        for (JsonElement e : store.data().getAsJsonArray("payWays")) {
            JsonObject way = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("key", way.get("code"));
            row.add("code", way.get("code"));
            row.add("name", way.get("name"));
            row.addProperty("dataType", "1");
            row.add("desc", way.get("desc"));
            row.addProperty("payUrl", way.has("payUrl") ? way.get("payUrl").getAsString() + orderQuery : "");
            ways.add(row);
        }
        return ways;
    }

    /** A list row: the order with its state, goods and buttons. */
    private static JsonObject row(ShopStore store, JsonObject recall, JsonObject seller) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"orderId", "createTime", "payFee", "postSignMsg", "leftPayTime"}) {
            row.add(field, recall.get(field));
        }
        int state = recall.get("state").getAsInt();
        JsonObject mainState = new JsonObject();
        mainState.addProperty("code", state);
        mainState.addProperty("name", stateName(state));
        row.add("mainState", mainState);
        JsonObject goods = store.owned("goods", "goodsId", recall.get("goodsId").getAsString(), seller);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"goodsId", "sellerGoodsCode", "brandName", "goodsName", "goodsThumb"}) {
            info.add(field, goods.get(field));
        }
        row.add("goodsInfo", info);
        row.add("button", buttons(state));
        return row;
    }

    static String stateName(int state) {
        switch (state) {
            case TO_PAY: return "待付款";
            case 31: return "待回寄";
            case SENT: return "已回寄";
            case SIGNED: return "已签收";
            case DONE: return "已完成";
            default: return "已取消";
        }
    }

    /** Button codes: 9 cancel, 2 pay, 5 finish. */
    private static JsonArray buttons(int state) {
        JsonArray buttons = new JsonArray();
        if (state == TO_PAY) {
            buttons.add(button("取消订单", 9));
            buttons.add(button("去支付", 2));
        } else if (state == SENT || state == SIGNED) {
            buttons.add(button("确认收货", 5));
        }
        return buttons;
    }

    private static JsonObject button(String name, int code) {
        JsonObject button = new JsonObject();
        button.addProperty("name", name);
        button.addProperty("code", code);
        button.addProperty("disable", 0);
        button.addProperty("isHide", "0");
        return button;
    }
}
