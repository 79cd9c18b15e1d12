/*
 * Shows the image file passed as "imagePath" and lets the user save it as a PNG in the DCIM folder
 * at the storage root, or share it. Both save and share need the storage read and write
 * permissions. When these are missing, they are requested with code 10001, and
 * onRequestPermissionsResult then runs the save. albumFile and imageFile stay null until
 * saveToAlbum has written a file. Each screen therefore saves at most once, and sharing reuses
 * that file through a FileProvider uri.
 */
package com.cyrifen.logodesign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.logomaker.logodesign.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class SaveActivity extends AppCompatActivity {
    private Button saveButton;
    private ImageView previewView, shareView, backView;
    /**
     * Decoded once from imagePath in initViews; null when the file is missing or cannot be
     * decoded.
     */
    private Bitmap bitmap;
    private String imagePath;
    /**
     * The saved file handed to shareImage; set and cleared together with albumFile.
     */
    private File imageFile;
    /**
     * Non-null only after a successful save; it serves as the "already saved" flag for both
     * buttons and the permission result.
     */
    private File albumFile;

    private void setListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(SaveActivity.this).clearMemory();
                //                需要先进行运行时权限的处理
                if (ContextCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // saveToAlbum leaves albumFile null when it fails, so the success toast
                    // appears only after a file has been written.
                    if (albumFile == null) {
                        // 保存相册
                        saveToAlbum();
                        if (albumFile != null) {
                            Toast.makeText(SaveActivity.this, "保存相册成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SaveActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ActivityCompat.requestPermissions(SaveActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,}, 10001);
                }
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(SaveActivity.this).clearMemory();
                if (ContextCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // A share tap saves first when needed and starts sharing only if a file now
                    // exists.
                    if (albumFile == null) {
                        // 保存相册
                        saveToAlbum();
                        if (albumFile != null) {
                            shareImage();
                        }
                    } else {
                        shareImage();
                    }
                } else {
                    ActivityCompat.requestPermissions(SaveActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,}, 10001);
                }
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(SaveActivity.this).clearMemory();
                SaveActivity.this.finish();
            }
        });
    }

    /**
     * Wraps imageFile in a content uri. The authority must match the app's FileProvider setup, and
     * the file must lie under a path it exposes, or getUriForFile throws IllegalArgumentException.
     * Callers reach this method only after albumFile is non-null.
     */
    private void shareImage() {
        Uri imageUri = FileProvider.getUriForFile(SaveActivity.this, "com.logomaker.logodesign.fileprovider", imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Lets the receiving app read the content uri without storage permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, getTitle()));
    }

    private void initViews() {
        previewView = (ImageView) findViewById(R.id.iv_save_show);
        shareView = (ImageView) findViewById(R.id.iv_share);
        saveButton = (Button) findViewById(R.id.iv_save_save);
        imagePath = getIntent().getStringExtra("imagePath");
        // A null result here later makes saveToAlbum report failure without writing anything.
        bitmap = BitmapFactory.decodeFile(imagePath);
        previewView.setImageBitmap(bitmap);
        backView = (ImageView) findViewById(R.id.iv_save_back);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        if (imagePath != null) {
            imagePath = null;
        }
        // The recycled bitmap is also dropped, so it is not drawn or compressed again.
        if (bitmap != null && (!bitmap.isRecycled())) {
            bitmap.recycle();
            bitmap = null;
        }
        // Only a hint to the runtime; collection is not guaranteed.
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only this screen's request code with a non-empty result, and checks only the
        // first entry, the write permission.
        if (requestCode == 10001 && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the save runs directly; no share is started here, even if the
                // request came from the share button.
                if (albumFile == null) {
                    // 保存相册
                    saveToAlbum();
                    if (albumFile != null) {
                        Toast.makeText(SaveActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SaveActivity.this, "已经保存过了", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SaveActivity.this, "请到设置里面打开此应用的存储权限", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public Uri getMediaUri(File imageFile) {
        String path = imageFile.getAbsolutePath();
        // 根据路径判断文件是否在多媒体库中
        // 若存在, 返回Uri; 若不存在但文件存在, 存入多媒体库; 否则返回null
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // 此处的id是多媒体库中的id(相册中图片的id)
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();
            // A row id of 42 gives EXTERNAL_CONTENT_URI with "/42" appended.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // 若图片已存在但没有加入多媒体库, 则可以存入多媒体库
            if (imageFile.exists()) {
                // 准备好插入多媒体库中的内容, 为图片添加属性
                ContentValues values = new ContentValues();
                // 图片对应的文件路径(存储路径)
                values.put(MediaStore.Images.Media.DATA, path);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Compresses bitmap to PNG in DCIM and then broadcasts a media scan for the new file. On
     * success, albumFile and imageFile point at that file. If bitmap is null or the stream cannot
     * be opened, the file is deleted and both fields are left null.
     */
    public void saveToAlbum() {
        // requireNonNull throws if getExternalFilesDir returns null. From
        // …/0/Android/data/<package>/files, the loop steps up through data/<package>, data and
        // Android. It stops at …/0, the first path without "/Android".
        File dir = this.getExternalFilesDir(null);
        do {
            // walk up to the storage root, e.g. /storage/emulated/0
            dir = Objects.requireNonNull(dir).getParentFile();
        } while (Objects.requireNonNull(dir).getAbsolutePath().contains("/Android"));
        dir = new File(dir.getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + File.separator);
        if (!dir.exists()) {
            // mkdir creates only the last level, which is enough because the storage root already
            // exists.
            dir.mkdir();
        }
        // The millisecond timestamp name keeps repeated saves from overwriting each other.
        albumFile = new File(dir, System.currentTimeMillis() + ".png");
        imageFile = albumFile;
        try {
            // A failure here is only logged; opening the output stream below creates the file if
            // it is still absent.
            albumFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            // With no image there is nothing to write, so no stream is opened.
            fos = bitmap == null ? null : new FileOutputStream(albumFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fos != null) {
            // PNG is lossless, so the quality value 50 is ignored and the full image is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        } else {
            // Nothing was saved: the empty file goes and albumFile stays null, so nothing is
            // reported as saved or shared.
            albumFile.delete();
            albumFile = null;
            imageFile = null;
            Toast.makeText(SaveActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Errors on flush or close are only logged, and the media scan is still requested.
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner reads a file path, on every version.
        intent.setData(Uri.fromFile(albumFile));
        sendBroadcast(intent);
    }
}
