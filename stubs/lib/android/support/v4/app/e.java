/*
 * Stand-in for the support library's dialog fragment, written for this project: a framework
 * DialogFragment whose dialog comes from the subclass's b(); i() is its activity and
 * a(manager, tag) shows it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public abstract class e extends DialogFragment {
    public abstract Dialog b();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return b();
    }

    public final Activity i() {
        return getActivity();
    }

    public final void a(l manager, String tag) {
        show(manager.a, tag);
    }
}
