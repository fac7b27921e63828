/* Stand-in for Mosby's null-object presenter (mvp-nullobject-presenter is not served for Mosby 3.1.1, and the
   served 3.0.4 lacks 3.1's detachView()/destroy()): while no view is attached, getView() answers a no-op view. */
package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;
    private V nullView;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            return view;
        }
        if (nullView == null) {
            nullView = createNullView();
        }
        return nullView;
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * A proxy of the view interface that V stands for in the subclass, answering default values.
     */
    @SuppressWarnings("unchecked")
    private V createNullView() {
        Class<?> viewClass = findViewInterface(getClass());
        return (V) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        if (type == long.class) return 0L;
                        if (type == float.class) return 0f;
                        if (type == double.class) return 0d;
                        if (type == short.class) return (short) 0;
                        if (type == byte.class) return (byte) 0;
                        if (type == char.class) return (char) 0;
                        return null;
                    }
                });
    }

    private static Class<?> findViewInterface(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                    if (raw == null && arg instanceof TypeVariable) {
                        Type[] bounds = ((TypeVariable<?>) arg).getBounds();
                        raw = bounds.length > 0 && bounds[0] instanceof Class ? (Class<?>) bounds[0] : null;
                    }
                    if (raw != null && raw.isInterface() && MvpView.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
        }
        return MvpView.class;
    }
}
