// Stand-in for appcompat's obfuscated ActionMenuPresenter: c its menu, e its callback.
package androidx.appcompat.widget;

import j.c0_2;
import j.p_2;

public class m_2 {
    public p_2 c;
    public c0_2 e;
}
