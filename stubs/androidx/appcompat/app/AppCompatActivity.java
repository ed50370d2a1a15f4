// Stand-in for androidx.appcompat's AppCompatActivity: the AAR's classes need generated R classes
// and AppCompat theme resources that only Android's Gradle build makes, so this is a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
