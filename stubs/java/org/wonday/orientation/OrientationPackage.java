/* Stand-in for the React Native plugin react-native-orientation-locker (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package org.wonday.orientation;

import com.facebook.react.ReactPackage;

/**
 * Empty body, unlike the plugin's real package, which returns its orientation native module.
 */
public class OrientationPackage implements ReactPackage {
}
