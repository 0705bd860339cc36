/*
 * Holds an order's tracking reply: a success flag, then the carrier name, tracking number and a
 * list of trace entries, each a text line with its time as a string.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** Logistics trace of an order. */
public class SearchResult {
    private boolean success;
    private SearchResultData data;

    public boolean isSuccess() { return success; }
    public SearchResultData getData() { return data; }

    public static class SearchResultData {
        private String logisticsCompany;
        private String logisticsNumber;
        /**
         * Kept in whatever order the reply lists them; nothing here sorts by time.
         */
        private List<LogisticsContextVOList> logisticsContextVOList;

        public String getLogisticsCompany() { return logisticsCompany; }
        public String getLogisticsNumber() { return logisticsNumber; }
        public List<LogisticsContextVOList> getLogisticsContextVOList() { return logisticsContextVOList; }

        public static class LogisticsContextVOList {
            private String context;
            private String time;

            public String getContext() { return context; }
            public String getTime() { return time; }
        }
    }
}
