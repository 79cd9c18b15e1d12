/*
 * Shows the image file named by the "imagePath" extra. The My works button saves that image as a
 * PNG in the LogoDesignworks folder that MyalbumActivity lists. The save runs on a new worker
 * thread while a progress dialog is open. On success the worker sends message 1001 to a Handler on
 * the main thread, which shows the works dialog and closes the progress dialog. On failure it
 * shows a toast and closes the progress dialog instead. Once the works dialog has been shown,
 * later taps reopen it without saving again. The dialog's buttons open ShowLogoActivity, start the
 * rating flow, or close the dialog.
 */
package com.cyrifen.logodesign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import com.logomaker.logodesign.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener {
    private Button myWorksButton;
    private ImageView backButton;
    private ImageView previewImage;
    private ImageView homeButton;
    private String imagePath;
    private Bitmap bitmap;
    private MaterialDialog progressDialog;
    /**
     * showWorkDialog sets this flag. A failed save never reaches showWorkDialog, so the flag stays
     * false and the next tap tries to save again.
     */
    private boolean workDialogShown;
    /**
     * Replaced by a new dialog each time showWorkDialog runs.
     */
    private AlertDialog workDialog;

    private String rateMessage;
    private String rateButtonTitle;
    private String suggestionButtonTitle;
    private String cancelText;

    private void showWorkDialog() {
        // Setting the flag at the start of the method means a reopen from onClick also counts, not
        // only the first show after saving.
        workDialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.myworkdialog, null);
        builder.setView(view);
        Button worksView = (Button) view.findViewById(R.id.btn_works);
        Button rateView = (Button) view.findViewById(R.id.btn_pingjia);
        Button cancelView = (Button) view.findViewById(R.id.btn_quxiao);

        worksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreviewActivity.this, ShowLogoActivity.class);
                intent.putExtra("isRefresh", true);
                // ShowLogoActivity is started without closing the dialog or finishing this
                // activity first. The dialog is dismissed afterwards.
                startActivity(intent);
                workDialog.dismiss();
            }
        });
        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateMessage = getString(R.string.rate_message, getString(R.string.app_name));
                rateButtonTitle = getString(R.string.rate_rate_button_title);
                suggestionButtonTitle = getString(R.string.rate_suggestion_button_title);
                cancelText = getString(R.string.cancel);
                // The rate button leaves the works dialog open.
                rateApp(PreviewActivity.this);

            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workDialog.dismiss();
            }
        });
        // workDialog is assigned here, before any button in it can be tapped. The click handlers
        // above rely on it being non-null.
        workDialog = builder.create();
        workDialog.show();
    }

    private void initViews() {
        myWorksButton = findViewById(R.id.btn_myworks);
        backButton = findViewById(R.id.iv_save_back);
        previewImage = findViewById(R.id.iv_save_show);
        homeButton = findViewById(R.id.iv_save_home);


        imagePath = getIntent().getStringExtra("imagePath");
        // If the path is missing or the file cannot be decoded, bitmap is left null. saveBitmap
        // then throws its own IOException and the error toast is shown.
        bitmap = BitmapFactory.decodeFile(imagePath);
        previewImage.setImageBitmap(bitmap);


        myWorksButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

    }


    private void saveBitmap() {
        // The works folder is the app's own internal files folder, so no storage state is checked;
        // only a failed write shows the error.
        //判断保存路径是否存在 不存在则新建文件夹
        String filepath = getFilesDir() + "/" + "LogoDesignworks" + "/";
        File folder = new File(filepath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The file name is the current millisecond count plus ".png". Each save therefore adds a
        // new file and does not overwrite an earlier one.
        File imageFile = new File(filepath, System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream before the catch block runs, so the file is already
        // closed when it is deleted.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value 90 has no effect. Without an image nothing is
            // written.
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                throw new IOException("image not written");
            }
            System.out.println("_________保存到____sd______指定目录文件夹下____________________");
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A half-written file would be listed as a work.
            imageFile.delete();
            // runs on a worker thread, so the toast has to be shown on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplication(), "保存出错啦，请检查是否有读写权限！", Toast.LENGTH_LONG).show();
                    // The progress dialog cannot be cancelled by the user, so this failure path
                    // has to close it.
                    progressDialog.dismiss();
                }
            });
            return;
        }
        //向handler发消息
        handler.sendEmptyMessage(1001);
    }


    /**
     * The Handler is built while the activity is being constructed on the main thread, so it uses
     * the main looper. That lets handleMessage create and show dialogs.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what 1001 is acted on. Returning false lets the Handler's own handleMessage run
            // next, and the plain Handler built here inherits one that does nothing.
            if (msg.what == 1001) {
                showWorkDialog();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewactivity);
        initViews();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_myworks:
                // This branch is used after the works dialog has already been shown once. It skips
                // saving, so the same image is not written again.
                if (workDialogShown) {
                    showWorkDialog();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    showProgress("正在保存中...");
                    // Each save gets a new thread. The progress dialog shown just before it stays
                    // open until the save succeeds or fails.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveBitmap();
                        }
                    }).start();

                }
                break;
            case R.id.iv_save_back:
                finish();
                break;
            case R.id.iv_save_home:
                Intent intent = new Intent();
                intent.setClass(PreviewActivity.this, ShowLogoActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


    public void rateApp(Context context) {
        // Hands the rating flow to the shared RateHelper instance, with this activity as the
        // context.
        com.cysano.common.rate.RateHelper.INSTANCE.rate(context);
    }


    public void showProgress(String msg) {
        // Any earlier progress dialog is cancelled first, so only one is open at a time.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        // progress(true, 0) makes the spinner indeterminate. cancelable(false) keeps the user from
        // closing it while the save runs.
        progressDialog = new MaterialDialog.Builder(this).content(msg).progress(true, 0).cancelable(false).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
