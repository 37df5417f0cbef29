// Stand-in for Firebase components' obfuscated Qualified key: a qualifier annotation and a type.
package p6;

public final class t_2 {
    public final Class a;
    public final Class b;

    public t_2(Class qualifier, Class type) {
        this.a = qualifier;
        this.b = type;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof t_2 && ((t_2) obj).a.equals(a) && ((t_2) obj).b.equals(b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b.hashCode();
    }
}
