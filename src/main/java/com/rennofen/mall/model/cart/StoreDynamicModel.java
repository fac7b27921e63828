/*
 * Feed of store posts, each a ContentBean with a title, time and images, whose goods fields can be
 * filled from the JSON text held in goodsInfo. parseJson must run on a bean before its goods
 * getters reflect goodsInfo; until then goodsId, goodsName, goodsImage and costPrice hold only
 * what was set directly.
 */
package com.rennofen.mall.model.cart;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.util.List;

public class StoreDynamicModel {

    private List<StoreDynamicModel.ContentBean> content;

    public List<StoreDynamicModel.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private double costPrice;
        private int goodsId;
        private String goodsImage;
        private String goodsName;
        private String imageUrl;
        private String pubTime;
        private String topTitle;
        /**
         * Raw JSON of the post's goods; no getter returns it, and only parseJson reads it.
         */
        private String goodsInfo;

        public double getCostPrice() {
            return costPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPubTime() {
            return pubTime;
        }

        public String getTopTitle() {
            return topTitle;
        }

        /**
         * Fills the goods fields from goodsInfo, the JSON text of the goods the post shows; text that
         * does not parse leaves them as they are.
         */
        public void parseJson() {
            if (goodsInfo == null || goodsInfo.length() == 0) {
                return;
            }
            ContentBean goods;
            try {
                // A fresh Gson parses into a second ContentBean, and keys absent from the JSON
                // come back as null or 0 and are still copied below:
                // {"goodsId":7,"costPrice":12.5} sets goodsId 7 and costPrice 12.5 but sets
                // goodsName and goodsImage to null.
                goods = new Gson().fromJson(goodsInfo, ContentBean.class);
            } catch (JsonSyntaxException e) {
                return;
            }
            // Gson returns null for input such as the literal null or only whitespace, and this
            // guard keeps the fields as they were.
            if (goods == null) {
                return;
            }
            // Only these four goods fields are copied; pubTime, topTitle, imageUrl and goodsInfo
            // keep their values.
            goodsId = goods.goodsId;
            goodsName = goods.goodsName;
            goodsImage = goods.goodsImage;
            costPrice = goods.costPrice;
        }
    }
}
