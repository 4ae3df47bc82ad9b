// Stand-in for androidx.browser CustomTabsIntent's default-locale helper (the Accept-Language a custom tab sends): the first default locale as a language tag, or null.
package androidx.browser.customtabs;

import android.os.LocaleList;

public final class CustomTabsIntent {
   private CustomTabsIntent() {
   }

   public static String getAcceptLanguage() {
      LocaleList locales = LocaleList.getAdjustedDefault();
      return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
   }
}
