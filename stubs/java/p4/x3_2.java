// Stand-in for the measurement SDK's obfuscated event logger: keeps "origin:name" of each event.
package p4;

import android.os.Bundle;

import java.util.ArrayList;

public class x3_2 {
    public Object a;
    public final ArrayList<String> logged = new ArrayList<>();

    public d4.b_2 zzb() {
        return new d4.b_2();
    }

    public void E(String origin, String name, Bundle bundle, boolean a, boolean b, long time) {
        logged.add(origin + ":" + name);
    }
}
