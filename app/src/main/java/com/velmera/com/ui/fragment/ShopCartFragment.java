/*
 * Shows the signed-in user's shopping cart grouped by shop, lets the user select shops and single
 * items, and turns that selection into checkout, delete or move-to-favorites requests. The
 * fragment acts as the ShopCartView for a ShopCart presenter: it sends requests with the stored
 * token, and the presenter answers through the add...Info callbacks, most of which reset the
 * totals and both select-all boxes and then reload the cart. Selection lives in the flags of the
 * beans in cartVOList, which the fragment shares with ShopCartAdapter. The adapter callbacks and
 * the two select-all listeners keep shop flags and item flags in step, then call calculate() and a
 * deferred adapter refresh. calculate() has to run before buildArrays(), because it sets isSelect,
 * which gates checkout.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SameBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.DelSingleShopCartBody;
import com.velmera.com.app.model.body.MoreFavoriteBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ShopCart;
import com.velmera.com.presenter.presenterImpl.ShopCartImpl;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.adapter.ShopCartAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ShopCartView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */

public class ShopCartFragment extends BaseFragment implements ShopCartView {

    /**
     * Select-all box of the checkout bar. Its listener matches the one on delte_all_shop_cart, and
     * the code always checks or unchecks the two boxes together.
     */
    @BindView(R.id.tvShopCartSelect)
    CheckBox tvShopCartSelect;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.linear_pay)
    LinearLayout linear_pay;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.rl_collect_edit)
    RelativeLayout rl_collect_edit; //编辑按钮
    @BindView(R.id.pay)
    TextView pay; //结算
    @BindView(R.id.liner_delete)
    LinearLayout liner_delete; //删除按钮整体
    @BindView(R.id.delte_all_shop_cart)
    CheckBox delte_all_shop_cart; //全选checkbox
    @BindView(R.id.tv_delete)
    TextView tv_delete; //删除
    @BindView(R.id.remove_favorite)
    TextView remove_favorite;
    @BindView(R.id.total_price)
    TextView total_price;

    /**
     * Sent with every presenter request. initView() sets it from shared preferences on each view
     * creation.
     */
    private String token;
    private ShopCart shopCart;
    private boolean mSelect;
    private int[] productId;
    private int[] table_ids;
    /**
     * Shops returned by the last successful load, each holding its items. It is null until
     * addShopCartInfo() succeeds, and it is replaced on every reload. The adapter gets this same
     * list, so flags set here are the ones it draws.
     */
    List<ShopCartBean.ShopCartData.CartVOList> cartVOList;
    private ShopCartAdapter adapter;
    /**
     * True while any item is selected; it gates checkout in buildArrays().
     */
    private Boolean isSelect = false;
    /**
     * Running total in calculate(): the sum of price times count over the selected items.
     */
    private Double mTotalPrice1 =0.00;
    private int count = 0;
    /**
     * Selected cart ids joined by commas in buildCartId(); it stays null when nothing is selected.
     */
    private String cartId = null;
    /**
     * Scratch copy of cartVOList used by buildArrays(), so that building the order does not walk
     * the live list.
     */
    List<ShopCartBean.ShopCartData.CartVOList> list=new ArrayList<>();

    private boolean isComplete = true; //编辑与完成的显示隐藏
    private boolean isLabel = false; //判断 若 购物车为空 编辑不显示但是无法点击编辑与完成


    /**
     * The Bundle is empty; the fragment reads no arguments.
     */
    public static ShopCartFragment newInstance() {
        Bundle args = new Bundle();
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_shop_cart;
    }

    @Override
    public void initView() {
          // Nothing is loaded when the stored value equals the default passed in here. In that
          // case the list, pay bar and edit button are hidden and the empty view is shown.
          token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
          // The view is made again each time the tab is shown: it starts out of edit mode and not
          // as an empty cart, as the layout shows it.
          isComplete = true;
          isLabel = false;
          if (token.equals("token")){
                mRecyclerView.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
                linear_pay.setVisibility(View.GONE);
                rl_collect_edit.setVisibility(View.GONE);
            }else {
              // The presenter exists only on this branch. Click handlers and presenter callbacks
              // therefore assume a token was found.
              shopCart = new ShopCartImpl(this);
              shopCart.loadShopCartInfo(token);

          // Checking selects every shop and item. Unchecking clears everything only when every
          // shop is still flagged selected. OnItemCheckListener clears a shop's flag before it
          // unchecks this box, so in that case allSelect() is below the shop count and the other
          // selections stay. Example: with 3 shops, deselecting one item in shop 2 drops
          // allSelect() to 2, so nothing else is cleared.
          tvShopCartSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                  Log.e("sss","已执行bbbbbbbb");
                  if (isChecked){
                      Log.e("sss","全选4");
                      isSelect=true;
                      for (int i=0;i<cartVOList.size();i++){
                          //店铺全选
                          if (!cartVOList.get(i).getIsShopSelect()){
                              cartVOList.get(i).setShopSelect(true);
                          }
                          //店铺包含的子条目全选
                          for (int j=0;j<cartVOList.get(i).getCartProductVOList().size();j++){
                              if (!cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()){
                                  cartVOList.get(i).getCartProductVOList().get(j).setSelect(true);
                              }
                          }
                      }
                  }else{
                      Log.e("sss","不选3");
                      isSelect=false;
                      // The full clear happens only when the user unchecked the box while all 3 of
                      // 3 shops were selected.
                      if(allSelect() == cartVOList.size()){
                          for (int i=0;i<cartVOList.size();i++){
                              if (cartVOList.get(i).getIsShopSelect()){
                                  cartVOList.get(i).setShopSelect(false);
                              }
                              for (int j=0;j<cartVOList.get(i).getCartProductVOList().size();j++){
                                  if (cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()){
                                      cartVOList.get(i).getCartProductVOList().get(j).setSelect(false);
                                  }
                              }
                          }


                      }
                  }
                  calculate();
                  UpdateRecyclerView();
              }
          });

            //全选
            delte_all_shop_cart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        Log.e("sss","全选1");
                        isSelect=true;
                        for (int i=0;i<cartVOList.size();i++){
                            //店铺全选
                            if (!cartVOList.get(i).getIsShopSelect()){
                                cartVOList.get(i).setShopSelect(true);
                            }
                            //店铺包含的子条目全选
                            for (int j=0;j<cartVOList.get(i).getCartProductVOList().size();j++){
                                if (!cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()){
                                    cartVOList.get(i).getCartProductVOList().get(j).setSelect(true);
                                }
                            }
                        }
                    }else{
                        Log.e("sss","不选2");
                        isSelect=false;
                        if(allSelect() == cartVOList.size()){
                            for (int i=0;i<cartVOList.size();i++){
                                if (cartVOList.get(i).getIsShopSelect()){
                                    cartVOList.get(i).setShopSelect(false);
                                }
                                for (int j=0;j<cartVOList.get(i).getCartProductVOList().size();j++){
                                    if (cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()){
                                        cartVOList.get(i).getCartProductVOList().get(j).setSelect(false);
                                    }
                                }
                            }


                        }
                    }
                    calculate();
                    UpdateRecyclerView();

                }
            });



        }
    }

    /**
     * The refresh is posted to the thread's message queue rather than run at once. It then happens
     * after the current checkbox callback returns, and RecyclerView refuses adapter notifications
     * made while it is computing a layout or scrolling.
     */
    private void UpdateRecyclerView(){
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }



    //判断店铺被选中数量
    private int allSelect(){
        int sum=0;
        for (int i=0;i<cartVOList.size();i++){
            if (cartVOList.get(i).getIsShopSelect()){
                sum++;
            }
        }
        System.out.println(sum);
        return sum;
    }

    //店铺中条目 条目选计算
    private int allChildSelect(int position){
        int sum=0;
        for (int i=0;i<cartVOList.get(position).getCartProductVOList().size();i++){
            if (cartVOList.get(position).getCartProductVOList().get(i).getIsSelect()){
                sum++;
                System.out.println(position+":"+i+":"+cartVOList.get(position).getCartProductVOList().get(i).getIsSelect());
            }
        }
        return sum;
    }

    @OnClick({R.id.pay, R.id.rl_collect_edit, R.id.tv_delete,R.id.remove_favorite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // Recalculating first makes isSelect reflect the current item flags, which
                // buildArrays() checks.
                calculate();
             buildArrays();
                break;
            case R.id.rl_collect_edit:
                // Toggles between checkout mode (pay bar) and edit mode (delete bar). When isLabel
                // marks an empty cart, neither bar is shown and the label text is blanked on the
                // way back.
                if (isComplete) {  //编辑是完成
                    edit.setText("完成");
                    linear_pay.setVisibility(View.GONE);
                    liner_delete.setVisibility(isLabel ? View.GONE : View.VISIBLE);
                    isComplete = false;

                } else {
                    if (isLabel) {
                        isComplete = true;
                        edit.setText("");
                        linear_pay.setVisibility(View.GONE);
                        liner_delete.setVisibility(View.GONE);

                    } else {
                        isComplete = true;
                        edit.setText("编辑");
                        linear_pay.setVisibility(View.VISIBLE);
                        liner_delete.setVisibility(View.GONE);

                    }

                }
                break;

            case R.id.remove_favorite: //查询被选中的数组 移除收藏夹
                // Ids of all selected items. If none are selected, an empty array is still sent.
                int[] ids= getProductId();
                MoreFavoriteBody body = new MoreFavoriteBody();
                body.setShoppingCartIds(ids);
                shopCart.loadMoreFavoriteInfo(token,body);
                break;

            case R.id.tv_delete:
                // When the select-all box of the delete bar is checked, one request removes the
                // whole cart. Otherwise only the selected ids are sent.
                if (delte_all_shop_cart.isChecked()){//全选checkbox
                   shopCart.loadDelAllShopCartInfo(token);
                }else { //删除购物车
                 buildCartId();
                }

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);

    }

    @Override
    public void addShopCartInfo(ShopCartBean bean) {

            // A successful load builds a new adapter on the fresh list and sets its callbacks
            // again, so no state from the previous list survives a reload.
            if (bean.isSuccess()) {
                rl_collect_edit.setVisibility(View.VISIBLE);
                cartVOList = bean.getData().getCartVOList();

            adapter = new ShopCartAdapter(this,getActivity(), getContext(), cartVOList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);

            adapter.setCallBack(new ShopCartAdapter.allCheck() {
                @Override
                public void OnCheckListener(boolean isSelected, int position) {
                    // The shop flag is stored before allSelect() runs, so the count includes this
                    // change. Calling setChecked fires the select-all listeners only when the box
                    // state actually changes. When the last shop becomes selected, those listeners
                    // then select every item of every shop.
                    cartVOList.get(position).setShopSelect(isSelected);
                    //判断店铺是否全部选中
                    if (allSelect() == cartVOList.size()) {

                        isSelect = true;
                        tvShopCartSelect.setChecked(true);
                        delte_all_shop_cart.setChecked(true);

                    } else {
                        isSelect = false;
                        tvShopCartSelect.setChecked(false);
                        delte_all_shop_cart.setChecked(false);
                    }


                    // Selecting a shop selects all of its items. Deselecting clears its items only
                    // when all of them were selected. Example: with 3 of 3 selected they are all
                    // cleared, but with 2 of 3 the two stay selected.
                    if (isSelected) {
                        Log.e("eeeee", "qqqqq");
                        for (int i = 0; i < cartVOList.get(position).getCartProductVOList().size(); i++) {
                            if (!cartVOList.get(position).getCartProductVOList().get(i).getIsSelect()) {
                                cartVOList.get(position).getCartProductVOList().get(i).setSelect(true);
                                isSelect = true;

                            }

                        }

                    } else {
                        Log.e("rrrrrr", "qqqqq");
                        if (allChildSelect(position) == cartVOList.get(position).getCartProductVOList().size()) {
                            for (int i = 0; i < cartVOList.get(position).getCartProductVOList().size(); i++) {
                                if (cartVOList.get(position).getCartProductVOList().get(i).getIsSelect()) {
                                    cartVOList.get(position).getCartProductVOList().get(i).setSelect(false);


                                }
                            }
                        }
                    }

                    // calculate() recomputes isSelect from the item flags, which replaces the
                    // values set above.
                    calculate();
                    UpdateRecyclerView();


                }

                @Override
                public void OnItemCheckListener(boolean isSelected, int parentposition, int chaildposition) {
                    Log.e("qqqq", "qqqqq");
                    // After an item changes, the shop flag is set to whether all of that shop's
                    // items are now selected. Only the deselect branch touches the select-all
                    // boxes; selecting the last item does not check them.
                    cartVOList.get(parentposition).getCartProductVOList().get(chaildposition).setSelect(isSelected);


                    //判断店铺被选中的条目是否等于此店铺包含的条目总数
                    if (allChildSelect(parentposition) == cartVOList.get(parentposition).getCartProductVOList().size()) {
                        Log.e("wwwwww", "qqqqq");
                        cartVOList.get(parentposition).setShopSelect(true);
                        isSelect = true;


                    } else {
                        Log.e("ttttt", "qqqqq");
                        cartVOList.get(parentposition).setShopSelect(false);
                        tvShopCartSelect.setChecked(false);
                        delte_all_shop_cart.setChecked(false);
                    }

                    calculate();
                    UpdateRecyclerView();

                }
            });
        } else {

                // Any response not marked as a success is shown as an empty cart. isLabel records
                // this for the edit toggle, and the select-all boxes stop taking clicks.
                isLabel = true;
                tvShopCartSelect.setClickable(false);
                delte_all_shop_cart.setClickable(false);
                linear_pay.setVisibility(View.GONE);
                pay.setText("结算(0)");
                total_price.setText("¥ 0.00");
                linear_pay.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);

            }
    }

    @Override
    public void addUpdateProductCountInfo(UpdateProductCountBody body) {
        // The adapter reports a count change through this view method, and it is passed on to the
        // presenter with the token.
        shopCart.loadUpdateProductCountInfo(token,body);

    }

    @Override
    public void addSucceedUpdateInfo(UpdateProductCountBean bean) {
        // On success the adapter is redrawn and the totals follow the new count.
        if (bean.getSuccess()){
            adapter.notifyDataSetChanged();
            calculate();
        }else {
            ToastUitl.showToastWithImg("修改产品数量失败", R.mipmap.ic_error);
            // the refused count was already on the row: show the cart as the server keeps it
            pay.setText("结算(0)");
            total_price.setText("¥ 0.00");
            delte_all_shop_cart.setChecked(false);
            tvShopCartSelect.setChecked(false);
            shopCart.loadShopCartInfo(token);
        }
    }

    @Override
    public void addCallBackInfo(int parent, int position, String url, String sort, double price) {
        // Replaces the photo, name and price of one item in the list the adapter draws. The price
        // feeds the total, so calculate() runs after the redraw.
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemPhoto(url);
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemName(sort);
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemPrice(price);
        adapter.notifyDataSetChanged();
        calculate();
    }

    //计算结算数量

    public void calculate() {
        int sum=0;
        mTotalPrice1 = 0.00;
        isSelect = false;
        for (int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                if (cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()) {
                    isSelect = true;
                    sum++;

                    mTotalPrice1 += cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice() * cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount();


                }
            }
        }
        pay.setText("结算(" + sum + ")");
        total_price.setText("¥ " + Utils.priceFormat(mTotalPrice1));
    }

    /**
     * Collects the cart ids of selected items, shop by shop and in list order. The result is also
     * kept in productId. With nothing selected it is an empty array.
     */
    public int[] getProductId() {

        List<Integer> list = new ArrayList<>();

        for (int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                if (cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()) {
                    list.add(cartVOList.get(i).getCartProductVOList().get(j).getSystemShoppingCartId());

                }
            }
        }
        productId = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            productId[i] = list.get(i);
        }
        return productId;
    }

    //删除购物车
    public void buildCartId(){

        // cartId is reset on every call, so a leftover value cannot trigger a request. The string
        // is trimmed of its trailing comma after each append, then split and parsed back into
        // ints. Example: ids 7 and 9 give "7,9" and then [7, 9].
        cartId = null;
        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {

                if (cartVOList.get(i).getCartProductVOList().get(j).getIsSelect()) {
                    builder.append(cartVOList.get(i).getCartProductVOList().get(j).getSystemShoppingCartId() + ",");
                    cartId=builder.toString().substring(0,builder.toString().length()-1);
                }
            }
        }
        // With no selected item cartId stays null, and no delete request is sent.
        if (cartId!=null){
            String[] strarr = cartId.split(",");
            table_ids = new int[strarr.length];
            for (int i = 0; i < strarr.length; i++) {
                table_ids[i] = Integer.parseInt(strarr[i]);
            }
              DelSingleShopCartBody body=new DelSingleShopCartBody();
               body.setIds(table_ids);
            shopCart.loadDelSingleShopCartInfo(token,body);
        }


    }

    /**
     * Only runs when isSelect is true, which calculate() sets while any item is selected. Each
     * shop that has selected items is passed on as a copy holding just those items.
     * onActivityResult reloads the cart when the order screen returns result 1.
     */
    public void buildArrays(){
        if (isSelect) {
            list.clear();
            list.addAll(cartVOList);

            StringBuilder builder=new StringBuilder();
             List<ShopCartBean.ShopCartData.CartVOList> mlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
               List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cartProductVOList=new ArrayList<>();
                for (int j = 0; j < list.get(i).getCartProductVOList().size(); j++) {
                    //店铺下面单个条目
                    if (list.get(i).getCartProductVOList().get(j).getIsSelect()) {
                        cartProductVOList.add(list.get(i).getCartProductVOList().get(j));
                        builder.append(list.get(i).getCartProductVOList().get(j).getSystemShoppingCartId() + ",");
                    }
                }

                if (cartProductVOList.size()>0){
                    ShopCartBean.ShopCartData.CartVOList shop = new ShopCartBean.ShopCartData.CartVOList();
                    shop.setSellerInfoVO(list.get(i).getSellerInfoVO());
                    shop.setCartProductVOList(cartProductVOList);
                    mlist.add(shop);
                }

            }
            // Removes the trailing comma. The builder is not empty here, because isSelect comes
            // from calculate() run just before this in OnClick.
            String  shopId=builder.toString().substring(0,builder.toString().length()-1);



            // Posted sticky so that the order screen, which is only started on the next lines,
            // still receives the selected shops when it subscribes later.
            EventBus.getDefault().postSticky(mlist);
            Intent intent = new Intent();
            intent.setClass(getActivity(), MakeSureOrderActivity.class);
            intent.putExtra("shopId", shopId);
            // Request code 1 is the one onActivityResult() checks before reloading.
            startActivityForResult(intent, 1);
        }else{
                ToastUitl.showShort("暂未选择商品");
        }
    }

    @Override
    public void addResetInfo() {
        // Only redraws from the current list; the totals are not recalculated.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addDelteAllShopCartInfo(CommonBean bean) {
        if (bean.getSuccess()){
            linear_pay.setVisibility(View.GONE);
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            pay.setText("结算(0)");
            total_price.setText("¥ 0.00");
            // The adapter is emptied and the select-all boxes are cleared before the reload.
            // addShopCartInfo() then rebuilds everything from the server's reply.
            adapter.clear();
            adapter.notifyDataSetChanged();
            delte_all_shop_cart.setChecked(false);
            tvShopCartSelect.setChecked(false);
            shopCart.loadShopCartInfo(token);
        }else{
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }

    }

    @Override
    public void addDelteSingleShopCartInfo(CommonBean bean) {
        if (bean.getSuccess()){
            pay.setText("结算(0)");
            // Edit mode stays on after a delete, so the user can keep deleting from the reloaded
            // list. isComplete is false, so the next edit-button click returns to checkout mode.
            isComplete = false;
            edit.setText("完成");
            total_price.setText("¥0.00");
            adapter.notifyDataSetChanged();
            delte_all_shop_cart.setChecked(false);
            tvShopCartSelect.setChecked(false);
            shopCart.loadShopCartInfo(token);
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);

        }else{
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }


    }

    @Override
    public void addMoreFavoriteInfo(SameBean bean) {
        if (bean.getSuccess()){
            pay.setText("结算(0)");
            total_price.setText("¥ 0.00");
            delte_all_shop_cart.setChecked(false);
            tvShopCartSelect.setChecked(false);
            // The moved items are expected to be gone from the reloaded cart, so totals and the
            // select-all boxes are reset before the reload.
            shopCart.loadShopCartInfo(token);
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);

        }else{
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }

    }

    //确认订单页返回后重置选中状态并重新加载购物车
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the current selection and totals as they are.
        if (resultCode == 1 && requestCode == 1) {
            isSelect = false;
            pay.setText("结算(0)");
            total_price.setText("¥ 0.00");
            delte_all_shop_cart.setChecked(false);
            tvShopCartSelect.setChecked(false);
            shopCart.loadShopCartInfo(token);
        }
    }
}
