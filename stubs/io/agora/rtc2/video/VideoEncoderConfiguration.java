// Stand-in for Agora RTC's VideoEncoderConfiguration (io.agora.rtc:full-sdk).
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
}
