package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class IpcTest {
    static <T> T back(Parcelable p, Parcelable.Creator<T> c) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return c.createFromParcel(parcel);
    }

    @Test
    public void parcelsRoundTrip() {
        SafeParcelPayload s = back(new SafeParcelPayload(1, 2, 3, 4L, 5L, "t", null, 8, 9), SafeParcelPayload.CREATOR);
        assertEquals(5L, s.mode);
        assertEquals("t", s.title);
        assertEquals(8, s.priority);
        assertEquals(7, back(new ParcelableInt(7), ParcelableInt.CREATOR).value);
        assertEquals(List.of("a"), back(new TokenListParcel("l", new ArrayList<>(List.of("a"))), TokenListParcel.CREATOR).items);
    }

    @Test
    public void boundCallAnsweredThroughBinder() {
        BinderStubBase scanner = new BinderStubBase("s") {
            public boolean handleTransaction(int c, Parcel d, Parcel r, int f) {
                return false;
            }
        };
        BarcodeScannerCreatorStub stub = new BarcodeScannerCreatorStub("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator") {
            public IInterface newBarcodeScanner(WrappedObject w, BarcodeScannerOptionsParcel o) {
                return o.formats == 32 ? scanner : null;
            }
        };
        IInterface result = new BarcodeScannerCreatorProxy(stub).newBarcodeScanner(null, new BarcodeScannerOptionsParcel(32));
        assertSame(scanner, result.asBinder());
    }

    @Test
    public void connectionsRunAndTrackTasks() {
        ServiceConnector c = new ServiceConnector(new PlayCoreLogger("T"));
        List<String> ran = new ArrayList<>();
        c.pendingTasks.add((Runnable) () -> ran.add("a"));
        new ConnectionHandler(c).onServiceConnected(null, new android.os.Binder());
        assertTrue(c.service instanceof SplitInstallServiceProxy);
        assertEquals(List.of("a"), ran);
        RemoteServiceManager m = new RemoteServiceManager(RuntimeEnvironment.getApplication(), new Intent().setClassName("p", "q"));
        TaskSource t = new TaskSource();
        new BoundServiceConnection(m, t, t, new ServiceBinding()).connect();
        assertEquals(Set.of(t), m.pendingSources);
        t.setResult(1);
        assertTrue(m.pendingSources.isEmpty());
    }
}
