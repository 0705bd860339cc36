/*
 * Shows a bottom popup where the user picks one of two options, coded "01" and "02", and hands the
 * chosen code back to the order view. The constructor highlights the option that matches the given
 * code. Clicks on either option update label and the highlight, and commit passes label to
 * orderView.PopupArriveReturn before dismissing. When the pay mode is cash on delivery, option
 * "02" cannot be chosen.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MakeSureOrderView;

import razerdp.basepopup.BasePopupWindow;

public class PopupArriveAccount extends BasePopupWindow implements View.OnClickListener {
    private TextView seven_arrvie, commit,away_arrvie;
    private ImageView close_dialog;
    private View popupView;
    private MakeSureOrderView orderView;
    private String token,payMode;
    /**
     * Code sent by commit; it starts as the code given to the constructor and changes when an
     * option is clicked.
     */
    private String label;
    Activity context;
    public PopupArriveAccount(MakeSureOrderView orderView,Activity context,String arriveMode,String payMode) {
        super(context);
        // bindEvent looks up views only when popupView is already set, and the lines below use
        // away_arrvie and seven_arrvie at once, so the popup view must exist by the time
        // super(context) returns. bindEvent needs no context, so it may run before that field is
        // assigned.
        bindEvent();
        this.context=context;
        this.orderView=orderView;
        this.payMode=payMode;
        this.label=arriveMode;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        // Code "01" highlights away_arrvie. Any other code, including an unknown one, highlights
        // seven_arrvie while label keeps the given value. A null arriveMode throws here.
        if(arriveMode.equals("01")){
            resetBgColor();
            away_arrvie.setBackgroundResource(R.drawable.round_rectangle_bg_on);
            away_arrvie.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            resetBgColor();
            seven_arrvie.setBackgroundResource(R.drawable.round_rectangle_bg_on);
            seven_arrvie.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.item_arrive_account,null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        if(popupView!=null){
            close_dialog = popupView.findViewById(R.id.close_dialog);
            commit = popupView.findViewById(R.id.commit);
            seven_arrvie = popupView.findViewById(R.id.seven_arrvie);
            away_arrvie = popupView.findViewById(R.id.away_arrvie);

            close_dialog.setOnClickListener(this);
            seven_arrvie.setOnClickListener(this);
            away_arrvie.setOnClickListener(this);
            commit.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.commit:
               // Only commit reports back to the order view; closing the popup leaves the caller's
               // mode as it was.
               orderView.PopupArriveReturn(label);
               dismiss();
               break;
           case R.id.close_dialog:
               dismiss();
               break;
            case R.id.away_arrvie:
                label="01";
                resetBgColor();
                away_arrvie.setBackgroundResource(R.drawable.round_rectangle_bg_on);
                away_arrvie.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case R.id.seven_arrvie:
                // With this pay mode the click only shows a toast, so label and the highlight stay
                // on their current option.
                if(payMode.equals("货到付款")){
                    ToastUitl.showLong("货到付款不能选择无忧退换");
                }else{
                    label="02";
                    resetBgColor();
                    seven_arrvie.setBackgroundResource(R.drawable.round_rectangle_bg_on);
                    seven_arrvie.setTextColor(context.getResources().getColor(R.color.white));
                }

                break;
       }

    }


    /**
     * Puts both options in the unselected look; each highlight step calls this first, so only one
     * option appears selected.
     */
    public void resetBgColor(){
        seven_arrvie.setBackgroundResource(R.drawable.round_rectangle_bg);
        seven_arrvie.setTextColor(context.getResources().getColor(R.color.product_category));
        away_arrvie.setBackgroundResource(R.drawable.round_rectangle_bg);
        away_arrvie.setTextColor(context.getResources().getColor(R.color.product_category));
    }
}
