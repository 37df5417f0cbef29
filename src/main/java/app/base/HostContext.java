package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen of the app: an AppCompatActivity that the editors' callbacks are handed as
 * their host.
 */
public abstract class HostContext extends AppCompatActivity {
    public HostContext() {
    }
}
