// Stands in for the shop's backend: the seller areas' endpoints (goods, addresses, finance,
// consignments, messages), over the lists of ShopStore.
package shopserver;

final class SellerEndpoints {

    private SellerEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
