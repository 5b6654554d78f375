package app.account;

import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the app's navigation opens.
 */
public class EventHostActivity extends AppCompatActivity {
}
