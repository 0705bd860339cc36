/*
 * Renders the logistics tracking entries of one SearchResultData as a timeline in a list. Each row
 * shows an entry's text and time. The first row gets the top marker and main_color text, the last
 * row gets the bottom marker with its view hidden, and middle rows get the center marker. All
 * three markers are reset on every bind before one is chosen.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.SearchResult;

/**
 * 物流信息
 *
 * */
public class TransResultAdapter extends BaseAdapter {
	/**
	 * The entry list is read through this object on every call, so a null result or null list
	 * throws.
	 */
	private SearchResult.SearchResultData mSearchResult;
	private Context context;


	public TransResultAdapter(Context context, SearchResult.SearchResultData searchResult) {
		this.mSearchResult = searchResult;
		this.context = context;
	}

	@Override
	public int getCount() {

		return mSearchResult.getLogisticsContextVOList().size();
	}

	@Override
	public Object getItem(int position) {
		return mSearchResult.getLogisticsContextVOList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Uses the parent's context for inflation and colors, shadowing the field.
		Context context = parent.getContext();
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_logistic_info, parent,false);
			holder = new ViewHolder();
			holder.ll_top = (LinearLayout) convertView.findViewById(R.id.ll_top);
			holder.ll_center = (RelativeLayout) convertView.findViewById(R.id.ll_center);
			holder.ll_bottom = (RelativeLayout) convertView.findViewById(R.id.ll_bottom);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.view = convertView.findViewById(R.id.view);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Recycled rows keep their old marker state, so all markers are reset here before one is
		// chosen.
		holder.ll_top.setVisibility(View.GONE);
		holder.ll_bottom.setVisibility(View.GONE);
		holder.ll_center.setVisibility(View.GONE);
		holder.view.setVisibility(View.VISIBLE);
		holder.tv_content.setText(mSearchResult.getLogisticsContextVOList().get(position).getContext());
		holder.tv_time.setText(mSearchResult.getLogisticsContextVOList().get(position).getTime());
		// Example: with 3 entries, row 0 is top, row 2 is bottom and row 1 is center. With one
		// entry, row 0 is also last, but this branch wins, so only the top marker shows.
		if(position == 0){
			holder.ll_top.setVisibility(View.VISIBLE);
			// Each branch sets both colors, so a recycled top row loses its highlight when it is
			// reused elsewhere.
			holder.tv_content.setTextColor(context.getResources().getColor(R.color.main_color));
			holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_color));
		} else if (position == getCount() - 1){
			holder.ll_bottom.setVisibility(View.VISIBLE);
			holder.tv_content.setTextColor(context.getResources().getColor(R.color.no_select_text));
			holder.tv_time.setTextColor(context.getResources().getColor(R.color.no_select_text));
			// INVISIBLE hides the view but keeps its space, so the row's layout does not shift.
			holder.view.setVisibility(View.INVISIBLE);
		}else{
			holder.ll_center.setVisibility(View.VISIBLE);
			holder.tv_content.setTextColor(context.getResources().getColor(R.color.no_select_text));
			holder.tv_time.setTextColor(context.getResources().getColor(R.color.no_select_text));
		}

		return convertView;
	}

	private static class ViewHolder {
		private LinearLayout ll_top;
		private RelativeLayout ll_bottom;
		private RelativeLayout ll_center;
		private TextView tv_content;
		private TextView tv_time;
		private View view;
	}

}
