/* Stand-in for the LoadSir library (not served for the support library): the handle a caller keeps to
   switch the state page of a registered view. */
package com.kingja.loadsir.core;


public class LoadService<T> {
    private final LoadLayout loadLayout;
    private final Convertor<T> convertor;

    LoadService(LoadLayout loadLayout, Convertor<T> convertor) {
        this.loadLayout = loadLayout;
        this.convertor = convertor;
    }

    /** Shows the page that the convertor maps this value to (nothing without a convertor). */
    public void showWithConvertor(T t) {
        // Without a convertor nothing happens here; LoadSir throws instead.
        if (convertor != null) {
            loadLayout.showCallback(convertor.map(t));
        }
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
