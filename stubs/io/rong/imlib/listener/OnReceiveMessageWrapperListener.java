// Stands in for RongCloud IMLib's io.rong.imlib.listener.OnReceiveMessageWrapperListener: receives incoming messages.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);

    /** Returns true when the message was consumed. */
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        onReceivedMessage(message, new ReceivedProfile(left, hasPackage, offline));
        return false;
    }
}
