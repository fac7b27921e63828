/* Stand-in for the contrarywind WheelView library (not served for the support library): short name of
   OnItemSelectedListener. */
package com.contrarywind.c;

import com.contrarywind.listener.OnItemSelectedListener;

public interface b extends OnItemSelectedListener {
}
