// Stand-in for kotlinx.coroutines' obfuscated executor dispatcher: keeps the executor it wraps.
package kotlinx.coroutines;

import java.util.concurrent.Executor;

public final class h0_2 {
    public final Executor executor;

    public h0_2(Executor executor) {
        this.executor = executor;
    }
}
