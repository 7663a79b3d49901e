/* Stand-in for React Native (an engine; not run here): the core package; it has no native modules here. */
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {
}
