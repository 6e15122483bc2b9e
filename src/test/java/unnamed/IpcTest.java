package unnamed;

import static org.junit.Assert.*;

import android.os.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        TokenListParcel t = back(new TokenListParcel("l", new ArrayList<>(List.of("a"))), TokenListParcel.CREATOR);
        assertEquals(List.of("a"), t.items);
        assertEquals("l", t.label);
    }

    @Test
    public void boundCallAnsweredThroughBinder() {
        BarcodeScannerOptionsParcel[] got = new BarcodeScannerOptionsParcel[1];
        BinderStubBase scanner = new BinderStubBase("s") {
            public boolean handleTransaction(int c, Parcel d, Parcel r, int f) {
                return false;
            }
        };
        BarcodeScannerCreatorStub stub = new BarcodeScannerCreatorStub("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator") {
            public IInterface newBarcodeScanner(WrappedObject w, BarcodeScannerOptionsParcel o) {
                got[0] = o;
                return scanner;
            }
        };
        IInterface result = new BarcodeScannerCreatorProxy(stub).newBarcodeScanner(null, new BarcodeScannerOptionsParcel(32));
        assertEquals(32, got[0].formats);
        assertSame(scanner, result.asBinder());
        assertSame(stub, BarcodeScannerCreatorStub.asInterface(stub));
    }

    @Test
    public void connectedServiceRunsQueuedTasks() {
        ServiceConnector c = new ServiceConnector(new PlayCoreLogger("T"));
        List<String> ran = new ArrayList<>();
        c.pendingTasks.add((Runnable) () -> ran.add("a"));
        c.bindingInProgress = true;
        new ConnectionHandler(c).onServiceConnected(null, new android.os.Binder());
        assertTrue(c.service instanceof SplitInstallServiceProxy);
        assertEquals(List.of("a"), ran);
        assertTrue(c.pendingTasks.isEmpty());
        assertFalse(c.bindingInProgress);
    }
}
