/*
 * Binds a list of FriendBean entries into recycled list rows. Each row shows the shop title,
 * purchase count, formatted amount, rounded logo, a certification badge and an expandable action
 * area. A letter header appears only on the first row whose first letter matches that group, found
 * by getPositionForSection. Taps on the expand area, the QR-code button and the send-message
 * button pass the row position to the ContactSellerView. The adapter never changes the list
 * itself; the expanded state is read from each bean's isSelect flag.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ContactSellerView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 好友列表的适配器
 *
 * */
public class SortAdapter extends BaseAdapter {

	/**
	 * Held as given, not copied. getCount calls size() on it, so a null list throws on the first
	 * layout pass.
	 */
	private List<FriendBean> list = null;

	private Context mContext;

	ContactSellerView contactSellerView;

	/**
	 * The caller keeps the same list reference, so its later changes appear here once the list is
	 * redrawn.
	 */
	public SortAdapter(ContactSellerView contactSellerView, Context mContext, List<FriendBean> list) {
		this.mContext = mContext;
		this.list = list;
		this.contactSellerView = contactSellerView;
	}
	@Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when rows are inserted or removed.
        return position;
    }

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		FriendBean user = list.get(position);
		ViewHolder viewHolder;
		// A new row gets its child views looked up once and stored in its tag, and a recycled row
		// reuses them.
		if (view == null) {
            viewHolder = new ViewHolder();
            // The row is inflated without a parent, so the item root's layout parameters are not
            // resolved against the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
			viewHolder.name = (TextView) view.findViewById(R.id.name);
			viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);

            viewHolder.buy_count = (TextView) view.findViewById(R.id.buy_count);
            viewHolder.tans_account = (TextView) view.findViewById(R.id.tans_account);
            viewHolder.tc_generate_qrcode = (TextView) view.findViewById(R.id.tc_generate_qrcode);
            viewHolder.shopImg = view.findViewById(R.id.shopImg);
            viewHolder.expand = (RelativeLayout) view.findViewById(R.id.expand);
            viewHolder.vip = (ImageView) view.findViewById(R.id.vip);
            viewHolder.linear_expand = (LinearLayout) view.findViewById(R.id.linear_expand);
            viewHolder.send_msg = (TextView)view.findViewById(R.id.send_msg);
			view.setTag(viewHolder);
		} else {
            viewHolder = (ViewHolder) view.getTag();
		}

		// 根据position获取分类的首字母
		String catalog = list.get(position).getFirstLetter();

		// 如果当前位置等于该分类首字母第一次出现的位置，则显示分类标题
		if (position == getPositionForSection(catalog)) {
            // Example: with first letters A, A, B, row 1 finds A at index 0 and hides its header,
            // while row 2 finds B at 2 and shows "B".
            viewHolder.catalog.setVisibility(View.VISIBLE);
            // The lookup ignores case, so "a" and "A" form one group, and the header is shown in
            // upper case.
            viewHolder.catalog.setText(user.getFirstLetter().toUpperCase());
		} else {
            viewHolder.catalog.setVisibility(View.GONE);
		}

        viewHolder.name.setText( list.get(position).getShopTitle());
        // Concatenating with "" passes a String, so setText does not treat the count as a resource
        // id.
        viewHolder.buy_count.setText(""+ list.get(position).getShoppingCount());
        viewHolder.tans_account.setText("¥ " + Utils.priceFormat( list.get(position).getShoppingAmount()));

        // The logo gets 20-pixel rounded corners, and the same icon is shown while loading and on
        // error. SOURCE caches the original download on disk.
        Glide.with(mContext).load(list.get(position).getShopLogo())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.shopImg);

        // 复用的视图可能之前被隐藏
        viewHolder.vip.setVisibility(View.VISIBLE);
        // The badge is hidden only for a null level. "0" shows icon_glod_vip, "1" shows
        // icon_bojin_vip, and any other value, such as "2", shows icon_diamos_vip.
        if (list.get(position).getCertificationLevel() == null){
            viewHolder.vip.setVisibility(View.GONE);
        }else if (list.get(position).getCertificationLevel().equals("0")){//金V
            viewHolder.vip.setImageResource(R.mipmap.icon_glod_vip);
        }else if (list.get(position).getCertificationLevel().equals("1")){
            viewHolder.vip.setImageResource(R.mipmap.icon_bojin_vip);
        }else{
            viewHolder.vip.setImageResource(R.mipmap.icon_diamos_vip);
        }

        // Both branches set visibility, so a recycled row never keeps another row's expanded
        // state.
        if (list.get(position).getIsSelect()){
            viewHolder.linear_expand.setVisibility(View.VISIBLE);
        }else{
            viewHolder.linear_expand.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        viewHolder.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactSellerView.expandList(position);
            }
        });

        viewHolder.tc_generate_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactSellerView.requestQrcodeUrl(position);
            }
        });

        viewHolder.send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactSellerView.startChatActivity(position);
            }
        });
        return view;
	}

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls.
     */
    static final class ViewHolder {
        TextView catalog;
        TextView name;

        TextView buy_count;
        TextView tans_account;
        TextView tc_generate_qrcode;
        ImageView shopImg;
        ImageView vip;
        RelativeLayout expand;
        LinearLayout linear_expand;
        TextView send_msg;

    }

	/**
	 * 根据分类的首字母获取其在列表中第一次出现的位置，没有则返回-1
	 */
	public int getPositionForSection(String catalog) {
		// This is a linear scan from index 0, run once per bound row, so it returns the earliest
		// match even if a letter's rows are not contiguous. A null catalog throws here.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getFirstLetter();
			if (catalog.equalsIgnoreCase(sortStr)) {
				return i;
			}
		}

		// -1 never equals a valid position, so a letter that is not found leaves the header
		// hidden.
		return -1;
	}

}
