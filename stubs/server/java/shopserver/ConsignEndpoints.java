// Stands in for the shop's backend: consignment bookings (release, detail, send state, cancel, the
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

    /** Goods state of consigned goods until the appraisal puts them on sale (under the list's 全部). */
    static final int GOODS_IN_REVIEW = 11;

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
            data.add("button", buttons(booking.get("state").getAsInt(),
                    ExpressEndpoints.pickup(store, booking.get("bookingNo").getAsString(), call.seller) != null,
                    booking.has("expressNo")));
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
            for (JsonElement g : booking.getAsJsonArray("goodsList")) {
                store.list("goods").remove(goodsRow(store, g.getAsJsonObject().get("goodsId")));
            }
            return new JsonObject();
        });

        // the notes of step 1: the price keyboard's explanation ("title-text", split at "-") and the watch licence text
        server.routeSignedIn("shop/app/consign/queryGoodsDescription", call -> {
            JsonObject pricing = store.data().getAsJsonObject("pricing");
            JsonObject data = new JsonObject();
            data.addProperty("toHandPriceNotice", "期望到手价说明-期望到手价需在" + pricing.get("minToHandPrice").getAsString() + "至"
                    + pricing.get("maxToHandPrice").getAsString() + "元之间，最终到手价在实物鉴定后确认");
            data.add("openWatchLicense", consign(store).get("openWatchLicense"));
            return data;
        });

        // cateId, subCateId, brandId, toHandPrice: step 2's return address (the default one), unsold-item policy and tips
        server.routeSignedIn("shop/app/consign/addInfo", call -> {
            JsonObject data = new JsonObject();
            data.add("address", SellerEndpoints.defaultAddress(store, call.seller));
            data.add("glovesPolicy", consign(store).get("policy"));
            JsonObject hint = new JsonObject();
            hint.add("content", consign(store).get("hint"));
            String price = call.param("toHandPrice");
            if (price != null && !price.isBlank()) {
                hint.addProperty("specialHint", "按期望到手价¥" + PriceEndpoints.money(price).toPlainString() + "计，预计售价¥"
                        + PriceEndpoints.salePrice(store, PriceEndpoints.money(price)).toPlainString());
            }
            data.add("hint", hint);
            data.add("bottomTitle", consign(store).get("bottomTitle"));
            return data;
        });

        // the release (form): a booking to send the goods, whose goods show among the consigned
        // goods until appraised; answers {bookingId, type}, type the consignment's business type
        server.routeSignedIn("shop/app/consign/submit", call -> {
            String refusal = ReleaseEndpoints.refusal(store, call);
            if (refusal != null) {
                throw new ShopServer.Failure(3007, refusal);
            }
            JsonObject address = store.owned("addresses", "addressId", call.require("addressId"), call.seller);
            String[] images = call.require("imageUrlList").split(",");
            boolean known = false;
            for (JsonElement o : consign(store).getAsJsonObject("policy").getAsJsonArray("option")) {
                known |= o.getAsJsonObject().get("key").getAsString().equals(call.param("expiryTreatment"));
            }
            if (!known) {
                throw new ShopServer.Failure(1001, "请选择滞销处理方式");
            }
            String price = call.params.getOrDefault("toHandPrice", "");
            JsonObject pricing = store.data().getAsJsonObject("pricing");
            if (!price.isBlank() && (PriceEndpoints.money(price).compareTo(pricing.get("minToHandPrice").getAsBigDecimal()) < 0
                    || PriceEndpoints.money(price).compareTo(pricing.get("maxToHandPrice").getAsBigDecimal()) > 0)) {
                throw new ShopServer.Failure(3006, "到手价需在" + pricing.get("minToHandPrice").getAsString() + "至"
                        + pricing.get("maxToHandPrice").getAsString() + "元之间");
            }
            int id = store.nextId();
            JsonObject brand = ReleaseEndpoints.brand(store, call.param("brandId"));
            String title = brand.get("name").getAsString();
            for (JsonElement sub : ReleaseEndpoints.subCates(store, call.param("cateId"))) {
                if (sub.getAsJsonObject().get("id").getAsString().equals(call.param("subCateId"))) {
                    title += " " + sub.getAsJsonObject().get("name").getAsString();
                }
            }
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", String.valueOf(id));
            goods.addProperty("orderId", "O" + id);
            goods.add("userId", call.seller.get("userId"));
            goods.addProperty("bizType", 10);
            goods.addProperty("state", GOODS_IN_REVIEW);
            goods.addProperty("goodsName", title);
            goods.add("brandName", brand.get("chName"));
            goods.addProperty("goodsThumb", images[0]);
            goods.addProperty("sellerGoodsCode", call.params.getOrDefault("sellerGoodsCode", ""));
            goods.addProperty("toHandPrice", price.isBlank() ? "" : PriceEndpoints.money(price).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            goods.addProperty("salePrice", price.isBlank() ? "" : PriceEndpoints.salePrice(store, PriceEndpoints.money(price)).toPlainString());
            goods.addProperty("publishTime", String.format(java.util.Locale.ROOT, "%tF %<tR", System.currentTimeMillis()));
            goods.addProperty("onSaleDays", 0);
            goods.addProperty("onLiveCount", 0);
            goods.addProperty("desc", call.params.getOrDefault("remark", ""));
            goods.addProperty("deposit", 0);
            for (String field : new String[]{"cateId", "subCateId", "brandId", "usageStateId", "imageUrlList", "expiryTreatment",
                    "goodsSizeId", "seriesId", "goodsYear", "furtherInfo"}) {
                if (call.param(field) != null) {
                    goods.addProperty(field, call.param(field));
                }
            }
            store.list("goods").add(goods);
            JsonObject booked = new JsonObject();
            for (String field : new String[]{"goodsId", "sellerGoodsCode", "goodsThumb", "toHandPrice"}) {
                booked.add(field, goods.get(field));
            }
            booked.addProperty("goodsCode", "C" + id);
            booked.add("title", goods.get("goodsName"));
            JsonObject booking = new JsonObject();
            booking.addProperty("bookingNo", "B" + id);
            booking.add("userId", call.seller.get("userId"));
            booking.addProperty("state", TO_SEND);
            booking.addProperty("createTime", String.format(java.util.Locale.ROOT, "%tF %<tT", System.currentTimeMillis()));
            JsonObject returnAddress = new JsonObject();
            SellerEndpoints.contact(returnAddress, address);
            booking.add("returnAddress", returnAddress);
            JsonArray goodsList = new JsonArray();
            goodsList.add(booked);
            booking.add("goodsList", goodsList);
            store.list("bookings").add(booking);
            JsonObject data = new JsonObject();
            data.add("bookingId", booking.get("bookingNo"));
            data.addProperty("type", "10");
            return data;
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
        JsonElement released = goodsRow(store, goods.get("goodsId"));
        if (released != null) {
            // in place of the row its release added, with that release's category, brand and description
            for (String field : new String[]{"cateId", "subCateId", "brandId", "brandName", "desc"}) {
                onSale.add(field, released.getAsJsonObject().get(field));
            }
            store.list("goods").remove(released);
        }
        store.list("goods").add(onSale);
    }

    /** The goods row of that id, null if there is none. */
    private static JsonElement goodsRow(ShopStore store, JsonElement goodsId) {
        for (JsonElement e : store.list("goods")) {
            if (e.getAsJsonObject().get("goodsId").equals(goodsId)) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject consign(ShopStore store) {
        return store.data().getAsJsonObject("release").getAsJsonObject("consign");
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

    /**
     * The actions of a state, by the codes the detail screen handles: to send, the waybill (7) and
     * sending (1), or the booked pickup's detail (8) once a pickup is booked; none once sent by courier.
     */
    private static JsonArray buttons(int state, boolean pickupBooked, boolean sent) {
        JsonArray buttons = new JsonArray();
        if (state == TO_SEND && !sent) {
            buttons.add(button(4, "取消预约", 0));
            buttons.add(button(7, "填写快递单号", 0));
            buttons.add(pickupBooked ? button(8, "上门取件详情", 1) : button(1, "去寄送", 1));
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
