/* Stand-in for the React Native plugin react-native-syan-image-picker (React Native is an engine, not run here): its
 * package, whose modules and views belong to JS pages that do not run on this host. */
package com.syanpicker;

import com.facebook.react.ReactPackage;

public class RNSyanImagePickerPackage implements ReactPackage {
}
