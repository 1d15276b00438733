// Stand-in for the QPopuWindow library (a popup menu of text items shown at a screen point).
package cn.andy.qpopuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A row of text items in a popup. Tapping an item closes the popup and reports the bound view, the
 * bound list position and the item's index to the listener.
 */
public class QPopuWindow extends PopupWindow {
    private static QPopuWindow instance;

    private final Context context;
    public final Builder builder = new Builder();

    private View anchor;
    private int listPosition;
    private int x;
    private int y;
    private OnPopuListItemClickListener listener;

    private QPopuWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * One popup per context: the same instance is handed out until another context asks.
     */
    public static QPopuWindow getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new QPopuWindow(context);
        }
        return instance;
    }

    public interface OnPopuListItemClickListener {
        void onPopuListItemClick(View anchorView, int anchorViewPosition, int position);
    }

    public class Builder {
        public Builder bindView(View anchorView, int anchorViewPosition) {
            anchor = anchorView;
            listPosition = anchorViewPosition;
            return this;
        }

        /**
         * Builds the item row; the popup takes the row's measured size, so getHeight() is known
         * before show().
         */
        public Builder setPopupItemList(String[] items) {
            if (isShowing()) {
                dismiss();
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.DKGRAY);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(15);
                item.setPadding(36, 24, 36, 24);
                item.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onPopuListItemClick(anchor, listPosition, index);
                    }
                });
                row.addView(item);
            }
            row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            setContentView(row);
            setWidth(row.getMeasuredWidth() > 0 ? row.getMeasuredWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(row.getMeasuredHeight() > 0 ? row.getMeasuredHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
            return this;
        }

        /**
         * The popup's top-left corner on the screen.
         */
        public Builder setPointers(int rawX, int rawY) {
            x = rawX;
            y = rawY;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener l) {
            listener = l;
            return this;
        }

        public void show() {
            if (anchor != null && getContentView() != null) {
                showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
        }
    }
}
