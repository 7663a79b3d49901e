/* Stand-in for the React Native plugin @react-native-community/cameraroll (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package com.reactnativecommunity.cameraroll;

import com.facebook.react.ReactPackage;

public class CameraRollPackage implements ReactPackage {
}
