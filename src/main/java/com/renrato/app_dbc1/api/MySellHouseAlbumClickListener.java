/*
 * Callback carrying an int type, a list of album-library AlbumFile items and the view involved.
 */
package com.renrato.app_dbc1.api;

import android.view.View;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public interface MySellHouseAlbumClickListener {

    void OnMySellHouseAlbumClick(int type, ArrayList<AlbumFile> list, View view);

}
