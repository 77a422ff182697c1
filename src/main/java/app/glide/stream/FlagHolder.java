/*
 * Holds one mutable boolean flag, which starts false.
 */
package app.glide.stream;

public final class FlagHolder {
    public boolean enabled = false;

    public FlagHolder() {
    }
}
