// Stand-in for the logger interface of the EventBus copy that AndroidEventLogger implements (EventBus's Logger, renamed).
package messaging;

import java.util.logging.Level;

public interface EventLogger {
    void log(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable throwable);
}
