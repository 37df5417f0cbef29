// Stand-in for Firebase components' obfuscated ComponentContainer: returns what it holds, by Class or Qualified key.
package androidx.appcompat.widget;

import java.util.HashMap;

import p6.t_2;

public class g4_2 {
    public final HashMap<Object, Object> values = new HashMap<>();

    public Object a(Class type) {
        return values.get(type);
    }

    public Object g(t_2 key) {
        return values.get(key);
    }
}
