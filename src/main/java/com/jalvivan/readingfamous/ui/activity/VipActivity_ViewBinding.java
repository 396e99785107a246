/*
 * Connects VipActivity's layout views to its fields and routes their clicks. The constructor looks
 * up each required view in the source hierarchy, casts it to the field's widget type and stores it
 * on the target. Six clickable views get a debounced listener that forwards the clicked view to
 * target.btn_Login_Click. Those six are also kept here so that unbind can detach their listeners.
 * unbind may run only once after construction; it nulls every bound field and every stored view.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.readingfamous.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Serves as a one-shot guard: unbind clears it, so a second unbind throws instead of running
   * again.
   */
  private VipActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View yjhyClickView;
  private View ndhyClickView;
  private View ydhyClickView;
  private View zfClickView;
  private View ljgmClickView;
  private View gmxzClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup below fails.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy, and it uses the
    // description string in the error message to name the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.fl_yjhy, "field 'fl_yjhy' and method 'btn_Login_Click'");
    // castView fails if the found view is not a FrameLayout, so the layout's widget type must
    // match the field type.
    target.fl_yjhy = Utils.castView(view, R.id.fl_yjhy, "field 'fl_yjhy'", FrameLayout.class);
    yjhyClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, which keeps rapid taps from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handler.
    target.tv_yjhy_xsqg = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_xsqg, "field 'tv_yjhy_xsqg'", TextView.class);
    target.tv_yjhy_xj = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_xj, "field 'tv_yjhy_xj'", TextView.class);
    target.tv_yjhy_price = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_price, "field 'tv_yjhy_price'", TextView.class);
    target.tv_yjhy_yj = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_yj, "field 'tv_yjhy_yj'", TextView.class);
    target.tv_yjhy_color = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_color, "field 'tv_yjhy_color'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ndhy, "field 'fl_ndhy' and method 'btn_Login_Click'");
    target.fl_ndhy = Utils.castView(view, R.id.fl_ndhy, "field 'fl_ndhy'", FrameLayout.class);
    ndhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_ndhy_xsqg = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_xsqg, "field 'tv_ndhy_xsqg'", TextView.class);
    target.tv_ndhy_xj = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_xj, "field 'tv_ndhy_xj'", TextView.class);
    target.tv_ndhy_price = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_price, "field 'tv_ndhy_price'", TextView.class);
    target.tv_ndhy_yj = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_yj, "field 'tv_ndhy_yj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ydhy, "field 'fl_ydhy' and method 'btn_Login_Click'");
    target.fl_ydhy = Utils.castView(view, R.id.fl_ydhy, "field 'fl_ydhy'", FrameLayout.class);
    ydhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_ydhy_xsqg = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_xsqg, "field 'tv_ydhy_xsqg'", TextView.class);
    target.tv_ydhy_xj = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_xj, "field 'tv_ydhy_xj'", TextView.class);
    target.tv_ydhy_price = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_price, "field 'tv_ydhy_price'", TextView.class);
    target.tv_ydhy_yj = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_yj, "field 'tv_ydhy_yj'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // This is another listener for the same handler; each one passes the clicked view, so the
    // handler can tell the six sources apart by id.
    view = Utils.findRequiredView(source, R.id.fl_zf, "field 'fl_zf' and method 'btn_Login_Click'");
    target.fl_zf = Utils.castView(view, R.id.fl_zf, "field 'fl_zf'", FrameLayout.class);
    zfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_hy_type = Utils.findRequiredViewAsType(source, R.id.tv_hy_type, "field 'tv_hy_type'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_ljgm, "field 'img_ljgm' and method 'btn_Login_Click'");
    // The cast is to TextView, so the matching field in VipActivity must be declared as a TextView
    // or a supertype.
    target.img_ljgm = Utils.castView(view, R.id.img_ljgm, "field 'img_ljgm'", TextView.class);
    ljgmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.fl_view = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'fl_view'", FrameLayout.class);
    // tv_gmxz has no field on the target; it is looked up only to attach the click listener, so
    // its description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_gmxz, "method 'btn_Login_Click'");
    gmxzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before any other work, so a repeated call
    // hits the exception.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_yjhy = null;
    target.tv_yjhy_xsqg = null;
    target.tv_yjhy_xj = null;
    target.tv_yjhy_price = null;
    target.tv_yjhy_yj = null;
    target.tv_yjhy_color = null;
    target.fl_ndhy = null;
    target.tv_ndhy_xsqg = null;
    target.tv_ndhy_xj = null;
    target.tv_ndhy_price = null;
    target.tv_ndhy_yj = null;
    target.fl_ydhy = null;
    target.tv_ydhy_xsqg = null;
    target.tv_ydhy_xj = null;
    target.tv_ydhy_price = null;
    target.tv_ydhy_yj = null;
    target.scrollView = null;
    target.tv_price = null;
    target.fl_zf = null;
    target.tv_hy_type = null;
    target.recyclerView = null;
    target.img_back = null;
    target.img_ljgm = null;
    target.ll_bottom = null;
    target.fl_view = null;

    // The anonymous listeners capture the target activity; clearing them removes the views'
    // references to it.
    yjhyClickView.setOnClickListener(null);
    yjhyClickView = null;
    ndhyClickView.setOnClickListener(null);
    ndhyClickView = null;
    ydhyClickView.setOnClickListener(null);
    ydhyClickView = null;
    zfClickView.setOnClickListener(null);
    zfClickView = null;
    ljgmClickView.setOnClickListener(null);
    ljgmClickView = null;
    gmxzClickView.setOnClickListener(null);
    gmxzClickView = null;
  }
}
