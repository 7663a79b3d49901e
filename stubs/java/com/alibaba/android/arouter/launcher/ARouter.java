/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): the router. Routes are
 * the @Route classes found in the class folder or jar that holds the app's code (this stand-in is
 * compiled with it), read once; injection runs each class's X$$ARouter$$Autowired injector. */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.utils.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
  public static final String RAW_URI = "NTeRQWvye18AkPd6G";
  private static final String TAG = "ARouter";
  private static final String ROUTE_DESCRIPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Route;";

  private static volatile ARouter instance;
  private static volatile Map<String, Class<?>> routes;
  private static Context mContext;
  private final Map<Class<?>, IProvider> providers = new HashMap<>();

  private ARouter() {
  }

  public static void init(Application application) {
    mContext = application;
    findRoutes();
  }

  public static ARouter getInstance() {
    // No init is needed before this; ARouter's getInstance throws InitException when init has not
    // run.
    if (instance == null) {
      synchronized (ARouter.class) {
        if (instance == null) instance = new ARouter();
      }
    }
    return instance;
  }

  public void inject(Object thiz) {
    try {
      Class<?> injector = Class.forName(thiz.getClass().getName() + "$$ARouter$$Autowired", true,
          thiz.getClass().getClassLoader());
      ((ISyringe) injector.getDeclaredConstructor().newInstance()).inject(thiz);
    } catch (ClassNotFoundException e) {
      // A class without @Autowired fields has no injector.
    } catch (ReflectiveOperationException e) {
      Log.e(TAG, "inject failed for " + thiz.getClass().getName(), e);
    }
  }

  public Postcard build(String path) {
    // The path is not checked here; ARouter throws on an empty path and takes the route group from
    // its first segment.
    return new Postcard(path, null);
  }

  public Postcard build(Uri url) {
    Postcard postcard = new Postcard(url.getPath(), url);
    // Every query parameter becomes a String extra at build time; ARouter adds them during
    // navigation, only for the route's declared parameters and typed by them.
    for (Map.Entry<String, String> param : TextUtils.splitQueryParameters(url).entrySet()) {
      postcard.withString(param.getKey(), param.getValue());
    }
    postcard.withString(RAW_URI, url.toString());
    return postcard;
  }

  /** The routed service implementing the given type, created and initialised once; or null. */
  @SuppressWarnings("unchecked")
  public synchronized <T> T navigation(Class<? extends T> service) {
    IProvider provider = providers.get(service);
    if (provider == null) {
      for (Class<?> cls : findRoutes().values()) {
        if (service.isAssignableFrom(cls) && IProvider.class.isAssignableFrom(cls)) {
          try {
            provider = (IProvider) cls.getDeclaredConstructor().newInstance();
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + cls, e);
          }
          provider.init(context(null));
          providers.put(service, provider);
          break;
        }
      }
    }
    return (T) provider;
  }

  /** Starts the activity of the route, or returns its fragment or service; null when lost. */
  public Object navigation(Context context, Postcard postcard, int requestCode) {
    Class<?> destination = findRoutes().get(postcard.getPath());
    if (destination == null) {
      Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
      return null;
    }
    Context currentContext = context(context);
    // No interceptors run here, and the activity starts on the calling thread; ARouter passes
    // activity routes through its interceptors and starts them on the main thread.
    if (Activity.class.isAssignableFrom(destination)) {
      Intent intent = new Intent(currentContext, destination);
      intent.putExtras(postcard.getExtras());
      if (postcard.getFlags() != 0) intent.setFlags(postcard.getFlags());
      if (!(currentContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (requestCode >= 0 && currentContext instanceof Activity) {
        ((Activity) currentContext).startActivityForResult(intent, requestCode);
      } else {
        currentContext.startActivity(intent);
      }
      return null;
    }
    try {
      // Each call creates and initialises a new provider here; ARouter returns the single cached
      // instance of the route.
      Object target = destination.getDeclaredConstructor().newInstance();
      if (target instanceof Fragment) {
        ((Fragment) target).setArguments(postcard.getExtras());
      } else if (target instanceof IProvider) {
        ((IProvider) target).init(currentContext);
      }
      return target;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ARouter: cannot create " + destination, e);
    }
  }

  /** The given context, else the one of init, else the running application. */
  private static Context context(Context context) {
    if (context != null) return context;
    if (mContext != null) return mContext;
    try {
      return (Context) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ARouter::Init::Invoke init(context) first!", e);
    }
  }

  private static Map<String, Class<?>> findRoutes() {
    if (routes == null) {
      synchronized (ARouter.class) {
        if (routes == null) routes = scanRoutes();
      }
    }
    return routes;
  }

  private static Map<String, Class<?>> scanRoutes() {
    ClassLoader loader = ARouter.class.getClassLoader();
    String self = ARouter.class.getName().replace('.', '/') + ".class";
    URL location = loader.getResource(self);
    List<String> names = new ArrayList<>();
    try {
      if (location != null && "file".equals(location.getProtocol())) {
        String path = Uri.decode(location.getPath());
        File root = new File(path.substring(0, path.length() - self.length()));
        collect(root, "", names);
      } else if (location != null && "jar".equals(location.getProtocol())) {
        try (JarFile jar = ((JarURLConnection) location.openConnection()).getJarFile()) {
          Enumeration<JarEntry> entries = jar.entries();
          while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            if (entry.getName().endsWith(".class")) {
              try (InputStream in = jar.getInputStream(entry)) {
                if (hasRoute(readAll(in))) names.add(entry.getName());
              }
            }
          }
        }
      }
    } catch (IOException e) {
      Log.e(TAG, "route scan failed", e);
    }
    Map<String, Class<?>> found = new HashMap<>();
    for (String name : names) {
      String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
      try {
        Class<?> cls = Class.forName(className, false, loader);
        Route route = cls.getAnnotation(Route.class);
        if (route != null) found.put(route.path(), cls);
      } catch (ClassNotFoundException | LinkageError e) {
        Log.w(TAG, "route class not loaded: " + className);
      }
    }
    return found;
  }

  private static void collect(File dir, String prefix, List<String> names) throws IOException {
    File[] files = dir.listFiles();
    if (files == null) return;
    for (File file : files) {
      String name = prefix + file.getName();
      if (file.isDirectory()) {
        collect(file, name + "/", names);
      } else if (name.endsWith(".class") && hasRoute(Files.readAllBytes(file.toPath()))) {
        names.add(name);
      }
    }
  }

  private static boolean hasRoute(byte[] classBytes) {
    return new String(classBytes, StandardCharsets.ISO_8859_1).contains(ROUTE_DESCRIPTOR);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    return out.toByteArray();
  }
}
