/*
 * Finds every view binding class by listing the databinding package directory on the test class
 * path. It then inflates each class through its static inflate method under an AppCompat theme.
 * Failures are collected rather than thrown, so one run reports every broken binding at once, and
 * the test also fails if no binding class was found.
 */
package com.MIRIVO.sph.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen rests on its view binding: each binding class in the build inflates its layout, and
 * bind() finds every view it names with the class it casts to (a failure names the binding and the
 * missing id or the wrong cast).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // An AppCompat theme is applied because layouts using AppCompat widgets or theme
        // attributes fail to inflate without one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        Set<String> names = new TreeSet<>();
        // Names from every class path root that holds the package are merged, and the TreeSet
        // sorts them and drops duplicates.
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("com/MIRIVO/sph/databinding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // Skips non-binding files, nested classes (marked by $) and anything whose name starts
            // with BindingInflate.
            if (!name.endsWith("Binding.class") || name.contains("$") || name.startsWith("BindingInflate")) continue;
            Class<?> type = Class.forName("com.MIRIVO.sph.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding;
                try {
                    // Bindings for ordinary layouts expose inflate(LayoutInflater); when it is
                    // absent, the class is tried with the two-argument form.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException mergeStyle) {
                    // A <merge> layout inflates into its parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    // A throwaway FrameLayout serves as the parent the merge form requires.
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
                }
                if (binding.getRoot() == null) failures.add(type.getSimpleName() + ": no root");
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Guards against a run that found no classes, which would otherwise pass with an empty
        // failure list.
        assertTrue("no binding class found", bound > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
