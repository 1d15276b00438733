/*
 * Binds a list of progress entries into a RecyclerView drawn as a timeline. onCreateViewHolder
 * inflates one row layout, and onBindViewHolder hands the index to the holder's setPosition.
 * setPosition reads the entry from the shared list, shows its getSlmc text, picks an icon by
 * matching that text against four fixed strings, and hides the connector above the first row and
 * below the last. The list is kept by reference, not copied, so every bind and count reads the
 * caller's current contents.
 */
package com.renrato.app_dbc1.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.ProgressQueryResultEntity;

import java.util.List;

public class ProgressTimeAdapter extends RecyclerView.Adapter {
    private List<ProgressQueryResultEntity.ProgressBean> data;
    /**
     * Used only to reach resources when decoding the status icons.
     */
    private Activity activity;

    public ProgressTimeAdapter(Activity activity, List<ProgressQueryResultEntity.ProgressBean> data) {
        this.activity=activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params and
        // leaves attaching the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_new_progress_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setPosition(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since it is read directly with no check.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View view_linetop;
        private View view_linebottom;
        private ImageView iv_progress;
        private TextView txt_date_title;
        private int position;
        private ProgressQueryResultEntity.ProgressBean timeData;

        public ViewHolder(View itemView) {
            super(itemView);
            view_linetop = itemView.findViewById(R.id.view_linetop);
            view_linebottom = itemView.findViewById(R.id.view_linebottom);
            iv_progress = itemView.findViewById(R.id.iv_progress);
            txt_date_title = itemView.findViewById(R.id.tv_progress_sheet_state);
        }

        /**
         * Called on every bind, so each branch below sets its view in both cases. Otherwise a
         * recycled holder would keep the text or icon of the row it showed before.
         */
        public void setPosition(int position) {
            this.position = position;
            timeData = data.get(position);
            if (TextUtils.isEmpty(timeData.getSlmc())) {
                txt_date_title.setText("");
            } else {
                txt_date_title.setText(timeData.getSlmc());
            }
            // Exact string matches pick the icon. A null or any other value falls through to the
            // same image as the fourth match. A new bitmap is decoded from resources on each bind.
            if ("受理中".equals(timeData.getSlmc())) {
                Bitmap yijiaohao = BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.jinduchax_yijiaohao);
                iv_progress.setImageBitmap(yijiaohao);
            } else if ("可领证".equals(timeData.getSlmc())) {
                Bitmap yiquhao = BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.jinduchax_yiquhao);
                iv_progress.setImageBitmap(yiquhao);
            } else if ("已领证".equals(timeData.getSlmc())) {
                Bitmap yilingzheng = BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.jinduchax_yilingzheng);
                iv_progress.setImageBitmap(yilingzheng);
            } else if ("已结案".equals(timeData.getSlmc())) {
                Bitmap yiwancheng = BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.jinduchax_yiwancheng);
                iv_progress.setImageBitmap(yiwancheng);
            } else {
                Bitmap yiwancheng = BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.jinduchax_yiwancheng);
                iv_progress.setImageBitmap(yiwancheng);
            }
            // recycled holders must get their lines back
            if (position == 0) {
                view_linetop.setVisibility(View.INVISIBLE);
            } else {
                view_linetop.setVisibility(View.VISIBLE);
            }
            // With three entries, row 0 hides the top line, row 2 hides the bottom one and row 1
            // shows both; a single entry hides both.
            if (position == data.size() - 1) {
                view_linebottom.setVisibility(View.INVISIBLE);
            } else {
                view_linebottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
