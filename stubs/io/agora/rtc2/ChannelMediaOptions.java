// Stand-in for Agora RTC's ChannelMediaOptions (io.agora.rtc:full-sdk).
package io.agora.rtc2;

public class ChannelMediaOptions {
}
