package androidx.appcompat.app;

/** Stand-in for AndroidX's activity, which Cordova names and which can't load here. */
public class AppCompatActivity extends android.app.Activity {
}
