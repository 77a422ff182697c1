// Stand-in for Agora RTC's ClientRoleOptions (io.agora.rtc:full-sdk).
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
