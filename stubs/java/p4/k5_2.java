// Stand-in for the measurement SDK's obfuscated service: l its host, zzl its worker.
package p4;

public class k5_2 {
    public i3_2 l;
    public final f3_2 worker = new f3_2();

    public f3_2 zzl() {
        return worker;
    }
}
