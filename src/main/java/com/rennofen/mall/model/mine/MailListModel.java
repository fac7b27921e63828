package com.rennofen.mall.model.mine;

public class MailListModel {
}
