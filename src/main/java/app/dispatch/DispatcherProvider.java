/*
 * Looks up one of four qualified Executor instances from a g4_2 container and wraps it in an h0_2,
 * with the integer type choosing which qualifier class keys the lookup. The p6.e_2 entry point i
 * defers to createDispatcher, so type alone decides the result. Eight shared instances cover types
 * 0 to 7. Types 4 to 7 repeat the keys of types 0 to 3, so each pair yields the same executor.
 */
package app.dispatch;

import androidx.appcompat.widget.g4_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import kotlinx.coroutines.h0_2;

import p6.t_2;

public final class DispatcherProvider implements p6.e_2 {
    /**
     * Chooses the qualifier. 0 and 4 map to m6.a_2, 1 and 5 to m6.c_2, 2 and 6 to m6.b_2, and 7 or
     * any other value to m6.d_2.
     */
    public final int type;

    public DispatcherProvider(int type) {
        this.type = type;
    }

    /**
     * Every branch makes the same call, so this switch adds nothing and the choice of qualifier
     * happens only in createDispatcher.
     */
    @Override
    public final Object i(g4_2 container) {
        switch (type) {
            case 0:
                return createDispatcher(container);
            case 1:
                return createDispatcher(container);
            case 2:
                return createDispatcher(container);
            case 3:
                return createDispatcher(container);
            case 4:
                return createDispatcher(container);
            case 5:
                return createDispatcher(container);
            case 6:
                return createDispatcher(container);
            default:
                return createDispatcher(container);
        }
    }

    /**
     * Builds a t_2 key that pairs the qualifier class with Executor.class, asks container.g for it
     * and casts the result to Executor. Intrinsics throws a NullPointerException carrying the
     * quoted text if the container returns null. For example, type 5 builds the key (m6.c_2,
     * Executor), exactly as type 1 does.
     */
    public final h0_2 createDispatcher(g4_2 container) {
        switch (type) {
            case 0:
                Object obj = container.g(new t_2(m6.a_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return new h0_2(executor);
            case 1:
                obj = container.g(new t_2(m6.c_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
            case 2:
                obj = container.g(new t_2(m6.b_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
            case 3:
                obj = container.g(new t_2(m6.d_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
            case 4:
                obj = container.g(new t_2(m6.a_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
            case 5:
                obj = container.g(new t_2(m6.c_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
            case 6:
                obj = container.g(new t_2(m6.b_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
            // Reached by 7 and by any unexpected value such as -1 or 42, which quietly fall back
            // to the m6.d_2 key instead of failing.
            default:
                obj = container.g(new t_2(m6.d_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                executor = (Executor) obj;
                return new h0_2(executor);
        }
    }

    /**
     * Eight shared instances whose only state is the final type. Each FALLBACK instance resolves
     * the same key as its counterpart four places earlier, e.g. index 4 and index 0 both ask for
     * m6.a_2.
     */
    public static final DispatcherProvider BACKGROUND_PROVIDER = new DispatcherProvider(0);
    public static final DispatcherProvider LIGHTWEIGHT_PROVIDER = new DispatcherProvider(1);
    public static final DispatcherProvider BLOCKING_PROVIDER = new DispatcherProvider(2);
    public static final DispatcherProvider UI_PROVIDER = new DispatcherProvider(3);
    public static final DispatcherProvider BACKGROUND_FALLBACK_PROVIDER = new DispatcherProvider(4);
    public static final DispatcherProvider LIGHTWEIGHT_FALLBACK_PROVIDER = new DispatcherProvider(5);
    public static final DispatcherProvider BLOCKING_FALLBACK_PROVIDER = new DispatcherProvider(6);
    public static final DispatcherProvider UI_FALLBACK_PROVIDER = new DispatcherProvider(7);
}
