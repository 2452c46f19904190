/*
 * Stand-in for the support library's fragment activity, written for this project: a plain
 * framework Activity; its fragments are the framework's, found through getFragmentManager().
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
