/*
 * Lists the user's saved logo PNGs from the app files directory in a three-column grid, newest
 * first. The user can toggle an edit mode and delete a work after confirming. onResume,
 * onHiddenChanged and setUserVisibleHint all lead to onShow, which rebuilds the list from disk
 * through setupPhotoList. shownToUser records whether onShow or onHide ran last, and viewCreated
 * keeps setUserVisibleHint from touching views that are not bound.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.MainActivity;
import com.cyrifen.logodesign.adapter.PhotoAdapter;
import com.logomaker.logodesign.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**工作界面
 */
public class CreateDesignFragment extends Fragment {
    private Unbinder binder;
    /**
     * Toggles between 0 and 1 in toggleEditMode and is reset to 0 after a delete. tvEdit shows
     * "编辑" at 0 and "取消" at 1.
     */
    public int editMode;
    private PhotoAdapter photoAdapter;
    private List<PhotoBean> photos = new ArrayList();
    @BindView (R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_vipzx)
    TextView tvVipzx;
    @BindView (R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView (R.id.rv_logo)
    RecyclerView rvLogo;
    @BindView(R.id.mainBannerAd)
    RelativeLayout mainBannerAd;

    public static CreateDesignFragment newInstance() {
        return new CreateDesignFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_design, container, false);
        binder = ButterKnife.bind(this, view);

        // Set here and cleared in onDestroyView, so setUserVisibleHint only acts while the bound
        // views exist.
        viewCreated = true;

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        viewCreated = false;
        Log.i("CreateDesignFragment","onDestroyView");
    }

    /**
     * 监听fragment是否显示
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            onShow();
            shownToUser = true;
        }
        else{
            onHide();
            shownToUser = false;
        }
    }

    @Override
    public void onPause() {
        // The fragment counts as shown if it is visible or an earlier onShow ran, so onHide runs
        // on pause and the flag is cleared.
        if (isVisible() || shownToUser) {
            onHide();
            shownToUser = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("CreateDesignFragment","onResume1");

        // A hidden fragment is not reloaded here; it reloads later through onHiddenChanged(false).
        if (isAdded() && !isHidden()) {
            onShow();
            shownToUser = true;
        }
    }

    protected boolean shownToUser = false;
    protected boolean viewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; without this return, setupPhotoList would use a
        // null rvLogo.
        if(!viewCreated){
            return;
        }
        if (getUserVisibleHint()) {
            // Repeating a hint with the same value does nothing because of these shownToUser
            // checks.
            if (!shownToUser) {
                shownToUser = true;
                onShow();
            }
        } else {
            if (shownToUser) {
                shownToUser = false;
                onHide();
            }
        }
    }


    /**
     * 切换编辑与取消
     */
    @OnClick (R.id.tv_edit)
    public void onViewClicked() {
        toggleEditMode();
    }

    private void toggleEditMode() {
        // With no works the toggle is refused, so editMode stays 0 while the list is empty.
        if (photos.size() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.nowork), Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.editMode == 0) {
            this.tvEdit.setText("取消");
            this.editMode = 1;
            this.photoAdapter.notifyDataSetChanged();
        } else {
            this.tvEdit.setText("编辑");
            this.editMode = 0;
            this.photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 加载用户作品
     */
    private void setupPhotoList() {
        this.photos.clear();
        loadPhotos();

        this.rvLogo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // This runs on every show against the same RecyclerView, so the decoration is added only
        // the first time to keep the spacing from stacking. The layout manager and adapter are
        // simply replaced.
        if (this.rvLogo.getItemDecorationCount() == 0) {
            this.rvLogo.addItemDecoration(new GridSpacingItemDecoration(3, 5, true));
        }
        photoAdapter = new PhotoAdapter(this, this.photos);
        this.rvLogo.setAdapter(this.photoAdapter);
        
    }

    protected void onShow() {
        setupPhotoList();
   }

    protected void onHide() {

   }

    /**
     * 读取到本地path下所有png图片
     */
    public FileFilter pngFilter = new FileFilter() {
        public boolean accept(File file) {
            // Case-insensitive, so "a.PNG" passes this filter.
            if (file.getName().toLowerCase().endsWith(".png")) {
                return true;
            }
            return false;
        }
    };


    /**
     * 从这个位置加载所有的图片路径用户作品
     */
    private void loadPhotos() {
        // A missing folder, or one whose listing returns null, leaves photos empty.
        File worksDir = new File(getActivity().getFilesDir() + "/LogoDesignworks/");
        if (worksDir.isDirectory() && worksDir.list() != null) {
            File[] files = worksDir.listFiles(this.pngFilter);
            for (File file : files) {
                String path = file.getAbsolutePath();
                // This recheck is case-sensitive, so "a.PNG" passes pngFilter but is skipped here.
                if (path.endsWith(".png")) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setPath(path);
                    photoBean.setIsxuanzhong(0);
                    photoBean.setLastModified(file.lastModified());
                    photos.add(photoBean);
                }
            }
            // loadPhotos only appends, so both callers clear photos first to avoid listing the
            // same file twice.
            Collections.sort(this.photos, new PhotoDateComparator());
        }
    }
    /**
     * 进入新建logo界面
     */
    public void startCreateLogo() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Opens the editor with isCreate set to true and no image extra, unlike
        // BaseDesignFragment, which passes a TextModel.
        intent.putExtra("isCreate",true);
        startActivity(intent);
    }

    /**
     * An inner class, so each instance keeps a reference to the enclosing fragment.
     */
    public class PhotoDateComparator implements Comparator<PhotoBean> {
        public PhotoDateComparator() {
        }

        @Override
        public int compare(PhotoBean o1, PhotoBean o2) {
            // The larger lastModified sorts first, which puts the newest work at the top. Equal
            // times compare equal.
            if (o1.getLastModified() == o2.getLastModified()) {
                return 0;
            }
            if (o1.getLastModified() < o2.getLastModified()) {
                return 1;
            }
            return -1;
        }
    }

    /**
     * 删除用户作品
     * @param position
     */
    public void confirmDelete(final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确认删除?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // position indexes the list as the adapter last showed it. An
                            // out-of-range index throws, and the catch only prints the stack
                            // trace, so nothing is deleted.
                            File f = new File(CreateDesignFragment.this.photos.get(position).getPath());
                            if (f.exists()) {
                                f.delete();
                            }
                            // The list is rebuilt from disk instead of removing one entry, so it
                            // matches what the folder actually holds.
                            photos.clear();
                            loadPhotos();

                            // Leaves edit mode and refreshes the existing adapter; unlike
                            // setupPhotoList, no new adapter is built here.
                            tvEdit.setText("编辑");
                            editMode = 0;
                            photoAdapter.notifyDataSetChanged();

                            dialogInterface.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("否", null).show();

    }


}
