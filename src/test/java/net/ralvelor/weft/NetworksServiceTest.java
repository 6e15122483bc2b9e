/*
 * Checks that the networks service reads a socket path, and optionally a native library path, from
 * its intent. Through its binder it reports either why the library failed to load or no error at
 * all. Once the library is loaded, something must echo on the Unix domain socket. Each test builds
 * the service with Robolectric, binds it with the same intent and reads the error through a
 * GET_ERROR transaction before doing anything else.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import java.io.File;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorBinder;

@RunWith(RobolectricTestRunner.class)
public class NetworksServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sends an empty GET_ERROR transaction and reads back one string, where null means no error.
     * The assert on transact fails the test if the binder does not handle that code.
     */
    private static String errorOf(IBinder binder) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertTrue(binder.transact(ErrorBinder.GET_ERROR, data, reply, 0));
        // Writing the reply advanced its position, so it has to be rewound to 0 before the string
        // can be read from the start.
        reply.setDataPosition(0);
        return reply.readString();
    }

    @Test
    public void answersWithTheErrorWhenTheLibraryCannotLoad() throws Exception {
        // Only the "socket" extra is given and no "lib", so the load is expected to fail with a
        // message that names weft_networks.
        Intent intent = new Intent().putExtra("socket", folder.getRoot() + "/s");
        NetworksService service = Robolectric.buildService(NetworksService.class, intent).create().get();
        String error = errorOf(service.onBind(intent));
        assertTrue(error, error.startsWith("UnsatisfiedLinkError: "));
        assertTrue(error, error.contains("weft_networks"));
    }

    @Test
    public void runsServeFromTheStandInLibrary() throws Exception {
        // The build makes the stand-in for the native server from stubs/native.
        File lib = new File("target/native/libweft_networks.so");
        String socket = folder.getRoot() + "/networks.sock";
        Intent intent = new Intent().putExtra("lib", lib.getAbsolutePath()).putExtra("socket", socket);
        NetworksService service = Robolectric.buildService(NetworksService.class, intent).create().get();

        // A null error means the library loaded, which is the precondition for connecting to the
        // socket below.
        assertNull(errorOf(service.onBind(intent)));

        // The server is expected to echo: four bytes of "ping" go out and the same four must come
        // back.
        try (SocketChannel channel = SocketChannel.open(UnixDomainSocketAddress.of(socket))) {
            channel.write(ByteBuffer.wrap("ping".getBytes(StandardCharsets.UTF_8)));
            ByteBuffer answer = ByteBuffer.allocate(4);
            // A single read may return fewer bytes than asked for, so this loops until the 4-byte
            // buffer is full or read returns -1 at end of stream. An early end leaves zeros in the
            // buffer and the assert fails.
            while (answer.hasRemaining() && channel.read(answer) >= 0) {
            }
            assertEquals("ping", new String(answer.array(), StandardCharsets.UTF_8));
        }
    }
}
