// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras under the app's name app.state.SavedStateRegistry (what ComponentActivity.getDefaultViewModelCreationExtras returns): a y0.b_2.
package app.state;

public class SavedStateRegistry extends y0.b_2 {
}
