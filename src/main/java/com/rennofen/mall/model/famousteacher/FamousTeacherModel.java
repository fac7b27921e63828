/*
 * Has no fields or methods, so it carries no data beyond its type.
 */
package com.rennofen.mall.model.famousteacher;

public class FamousTeacherModel {
}
