/*
 * Feeds a list widget with one row per FeedbackOption at the current menu level, showing the
 * option's name plus an arrow when it has a submenu. Moving between levels swaps the whole list
 * through setOptions, which the back and item click listeners call.
 */
package app.ads.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ads.exchange.IdRes;
import ads.exchange.LayoutRes;

import java.util.List;

public final class FeedbackAdapter extends BaseAdapter {

  public Context context;
  public List<FeedbackOption> options;

  /**
   * 构造函数
   */
  public FeedbackAdapter(Context context, List<FeedbackOption> options) {
    this.context = context;
    this.options = options;
  }


  /**
   * Replacing the list and then notifying makes the attached view redraw with the new level.
   */
  public void setOptions(List<FeedbackOption> options) {
    this.options = options;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list shows as an empty menu.
    if (options != null) {
      return options.size();
    }
    return 0;
  }

  @Override
  public Object getItem(int position) {
    return getOption(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids can't tell options apart; callers go by position.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups happen only
    // when a row is first inflated.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(LayoutRes.layout_nath_ads_feedback_item, null);
      viewHolder = new ViewHolder();
      viewHolder.descText = convertView.findViewById(IdRes.feedback_item_desc);
      viewHolder.arrowIcon = convertView.findViewById(IdRes.feedback_item_go);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    FeedbackOption feedbackOption = getOption(position);
    // A null sub-list marks a leaf, as FeedbackOption parsing produces it, so the arrow appears
    // only on options that open another level.
    if (feedbackOption.options == null) {
      viewHolder.arrowIcon.setVisibility(View.GONE);
    } else {
      viewHolder.arrowIcon.setVisibility(View.VISIBLE);
    }
    viewHolder.descText.setText(feedbackOption.name);
    return convertView;
  }

  /**
   * 获取当前位置数据
   */
  public FeedbackOption getOption(int position) {
    // Null comes back only when there is no list; an out-of-range position throws from List.get.
    return options == null ? null : options.get(position);
  }

  final class ViewHolder {
    public TextView descText;
    public ImageView arrowIcon;
  }
}
