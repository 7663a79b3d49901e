/* Stand-in for React Native (an engine; not run here): the context of a running instance. JS modules
 * are proxies whose calls go to the pages of the instance's root views. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaScriptModule;

import java.lang.reflect.Proxy;

public class ReactContext extends ContextWrapper {
  private ReactInstanceManager instanceManager;

  public ReactContext(Context base) {
    super(base);
  }

  public void setInstanceManager(ReactInstanceManager instanceManager) {
    this.instanceManager = instanceManager;
  }

  public boolean hasActiveCatalystInstance() {
    return instanceManager != null;
  }

  @SuppressWarnings("unchecked")
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    String module = jsInterface.getSimpleName();
    return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
          }
          // With no instance manager the call is silently dropped here, while React Native throws
          // when a JS module is used before its instance is set up.
          if (instanceManager != null) {
            instanceManager.dispatchJSCall(module, method.getName(), args);
          }
          return null;
        });
  }
}
