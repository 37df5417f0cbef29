/*
 * Checks that ResultHolder.zza_2 gives 1 only for a candidate whose flag is true and whose type is
 * the key or, for "audio/eac3-joc", "audio/eac3", and 0 otherwise.
 */
package app.photo;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.yr1;

import org.junit.Test;

public class ResultHolderTest {

    @Test
    public void zzaMatchesTheKeyOrItsAlternativeWhenTheCandidateAccepts() {
        ResultHolder holder = new ResultHolder(new a6_2("audio/eac3-joc"));
        assertEquals(1, holder.zza_2(new yr1("audio/eac3-joc", true)));
        assertEquals(1, holder.zza_2(new yr1("audio/eac3", true)));
        assertEquals(0, holder.zza_2(new yr1("audio/eac3", false)));
        assertEquals(0, holder.zza_2(new yr1("audio/mp4a-latm", true)));
        // An accepting eac3 candidate gives 0 under a video/avc key, so the alternative follows
        // from the key.
        assertEquals(0, new ResultHolder(new a6_2("video/avc")).zza_2(new yr1("audio/eac3", true)));
    }
}
