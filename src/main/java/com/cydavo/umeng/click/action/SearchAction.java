/*
 * Opens the search results screen with either a keyword or a category id, read from the extra
 * named after the message's key.
 */
package com.cydavo.umeng.click.action;

import com.cydavo.umeng.click.ActivityRouter;
import com.umeng.message.entity.UMessage;

/**
 * 跳转到搜索结果页
 */
public class SearchAction extends BaseClickAction {
    public static String searchActivity = "com.rennofen.mall.ui.main.activity.SearchActivity";

    public SearchAction() {
        super(searchActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        switch (message.activity) {
            case ActivityRouter.KEYWORD:
                // A missing keyword is stored as a null string.
                putStringParam("searchKeyWords", message, message.activity);
                break;
            case ActivityRouter.CATEGORY_ID:
                // The category must be a decimal integer such as "7"; otherwise parseInt throws
                // and the interceptor swallows the exception.
                putIntParam("categoryId", message, message.activity);
                break;
            default:

                break;
        }
    }
}
