/*
 * Robolectric tests of saving and managing logo works. The preview screen copies an image into the
 * "LogoDesignworks" folder under the app's files directory, and the home screen's tab 0, the album
 * and the design list show those files newest first. The save screen writes a copy under DCIM and
 * shares it. Files are made with writePng and work(), whose last-modified time sets their order in
 * the lists. click() idles the main looper after each click, so posted work and dialogs appear
 * before the next check. Saves that finish while the test sleeps are awaited by polling, and
 * results are read from disk, media-scanner broadcasts, toasts and started intents.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrifen.logodesign.Fragment.CreateDesignFragment;
import com.cyrifen.logodesign.Fragment.MyDesignFragment;
import com.logomaker.logodesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorksTest {
    private Application app;
    private File worksDir;

    @Before
    public void setUp() throws Exception {
        // Runs first in every test, before any activity is built.
        ButterKnifeClicks.enable();
        app = RuntimeEnvironment.getApplication();
        // The works folder every screen here reads and writes; tests put files in it directly with
        // work().
        worksDir = new File(app.getFilesDir(), "LogoDesignworks");
        // Reports external storage as mounted for every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void idle() {
        // Runs every task queued on the main looper up to the current time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Asserts that a listener handled the click before running the looper.
        assertTrue(view.performClick());
        idle();
    }

    private static void writePng(File file, int color) throws Exception {
        // Creates the works folder on first use, then writes an 8 by 8 solid-colour bitmap as a
        // PNG.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private File work(String name, long modified) throws Exception {
        File file = new File(worksDir, name);
        writePng(file, Color.BLUE);
        // The modification time, in milliseconds, decides list order: a work at 3000 is listed
        // before one at 1000 because newer comes first.
        file.setLastModified(modified);
        return file;
    }

    private static boolean isPng(File file) throws Exception {
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(head);
        }
        // Compares the first four bytes with the start of the PNG signature: 0x89 followed by
        // "PNG".
        return head[0] == (byte) 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G';
    }

    /** The files the app has told the media scanner about. */
    private List<File> scanned() {
        List<File> files = new ArrayList<>();
        // Collects the file path of every media-scanner broadcast the app sent, in the order sent.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(intent.getAction())) files.add(new File(intent.getData().getPath()));
        }
        return files;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Idles first so pending adapter changes and layout run; findViewHolderForAdapterPosition
        // gives null for a position not laid out.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no holder at " + position, holder);
        return holder;
    }

    /** Tab 0's CreateDesignFragment view inside the home screen's pager. */
    private static View tab0(ShowLogoActivity home) {
        idle();
        // The pager's fragments are children of the fragment tagged "logoMain", so its child
        // fragment manager is searched.
        for (Fragment fragment : home.getSupportFragmentManager().findFragmentByTag("logoMain").getChildFragmentManager().getFragments()) {
            if (fragment instanceof CreateDesignFragment) return fragment.getView();
        }
        throw new AssertionError("no CreateDesignFragment");
    }

    private static Dialog waitForWorksDialog() throws InterruptedException {
        // Runs up to 500 rounds, 10 ms apart, about 5 seconds, idling each round so work posted by
        // the save reaches the UI. The progress dialog is a MaterialDialog, so only an androidx
        // AlertDialog ends the wait.
        for (int i = 0; i < 500; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof androidx.appcompat.app.AlertDialog) return dialog;
            Thread.sleep(10);
        }
        throw new AssertionError("works dialog not shown");
    }

    private static String startedPath(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the next started screen is SaveActivity, then returns the path it was
        // given.
        assertEquals(SaveActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("imagePath");
    }

    @Test
    public void previewSavesOnceAndWorksShowsItFirstOnTab0() throws Exception {
        // A work dated 1000 ms exists beforehand, so the new one, stamped with the current time,
        // sorts ahead of it.
        File older = work("1000.png", 1000L);
        File sharePic = new File(app.getFilesDir(), "share_pic.png");
        writePng(sharePic, Color.RED);
        ActivityController<ShowLogoActivity> home = Robolectric.buildActivity(ShowLogoActivity.class).setup();
        ViewPager pager = home.get().findViewById(R.id.vp);
        // Tab 1 is selected so the refresh can be seen returning the pager to tab 0.
        pager.setCurrentItem(1);
        idle();

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("imagePath", sharePic.getPath())).setup().get();
        assertTrue(preview.findViewById(R.id.btn_myworks).performClick());
        // The progress dialog is up right after the click, before the save completes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof MaterialDialog);
        Dialog works = waitForWorksDialog();
        assertFalse(progress.isShowing());
        File[] saved = worksDir.listFiles();
        assertEquals(2, saved.length);
        // listFiles gives no fixed order, so the new file is whichever of the two is not the older
        // one.
        File added = saved[0].equals(older) ? saved[1] : saved[0];
        assertTrue(added.getName().matches("\\d+\\.png") && isPng(added));

        click(works.findViewById(R.id.btn_works));
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertEquals(ShowLogoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isRefresh", false));
        // Delivering the intent to the live home activity, rather than building a new one, drives
        // the refresh path.
        home.newIntent(back);
        idle();
        assertEquals(0, pager.getCurrentItem());
        RecyclerView list = tab0(home.get()).findViewById(R.id.rv_logo);
        // Three items: the create tile at position 0 and the two works.
        assertEquals(3, list.getAdapter().getItemCount());
        // Shown three times (setup, tab change, refresh): the tile spacing is added once only.
        assertEquals(1, list.getItemDecorationCount());
        click(holder(list, 1).itemView.findViewById(R.id.item_imlogo));
        // Position 1 is the newest work, so tapping it opens the save screen on the file just
        // added.
        assertEquals(added.getAbsolutePath(), startedPath(home.get()));

        // A second tap on "my works" reopens the dialog without saving again.
        click(preview.findViewById(R.id.btn_myworks));
        // Still two files, so the second tap saved nothing.
        assertEquals(2, worksDir.listFiles().length);
    }

    @Test
    public void worksDialogRateCancelBackAndHome() throws Exception {
        File sharePic = new File(app.getFilesDir(), "share_pic.png");
        writePng(sharePic, Color.RED);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("imagePath", sharePic.getPath())).setup().get();
        click(preview.findViewById(R.id.btn_myworks));
        Dialog works = waitForWorksDialog();

        // Rating opens the app's Play Store page through the store package.
        click(works.findViewById(R.id.btn_pingjia));
        Intent rate = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
        click(works.findViewById(R.id.btn_quxiao));
        assertFalse(works.isShowing());

        // Home starts the home screen and finishes the preview.
        click(preview.findViewById(R.id.iv_save_home));
        assertEquals(ShowLogoActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
        // Back finishes even a preview built with no image path.
        PreviewActivity other = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        click(other.findViewById(R.id.iv_save_back));
        assertTrue(other.isFinishing());
    }

    @Test
    public void saveWritesPngUnderDcimOnceAndShareSendsImageChooser() throws Exception {
        // On a device the app's external files lie under the storage root; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());
        // Both storage permissions are granted up front, so the save proceeds without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File work = work("2000.png", 2000L);
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class,
                new Intent(app, SaveActivity.class).putExtra("imagePath", work.getPath())).setup().get();
        click(save.findViewById(R.id.iv_save_save));
        // The first save shows this toast and announces the new file to the media scanner.
        assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
        File written = scanned().get(0);
        assertEquals(Environment.DIRECTORY_DCIM, written.getParentFile().getName());
        assertTrue(written.getName().endsWith(".png") && isPng(written));

        click(save.findViewById(R.id.iv_share));
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI from the app's FileProvider authority, with read
        // access granted to the receiver.
        assertEquals("com.logomaker.logodesign.fileprovider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider maps the DCIM folder to "/dcim", followed by the saved file's name.
        assertEquals("/dcim/" + written.getName(), stream.getPath());
        click(save.findViewById(R.id.iv_save_save));
        // A second save on the same screen shows a different toast, sends no second scan and adds
        // no second file.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, scanned().size());
        assertEquals(1, written.getParentFile().listFiles().length);

        click(save.findViewById(R.id.iv_save_back));
        assertTrue(save.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWithNoImageOrNoFolderReportsFailureAndSharesNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The image path names a file that does not exist.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class,
                new Intent(app, SaveActivity.class).putExtra("imagePath", new File(worksDir, "missing.png").getPath())).setup().get();
        click(save.findViewById(R.id.iv_save_save));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        click(save.findViewById(R.id.iv_share));
        // With no image, share starts nothing.
        assertNull(shadowOf(save).getNextStartedActivity());

        // A file where the DCIM folder goes.
        File root = app.getExternalFilesDir(null);
        // Walks up from the app's external files folder until the path no longer contains
        // "/Android", reaching the storage root that holds DCIM.
        do {
            root = root.getParentFile();
        } while (root.getPath().contains("/Android"));
        // delete clears any empty DCIM folder so createNewFile can put a plain file in its place.
        new File(root, Environment.DIRECTORY_DCIM).delete();
        assertTrue(new File(root, Environment.DIRECTORY_DCIM).createNewFile());
        SaveActivity blocked = Robolectric.buildActivity(SaveActivity.class,
                new Intent(app, SaveActivity.class).putExtra("imagePath", work("2000.png", 2000L).getPath())).setup().get();
        // Clearing the toast record makes the next check see only this save's toast, not the
        // earlier failure with the same text.
        ShadowToast.reset();
        click(blocked.findViewById(R.id.iv_save_save));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save sends no scan broadcast.
        assertTrue(scanned().isEmpty());
    }

    @Test
    public void previewThatCannotWriteShowsTheErrorAndClosesProgress() throws Exception {
        File sharePic = new File(app.getFilesDir(), "share_pic.png");
        writePng(sharePic, Color.RED);
        // A file where the works folder goes.
        assertTrue(worksDir.createNewFile());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("imagePath", sharePic.getPath())).setup().get();
        click(preview.findViewById(R.id.btn_myworks));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls up to 500 times, 10 ms apart, until any toast appears, idling so the error posted
        // by the save reaches the UI.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("保存出错啦，请检查是否有读写权限！", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // No works dialog follows the error: the newest dialog is still the progress one.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnlyWhenGranted() throws Exception {
        File work = work("2000.png", 2000L);
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class,
                new Intent(app, SaveActivity.class).putExtra("imagePath", work.getPath())).setup().get();
        click(save.findViewById(R.id.iv_save_save));
        // Without the permission, the save asks for it with request code 10001 instead of writing.
        assertEquals(10001, shadowOf(save).getLastRequestedPermission().requestCode);
        // A result of -1 is PERMISSION_DENIED: the screen shows its settings hint and writes
        // nothing.
        save.onRequestPermissionsResult(10001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("请到设置里面打开此应用的存储权限", ShadowToast.getTextOfLatestToast());
        assertTrue(scanned().isEmpty());
        // A result of 0 is PERMISSION_GRANTED for the same code, and the save then runs from the
        // result handler alone.
        save.onRequestPermissionsResult(10001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertTrue(isPng(scanned().get(0)));
    }

    @Test
    public void tab0TileOpensBlankEditorAndEditModeDeletesOnlyAfterConfirmation() throws Exception {
        File older = work("1000.png", 1000L);
        File newer = work("3000.png", 3000L);
        ShowLogoActivity home = Robolectric.buildActivity(ShowLogoActivity.class).setup().get();
        View tab0 = tab0(home);
        RecyclerView list = tab0.findViewById(R.id.rv_logo);
        // Position 0 is the create tile, which opens MainActivity with isCreate set to start a
        // blank design.
        click(holder(list, 0).itemView.findViewById(R.id.item_imlogo));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("isCreate", false));

        click(tab0.findViewById(R.id.tv_edit));
        // In edit mode the create tile shows no delete icon, while the work tiles do.
        assertEquals(View.GONE, holder(list, 0).itemView.findViewById(R.id.im_delete).getVisibility());
        assertEquals(View.VISIBLE, holder(list, 2).itemView.findViewById(R.id.im_delete).getVisibility());
        // Position 1 holds the newer work, dated 3000, because tiles follow newest first.
        click(holder(list, 1).itemView.findViewById(R.id.im_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves both files and the list unchanged.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(newer.exists() && older.exists());
        assertEquals(3, list.getAdapter().getItemCount());

        click(holder(list, 1).itemView.findViewById(R.id.im_delete));
        // Confirming deletes only the newer file, and the list shrinks from 3 to 2.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(2, list.getAdapter().getItemCount());
        // The edit label is back to its starting text, so edit mode ended with the delete.
        assertEquals("编辑", ((TextView) tab0.findViewById(R.id.tv_edit)).getText().toString());
        // Out of edit mode a tap opens the remaining work.
        click(holder(list, 1).itemView.findViewById(R.id.item_imlogo));
        assertEquals(older.getAbsolutePath(), startedPath(home));
    }

    /** Marks two of the three works and deletes them, then deletes the last one to reach the empty state. */
    private void deleteMarkedDownToEmpty(Activity host, View root, File oldest, File middle, File newest) throws Exception {
        // This list has no create tile: its three rows are the works newest first, so position 2
        // is the oldest.
        RecyclerView list = root.findViewById(R.id.recycler_work);
        assertEquals(3, list.getAdapter().getItemCount());
        click(holder(list, 2).itemView.findViewById(R.id.iv_photo));
        assertEquals(oldest.getAbsolutePath(), startedPath(host));

        click(root.findViewById(R.id.tv_bianji));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlay_delete).getVisibility());
        click(root.findViewById(R.id.btn_shanchu));
        // Deleting with nothing marked only shows a toast.
        assertEquals("请选中图片后删除", ShadowToast.getTextOfLatestToast());
        click(holder(list, 0).itemView.findViewById(R.id.cx_bianji));
        click(holder(list, 1).itemView.findViewById(R.id.cx_bianji));
        // The delete button shows how many works are marked, here 2.
        assertEquals("删除(2)", ((TextView) root.findViewById(R.id.btn_shanchu)).getText().toString());
        click(root.findViewById(R.id.btn_shanchu));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(newest.exists() || middle.exists());
        assertTrue(oldest.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // The delete bar hides after deleting, and the empty-state view stays hidden while one
        // work remains.
        assertEquals(View.GONE, root.findViewById(R.id.rlay_delete).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rly_null).getVisibility());

        click(root.findViewById(R.id.tv_bianji));
        click(holder(list, 0).itemView.findViewById(R.id.cx_bianji));
        click(root.findViewById(R.id.btn_shanchu));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting the last work empties the folder, shows the empty-state view and hides the list
        // container.
        assertEquals(0, worksDir.listFiles().length);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rly_null).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linrecycler).getVisibility());
        click(root.findViewById(R.id.tv_bianji));
        // Edit with no works shows the nowork toast instead of entering edit mode.
        assertEquals(app.getString(R.string.nowork), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumDeletesMarkedWorksDownToEmptyState() throws Exception {
        // The stamps 1000, 2000 and 3000 give the list order newest, middle, oldest.
        File oldest = work("1000.png", 1000L), middle = work("2000.png", 2000L), newest = work("3000.png", 3000L);
        MyalbumActivity album = Robolectric.buildActivity(MyalbumActivity.class).setup().get();
        // The activity's decor view serves as the root for finding its views.
        deleteMarkedDownToEmpty(album, album.getWindow().getDecorView(), oldest, middle, newest);
        click(album.findViewById(R.id.iv_save_back));
        // Back from the album returns to the home screen and finishes the album.
        assertEquals(ShowLogoActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }

    @Test
    public void myDesignFragmentDeletesMarkedWorksDownToEmptyState() throws Exception {
        File oldest = work("1000.png", 1000L), middle = work("2000.png", 2000L), newest = work("3000.png", 3000L);
        // A bare FragmentActivity hosts the fragment, so it runs without the home screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyDesignFragment fragment = new MyDesignFragment();
        // commitNow runs the transaction at once, so the fragment's view exists before the next
        // step.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A view rebuilt on the same fragment lists each work once.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // getView() after reattaching gives the rebuilt view, which is the one the checks drive.
        deleteMarkedDownToEmpty(host, fragment.getView(), oldest, middle, newest);
    }
}
