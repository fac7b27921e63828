/* Stand-in for the Baidu OCR SDK: the fields read from an ID card (the stand-in OCR never finds any, so none
   is made). */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
}
