// Stand-in for the Flutter embedding's FlutterActivity. The Flutter engine is not part of this
// project: no engine runs here; onCreate only lets the activity open its channels.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    /**
     * Takes no engine, unlike FlutterActivity's.
     */
    public void configureFlutterEngine() {
    }
}
