// Stand-in for Agora RTC's io.agora.mediaplayer.data.PlayerUpdatedInfo (io.agora.rtc:full-sdk).
package io.agora.mediaplayer.data;

public class PlayerUpdatedInfo {
}
