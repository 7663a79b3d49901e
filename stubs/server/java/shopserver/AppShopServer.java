// Stands in for the shop's backend: points the app at the shop server stand-in through the app's
// own base-URL setting (AppPrefs' "key_base_url_new", the one the developer-settings dialog writes).
package shopserver;

import com.elravia.base.net.RetrofitClient;
import com.elravia.base.util.AppPrefs;
import com.garrolia.basekit.api.ApiClient;

/** Called by the tests and the start command once the Application has set up the cache. */
public final class AppShopServer {

    private AppShopServer() {
    }

    /**
     * Starts the server (once per class loader), restores its seed and stores its base URL,
     * "http://127.0.0.1:port" with no trailing "/" (ApiClient adds one), and has the app's HTTP
     * clients (RetrofitClient, ApiClient) read it again, as the developer-settings dialog does.
     */
    public static ShopServer start() {
        ShopServer server = ShopServer.shared();
        server.store().reset();
        AppPrefs.instance.setBaseUrl(server.baseUrl());
        app.cache.store.CacheHolder.INSTANCE.writeString("key_amap_url", server.baseUrl());
        RetrofitClient.Companion.resetBaseUrl();
        ApiClient.refreshBaseUrl();
        return server;
    }
}
