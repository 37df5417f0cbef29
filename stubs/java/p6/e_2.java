// Stand-in for Firebase components' obfuscated ComponentFactory: builds a value from the container.
package p6;

import androidx.appcompat.widget.g4_2;

public interface e_2 {
    Object i(g4_2 container);
}
