// Stands in for the shop's backend: courier pickups booked for a consignment (上门取件), which the
// delivery detail shows and may cancel. Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExpressEndpoints {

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
            JsonObject booking = store.owned("bookings", "bookingNo", call.require("bookingId"), call.seller);
            if (booking.get("state").getAsInt() != ConsignEndpoints.TO_SEND) {
                throw new ShopServer.Failure(3005, "预约状态已改变,请刷新后重试");
            }
            booking.addProperty("expressNo", call.require("expressNo"));
            booking.addProperty("expressType", call.require("expressType"));
            return new JsonObject();
        });
    }

    /** The seller's pickup booked for that booking, or null. */
    static JsonObject pickup(ShopStore store, String bizId, JsonObject seller) {
        for (JsonElement e : store.ownedBy("pickups", seller)) {
            if (bizId.equals(e.getAsJsonObject().get("bizId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
