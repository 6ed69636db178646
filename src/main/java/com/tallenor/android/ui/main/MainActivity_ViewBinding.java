/*
 * Binds MainActivity's bottom navigation view from the source view and clears it on unbind. It
 * implements Unbinder directly, with no base binding to chain to, and a second unbind throws.
 */
package com.tallenor.android.ui.main;

import android.view.View;

import butterknife.Unbinder;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tallenor.android.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bnv = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bnv'", BottomNavigationViewEx.class);
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnv = null;
  }
}
