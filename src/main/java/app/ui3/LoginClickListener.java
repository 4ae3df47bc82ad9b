/*
 * Routes a click on the login screen to one of four ActionBarHost calls, chosen by the id given at
 * construction. The host is read from the fragment at click time, so a click with no listener
 * attached does nothing.
 */
package app.ui3;

import android.view.View;

import app.navigation.ActionBarHost;

public final class LoginClickListener implements View.OnClickListener {

    public final int id;
    public final LoginFragment owner;

    public LoginClickListener(LoginFragment owner, int id){
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionBarHost host;
        // LoginFragment gives ids 0 to 3 to the login button and the terms, privacy and disclaimer
        // texts. Id 3, like any value above 2, falls to the default branch and calls onRefresh.
        switch(id) {
            case 0: {
                host = this.owner.listener;
                if (host != null) {
                    host.loadSalesCompanyCountries(this.owner);
                }

                break;
            }
            case 1: {
                host = this.owner.listener;
                if (host != null) {
                    host.onShown();
                }

                break;
            }
            case 2: {
                host = this.owner.listener;
                if (host != null) {
                    host.onLoadStarted();
                }

                break;
            }
            default: {
                host = this.owner.listener;
                if (host != null) {
                    host.onRefresh();
                }

                break;
            }
        }
    }
}
