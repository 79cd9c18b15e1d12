/*
 * Runs the logo editing screen, where a StickerView holds image and text stickers over a
 * background image view, and bottom sheets edit the current sticker's font, alignment, text,
 * colour and alpha. onCreate fills the colour lists and starts loading fonts on a worker thread,
 * then finds the views, sets the sticker icons and listeners, and places a template image and text
 * from the intent unless "isCreate" is set. Gallery and camera pictures become the background or a
 * new DrawableSticker depending on the stored "isbg" flag, while built-in images and finished
 * drawings always become stickers. Worker threads report back through the main-thread handler with
 * codes 1001, 1002 and 1100, and each of these cases closes the loading dialog. Saving renders the
 * sticker view to a PNG in internal storage and opens PreviewActivity with its path.
 */
package com.cyrifen.logodesign;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.StyleUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.cyrifen.logodesign.DataModel.TextModel;
import com.cyrifen.logodesign.adapter.BackgroundAdapter;
import com.cyrifen.logodesign.adapter.ColorAdapter;
import com.cyrifen.logodesign.adapter.EditLayerAdapter;
import com.cyrifen.logodesign.tuyaui.activity.PaintMainActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.Constants;
import com.cyrifen.logodesign.utils.GlideImageLoader;
import com.cyrifen.logodesign.utils.PickerView;
import com.logomaker.logodesign.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Extends TakePhotoActivity, so camera results arrive through takeSuccess, takeFail and
 * takeCancel. The activity is itself the OnSeekBarChangeListener of the three R, G and B bars in
 * the image colour sheet. The alpha bars use their own anonymous listeners.
 */
public class MainActivity extends TakePhotoActivity implements OnSeekBarChangeListener {

    private ImageView bgImageView;
    private StickerView stickerView;
    private ImageView saveView;
    private ImageView guidePicView;
    private ImageView guideColorView;
    private ImageView guideTextView;
    private ImageView backView;
    private LinearLayout guidePicLayout;
    private LinearLayout guideTextLayout;
    private LinearLayout guideColorLayout;
    /**
     * A single dialog serves every bottom sheet. showBottomSheet replaces its content view, so
     * opening one sheet replaces whichever sheet was showing before.
     */
    private Dialog bottomDialog;
    private LinearLayout itemContainer;
    private LinearLayout addImageLayout;
    private LinearLayout addColorLayout;
    private LinearLayout addAlphaLayout;
    private LinearLayout addPhotoLayout;
    private ImageView lockView;
    private LinearLayout addFontLayout;
    private LinearLayout fontStyleLayout;
    private LinearLayout fontCenterLayout;
    private LinearLayout fontColorLayout;
    private LinearLayout fontAlphaLayout;
    private LinearLayout huituLayout;
    /**
     * picItemView and fontItemView are inflated once in initViews and swapped into itemContainer
     * by switchPanel. switchPanel calls setupPanelListeners and setupFontToolbar each time, so the
     * buttons inside both panels have their listeners set again on every swap.
     */
    private View picItemView;
    private View fontItemView;
    /**
     * shapeColorIds holds the 16 ids shape_1 to shape_16 in order. shapeColorIdsAlt holds 21 ids,
     * and showFontColorPicker reads it by grid position.
     */
    public ArrayList<Integer> shapeColorIds;
    public ArrayList<Integer> shapeColorIdsAlt;
    public ArrayList<Integer> extraColorIds;
    private TextView addTextLabel;
    /**
     * typefaces and fontNames are parallel lists filled by handler case 1001. Entry i of fontNames
     * is "abc123" followed by i, and it names typefaces.get(i).
     */
    private ArrayList<Typeface> typefaces;
    private ArrayList<String> fontNames;
    private ImageView fontCancelView;
    private ImageView fontConfirmView;
    /**
     * Holds the typeface of the current text sticker as it was when the font sheet opened. The
     * sheet's cancel button puts it back.
     */
    Typeface previousTypeface;
    private PickerView fontPicker;
    private Typeface typefaceFzFangsong;
    private Typeface typefaceFzHeiti;
    private Typeface typefaceFzKaiti;
    private Typeface typefaceFzShusong;
    private Typeface typefacePangmen;
    private Typeface typefaceSetofont;
    private Typeface typefaceShushouti;
    private Typeface typefaceZhankuGaoduan;
    private Typeface typefaceZhankuKuaile;
    private Typeface typefaceZhankuKuhei;
    private TextModel textModel;
    private TextSticker textSticker;
    /**
     * logoType and templatePosition come from the intent extras "logoType" and "positions", both
     * defaulting to 1. addTextSticker uses them to shift the template text vertically.
     */
    private int logoType;
    private int templatePosition;
    /**
     * Hold the last values released on the R, G and B bars. They are reset to 0 when the colour
     * sheet opens and when a built-in image is added. All three are used together only when the
     * sticker reports isRgb().
     */
    public int colorR = 0, colorG = 0, colorB = 0;
    private TextView progressRText, progressGText, progressBText;
    /**
     * Written by the worker thread started for request code 508 and read by handler case 1100,
     * which runs after that thread sends its message.
     */
    private Bitmap blendBitmap;
    private MaterialDialog progressDialog;
    private int stickerHalfWidth;
    /**
     * Read from the intent. When true, no template is placed, onResume resets the canvas to a
     * white background with a grid, and saving can drop that background.
     */
    private boolean isCreate;
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private ImageView layerToggleView;
    private RecyclerView layerRecyclerView;
    private EditLayerAdapter layerAdapter;
    /**
     * Drawable of the current sticker, captured when the image colour sheet opens. Every recolour
     * in onStopTrackingTouch starts from this drawable and not from the sticker currently shown.
     */
    private Drawable originalDrawable;

    /**
     * Set by showBgPicker. In category mode 1 both arrays are filled, and in group mode 2 the head
     * array is null.
     */
    private int[] bgResIdArray = null;
    private int[] bgResIdHead = null;

    /**
     * The handler is built during field initialisation, which runs on the main thread as the
     * activity is created, so handleMessage runs on the UI thread. Worker threads reach the views
     * only through its messages. Code 1001 builds the font lists, 1002 opens the preview with the
     * saved path in msg.obj, and 1100 adds blendBitmap as a sticker. Each case dismisses the
     * dialog that showLoading opened.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    try {

                        // The lists are recreated when null because onDestroy sets them to null,
                        // and the font message is posted with a delay.
                        if (typefaces == null) {
                            typefaces = new ArrayList<>();
                        }
                        if(fontNames==null){
                            fontNames = new ArrayList<>();
                        }
                        // Only typefaces that were created are added, in this fixed order, so
                        // there are at most ten entries. Position i is the i-th non-null typeface,
                        // not a fixed font.
                        if(typefaceFzFangsong!=null){
                            typefaces.add(typefaceFzFangsong);
                        }
                        if(typefaceFzHeiti!=null){
                            typefaces.add(typefaceFzHeiti);
                        }
                        if(typefaceFzKaiti!=null){
                            typefaces.add(typefaceFzKaiti);
                        }
                        if(typefaceFzShusong!=null){
                            typefaces.add(typefaceFzShusong);
                        }
                        if(typefacePangmen!=null){
                            typefaces.add(typefacePangmen);
                        }
                        if(typefaceSetofont!=null){
                            typefaces.add(typefaceSetofont);
                        }
                        if(typefaceShushouti!=null){
                            typefaces.add(typefaceShushouti);
                        }
                        if(typefaceZhankuGaoduan!=null){
                            typefaces.add(typefaceZhankuGaoduan);
                        }
                        if(typefaceZhankuKuaile!=null){
                            typefaces.add(typefaceZhankuKuaile);
                        }
                        if(typefaceZhankuKuhei!=null){
                            typefaces.add(typefaceZhankuKuhei);
                        }
                        // The names are built after the typefaces so that both lists have the same
                        // length. For example, ten loaded fonts give abc1230 to abc1239, and the
                        // picker's onSelect parses those suffixes back into indexes.
                        for (int i = 0; i < typefaces.size(); i++) {
                            fontNames.add("abc123"+i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 1002:
                    // msg.obj carries the path returned by saveBitmapToFile. String.valueOf turns
                    // it into the "imagePath" extra that PreviewActivity receives.
                    Intent intent = new Intent(MainActivity.this,PreviewActivity.class);
                    intent.putExtra("imagePath", String.valueOf(msg.obj));
                    startActivity(intent);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 1100:
                    try {
                        // blendBitmap holds the drawing with its white pixels made transparent.
                        // Any exception while wrapping or adding it shows a toast asking the user
                        // to add it again.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),blendBitmap);
                        DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
                        stickerView.addSticker(drawableSticker,true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MainActivity.this, "添加失败，请尝试重新添加", Toast.LENGTH_SHORT).show();
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    public int[][] colorResIds = new int[][]{
            {R.drawable.color_1, R.drawable.color_2, R.drawable.color_3, R.drawable.color_4, R.drawable.color_5, R.drawable.color_6, R.drawable.color_7, R.drawable.color_8, R.drawable.color_9, R.drawable.color_10, R.drawable.color_11, R.drawable.color_12, R.drawable.color_13, R.drawable.color_14, R.drawable.color_15, R.drawable.color_16},
            {R.drawable.newbg_1, R.drawable.newbg_2, R.drawable.newbg_3, R.drawable.newbg_4, R.drawable.newbg_5, R.drawable.newbg_6, R.drawable.newbg_7, R.drawable.newbg_8, R.drawable.newbg_9, R.drawable.newbg_10, R.drawable.newbg_11, R.drawable.newbg_12, R.drawable.newbg_13, R.drawable.newbg_14, R.drawable.newbg_15},
            {R.drawable.newbg_16, R.drawable.newbg_17, R.drawable.newbg_18, R.drawable.newbg_19, R.drawable.newbg_20, R.drawable.newbg_21, R.drawable.newbg_22, R.drawable.newbg_23, R.drawable.newbg_24, R.drawable.newbg_25, R.drawable.newbg_26, R.drawable.newbg_27, R.drawable.newbg_28, R.drawable.newbg_29, R.drawable.newbg_30, R.drawable.newbg_31, R.drawable.newbg_32},
    };
    private boolean layerListVisible = false;

    /**
     * Wires the three bottom tabs. The picture and text tabs swap the tool panel through
     * switchPanel. The colour tab marks itself selected and opens the background category list in
     * mode 1. setupPanelListeners runs first so the picture panel that initViews placed works
     * before any tab is tapped.
     */
    private void setupGuideClicks() {
        setupPanelListeners();
        guidePicLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPanel(0, picItemView);
                addTextLabel.setText("素材库");
            }
        });
        guideTextLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPanel(1, fontItemView);
                addTextLabel.setText(getResources().getString(R.string.addText));
            }
        });

        guideColorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                setToolbarSelected(2);
                showBgPicker(1, 0);
            }
        });
    }

    /**
     * num picks the sheet height in dp and converts it to pixels: 1 gives 150, 2 gives 130 and 3
     * gives 180. Any other value takes the default branch, which falls into case 1. For example,
     * density 2.75 with num 2 gives (int)(130 * 2.75 + 0.5) = (int)358.0 = 358 px. The width
     * matches the parent and the window sits at the bottom.
     */
    private void showBottomSheet(View contentView, int num) {
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();
        if (dialogWindow != null) dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        float scale = getResources().getDisplayMetrics().density;
        Log.i("sticker", "scale:" + scale);
        switch (num) {
            default:
            case 1:
                lp.height = (int) (150 * scale + 0.5f);
                break;
            case 2:
                lp.height = (int) (130 * scale + 0.5f);
                break;
            case 3:
                lp.height = (int) (180 * scale + 0.5f);
                break;
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }

    /**
     * Registers the listeners of the five text-panel buttons. Each handler reads
     * stickerView.getCurrentSticker() when it runs, not when it is registered. switchPanel calls
     * this method on every panel swap, so each registration replaces the previous one.
     */
    private void setupFontToolbar() {
        fontStyleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The font sheet is inflated again on every tap, and fontPicker, fontCancelView
                // and fontConfirmView are reassigned to the new views.
                View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.font_style_item, null);
                fontPicker = (PickerView) contentView.findViewById(R.id.sp_main_fontStyle);
                fontCancelView = (ImageView) contentView.findViewById(R.id.iv_main_changeFontStyle_cancle);
                fontConfirmView = (ImageView) contentView.findViewById(R.id.iv_main_changeFontStyle_confirm);
                // setData receives the parallel lists filled by handler case 1001. If the fonts
                // have not finished loading, the picker gets whatever those lists hold at that
                // moment.
                fontPicker.setData(fontNames, typefaces);
                fontPicker.setOnSelectListener(new PickerView.OnSelectListener() {
                    @Override
                    public void onSelect(String text, int index) {
                        // Parses the index back out of the display name. For example,
                        // "abc1234".substring(6) is "4", which gives 4.
                        int number = Integer.valueOf(text.substring("abc123".length()));
                        for (int i = 0; i < 10; i++) {
                            if (Integer.valueOf(number) == i) {
                                String tag = "text_edit_typeface_text" + (i + 1);
                                String tagName = "编辑界面-Tab栏-文字Tab-字体按钮_text" + (i + 1);
                            }
                        }
                        // A selection previews the font on the current text sticker at once.
                        // Confirm keeps it, and cancel restores previousTypeface.
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTypeface(typefaces.get(fontPicker.currentIndex));
                            stickerView.invalidate();
                        }


                    }
                });
                // The font is captured before the sheet shows, so cancel restores the typeface the
                // sticker had when the sheet opened, even after several previews.
                if (stickerView.getCurrentSticker() != null && (stickerView.getCurrentSticker() instanceof TextSticker)) {
                    previousTypeface = ((TextSticker) stickerView.getCurrentSticker()).getTypeface();
                }
                fontCancelView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null previousTypeface means there is nothing to restore. The cast
                        // assumes the current sticker is still a TextSticker.
                        if (previousTypeface != null) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTypeface(previousTypeface);
                            stickerView.invalidate();
                        }
                        bottomDialog.dismiss();

                    }
                });
                fontConfirmView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm applies the picker's current index again and closes the sheet.
                        // With no current sticker it shows a hint, and with a non-text sticker it
                        // only closes.
                        Glide.get(MainActivity.this).clearMemory();
                        if (stickerView.getCurrentSticker() == null) {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.font_noselect_hint), Toast.LENGTH_SHORT).show();
                            bottomDialog.dismiss();

                        } else {
                            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                                ((TextSticker) stickerView.getCurrentSticker()).setTypeface(typefaces.get(fontPicker.currentIndex));
                                Log.d("TAG", "onClick: -------ddddd---------" + fontPicker.currentIndex);
                                stickerView.invalidate();
                                bottomDialog.dismiss();

                            } else {
                                bottomDialog.dismiss();
                            }
                        }
                    }
                });

                showBottomSheet(contentView, 2);
            }
        });
        // The alignment buttons apply their change at once and call resizeText, so the layout is
        // recomputed for the new alignment. Confirm only closes the sheet because the change is
        // already in place.
        fontCenterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.font_align_item, null);
                LinearLayout alignLeftView = (LinearLayout) contentView.findViewById(R.id.iv_align_left);
                LinearLayout alignRightView = (LinearLayout) contentView.findViewById(R.id.iv_align_right);
                LinearLayout alignCenterView = (LinearLayout) contentView.findViewById(R.id.iv_align_center);
                LinearLayout alignCancleView = (LinearLayout) contentView.findViewById(R.id.iv_main_align_cancle);
                LinearLayout alignConfirmView = (LinearLayout) contentView.findViewById(R.id.iv_main_align_confirm);
                // Cancel restores the alignment captured when the sheet opened. Without a TextSticker
                // sticker it only closes the sheet.
                if (stickerView.getCurrentSticker() != null && (stickerView.getCurrentSticker() instanceof TextSticker)) {
                    Layout.Alignment alignment = ((TextSticker) stickerView.getCurrentSticker()).getTextAlign();
                    alignCancleView.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(alignment);
                            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                            stickerView.invalidate();
                            bottomDialog.dismiss();
                        }
                    });
                } else {
                    alignCancleView.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                }
                alignConfirmView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                // ALIGN_NORMAL is the leading edge, which is left for left-to-right text. Each
                // button returns early unless the current sticker is a TextSticker.
                alignLeftView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (stickerView.getCurrentSticker() == null || !(stickerView.getCurrentSticker() instanceof TextSticker))
                            return;
                        ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                        stickerView.invalidate();

                    }
                });
                // ALIGN_OPPOSITE is the trailing edge, which is right for left-to-right text.
                alignRightView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (stickerView.getCurrentSticker() == null || !(stickerView.getCurrentSticker() instanceof TextSticker))
                            return;
                        ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                        ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                        stickerView.invalidate();
                    }
                });
                alignCenterView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (stickerView.getCurrentSticker() == null || !(stickerView.getCurrentSticker() instanceof TextSticker))
                            return;
                        ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                        stickerView.invalidate();
                    }
                });
                showBottomSheet(contentView, 2);
            }
        });
        // Opens the text input sheet in add mode. Any operation other than 0 creates a new
        // sticker.
        addFontLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextInputDialog(1);
            }
        });
        // Marks the text tab as selected. The colour grid opens only for a TextSticker, which
        // showFontColorPicker then casts without checking again.
        fontColorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setToolbarSelected(1);
                Glide.get(MainActivity.this).clearMemory();
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    showFontColorPicker();
                } else {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.font_color_hint), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Alpha sheet for text stickers. The sticker's 0 to 255 alpha is scaled to the 0 to 100
        // bar: 255 gives 100, and 128 gives 12800 / 255 = 50. The exact original alpha is kept in
        // the bar's tag, so cancel restores it without the rounding the bar introduces.
        fontAlphaLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.alpha_seekbar, null);
                SeekBar alphaSeekbar = (SeekBar) contentView.findViewById(R.id.sb_main_changeAlpha);
                LinearLayout seekCancle = (LinearLayout) contentView.findViewById(R.id.ll_seek_cancle);
                LinearLayout seekSure = (LinearLayout) contentView.findViewById(R.id.ll_seek_sure);
                if (stickerView.getCurrentSticker() != null && (stickerView.getCurrentSticker() instanceof TextSticker)) {
                    int alphaProgress = stickerView.getCurrentSticker().getAlpha() * 100 / 255;
                    alphaSeekbar.setProgress(alphaProgress);
                    alphaSeekbar.setTag(stickerView.getCurrentSticker().getAlpha());
                    seekCancle.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            int alpha = (Integer) alphaSeekbar.getTag();
                            stickerView.getCurrentSticker().setAlpha(alpha);
                            stickerView.invalidate();
                            bottomDialog.dismiss();
                        }
                    });
                    seekSure.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    alphaSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekbar, int progress, boolean changed) {
                            // Scales the bar back to alpha while dragging. For example, progress
                            // 50 gives 50 * 255 / 100 = 127.
                            int alphaProgress = progress * 255 / 100;
                            stickerView.getCurrentSticker().setAlpha(alphaProgress);
                            stickerView.invalidate();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                } else {
                    // Without a TextSticker the bar gets no listener, so moving it changes
                    // nothing, and confirm only shows a hint.
                    seekCancle.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    seekSure.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.font_transp_hint), Toast.LENGTH_SHORT).show();
                            bottomDialog.dismiss();
                        }
                    });
                }
                showBottomSheet(contentView, 2);
            }
        });
    }

    /**
     * Creates the layer list, or highlights the selected layer in it.
     */
    private void refreshLayerList(int position) {

        // The first call builds the adapter the same way initLayerList does. Later calls only
        // repaint row backgrounds. The position comes from indexOf the current sticker in
        // onStickerTouchedDown.
        List<Sticker> stickerViewList = stickerView.getStickers();
        if (layerAdapter == null) {
            layerAdapter = new EditLayerAdapter(stickerView.getStickers());
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(layerAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);

            itemTouchHelper.attachToRecyclerView(layerRecyclerView);
            layerAdapter.enableDragItem(itemTouchHelper);
            layerAdapter.setOnItemDragListener(dragListener);
            layerRecyclerView.setAdapter(layerAdapter);
        } else {
            // position is -1 when nothing is current, and then every row is shown as unselected.
            // Rows scrolled out of the list have no view.
            for (int i = 0; i < stickerViewList.size(); i++) {
                if (i == position) {
                    View view = layerAdapter.getViewByPosition(layerRecyclerView, position, R.id.rl_layer);
                    if (view != null) view.setBackground(getDrawable(R.drawable.edit_layer_1));
                } else {
                    View view = layerAdapter.getViewByPosition(layerRecyclerView, i, R.id.rl_layer);
                    if (view != null) view.setBackground(getDrawable(R.drawable.edit_layer_0));
                }

            }
        }
    }

    /**
     * Builds the crop options, taking the colours from the picture selector style when one is set.
     */
    private UCrop.Options buildCropOptions() {
        // The crop screen shows its bottom controls. The colours come from the selector style when
        // one is configured.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        PictureSelectorStyle selectorStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle;
        // With no picker style, or a toolbar colour of 0, grey bars and white toolbar widgets are
        // used.
        if (selectorStyle == null || selectorStyle.getSelectMainStyle().getStatusBarColor() == 0) {
            options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.ps_color_grey));
            options.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(getApplicationContext(), R.color.ps_color_white));
        } else {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            int toolbarColor = mainStyle.getStatusBarColor();
            // Each colour from the style is used only when StyleUtils.checkStyleValidity accepts it;
            // otherwise the grey or white default applies.
            if (StyleUtils.checkStyleValidity(toolbarColor)) {

                options.setToolbarColor(toolbarColor);
            } else {
                options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.ps_color_grey));
            }
            int statusBarColor = toolbarColor;
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);

            } else {
                options.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.ps_color_grey));
            }
            // The title bar's text colour from the picker style becomes the crop toolbar's widget
            // colour.
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {

                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(getApplicationContext(), R.color.ps_color_white));
            }

        }
        return options;
    }

    /**
     * Initialize Layer list
     */
    private void initLayerList() {
        // The layer list is an adapter over stickerView.getStickers(), with drag enabled through
        // an ItemTouchHelper and dragListener. The toggle button switches the list between VISIBLE
        // and INVISIBLE, and layerListVisible records which is current. INVISIBLE keeps the list's
        // layout space.
        layerToggleView = findViewById(R.id.iv_layer);
        layerRecyclerView = (RecyclerView) findViewById(R.id.rv_layer);
        layerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        layerAdapter = new EditLayerAdapter(stickerView.getStickers());

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(layerAdapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(layerRecyclerView);
        layerAdapter.enableDragItem(itemTouchHelper);
        layerAdapter.setOnItemDragListener(dragListener);
        layerRecyclerView.setAdapter(layerAdapter);
        layerToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!layerListVisible) {
                    // Set to visible
                    layerRecyclerView.setVisibility(View.VISIBLE);
                    layerListVisible = true;
                } else {
                    // Set to invisible
                    layerRecyclerView.setVisibility(View.INVISIBLE);
                    layerListVisible = false;
                }


            }
        });
    }


    /**
     * Returns the path of a "Sandbox" folder under the app's external files directory, with a
     * trailing separator so a file name can be appended directly. The folder is created when
     * missing. The crop engine writes its output here.
     */
    private String getSandboxDir() {
        File externalFilesDir = getApplicationContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Creates empty font lists, fills both colour id lists, and then starts font loading.
     * loadFonts shows the loading dialog that handler case 1001 later closes.
     */
    private void initColorLists() {
        typefaces = new ArrayList<>();
        fontNames = new ArrayList<>();
        if (shapeColorIds == null) shapeColorIds = new ArrayList<>();
        if (shapeColorIdsAlt == null) shapeColorIdsAlt = new ArrayList<>();
        shapeColorIds.add(R.color.shape_1);
        shapeColorIds.add(R.color.shape_2);
        shapeColorIds.add(R.color.shape_3);
        shapeColorIds.add(R.color.shape_4);
        shapeColorIds.add(R.color.shape_5);
        shapeColorIds.add(R.color.shape_6);
        shapeColorIds.add(R.color.shape_7);
        shapeColorIds.add(R.color.shape_8);
        shapeColorIds.add(R.color.shape_9);
        shapeColorIds.add(R.color.shape_10);
        shapeColorIds.add(R.color.shape_11);
        shapeColorIds.add(R.color.shape_12);
        shapeColorIds.add(R.color.shape_13);
        shapeColorIds.add(R.color.shape_14);
        shapeColorIds.add(R.color.shape_15);
        shapeColorIds.add(R.color.shape_16);
        // The alternative list has 21 entries that mix shape_17 to shape_21 between the first
        // five. showFontColorPicker takes the colour at the tapped grid position from this list,
        // so its order is the order of the grid built from Constants.FONT_COLORS.
        shapeColorIdsAlt.add(R.color.shape_1);
        shapeColorIdsAlt.add(R.color.shape_20);
        shapeColorIdsAlt.add(R.color.shape_19);
        shapeColorIdsAlt.add(R.color.shape_2);
        shapeColorIdsAlt.add(R.color.shape_17);
        shapeColorIdsAlt.add(R.color.shape_3);
        shapeColorIdsAlt.add(R.color.shape_21);
        shapeColorIdsAlt.add(R.color.shape_4);
        shapeColorIdsAlt.add(R.color.shape_18);
        shapeColorIdsAlt.add(R.color.shape_5);
        shapeColorIdsAlt.add(R.color.shape_6);
        shapeColorIdsAlt.add(R.color.shape_7);
        shapeColorIdsAlt.add(R.color.shape_8);
        shapeColorIdsAlt.add(R.color.shape_9);
        shapeColorIdsAlt.add(R.color.shape_10);
        shapeColorIdsAlt.add(R.color.shape_11);
        shapeColorIdsAlt.add(R.color.shape_12);
        shapeColorIdsAlt.add(R.color.shape_13);
        shapeColorIdsAlt.add(R.color.shape_14);
        shapeColorIdsAlt.add(R.color.shape_15);
        shapeColorIdsAlt.add(R.color.shape_16);
        loadFonts();
    }

    /**
     * Adds the template image from textModel.imageid and records half its width, then adds the
     * template text through addTextSticker. initViews calls it only when isCreate is false.
     */
    private void loadTemplateSticker() {
        DrawableSticker drawableSticker = new DrawableSticker(loadBitmapDrawable(textModel.imageid));
        stickerHalfWidth = drawableSticker.getWidth() / 2;
        stickerView.addSticker(drawableSticker, textModel.textStyle);
        addTextSticker(logoType, templatePosition);
    }

    /**
     * Takes the TakePhoto helper from the base activity and enables compression with a size limit
     * of 50 * 1024 = 51200 and a longest side of 800 pixels. cropOptions is built with default
     * settings.
     */
    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().create();
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * Finds the views, inflates both tool panels, reads the intent extras and configures the
     * sticker view and its listener. Order matters here: stickerView is found before the listeners
     * that use it, the template is placed only after the extras are read, and initLayerList runs
     * last.
     */
    private void initViews() {
        bgImageView = findViewById(R.id.bgimage);
        bgImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the showBorder and showIcons flags that onStickerAdded and onStickerTouchedDown
                // set, then redraws. onTouchEvent does the same on ACTION_DOWN.
                stickerView.showBorder = false;
                stickerView.showIcons = false;
                stickerView.invalidate();
            }
        });
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        saveView = (ImageView) findViewById(R.id.iv_main_save);
        backView = (ImageView) findViewById(R.id.iv_main_back);
        guidePicView = (ImageView) findViewById(R.id.iv_main_guide_pic);
        guideColorView = (ImageView) findViewById(R.id.iv_main_guide_color);
        guideTextView = (ImageView) findViewById(R.id.iv_main_guide_text);
        guidePicLayout = (LinearLayout) findViewById(R.id.ll_main_guide_pic);
        guideColorLayout = (LinearLayout) findViewById(R.id.ll_main_guide_color);
        guideTextLayout = (LinearLayout) findViewById(R.id.ll_main_guide_text);
        itemContainer = (LinearLayout) findViewById(R.id.ll_main_itemGuide);
        // The panel is inflated with a null parent. It gets its layout params from itemContainer
        // below, with the width forced to match the parent.
        picItemView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_iv, null);
        addImageLayout = (LinearLayout) picItemView.findViewById(R.id.ll_main_iv_addImage);
        addColorLayout = (LinearLayout) picItemView.findViewById(R.id.ll_main_iv_addColor);
        addAlphaLayout = (LinearLayout) picItemView.findViewById(R.id.ll_main_iv_addAlpha);
        addPhotoLayout = (LinearLayout) picItemView.findViewById(R.id.add_xiangce);
        huituLayout = (LinearLayout) picItemView.findViewById(R.id.lin_huitu);

        lockView = (ImageView) picItemView.findViewById(R.id.iv_suo);

        fontItemView = LayoutInflater.from(this).inflate(R.layout.item_font, null);
        addFontLayout = (LinearLayout) fontItemView.findViewById(R.id.ll_main_font_addFont);
        fontStyleLayout = (LinearLayout) fontItemView.findViewById(R.id.ll_main_font_addStyle);
        fontCenterLayout = (LinearLayout) fontItemView.findViewById(R.id.ll_main_font_addCenterr);
        fontColorLayout = (LinearLayout) fontItemView.findViewById(R.id.ll_main_font_addColor);
        fontAlphaLayout = (LinearLayout) fontItemView.findViewById(R.id.ll_main_font_addAlpha);
        addTextLabel = (TextView) addFontLayout.findViewById(R.id.addText);

        // The container starts with the picture panel, and tab 0 is selected to match.
        itemContainer.removeAllViews();
        ViewGroup.LayoutParams params = itemContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemContainer.addView(picItemView, params);

        // "image" carries the template TextModel. It stays null when the extra is missing, and
        // showTextInputDialog checks for that case.
        textModel = (TextModel) getIntent().getSerializableExtra("image");
        logoType = getIntent().getIntExtra("logoType", 1);
        templatePosition = getIntent().getIntExtra("positions", 1);
        isCreate = getIntent().getBooleanExtra("isCreate", false);

        setToolbarSelected(0);
        // Three icons are placed on the selected sticker: delete, zoom and horizontal flip. Each
        // is bound to its event class, and the number passed with each icon is the position given
        // to BitmapStickerIcon.
        Drawable deleteDrawable = getResources().getDrawable(R.drawable.detele_1);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(deleteDrawable, 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(getResources().getDrawable(R.drawable.stretch_1), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.fanzhuan_1), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Tapping a sticker that is not DrawableSticker opens the text editor in edit mode, which
                // casts the current sticker to TextSticker.
                if (!(sticker instanceof DrawableSticker)) {
                    showTextInputDialog(0);
                }
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }

            // Each added sticker is shown with its border and icons. The layer adapter is told to
            // rebind so the new sticker appears in the list.
            @Override
            public void onStickerAdded(Sticker sticker) {
                stickerView.showBorder = true;
                stickerView.showIcons = true;
                stickerView.invalidate();
                layerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                layerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                stickerView.showBorder = true;
                stickerView.showIcons = true;
                stickerView.invalidate();
                // For DrawableSticker stickers, rgb mirrors isRgb() and photo mirrors isPhoto(). While
                // isPhoto() is true the colour button is dimmed and disabled, and its click handler also
                // skips such stickers.
                if (sticker instanceof DrawableSticker) {
                    if (((DrawableSticker) sticker).isRgb()) {
                        ((DrawableSticker) sticker).rgb = true;
                    } else {
                        ((DrawableSticker) sticker).rgb = false;
                    }
                    if (((DrawableSticker) sticker).isPhoto()) {
                        addColorLayout.setAlpha(0.4f);
                        addColorLayout.setVisibility(View.VISIBLE);
                        addColorLayout.setClickable(false);
                        ((DrawableSticker) sticker).photo = true;
                    } else {
                        addColorLayout.setAlpha(1f);
                        addColorLayout.setVisibility(View.VISIBLE);
                        addColorLayout.setClickable(true);
                        ((DrawableSticker) sticker).photo = false;
                    }
                    switchPanel(0, picItemView);
                    addTextLabel.setText("素材库");
                } else if (sticker instanceof TextSticker) {
                    switchPanel(1, fontItemView);
                    addTextLabel.setText(getResources().getString(R.string.addText));
                }
                // The index of the current sticker drives the highlighted row. indexOf returns -1
                // when there is none.
                int currentIndex = stickerView.getStickers().indexOf(stickerView.getCurrentSticker());
                refreshLayerList(currentIndex);
            }

            @Override
            public void onStickerMoved(Sticker sticker) {

            }
        });
        // The template image and text are placed only when editing an existing design, and the
        // layer list is built afterwards.
        if (!isCreate) {
            loadTemplateSticker();
        }
        initLayerList();

    }

    /**
     * Both storage permissions must be granted. Otherwise they are requested with code 10001 and
     * nothing else happens on this call.
     */
    private void pickImages(boolean isBg) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // isBg is stored in SPUtils because the result callback reads it later and decides
            // between background and sticker.
            SPUtils.getInstance().put("isbg",isBg);
            // The gallery opens for a single image without the camera entry. It compresses through
            // Luban and crops through UCrop before onResult runs.
            PictureSelector.create(MainActivity.this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setCompressEngine(new CompressEngine() {

                        @Override
                        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> callback) {
                            // Each selected media path becomes a Uri for Luban. An empty selection
                            // is passed straight back to the callback.
                            List<Uri> toCutList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                String path = list.get(i).getAvailablePath();
                                // Content and http(s) paths are parsed as URIs; all others are
                                // treated as file paths.
                                boolean isUri = PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path);
                                Uri uri = isUri ? Uri.parse(path) : Uri.fromFile(new File(path));
                                toCutList.add(uri);
                            }
                            if (toCutList.size() == 0) {
                                callback.onCall(list);
                                return;
                            }
                            // ignoreBy(100) skips files under 100 KB. The filter compresses only
                            // paths recognised as images that are not http addresses.
                            Luban.with(context).load(toCutList).ignoreBy(100).filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
                                }
                            }).setRenameListener(new OnRenameListener() {
                                @Override
                                public String rename(String filePath) {
                                    // Keeps the source extension and defaults to ".jpg". For
                                    // example, "/x/pic.png" becomes a "CMP_" file name from
                                    // DateUtils followed by ".png".
                                    int indexOf = filePath.lastIndexOf(".");
                                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                                    return DateUtils.getCreateFileName("CMP_") + postfix;
                                }
                            }).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onError(int index, Throwable e) {
                                    // Index -1 is ignored. A failed file keeps no compressed or
                                    // sandbox path, and the list is returned once the last index
                                    // reports.
                                    if (index != -1) {
                                        LocalMedia media = list.get(index);
                                        media.setCompressed(false);
                                        media.setCompressPath(null);
                                        media.setSandboxPath(null);
                                        // Report back once the last file has been handled
                                        if (index == list.size() - 1) {
                                            callback.onCall(list);
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(int index, File compressFile) {
                                    LocalMedia media = list.get(index);
                                    // On success the compressed path is stored. On Android Q and
                                    // above it is also set as the sandbox path.
                                    if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                        media.setCompressed(true);
                                        media.setCompressPath(compressFile.getAbsolutePath());
                                        media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                                    }
                                    // Report back once the last file has been handled
                                    if (index == list.size() - 1) {
                                        callback.onCall(list);
                                    }
                                }

                                @Override
                                public void onStart() {

                                }
                            }).launch();
                        }
                    })
                    .setCropEngine(new CropEngine() {
                        @Override
                        public void onStartCrop(Fragment currentFragment, LocalMedia currentMedia, ArrayList<LocalMedia> allMedia, int position) {
                            // The crop source is the current media as a Uri, and the output goes
                            // to a "CROP_" file in the sandbox folder.
                            String currentPath = currentMedia.getAvailablePath();
                            boolean isUri = PictureMimeType.isContent(currentPath) || PictureMimeType.isHasHttp(currentPath);
                            Uri uri = isUri ? Uri.parse(currentPath) : Uri.fromFile(new File(currentPath));

                            String destinationFileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
                            Uri uCropSandboxFileUri = Uri.fromFile(new File(getSandboxDir(), destinationFileName));

                            // The paths of all selected media are passed to UCrop.of together with
                            // the source and destination.
                            ArrayList<String> dataCropSource = new ArrayList<>();

                            for (int i = 0; i < allMedia.size(); i++) {
                                dataCropSource.add(allMedia.get(i).getAvailablePath());
                            }

                            UCrop uCrop = UCrop.of(uri, uCropSandboxFileUri, dataCropSource);
                            uCrop.setImageEngine(new UCropImageEngine() {
                                @Override
                                public void loadImage(Context context, String url, ImageView imageView) {
                                    Glide.with(context).load(url).into(imageView);
                                }

                                @Override
                                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {

                                }
                            });
                            // Colours come from buildCropOptions, and position tells UCrop which
                            // of the selected items is being cropped.
                            uCrop.withOptions(buildCropOptions());
                            uCrop.start(MainActivity.this, currentFragment, position);
                        }
                    }).setMaxSelectNum(1).isDisplayCamera(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // With isbg set, the picture fills bgImageView over a white sticker
                            // view and marks that another background was chosen. Otherwise the
                            // decoded image becomes a photo sticker, and the colour button is
                            // dimmed and made unclickable.
                            if (SPUtils.getInstance().getBoolean("isbg",false)) {
                                bgImageView.setVisibility(View.VISIBLE);
                                stickerView.setBackgroundColor(Color.WHITE);
                                Glide.with(MainActivity.this).asBitmap().load(result.get(0).getAvailablePath()).into(bgImageView);
                                SPUtils.getInstance().put("isChoseOtherBg", true);
                            } else {
                                Bitmap bitmap = BitmapFactory.decodeFile(result.get(0).getAvailablePath());
                                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                                DrawableSticker sticker = new DrawableSticker(drawable);
                                sticker.photo = true;
                                stickerView.addSticker(sticker, true);
                                addColorLayout.setAlpha(0.4f);
                                addColorLayout.setClickable(false);
                                Log.i("sticker", "false");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
        }
    }

    /**
     * Builds the template text sticker from textModel: text, colour, font from assets and size. It
     * then sets the canvas colour and adds the sticker. Any failure, such as a colour string
     * Color.parseColor rejects or a missing font asset, is caught and printed, and later steps are
     * skipped.
     */
    private void addTextSticker(int logoType, int position) {
        textSticker = new TextSticker(this);
        textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textSticker.setText(textModel.textStr);
        try {
            textSticker.setTextColor(Color.parseColor(textModel.fontColor));
            // Asset file names are case-sensitive, so two fonts are opened with an upper-case
            // ".TTF" extension and the rest with ".ttf".
            if (textModel.fontname.equals("fangzhengfangsong") || textModel.fontname.equals("fangzhengheiti")) {
                textSticker.setTypeface(Typeface.createFromAsset(getAssets(), textModel.fontname + ".TTF"));
            } else {
                textSticker.setTypeface(Typeface.createFromAsset(getAssets(), textModel.fontname + ".ttf"));
            }
            textSticker.setTextSize(textModel.fontNumber);
            textSticker.resizeText();
            // The template's background colour is applied and counted as a chosen background, so
            // saving keeps it.
            stickerView.setBackgroundColor(Color.parseColor(textModel.bgColor));
            SPUtils.getInstance().put("isChoseOtherBg", true);
            stickerView.addSticker(textSticker, textModel.textStyle);
            Log.i("sticker", ScreenUtils.getScreenDensityDpi() + "\t\t" + ScreenUtils.getScreenDensity());
            // Only logoType 5 moves the text after it is added.
            switch (logoType) {
                case 5:
                    switch (position) {
                        case 0:
                            // The shift is scaled by the screen density. Positions 0 and 10 move by +33 and
                            // position 9 by -50; every other logoType or position stays where it
                            // was added.
                            textSticker.getMatrix().postTranslate(0.0F, ScreenUtils.getScreenDensity() * 33.0F);
                            stickerView.invalidate();
                            break;
                        case 9:
                            textSticker.getMatrix().postTranslate(0.0F, ScreenUtils.getScreenDensity() * -50.0F);
                            stickerView.invalidate();
                            break;
                        case 10:
                            textSticker.getMatrix().postTranslate(0.0F, ScreenUtils.getScreenDensity() * 33.0F);
                            stickerView.invalidate();
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save renders the sticker view on a worker thread and hands the file path to handler case
     * 1002. Back clears Glide's memory cache and finishes the activity.
     */
    private void setupSaveAndBack() {
        saveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty canvas is not saved.
                if (stickerView.getStickerCount() == 0) {
                    return;
                }
                // On a new design with no background chosen, the grid view's background is made
                // transparent and the sticker view's background alpha is set to 0 before the
                // bitmap is taken.
                if (isCreate) {
                    if (!SPUtils.getInstance().getBoolean("isChoseOtherBg",false)) {
                        bgImageView.setBackgroundColor(Color.TRANSPARENT);
                        stickerView.getBackground().setAlpha(0);
                    }
                }

                Glide.get(MainActivity.this).clearMemory();
                showLoading(getResources().getString(R.string.dialog_3));
                // Rendering and writing the PNG run off the UI thread. Only the handler message
                // returns to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        String file = saveBitmapToFile(stickerView.createBitmap(), MainActivity.this);
                        Message message = new Message();
                        message.what = 1002;
                        message.obj = file;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        });
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                finish();
            }
        });
    }

    /**
     * Any earlier dialog is cancelled first, so only one loading dialog exists at a time. The new
     * one is indeterminate and cannot be cancelled by the user.
     */
    public void showLoading(String msg) {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new MaterialDialog.Builder(this)
                .content(msg)
                .progress(true, 0).cancelable(false)
                .show();
    }

    /**
     * Replaces the tool panel with newItemView at full width. It then registers both panels'
     * listeners again and marks tab toolbarSelection as selected: 0 for picture and 1 for text.
     */
    public void switchPanel(int toolbarSelection, View newItemView) {
        Glide.get(MainActivity.this).clearMemory();
        itemContainer.removeAllViews();
        ViewGroup.LayoutParams newParams = itemContainer.getLayoutParams();
        newParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemContainer.addView(newItemView, newParams);
        setupPanelListeners();
        setupFontToolbar();
        setToolbarSelected(toolbarSelection);

    }

    /**
     * operation 0 edits the current sticker, which must be a TextSticker. Any other value adds a new centred
     * black text sticker at size 35.
     */
    public void showTextInputDialog(int operation) {
        // The sheet's OK button reads the input when clicked. Text passed to an existing sticker
        // is trimmed, while a new sticker keeps the text as typed.
        Glide.get(MainActivity.this).clearMemory();
        View view = LayoutInflater.from(this).inflate(R.layout.item_textchange, null);
        final EditText textInput = (EditText) view.findViewById(R.id.et_main_text);
        ImageView cancelView = (ImageView) view.findViewById(R.id.tv_textchange_cancle);
        ImageView okView = (ImageView) view.findViewById(R.id.tv_text_sure);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast, and the sheet is still dismissed below.
                if (textInput.getText() == null || textInput.getText().toString().isEmpty() || textInput.getText().toString().length() <= 0) {
                    Toast.makeText(MainActivity.this, "输入为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (operation == 0) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        textSticker.setText(textInput.getText().toString().trim());
                        textSticker.resizeText();
                        stickerView.invalidate();
                    } else {
                        TextSticker textSticker = new TextSticker(MainActivity.this);
                        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        textSticker.setText(textInput.getText().toString());
                        textSticker.setTextColor(Color.BLACK);
                        textSticker.setTextSize(35);
                        textSticker.resizeText();

                        // A template design adds the sticker with the template's textStyle flag.
                        // Otherwise true is passed.
                        if (textModel != null) {
                            stickerView.addSticker(textSticker, textModel.textStyle);
                        } else {
                            stickerView.addSticker(textSticker, true);
                        }

                    }

                }
                bottomDialog.dismiss();
            }
        });
        showBottomSheet(view, 2);
    }

    /**
     * Registers the listeners of the picture-panel buttons: built-in images, colour, alpha, photo
     * from gallery, and drawing. Both setupGuideClicks and switchPanel call it.
     */
    public void setupPanelListeners() {
        Glide.get(MainActivity.this).clearMemory();
        addImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                add(v);
                Glide.get(MainActivity.this).clearMemory();
            }
        });

        addColorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel values are reset each time the colour button is tapped, so rgb
                // recolouring starts from 0, 0, 0.
                colorR = 0;
                colorG = 0;
                colorB = 0;
                if (stickerView.getCurrentSticker() == null || !(stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                    Toast.makeText(MainActivity.this, getString(R.string.toast_2), Toast.LENGTH_SHORT).show();
                } else {
                    // Stickers for which isPhoto() is true get no colour sheet.
                    if (!stickerView.getCurrentSticker().isPhoto()) {
                        // The sticker's drawable is captured when the sheet opens, and
                        // onStopTrackingTouch recolours from it.
                        originalDrawable = stickerView.getCurrentSticker().getDrawable();
                        View colorSelectView = LayoutInflater.from(MainActivity.this).inflate(R.layout.imagecolor_view, null);
                        SeekBar colorSeekbarR = (SeekBar) colorSelectView.findViewById(R.id.sb_main_changeR);
                        SeekBar colorSeekbarG = (SeekBar) colorSelectView.findViewById(R.id.sb_main_changeG);
                        SeekBar colorSeekbarB = (SeekBar) colorSelectView.findViewById(R.id.sb_main_changeB);
                        progressRText = (TextView) colorSelectView.findViewById(R.id.progressR);
                        progressGText = (TextView) colorSelectView.findViewById(R.id.progressG);
                        progressBText = (TextView) colorSelectView.findViewById(R.id.progressB);
                        // The three bars share the activity's listener, which tells them apart by
                        // view id.
                        colorSeekbarR.setOnSeekBarChangeListener(MainActivity.this);
                        colorSeekbarG.setOnSeekBarChangeListener(MainActivity.this);
                        colorSeekbarB.setOnSeekBarChangeListener(MainActivity.this);
                        showBottomSheet(colorSelectView, 1);
                    }
                }


            }
        });
        addAlphaLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.alpha_seekbar, null);
                SeekBar alphaSeekbar = (SeekBar) contentView.findViewById(R.id.sb_main_changeAlpha);
                LinearLayout seekCancle = (LinearLayout) contentView.findViewById(R.id.ll_seek_cancle);
                LinearLayout seekSure = (LinearLayout) contentView.findViewById(R.id.ll_seek_sure);
                if (stickerView.getCurrentSticker() != null && (stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                    // Same scaling as the text alpha sheet: 0 to 255 alpha maps to a 0 to 100 bar,
                    // and the exact alpha is kept in the tag for cancel.
                    int alphaProgress = stickerView.getCurrentSticker().getAlpha() * 100 / 255;
                    alphaSeekbar.setProgress(alphaProgress);
                    alphaSeekbar.setTag(stickerView.getCurrentSticker().getAlpha());
                    seekCancle.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            int alpha = (Integer) alphaSeekbar.getTag();
                            stickerView.getCurrentSticker().setAlpha(alpha);
                            stickerView.invalidate();
                            bottomDialog.dismiss();
                        }
                    });
                    seekSure.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    alphaSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekbar, int progress, boolean changed) {
                            int alphaProgress = progress * 255 / 100;
                            stickerView.getCurrentSticker().setAlpha(alphaProgress);
                            stickerView.invalidate();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                } else {
                    seekCancle.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    seekSure.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.pic_transp_hint), Toast.LENGTH_SHORT).show();
                            bottomDialog.dismiss();
                        }
                    });
                }
                showBottomSheet(contentView, 2);
            }
        });
        addPhotoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery with isBg false, so the chosen picture becomes a photo
                // sticker.
                pickImages(false);
            }
        });
        huituLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing comes back under request code 508.
                if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent paint = new Intent();
                    paint.setClass(MainActivity.this, PaintMainActivity.class);
                    startActivityForResult(paint, 508);
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                }
            }
        });
    }

    /**
     * Opens the built-in image list under request code 1. onActivityResult adds the image when
     * resultCode is 1 and the extras carry "imageid".
     */
    public void add(View v) {
        Intent addIntent = new Intent(MainActivity.this, ImagePictureActivity.class);
        startActivityForResult(addIntent, 1);
    }

    /**
     * Built-in images start with rgb set to true and reset the stored channel values.
     */
    public void addDrawableSticker(Drawable image) {
        DrawableSticker sticker = new DrawableSticker(image);
        sticker.rgb = true;
        stickerView.addSticker(sticker, true);
        // The stored channel values start again from 0 for the new image.
        colorR = 0;
        colorG = 0;
        colorB = 0;
    }

    /**
     * Decodes a raw resource at ARGB_8888 and wraps it for a sticker. The stream is closed after
     * decoding, and a close failure is only printed.
     */
    public BitmapDrawable loadBitmapDrawable(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream in = getResources().openRawResource(resId);
        Bitmap originalBitmap = BitmapFactory.decodeStream(in, null, options);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(getResources(), originalBitmap);

    }

    // Pixels are read as RGBA bytes; only pixels with alpha above 10 are recoloured.
    public Bitmap recolorBitmap(int value, int R, int G, int B, Bitmap bitmap, int type, boolean rgb) {
        // Pixels are copied as RGBA bytes, 4 per pixel, and each is addressed at (j * width + i) *
        // 4. For example, row 2, column 3 in a 10-pixel-wide bitmap is pixel 23, occupying bytes
        // 92 to 95, with alpha at 95.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] data = buffer.array();
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int offset = j * width + i;
                int alpha = toUnsignedInt(data[offset * 4 + 3]);
                if (alpha > 10) {
                    // In rgb mode all three channels are set to R, G and B. For example, after R
                    // is released at 200 with G and B at 0, every visible pixel becomes (200, 0,
                    // 0).
                    if (rgb) {
                        data[offset * 4] = (byte) R;
                        data[offset * 4 + 1] = (byte) G;
                        data[offset * 4 + 2] = (byte) B;
                    } else {
                        // Otherwise only the channel chosen by type (0 red, 1 green, 2 blue) is
                        // set to value. Since every call starts from originalDrawable, channels
                        // set by earlier bar releases are not present in this result.
                        switch (type) {
                            case 0:
                                data[offset * 4] = (byte) value;
                                break;
                            case 1:
                                data[offset * 4 + 1] = (byte) value;
                                break;
                            case 2:
                                data[offset * 4 + 2] = (byte) value;
                                break;
                        }
                    }
                }
            }
        }
        // The changed bytes go into a new bitmap, and the source bitmap is not written to.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        return b;
    }


    /**
     * Pixels whose red, green and blue are all 250 or above become fully transparent; every other
     * pixel keeps its alpha.
     */
    public Bitmap removeWhiteBackground(Bitmap sourceBitmap) {
        int row, column, height, width, sourcePixel;
        int red, green, blue, alpha;
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        height = sourceBitmap.getHeight();
        width = sourceBitmap.getWidth();
        for (row = 0; row < height; row++) {
            for (column = 0; column < width; column++) {
                // Each pixel is read and written one at a time. For example, (252, 251, 255)
                // becomes fully transparent, while (249, 255, 255) keeps its alpha.
                sourcePixel = sourceBitmap.getPixel(column, row);
                green = Color.green(sourcePixel);
                red = Color.red(sourcePixel);
                blue = Color.blue(sourcePixel);
                alpha = Color.alpha(sourcePixel);
                if (green >= 250 && red >= 250 && blue >= 250) {
                    alpha = 0;
                }
                resultBitmap.setPixel(column, row,
                        Color.argb(alpha, red, green, blue));
            }
        }
        return resultBitmap;
    }


    /**
     * Handles results by request code: 150 reads a MediaStore image, 508 loads the drawing, 1300
     * re-checks VIP status, and 1 adds a built-in image. The code-150 branch returns on success.
     * If it throws, control falls through to the later checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Glide.get(MainActivity.this).clearMemory();
        if (requestCode == 150) {

            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                String picturePath;
                // The file path is read from the DATA column of the first cursor row, and the
                // cursor closes when the try block ends.
                try (Cursor c = getContentResolver().query(selectedImage, filePathColumn, null, null, null)) {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumn[0]);
                    picturePath = c.getString(columnIndex);
                }
                boolean isBg = SPUtils.getInstance().getBoolean("isbg", false);
                if (isBg) {
                    bgImageView.setVisibility(View.VISIBLE);
                    stickerView.setBackgroundColor(Color.WHITE);
                    Glide.with(this).asBitmap().load(picturePath).into(bgImageView);
                    SPUtils.getInstance().put("isChoseOtherBg", true);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.photo = true;
                    stickerView.addSticker(sticker, true);
                    addColorLayout.setAlpha(0.4f);
                    addColorLayout.setClickable(false);
                    Log.i("sticker", "false");
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (requestCode == 508) {
            if (data != null) {
                // The drawing screen sets "save" in its extras when a picture was saved.
                if (data.getExtras().getBoolean("save")) {
                    //获取画板图片
                    File root = getExternalFilesDir(null);
                    // Climbs from the app's external files folder until the path no longer
                    // contains "/Android". For example, /storage/emulated/0/Android/data/pkg/files
                    // climbs to /storage/emulated/0, and DCIM/huitu.png is looked up under that
                    // folder.
                    do {
                        Objects.requireNonNull(root);
                        root = root.getParentFile();
                        Objects.requireNonNull(root);
                    }
                    while (root.getAbsolutePath().contains("/Android"));
                    String path = root.getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + "huitu.png";
                    File file = new File(path);
                    if (!file.exists()){
                        Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
                    }else {
                        // The file is decoded on the main thread. Removing the white background
                        // runs on a worker thread, which stores blendBitmap before sending 1100.
                        Bitmap selectBitmap = BitmapFactory.decodeFile(file.getPath());
                        showLoading("生成图片中...");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                blendBitmap = removeWhiteBackground(selectBitmap);
                                handler.sendEmptyMessage(1100);
                            }
                        }).start();
                    }
                }
            }
        }
        if (requestCode == 1300) {
            // Hides the lock icon once the user is a VIP.
            if (AppUtils.isVip(this)) {
                lockView.setVisibility(View.GONE);
            }
        }
        // The remaining case needs extras, so results without data end here.
        if (data == null || data.getExtras() == null) return;
        Bundle bundle = data.getExtras();
        if (requestCode == 1 && resultCode == 1) {
            // A built-in image can be recoloured, so the colour button is enabled again before the
            // sticker is added.
            addColorLayout.setAlpha(1f);
            addColorLayout.setClickable(true);
            addDrawableSticker(loadBitmapDrawable(bundle.getInt("imageid")));
        }
    }

    /**
     * The order matters: initColorLists creates the lists and starts font loading, initViews needs
     * the layout set just before it, setupSaveAndBack and setupGuideClicks need the views it
     * found, and the camera helper is set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initColorLists();
        initViews();
        setupSaveAndBack();
        setupGuideClicks();
        initTakePhoto();
    }

    @Override
    protected void onDestroy() {
        // Drops references to stickers, lists and dialogs. The sticker view is released and nulled
        // only when a text sticker exists. Both dialogs are cancelled so they do not outlive the
        // activity.
        super.onDestroy();
        if (originalDrawable != null) originalDrawable = null;
        if (textSticker != null) {
            textSticker.release();
            stickerView.clearFocus();
            stickerView.clearDisappearingChildren();
            stickerView = null;
            textSticker = null;
        }
        if (textModel != null) {
            textModel = null;
        }
        if (shapeColorIds != null) {
            shapeColorIds.clear();
            shapeColorIds = null;
        }
        if (shapeColorIdsAlt != null) {
            shapeColorIdsAlt.clear();
            shapeColorIdsAlt = null;
        }
        if (typefaces != null) {
            typefaces.clear();
            typefaces = null;
        }
        if (fontNames != null) {
            fontNames.clear();
            fontNames = null;
        }
        if (extraColorIds != null) {
            extraColorIds.clear();
            extraColorIds = null;
        }
        if (bottomDialog != null) {
            bottomDialog.cancel();
            bottomDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        System.gc();
    }

    /**
     * Dragging only updates the number beside each bar. The recolour is applied when the bar is
     * released.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_main_changeR:
                progressRText.setText(String.valueOf(progress));
                break;
            case R.id.sb_main_changeG:
                progressGText.setText(String.valueOf(progress));
                break;
            case R.id.sb_main_changeB:
                progressBText.setText(String.valueOf(progress));
                break;
        }
    }

    /**
     * For a new design every resume resets the canvas to white with a grid and clears the
     * chosen-background flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Glide.get(MainActivity.this).clearMemory();
        if (isCreate) {
            stickerView.setBackgroundColor(Color.WHITE);
            bgImageView.setBackgroundResource(R.drawable.img_grid);
            SPUtils.getInstance().put("isChoseOtherBg", false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Recolours the current image sticker when a colour bar is released. The new bitmap is always
     * built from originalDrawable, whether the current sticker has been recoloured already or not.
     * A non-image sticker only shows a toast.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Bitmap recolored = null;
        if (stickerView.getCurrentSticker() != null && (stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            BitmapDrawable drawable = (BitmapDrawable) originalDrawable;
            boolean isRgb = stickerView.getCurrentSticker().isRgb();
            try {
                switch (seekBar.getId()) {
                    case R.id.sb_main_changeR:
                        colorR = seekBar.getProgress();
                        // The released bar's value is stored first, so in rgb mode recolorBitmap
                        // receives all three current values. For example, with G at 80 and B at 0,
                        // releasing R at 120 gives pixels of (120, 80, 0).
                        recolored = recolorBitmap(seekBar.getProgress(), colorR, colorG, colorB, drawable.getBitmap(), 0, isRgb);
                        break;
                    case R.id.sb_main_changeG:
                        colorG = seekBar.getProgress();
                        recolored = recolorBitmap(seekBar.getProgress(), colorR, colorG, colorB, drawable.getBitmap(), 1, isRgb);
                        break;
                    case R.id.sb_main_changeB:
                        colorB = seekBar.getProgress();
                        recolored = recolorBitmap(seekBar.getProgress(), colorR, colorG, colorB, drawable.getBitmap(), 2, isRgb);
                        break;
                }
                Log.d("1111", colorR + "--" + colorG + "--" + colorB + "-" + isRgb);
                // A bar id other than the three colour bars leaves recolored null, and nothing is
                // replaced.
                if (recolored == null) return;
                Drawable d = new BitmapDrawable(getResources(), recolored);
                DrawableSticker sticker = new DrawableSticker(d);
                sticker.rgb = isRgb;
                // The recoloured image becomes a new DrawableSticker with rgb copied from isRgb(), and is
                // handed to replace() in place of the current sticker.
                stickerView.replace(sticker);
                stickerView.invalidate();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.toast_2), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Touches that reach the activity itself hide the selected sticker's border and icons, as a
     * tap on the background image does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stickerView.showBorder = false;
            stickerView.showIcons = false;
            stickerView.invalidate();

        }
        return super.onTouchEvent(event);
    }

    /**
     * mode 1 lists background categories from Constants with their head images. mode 2 lists the
     * group chosen by modeType and shows a back button to the categories. A modeType outside 1 to
     * 7 leaves bgResIdArray at its previous value.
     */
    public void showBgPicker(final int mode, final int modeType) {
        View view = LayoutInflater.from(this).inflate(R.layout.bg_item, null);
        RecyclerView horizontalList = (RecyclerView) view.findViewById(R.id.rl_bgtype);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalList.setLayoutManager(layoutManager);
        ImageView bBack = (ImageView) view.findViewById(R.id.im_bgback);
        if (mode == 1) {
            bBack.setVisibility(View.GONE);
            bgResIdHead = Constants.BG_CATEGORY_HEADS;
            bgResIdArray = Constants.BG_CATEGORY_IMAGES;
        } else {
            bBack.setVisibility(View.VISIBLE);
            bBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBgPicker(1, 0);
                }
            });
            bgResIdHead = null;
            switch (modeType) {
                case 1:
                    bgResIdArray = Constants.BG_COLORS;
                    break;
                case 2:
                    bgResIdArray = Constants.BG_GROUP_2;
                    break;
                case 3:
                    bgResIdArray = Constants.BG_GROUP_3;
                    break;
                case 4:
                    bgResIdArray = Constants.BG_GROUP_4;
                    break;
                case 5:
                    bgResIdArray = Constants.BG_GROUP_5;
                    break;
                case 6:
                    bgResIdArray = Constants.BG_GROUP_6;
                    break;
                case 7:
                    bgResIdArray = Constants.BG_GROUP_7;
                    break;
            }
        }
        BackgroundAdapter bgAdapter = new BackgroundAdapter(this, bgResIdArray, bgResIdHead);
        horizontalList.setAdapter(bgAdapter);
        bgAdapter.setListener(new BackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // In the category list, position 0 picks a background from the gallery. Positions
                // above 4 need VIP status, and non-VIP users are sent to BgVipActivity with the
                // position. For example, a tap on position 3 opens showBgPicker(2, 3), which lists
                // Constants.BG_GROUP_3.
                if (mode == 1) {
                    if (pos == 0) {
                        pickImages(true);
                    } else {
                        if (pos > 4 && !AppUtils.isVip(MainActivity.this)) {
                            Intent goVip = new Intent(MainActivity.this, BgVipActivity.class);
                            goVip.putExtra("position", pos);
                            ActivityUtils.startActivity(goVip);
                        } else {
                            showBgPicker(2, pos);
                        }
                    }
                } else {
                    SPUtils.getInstance().put("isChoseOtherBg", true);
                    // Group 1 holds colour ids, which are applied to the sticker view with the
                    // image view hidden. Other groups load the tapped drawable into bgImageView
                    // over white.
                    if (modeType == 1) {
                        stickerView.setBackgroundColor(getResources().getColor(Constants.BG_COLORS[pos]));
                        bgImageView.setVisibility(View.GONE);
                    } else {
                        bgImageView.setVisibility(View.VISIBLE);
                        stickerView.setBackgroundColor(Color.WHITE);
                        Glide.with(MainActivity.this).asBitmap().load(bgResIdArray[pos]).into(bgImageView);
                    }
                }
            }
        });

        showBottomSheet(view, 2);
    }

    /**
     * Shows the loading dialog, then creates the ten typefaces from assets on a worker thread and
     * assigns them to the fields. Handler case 1001 reads those fields on the main thread, builds
     * the lists and closes the dialog.
     */
    public void loadFonts() {
        showLoading(getResources().getString(R.string.dialog_1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                typefaceFzFangsong = Typeface.createFromAsset(getAssets(), "fangzhengfangsong.TTF");
                typefaceFzHeiti = Typeface.createFromAsset(getAssets(), "fangzhengheiti.TTF");
                typefaceFzKaiti = Typeface.createFromAsset(getAssets(), "fangzhengkaiti.ttf");
                typefaceFzShusong = Typeface.createFromAsset(getAssets(), "fangzhengshusong.ttf");
                typefacePangmen = Typeface.createFromAsset(getAssets(), "pangmenzhengdao.ttf");
                typefaceSetofont = Typeface.createFromAsset(getAssets(), "setofont.ttf");
                typefaceShushouti = Typeface.createFromAsset(getAssets(), "shushouti.ttf");
                typefaceZhankuGaoduan = Typeface.createFromAsset(getAssets(), "zhankugaoduan.ttf");
                typefaceZhankuKuaile = Typeface.createFromAsset(getAssets(), "zhankukuaile.ttf");
                typefaceZhankuKuhei = Typeface.createFromAsset(getAssets(), "zhankukuhei.ttf");
                // The message is posted 300 ms after the last typeface is created.
                handler.sendEmptyMessageDelayed(1001, 300);
            }
        }).start();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    /**
     * A camera picture follows the same path as a gallery picture: it becomes the background when
     * isbg is set and a photo sticker otherwise.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String picturePath = result.getImage().getOriginalPath();


        boolean isBg = SPUtils.getInstance().getBoolean("isbg", false);
        if (isBg) {
            bgImageView.setVisibility(View.VISIBLE);
            stickerView.setBackgroundColor(Color.WHITE);
            Glide.with(this).asBitmap().load(picturePath).into(bgImageView);
            SPUtils.getInstance().put("isChoseOtherBg", true);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            DrawableSticker sticker = new DrawableSticker(drawable);
            sticker.photo = true;
            stickerView.addSticker(sticker, true);
            addColorLayout.setAlpha(0.4f);
            addColorLayout.setClickable(false);
            Log.i("sticker", "false");
        }
    }

    /**
     * The caller makes sure the current sticker is a TextSticker. With 7 columns, the 21 colours fill 3 rows.
     */
    public void showFontColorPicker() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.fontcolor_item, null);
        RecyclerView colorGrid = (RecyclerView) contentView.findViewById(R.id.font_recycler);
        // Seven columns per row. A tap colours the current text sticker with shapeColorIdsAlt at
        // the tapped position.
        colorGrid.setLayoutManager(new GridLayoutManager(this, 7));
        ColorAdapter colorAdapter = new ColorAdapter(this, Constants.FONT_COLORS);
        colorGrid.setAdapter(colorAdapter);
        colorAdapter.setListener(new ColorAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(View view, int pos) {
                ((TextSticker) stickerView.getCurrentSticker()).setTextColor(getResources().getColor(shapeColorIdsAlt.get(pos)));
                stickerView.invalidate();
            }
        });
        showBottomSheet(contentView, 3);
    }

    /**
     * Writes the bitmap to share_pic.png in internal storage, overwriting the previous save, and
     * returns its path. A failure while opening or writing is printed, and the path is still
     * returned.
     */
    public String saveBitmapToFile(Bitmap bitmap, Context context) {
        FileOutputStream fos = null;
        File file = null;
        try {
            file = new File(context.getFilesDir().getPath() + "/share_pic.png");
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 50 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fos != null) {
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getPath();
    }

    // Redraws the stickers while a layer item is dragged
    OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            try {
                Sticker sticker_one = stickerView.getStickers().get(from);
                Sticker sticker_two = stickerView.getStickers().get(to);
                stickerView.getStickers().set(from, sticker_one);
                stickerView.getStickers().set(to, sticker_two);
                // postInvalidate queues a redraw and is allowed from any thread. Any exception
                // here, such as an index outside the list, is swallowed.
                stickerView.postInvalidate();
            } catch (Exception e) {

            }
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

        }
    };

    /**
     * Clears all three tabs and then selects one: 0 for picture, 1 for text and 2 for colour. Any
     * other value leaves every tab unselected.
     */
    public void setToolbarSelected(int type) {
        guidePicView.setSelected(false);
        guideColorView.setSelected(false);
        guideTextView.setSelected(false);
        switch (type) {
            case 0:
                guidePicView.setSelected(true);
                break;
            case 1:
                guideTextView.setSelected(true);
                break;
            case 2:
                guideColorView.setSelected(true);
                break;
        }
    }

    /**
     * Rebuilds the byte as 0 to 255 from its two 4-bit halves. For example, byte -1 (0xFF) gives
     * 15 << 4 | 15 = 255, and byte 11 gives 11.
     */
    public int toUnsignedInt(byte x) {
        return (((x >> 4) & 0xf) << 4)
                | (x & 0xf);
    }
}
