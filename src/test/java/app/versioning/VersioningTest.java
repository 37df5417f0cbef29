/*
 * Checks that VersionInfo joins a fixed set of LibraryVersions with the live set held by a
 * CompositeHandler. Also checks that LibraryVersion behaves as a value type and that
 * ContextualTask reads a version string from the Context in a g4_2 container. Finally checks how a
 * CompositeHandler over a byte stream reads numbers, skips and fills buffers until the stream
 * ends.
 */
package app.versioning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.g4_2;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersioningTest {

    @Test
    public void versionInfoJoinsItsSetAndExtendsWithTheHandlersSet() {
        // The handler's target set is read again on each getFullVersion call, so an entry added
        // after construction shows up in the next result.
        CompositeHandler extra = new CompositeHandler(0);
        VersionInfo info = new VersionInfo(new LinkedHashSet<>(Arrays.asList(new LibraryVersion("a", "1"), new LibraryVersion("b", "2"))), extra);
        // Each entry prints as name/version, joined by single spaces in the set's iteration order.
        assertEquals("a/1 b/2", info.getFullVersion());
        ((Set<LibraryVersion>) extra.target).add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", info.getFullVersion());
        // An empty set yields the empty string rather than null.
        assertEquals("", VersionInfo.joinVersions(new LinkedHashSet<>()));
    }

    @Test
    public void libraryVersionComparesBothFieldsAndPrints() {
        LibraryVersion version = new LibraryVersion("kotlin", "1.9");
        assertEquals(version, new LibraryVersion("kotlin", "1.9"));
        assertEquals(version.hashCode(), new LibraryVersion("kotlin", "1.9").hashCode());
        assertNotEquals(version, new LibraryVersion("kotlin", "2.0"));
        // Swapping name and version must change the hash, which an order-free mix of the two field
        // hashes, such as XOR, would not do.
        assertNotEquals(new LibraryVersion("a", "b").hashCode(), new LibraryVersion("b", "a").hashCode());
        assertEquals("LibraryVersion{libraryName=kotlin, version=1.9}", version.toString());
        // The constructor null-checks the version and uses the message "Null version".
        NullPointerException e = assertThrows(NullPointerException.class, () -> new LibraryVersion("kotlin", null));
        assertEquals("Null version", e.getMessage());
    }

    /**
     * Builds a kind-0 ContextualTask named "lib" over the given extractor number and returns the
     * version of the LibraryVersion it yields.
     */
    private static String read(g4_2 container, int extractor) {
        return ((LibraryVersion) new ContextualTask(0, "lib", new d3.b_2(extractor)).i(container)).version;
    }

    @Test
    public void contextualTaskReadsSdksDeviceTypeAndInstaller() {
        Context context = RuntimeEnvironment.getApplication();
        g4_2 container = new g4_2();
        container.values.put(Context.class, context);
        // Robolectric lets the application info be edited in place, so these SDK values are what
        // the extractors read.
        context.getApplicationInfo().targetSdkVersion = 34;
        context.getApplicationInfo().minSdkVersion = 21;
        // By these expectations, extractor 12 yields the target SDK, 13 the minimum SDK, 14 the
        // device type and 0 the installer package.
        assertEquals("34", read(container, 12));
        assertEquals("21", read(container, 13));
        // With no device-type feature declared, 14 gives an empty string.
        assertEquals("", read(container, 14));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", read(container, 14));
        // The watch feature stays set, yet "tv" is expected, so television wins over watch.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", read(container, 14));
        // Before any installer is recorded, extractor 0 gives an empty string, not null.
        assertEquals("", read(container, 0));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        // Compares whole LibraryVersion objects, which relies on the equals checked in the test
        // above.
        assertEquals(new LibraryVersion("lib", "com.android.vending"), new ContextualTask(0, "lib", new d3.b_2(0)).i(container));
        // Other kinds run the component's factory.
        assertEquals("built", new ContextualTask(1, "trace", new p6.b_2(c -> "built")).i(container));
    }

    @Test
    public void compositeHandlerReadsSkipsAndFillsUntilTheStreamEnds() throws Exception {
        // Seven bytes in all. Each call below starts where the previous one stopped, so the order
        // of the asserts matters.
        CompositeHandler reader = new CompositeHandler(0, new ByteArrayInputStream(new byte[] {0x12, 0x34, 5, 6, (byte) 0xF7, 8, 9}));
        // m is expected to read the first two bytes as big-endian: 0x12 * 256 + 0x34 = 0x1234.
        assertEquals(0x1234, reader.m());
        // A negative count skips nothing and reports 0. The count of 2 on the next line passes
        // over the bytes 5 and 6.
        assertEquals(0, reader.d(-1));
        assertEquals(2, reader.d(2));
        // 0xF7 is expected back as 247, an unsigned byte, not -9.
        assertEquals(0xF7, reader.g());
        byte[] buffer = new byte[10];
        // Only the bytes 8 and 9 remain, so asking for 10 fills two and returns 2.
        assertEquals(2, reader.q(10, buffer));
        assertArrayEquals(new byte[] {8, 9}, Arrays.copyOf(buffer, 2));
        assertEquals(0, reader.q(0, buffer));
        // At the end of the stream, d reports 0 without throwing. g and a q asking for four bytes
        // are expected to throw r2.j_2.
        assertEquals(0, reader.d(10));
        assertThrows(r2.j_2.class, reader::g);
        assertThrows(r2.j_2.class, () -> reader.q(4, buffer));
    }
}
