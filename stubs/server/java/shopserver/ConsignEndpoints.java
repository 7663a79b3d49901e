// Stands in for the shop's backend: consignment bookings (detail, send state, cancel, the
// seller's answer to the checked price). Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class ConsignEndpoints {

    /** Booking states: 1 to send, 2 price to confirm, 3 cancelled, 4 on sale, 5 returned. */
    static final int TO_SEND = 1;
    static final int PRICE_TO_CONFIRM = 2;
    static final int CANCELLED = 3;
    static final int ON_SALE = 4;
    static final int RETURNED = 5;

    private ConsignEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // bookingId, checkUpId
        server.routeSignedIn("shop/app/consign/detail", call -> {
            JsonObject booking = store.owned("bookings", "bookingNo", call.require("bookingId"), call.seller);
            JsonObject data = booking.deepCopy();
            data.remove("userId");
            data.addProperty("stateName", stateName(booking.get("state").getAsInt()));
            data.add("platformAddress", store.data().get("platformAddress"));
            data.add("button", buttons(booking.get("state").getAsInt()));
            return data;
        });

        // bookingId: whether the goods can be sent now (1) or the booking moved on (3).
        server.routeSignedIn("shop/app/booking/getSendDeliveryState", call -> {
            JsonObject booking = store.owned("bookings", "bookingNo", call.require("bookingId"), call.seller);
            JsonObject data = new JsonObject();
            data.add("bookingId", booking.get("bookingNo"));
            data.addProperty("state", booking.get("state").getAsInt() == TO_SEND ? 1 : 3);
            data.add("corporationAddressInfo", store.data().get("platformAddress"));
            data.addProperty("topic", "寄卖商品寄送");
            // A booked pickup: the delivery detail shows it (state 2).
            JsonObject pickup = ExpressEndpoints.pickup(store, booking.get("bookingNo").getAsString(), call.seller);
            if (pickup != null) {
                ExpressEndpoints.showPickup(data, pickup);
            }
            return data;
        });

        // bookingId: only before the price is settled.
        server.routeSignedIn("shop/app/consign/cancel", call -> {
            JsonObject booking = store.owned("bookings", "bookingNo", call.require("bookingId"), call.seller);
            int state = booking.get("state").getAsInt();
            if (state != TO_SEND && state != PRICE_TO_CONFIRM) {
                throw new ShopServer.Failure(3005, "预约状态已改变,请刷新后重试");
            }
            booking.addProperty("state", CANCELLED);
            return new JsonObject();
        });

        // barcode (the goods code), state 1 accepts toHandPrice, 2 rejects and has the goods returned.
        server.routeSignedIn("shop/app/consign/price/agree", call -> {
            String barcode = call.require("barcode");
            for (JsonElement e : store.ownedBy("bookings", call.seller)) {
                JsonObject booking = e.getAsJsonObject();
                for (JsonElement g : booking.getAsJsonArray("goodsList")) {
                    JsonObject goods = g.getAsJsonObject();
                    if (barcode.equals(goods.get("goodsCode").getAsString())) {
                        answerPrice(store, booking, goods, call);
                        return new JsonObject();
                    }
                }
            }
            throw new ShopServer.Failure(1004, "数据不存在");
        });
    }

    private static void answerPrice(ShopStore store, JsonObject booking, JsonObject goods, ShopServer.Call call) {
        if (booking.get("state").getAsInt() != PRICE_TO_CONFIRM) {
            throw new ShopServer.Failure(3005, "预约状态已改变,请刷新后重试");
        }
        if ("2".equals(call.require("state"))) {
            booking.addProperty("state", RETURNED);
            booking.addProperty("returnCase", "卖家未接受到手价");
            return;
        }
        BigDecimal price = PriceEndpoints.money(call.require("toHandPrice"));
        if (price.compareTo(goods.get("minCheckPrice").getAsBigDecimal()) < 0
                || price.compareTo(goods.get("maxCheckPrice").getAsBigDecimal()) > 0) {
            throw new ShopServer.Failure(3006, "到手价需在" + goods.get("minCheckPrice").getAsString()
                    + "至" + goods.get("maxCheckPrice").getAsString() + "元之间");
        }
        goods.addProperty("toHandPrice", price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        booking.addProperty("state", ON_SALE);
        // The accepted goods go on sale among the seller's consigned goods.
        JsonObject onSale = new JsonObject();
        onSale.add("goodsId", goods.get("goodsId"));
        onSale.addProperty("orderId", "O" + goods.get("goodsId").getAsString());
        onSale.add("userId", call.seller.get("userId"));
        onSale.addProperty("bizType", 10);
        onSale.addProperty("state", SellerEndpoints.ON_SALE);
        onSale.add("goodsName", goods.get("title"));
        onSale.addProperty("brandName", "");
        onSale.add("goodsThumb", goods.get("goodsThumb"));
        onSale.add("sellerGoodsCode", goods.get("sellerGoodsCode"));
        onSale.add("toHandPrice", goods.get("toHandPrice"));
        onSale.addProperty("salePrice", PriceEndpoints.salePrice(store, price).toPlainString());
        onSale.addProperty("publishTime", String.format(java.util.Locale.ROOT, "%tF %<tR", System.currentTimeMillis()));
        onSale.addProperty("onSaleDays", 0);
        onSale.addProperty("onLiveCount", 0);
        onSale.addProperty("cateId", "1");
        onSale.addProperty("subCateId", "11");
        onSale.addProperty("desc", "");
        onSale.addProperty("deposit", 0);
        store.list("goods").add(onSale);
    }

    private static String stateName(int state) {
        switch (state) {
            case TO_SEND: return "待寄送";
            case PRICE_TO_CONFIRM: return "待确认到手价";
            case CANCELLED: return "已取消";
            case ON_SALE: return "已上架";
            default: return "已退回";
        }
    }

    /** The actions of a state, by the codes the detail screen handles. */
    private static JsonArray buttons(int state) {
        JsonArray buttons = new JsonArray();
        if (state == TO_SEND) {
            buttons.add(button(4, "取消预约", 0));
            buttons.add(button(1, "去寄送", 1));
        } else if (state == PRICE_TO_CONFIRM) {
            buttons.add(button(10, "不接受", 0));
            buttons.add(button(9, "接受到手价", 1));
        } else if (state == ON_SALE) {
            buttons.add(button(6, "查看商品", 0));
            buttons.add(button(13, "编辑商品", 1));
        }
        return buttons;
    }

    private static JsonObject button(int code, String name, int isShowBg) {
        JsonObject button = new JsonObject();
        button.addProperty("code", code);
        button.addProperty("name", name);
        button.addProperty("isShowBg", isShowBg);
        button.addProperty("disable", 0);
        return button;
    }
}
