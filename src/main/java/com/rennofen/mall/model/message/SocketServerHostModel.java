/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.rennofen.mall.model.message;

public class SocketServerHostModel {
}
