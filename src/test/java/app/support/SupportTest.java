/*
 * Unit checks for app.support helpers. PermissionRequester requests only the permissions not yet
 * granted and reports once all are held. OaidHelper clears its static isSupported flag when
 * constructed under Robolectric. Both encoder pairs round-trip text, and formatTimestamp renders
 * epoch seconds as a date in the default time zone.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void permissionRequesterAsksOnlyForMissingOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Context> granted = new ArrayList<>();
        PermissionRequester requester = new PermissionRequester(activity, new PermissionCallback() {
            public void onAllGranted(Context context) { granted.add(context); }
            public int getRequestCode() { return 7; }
            public String[] getPermissions() { return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}; }
        });
        // Only CAMERA is granted here, so the request that follows must name READ_CONTACTS alone
        // and the callback must not fire yet.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        requester.checkAndRequest(activity);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(List.of(), granted);

        // Once both permissions are held, checkAndRequest calls onAllGranted with the activity
        // instead of requesting again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        requester.checkAndRequest(activity);
        assertEquals(List.of(activity), granted);
    }

    @Test
    public void oaidIsUnsupportedWithoutTheIdentifierService() {
        // The flag is set true first, so the assertion shows that the constructor itself clears
        // it; getOaid then returns an empty string.
        OaidHelper.isSupported = true;
        new OaidHelper(RuntimeEnvironment.getApplication());
        assertFalse(OaidHelper.isSupported);
        assertEquals("", OaidHelper.getOaid());
    }

    @Test
    public void encodersTurnTextBackIntoItself() {
        // 20 与 7 个字节：补一个和两个 '='
        for (String text : new String[]{"游戏盒子 GameBox", "传奇!"}) {
            // Two independent round trips: StringEncoder works on the UTF-8 bytes and gives text
            // back from decode, while StringDecoder turns the string into its binary form and
            // back.
            assertEquals(text, StringEncoder.decode(StringEncoder.encode(text.getBytes(StandardCharsets.UTF_8))));
            assertEquals(text, StringDecoder.fromBinary(StringDecoder.toBinary(text)));
        }
    }

    @Test
    public void formatsSecondsAsDate() {
        TimeZone zone = TimeZone.getDefault();
        // formatTimestamp follows the default zone, so the zone is pinned to GMT+8, where the UTC
        // evening time below falls past midnight onto the next day; the finally block restores the
        // zone so later tests see the usual default.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            // 1700000000 s = 2023-11-14 22:13:20 UTC
            assertEquals("2023-11-15", ImageLoadUtil.formatTimestamp("1700000000"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
