// Stand-in for appcompat ActionBarDrawerToggle.DelegateProvider (drawer.DelegateProvider): an activity that hands out its toggle delegate.
package drawer;

public interface DelegateProvider {
   /** The activity's drawer-toggle delegate (getDrawerToggleDelegate), a DelegateImpl. */
   Object getDelegate();
}
