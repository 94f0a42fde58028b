/*
 * Robolectric tests drive each editor activity's storage-permission path through reflection:
 * setting its private "connection" field picks the action (1 shares, 2 saves, 3 picks an image),
 * then isStoragePermissionGranted runs it. Both a built-in editor and one downloaded from a local
 * server are checked in turn against the same emulated external storage. The first test holds the
 * permission and checks the PNG files and intents each action produces. The second withholds it
 * and answers the system dialog by hand to check when the request is repeated and that a later
 * grant runs the asked action.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageTest {
    /**
     * Made fresh before each test and closed after it, because the downloaded editor is built from
     * it.
     */
    LocalServer server;
    Activity[] editors;

    @Before
    public void open() throws Exception {
        server = new LocalServer();
        editors = new Activity[] {Editors.builtIn(0), Editors.downloaded(server)};
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Returns whether the permission was already held. The field must be set before the call,
     * since the call acts on whichever action it names.
     */
    private static boolean ask(Activity editor, int connection) {
        ReflectionHelpers.setField(editor, "connection", connection);
        return ReflectionHelpers.callInstanceMethod(editor, "isStoragePermissionGranted");
    }

    private static File onlyFileIn(String folder) {
        // Requiring exactly one file is why each loop pass deletes what it wrote; otherwise the
        // second editor would find two.
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /** A PNG of the editor's fullLay. */
    private static void assertSnapshot(Activity editor, File file) throws IOException {
        // Decoding must succeed, so the file is a real image, and its pixel size must equal the
        // laid-out size of fullLay.
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(png);
        View fullLay = editor.findViewById(R.id.fullLay);
        assertEquals(fullLay.getWidth(), png.getWidth());
        assertEquals(fullLay.getHeight(), png.getHeight());
    }

    @Test
    public void withThePermissionItSharesSavesOrPicks() throws IOException {
        for (Activity editor : editors) {
            shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowActivity shadow = shadowOf(editor);

            assertTrue(ask(editor, 1));
            // Sharing first writes the snapshot, then starts a chooser wrapping an ACTION_SEND
            // intent.
            File shared = onlyFileIn("Dresscolorselectionshared");
            assertSnapshot(editor, shared);
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream must be the FileProvider URI for that same file under this authority, not
            // a plain file URI.
            assertEquals(FileProvider.getUriForFile(editor, "colortesting.com.dresscolorselection", shared), stream);
            assertEquals("colortesting.com.dresscolorselection", stream.getAuthority());

            assertTrue(ask(editor, 2));
            File saved = onlyFileIn("Dresscolorselection");
            assertTrue(saved.getName().endsWith(".png"));
            assertSnapshot(editor, saved);
            // Saving starts no activity; the toast carries the full path of the written file.
            assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

            assertTrue(ask(editor, 3));
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
            // The pick uses request code 2, distinct from the permission request's code 1.
            assertEquals(2, pick.requestCode);

            // Removing the files and revoking the permission gives the next editor the same
            // starting state.
            shared.delete();
            saved.delete();
            shadowOf(editor.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** Answers the editor's pending permission request as the system's dialog does. */
    private static void answer(Activity editor, String[] permissions, int result) {
        // Robolectric records the permission dialog as an activity started for result; returning
        // these extras reaches the activity's permission callback.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result}));
    }

    @Test
    public void withoutThePermissionItAsksAgainOnlyWhileItMayAndAGrantDoesTheAskedAction() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (Activity editor : editors) {
            ShadowActivity shadow = shadowOf(editor);

            // Without the permission the call returns false and asks for it instead of acting.
            assertFalse(ask(editor, 2));
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            assertEquals(1, asked.requestCode);
            assertArrayEquals(storage, asked.requestedPermissions);

            shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
            // With a rationale allowed, a denial shows the toast and asks again as a new request
            // with code 1.
            answer(editor, storage, PackageManager.PERMISSION_DENIED);
            assertEquals("Please allow Storage for App Continue... ", ShadowToast.getTextOfLatestToast());
            ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
            assertNotSame(asked, again);
            assertEquals(1, again.requestCode);

            // "Don't ask again", or a system that never grants it: the request is not repeated.
            shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
            answer(editor, storage, PackageManager.PERMISSION_DENIED);
            // The last request is still the same object, so no new request was made.
            assertSame(again, shadow.getLastRequestedPermission());
            assertNull(shadow.getNextStartedActivityForResult());

            // A fresh ask puts a request pending again, this time for saving.
            assertFalse(ask(editor, 2));
            shadowOf(editor.getApplication()).grantPermissions(storage);
            // The grant alone finishes the save, without another call to ask.
            answer(editor, storage, PackageManager.PERMISSION_GRANTED);
            File saved = onlyFileIn("Dresscolorselection");
            assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
            // Only the save ran: no pick or other activity was started for result.
            assertNull(shadow.getNextStartedActivityForResult());

            saved.delete();
            shadowOf(editor.getApplication()).denyPermissions(storage);
        }
    }
}
