// Stand-in for Agora RTC's IMediaPlayer (io.agora.rtc:full-sdk).
package io.agora.mediaplayer;

public interface IMediaPlayer {
    int open(String url, long startPos);

    int play();

    int stop();

    int adjustPlayoutVolume(int volume);

    int destroy();

    int registerPlayerObserver(IMediaPlayerObserver observer);
}
