/* Stand-in for the React Native plugin react-native-safe-area-context (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package com.th3rdwave.safeareacontext;

import com.facebook.react.ReactPackage;

public class SafeAreaContextPackage implements ReactPackage {
}
