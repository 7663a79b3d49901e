// Stand-in for androidx.viewbinding:viewbinding (the registry here does not serve it):
// the one interface that generated view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
