// Stand-in for the support library's AppCompatActivity, which no registry reachable here serves.
// It is a plain Activity: the screens that extend it call only Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Extends Activity, not FragmentActivity as the support library's class does.
 */
public class AppCompatActivity extends Activity {
}
