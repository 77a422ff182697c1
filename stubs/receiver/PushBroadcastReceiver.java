// Stands in for RongCloud Push's push broadcast receiver: registered like the real one; there is no push service here, so no broadcast of it arrives.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
