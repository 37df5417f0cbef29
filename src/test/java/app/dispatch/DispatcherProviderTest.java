/*
 * Checks that the integer type given to DispatcherProvider picks which of four qualified executors
 * ends up in the h0_2 it returns. The executors are put into a g4_2 container's values map under
 * t_2 keys. A container without the executor fails with a NullPointerException from a not-null
 * check.
 */
package app.dispatch;

import static org.junit.Assert.*;

import androidx.appcompat.widget.g4_2;

import java.util.concurrent.Executor;

import kotlinx.coroutines.h0_2;

import org.junit.Test;

import p6.t_2;

public class DispatcherProviderTest {

    @Test
    public void typeChoosesTheQualifierOfTheExecutor() {
        g4_2 container = new g4_2();
        // The array order fixes which type expects which executor: type 0 expects the a_2 one and
        // type 3 the d_2 one.
        Class[] qualifiers = {m6.a_2.class, m6.c_2.class, m6.b_2.class, m6.d_2.class};
        Executor[] executors = new Executor[4];
        for (int q = 0; q < 4; q++) {
            // Each method reference is its own object, so assertSame can tell the four executors
            // apart.
            executors[q] = Runnable::run;
            container.values.put(new t_2(qualifiers[q], Executor.class), executors[q]);
        }
        // Types 4 to 7 are expected to wrap onto 0 to 3; for example, type 6 gives executors[2],
        // the b_2 one.
        for (int type = 0; type < 8; type++) {
            assertSame(executors[type % 4], ((h0_2) new DispatcherProvider(type).i(container)).executor);
        }
        // UI_PROVIDER and type -1 are both expected to land on the d_2 executor, the same one type
        // 3 gives.
        assertSame(executors[3], DispatcherProvider.UI_PROVIDER.createDispatcher(container).executor);
        assertSame(executors[3], new DispatcherProvider(-1).createDispatcher(container).executor);
    }

    @Test
    public void missingExecutorFailsTheNotNullCheck() {
        // An empty container has nothing under the blocking provider's key.
        NullPointerException e = assertThrows(NullPointerException.class, () -> DispatcherProvider.BLOCKING_PROVIDER.i(new g4_2()));
        assertTrue(e.getMessage().endsWith("must not be null"));
    }
}
