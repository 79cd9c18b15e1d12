/*
 * Builds photoList from the works folder in onCreate, and only then creates the adapter and the
 * empty-or-list visibility. The activity and the grid adapter are both built around photoList.
 * Every later change refills that list in place and then calls notifyDataSetChanged. Each
 * PhotoBean holds its own selection flag: 0 means unmarked and 1 means marked. The edit button
 * turns editMode on and off. The delete button, after a confirmation dialog, removes marked files
 * from disk and reloads the list from the folder. editMode and deleteButton are public, so code
 * outside this class can read or change them.
 */
package com.cyrifen.logodesign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.adapter.AlbumAdapter;
import com.logomaker.logodesign.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the .png files in the app's LogoDesignworks folder, newest first. In edit mode the user
 * marks photos and deletes them from disk.
 */
public class MyalbumActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView editButtonText;
    private RecyclerView recyclerView;

    /**
     * After a delete its text is set back to the R.string.delete string.
     */
    public Button deleteButton;
    private RelativeLayout deleteLayout;
    private LinearLayout listLayout;
    private RelativeLayout emptyLayout;
    private AlbumAdapter adapter;
    /**
     * 图片集合
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    /**
     * 0为非编辑状态   1为编辑(选择)状态
     */
    public int editMode;

    private void initViews() {
        backButton = findViewById(R.id.iv_save_back);
        editButtonText = findViewById(R.id.tv_bianji);
        deleteButton = findViewById(R.id.btn_shanchu);
        deleteLayout = (RelativeLayout) findViewById(R.id.rlay_delete);
        recyclerView = findViewById(R.id.recycler_work);
        listLayout = (LinearLayout) findViewById(R.id.linrecycler);
        emptyLayout = (RelativeLayout) findViewById(R.id.rly_null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new AlbumAdapter(this, this, photoList);
        recyclerView.setAdapter(adapter);

        // The same empty check runs again after a delete, so the "no works" layout replaces the
        // grid when the last photo is removed.
        if (photoList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editButtonText.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myalbumactivity);
        // Loading has to come before initViews, so that the empty check there sees the photos
        // found on disk.
        loadPhotos();
        //初始化布局
        initViews();
    }

    private void loadPhotos() {
        // This is the internal folder that PreviewActivity saves works into.
        String path = getFilesDir() + "/" + "LogoDesignworks" + "/";
        File photoFolder = new File(path);
        // A missing folder leaves photoList empty, which makes initViews show the empty layout.
        if (photoFolder.isDirectory() && photoFolder.list() != null) {
            File files[] = photoFolder.listFiles(photoFilter);
            for (File file : files) {
                String filepath = file.getAbsolutePath();
                // This check is case-sensitive, so a name ending in ".PNG" passes photoFilter but
                // is dropped here.
                if (filepath.endsWith(".png")) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setPath(filepath);
                    // Every photo starts unmarked when it is loaded or reloaded.
                    photoBean.setIsxuanzhong(0);
                    photoBean.setLastModified(file.lastModified());
                    photoList.add(photoBean);
                }
            }
            // Orders the list with PhotoDateComparator, so the newest file comes first.
            Collections.sort(photoList, new PhotoDateComparator());
        }
    }


    //根据日期降序排序列表
    public class PhotoDateComparator implements Comparator<PhotoBean> {


        /**
         * Returns 1 when lhs is older, so newer files sort ahead. For example, lhs 1000 and rhs
         * 2000 gives 1. Equal times give 0.
         */
        @Override
        public int compare(PhotoBean lhs, PhotoBean rhs) {
            if (lhs.getLastModified() == rhs.getLastModified()) {
                return 0;
            } else if (lhs.getLastModified() < rhs.getLastModified()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Accepts names ending in ".png" in any letter case.
     */
    public FileFilter photoFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String tmp = pathname.getName().toLowerCase();
            if (tmp.endsWith(".png")) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_shanchu:
                // Counts the unmarked photos. If that count equals the list size, nothing is
                // marked. With 3 photos and 1 marked the count is 2, which differs from 3, so the
                // dialog opens. An empty list also gives equal counts and shows the toast.
                int shuliang = 0;
                for (int i = 0; i < photoList.size(); i++) {
                    if (photoList.get(i).getIsxuanzhong() == 0) {
                        shuliang++;
                    }
                }
                if (shuliang == photoList.size()) {
                    Toast.makeText(this, "请选中图片后删除", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("确认删除?")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    try {
                                        for (int i = 0; i < photoList.size(); i++) {
                                            // Only beans flagged 1 are removed. The result of
                                            // delete is not checked, so a file that could not be
                                            // removed comes back on the reload below.
                                            if (photoList.get(i).getIsxuanzhong() == 1) {
                                                File file = new File(photoList.get(i).getPath());
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                        }
                                        // loadPhotos appends to the list, so clearing it first
                                        // keeps the remaining photos from being listed twice.
                                        photoList.clear();
                                        loadPhotos();
                                        // A delete also ends edit mode, so the delete bar is
                                        // hidden and the button label returns to its normal text.
                                        editButtonText.setText("编辑");
                                        editMode = 0;
                                        deleteLayout.setVisibility(View.GONE);
                                        adapter.notifyDataSetChanged();
                                        deleteButton.setText(getResources().getString(R.string.delete));
                                        if (photoList.size() == 0) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            listLayout.setVisibility(View.GONE);
                                        } else {
                                            emptyLayout.setVisibility(View.GONE);
                                            listLayout.setVisibility(View.VISIBLE);
                                        }
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton("否", null)
                            .show();
                }
                break;
            case R.id.tv_bianji:
                // Edit mode cannot be entered while there are no photos. Only a toast is shown.
                if (photoList.size() == 0) {
                    Toast.makeText(MyalbumActivity.this, getResources().getString(R.string.nowork), Toast.LENGTH_SHORT).show();
                } else {
                    if (editMode == 0) {
                        editButtonText.setText("取消");
                        editMode = 1;
                        //设置选中默认为否
                        for (int i = 0; i < photoList.size(); i++) {
                            photoList.get(i).setIsxuanzhong(0);
                        }
                        adapter.notifyDataSetChanged();
                        deleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        editButtonText.setText("编辑");
                        editMode = 0;
                        adapter.notifyDataSetChanged();
                        deleteLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_save_back:
                // The back icon opens ShowLogoActivity and then finishes this screen, rather than
                // only closing it.
                intent = new Intent();
                intent.setClass(MyalbumActivity.this, ShowLogoActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
