// Stand-in for Agora RTC's BeautyOptions (io.agora.rtc:full-sdk).
package io.agora.rtc2.video;

public class BeautyOptions {
}
