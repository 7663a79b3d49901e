// Stands in for the shop's backend: sending goods, of a consignment booking or of sold orders, by a
// booked courier pickup (上门取件, which the delivery detail shows and may cancel) or by the seller
// with a waybill number. Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ExpressEndpoints {

    /** A sold goods' orderState (OrderState's codes, see GoodsEndpoints): 12 to send, 15 sent by the seller. */
    static final int ORDER_TO_SEND = 12;
    static final int ORDER_SENT = 15;

    /** The pickup slots of a day, numbered from 1 as the app sends them (expreeTime "day slot"). */
    private static final String[] SLOTS = {"09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00"};

    private ExpressEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

        // bizId (the booking), type: the pickup goes and the booking waits to be sent again.
        server.routeSignedIn("shop/appOrder/delivery/cancelExpressBooking", call -> {
            JsonObject pickup = pickup(store, call.require("bizId"), call.seller);
            if (pickup == null) {
                throw new ShopServer.Failure(3005, "预约状态已改变,请刷新后重试");
            }
            store.list("pickups").remove(pickup);
            return new JsonObject();
        });
        // bookingId, expressNo, expressType, addressId: the seller sent the consigned goods by courier.
        server.routeSignedIn("gloves/booking/addExpress", call -> {
            send(toSend(store, "10", call.require("bookingId"), call.seller), call);
            return new JsonObject();
        });

        // bizId (order ids, comma-separated) or isSelectAll 1 (all orders to send less excludeBizId),
        // bizType 5: state 1 they can be sent, 2 a pickup is booked for them (its detail), 3 some can't be
        // sent, 4 an order is sent on its own page (jumpUrl).
        server.routeSignedIn("shop/appOrder/delivery/getSendDeliveryState", call -> {
            List<JsonObject> orders = new ArrayList<>();
            if ("1".equals(call.param("isSelectAll"))) {
                List<String> excluded = List.of(call.params.getOrDefault("excludeBizId", "").split(","));
                for (JsonElement e : store.ownedBy("goods", call.seller)) {
                    JsonObject order = e.getAsJsonObject();
                    if (order.has("orderState") && order.get("orderState").getAsInt() == ORDER_TO_SEND
                            && !excluded.contains(order.get("orderId").getAsString())) {
                        orders.add(order);
                    }
                }
            } else {
                for (String id : call.require("bizId").split(",")) {
                    orders.add(GoodsEndpoints.order(store, id, call.seller));
                }
            }
            if (orders.isEmpty()) {
                throw new ShopServer.Failure(1001, "请选择待发货的订单");
            }
            int state = 1;
            int booked = 0;
            for (JsonObject order : orders) {
                if (order.get("orderState").getAsInt() != ORDER_TO_SEND) {
                    state = 3;
                } else if (pickup(store, order.get("orderId").getAsString(), call.seller) != null) {
                    booked++;
                } else if (state == 1 && order.has("jumpUrl")) {
                    state = 4;
                }
            }
            if (state != 3 && booked > 0) {
                state = booked == orders.size() ? 2 : 3;
            }
            StringBuilder ids = new StringBuilder();
            orders.forEach(order -> ids.append(ids.length() == 0 ? "" : ",").append(order.get("orderId").getAsString()));
            JsonObject data = new JsonObject();
            data.addProperty("bookingId", ids.toString());
            data.addProperty("state", state);
            data.addProperty("canSelfDelivery", 0);
            data.add("corporationAddressInfo", store.data().get("platformAddress"));
            data.addProperty("topic", "共" + orders.size() + "件商品，请寄往平台鉴定");
            if (state == 4) {
                orders.stream().filter(order -> order.has("jumpUrl")).findFirst().ifPresent(order -> data.add("jumpUrl", order.get("jumpUrl")));
            }
            if (state == 2) {
                showPickup(data, pickup(store, orders.get(0).get("orderId").getAsString(), call.seller));
            }
            return data;
        });

        // senderAddressId, expreeTime (day 1-3 from today, slot 1-5), and orderId (ids) with bizType 5 or
        // bizId (a booking) with bizType 10: a courier comes for each at that time.
        server.routeSignedIn("shop/appOrder/delivery/addExpressBooking", call -> {
            JsonObject address = store.owned("addresses", "addressId", call.require("senderAddressId"), call.seller);
            String time = call.require("expreeTime");
            int day = time.charAt(0) - '1';
            int slot = time.length() == 2 ? time.charAt(1) - '1' : -1;
            if (day < 0 || day > 2 || slot < 0 || slot >= SLOTS.length) {
                throw new ShopServer.Failure(1001, "参数错误expreeTime");
            }
            String bizType = call.require("bizType");
            for (JsonObject item : toSend(store, bizType, call.require("5".equals(bizType) ? "orderId" : "bizId"), call.seller)) {
                if (pickup(store, (item.has("orderId") ? item.get("orderId") : item.get("bookingNo")).getAsString(), call.seller) != null) {
                    throw new ShopServer.Failure(3005, "已预约上门取件,请勿重复预约");
                }
                JsonObject pickup = new JsonObject();
                pickup.add("bizId", item.has("orderId") ? item.get("orderId") : item.get("bookingNo"));
                pickup.add("userId", call.seller.get("userId"));
                SellerEndpoints.contact(pickup, address);
                pickup.addProperty("bookingTimeDesc", String.format("%tm月%<td日 %s", LocalDate.now().plusDays(day), SLOTS[slot]));
                pickup.addProperty("expressNo", String.format("SF%010d", store.nextId()));
                store.list("pickups").add(pickup);
            }
            return new JsonObject();
        });

        // expressId (the waybill number): its company {expressName, expressCode} by the number's prefix;
        // none for a number it doesn't know.
        server.routeSignedIn("delivery/getKdNiaoInfo", call -> {
            String number = call.params.getOrDefault("expressId", "").trim().toUpperCase();
            for (JsonElement e : store.list("carriers")) {
                JsonObject carrier = e.getAsJsonObject();
                if (number.length() > carrier.get("prefix").getAsString().length() && number.startsWith(carrier.get("prefix").getAsString())) {
                    JsonObject data = carrier.deepCopy();
                    data.remove("prefix");
                    return data;
                }
            }
            return new JsonObject();
        });

        // The seller sent the goods: orderId (ids) with bizType 5, or bookingId with bizType 10;
        // expressNo, expressType.
        server.routeSignedIn("shop/appOrder/delivery/sendDelivery", call -> {
            String bizType = call.require("bizType");
            send(toSend(store, bizType, call.require("5".equals(bizType) ? "orderId" : "bookingId"), call.seller), call);
            return new JsonObject();
        });

        // orderId, expressNo, expressType, addressId: one sold order sent by courier (SendGoodAct).
        server.routeSignedIn("order/seller/sendDelivery", call -> {
            send(toSend(store, "5", call.require("orderId"), call.seller), call);
            return new JsonObject();
        });
    }

    /**
     * The seller's sold orders (bizType 5, ids comma-separated) or consignment booking (10) by those ids,
     * each still to send and not sent yet; code 3005 if one has moved on.
     */
    private static List<JsonObject> toSend(ShopStore store, String bizType, String ids, JsonObject seller) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject item = "5".equals(bizType)
                    ? GoodsEndpoints.order(store, id, seller)
                    : store.owned("bookings", "bookingNo", id, seller);
            boolean toSend = "5".equals(bizType) ? item.get("orderState").getAsInt() == ORDER_TO_SEND
                    : item.get("state").getAsInt() == ConsignEndpoints.TO_SEND;
            if (!toSend || item.has("expressNo")) {
                throw new ShopServer.Failure(3005, "预约状态已改变,请刷新后重试");
            }
            items.add(item);
        }
        return items;
    }

    /** Sent with the call's expressNo and expressType: a sold order becomes sent by the seller. */
    private static void send(List<JsonObject> items, ShopServer.Call call) {
        for (JsonObject item : items) {
            item.addProperty("expressNo", call.require("expressNo"));
            item.addProperty("expressType", call.require("expressType"));
            if (item.has("orderState")) {
                item.addProperty("orderState", ORDER_SENT);
            }
        }
    }

    /** A send state's booked pickup, which the delivery detail shows (state 2). */
    static void showPickup(JsonObject data, JsonObject pickup) {
        data.addProperty("state", 2);
        data.add("delivery", pickup);
        data.add("bookingTimeDesc", pickup.get("bookingTimeDesc"));
        data.add("expressNo", pickup.get("expressNo"));
    }

    /** The seller's pickup booked for that booking or sold order, or null. */
    static JsonObject pickup(ShopStore store, String bizId, JsonObject seller) {
        for (JsonElement e : store.ownedBy("pickups", seller)) {
            if (bizId.equals(e.getAsJsonObject().get("bizId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
