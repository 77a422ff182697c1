// Stands in for RongCloud's io.rong.common.utils.optional.Option: a value that may be absent.
package io.rong.common.utils.optional;

import java.util.function.Consumer;

public final class Option<T> {
    private final T value;

    private Option(T value) {
        this.value = value;
    }

    /** A null value gives an empty option. */
    public static <T> Option<T> ofObj(T value) {
        return new Option<>(value);
    }

    public Option<T> ifSome(Consumer<? super T> action) {
        if (value != null) action.accept(value);
        return this;
    }

    public Option<T> ifNone(Runnable action) {
        if (value == null) action.run();
        return this;
    }
}
