/* Stand-in for React Native (an engine; not run here): marker of an interface implemented in JS. */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
