/*
 * Collects invoice choices and returns them to the caller as an InvoiceInfoBean under the
 * "invoice" extra, with result code 2. The String fields hold the current choices as "01" or "02"
 * codes. OnClick changes them as the user taps options, and each tap also updates the icons and
 * which inputs are visible. A sticky InvoiceInfoBean posted on EventBus is delivered when initView
 * registers, and it restores an earlier choice into the same fields and views. On submit, the
 * fields and text inputs are checked and copied into a new bean.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.InvoiceInfoBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票信息
 */
public class InvoiceInfoActivity extends BaseCommonActivity {
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.un_invoice_info)
    ImageView un_invoice_info;
    @BindView(R.id.invoice_info)
    ImageView invoice_info;
    @BindView(R.id.pager_invoice)
    TextView pager_invoice;
    @BindView(R.id.header_content)
    EditText header_content;
    @BindView(R.id.header_content_name)
    EditText header_content_name;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.linear_invoice_info)
    LinearLayout linear_invoice_info;
    @BindView(R.id.person)
    ImageView person;
    @BindView(R.id.company)
    ImageView company;
    @BindView(R.id.detail)
    ImageView detail;
    @BindView(R.id.taxId)
    EditText taxId;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * "02" goes with un_invoice_info being selected and "01" with invoice_info. This value decides
     * whether submit builds a full bean or one that carries only this value.
     */
    String isInvoice = "02";
    /**
     * A tap on pager_invoice only ever sets "01"; "02" can come only from a restored event.
     */
    String invoiceType = "01";
    /**
     * "01" selects the personal-name input, and "02" selects the company-name and tax-id inputs.
     */
    String invoiceHeader = "01";
    String invoiceHeaderContent = "";
    String invoiceHeaderContentName = "";
    /**
     * Filled from taxId only when submitting with invoiceHeader "02".
     */
    String tax_Id = "";
    /**
     * null until the detail box is checked, then "01". It is submitted as it stands, so an
     * unchecked box sends null.
     */
    String invoiceContent =null;
    /**
     * The inverse of the detail box: true means unchecked, so the first tap on detail checks it.
     */
    private boolean isDetail=true;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_invoice_info);
    }

    @Override
    public void initView() {
        // A sticky InvoiceInfoBean already posted is delivered on registration. Registering after
        // the views are bound lets onEventMainThread write into them.
        EventBus.getDefault().register(this);
        rl_collect_clear.setVisibility(View.VISIBLE);
        title_name.setText("发票信息");
        right_name.setText("开票须知");
    }


    @OnClick({R.id.rl_back, R.id.submit, R.id.invoice_info, R.id.un_invoice_info, R.id.pager_invoice, R.id.person, R.id.company, R.id.right_name,R.id.detail})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.detail:   //商品明细状态切换
                // Toggles between checked ("01", with isDetail false) and unchecked (null, with
                // isDetail true), and the icon follows.
                if (isDetail){
                    isDetail=false;
                    invoiceContent="01";
                    detail.setImageResource(R.mipmap.icon_invoice_check_on);
                }else {
                    invoiceContent=null;
                    isDetail=true;
                    detail.setImageResource(R.mipmap.icon_invoice_check);
                }
                break;
            case R.id.submit://提交数据
                // Only a request for an invoice is checked. Otherwise the returned bean carries
                // just isInvoice.
                if (isInvoice.equals("01")) {
                    InvoiceInfoBean invoiceInfoBean = new InvoiceInfoBean();
                    if (invoiceHeader.equals("01")) {//个人判断
                        invoiceHeaderContent = header_content_name.getText().toString();
                        // Only empty text is rejected; text of only spaces passes. The early
                        // return keeps the screen open with the user's input in place.
                        if (invoiceHeaderContent.length() == 0) {
                            ToastUitl.showLong("个人姓名不能为空");
                            return;
                        }
                        invoiceInfoBean.setPersonalName(invoiceHeaderContent);
                    } else {
                        // The company name is checked before the tax id, so when both are empty
                        // only the name message shows.
                        invoiceHeaderContent = header_content.getText().toString();
                        tax_Id = taxId.getText().toString();
                        if (invoiceHeaderContent.length() == 0) {
                            ToastUitl.showLong("单位名称不能为空");
                            return;
                        }
                        if (tax_Id.length() == 0) {
                            ToastUitl.showLong("纳税人识别号不能为空");
                            return;
                        }
                        invoiceInfoBean.setEnterpriseTaxId(tax_Id);
                        invoiceInfoBean.setEnterpriseName(invoiceHeaderContent);
                    }

                    // Only the inputs for the current header type were read above, so text left in
                    // inputs hidden by an earlier choice does not reach the bean.
                    invoiceInfoBean.setInvoice(isInvoice);
                    invoiceInfoBean.setInvoiceType(invoiceType);
                    invoiceInfoBean.setInvoiceTitleType(invoiceHeader);
                    invoiceInfoBean.setInvoiceContent(invoiceContent);

                    Intent intent = new Intent();
                    intent.putExtra("invoice", invoiceInfoBean);
                    // The caller receives result code 2 with the "invoice" extra. Submitting
                    // without an invoice also returns code 2.
                    setResult(2, intent);
                    finish();
                } else {
                    InvoiceInfoBean bean = new InvoiceInfoBean();
                    bean.setInvoice(isInvoice);
                    Intent intent = new Intent();
                    intent.putExtra("invoice", bean);
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.un_invoice_info:
                isInvoice = "02";
                invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check);
                un_invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check_on);
                // INVISIBLE rather than GONE keeps the hidden section's space in the layout.
                linear_invoice_info.setVisibility(View.INVISIBLE);
                break;
            case R.id.invoice_info:
                isInvoice = "01";
                invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check_on);
                un_invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check);
                linear_invoice_info.setVisibility(View.VISIBLE);
                break;
            // No tap target sets type "02". This only reselects "01" and applies its highlight.
            case R.id.pager_invoice:
                invoiceType = "01";
                pager_invoice.setBackgroundResource(R.drawable.bg_seller_enter_commit);
                pager_invoice.setTextColor(getResources().getColor(R.color.white));
                break;
            // person and company exclude each other. Each one shows its own inputs, hides the
            // other's inputs and swaps the two icons.
            case R.id.person:
                invoiceHeader = "01";
                header_content_name.setVisibility(View.VISIBLE);
                header_content.setVisibility(View.GONE);
                taxId.setVisibility(View.GONE);
                person.setImageResource(R.mipmap.icon_invoice_check_on);
                company.setImageResource(R.mipmap.icon_invoice_check);
                break;
            case R.id.company:
                invoiceHeader = "02";
                header_content_name.setVisibility(View.GONE);
                header_content.setVisibility(View.VISIBLE);
                taxId.setVisibility(View.VISIBLE);
                person.setImageResource(R.mipmap.icon_invoice_check);
                company.setImageResource(R.mipmap.icon_invoice_check_on);
                break;
            case R.id.right_name:
                startActivity(new Intent(InvoiceInfoActivity.this, InvoiceInfoExplainActivity.class));
                break;


            default:
                break;
        }
    }


    /**
     * 在主线程执行 接收粘性事件中的发票数据并回显
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceInfoBean invoiceInfoBean) {
        // Mirrors the OnClick branches for each option, so the restored screen looks as if the
        // user had tapped it. Text inputs are filled only for the header type in the event. equals
        // is called on the bean's values, so getInvoice must be non-null, and so must the invoice
        // type and title type when it is "01".
        if (invoiceInfoBean.getInvoice().equals("01")) {
            isInvoice = "01";
            invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check_on);
            un_invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check);
            linear_invoice_info.setVisibility(View.VISIBLE);

            if (invoiceInfoBean.getInvoiceType().equals("01")) {
                invoiceType = "01";
                pager_invoice.setBackgroundResource(R.drawable.bg_seller_enter_commit);
                pager_invoice.setTextColor(getResources().getColor(R.color.white));
            } else {
                // Any value other than "01" restores type "02" with the unselected style.
                invoiceType = "02";
                pager_invoice.setBackgroundResource(R.drawable.bg_seller_enter_conmit_un);
                pager_invoice.setTextColor(getResources().getColor(R.color.main_black));
            }

            if (invoiceInfoBean.getInvoiceTitleType().equals("01")) {
                invoiceHeader = "01";
                header_content_name.setVisibility(View.VISIBLE);
                header_content.setVisibility(View.GONE);
                taxId.setVisibility(View.GONE);
                person.setImageResource(R.mipmap.icon_invoice_check_on);
                company.setImageResource(R.mipmap.icon_invoice_check);
                header_content_name.setText(invoiceInfoBean.getPersonalName());
            } else {
                invoiceHeader = "02";
                header_content_name.setVisibility(View.GONE);
                header_content.setVisibility(View.VISIBLE);
                taxId.setVisibility(View.VISIBLE);
                person.setImageResource(R.mipmap.icon_invoice_check);
                company.setImageResource(R.mipmap.icon_invoice_check_on);
                header_content.setText(invoiceInfoBean.getEnterpriseName());
                taxId.setText(invoiceInfoBean.getEnterpriseTaxId());
            }
            // invoiceContent, isDetail and the icon are restored here. An unchecked box is set to null.
            if ("01".equals(invoiceInfoBean.getInvoiceContent())){
                invoiceContent="01";
                isDetail=false;
                detail.setImageResource(R.mipmap.icon_invoice_check_on);
            }else {
                invoiceContent=null;
                isDetail=true;
                detail.setImageResource(R.mipmap.icon_invoice_check);
            }
        } else {
            // When no invoice was chosen, only the selection is restored, and the other fields
            // keep their current values.
            isInvoice = "02";
            invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check);
            un_invoice_info.setImageResource(R.mipmap.icon_deliver_mode_check_on);
            linear_invoice_info.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this destroyed instance.
        EventBus.getDefault().unregister(this);
    }
}
