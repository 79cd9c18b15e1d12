/*
 * Shows the user's saved works and lets the user delete some of them. On view creation
 * (initRecycler) and when the fragment is shown again (onHiddenChanged), the code clears the
 * shared photos list and reloads it from disk with loadPhotos. It then refreshes the grid and the
 * empty-state panel. LogoWorksAdapter receives this fragment and the same list, so editMode and
 * each PhotoBean's isxuanzhong flag are state the two share. toggleEditMode resets the flags, and
 * confirmDelete removes the files whose flag is 1.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.adapter.LogoWorksAdapter;
import com.logomaker.logodesign.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists saved .png works from the app's files directory, newest first, in a two-column grid. Edit
 * mode lets marked works be deleted.
 */
public class MyDesignFragment extends Fragment  {
    Unbinder unbinder;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.btn_shanchu)
    public Button btnShanchu;
    @BindView(R.id.rlay_delete)
    RelativeLayout rlayDelete;
    @BindView(R.id.linrecycler)
    LinearLayout linrecycler;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.rly_null)
    RelativeLayout rlyNull;
    private LogoWorksAdapter adapter;
    private List<PhotoBean> photos =new ArrayList<>();
    /**
     * Public, so code holding this fragment can read it. It changes only in toggleEditMode and
     * after a confirmed delete.
     */
    public int editMode;// 0普通模式   1编辑模式


    /**
     * Compares the lowercased name, so both "a.png" and "a.PNG" pass here.
     */
    public FileFilter pngFilter=new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().toLowerCase().endsWith(".png")) {
                return true;
            }
            return false;
        }
    };
    /**
     * Counts the unmarked works first. If every work is unmarked, including when the list is
     * empty, it only shows a toast; otherwise it asks for confirmation. For example, 5 works with
     * 2 marked give a count of 3, so the dialog appears.
     */
    private void confirmDelete(){
        int unmarkedCount = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).getIsxuanzhong() == 0){
                unmarkedCount ++;
            }
        }
        if (unmarkedCount == photos.size()) {
            Toast.makeText(getActivity(),"请选中图片后删除",Toast.LENGTH_SHORT).show();
        }else {
            new AlertDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("确认删除?")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                // Only files whose flag is 1 are removed, and a file that is
                                // already gone is skipped. A delete that returns false leaves the
                                // file, which the reload below lists again.
                                for (int i = 0; i < photos.size(); i++){
                                    if (photos.get(i).getIsxuanzhong() == 1){
                                        File file = new File(photos.get(i).getPath());
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }
                                // Rebuilds the list from disk instead of removing entries, so the
                                // grid matches what the directory holds, and then leaves edit
                                // mode.
                                photos.clear();
                                loadPhotos();
                                tvBianji.setText("编辑");
                                editMode = 0;
                                rlayDelete.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                btnShanchu.setText(getResources().getString(R.string.delete));
                                updateEmptyState();
                                dialog.dismiss();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("否", null).show();
        }
    }
    private void toggleEditMode(){
        // With no works there is nothing to edit, so only a toast is shown and the mode stays
        // unchanged.
        if (photos.size() == 0) {
            Toast.makeText(getActivity(),getResources().getString(R.string.nowork),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (editMode == 0) {
            tvBianji.setText("取消");
            editMode = 1;
            // Entering edit mode clears every mark, so no selection carries over from an earlier
            // session.
            for (int i = 0; i< photos.size(); i++){
                photos.get(i).setIsxuanzhong(0);
            }
            adapter.notifyDataSetChanged();
            rlayDelete.setVisibility(View.VISIBLE);
        }else{
            // Leaving edit mode keeps the marks as they are, and the next entry clears them.
            tvBianji.setText("编辑");
            editMode = 0;
            adapter.notifyDataSetChanged();
            rlayDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The photos list is only cleared and refilled, never replaced, so notifyDataSetChanged is
     * enough after a reload. A rebuilt view clears it too, because loadPhotos appends.
     */
    private void initRecycler(){
        photos.clear();
        loadPhotos();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerWork.setLayoutManager(gridLayoutManager);
        // The adapter gets this fragment and the same photos list object, which later reloads fill
        // in place.
        adapter = new LogoWorksAdapter(this, photos);
        recyclerWork.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * Shows the empty placeholder instead of the grid when the list is empty. It is called after
     * each reload so the two panels stay in step with the list.
     */
    private void updateEmptyState(){
        if (photos.size()==0){
            rlyNull.setVisibility(View.VISIBLE);
            linrecycler.setVisibility(View.GONE);
        }else{
            rlyNull.setVisibility(View.GONE);
            linrecycler.setVisibility(View.VISIBLE);
        }
    }

    private void loadPhotos(){
        // Works are read from a LogoDesignworks folder inside the app's private files directory.
        String path = getActivity().getFilesDir()+"/LogoDesignworks/";
        File worksDir = new File(path);
        // A missing directory or a listing that returns null leaves the list untouched.
        if (!worksDir.isDirectory() || worksDir.list() == null) return;
        for (final File f : worksDir.listFiles(pngFilter)) {
            String absolutePath = f.getAbsolutePath();
            // This check is case-sensitive on the full path, so "a.PNG" passes the filter but is
            // not added.
            if (absolutePath.endsWith(".png")) {
                PhotoBean photoBean=new PhotoBean();
                photoBean.setPath(absolutePath);
                photoBean.setIsxuanzhong(0);
                photoBean.setLastModified(f.lastModified());
                photos.add(photoBean);
            }
        }
        // Puts the newest work first using the comparator below.
        Collections.sort(photos,new ModifiedTimeComparator());
    }

    /**
     * Orders by lastModified, newest first. For times 100 and 200, compare returns 1, so the 200
     * entry sorts first. The longs are compared rather than subtracted, so the int result cannot
     * overflow.
     */
    public class ModifiedTimeComparator implements Comparator<PhotoBean> {
        @Override
        public int compare(PhotoBean o1, PhotoBean o2) {
            if (o1.getLastModified() < o2.getLastModified()) {
                return 1;
            } else if (o1.getLastModified() > o2.getLastModified()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_my_design, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        Log.e("ShowLogoActivity","onCreateView");
       return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs when a transaction hides or shows this fragment instead of recreating it. On show it
     * reloads the list so works saved in the meantime appear, which requires the view and adapter
     * to have been created.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//隐藏时调用
            Log.e("ShowLogoActivity","onHiddenChanged true");
        } else {// 显示时调用
            photos.clear();
            loadPhotos();
            adapter.notifyDataSetChanged();
           updateEmptyState();
            Log.e("ShowLogoActivity","onHiddenChanged false");
        }
    }


    @OnClick({R.id.tv_bianji, R.id.btn_shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bianji:
                toggleEditMode();
                break;
            case R.id.btn_shanchu:
                confirmDelete();
                break;
        }
    }
}
