/*
 * Shows one row per attachment entry, each with the entry's name and a horizontal strip of photo
 * tiles that the user fills from an album picker. Each row position owns a PhotoAdapter kept in
 * rowAdapters, so its selection survives view recycling. Tapping a tile opens the picker with that
 * row's photos checked. The result replaces the row's list, and setPhotoDatas then concatenates
 * the lists of all rows into photoDatas, which callers read through getPhotoDatas.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.GrFjListEntity;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class ApplyPersonFileAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GrFjListEntity.ResultBean.DataBean> datas;
    private ArrayList<AlbumFile> photoDatas;
    /**
     * Holds whichever row adapter was last fetched in onBindViewHolder; only rowAdapters keeps the
     * adapter of each row.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Keyed by row position. Entries are never removed, so a position keeps its adapter even if
     * datas changes.
     */
    private SparseArray<PhotoAdapter> rowAdapters = new SparseArray<>();

    public ApplyPersonFileAdapter(List<GrFjListEntity.ResultBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Called from the picker callback. getPhotoDatas stays null until some row returns a
     * selection, and then holds the photos of every row, in row order.
     */
    private void setPhotoDatas(){
        // A fresh list is built on each call, so a list returned earlier by getPhotoDatas is left
        // as it was.
        this.photoDatas=new ArrayList<>();
        for (int i = 0; i < rowAdapters.size(); i++) {
            photoDatas.addAll(rowAdapters.valueAt(i).getData());
        }
    }
    public ArrayList<AlbumFile> getPhotoDatas(){
        return photoDatas;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row layout's root parameters are not applied against
        // the parent.
        return new Viewholder(inflater.inflate(R.layout.item_netto_apply_file, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Viewholder viewholder = (Viewholder) holder;
        viewholder.onaji_fudousan_txt.setText(datas.get(position).getName());
        RecyclerView recyclerView = viewholder.apply_file_rv;
        // A new horizontal layout manager is set on each bind, and it reports no vertical
        // scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //否能垂直滚动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Each row position keeps its own adapter, so a rebound row shows its earlier selection.
        // A row bound for the first time starts from the single placeholder tile.
        photoAdapter = rowAdapters.get(position);
        if (photoAdapter == null) {
            photoAdapter = new PhotoAdapter(context);
            ArrayList<AlbumFile> images = new ArrayList<>();
            // setData must run before setAdapter, because getItemCount reads the list and would
            // throw on null.
            photoAdapter.setData(images);
            rowAdapters.put(position, photoAdapter);
        }
        recyclerView.setAdapter(photoAdapter);


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();

    }
    /**
     * An inner class, so its picker callback can call the outer setPhotoDatas. Its own photoDatas
     * field shadows the outer one inside this class.
     */
    private class PhotoAdapter extends RecyclerView.Adapter {
        private Context context;
        private LayoutInflater inflater;
        private ArrayList<AlbumFile> photoDatas;

        PhotoAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);

        }

        public void setData(ArrayList<AlbumFile> items) {
            // Stores the given list itself, not a copy.
            this.photoDatas = items;

        }


        public ArrayList<AlbumFile> getData() {
            return photoDatas;
        }

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Viewholder(inflater.inflate(R.layout.item_netto_apply_file_photo, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            final Viewholder viewholder = (Viewholder) holder;
            try {
                // An empty list binds one tile showing a fixed image; otherwise tile n loads the
                // path of photo n. Example: with three photos, positions 0 to 2 load paths 0 to 2.
                if (photoDatas.size() == 0){
                    Glide.with(context).load(R.mipmap.me_update_idcard_img).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(viewholder.file_photo);
                }else {
                    Glide.with(context).load(photoDatas.get(position).getPath()).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(viewholder.file_photo);
                }
            } catch (Exception e) {
                // An exception thrown while starting the load is printed, and the bind goes on to
                // attach the click listener.
                e.printStackTrace();
            }
            // Every tile, the placeholder included, opens the same picker for the whole row.
            viewholder.file_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker allows several images and the camera, shows two columns, caps the
                    // selection at 99 and pre-checks the row's current photos.
                    Album.image(context) // Image selection.
                            .multipleChoice()
                            .camera(true)
                            .columnCount(2)
                            .selectCount(99)
                            .checkedList(photoDatas)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // The result replaces this row's list, the outer adapter gathers
                                    // all rows again, then the strip redraws.
                                    photoDatas = result;
                                    setData(photoDatas);
                                    setPhotoDatas();
                                    notifyDataSetChanged();
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                }
                            })
                            .start();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Keeping one tile when the list is empty leaves a tap target for the picker. For
            // example, zero photos give 1 tile and four photos give 4.
            if (photoDatas.size() == 0) {
                return 1;
            } else {
                return photoDatas.size();
            }
        }

        /**
         * Shares its name with the outer row holder; inside PhotoAdapter the name refers to this
         * tile holder.
         */
        private class Viewholder extends RecyclerView.ViewHolder {
            private ImageView file_photo;

            public Viewholder(View itemView) {
                super(itemView);
                file_photo = itemView.findViewById(R.id.file_photo);

            }
        }
    }
    /**
     * Row holder with the entry's name text and the nested photo strip.
     */
    private class Viewholder extends RecyclerView.ViewHolder{
        private RecyclerView apply_file_rv;
        private TextView onaji_fudousan_txt;

        public Viewholder(View itemView) {
            super(itemView);
            onaji_fudousan_txt = itemView.findViewById(R.id.onaji_fudousan_txt);
            apply_file_rv = itemView.findViewById(R.id.apply_file_rv);

        }
    }
}
