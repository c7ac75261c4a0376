package unnamed;

import android.os.RemoteException;

/**
 * Binder stub that answers remote getProgress calls by forwarding the id to a local ProgressSource
 * and returning its value.
 */
public final class ServiceStubAdapter extends IProgressSource.Stub {

    public final ProgressSource delegate;

    public ServiceStubAdapter(ProgressSource source) {
        delegate = source;
    }

    @Override
    public int getProgress(long id) throws RemoteException {
        return delegate.getProgress(id);
    }
}
