// Stands in for RongCloud Push's io.rong.push.PushType: the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG,
    GOOGLE
}
