/* Stand-in for the React Native plugin react-native-gesture-handler (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package com.swmansion.gesturehandler.react;

import com.facebook.react.ReactPackage;

public class RNGestureHandlerPackage implements ReactPackage {
}
