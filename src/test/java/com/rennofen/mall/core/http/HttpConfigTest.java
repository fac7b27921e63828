/*
 * Checks that the Gson from HttpConfig reads a typical BaseModel answer holding a GoodsListModel
 * list. Values that are quoted, empty, null, written as decimals or not numbers at all come out as
 * their value or as 0. A number sent for a text field comes out as text. Only the Gson is taken
 * from HttpConfig; the base URL given to it plays no part here.
 */
package com.rennofen.mall.core.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.model.cart.GoodsListModel;

import org.junit.Test;

import java.util.List;

/**
 * The backend writes numbers loosely (as text, empty, null, decimals for whole numbers); the app's
 * own Gson reads them all without failing the whole answer.
 */
public class HttpConfigTest {

    @Test
    public void looseNumbersInAnAnswerReadAsTheirValueOrZero() {
        // The first item has quoted whole numbers, an empty count, a quoted decimal, a null and a
        // number for the name; the second has a decimal id, text that is not a number and an empty
        // price.
        String json = "{\"code\":\"0\",\"msg\":null,\"data\":["
                + "{\"goodsId\":\"102\",\"goodsSaleNum\":\"\",\"price\":\"59.90\",\"marketPrice\":null,\"goodsName\":12},"
                + "{\"goodsId\":101.0,\"goodsSaleNum\":\"many\",\"price\":\"\"}]}";
        BaseModel<List<GoodsListModel>> answer = new HttpConfig("http://localhost/").getGson()
                .fromJson(json, new TypeToken<BaseModel<List<GoodsListModel>>>() { }.getType());

        GoodsListModel first = answer.getData().get(0);
        // The quoted "102" reads as the int 102.
        assertEquals(102, first.getGoodsId());
        // An empty string becomes 0 instead of a parse error.
        assertEquals(0, first.getGoodsSaleNum());
        assertEquals(59.9, first.getPrice(), 0.001);
        assertEquals(0, first.getMarketPrice(), 0.001);
        // The number 12 sent for a text field comes out as the string "12".
        assertEquals("12", first.getGoodsName());
        GoodsListModel second = answer.getData().get(1);
        assertEquals(101, second.getGoodsId());
        // Text that is not a number becomes 0, and the rest of the answer is still read.
        assertEquals(0, second.getGoodsSaleNum());
        assertEquals(0, second.getPrice(), 0.001);
    }
}
