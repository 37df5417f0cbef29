/*
 * Checks the URL that BackgroundTask.doInBackground builds from a zzs holding a w_2 info, a
 * signals future and a base page URL. Fields and extras are appended as a URL-encoded fragment
 * query. An ms parameter is added only when the future completes with signals whose function
 * returns a string.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.l9_2;

import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskAdQueryTest {

    private static Object query(Future signals) {
        w_2 info = new w_2();
        // The space is expected to be encoded, so "q 1" becomes "q%201" in the query.
        info.d = "q 1";
        info.b = "pub";
        info.f = "2.0";
        // LinkedHashMap keeps insertion order, so the extras appear in the query in the order they
        // were put.
        LinkedHashMap<String, String> extras = new LinkedHashMap<>();
        extras.put("k", "v");
        info.c = extras;
        return new BackgroundTask(new zzs(RuntimeEnvironment.getApplication(), info, signals, "https://ads.test/page")).doInBackground(new Object[0]);
    }

    @Test
    public void modeZeroBuildsTheQueryWithSignalsWhenTheyArrive() {
        // The expected base puts d under query, b under pubId and f under mappver, then the extras
        // as key=value.
        String base = "https://ads.test/page#query=q%201&pubId=pub&mappver=2.0&k=v";
        // Here the l9_2 function returns "sig", which is expected to come back as ms=sig at the
        // end.
        assertEquals(base + "&ms=sig", query(CompletableFuture.completedFuture(new l9_2(c -> "sig"))));
        // Failed signals are only logged; signals that can't be processed leave the query as is.
        assertEquals(base, query(CompletableFuture.failedFuture(new IllegalStateException())));
        assertEquals(base, query(CompletableFuture.completedFuture(new l9_2(c -> null))));
    }
}
