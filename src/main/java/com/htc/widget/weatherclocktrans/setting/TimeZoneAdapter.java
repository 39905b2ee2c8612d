/*
 * Supplies the city-list rows to the list view. Each row shows one map's KEY_DISPLAYNAME as a
 * single text line with the secondary line hidden. The adapter keeps the list reference it is
 * given, and WorldClockTask builds a new adapter for each reloaded list.
 */
package com.htc.widget.weatherclocktrans.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.htc.lib1.cc.widget.HtcListItem2LineText;
import com.htc.widget.weatherclocktrans.R;

import java.util.HashMap;
import java.util.List;

public class TimeZoneAdapter
  extends BaseAdapter
{
  private List<HashMap<String, String>> mDataList;
  private LayoutInflater mInflater;
  
  public TimeZoneAdapter(Context context, List<HashMap<String, String>> dataList)
  {
    this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.mDataList = dataList;
  }
  
  /**
   * A recycled convertView is reused; otherwise the row layout is inflated without attaching it to
   * parent.
   */
  private View getPlainView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      convertView = this.mInflater.inflate(R.layout.common_list_item, parent, false);
    }
    HtcListItem2LineText text = null;
    if (convertView != null) {
      text = convertView.findViewById(R.id.item_text);
    }
    // An out-of-range position returns the view without setting text, so a recycled view keeps its
    // old label.
    if ((position != -1) && (position < this.mDataList.size()))
    {
      HashMap<String, String> map = this.mDataList.get(position);
      if ((map != null) && (text != null))
      {
        text.setPrimaryText(map.get(HtcClockSetting.KEY_DISPLAYNAME));
        text.setSecondaryTextVisibility(View.GONE);
      }
    }
    return convertView;
  }
  
  public final int getCount()
  {
    return this.mDataList.size();
  }
  
  public final Object getItem(int position)
  {
    return this.mDataList.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The id is the position, which is what the click listener passes on.
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getPlainView(position, convertView, parent);
  }
}
