/*
 * Checks that binding to UpService returns an UpBinder whose service field is that same service
 * instance, not merely an equal one.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UpBinder;

@RunWith(RobolectricTestRunner.class)
public class UpServiceTest {
    @Test
    public void bindingGivesTheServicesUpBinder() {
        UpService service = Robolectric.buildService(UpService.class).create().get();
        UpBinder binder = (UpBinder) service.onBind(new Intent());
        assertSame(service, binder.service);
    }
}
