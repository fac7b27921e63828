package com.blankj.utilcode.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose repeated calls are skipped within the given interval in milliseconds.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LimitClick {
    /**
     * Milliseconds; a call is allowed only when strictly more than this has passed since the last
     * allowed call.
     */
    long interval() default 300L;
}
