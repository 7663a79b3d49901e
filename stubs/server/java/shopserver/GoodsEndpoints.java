// Stands in for the shop's backend: a goods row's refresh and refresh button, and the sold goods'
// orders (list by tab, re-pricing, refund decision, appeal, refund request). Every one needs a
// logged-in seller.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GoodsEndpoints {

    /**
     * A sold goods carries its order: orderId, orderState (OrderState's state codes: 10 to pay,
     * 12 to send, 15 sent to the platform, 16 to check, 31 checked, 32 sent on, 33 signed for,
     * 34 done, 80 refund asked, 81 and 82 goods coming back, 83 refunding, 84 refunded, 90 refund
     * refused), soldTime, and refundReason, freezeReason, appealed where they apply. The sold-order
     * tabs (stateId, as SaledOrderPagerAdapter sends them) list these states; "0" lists every
     * order, "50" the frozen ones.
     */
    static final Map<String, List<Integer>> ORDER_TABS = Map.of("10", List.of(10), "24", List.of(12),
            "16", List.of(15, 16), "32", List.of(31, 32, 33), "80", List.of(80, 81, 82, 83, 84, 90), "34", List.of(34));

    private GoodsEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // goodsId, orderId, stateId: one row again, as the goods list (or, for a sold-order tab's
        // stateId, the sold-order list) shows it.
        server.routeSignedIn("shop/app/goodsPublishRefresh", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            String tab = call.params.getOrDefault("stateId", "");
            boolean orderTab = ORDER_TABS.containsKey(tab) || "0".equals(tab) || "50".equals(tab);
            return orderTab && goods.has("orderState") ? orderRow(goods) : SellerEndpoints.release(store, goods);
        });

        // goodsId: goods on sale go to the top of the list, once a day.
        server.routeSignedIn("user/goods/brush", call -> {
            JsonObject goods = store.owned("goods", "goodsId", call.require("goodsId"), call.seller);
            if (goods.get("state").getAsInt() != SellerEndpoints.ON_SALE) {
                throw new ShopServer.Failure(3002, "仅在售商品可刷新");
            }
            if (brushedToday(goods)) {
                throw new ShopServer.Failure(3006, "今天已刷新过，明天再来吧");
            }
            brush(goods);
            return null;
        });

        // stateId (a tab), pageIndex, bizType, filterType, latestSell (1 latest sold first, 0 earliest)
        server.routeSignedIn("shop/appOrder/c2c/orderList", call -> {
            String tab = call.params.getOrDefault("stateId", "0");
            String bizType = call.param("bizType");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : store.ownedBy("goods", call.seller)) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.has("orderState") && (bizType == null || bizType.equals(goods.get("bizType").getAsString()))
                        && ("0".equals(tab) || ("50".equals(tab) && goods.has("freezeReason"))
                        || ORDER_TABS.getOrDefault(tab, List.of()).contains(goods.get("orderState").getAsInt()))) {
                    orders.add(goods);
                }
            }
            Comparator<JsonObject> bySoldTime = Comparator.comparing(g -> g.get("soldTime").getAsString());
            orders.sort("0".equals(call.param("latestSell")) ? bySoldTime : bySoldTime.reversed());
            JsonArray rows = new JsonArray();
            int deliverable = 0;
            for (JsonObject goods : orders) {
                JsonObject row = orderRow(goods);
                deliverable += row.get("canDelivery").getAsInt();
                rows.add(row);
            }
            JsonObject data = SellerEndpoints.paged(rows, call.intParam("pageIndex", 1));
            data.addProperty("totalCanSelectCount", String.valueOf(deliverable));
            String filter = call.param("filterType");
            data.addProperty("curFilterId", filter == null || filter.isBlank() ? "0" : filter);
            return data;
        });

        // orderId, type: the seller's answer to a refund request, 83 agree (refunding) or 90 refuse.
        server.routeSignedIn("shop/appOrder/c2c/refundDeal", call -> {
            JsonObject goods = order(store, call.require("orderId"), call.seller);
            String type = call.require("type");
            if (!"83".equals(type) && !"90".equals(type)) {
                throw new ShopServer.Failure(1001, "参数错误type");
            }
            if (goods.get("orderState").getAsInt() != 80) {
                throw new ShopServer.Failure(3201, "订单状态已改变,请刷新后重试");
            }
            goods.addProperty("orderState", Integer.parseInt(type));
            return null;
        });

        // orderId: an appeal against the check of an order at the platform, once.
        server.routeSignedIn("v6/order/toAppeal", call -> {
            JsonObject goods = order(store, call.require("orderId"), call.seller);
            if (goods.get("orderState").getAsInt() != 16 || goods.has("appealed")) {
                throw new ShopServer.Failure(3202, "该订单当前不可申诉");
            }
            goods.addProperty("appealed", 1);
            return null;
        });

        // orderId: a refund asked for an order paid but not sent.
        server.routeSignedIn("order/buyer/refund/apply", call -> {
            JsonObject goods = order(store, call.require("orderId"), call.seller);
            if (goods.get("orderState").getAsInt() != 12) {
                throw new ShopServer.Failure(3203, "订单已发货，不能申请退款");
            }
            goods.addProperty("orderState", 80);
            goods.addProperty("refundReason", "卖家未发货");
            return null;
        });

        // orderId, salePrice: the hand price left after the service rate.
        server.routeSignedIn("order/seller/computeToHandPrice", call -> {
            JsonObject goods = store.owned("goods", "orderId", call.require("orderId"), call.seller);
            BigDecimal sale = PriceEndpoints.money(call.require("salePrice"));
            JsonObject data = new JsonObject();
            data.add("orderId", goods.get("orderId"));
            data.addProperty("salePrice", sale.toPlainString());
            data.addProperty("toHandPrice", toHandPrice(store, sale).toPlainString());
            return data;
        });

        // goodsPrice, orderId: the order's new sale price.
        server.routeSignedIn("order/seller/modify", call -> {
            JsonObject goods = store.owned("goods", "orderId", call.require("orderId"), call.seller);
            BigDecimal sale = PriceEndpoints.money(call.require("goodsPrice"));
            if (sale.signum() <= 0) {
                throw new ShopServer.Failure(3005, "售价需大于0");
            }
            goods.addProperty("salePrice", sale.setScale(2, RoundingMode.HALF_UP).toPlainString());
            goods.addProperty("toHandPrice", toHandPrice(store, sale).toPlainString());
            return goods.deepCopy();
        });
    }

    /** The seller's sold goods of that orderId; code 1004 if the seller has no such order. */
    static JsonObject order(ShopStore store, String orderId, JsonObject seller) {
        JsonObject goods = store.owned("goods", "orderId", orderId, seller);
        if (!goods.has("orderState")) {
            throw new ShopServer.Failure(1004, "数据不存在");
        }
        return goods;
    }

    static boolean brushedToday(JsonObject goods) {
        return goods.has("brushDate") && goods.get("brushDate").getAsString().equals(String.format(Locale.ROOT, "%tF", System.currentTimeMillis()));
    }

    /** The goods' publish time becomes now, which the goods list sorts by. */
    static void brush(JsonObject goods) {
        long now = System.currentTimeMillis();
        goods.addProperty("publishTime", String.format(Locale.ROOT, "%tF %<tR", now));
        goods.addProperty("brushDate", String.format(Locale.ROOT, "%tF", now));
    }

    /**
     * A sold order as its list shows it (MyReleaseBean), button codes as GoodsSaledControlAdapter
     * and ButtonOperations act on them: 32 change the price (to pay), 26 send (to send), 36 appeal
     * (to check), 28 earnings (done); refund buttons 7 agree, 8 refuse (refund asked).
     */
    static JsonObject orderRow(JsonObject goods) {
        int state = goods.get("orderState").getAsInt();
        JsonObject row = new JsonObject();
        row.add("orderId", goods.get("orderId"));
        JsonObject info = goods.deepCopy();
        info.remove("userId");
        info.remove("orderId");
        row.add("goodsInfo", info);
        String[] names = orderStateName(state).split("/");
        row.addProperty("stateName", names[0]);
        row.addProperty("refundStateName", names.length > 1 ? names[1] : "");
        row.addProperty("canDelivery", state == 12 ? 1 : 0);
        JsonArray buttons = new JsonArray();
        JsonArray refundButtons = new JsonArray();
        if (state == 10) {
            buttons.add(SellerEndpoints.button("修改价格", 32));
        } else if (state == 12) {
            buttons.add(SellerEndpoints.button("发货", 26));
        } else if (state == 16) {
            buttons.add(goods.has("appealed") ? SellerEndpoints.disabled(SellerEndpoints.button("已申诉", 36), "已申诉，请等待平台处理")
                    : SellerEndpoints.button("申诉", 36));
        } else if (state == 34) {
            buttons.add(SellerEndpoints.button("查看收益", 28));
        } else if (state == 80) {
            refundButtons.add(SellerEndpoints.button("同意", 7));
            refundButtons.add(SellerEndpoints.button("不同意", 8));
            row.addProperty("refundStateTip", "买家申请退款，请及时处理");
            row.add("refundReaRemark", goods.get("refundReason"));
        } else if (state >= 81) {
            row.addProperty("refundDescTip", names[1]);
        }
        row.add("button", buttons);
        row.add("refundButton", refundButtons);
        if (goods.has("freezeReason")) {
            row.add("mark", goods.get("freezeReason"));
        }
        return row;
    }

    /** OrderState's names of an order state, "name" or "name/refund step". */
    private static String orderStateName(int state) {
        switch (state) {
            case 10: return "待买家付款";
            case 12: return "待发货";
            case 15: return "卖家已发货";
            case 16: return "平台签收，待鉴定";
            case 31: return "已鉴定，待平台发货";
            case 32: return "平台已发货";
            case 33: return "买家已签收";
            case 34: return "已完成";
            case 80: return "退货退款/等待卖家确认";
            case 81: return "退货退款/等待发货";
            case 82: return "退货退款/已发货";
            case 83: return "退货退款/退款中";
            case 84: return "退货退款/已退款";
            default: return "退货退款/拒绝退款";
        }
    }

    /** The sale price less the service rate of the seed's pricing, to the cent. */
    private static BigDecimal toHandPrice(ShopStore store, BigDecimal sale) {
        BigDecimal rate = store.data().getAsJsonObject("pricing").get("serviceRate").getAsBigDecimal();
        return sale.divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP);
    }
}
