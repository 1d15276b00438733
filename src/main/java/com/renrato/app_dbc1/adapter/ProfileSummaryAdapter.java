/*
 * Fills a ListView-style adapter with ProfileSummary items. Each row is inflated from the given
 * resource, and its avatar, name and description views are cached in a ViewHolder stored as the
 * view's tag. Recycled views reuse that holder, and each call sets the avatar image resource and
 * the name.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.model.ProfileSummary;
import com.renrato.app_dbc1.ui.im.CircleImageView;

import java.util.List;

public class ProfileSummaryAdapter extends ArrayAdapter<ProfileSummary> {
    /**
     * Layout resource inflated for each new row.
     */
    private int resourceId ;
    /**
     * The view and viewHolder fields only hold the row of the latest getView call; both are
     * reassigned before use.
     */
    private View view;
    private ViewHolder viewHolder;

    public ProfileSummaryAdapter(@NonNull Context context, int resource, @NonNull List<ProfileSummary> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // Reuse relies on every view this adapter creates carrying its ViewHolder as a tag.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.name = view.findViewById(R.id.name);
            viewHolder.des = view.findViewById(R.id.description);
            view.setTag(viewHolder);
        }
        ProfileSummary profile =  getItem(position);
        viewHolder.avatar.setImageResource(profile.getAvatarRes());
        viewHolder.name.setText(profile.getName());
        return view;
    }

    /**
     * Cached view references for one row.
     */
    public class ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView des;
    }
}
