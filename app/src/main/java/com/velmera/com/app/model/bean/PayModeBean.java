/*
 * Holds a seller's payment methods as a list of entries, each with a code, a display name and two
 * flags; only the isSelect flag has a setter.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A seller's payment methods. */
public class PayModeBean {
    private List<PayModeData> data;

    public List<PayModeData> getData() { return data; }

    public static class PayModeData {
        private String methodCode;
        private String methodName;
        private boolean choose;
        /**
         * Starts false; setSelect is the one mutator in this file, read back through getIsSelect.
         */
        private boolean isSelect;

        public String getMethodCode() { return methodCode; }
        public String getMethodName() { return methodName; }
        public boolean isChoose() { return choose; }
        public boolean getIsSelect() { return isSelect; }
        public void setSelect(boolean select) { this.isSelect = select; }
    }
}
