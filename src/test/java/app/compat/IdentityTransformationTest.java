/*
 * Checks that IdentityTransformation returns the very resource it is given.
 */
package app.compat;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;

public class IdentityTransformationTest {

    @Test
    public void returnsItsInputWhateverTheSize() {
        Resource<Object> resource = new SimpleResource<>(new Object());
        // A null context and an arbitrary 10x20 size do not affect the result.
        assertSame(resource, IdentityTransformation.INSTANCE.transform(null, resource, 10, 20));
    }
}
