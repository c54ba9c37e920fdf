package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's secondary screens (timer and in-app web view).
 */
public class BaseActivity extends AppCompatActivity {
}
