/* Stand-in (stubs/) for the status bar colour helper that the first commit calls as b.a.a.f; no registry here serves it. */
package b.a.a;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** a(activity, color) paints the activity's status bar in color. */
public class f {
    public static void a(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
