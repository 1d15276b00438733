/*
 * Lets the user review and edit the photos chosen for a listing, shown in a three-column grid,
 * then send the edited list back to the screen that opened it. The list arrives in the starting
 * intent under AlbumFile_Int. Tapping a photo opens a preview of every photo's path, and tapping
 * the slot after the last photo opens the multi-select picker. The picker's result replaces
 * mAlbumFiles and is pushed into the adapter. The confirm button returns whatever list is current
 * at that moment.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MyReleaseHousesImgaeAdatper;
import com.renrato.app_dbc1.utils.GridDividerItemDecoration;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class MyReleaseHousesImageActivity extends AppCompatActivity {
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.xrv_photo_result)
    RecyclerView xrvPhotoResult;
    /**
     * The same list is used by the adapter, the preview, the picker and the confirm result, so it
     * must stay in step with what the grid shows.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();//从上一界面携带过来的已经选取的集合
    /**
     * The same key is used both to read the incoming list and to return the edited one, so the
     * caller writes and reads a single extra.
     */
    public static final String AlbumFile_Int = "mAlbumFiles";
    private MyReleaseHousesImgaeAdatper adatper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_houses_photo);
        ButterKnife.bind(this);
        // The caller is expected to put an ArrayList of AlbumFile under AlbumFile_Int, because the
        // cast and every later size() call rely on it.
        mAlbumFiles = (ArrayList<AlbumFile>) getIntent().getSerializableExtra(AlbumFile_Int);
        initView();
    }

    private void initView() {
        title.setText("编辑房屋图片");
        adatper = new MyReleaseHousesImgaeAdatper(this, mAlbumFiles, 10);
        xrvPhotoResult.setLayoutManager(new GridLayoutManager(this, 3));
        xrvPhotoResult.addItemDecoration(new GridDividerItemDecoration(16, getResources().getColor(R.color.white)));
        adatper.setOnItemClickListener(pos -> {
            // Positions 0 to size-1 are photos, so with three photos, positions 0 to 2 open the
            // preview and position 3 opens the picker.
            if (pos == mAlbumFiles.size()) {//添加按钮
                imageChoice();
            } else {//预览
                gotoPreview(pos);
            }
        });
        xrvPhotoResult.setAdapter(adatper);
    }

    private void gotoPreview(int pos) {
        Album.galleryAlbum(this);
        Album.gallery(this)
                .checkedList(getPaths())
                .checkable(false)
                .currentPosition(pos)
                .start();
    }

    /**
     * Paths are copied in list order, so the grid position passed as currentPosition points at the
     * same photo in the gallery.
     */
    private ArrayList<String> getPaths() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            list.add(mAlbumFiles.get(i).getPath());
        }
        return list;
    }

    /*
     * columnCount 图片横向展示数量。
     * selectCount 最多选择的图片数量。
     * checkedList 已经选择过的图片。
     * onResult 将结果的图片用于展示
     * */
    private void imageChoice() {
        // checkedList starts the picker with the current photos already ticked, and
        // selectCount(10) caps the total, not the number of photos added.
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(10)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The picker returns the full selection rather than only the additions, so
                        // the old list is replaced and not appended to.
                        mAlbumFiles = result;
                        adatper.setDatas(mAlbumFiles);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * The caller compares the result code against this value to read the returned list.
     */
    public static final int ImageResponse = 2;//返回图片集合的结果码

    @OnClick({R.id.iv_back, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Finishing without setResult leaves the caller with the default cancelled result,
                // so edits made here are dropped.
                finish();
                break;
            case R.id.enter_button://确定
                Intent intent = new Intent();
                intent.putExtra(AlbumFile_Int, mAlbumFiles);
                setResult(ImageResponse, intent);
                finish();
                break;
        }
    }
}
