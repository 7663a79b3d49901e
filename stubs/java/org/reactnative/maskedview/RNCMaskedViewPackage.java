/* Stand-in for the React Native plugin @react-native-community/masked-view (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package org.reactnative.maskedview;

import com.facebook.react.ReactPackage;

public class RNCMaskedViewPackage implements ReactPackage {
}
