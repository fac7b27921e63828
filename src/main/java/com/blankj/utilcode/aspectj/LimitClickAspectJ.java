/*
 * Throttles click handling by wrapping matched method executions in AspectJ around advice that
 * lets a call through only when enough time has passed since the last accepted one. A single
 * static timestamp is shared by every intercepted method, so an accepted click on any handler
 * blocks all others for the interval. The aspect instance is created when the class loads, and
 * aspectOf hands it to woven code.
 */
package com.blankj.utilcode.aspectj;

import android.util.Log;

import com.blankj.utilcode.aspectj.annotation.LimitClick;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * @description : 防止重复点击
 */
@Aspect
public class LimitClickAspectJ {
    public static LimitClickAspectJ instance;
    private static Throwable initError;
    public static final long defaultInterval = 300L;

    /**
     * Starts at zero, so the first click always passes; only accepted calls update it.
     */
    private static long lastClickTime;

    public static void setLastClickTime(long lastClickTime) {
        LimitClickAspectJ.lastClickTime = lastClickTime;
    }

    /**
     * Throws NoAspectBoundException carrying initError when the static initializer failed to
     * create the instance.
     */
    public static LimitClickAspectJ aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.blankj.utilcode.aspectj.LimitClickAspectJ", initError);
        } else {
            return instance;
        }
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    static {
        // Catching here keeps class loading from failing, and the error is reported later by
        // aspectOf.
        try {
            initInstance();
        } catch (Throwable error) {
            initError = error;
        }

    }

    private static void initInstance() {
        instance = new LimitClickAspectJ();
    }

    @Pointcut("execution(* android.view.View.OnClickListener.onClick(..))&&(within(com.rennofen.mall.ui..*)||within(com.rennofen.mall.contract..*))")
    public void limitOnClickListenerMethod(){
    }

    @Pointcut("execution(* *..onClick(android.view.View, ..))&&(within(com.rennofen.mall.ui..*)||within(com.rennofen.mall.contract..*))")
    public void limitOnClickMethod() {
    }

    /**
     * Applies to methods annotated with LimitClick and to OnClickListener.onClick inside the
     * packages named in that pointcut.
     */
    @Around("limit()||limitOnClickListenerMethod()")
    public Object aroundClick(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Signature signature = proceedingJoinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            MethodSignature methodSignature = (MethodSignature) signature;
            Method method = methodSignature.getMethod();
            // Without a resolved Method, neither the annotation nor the interval can be read, so
            // the call is logged and runs unthrottled.
            if(method==null){
                Class declaringType = signature.getDeclaringType();
                String declaringTypeName = signature.getDeclaringTypeName();
                String signatureText = signature.toString();
                String format = String.format(
                        "declaringType="+declaringType+",declaringTypeName=%s,toString=%s"
                        ,declaringTypeName
                        ,signatureText);

                Log.d("LimitClickAspectJ","MethodSignature.method为空+signature"+signature.getName()+",format="+format);
                return proceedingJoinPoint.proceed();
            }
            LimitClick limitClickAnnotation = method.getAnnotation(LimitClick.class);

            long interval = limitClickAnnotation != null ? limitClickAnnotation.interval() : defaultInterval;
            long curTime = System.currentTimeMillis();
            // The comparison is strict: with interval 300 and last click at 1000, a call at 1300
            // is skipped but one at 1301 passes.
            if (curTime - getLastClickTime() > interval) {
                setLastClickTime(curTime);
                Log.d("LimitClickAspectJ","正常点击事件类="+ method.getDeclaringClass().getSimpleName()+",method="+method.getName());
                return proceedingJoinPoint.proceed();
            }
            Log.d("LimitClickAspectJ","跳过d点击类="+ method.getDeclaringClass().getSimpleName()+",method="+method.getName());
            // A skipped call returns null and leaves lastClickTime unchanged, so the window counts
            // from the last accepted click.
            return null;
        }
        return proceedingJoinPoint.proceed();
    }

    @Pointcut("execution(@com.blankj.utilcode.aspectj.annotation.LimitClick * *(..))")
    public void limit() {
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }
}
