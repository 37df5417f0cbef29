// Stand-in for appcompat's obfuscated MenuBuilder.Callback: item selected and mode change.
package j;

import android.view.MenuItem;

public interface n_2 {
    boolean p(p_2 menu, MenuItem item);

    void n(p_2 menu);
}
