/*
 * Stand-in for the support library's fragment manager, written for this project: hands on to the
 * framework's FragmentManager; a(int) finds a fragment by its id.
 */
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;

public final class l {
    final FragmentManager a;

    l(FragmentManager manager) {
        this.a = manager;
    }

    public final Fragment a(int id) {
        return this.a.findFragmentById(id);
    }
}
