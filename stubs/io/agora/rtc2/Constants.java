// Stand-in for Agora RTC's io.agora.rtc2.Constants (io.agora.rtc:full-sdk).
package io.agora.rtc2;

public class Constants {
    /** Where a local video frame comes from; the stand-in engine captures no video, so none is named. */
    public enum VideoSourceType {
    }
}
