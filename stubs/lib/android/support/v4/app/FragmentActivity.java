/*
 * Stand-in for the support library's fragment activity, written for this project: a plain
 * framework Activity whose d() gives its fragment manager as an l.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final l d() {
        return new l(getFragmentManager());
    }
}
