/*
 * Nests a list of status and time pairs inside an express object, with getters only. The outer
 * class and ExpressVoBean are not Serializable while ListBean is, so only the innermost entries
 * can be serialized on their own.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;
import java.util.List;

public class ExpressDetailModel {

    private ExpressVoBean expressVo;

    public ExpressVoBean getExpressVo() {
        return expressVo;
    }

    public static class ExpressVoBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String status;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
