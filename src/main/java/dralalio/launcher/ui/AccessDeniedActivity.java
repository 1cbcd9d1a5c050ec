/*
 * Shows an access-denied screen whose message and positive button follow an access state held by a
 * view model. onCreate inflates the layout, looks up the views, subscribes this activity to the
 * view model's state flow and then binds the current state once. Later updates arrive through
 * onStateUpdated, and both paths go through bindState. The negative button is set up once and does
 * not change with the state.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AccessDeniedCompanion;
import app.core.AccessDeniedHost;
import app.core.AccessDeniedPresenter;
import app.core.AccessState;
import app.core.ActionClickListener;
import app.core.AppContextProvider;
import app.core.LazyFactory;
import app.core.RetryClickListener;
import app.core.ScopedProvider;
import app.core.ScreenEvent;
import app.core.ScreenType;

import androidx.lifecycle.ViewModel;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.SystemBarsViewModel;

import kotlin.Lazy;

public final class AccessDeniedActivity extends AppContextProvider implements AccessDeniedHost {
  public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();
  public final Lazy viewModelLazy = LazyFactory.lazy(1, new ScopedProvider(0, this));
  public TextView messageView;
  public TextView positiveButton;
  public TextView negativeButton;
  public ViewGroup rootView;
  public final AccessDeniedPresenter presenter = new AccessDeniedPresenter(this);
  public final ScreenType screenType = ScreenType.ACCESS_DENIED;

  @Override
  public final ScreenType getScreenType() {
    return this.screenType;
  }

  @Override
  public final void onScreenEvent(ScreenEvent screenEvent) {
  }

  /**
   * The deep-link flag is ignored, so every update is rendered the same way.
   */
  @Override
  public final void onStateUpdated(AccessState state, boolean fromDeepLink) {
    this.bindState(state);
  }

  /**
   * Must run after onCreate has assigned the views, because messageView and positiveButton are
   * used without null checks. A finished state calls finish() but still falls through and
   * refreshes the views. A null state gives an empty message and a positive button that offers
   * sign-in (action 0). Any non-null state offers refresh instead (action 1).
   */
  public final void bindState(AccessState state) {
    if (state != null && state.status.finished) {
      this.finish();
    }

    TextView messageView = this.messageView;
    String message;
    if (state != null) {
      message = state.message.toString();
    } else {
      message = null;
    }

    if (message == null) {
      message = "";
    }

    messageView.setText(message);
    TextView positiveButton = this.positiveButton;
    if (state == null) {
      positiveButton.setText(this.getText(R.string.access_denied_sign_in));
      positiveButton.setOnClickListener(new ActionClickListener(this, 0));
    } else {
      positiveButton.setText(this.getText(R.string.access_denied_refresh_access));
      positiveButton.setOnClickListener(new ActionClickListener(this, 1));
    }

  }

  @Override
  public final ViewGroup getRootView() {
    return this.rootView;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.access_denied_activity);
    this.rootView = (ViewGroup) this.findViewById(R.id.root_view);
    this.messageView = (TextView) this.rootView.findViewById(R.id.content_text_view);
    this.positiveButton = (TextView) this.rootView.findViewById(R.id.button_positive);
    this.negativeButton = (TextView) this.rootView.findViewById(R.id.button_negative);
    Lazy viewModelLazy = this.viewModelLazy;
    ((SystemBarsViewModel) (ViewModel) viewModelLazy.getValue()).stateFlow.bind(this);
    TextView negativeButton = this.negativeButton;
    negativeButton.setText(this.getText(R.string.pref_switch_launcher));
    negativeButton.setOnClickListener(new RetryClickListener(0, this, negativeButton));
    // Renders the state that is available now rather than waiting for the flow to emit.
    this.bindState(((SystemBarsViewModel) (ViewModel) viewModelLazy.getValue()).getState());
  }
}
