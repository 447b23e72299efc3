/*
 * Decodes the service reply for transaction code 1 and completes the pending task held by
 * TaskCallbackHandler, either with the ID or with a failure.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import appsetapi.AppSetId;
import appsetapi.AppSetIdParcel;
import gmsapi.ServiceApiException;
import tasks.ResultTaskSource;

public abstract class AppSetIdResultHandler
    extends AppSetIdCallbackStub {
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        // A leading int of 0 means the object is absent. The status is read before the ID parcel,
        // which matches the order in which they were written.
        Status status = data.readInt() == 0 ? null : statusCreator.createFromParcel(data);
        Parcelable.Creator<AppSetIdParcel> parcelCreator = AppSetIdParcel.CREATOR;
        AppSetIdParcel appSetIdInfoParcel = data.readInt() == 0 ? null : parcelCreator.createFromParcel(data);
        AppSetId appSetId = null;
        if (appSetIdInfoParcel != null) {
            appSetId = new AppSetId(appSetIdInfoParcel.id, appSetIdInfoParcel.scope);
        }
        ResultTaskSource callback = ((TaskCallbackHandler) this).callback;
        // A status field of 0 or below sets the result, which is null when no ID parcel came. A
        // higher value fails the task with that status.
        if (status.b <= 0) {
            callback.task.setResult(appSetId);
        } else {
            callback.task.setException(new ServiceApiException(status));
        }
        return true;
    }
}
