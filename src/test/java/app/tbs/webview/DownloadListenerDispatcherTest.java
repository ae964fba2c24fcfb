/*
 * Checks that DownloadListenerDispatcher passes a status to whichever of the two static
 * TbsDownloadManager listeners are set and clears both downloading flags. Also checks that
 * FileChooserCallback hands the received URIs to its consumer unchanged.
 */
package app.tbs.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadListenerDispatcherTest {
    @Test
    public void clearsFlagsAndTellsListenersThatAreSet() {
        List<String> calls = new ArrayList<>();
        TbsDownloadManager.setListener(s -> calls.add("first " + s));
        TbsDownloadManager.setSecondaryListener(s -> calls.add("second " + s));
        // Both flags start true, so the final asserts show that onStatusChanged resets them.
        TbsDownloadManager.setDownloading(true);
        TbsSettings.downloadActive = true;

        new DownloadListenerDispatcher().onStatusChanged(100);
        // With the first listener cleared, status 110 reaches only the secondary one, so a null
        // listener is skipped without an error.
        TbsDownloadManager.setListener(null);
        new DownloadListenerDispatcher().onStatusChanged(110);
        // The static listeners are cleared so that later tests in the same JVM don't see them.
        TbsDownloadManager.setSecondaryListener(null);

        assertEquals(List.of("first 100", "second 100", "second 110"), calls);
        assertFalse(TbsDownloadManager.downloading);
        assertFalse(TbsSettings.downloadActive);
    }

    @Test
    public void fileChooserHandsOnTheUris() {
        Object[] got = new Object[1];
        Uri[] uris = {Uri.parse("content://media/1")};
        new FileChooserCallback(null, value -> got[0] = value).onReceiveValue(uris);
        // assertSame means the very array is passed on, not a copy.
        assertSame(uris, got[0]);
    }
}
