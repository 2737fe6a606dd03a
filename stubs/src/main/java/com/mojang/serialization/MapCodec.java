// Stand-in for the host (Mojang DataFixerUpper): a codec of a map-shaped value; here it only rebuilds the object.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<Object, ? extends A> factory;

    /** Host-side: a codec that makes its value from the decoded input. */
    public MapCodec(Function<Object, ? extends A> factory) {
        this.factory = factory;
    }

    /** Host-side. */
    public A decode(Object input) {
        return factory.apply(input);
    }
}
