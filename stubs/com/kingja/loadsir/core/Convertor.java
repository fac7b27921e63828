/* Stand-in for the LoadSir library (not served for the support library): maps a caller's status value to
   the state page to show. */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
