/*
 * Checks Parcelable round trips, a binder call through a stub and its proxy, service-connection
 * bookkeeping, and that a transport event reaches the cct backend with its source name. The back
 * helper writes an object to a fresh Parcel, rewinds it and reads it through the given creator.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import com.google.android.datatransport.cct.CctBackend;

@RunWith(RobolectricTestRunner.class)
public class IpcTest {
    static <T> T back(Parcelable p, Parcelable.Creator<T> c) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // The rewind to position 0 is required, or the creator would start reading at the end of
        // the written data.
        parcel.setDataPosition(0);
        return c.createFromParcel(parcel);
    }

    @Test
    public void parcelsRoundTrip() {
        SafeParcelPayload s = back(new SafeParcelPayload(1, 2, 3, 4, 5, "t", null, 8, 9), SafeParcelPayload.CREATOR);
        assertEquals(8, s.priority);
        assertEquals(7, back(new ParcelableInt(7), ParcelableInt.CREATOR).value);
    }

    @Test
    public void binderCall() {
        BarcodeScannerCreatorStub stub = new BarcodeScannerCreatorStub("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator") {
            public IInterface newBarcodeScanner(WrappedObject w, BarcodeScannerOptionsParcel o) {
                // The stub returns itself only when formats is 32, which proves the options parcel
                // crossed the proxy intact.
                return o.formats == 32 ? this : null;
            }
        };
        IInterface result = new BarcodeScannerCreatorProxy(stub).newBarcodeScanner(null, new BarcodeScannerOptionsParcel(32));
        assertSame(stub, result.asBinder());
    }

    @Test
    public void connections() {
        ServiceConnector c = new ServiceConnector(new PlayCoreLogger("T"));
        c.pendingTasks.add((Runnable) () -> c.logger.log("ran"));
        // Connecting the service must install a SplitInstallServiceProxy and drain the queued
        // pending tasks.
        new ConnectionHandler(c).onServiceConnected(null, new android.os.Binder());
        assertTrue(c.service instanceof SplitInstallServiceProxy);
        assertTrue(c.pendingTasks.isEmpty());
        RemoteServiceManager m = new RemoteServiceManager(RuntimeEnvironment.getApplication(), new Intent().setClassName("p", "q"));
        TaskSource t = new TaskSource();
        new BoundServiceConnection(m, t, t, new ServiceBinding()).connect();
        assertEquals(Set.of(t), m.pendingSources);
        // Completing the task source must remove it from the manager's pending set.
        t.setResult(1);
        assertTrue(m.pendingSources.isEmpty());
    }

    @Test
    public void transportEvent() {
        TransportRuntime r = new TransportRuntime(new qs0(1), new qs0(2), new EventScheduler(Runnable::run), new EventUploader(), new EventStoreInitializer(ExecutorHolder.DIRECT));
        new TransportEventSender(BackendContext.builder().setBackendName("cct").build(), "src", new PayloadEncoding("proto"), p -> p, r).sendEvent(new TransportEvent(new byte[1], EventPriority.HIGHEST, null));
        // Index 2 of the first recorded send holds the source name given to the sender.
        assertEquals("src", CctBackend.SENT.get(0)[2]);
    }
}
