// Stand-in for the host (Mojang DataFixerUpper): a value codec, here a plain two-way string form.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(String::valueOf, Integer::valueOf);
    Codec<String> STRING = of(s -> s, s -> s);

    /** Host-side: the value's saved form. */
    String encode(A value);

    /** Host-side: reads a value back from its saved form. */
    A decode(String saved);

    /** Host-side: a codec from its two directions. */
    static <A> Codec<A> of(Function<A, String> encoder, Function<String, A> decoder) {
        return new Codec<>() {
            @Override
            public String encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(String saved) {
                return decoder.apply(saved);
            }
        };
    }
}
