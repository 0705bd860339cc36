/*
 * Lets the user choose whether to take a credit term on the current order, and if so how much of
 * the amount due to defer and until which day, then hands that choice back to the calling screen.
 * The starting state arrives as a sticky ApplyAccountBean over EventBus. initView registers the
 * activity, and onEventMainThread stores the amount due in thisApplyMoney and restores any earlier
 * choice into the views. Typing in apply_account keeps firstPaymentMoney current through
 * onTextChanged, and the date picker built by initTimePicker fills select_time and day_count. The
 * submit branch of OnClick packs everything into a new bean and returns it with result code 3
 * under the extra key "applyAccount".
 */
package com.velmera.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ApplyAccountBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请账期页面
 */

public class ApplyAccountActivity extends BaseCommonActivity implements TextWatcher {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.un_apply_account)
    ImageView un_apply_account;//不申请账期贷款
    @BindView(R.id.img_apply_account)
    ImageView img_apply_account;//申请账期贷款
    @BindView(R.id.linear_apply_account)
    LinearLayout linear_apply_account;
    /**
     * Only "01" and "02" are ever assigned. Submit tests for "01", so any other value takes the
     * no-credit branch. "02" matches the initial screen before an event arrives.
     */
    String isApply = "02";//是否申请账期，01：申请，02：不申请

    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;

    @BindView(R.id.tc_explain)
    TextView tc_explain;//提出说明

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.apply_account)
    EditText apply_account;//账期贷款
    /**
     * Set only from the event's first payment amount. It is the ceiling checked both while typing
     * and on submit, and the base that typed amounts are subtracted from. It stays zero until the
     * sticky event is delivered.
     */
    private double thisApplyMoney;//本次订单应付金额
    /**
     * Kept equal to thisApplyMoney minus the typed amount; for example, 100 due and 30 typed gives
     * 70. Submit stores it as the first payment.
     */
    private double firstPaymentMoney;//本次订单申请账期后支付的金额
    @BindView(R.id.apply_account_money)
    TextView apply_account_money;
    @BindView(R.id.select_time)
    TextView select_time;//选择时间
    @BindView(R.id.pay_time)
    LinearLayout pay_time;//账期的最后时间
    @BindView(R.id.day_count)
    TextView day_count;//共几天
    /**
     * Read from apply_account only when submit is pressed.
     */
    String applyMoney;//申请账期的金额
    /**
     * The text of select_time at submit time, in the yyyy-MM-dd form that df parses.
     */
    String payTime;//申请账期的最后时间
    @BindView(R.id.apply_total_money)
    TextView apply_total_money;//本次订单应付金额的全部金额


    /**
     * Built once in initTimePicker. OnClick checks it for null before showing it.
     */
    private TimePickerView pvTime;//时间选择器

    @Override
    public void initContentView() {
        setContentView(R.layout.at_apply_account);
    }

    @Override
    public void initView() {
        // Registers after the views are bound, so the sticky bean delivered on registration can
        // write into them. onDestroy unregisters.
        EventBus.getDefault().register(this);
        rl_collect_clear.setVisibility(View.VISIBLE);
        title_name.setText("申请账期");
        right_name.setText("账期说明");
        String explain = "需要申请账期的用户，建议先<font color='#e92d11'>联系商家</font>确认，提交申请效率。";
        // Html.fromHtml turns the font tag into a colored span inside the text.
        tc_explain.setText(Html.fromHtml(explain));
        // The activity is its own watcher, so every edit of the amount goes through onTextChanged.
        apply_account.addTextChangedListener(this);
        // The picker is built up front so the pay_time click only has to show it.
        initTimePicker();
    }

    /**
     * One handler serves all seven clickable views; the ViewBinding class routes each listener
     * here.
     */
    @OnClick({R.id.un_apply_account, R.id.img_apply_account, R.id.pay_time, R.id.submit, R.id.rl_back, R.id.right_name, R.id.apply_total_money})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.un_apply_account://不申请账期
                // Switching the credit term off swaps the check icons and hides the input block
                // with INVISIBLE, which keeps its space in the layout.
                isApply = "02";
                img_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check);
                un_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check_on);
                linear_apply_account.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_apply_account://申请账期
                isApply = "01";
                img_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check_on);
                un_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check);
                linear_apply_account.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_time:
                // Hides the keyboard first so it does not cover the picker.
                View views = getCurrentFocus();
                if (views != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
                }
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.apply_total_money:
                // Fills the field with the full amount due, which runs onTextChanged and brings
                // the payable amount down to zero.
                apply_account.setText(thisApplyMoney + "");
                break;
            case R.id.submit://提交申请账期
                if (isApply.equals("01")) {
                    //申请账期
                    payTime = select_time.getText().toString();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                        Date d1 = df.parse(payTime);
                        // Today's date is rebuilt from calendar fields read in GMT+8 and parsed
                        // with the same format, so both dates are midnights. Two dates 7 days
                        // apart differ by 604800000 ms, and dividing by 86400000 gives 7.
                        Date d2 = df.parse(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
                        long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                        long days = diff / (1000 * 60 * 60 * 24);
                        applyMoney = apply_account.getText().toString();
                        // Repeats the bound that onTextChanged checks, because the field can still
                        // hold a larger amount. The warning replaces the payable line and the
                        // screen stays open.
                        if (Double.parseDouble(applyMoney) > thisApplyMoney) {
                            apply_account_money.setText("申请的账期不能大于本次应付的金额");
                            return;
                        }
                        ApplyAccountBean applyAccountBean = new ApplyAccountBean();
                        applyAccountBean.setIsApply(isApply);
                        applyAccountBean.setDetailsTime(payTime);
                        applyAccountBean.setFirstPaymentMoney(firstPaymentMoney);
                        applyAccountBean.setApplyMoney(Double.parseDouble(applyMoney));
                        // days is a long and is turned into an int through its decimal string.
                        applyAccountBean.setPayTime(Integer.parseInt(days + ""));
                        Intent intent = new Intent();
                        intent.putExtra("applyAccount", applyAccountBean);
                        // Result code 3 and the key "applyAccount" are what the caller receives.
                        setResult(3, intent);
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(this, "请选择时间并填写账期金额", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //不申请账期
                    ApplyAccountBean applyAccountBean = new ApplyAccountBean();
                    applyAccountBean.setIsApply(isApply);
                    Intent intent = new Intent();
                    intent.putExtra("applyAccount", applyAccountBean);
                    setResult(3, intent);
                    finish();
                }
                break;
            case R.id.rl_back:
                // Leaves without calling setResult, so no bean is returned.
                finish();
                break;
            case R.id.right_name://账期说明
                startActivity(new Intent(this, ApplyAccountExplainActivity.class));
                break;
        }
    }


    /**
     * Because the subscription is sticky, a bean posted before this screen registers is still
     * delivered when it registers. Delivery happens on the main thread, so the handler can touch
     * views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyAccountBean event) {
        // The event's first payment is taken as the full amount due, whichever branch follows.
        thisApplyMoney = event.getFirstPaymentMoney();
        if (event.getIsApply().equals("01")) {
            //申请账期
            isApply = "01";
            // When reopening with a credit term already chosen, the total stays in thisApplyMoney
            // and firstPaymentMoney is rebuilt as total minus the deferred amount; for example,
            // 100 and 30 give 70.
            firstPaymentMoney = event.getFirstPaymentMoney() - event.getApplyMoney();
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                Calendar c = Calendar.getInstance();
                c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                Date d1 = df.parse(event.getDetailsTime());
                Date d2 = df.parse(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
                long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                // Uses the same midnight-to-midnight day count as submit. If parsing fails,
                // day_count is left unchanged.
                long days = diff / (1000 * 60 * 60 * 24);
                day_count.setText("共：" + days + "天");
            } catch (Exception e) {

            }

            select_time.setText(event.getDetailsTime());
            apply_account_money.setText("本次订单应付金额：" + Utils.priceFormat(event.getFirstPaymentMoney() - event.getApplyMoney()));
            // The amount is shown through Utils.priceFormat, and this is the text that submit
            // later parses back with Double.parseDouble.
            apply_account.setText(Utils.priceFormat(event.getApplyMoney()));
            img_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check_on);
            un_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check);
            linear_apply_account.setVisibility(View.VISIBLE);
        } else {
            //不申请账期
            isApply = "02";
            Log.e("本次订单应付金额", Utils.priceFormat(event.getFirstPaymentMoney()));
            // Without a credit term the whole amount is shown as payable, and firstPaymentMoney is
            // not touched.
            apply_account_money.setText("本次订单应付金额：" + Utils.priceFormat(event.getFirstPaymentMoney()));
            img_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check);
            un_apply_account.setImageResource(R.mipmap.icon_deliver_mode_check_on);
            linear_apply_account.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus keeps no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An empty field resets the payable amount to the full total.
        if (("" + charSequence).equals("")) {
            firstPaymentMoney = Double.parseDouble("" + thisApplyMoney);
            apply_account_money.setText("本次订单应付金额：" + Double.parseDouble("" + thisApplyMoney));
        } else if (!charSequence.toString().equals(".")) {
            // Above the total, the warning replaces the payable line and firstPaymentMoney keeps
            // its last accepted value.
            if (thisApplyMoney < Double.parseDouble("" + charSequence)) {
                apply_account_money.setText("申请的账期不能大于本次应付的金额");
            } else {
                // For example, 100 due and "30" typed stores 70 and shows it formatted.
                firstPaymentMoney = thisApplyMoney - Double.parseDouble("" + charSequence);
                Log.e("sss", "" + charSequence);
                Log.e("thisApplyMoney", "" + thisApplyMoney);
                Double m = thisApplyMoney - Double.parseDouble("" + charSequence);
                Log.e("m", "" + m);
                apply_account_money.setText("本次订单应付金额：" + Utils.priceFormat(m));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    private void initTimePicker() {
        // selectedDate is where the picker opens. The allowed range built below runs from 7 to 120
        // days after today.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date nowDate = null;
        try {
            // Today is read in GMT+8 and parsed back as a midnight in the default zone.
            nowDate = df.parse(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 7 days in milliseconds is 604800000, which fits in an int, so no long suffix is needed.
        Date newDate = new Date(nowDate.getTime() + 7 * 24 * 60 * 60 * 1000);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy");
        String str_start_year = dateFormat3.format(newDate);

        SimpleDateFormat dateFormat4 = new SimpleDateFormat("MM");
        String str_start_mouth = dateFormat4.format(newDate);

        SimpleDateFormat dateFormat5 = new SimpleDateFormat("dd");
        String str_start_day = dateFormat5.format(newDate);


        // 120 days in milliseconds is 10368000000, beyond int range, hence the 120L.
        Date newDate2 = new Date(nowDate.getTime() + 120L * 24 * 60 * 60 * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String str_year = dateFormat.format(newDate2);

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM");
        String str_mouth = dateFormat1.format(newDate2);

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd");
        String str_day = dateFormat2.format(newDate2);

        // Year, month and day are split out as strings and passed to Calendar.set. Its month is
        // zero-based, hence the minus one.
        startDate.set(Integer.parseInt(str_start_year), Integer.parseInt(str_start_mouth) - 1, Integer.parseInt(str_start_day));
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(str_year), Integer.parseInt(str_mouth) - 1, Integer.parseInt(str_day));

        // On each pick, the listener shows the chosen day and recomputes its distance from today,
        // using the df and c captured as final.
        pvTime = new TimePickerView.Builder(ApplyAccountActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select_time.setText(Utils.getTime(date));
                try {
                    Date d1 = df.parse(Utils.getTime(date));
                    Date d2 = df.parse(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
                    long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                    long days = diff / (1000 * 60 * 60 * 24);
                    day_count.setText("共：" + days + "天");
                } catch (Exception e) {

                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setContentSize(21)
                .setDividerColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setDate(selectedDate)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.main_color))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.colorBackground))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

    }
}
