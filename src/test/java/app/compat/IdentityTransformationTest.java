package app.compat;

import static org.junit.Assert.assertSame;

import k2.e0_2;

import org.junit.Test;

public class IdentityTransformationTest {

    @Test
    public void returnsItsInputWhateverTheSize() {
        e0_2 resource = new e0_2() {};
        assertSame(resource, IdentityTransformation.INSTANCE.b(null, resource, 10, 20));
    }
}
