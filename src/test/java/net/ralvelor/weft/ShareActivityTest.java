/*
 * Checks that ShareActivity forwards a share intent to MainActivity with its action, type, text
 * extra and clip data intact and then finishes, and that for any other action it only finishes
 * without starting anything.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Test
    public void sharedFilesGoOnToMainActivityWithTheirClipData() {
        Uri first = Uri.parse("content://photos/1");
        // Built with an empty label, then a second item is added, so the forwarded clip must keep
        // both items in their original order.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(Uri.parse("content://photos/2")));
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putExtra(Intent.EXTRA_TEXT, "Holiday");
        share.setClipData(clip);

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).create().get();

        // Returns the intent the activity started during create, or null if it started none.
        Intent forwarded = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, forwarded.getAction());
        assertEquals("image/*", forwarded.getType());
        assertEquals("Holiday", forwarded.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(2, forwarded.getClipData().getItemCount());
        assertEquals(first, forwarded.getClipData().getItemAt(0).getUri());
        // ShareActivity finishes during create in both tests.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherActionsJustFinish() {
        // ACTION_VIEW is not a share action, so nothing may be forwarded even though a content URI
        // is present.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://photos/1"))).create().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
