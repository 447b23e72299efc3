/*
 * Bridges the settings fragment to Hilt: on attach it caches a context wrapper built from the host
 * and injects the fragment once via SettingFragmentInjector, taken from generatedComponent().
 * getContext returns that cached wrapper, while onGetLayoutInflater builds a fresh wrapper around
 * each inflater it hands out.
 */
package app.ui.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import co.melvidor.time.ui.fragment.SettingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.HiltFragment;

public abstract  class SettingFragmentBase extends HiltFragment {
  /**
   * Null until the first attach or the first getContext with a live host; once set it is never
   * replaced, even across later attaches.
   */
  public ContextWrapper contextWrapper ;


  public boolean injected ;
  public boolean disableContextFix ;

  public SettingFragmentBase() {super();this.injected = false;}


  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper =FragmentComponentManager.createContextWrapper(context, this);
      this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void injectFragment(){
    if(!this.injected)
    {

      this.injected = true;
      ((SettingFragmentInjector)this.generatedComponent()).inject(((SettingFragment)this));

    }

  }

  @Override
   public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public void onAttach( Activity activity) {
    super.onAttach(activity);
    // Guards against reuse with a different host: the first attach skips the comparison because
    // contextWrapper is still null, and later attaches must find the same activity.
    Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();

  }

  @Override
   public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // A repeat call returns at once because injected is already true.
    injectFragment();

  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !this.disableContextFix) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }


 }
