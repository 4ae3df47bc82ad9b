/*
 * These values are passed to ActionBarHost.onFragmentStateChanged: back, next, the numbered
 * functions, tab switches, disabling production flow and running login.
 */
package app.navigation;

/**
 * What a fragment asks the host to show next. STATE_FUNCTION_n has the ordinal n + 2, which
 * InformationActivity relies on.
 */
public enum FragmentState {
   STATE_BACK,
   STATE_NEXT,
   STATE_FUNCTION_0,
   STATE_FUNCTION_1,
   STATE_FUNCTION_2,
   STATE_FUNCTION_3,
   STATE_FUNCTION_4,
   STATE_FUNCTION_5,
   STATE_FUNCTION_TAB_HOME,
   STATE_FUNCTION_TAB_PRINTER,
   STATE_FUNCTION_TAB_REPORT,
   STATE_FUNCTION_TAB_PRODUCTION_FLOW,
   STATE_FUNCTION_DISABLE_PRODUCTION_FLOW,
   STATE_LOGIN_EXECUTE
}
