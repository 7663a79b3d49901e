/* Stand-in for the React Native plugin react-native-camera (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package org.reactnative.camera;

import com.facebook.react.ReactPackage;

public class RNCameraPackage implements ReactPackage {
}
