package i4;

import android.content.Context;

import app.printer.AuthService;

/**
 * AuthService's companion (R8 merged it under this name): hands out the one AuthService.
 */
public final class AuthServiceCompanion {
   public AuthServiceCompanion(int kind, int unused) {
   }

   public final AuthService getInstance(Context context) {
      AuthService service = AuthService.instance;
      if (service == null) {
         synchronized (this) {
            service = AuthService.instance;
            if (service == null) {
               service = new AuthService(context.getApplicationContext());
               AuthService.instance = service;
            }
         }
      }
      return service;
   }
}
