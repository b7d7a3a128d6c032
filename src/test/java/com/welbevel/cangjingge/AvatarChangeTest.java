/*
 * Checks an avatar change from start to end. The test writes a 300x200 red PNG into the app's
 * external Pictures folder, opens user settings, and picks the gallery entry from the bottom
 * sheet. The upload runs on a background thread, so the test waits for the request, finds the JPEG
 * start in its body, decodes it and expects a 200x200 square, followed by a fresh user/info fetch.
 * Native graphics mode makes bitmaps really encode and decode, which the size checks depend on.
 */
package com.welbevel.cangjingge;

import static com.welbevel.cangjingge.MainLooper.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.biz.user.UserSettingActivity;
import com.welbevel.cangjingge.databinding.ActivityUserSettingBinding;
import com.welbevel.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSession;

/** An image in the app's Pictures folder, picked from the avatar row, reaches the server cropped square. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarChangeTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Uses server() rather than agreed(), so no privacy consent is stored in advance.
        server = FreshApp.server();
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
    }

    @Test
    public void pickedImageIsCroppedSquareAndUploaded() throws Exception {
        // a 300x200 picture in the app's Pictures folder
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet in a fresh test application.
        dir.mkdirs();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A single colour means only the size of the upload can be checked, not which region was
        // kept.
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "holiday.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        ((ActivityUserSettingBinding) activity.getBinding()).mUserAvatarLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        RecyclerView list = sheet.findViewById(R.id.mTypeList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The sheet's entry is found by its label text, so changing that string resource also
        // changes what is matched here.
        View gallery = UserSettingTest.findItem(list, activity.getString(R.string.select_from_gallery));
        assertNotNull(gallery);
        gallery.performClick();

        // the upload runs on a background thread; keep the main looper going until it arrives
        List<StubServer.Received> uploads = awaitRequest(server, "POST", "user/avatar");
        assertEquals(1, uploads.size());
        // Reads a clone, so the recorded body itself is not drained by readByteArray.
        byte[] body = uploads.get(0).raw.getBody().clone().readByteArray();
        // The image is preceded by other bytes in the body, so decoding starts at the JPEG marker
        // rather than at byte 0.
        int start = indexOfJpeg(body);
        assertTrue(start >= 0);
        Bitmap uploaded = BitmapFactory.decodeByteArray(body, start, body.length - start);
        assertNotNull(uploaded);
        // the centre square of the 300x200 picture
        assertEquals(200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        // then the user info is fetched again, carrying the new avatar
        List<StubServer.Received> infos = awaitRequest(server, "GET", "user/info");
        assertFalse(infos.isEmpty());
    }

    /**
     * Returns the first offset of the bytes FF D8 FF, or -1 when they are absent. Each byte is
     * masked with 0xff because Java bytes are signed, and the bound i + 2 < b.length keeps the
     * three-byte read inside the array.
     */
    private static int indexOfJpeg(byte[] b) {
        for (int i = 0; i + 2 < b.length; i++) {
            if ((b[i] & 0xff) == 0xff && (b[i + 1] & 0xff) == 0xd8 && (b[i + 2] & 0xff) == 0xff) {
                return i;
            }
        }
        return -1;
    }
}
