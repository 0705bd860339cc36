/*
 * Holds one page of help entries, each a question and its answer as strings.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of help questions and answers. */
public class HelpCenterBean {
    private boolean success;
    private HelpCenterData data;

    public boolean isSuccess() { return success; }
    public HelpCenterData getData() { return data; }

    public static class HelpCenterData {
        /**
         * Null, not empty, when the reply has no list; check it before iterating.
         */
        private List<HelpBaseInfoVO> list;

        public List<HelpBaseInfoVO> getList() { return list; }

        public static class HelpBaseInfoVO {
            private String problemDescription;
            private String problemAnswer;

            public String getProblemDescription() { return problemDescription; }
            public String getProblemAnswer() { return problemAnswer; }
        }
    }
}
