/*
 * Response wrapper holding a success flag, a message and a DeliveryModeData payload that lists
 * delivery methods. Each method carries a name, a code, a boxed money amount and an isSelect flag
 * that starts false. The flag is plain mutable state: setSelect writes it and getIsSelect reads
 * it, with no link to the other entries.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class DeliveryModeBean {

    private DeliveryModeData data;
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DeliveryModeData getData() {
        return data;
    }

    public void setData(DeliveryModeData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DeliveryModeData {

        /**
         * Null until set, so callers check it before iterating; each element is one delivery
         * method despite the type name ending in List.
         */
        private List<DeliveryMethodVOList> deliveryMethodVOList;

        public List<DeliveryMethodVOList> getDeliveryMethodVOList() {
            return deliveryMethodVOList;
        }

        public void setDeliveryMethodVOList(List<DeliveryMethodVOList> deliveryMethodVOList) {
            this.deliveryMethodVOList = deliveryMethodVOList;
        }

        public static class DeliveryMethodVOList {

            /**
             * Starts false for each new instance. Nothing here clears the other entries when one
             * is selected, so keeping a single choice is up to the caller.
             */
            private boolean isSelect = false;
            private String deliveryMethodName;
            private String deliveryMethodCode;
            /**
             * Boxed, so a method with no price reads null rather than 0.0.
             */
            private Double deliveryMethodMoney;

            /**
             * The getter is getIsSelect and the setter is setSelect, so the pair does not share
             * one bean-property name.
             */
            public boolean getIsSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getDeliveryMethodCode() {
                return deliveryMethodCode;
            }

            public void setDeliveryMethodCode(String deliveryMethodCode) {
                this.deliveryMethodCode = deliveryMethodCode;
            }

            public Double getDeliveryMethodMoney() {
                return deliveryMethodMoney;
            }

            public void setDeliveryMethodMoney(Double deliveryMethodMoney) {
                this.deliveryMethodMoney = deliveryMethodMoney;
            }

            public String getDeliveryMethodName() {
                return deliveryMethodName;
            }

            public void setDeliveryMethodName(String deliveryMethodName) {
                this.deliveryMethodName = deliveryMethodName;
            }


        }


    }
}
