/*
 * Connects CouponMenuFragment's bound fields and its onClick method to the inflated layout. The
 * constructor looks up each required view in source, casts it, stores it on target, and routes
 * clicks on rb_city and iv_banner to target.onClick through DebouncingOnClickListener. unbind
 * undoes this by nulling the target fields and removing both click listeners; it may run only
 * once, and a second call throws.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class CouponMenuFragment_ViewBinding
        implements Unbinder {
   private CouponMenuFragment target;
   private View view2131297749;
   private View view2131296900;

   @UiThread
   public CouponMenuFragment_ViewBinding(CouponMenuFragment target, View source)
   {
      this.target = target;
      target.titlebarBg = Utils.findRequiredViewAsType(source, R.id.titlebar_bg, "field 'titlebarBg'", ImageView.class);
      // rb_city is both a field and a click source, so it is looked up once and used for both.
      View cityView = Utils.findRequiredView(source, R.id.rb_city, "field 'rbCity' and method 'onClick'");
      target.rbCity = Utils.castView(cityView, R.id.rb_city, "field 'rbCity'", RadioButton.class);
      // The clickable views are kept so unbind can remove their listeners.
      this.view2131297749 = cityView;
      cityView.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View view)
         {
            target.onClick(view);
         }
      });
      target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
      target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
      target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      // iv_banner has no field on the target; the source parameter is reused to hold it only after
      // all field lookups above have run.
      source = Utils.findRequiredView(source, R.id.iv_banner, "method 'onClick'");
      this.view2131296900 = source;
      source.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View view)
         {
            target.onClick(view);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind()
   {
      CouponMenuFragment target = this.target;
      // A second unbind throws, since target is already null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      target.titlebarBg = null;
      target.rbCity = null;
      target.titlebar = null;
      target.tabLayout = null;
      target.appbar = null;
      target.vp = null;
      target.etSearch = null;
      this.view2131297749.setOnClickListener(null);
      this.view2131297749 = null;
      this.view2131296900.setOnClickListener(null);
      this.view2131296900 = null;
   }
}
