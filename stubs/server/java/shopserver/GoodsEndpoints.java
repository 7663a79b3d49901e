// Stands in for the shop's backend: re-pricing a sold goods' order (the seller's hand price from a
// new sale price, and the change itself). Every one needs a logged-in seller.
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class GoodsEndpoints {

    private GoodsEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store();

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

    /** The sale price less the service rate of the seed's pricing, to the cent. */
    private static BigDecimal toHandPrice(ShopStore store, BigDecimal sale) {
        BigDecimal rate = store.data().getAsJsonObject("pricing").get("serviceRate").getAsBigDecimal();
        return sale.divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP);
    }
}
