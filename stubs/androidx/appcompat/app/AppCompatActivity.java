package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry reachable here serves:
 * a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
