/*
 * Exercises the logo editor end to end under Robolectric with native graphics, using real clicks,
 * touch gestures on the StickerView and the bottom sheets the editor opens. Every test first calls
 * open through openTemplate or openBlank, which fills the activity and stickers fields the other
 * helpers read, and waits for the loading dialog to close. Results of other screens (material
 * picker, PictureSelector, drawing board) are injected with receiveResult or by driving the
 * selector's engines from HostFragment, and idleUntil then waits for the asynchronous sticker or
 * background to appear.
 */
package com.cyrifen.logodesign;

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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.DataModel.TextModel;
import com.cyrifen.logodesign.View.DrawLayerView;
import com.cyrifen.logodesign.tuyaui.activity.PaintMainActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Set by open; helpers that read these fields need open to have run earlier in the same test.
     */
    private MainActivity activity;
    private StickerView stickers;

    // ---- helpers ----

    /** Runs the main looper (and so layout) at least once, then until done. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At most 500 rounds, each sleeping 10 ms of real time for worker threads and advancing
        // the looper clock by 100 ms, so a condition that never holds fails with "timed out" after
        // about five real seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Looked up straight after setup, before the fonts arrive, so the field is ready for the
        // wait below.
        stickers = activity.findViewById(R.id.sticker_view);
        // fonts load on a worker and arrive as message 1001, which closes the loading dialog
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * centred goes into textStyle: true puts the text in the middle of the canvas, false leaves
     * image and text resting on the bottom edge, which imageTop relies on.
     */
    private void openTemplate(boolean centred) throws InterruptedException {
        TextModel model = new TextModel();
        model.imageid = R.drawable.newimage1_1;
        model.fontname = "fangzhengkaiti";
        model.fontColor = "#E60000";
        model.fontNumber = 30;
        model.textStyle = centred;
        model.textStr = "Logo Design";
        model.bgColor = "#C3E5F5";
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("image", model).putExtra("logoType", 1).putExtra("positions", 0));
    }

    private void openBlank() throws InterruptedException {
        // isCreate opens an empty canvas: no stickers and a white background, as the blank-canvas
        // test checks.
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isCreate", true));
    }

    /** The bottom sheet on screen, laid out. */
    private static Dialog sheet() {
        // Idling first lets a sheet that was just requested show and lay out; the latest dialog is
        // the sheet as long as nothing else was shown after it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** A gesture through the points: down at the first, a move to each next, up at the last. */
    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        // i runs over 0, 2, …, xy.length: 0 is DOWN, xy.length is UP, every index in between is
        // MOVE; for (x1, y1, x2, y2) that gives DOWN at point 1, MOVE at point 2 and UP at point
        // 2.
        for (int i = 0; i <= xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Clamping keeps the UP event, where i equals the length, on the last point instead of
            // reading past the array.
            int at = Math.min(i, xy.length - 2);
            // Event times step by 20 ms per point because i advances by 2.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, action, xy[at], xy[at + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs whatever the gesture posted, such as a sheet being shown or a sticker redrawn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the sheet's slider from its middle past one end and lets go. */
    private static void slideToEnd(int sliderId, boolean toMax) {
        View slider = sheet().findViewById(sliderId);
        float y = slider.getHeight() / 2f;
        // The end point lies 50 px beyond the track, so the value clamps to its minimum or maximum
        // whatever the track's width.
        touch(slider, slider.getWidth() / 2f, y, toMax ? slider.getWidth() + 50 : -50, y);
    }

    /**
     * Scroll and idle first so the row is bound; otherwise the view holder is null.
     */
    private static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Sticker point (x, y) in view coordinates. */
    private static float[] at(Sticker sticker, float x, float y) {
        float[] point = {x, y};
        // mapPoints overwrites the array in place with the point in view coordinates.
        sticker.getMatrix().mapPoints(point);
        return point;
    }

    private static float[] centre(Sticker sticker) {
        return at(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    }

    private void tap(float[] point) {
        // DOWN, a MOVE of zero distance and UP at the same point, so the sticker view sees a tap,
        // not a drag.
        touch(stickers, point[0], point[1], point[0], point[1]);
    }

    /** Image point clear of the text when both rest on the bottom edge (a template whose textStyle is false). */
    private static float[] imageTop(Sticker image) {
        // The point (width / 2, 4) lies just below the sticker's top edge; for the 64-wide
        // template image that is bitmap pixel (32, 4), which the save and recolour tests read.
        return at(image, image.getWidth() / 2f, 4);
    }

    private Sticker current() {
        return stickers.getCurrentSticker();
    }

    private static Bitmap bitmapOf(Sticker sticker) {
        // Only for stickers backed by a BitmapDrawable; text stickers throw ClassCastException
        // here.
        return ((BitmapDrawable) sticker.getDrawable()).getBitmap();
    }

    /**
     * Instead of running ImagePictureActivity, feeds back result code 1 with the drawable in
     * imageid, the same shape the picker returns, and waits for one more sticker because it is
     * added asynchronously.
     */
    private void addMaterial(int resId) throws InterruptedException {
        activity.findViewById(R.id.ll_main_guide_pic).performClick();
        activity.findViewById(R.id.ll_main_iv_addImage).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePictureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.requestCode);
        int before = stickers.getStickerCount();
        shadowOf(activity).receiveResult(request.intent, 1, new Intent().putExtra("imageid", resId));
        idleUntil(() -> stickers.getStickerCount() == before + 1);
    }

    private void typeText(String text) {
        ((EditText) sheet().findViewById(R.id.et_main_text)).setText(text);
        // sheet() is called again so the looper is idled after the text is set and before the
        // confirm click.
        sheet().findViewById(R.id.tv_text_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantStorage() {
        // Both storage permissions are needed by the gallery and drawing paths below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static int pixel(Bitmap bitmap, float[] point) {
        // Float coordinates are truncated, so 10.9 reads pixel 10.
        return bitmap.getPixel((int) point[0], (int) point[1]);
    }

    // ---- templates, text, backgrounds, stickers, layers and saving ----

    @Test
    public void templateOpensWithItsImageTextAndBackground() throws Exception {
        openTemplate(true);
        assertEquals(2, stickers.getStickerCount());
        Sticker image = stickers.getStickers().get(0);
        TextSticker text = (TextSticker) stickers.getStickers().get(1);
        // The template image sticker is 64 px wide, the width imageTop's x of 32 assumes.
        assertEquals(64, image.getWidth());
        assertEquals("Logo Design", text.getText());
        assertEquals(Color.parseColor("#E60000"), text.getTextColor());
        assertNotNull(text.getTypeface());
        assertEquals(Color.parseColor("#C3E5F5"), ((ColorDrawable) stickers.getBackground()).getColor());
        // both centred on the canvas
        assertEquals(stickers.getWidth() / 2f, centre(image)[0], 1);
        assertEquals(stickers.getHeight() / 2f, centre(text)[1], 1);
    }

    @Test
    public void textIsAddedEditedAndEmptyTextRefused() throws Exception {
        openTemplate(false);
        // tapping a text sticker opens the editor on it
        TextSticker template = (TextSticker) stickers.getStickers().get(1);
        tap(centre(template));
        assertTrue(sheet().isShowing());
        // Leading and trailing spaces are trimmed before the edited text is stored.
        typeText("  Edited  ");
        assertEquals("Edited", template.getText());

        activity.findViewById(R.id.ll_main_font_addFont).performClick();
        // Empty input is refused with a toast and adds nothing, leaving the count at 2.
        typeText("");
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stickers.getStickerCount());

        activity.findViewById(R.id.ll_main_font_addFont).performClick();
        typeText("Hello");
        // The new text sticker arrives after a posted step, so the count is awaited rather than
        // read.
        idleUntil(() -> stickers.getStickerCount() == 3);
        TextSticker added = (TextSticker) current();
        assertEquals("Hello", added.getText());
        // A new text starts black, and the earlier edit stays on the template text.
        assertEquals(Color.BLACK, added.getTextColor());
        assertEquals("Edited", template.getText());
    }

    @Test
    public void textIsRestyledAndCancelledBack() throws Exception {
        openTemplate(true);
        TextSticker text = (TextSticker) current();
        activity.findViewById(R.id.ll_main_guide_text).performClick();

        // font: dragging the picker previews the next font, Cancel restores, OK applies
        android.graphics.Typeface original = text.getTypeface();
        activity.findViewById(R.id.ll_main_font_addStyle).performClick();
        View picker = sheet().findViewById(R.id.sp_main_fontStyle);
        float h = picker.getHeight();
        // Drags the font picker up by h / 8 twice; with h = 400 the finger goes from 200 to 150 to
        // 100, enough to move the picker to a following font.
        touch(picker, 50, h / 2, 50, h / 2 - h / 8, 50, h / 2 - h / 4);
        // The preview typeface is applied later, so wait until it changes.
        idleUntil(() -> text.getTypeface() != original);
        sheet().findViewById(R.id.iv_main_changeFontStyle_cancle).performClick();
        // assertSame demands Cancel put back the very same Typeface object, not an equal one.
        assertSame(original, text.getTypeface());
        activity.findViewById(R.id.ll_main_font_addStyle).performClick();
        sheet().findViewById(R.id.iv_main_changeFontStyle_confirm).performClick();
        // Confirming right after reopening still leaves a typeface different from the original.
        assertNotSame(original, text.getTypeface());
        assertNotNull(text.getTypeface());

        // alignment: left, then Cancel restores centre
        activity.findViewById(R.id.ll_main_font_addCenterr).performClick();
        sheet().findViewById(R.id.iv_align_left).performClick();
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text.getTextAlign());
        sheet().findViewById(R.id.iv_main_align_cancle).performClick();
        // Cancel restores the alignment the template opened with, which for a centred template is
        // ALIGN_CENTER.
        assertEquals(Layout.Alignment.ALIGN_CENTER, text.getTextAlign());

        // colour: the fourth swatch is shape_2
        activity.findViewById(R.id.ll_main_font_addColor).performClick();
        RecyclerView colours = sheet().findViewById(R.id.font_recycler);
        shadowOf(Looper.getMainLooper()).idle();
        // 21 swatches; the idle above lets the list bind before it is counted.
        assertEquals(21, colours.getAdapter().getItemCount());
        clickItem(colours, 3);
        assertEquals(activity.getResources().getColor(R.color.shape_2), text.getTextColor());

        // opacity: 50% while the sheet is open, Cancel restores
        activity.findViewById(R.id.ll_main_font_addAlpha).performClick();
        ((SeekBar) sheet().findViewById(R.id.sb_main_changeAlpha)).setProgress(50);
        // Both opacity checks fit alpha = 255 × progress / 100 truncated: 50 gives 127 here, 20
        // gives 51 in the material test.
        assertEquals(127, text.getAlpha());
        sheet().findViewById(R.id.ll_seek_cancle).performClick();
        // Cancel restores full opacity, 255.
        assertEquals(255, text.getAlpha());
    }

    @Test
    public void backgroundsApplyAndPaidGroupOpensVipForNonVip() throws Exception {
        openTemplate(true);
        ImageView bgImage = activity.findViewById(R.id.bgimage);
        activity.findViewById(R.id.ll_main_guide_color).performClick();
        RecyclerView list = sheet().findViewById(R.id.rl_bgtype);
        shadowOf(Looper.getMainLooper()).idle();
        // Eight background categories; the paid one used below is at position 5.
        assertEquals(8, list.getAdapter().getItemCount());

        // paid group (position 5) for a non-VIP user
        clickItem(list, 5);
        // The VIP intent is read from the application's shadow, where starts made through the
        // application context are recorded, not from the activity's.
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BgVipActivity.class.getName(), vip.getComponent().getClassName());
        // The category position is passed on as the "position" extra.
        assertEquals(5, vip.getIntExtra("position", -1));

        // solid colours (position 1), then the sixth colour
        clickItem(list, 1);
        // The same RecyclerView now holds the colour list, so it is looked up and idled again
        // before counting.
        list = sheet().findViewById(R.id.rl_bgtype);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(127, list.getAdapter().getItemCount());
        // Position 5 is the sixth colour, bg6.
        clickItem(list, 5);
        assertEquals(activity.getResources().getColor(R.color.bg6), ((ColorDrawable) stickers.getBackground()).getColor());
        // A solid colour hides the background image view.
        assertEquals(View.GONE, bgImage.getVisibility());

        // back to the categories, a free image group (position 2), its first image
        sheet().findViewById(R.id.im_bgback).performClick();
        list = sheet().findViewById(R.id.rl_bgtype);
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(list, 2);
        list = sheet().findViewById(R.id.rl_bgtype);
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(list, 0);
        // The image background loads asynchronously, so wait for a drawable to be set.
        idleUntil(() -> bgImage.getDrawable() != null);
        assertEquals(View.VISIBLE, bgImage.getVisibility());
        // An image background resets the canvas colour to white and shows bgimage above it.
        assertEquals(Color.WHITE, ((ColorDrawable) stickers.getBackground()).getColor());
        Bitmap shown = ((BitmapDrawable) bgImage.getDrawable()).getBitmap();
        Bitmap wenli = BitmapFactory.decodeResource(activity.getResources(), R.drawable.wenli_1);
        // One pixel is compared because the shown bitmap is a separately decoded copy, not the
        // same object as this decode.
        assertEquals(wenli.getPixel(5, 5), shown.getPixel(5, 5));
    }

    @Test
    public void stickerIsMovedScaledFlippedAndDeletedThroughItsHandles() throws Exception {
        openBlank();
        addMaterial(R.drawable.newbase_1);
        Sticker sticker = current();
        // Held as a reference and read after the flip, so the check needs getMatrix to return the
        // sticker's live matrix.
        Matrix m = sticker.getMatrix();

        float[] c = centre(sticker);
        // A drag of (30, 20) from the centre in two steps should move the centre by the same
        // amount, within half a pixel.
        touch(stickers, c[0], c[1], c[0] + 15, c[1] + 10, c[0] + 30, c[1] + 20);
        assertEquals(c[0] + 30, centre(sticker)[0], 0.5);
        assertEquals(c[1] + 20, centre(sticker)[1], 0.5);

        // zoom handle (right bottom): dragged out to twice the distance from the centre
        c = centre(sticker);
        float[] rb = at(sticker, sticker.getWidth(), sticker.getHeight());
        float width = at(sticker, sticker.getWidth(), 0)[0] - at(sticker, 0, 0)[0];
        // The right-bottom handle moves from rb halfway out and then to 2·rb − c, doubling its
        // distance from the centre: with c = (200, 200) and rb = (232, 232) the path goes through
        // (248, 248) to (264, 264), so the width should double.
        touch(stickers, rb[0], rb[1], rb[0] + (rb[0] - c[0]) / 2, rb[1] + (rb[1] - c[1]) / 2, 2 * rb[0] - c[0], 2 * rb[1] - c[1]);
        assertEquals(2 * width, at(sticker, sticker.getWidth(), 0)[0] - at(sticker, 0, 0)[0], 1);

        // flip handle (right top)
        float[] rt = at(sticker, sticker.getWidth(), 0);
        // A tap on the right-top handle flips the sticker, after which its x scale is negative.
        touch(stickers, rt[0], rt[1], rt[0], rt[1]);
        float[] values = new float[9];
        m.getValues(values);
        assertTrue(values[Matrix.MSCALE_X] < 0);

        // delete handle (left top, which after the flip is the sticker's own right top)
        float[] lt = at(sticker, sticker.getWidth(), 0);
        touch(stickers, lt[0], lt[1], lt[0], lt[1]);
        // The delete handle removes the only sticker and leaves none current.
        assertEquals(0, stickers.getStickerCount());
        assertNull(current());
    }

    @Test
    public void layerListShowsEveryStickerAndDragReordersDrawing() throws Exception {
        openTemplate(true);
        activity.findViewById(R.id.iv_layer).performClick();
        RecyclerView layers = activity.findViewById(R.id.rv_layer);
        assertEquals(View.VISIBLE, layers.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows are laid out, one per sticker.
        assertEquals(2, layers.getChildCount());
        Sticker image = stickers.getStickers().get(0);
        Sticker text = stickers.getStickers().get(1);
        DrawLayerView row0 = layers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dl_layer);
        DrawLayerView row1 = layers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dl_layer);
        // Row 0 shows the image sticker's own drawable, row 1 the text.
        assertSame(image.getDrawable(), row0.getDrawable());
        assertEquals("Logo Design", row1.getTextVal());

        View first = layers.findViewHolderForAdapterPosition(0).itemView;
        // x and y are the first row's centre in the list's coordinates.
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The DOWN is sent before the long click so the drag has a start point; the four moves
        // then go 0.4, 0.8, 1.2 and 1.6 row heights down, past the second row.
        first.performLongClick();
        for (int step = 1; step <= 4; step++) {
            layers.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() * 0.4f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        layers.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.6f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Dropping row 0 below row 1 swaps the order in the sticker list, and so the drawing
        // order.
        assertSame(text, stickers.getStickers().get(0));
        assertSame(image, stickers.getStickers().get(1));

        // more stickers than rows on screen: touching one still selects it
        activity.findViewById(R.id.ll_main_guide_text).performClick();
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.ll_main_font_addFont).performClick();
            typeText("Line " + i);
        }
        // Six added texts make eight stickers in all, each arriving asynchronously.
        idleUntil(() -> stickers.getStickerCount() == 8);
        assertEquals(8, layers.getAdapter().getItemCount());
        tap(centre(current()));
        // The last added sticker is current, and a tap on its centre keeps it selected.
        assertEquals("Line 5", ((TextSticker) current()).getText());
    }

    @Test
    public void saveWritesWhatTheCanvasShowsAndOpensPreview() throws Exception {
        openTemplate(false);
        Sticker image = stickers.getStickers().get(0);
        activity.findViewById(R.id.iv_main_save).performClick();
        // Saving finishes on another thread, so wait until the preview start is recorded.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The image is written to share_pic.png in the app's files directory, and that path
        // travels as imagePath.
        File file = new File(activity.getFilesDir(), "share_pic.png");
        assertEquals(file.getPath(), preview.getStringExtra("imagePath"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved file is as wide as the canvas view, so view coordinates address its pixels.
        assertEquals(stickers.getWidth(), saved.getWidth());
        assertEquals(Color.parseColor("#C3E5F5"), saved.getPixel(1, 1));
        // The pixel under imageTop in the file equals bitmap pixel (32, 4), so the image is saved
        // where and at the scale it is shown.
        assertEquals(bitmapOf(image).getPixel(32, 4), pixel(saved, imageTop(image)));
    }

    @Test
    public void blankCanvasAddsTextAndSavesItWithoutBackground() throws Exception {
        openBlank();
        assertEquals(0, stickers.getStickerCount());
        assertEquals(Color.WHITE, ((ColorDrawable) stickers.getBackground()).getColor());
        activity.findViewById(R.id.iv_main_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stickers, save starts no preview.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.ll_main_guide_text).performClick();
        activity.findViewById(R.id.ll_main_font_addFont).performClick();
        typeText("New");
        idleUntil(() -> stickers.getStickerCount() == 1);
        activity.findViewById(R.id.iv_main_save).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "share_pic.png").getPath());
        // The blank canvas's white background is not written: pixel (1, 1) is fully transparent.
        assertEquals(0, Color.alpha(saved.getPixel(1, 1)));
        activity.findViewById(R.id.iv_main_back).performClick();
        // The back button finishes the editor.
        assertTrue(activity.isFinishing());
    }

    // ---- materials, gallery picks and recolouring ----

    @Test
    public void materialResultIsAddedAndSlidersRecolourAndFade() throws Exception {
        openBlank();
        addMaterial(R.drawable.newbase_1);
        Sticker material = current();
        // Materials report isRgb true, which selects the three-channel recolouring checked next.
        assertTrue(material.isRgb());
        Bitmap before = bitmapOf(material);
        // Before recolouring, the sticker's bitmap still matches the drawable pixel for pixel at
        // (60, 60).
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.newbase_1).getPixel(60, 60), before.getPixel(60, 60));

        // a material writes all three channels together (its isRgb() is true); each release starts from the original
        activity.findViewById(R.id.ll_main_iv_addColor).performClick();
        slideToEnd(R.id.sb_main_changeR, true);
        slideToEnd(R.id.sb_main_changeG, false);
        slideToEnd(R.id.sb_main_changeB, true);
        // The B label reads the slider's clamped maximum, 255.
        assertEquals("255", ((TextView) sheet().findViewById(R.id.progressB)).getText().toString());
        assertEquals(1, stickers.getStickerCount());
        Sticker recoloured = current();
        // Recolouring swaps in a new sticker object but keeps the count at 1.
        assertNotSame(material, recoloured);
        // R at maximum, G at minimum and B at maximum give (255, 0, 255), which is Color.MAGENTA.
        assertEquals(Color.MAGENTA, bitmapOf(recoloured).getPixel(60, 60));

        int opaque = Color.red(pixel(stickers.createBitmap(), centre(recoloured)));
        int background = Color.red(stickers.createBitmap().getPixel(1, 1));
        activity.findViewById(R.id.ll_main_iv_addAlpha).performClick();
        ((SeekBar) sheet().findViewById(R.id.sb_main_changeAlpha)).setProgress(20);
        assertEquals(51, recoloured.getAlpha());
        // Source-over blending of the red channel, within 3: a red of 0 over a background red of
        // 255 at alpha 51 gives 255 − 51 = 204.
        assertEquals(background + (opaque - background) * 51 / 255f, Color.red(pixel(stickers.createBitmap(), centre(recoloured))), 3);
        sheet().findViewById(R.id.ll_seek_cancle).performClick();
        assertEquals(255, recoloured.getAlpha());
    }

    /** Host side of PictureSelector after the user picked: crop, then compress, then the result. */
    public static class HostFragment extends Fragment {
        /**
         * Both fields are filled by pickFromGallery before the crop engine starts.
         */
        SelectorConfig config;
        ArrayList<LocalMedia> picked;

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only a successful crop records the cut path; any other result still goes on to
            // compression with the uncropped media.
            if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                picked.get(0).setCutPath(Crop.getOutput(data).getPath());
                picked.get(0).setCut(true);
            }
            // The compressed list goes straight to the selector's own result listener, which is
            // what hands the pick to the editor.
            config.compressEngine.onStartCompress(getContext(), picked, result -> config.onResultCallListener.onResult(result));
        }
    }

    private LocalMedia pickFromGallery(View picker) throws Exception {
        grantStorage();
        // PictureSelector ignores a second pick within 600 ms of the last one, across tests too
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // Advancing the clock a full second also clears that 600 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.performClick();
        // The selector screen is only recorded, never run; the code below plays its part.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started.getComponent().getClassName());

        File photo = new File(activity.getExternalFilesDir(null), "photo.jpg");
        Bitmap noise = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // The fixed seed makes every run write the same image.
        Random random = new Random(1);
        for (int y = 0; y < 400; y++) for (int x = 0; x < 600; x++) noise.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Random noise at quality 100 compresses poorly, so the JPEG exceeds 100 KB, enough that
        // the later compression step visibly shrinks it.
        assertTrue(photo.length() > 100 * 1024);

        HostFragment host = new HostFragment();
        host.config = SelectorProviders.getInstance().getSelectorConfig();
        LocalMedia media = LocalMedia.generateLocalMedia(activity, photo.getPath());
        host.picked = new ArrayList<>(Collections.singletonList(media));
        // Attaching the fragment to a throwaway activity gives it a context and a FragmentManager
        // for the crop engine.
        FragmentActivity hostActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        hostActivity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // REQUEST_CROP is the code HostFragment.onActivityResult checks before taking the cut
        // path.
        host.config.cropEngine.onStartCrop(host, media, host.picked, Crop.REQUEST_CROP);
        return media;
    }

    @Test
    public void galleryPickIsCroppedCompressedAndAdded() throws Exception {
        openBlank();
        LocalMedia media = pickFromGallery(activity.findViewById(R.id.add_xiangce));
        idleUntil(() -> stickers.getStickerCount() == 1);
        // The crop wrote a CROP_ file, and compression then wrote a smaller CMP_ file from it.
        assertTrue(new File(media.getCutPath()).getName().startsWith("CROP_"));
        File compressed = new File(media.getCompressPath());
        assertTrue(compressed.getName().startsWith("CMP_"));
        assertTrue(compressed.length() < new File(media.getCutPath()).length());
        Sticker photo = current();
        assertTrue(photo.isPhoto());
        // The photo sticker keeps the full 600 px width of the picked image.
        assertEquals(600, bitmapOf(photo).getWidth());
        // For a photo sticker the colour tool is dimmed to 0.4 and its click opens no sheet.
        assertEquals(0.4f, activity.findViewById(R.id.ll_main_iv_addColor).getAlpha(), 0);
        activity.findViewById(R.id.ll_main_iv_addColor).performClick();
        assertFalse(sheet().isShowing());
    }

    @Test
    public void galleryPickFromBackgroundCategoryZeroSetsTheBackground() throws Exception {
        openTemplate(true);
        ImageView bgImage = activity.findViewById(R.id.bgimage);
        activity.findViewById(R.id.ll_main_guide_color).performClick();
        RecyclerView list = sheet().findViewById(R.id.rl_bgtype);
        shadowOf(Looper.getMainLooper()).idle();
        // Category 0 of the background list is the gallery picker; the pick becomes the background
        // image, not a sticker, so the count stays at the template's 2.
        pickFromGallery(list.findViewHolderForAdapterPosition(0).itemView);
        idleUntil(() -> bgImage.getDrawable() != null);
        assertEquals(View.VISIBLE, bgImage.getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) stickers.getBackground()).getColor());
        assertEquals(2, stickers.getStickerCount());
    }

    @Test
    public void templateImageRecoloursOnlyTheSlidChannel() throws Exception {
        openTemplate(false);
        Sticker image = stickers.getStickers().get(0);
        int original = bitmapOf(image).getPixel(32, 4);
        tap(imageTop(image));
        activity.findViewById(R.id.ll_main_iv_addColor).performClick();
        slideToEnd(R.id.sb_main_changeG, true);
        int recoloured = bitmapOf(current()).getPixel(32, 4);
        // Only green is set to 255; red and blue keep the original pixel's values, unlike a
        // material whose three channels are written together.
        assertEquals(Color.argb(255, Color.red(original), 255, Color.blue(original)), recoloured);
    }

    @Test
    public void toolsForAnotherKindOfStickerOnlyHint() throws Exception {
        openTemplate(false);
        // the text is current: the image colour tool refuses
        activity.findViewById(R.id.ll_main_iv_addColor).performClick();
        assertEquals(activity.getString(R.string.toast_2), ShadowToast.getTextOfLatestToast());
        // the image is current: the text colour tool refuses
        tap(imageTop(stickers.getStickers().get(0)));
        activity.findViewById(R.id.ll_main_guide_text).performClick();
        activity.findViewById(R.id.ll_main_font_addColor).performClick();
        assertEquals(activity.getString(R.string.font_color_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundGroupsUpToFourAreFreeAndPaidOnesOpenForVip() throws Exception {
        openTemplate(true);
        activity.findViewById(R.id.ll_main_guide_color).performClick();
        // Group 4 opens its own list even for a non-VIP user.
        clickItem(sheet().findViewById(R.id.rl_bgtype), 4);
        assertEquals(Constants.BG_GROUP_4.length, ((RecyclerView) sheet().findViewById(R.id.rl_bgtype)).getAdapter().getItemCount());
        AppUtils.setVip(true);
        sheet().findViewById(R.id.im_bgback).performClick();
        // After setVip(true), group 5 also opens in place, and the check below confirms no VIP
        // screen was started.
        clickItem(sheet().findViewById(R.id.rl_bgtype), 5);
        assertEquals(Constants.BG_GROUP_5.length, ((RecyclerView) sheet().findViewById(R.id.rl_bgtype)).getAdapter().getItemCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- the drawing board ----

    private File drawing() {
        File root = activity.getExternalFilesDir(null);
        do {
            // Climbs at least one level and keeps going while the path still contains /Android,
            // ending above it, e.g. …/Android/data/<pkg>/files becomes the directory holding
            // Android; DCIM/huitu.png is placed there.
            root = root.getParentFile();
        } while (root.getAbsolutePath().contains("/Android"));
        return new File(root, Environment.DIRECTORY_DCIM + "/huitu.png");
    }

    @Test
    public void drawButtonOpensBoardAndSavedDrawingComesBackWithoutWhite() throws Exception {
        openBlank();
        activity.findViewById(R.id.lin_huitu).performClick();
        // Without storage permission the first click only asks for it, with request code 10001.
        assertEquals(10001, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).clearNextStartedActivities();

        grantStorage();
        activity.findViewById(R.id.lin_huitu).performClick();
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaintMainActivity.class.getName(), board.intent.getComponent().getClassName());
        // With permission granted the drawing board is started for result with request code 508.
        assertEquals(508, board.requestCode);

        File file = drawing();
        // The file is removed so the first result finds nothing to load.
        file.delete();
        shadowOf(activity).receiveResult(board.intent, Activity.RESULT_OK, new Intent().putExtra("save", true));
        shadowOf(Looper.getMainLooper()).idle();
        // A missing file gives a toast and adds no sticker.
        assertEquals("读取图片失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers.getStickerCount());

        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.WHITE);
        // A black line on white plus one near-white pixel of 249, to check what the import turns
        // transparent.
        for (int x = 20; x < 60; x++) picture.setPixel(x, 40, Color.BLACK);
        picture.setPixel(70, 40, Color.rgb(249, 249, 249));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A result whose save extra is false is ignored even though the file now exists.
        shadowOf(activity).receiveResult(board.intent, Activity.RESULT_OK, new Intent().putExtra("save", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stickers.getStickerCount());

        shadowOf(activity).receiveResult(board.intent, Activity.RESULT_OK, new Intent().putExtra("save", true));
        idleUntil(() -> stickers.getStickerCount() == 1);
        Bitmap added = bitmapOf(current());
        assertEquals(0, Color.alpha(added.getPixel(5, 5)));
        assertEquals(Color.BLACK, added.getPixel(30, 40));
        // White becomes fully transparent while black and the 249 grey are kept unchanged.
        assertEquals(Color.rgb(249, 249, 249), added.getPixel(70, 40));
    }
}
