/*
 * Maps java.util.logging levels onto Android's Log priorities through toAndroidPriority and prints
 * with Log.println, dropping anything at Level.OFF. BillingTask also passes instances around to
 * carry a token string, which it reads back through getTag.
 */
package app.glide.stream;

import android.util.Log;

import java.util.logging.Level;

import messaging.EventLogger;

public final class AndroidEventLogger implements EventLogger
{
    public final int mode;
    public String tag;

    public AndroidEventLogger()
    {
        mode = 7;
        tag = "EventBus";
    }

    /**
     * Leaves tag unset (null), unlike the other two constructors.
     */
    public AndroidEventLogger(int i)
    {
        mode = i;
    }

    public AndroidEventLogger(AndroidEventLogger orgAndroidEventLogger)
    {
        mode = 6;
        tag = orgAndroidEventLogger.tag;
    }

    /**
     * Thresholds follow the standard Level values. Below 500 gives 2 (Log.VERBOSE), 500–799 gives
     * 3 (DEBUG), 800–899 gives 4 (INFO), 900–999 gives 5 (WARN), and anything higher gives 6
     * (ERROR); for example, Level.WARNING (900) maps to 5.
     */
    public static int toAndroidPriority(Level level)
    {
        int i = level.intValue();
        if (i < 800)
        {
            if (i < 500)
            {
                return 2;
            } else
            {
                return 3;
            }
        }
        if (i < 900)
        {
            return 4;
        }
        if (i < 1000)
        {
            return 5;
        } else
        {
            return 6;
        }
    }

    /**
     * Both branches return tag, so mode never changes the result.
     */
    public final String getTag()
    {
        switch (mode)
        {
        default:
            return tag;

        case 1:
            return tag;
        }
    }

    @Override
    public final void log(Level level, String message)
    {
        switch (mode)
        {
        default:
            if (level != Level.OFF)
            {
                Log.println(toAndroidPriority(level), tag, message);
            }
            break;
        }
    }

    @Override
    public final void logWithThrowable(Level level, String message, Throwable throwable)
    {
        if (level != Level.OFF)
        {
            Log.println(toAndroidPriority(level), tag, (new StringBuilder()).append(message).append("\n").append(Log.getStackTraceString(throwable)).toString());
        }

    }
}
