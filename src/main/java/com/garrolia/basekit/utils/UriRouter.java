/*
 * Turns a link string into a NavigationBuilder and hands it to Router. buildUrlJump decides the
 * target by prefix, and the open methods navigate only when it returns non-null. The advert
 * variants take the link from AdvBean.getLinkUrl.
 */
package com.garrolia.basekit.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garrolia.basekit.bean.AdvBean;
import com.garrolia.basekit.router.NavigationBuilder;
import com.garrolia.basekit.router.Router;

/**
 * Opens a link: http(s) in the web container (extra "url"), native:// through RouteMap with the
 * query parameters as string extras, and an app link carrying a "url" parameter (such as
 * sp://spApp/startApp?target=webViewClient&url=...) in the web container.
 */
public class UriRouter {

    public static NavigationBuilder buildUrlJump(Context context, String url) {
        // Null or empty links, and links that match no case, give null, so nothing opens.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // This is a prefix test, so both http and https match; the builder path is the full link.
        if (url.startsWith("http")) {
            return new NavigationBuilder(url).putString("url", url);
        }
        Uri uri = Uri.parse(url);
        if (url.startsWith("native")) {
            NavigationBuilder builder = new NavigationBuilder(url.split("\\?")[0]);
            for (String name : uri.getQueryParameterNames()) {
                builder.putString(name, uri.getQueryParameter(name));
            }
            return builder;
        }
        // Opaque uris have no query to read and give null. Otherwise the url parameter's value is
        // run through the same rules again.
        String webUrl = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        return TextUtils.isEmpty(webUrl) ? null : buildUrlJump(context, webUrl);
    }

    public static NavigationBuilder buildAdvertJump(Context context, AdvBean advBean) {
        return advBean == null ? null : buildUrlJump(context, advBean.getLinkUrl());
    }

    public static void open(Context context, String url) {
        NavigationBuilder builder = buildUrlJump(context, url);
        if (builder != null) {
            Router.getInstance().navigate(builder);
        }
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void openUri(Context context, Uri uri) {
        if (uri != null) {
            open(context, uri.toString());
        }
    }

    public static void openAdvert(Context context, AdvBean advBean) {
        NavigationBuilder builder = buildAdvertJump(context, advBean);
        if (builder != null) {
            Router.getInstance().navigate(builder);
        }
    }

    public static void openAdv(Context context, AdvBean advBean) {
        openAdvert(context, advBean);
    }
}
