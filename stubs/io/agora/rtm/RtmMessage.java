// Stand-in for Agora RTM's RtmMessage (io.agora.rtm:rtm-sdk 1.x).
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
