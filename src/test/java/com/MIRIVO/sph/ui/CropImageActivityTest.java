/*
 * Runs the avatar flow end to end. It writes a 120 by 80 PNG to the cache, then taps the profile
 * screen's avatar item and the dialog's bottom item. The faked gallery answer makes the profile
 * screen start the crop screen. That crop screen is built from the very same intent, and its done
 * button is pressed. The file named by the intent's output extra is then decoded to check the
 * crop's size.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.MIRIVO.sph.business.user.setting.EditProfileActivity;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;

/**
 * Native graphics mode lets Bitmap.compress and BitmapFactory.decodeFile work on real pixel data,
 * which the size checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    @Test
    public void theAvatarsGalleryPictureIsCroppedHereAndTheResultGoesBack() throws Exception {
        // The login comes before the profile screen is built, so the screen's calls carry a
        // session.
        TestServer.login(TestServer.start(), "13800000001");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A non-square source, so a square result shows a crop really took place.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        profile.findViewById(R.id.avatarItem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_bottom_btn).performClick();
        Intent gallery = Shadows.shadowOf(profile).getNextStartedActivity();
        // Answers the gallery request the way a picker would, with the file's URI as the result
        // data.
        Shadows.shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The gallery result must make the profile start a new activity at once, and that intent
        // must target the crop screen.
        Intent intent = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the same intent means the output extra read after the crop is the file
        // this screen writes.
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_done).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // The side equals the source's shorter side: 120 by 80 becomes 80 by 80.
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
        // Feeds the crop result back so the profile's result handling also runs; nothing is
        // asserted on it.
        Shadows.shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, Shadows.shadowOf(activity).getResultIntent());
    }
}
