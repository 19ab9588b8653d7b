/*
 * Android binder interface that is notified with an EventContext and two string values.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void notifyEvent(EventContext eventContext, String firstValue, String secondValue);
}
