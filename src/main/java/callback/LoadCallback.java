package callback;

/**
 * Type of the callbacks the media helpers hand out (FileCompatDelegate); it declares no method of
 * its own.
 */
public interface LoadCallback {
}
