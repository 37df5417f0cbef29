// Stand-in for the measurement SDK's obfuscated worker: keeps the tasks handed to it.
package p4;

import java.util.ArrayList;

public class f3_2 {
    public final ArrayList<Runnable> tasks = new ArrayList<>();

    public void w(Runnable task) {
        tasks.add(task);
    }
}
