/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): its text helpers. */
package com.alibaba.android.arouter.utils;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TextUtils {
  public static boolean isEmpty(CharSequence cs) {
    return cs == null || cs.length() == 0;
  }

  /** The query of the uri as name/value pairs; a name without a value maps to "". */
  public static Map<String, String> splitQueryParameters(Uri rawUri) {
    String query = rawUri.getEncodedQuery();
    if (query == null) {
      return Collections.emptyMap();
    }
    // A HashMap loses the query's order, which ARouter keeps in a LinkedHashMap.
    Map<String, String> paramMap = new HashMap<>();
    for (String pair : query.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      paramMap.put(Uri.decode(name), Uri.decode(value));
    }
    return paramMap;
  }
}
