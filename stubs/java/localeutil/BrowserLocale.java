// Stand-in for androidx.browser CustomTabsIntent's default-locale helper under the name localeutil.BrowserLocale: the first default locale as a language tag, or null.
package localeutil;

import android.os.LocaleList;

public final class BrowserLocale {
   private BrowserLocale() {
   }

   public static String getAcceptLanguage() {
      LocaleList locales = LocaleList.getAdjustedDefault();
      return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
   }
}
