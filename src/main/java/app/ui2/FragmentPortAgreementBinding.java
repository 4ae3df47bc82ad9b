/*
 * Keeps the views of the mobile agreement screen so that code can reach them without repeated
 * lookups. It holds the root, the cancel and next buttons, and for each agreement a checkbox with
 * its row or link views. Export regulation has only a link layout and text and no checkbox. All
 * fields are final, so each inflation needs a new instance.
 */
package app.ui2;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the fragment_port_mobile_agreement layout.
 */
public final class FragmentPortAgreementBinding {
   public final ConstraintLayout root;
   public final Button cancelButton;
   public final Button nextButton;
   /**
    * The overseas agreement has a checkbox and a row layout but no link text view, unlike the
    * others.
    */
   public final CheckBox overseasCheckBox;
   public final LinearLayout overseasLayout;
   public final CheckBox disclaimerCheckBox;
   public final LinearLayout disclaimerLayout;
   public final LinearLayout disclaimerLinkLayout;
   public final TextView disclaimerLinkTextView;
   public final LinearLayout exportRegulationLinkLayout;
   public final TextView exportRegulationLinkTextView;
   public final CheckBox privacyCheckBox;
   public final TextView privacyLinkTextView;
   public final CheckBox termsOfServiceCheckBox;
   public final TextView termsOfServiceLinkTextView;

   /**
    * Stores every argument unchecked, so a null passed here stays null in its field. Callers must
    * look up all fifteen views first.
    */
   public FragmentPortAgreementBinding(ConstraintLayout root, Button cancelButton, Button nextButton, CheckBox overseasCheckBox, LinearLayout overseasLayout, CheckBox disclaimerCheckBox, LinearLayout disclaimerLayout, LinearLayout disclaimerLinkLayout, TextView disclaimerLinkTextView, LinearLayout exportRegulationLinkLayout, TextView exportRegulationLinkTextView, CheckBox privacyCheckBox, TextView privacyLinkTextView, CheckBox termsOfServiceCheckBox, TextView termsOfServiceLinkTextView) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.nextButton = nextButton;
      this.overseasCheckBox = overseasCheckBox;
      this.overseasLayout = overseasLayout;
      this.disclaimerCheckBox = disclaimerCheckBox;
      this.disclaimerLayout = disclaimerLayout;
      this.disclaimerLinkLayout = disclaimerLinkLayout;
      this.disclaimerLinkTextView = disclaimerLinkTextView;
      this.exportRegulationLinkLayout = exportRegulationLinkLayout;
      this.exportRegulationLinkTextView = exportRegulationLinkTextView;
      this.privacyCheckBox = privacyCheckBox;
      this.privacyLinkTextView = privacyLinkTextView;
      this.termsOfServiceCheckBox = termsOfServiceCheckBox;
      this.termsOfServiceLinkTextView = termsOfServiceLinkTextView;
   }
}
