/*
 * Shows each help entry as a question and answer pair, binding the problem description and its
 * answer text into item_help_center rows.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.HelpCenterBean;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean.HelpCenterData.HelpBaseInfoVO, BaseViewHolder> {
    public HelpCenterAdapter(@Nullable List<HelpCenterBean.HelpCenterData.HelpBaseInfoVO> data) {
        super(R.layout.item_help_center, data);
    }

    /**
     * Sets both fields on every bind, so a recycled row never keeps an earlier entry's text.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, HelpCenterBean.HelpCenterData.HelpBaseInfoVO list) {
        viewHolder.setText(R.id.tv_question, list.getProblemDescription());
        viewHolder.setText(R.id.tv_answer, list.getProblemAnswer());
    }
}
